// Stand-in for MPAndroidChart 3.1 (not served): only the members the app calls.
package com.github.mikephil.charting.components;

/** The chart's description; this stand-in has no description text, so it draws nothing. */
public class Description extends ComponentBase {
}

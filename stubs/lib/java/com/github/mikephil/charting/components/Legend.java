// Stand-in for MPAndroidChart 3.1 (not served): only the members the app calls.
package com.github.mikephil.charting.components;

/** The row of data set labels drawn under the chart. */
public class Legend extends ComponentBase {
}

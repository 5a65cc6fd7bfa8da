/*
 * Declares an empty public class with no fields, methods or constructors.
 */
package com.melvivo.studycat;

public class DataBindingTriggerClass {
}

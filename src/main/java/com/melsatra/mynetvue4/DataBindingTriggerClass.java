/*
 * Declares an empty public class with no fields or methods.
 */
package com.melsatra.mynetvue4;

public class DataBindingTriggerClass {
}

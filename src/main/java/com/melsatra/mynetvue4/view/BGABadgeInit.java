/*
 * Empty class with no fields or methods.
 */
package com.melsatra.mynetvue4.view;

public class BGABadgeInit {
}

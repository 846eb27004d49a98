/*
 * Declares a single check of whether a device, identified by UUID, has changed position.
 */
package com.melsatra.mynetvue4.ui.utils;

public interface PositionMatcher {

    boolean isPositionChanged(String deviceUuid, int position);

}

/*
 * Non-instantiable class that declares no members beyond those it inherits from NVConstants.
 */
package com.melsatra.mynetvue4.utils;

public class EditTextUtils implements NVConstants {
    private EditTextUtils() {

    }

}

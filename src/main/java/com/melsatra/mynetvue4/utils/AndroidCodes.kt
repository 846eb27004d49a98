/*
 * Request codes for picture pick, take and cutting results; keep them distinct.
 */
package com.melsatra.mynetvue4.utils

object AndroidCodes {
    const val REQUEST_CODE_PICK_PICTURE = 0x21

    const val REQUEST_CODE_TAKE_PICTURE = 0x22

    const val REQUEST_CODE_CUTTING = 0x23
}

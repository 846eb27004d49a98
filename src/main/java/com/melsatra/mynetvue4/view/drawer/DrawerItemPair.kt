/*
 * Holds one drawer item's type and style as strings, both empty by default.
 */
package com.melsatra.mynetvue4.view.drawer

class DrawerItemPair {

    var type: String = ""
    var style: String = ""
}

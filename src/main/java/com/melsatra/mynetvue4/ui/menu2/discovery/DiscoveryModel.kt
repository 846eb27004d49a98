/*
 * Holds one flag that decides what refresh reloads.
 */
package com.melsatra.mynetvue4.ui.menu2.discovery

class DiscoveryModel {
    var showActivities: Boolean = true
}

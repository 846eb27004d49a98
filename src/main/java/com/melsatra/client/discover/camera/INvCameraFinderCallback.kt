/*
 * Receives search start and end events, each local device node found, and config success with two
 * strings.
 */
package com.melsatra.client.discover.camera

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode

interface INvCameraFinderCallback {
    fun onSearchStart()
    fun onSearchEnd()
    fun onDeviceFound(node: NVLocalDeviceNode)
    fun onConfigSucc(cid: String, ssidCIDString: String)
}

package com.melsatra.client.ui.device.add.business

import android.content.Context
import android.text.TextUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallType
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.service.rest.NVAPIException
import org.slf4j.LoggerFactory

/**
 * Treats Wi-Fi setup as done once the device is online and reports the configured SSID.
 */
class WiFiConfigTask(context: Context, serialNumber: String, wifiSSID: String, deviceIP: String?, debuggable: Boolean, callback: WiFiConfigCheckOnlineTask.Callback?) :
    WiFiConfigCheckOnlineTask(context, serialNumber, wifiSSID, deviceIP, debuggable, callback)
{
    @Throws(NVAPIException::class)
    override fun checkOnline(serialNumber: String?, connectedSSID: String) {
        super.checkOnline(serialNumber, connectedSSID)

        // 查找设备，找不到时刷新设备列表后再查
        val nodeManager = NvManagers.SERVICE.node()
        // If the node is not known locally, one refresh of the full remote list is tried before
        // looking again; it may still be null.
        var node = nodeManager.getNode(serialNumber)
        if(null == node) {
            NvManagers.SERVICE.device().getRemoteList(NVGetDevicesCallType.all)
            node = nodeManager.getNode(serialNumber)
        }

        // Nothing more is checked until the device is online.
        if(!isDeviceOnline()) { return }

        if(TextUtils.isEmpty(connectedSSID)) {
            LOG.warn("!!!!!!!!!!!!!!!!!!! Can't be here")
            node!!.refresh()
        } else {
            var ssid: String? = null
            // Keeps refreshing once a second until the device reports the expected SSID, the task
            // is stopped or its countdown runs out; interruptWhenOnline then reports a mismatch as
            // timeout. An empty or null device SSID counts as "".
            do {
                if(null != ssid) {
                    try { Thread.sleep(1 * 1000) } catch (e: InterruptedException) { }
                }

                // Throws if the node is still unknown after the remote list refresh.
                node!!.refresh() //最新的设备信息
                ssid = if(TextUtils.isEmpty(node.wifiSSID)) "" else node.wifiSSID
            } while(ssid != connectedSSID && working.get() && remaining > 0)
        }
    }

    override fun interruptWhenOnline(serialNumber: String?, ssid: String): Boolean {
        // Once online, the task ends either way: success if the device SSID matches, otherwise it
        // is reported as timeout. After stop() nothing is reported.
        if(isDeviceOnline() && working.get()) {
            val node: NVLocalDeviceNode? = NvManagers.SERVICE.node().getNode(serialNumber)
            val remoteSSID = if (null == node || TextUtils.isEmpty(node.wifiSSID)) "" else node.wifiSSID
            val isSuccess = remoteSSID == ssid
            val message = String.format("wifi config %s, ssid:dev:%s, cfg:%s\n", if(isSuccess) "success" else "timeout", remoteSSID, ssid)
            notifyTaskCompleted(isSuccess)
            LOG.warn("configured:{}, message: {}", isSuccess, message)
            publishDebugEvent(message)
            return true
        }
        return super.interruptWhenOnline(serialNumber, ssid)
    }
    companion object {
        private val LOG = LoggerFactory.getLogger(WiFiConfigTask::class.java.simpleName)
    }
}

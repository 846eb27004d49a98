/*
 * Starts and stops recording through a SimpleCameraPlayer for one device, tracks whether a
 * recording is running and reports each change to an optional listener. setMediaDataSource must
 * come first, since without a source start and stop only log a warning. toggle guards against
 * repeated clicks and picks start or stop from the tracked state.
 */
package com.melsatra.mynetvue4.ui.device.player.utils

import android.content.Context

import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.ui.device.player.SimpleCameraPlayer

import org.slf4j.LoggerFactory

class MediaRecorder(
   private val device: NVLocalDeviceNode,
) {

    companion object {
        private val LOG = LoggerFactory.getLogger(MediaRecorder::class.java.simpleName)
    }

    private var dataSource: SimpleCameraPlayer? = null
    private var listener: ((Boolean) -> Unit)? = null
    private var isRecording = false
    private var lastTimeClicked: Long = 0

    fun setMediaDataSource(mediaDataSource: SimpleCameraPlayer?) {
        this.dataSource = mediaDataSource
    }

    fun setListener(listener: ((Boolean) -> Unit)? = null) {
        this.listener = listener
    }

    fun start(context: Context?) {
        if (this.dataSource == null) {
            LOG.warn("dataSource is null!")
            return
        }

        val path = device.serialNumber
        val dir = NVAppConfig.getCloudStoragePublicDir(context)
        // Both directory arguments get the public storage dir, and the serial is the path. A false
        // result keeps isRecording false, and the listener hears it either way.
        isRecording = dataSource?.startRecorder(dir, dir, path) ?: false
        listener?.invoke(isRecording)
    }

    fun stop(context: Context?, canceled: Boolean) {
        if (this.dataSource == null) {
            LOG.warn("dataSource is null!")
            return
        }

        dataSource?.stopRecorder(context, canceled)
        isRecording = false
        listener?.invoke(isRecording)
    }

    fun toggle(context: Context?) {
        // 防止短时间内多次点击
        val curTime = System.currentTimeMillis()
        // For clicks at 5000 and 5600 ms, the second is ignored and lastTimeClicked stays 5000, so
        // a click at 6000 is accepted.
        if (curTime - lastTimeClicked < 1000)
            return

        lastTimeClicked = curTime
        if (isRecording)
            stop(context, false)
        else
            start(context)
    }
}

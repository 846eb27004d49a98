/*
 * Finds cameras on the local network over UDP and reports them, plus Wi-Fi setup confirmations, to
 * an optional INvCameraFinderCallback. startSearch resets the ID filter and the seen-ID set, then
 * hands off to the inherited broadcastMsgToCamera. The body that gets sent comes from
 * onBroadcastMessage, and each JSON reply goes through onReceiveMessage, which builds an
 * NVLocalDeviceNode from either version of the discovery ack. startListenOnConfig separately binds
 * a MINA datagram acceptor on port 36869; its nested handler turns Wi-Fi-config-success acks into
 * onConfigSucc calls, and a Timer ends that listen by calling onStop. onStop is the shared
 * teardown: it cancels the timer, reports onSearchEnd and disposes the acceptor.
 */
package com.melsatra.client.discover.camera

import com.google.common.base.Throwables
import com.melsatra.client.connection.camera.codec.ENvDecoder
import com.melsatra.client.connection.camera.codec.ENvEncoder
import com.melsatra.client.connection.camera.codec.NvMINACodecFactory
import com.melsatra.client.packet.camera.NvCameraCommandPacket
import com.melsatra.client.packet.camera.cmd.NvCameraCMDPacketFactory
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDBroadcastDiscoveryAck
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDBroadcastDiscoveryAckV2
import com.melsatra.client.packet.camera.cmd.ack.NvCameraCMDBroadcastWiFiConfigSucceedAck
import com.melsatra.client.packet.common.NvAddressPair
import com.melsatra.client.packet.common.NvProtocolPacket
import com.melsatra.client.packet.rest.local.device.ENvNodeReachable
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.service.camera.utils.NvCameraRequestMaker
import java.io.IOException
import java.net.InetSocketAddress
import java.util.HashSet
import java.util.Timer
import java.util.TimerTask
import org.apache.mina.core.service.IoHandlerAdapter
import org.apache.mina.core.session.IoSession
import org.apache.mina.filter.codec.ProtocolCodecFilter
import org.apache.mina.transport.socket.nio.NioDatagramAcceptor
import org.json.JSONException
import org.json.JSONObject
import org.slf4j.LoggerFactory

class NvCameraFinder(private val callbackInterf: INvCameraFinderCallback?) : NvCameraDiscoveryTpl(BROADCAST_PORT_DISCOVERY,
        System.getProperty(ADDRESS_DISCOVERY_PROPERTY, BROADCAST_ADDRESS_DISCOVERY)), INvCameraFinder {
    /**
     * Non-null only between startListenOnConfig and onStop.
     */
    private var acceptor: NioDatagramAcceptor? = null
    /**
     * Ends the config listen; startListenOnConfig cancels and replaces it on each call.
     */
    private var listenTimer: Timer? = null
    /**
     * Serial numbers seen since the last startSearch. Being a set, repeat replies add nothing, and
     * it feeds only the debug log in onStop.
     */
    private val deviceIds: MutableSet<String> = HashSet()
    /**
     * Set by startSearch before broadcasting because onBroadcastMessage reads it to build the
     * request; a null filter is passed through to the request maker as is.
     */
    private var idFilter: List<String>? = null
    private val cmdFactory = NvCameraCMDPacketFactory()

    override fun startSearch(timeoutInSeconds: Int, idFilter: List<String>?) {
        this.idFilter = idFilter
        // Clearing here means the onStop log lists only the devices from this search.
        deviceIds.clear()
        broadcastMsgToCamera(timeoutInSeconds, 500)
    }

    override fun startListenOnConfig(timeoutInSeconds: Int) {
        var timeout = timeoutInSeconds
        // Zero or a negative value means the default of 5 * 60 = 300 seconds.
        if (timeout <= 0) {
            timeout = DEFAULT_LISTEN_TIMEOUT_IN_SECOND
        }
        acceptor = NioDatagramAcceptor()
        acceptor!!.handler = NVCameraFinderIOHandler(callbackInterf)
        acceptor!!.filterChain.addLast("codec", ProtocolCodecFilter(NvMINACodecFactory("APP UDP", ENvEncoder.UDP, ENvDecoder.UDP)))
        try {
            // A bind failure, such as the port already being in use, is only logged. The timer is
            // still scheduled and onSearchStart still fires, so onStop still runs at the timeout.
            acceptor!!.bind(InetSocketAddress(LISTEN_PORT_CONFIG_SUCC))
        } catch (e: IOException) {
            LOGGER.warn(Throwables.getStackTraceAsString(e))
        }
        val timerTask: TimerTask = object : TimerTask() {
            override fun run() {
                // Runs on the Timer's own thread, so onStop and the callbacks it makes do not run
                // on the caller's thread.
                onStop()
            }
        }
        // Cancelling first keeps an earlier listen's timer from firing onStop in the middle of
        // this one.
        listenTimer?.cancel()
        listenTimer = Timer()
        // Multiplying by a Long avoids Int overflow; for example, 300 seconds becomes 300000 ms.
        listenTimer!!.schedule(timerTask, timeout * 1000L)
        if (null != callbackInterf) {
            callbackInterf.onSearchStart()
        }
    }

    override fun stop() {
        finish()
    }

    override fun onStart() {
        if (null != callbackInterf) {
            callbackInterf.onSearchStart()
        }
    }

    @Throws(JSONException::class)
    override fun onBroadcastMessage(): JSONObject {
        return NvCameraRequestMaker.makeBroadcastDiscoveryV2(idFilter).writeToTarget()
    }

    @Throws(JSONException::class)
    override fun onReceiveMessage(responseObject: JSONObject) {
        // Null here means the factory could not map the JSON to a packet type.
        val ack = cmdFactory.decodePacket(responseObject)
        if (ack == null) {
            LOGGER.error("ack null!")
            return
        }
        if (ack is NvCameraCMDBroadcastDiscoveryAck) {
            val node = NVLocalDeviceNode()
            node.serialNumber = ack.serialNumber
            node.deviceName = ack.serialNumber
            node.online = true
            node.address = NvAddressPair(ack.listenIP, ack.listenPort).toString()
            node.setCurrentFirmware(ack.firmwareVersion)
            node.localKey = ack.key
            node.reachable = ENvNodeReachable.LOCAL
            // onDeviceFound fires for every reply, including repeats from a device already seen;
            // deviceIds does not filter callbacks.
            if (null != callbackInterf) {
                callbackInterf.onDeviceFound(node)
            }
            // This check only limits the debug line to one per serial number.
            if (!deviceIds.contains(node.getSerialNumber())) {
                LOGGER.debug("DeviceFound:{}, {}", node.getSerialNumber(), node.p2PServer)
                deviceIds.add(node.getSerialNumber())
            }
            return
        }
        // The V2 ack carries device state that V1 lacks (audio, flip, light, SD card, Wi-Fi,
        // ability, tokens); deviceName again falls back to the device ID.
        if (ack is NvCameraCMDBroadcastDiscoveryAckV2) {
            val node = NVLocalDeviceNode()
            node.serialNumber = ack.deviceID
            node.address = NvAddressPair(ack.listenIP, ack.listenPort).toString()
            node.setCurrentFirmware(ack.version)
            node.localKey = ack.key
            node.reachable = ENvNodeReachable.LOCAL
            node.deviceName = ack.deviceID
            node.audio = ack.audio
            node.flip = ack.flip
            node.light = ack.light
            node.sdcard = ack.sdcard
            node.wifiSSID = ack.wifiSSID
            node.wifiSL = ack.wifiSL
            node.ability = ack.ability
            node.clientVersion = ack.clientVersion
            node.offlineToken = ack.offlineToken
            node.online = true
            if (null != callbackInterf) {
                callbackInterf.onDeviceFound(node)
            }
            deviceIds.add(node.getSerialNumber())
        } else {
            // Any other decoded packet type is logged and dropped.
            LOGGER.warn("invalid packet: {}", ack.javaClass.simpleName)
        }
    }

    override fun onStop() {
        LOGGER.debug("found devices: {}", deviceIds)
        // The timer and acceptor are set to null after release, so a repeated onStop skips them
        // but still calls onSearchEnd again.
        listenTimer?.cancel()
        listenTimer = null
        if (null != callbackInterf) {
            callbackInterf.onSearchEnd()
        }
        if (null != acceptor) {
            // dispose(false) does not wait for the acceptor to finish terminating.
            acceptor!!.dispose(false)
            acceptor = null
        }
    }

    /**
     * Handles datagrams on the config-listen port, using its own packet factory rather than the
     * finder's.
     */
    class NVCameraFinderIOHandler(private val callback: INvCameraFinderCallback?) : IoHandlerAdapter() {
        private val cmdFactory = NvCameraCMDPacketFactory()

        @Throws(Exception::class)
        override fun exceptionCaught(session: IoSession, cause: Throwable) {
            LOGGER.warn(Throwables.getStackTraceAsString(cause))
            super.exceptionCaught(session, cause)
        }

        @Throws(Exception::class)
        override fun messageReceived(session: IoSession, message: Any) {
            // With no callback nothing could receive a result, so the packet is not decoded at
            // all.
            if (null == callback) {
                LOGGER.warn("do nothing without callback!")
                return
            }
            // The cast relies on the codec filter added in startListenOnConfig delivering
            // NvProtocolPacket objects.
            val packet = message as NvProtocolPacket
            val head = packet.head
            if (null == head) {
                LOGGER.error("invalid packet!")
                return
            }
            val type = head.headType
            // only camera command packets are handled
            if (type != 200) {
                LOGGER.warn("skip packet, type: {}", type)
                return
            }
            val cameraACK = NvCameraCommandPacket()
            if (!cameraACK.decode(packet)) {
                LOGGER.warn("unknown packet!")
                return
            }
            // One packet's JSON array may hold several commands. Each is decoded, only
            // Wi-Fi-config-success acks reach onConfigSucc, and the rest are skipped without
            // logging.
            val ack = cameraACK.jsonArray ?: return
            for (i in 0 until ack.length()) {
                val jso = ack.getJSONObject(i)
                val obj = cmdFactory.decodePacket(jso)
                if (obj is NvCameraCMDBroadcastWiFiConfigSucceedAck) {
                    callback.onConfigSucc(obj.deviceID, obj.ssid)
                }
            }
        }
    }

    companion object {
        private val LOGGER = LoggerFactory.getLogger(NvCameraFinder::class.java.simpleName)
        private const val BROADCAST_ADDRESS_DISCOVERY = "255.255.255.255"
        /** System property: the address the search goes to instead of the broadcast (a test run's loopback). */
        const val ADDRESS_DISCOVERY_PROPERTY = "camera.discovery.address"
        private const val BROADCAST_PORT_DISCOVERY = 36868
        private const val LISTEN_PORT_CONFIG_SUCC = 36869
        private const val DEFAULT_LISTEN_TIMEOUT_IN_SECOND = 5 * 60
        private const val SEND_PACKET_NUM = 5
        private const val DELAY_SECONDS = 1
    }
}

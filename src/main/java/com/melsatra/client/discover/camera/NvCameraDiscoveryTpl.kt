/*
 * Runs a UDP broadcast discovery round that subclasses shape through four hooks. A
 * broadcast-enabled socket is opened, a receive thread and then a send thread are started on it,
 * and onStart is called on the caller's thread. The send thread wraps the subclass's JSON object
 * in a command packet and sends it repeatedly at a fixed interval. It then schedules a timer that
 * clears searchRunning and closes the socket, which unblocks the receive thread; that thread
 * passes each JSON object from head type 200 replies to onReceiveMessage and calls onStop when its
 * loop ends.
 */
package com.melsatra.client.discover.camera

import com.melsatra.client.packet.camera.NvCameraCommandPacket
import com.melsatra.client.packet.common.NvProtocolPacket
import com.melsatra.client.utils.Throwables
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.slf4j.LoggerFactory
import java.io.IOException
import java.net.DatagramPacket
import java.net.DatagramSocket
import java.net.InetSocketAddress
import java.net.SocketException
import java.util.Timer
import java.util.TimerTask

abstract class NvCameraDiscoveryTpl(private val targetPort: Int, private val broadcastAddress: String) {
    /**
     * Loop flag of the receive thread, written by finish and the close timer from other threads,
     * hence volatile.
     */
    @Volatile
    private var searchRunning = false
    @Volatile
    private var sendRunning = false
    /**
     * Shared by both worker threads and the close timer through this field; each round assigns a
     * new socket.
     */
    private var udpSocket: DatagramSocket? = null

    /**
     * If the socket cannot be created, no thread starts and onStart is not called.
     */
    private fun broadcastMsgToCamera(recvTimeoutAfterSentInMillis: Int, sendPacketNum: Int, sendInterval: Int) {
        try {
            udpSocket = DatagramSocket()
            udpSocket!!.broadcast = true
            LOGGER.info("LocalBind:" + udpSocket!!.localSocketAddress.toString())
        } catch (e: SocketException) {
            LOGGER.warn(Throwables.getStackTraceAsString(e))
            return
        }

        // start to listen for responses
        startReceive()
        // start to send broadcast packet
        startSend(recvTimeoutAfterSentInMillis, sendPacketNum, sendInterval)
        onStart()
    }

    /**
     * Negative timeouts count as 0, and timeout + 1 packets go out one second apart. For example,
     * 3 gives 4 packets at 0, 1, 2 and 3 s, then replies are accepted for recvTimeoutInMillis
     * more. The MAX_VALUE check keeps the + 1 from overflowing.
     */
    protected fun broadcastMsgToCamera(timeoutInSeconds: Int, recvTimeoutInMillis: Int = 1000) { // add one second of timeout after send finished
        val timeout: Int
        timeout = if (timeoutInSeconds < 0) {
            0
        }
        else {
            timeoutInSeconds
        }
        broadcastMsgToCamera(recvTimeoutInMillis, if (timeout < Int.MAX_VALUE) timeout + 1 else Int.MAX_VALUE, 1)
    }

    /**
     * Called once per round on the send thread; its encoded bytes are reused for every resend.
     */
    @Throws(JSONException::class)
    protected abstract fun onBroadcastMessage(): JSONObject

    /**
     * Called on the receive thread for each JSON object in a reply.
     */
    @Throws(JSONException::class)
    protected abstract fun onReceiveMessage(responseObject: JSONObject)

    protected abstract fun onStart()

    /**
     * Called on the receive thread after its loop ends.
     */
    protected abstract fun onStop()

    /**
     * Does not close the socket: the send loop stops at its next check, while a blocked receive
     * waits for a datagram or the close timer.
     */
    fun finish() {
        searchRunning = false // stop seaching thread
        sendRunning = false // stop sending thread
    }

    private fun startSend(recvTimeoutAfterSentInMillis: Int, sendPacketNum: Int, sendInterval: Int) {
        sendRunning = true

        Thread(Runnable {
            val commandPacket = NvCameraCommandPacket()
            try {
                val jArray = JSONArray()
                val jo = onBroadcastMessage()
                jArray.put(jo)
                commandPacket.jsonArray = jArray
                val packet = commandPacket.encode()
                val bytes = packet.allBytes
                val sendPacket = DatagramPacket(bytes, bytes.size, InetSocketAddress(broadcastAddress, targetPort))
                udpSocket!!.send(sendPacket)

                // Sends sendPacketNum - 1 more copies, so a value of 1 means a single packet.
                for (i in 1 until sendPacketNum) {
                    if (!sendRunning) {
                        break
                    }
                    try {
                        // The interval is in seconds; an interrupted sleep is logged and the next
                        // packet still goes out.
                        Thread.sleep(sendInterval.toLong() * 1000)
                    } catch (e: InterruptedException) {
                        LOGGER.warn(Throwables.getStackTraceAsString(e))
                    }

                    udpSocket!!.send(sendPacket)
                }
            } catch (e: JSONException) {
                LOGGER.warn(Throwables.getStackTraceAsString(e))
            } catch (e: IOException) {
                LOGGER.warn(Throwables.getStackTraceAsString(e))
            }

            LOGGER.info("UDPSend:done.")
            // Reached after send errors too, so the socket is still closed and the receive thread
            // still ends.
            startReceiveTimer(recvTimeoutAfterSentInMillis)
        }, "Broadcast-send-" + System.currentTimeMillis()).start()
    }

    private fun startReceiveTimer(timeoutMillis: Int) {
        LOGGER.debug("UDPRecv: start for {} ms", timeoutMillis)
        try {
            Timer().schedule(object :TimerTask(){
                override fun run() {
                    LOGGER.debug("UDPRecv: close")
                    // Cleared before closing so the loop exits once the close makes receive throw.
                    searchRunning = false
                    try {
                        udpSocket?.close()
                    } catch (e: Exception) {
                        LOGGER.error(Throwables.getStackTraceAsString(e))
                    }
                }
            }, timeoutMillis.toLong())
        } catch (e: Exception) {
            LOGGER.error(Throwables.getStackTraceAsString(e))
        }

    }

    private fun startReceive() {
        searchRunning = true
        Thread(Runnable {
            val outBuffer = ByteArray(1024)
            val packet = DatagramPacket(outBuffer, outBuffer.size)
            while (searchRunning) {
                if (Thread.interrupted()) {
                    break
                }
                // Set once a JSON object has been taken from the reply; otherwise the reply is
                // logged as unhandled below.
                var continueSlient = false
                var exception: Exception? = null
                var recvPacket: NvProtocolPacket? = null
                try {
                    udpSocket!!.receive(packet)
                    recvPacket = NvProtocolPacket.parseFromBytes(packet.data)
                    if (null != recvPacket) {
                        val head = recvPacket.head
                        // 200: command response packet
                        if (head.headType == 200) {
                            val commandPacket = NvCameraCommandPacket()
                            val ok = commandPacket.decode(recvPacket)
                            if (ok && commandPacket.jsonArray != null) {
                                val len = commandPacket.jsonArray.length()
                                for (index in 0..len - 1) {
                                    try {
                                        val jLocal = commandPacket.jsonArray.getJSONObject(index)
                                        continueSlient = true
                                        onReceiveMessage(jLocal)
                                    } catch (e: JSONException) {
                                        // A bad element, or a JSONException from onReceiveMessage,
                                        // skips only that element.
                                        LOGGER.warn(Throwables.getStackTraceAsString(e))
                                    }

                                }
                            }
                        }
                    }
                } catch (e: Exception) {
                    exception = e
                }

                if (null != exception) {
                    // A SocketException is expected when the timer closes the socket, so it is not
                    // logged.
                    if (exception !is SocketException) {
                        LOGGER.warn(Throwables.getStackTraceAsString(exception))
                    }
                } else if (!continueSlient && recvPacket != null) {
                    // Covers replies with another head type, a failed decode or no JSON objects;
                    // packet.length is the received byte count.
                    LOGGER.warn("UDPRecv: type:{}, len:{}", recvPacket.head.headType, packet.length)
                }
            }
            LOGGER.debug("UDPRecv: done")
            onStop()
        }, "Broadcast-recv-" + System.currentTimeMillis()).start()
    }

    companion object {
        private val LEAST_WAITING_TIME_IN_SECONDS = 1

        private val LOGGER = LoggerFactory.getLogger(NvCameraDiscoveryTpl::class.java.simpleName)
    }
}

/*
 * Wraps three callback-driven operations of the shared EspWifiController (connecting, listing
 * Wi-Fi networks, setting Wi-Fi) as observables built by RxJavaUtils.createOnIO, each emitting one
 * value and completing or failing. Each operation keeps its Disposable in its own field; a new
 * call first passes the previous one to RxJavaUtils.unsubscribe, and release() does so for all
 * three.
 */
package com.melsatra.client.ui.device.add.business

import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginParamWiFi
import com.melsatra.client.service.esp.EspWifiController
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class EspDeviceHelper {
    /**
     * Handle of the latest connect() subscription, replaced on each call.
     */
    private var taskConnectAP: Disposable? = null
    private var taskListWiFi: Disposable? = null
    private var taskSetWifi: Disposable? = null

    /**
     * round and maxRound appear only in log lines. Unless immediately is true, the work waits 3000
     * ms first; the result is a two-element list, serial number then token.
     */
    fun connect(round: Long, maxRound: Long, immediately: Boolean,
                onSubscribe :Consumer<Disposable>, onNext: Consumer<List<String>>, onError: Consumer<Throwable>) {
        RxJavaUtils.unsubscribe(taskConnectAP)
        taskConnectAP = RxJavaUtils.createOnIO(
            ObservableOnSubscribe<List<String>>  { emitter: ObservableEmitter<List<String>> ->
                if(!immediately) {
                    // An interrupt just ends the wait early, with no error.
                    try { Thread.sleep(3000) } catch (e: InterruptedException) {}
                }

                EspWifiController.getInstance()
                    .setOnEspModeChangedListener { _, _ -> }
                    .setOnPreparedHandler {
                        val serialNumber = EspWifiController.getInstance().serialNumber
                        val token = EspWifiController.getInstance().token
                        LOG.info("device connected {}/{}: s/n:{}, token:{}",
                            round, maxRound, serialNumber, token)
                        // Index 0 is the serial number and index 1 the token, both read from the
                        // controller once it reports it is prepared.
                        emitter.onNext(listOf(serialNumber, token))
                        emitter.onComplete()
                    }
                    .setOnErrorHandler { error ->
                        LOG.error("connect to device failed {}/{}. {}", round, maxRound, error)
                        emitter.onError(error!!)
                        emitter.onComplete()
                    }
                    .init().connect()
            },
            onSubscribe, onNext, onError)
    }

    /**
     * Emits the list the controller delivers and then completes; handler is passed to the
     * controller for router events.
     */
    fun getWiFiList(handler: EspWifiController.RouterEventHandler?,
                    loadingHandler :Consumer<Disposable>?,
                    resultHandler: Consumer<List<NvCameraPluginParamWiFi>>?,
                    errorHandler: Consumer<Throwable>?)
    {
        RxJavaUtils.unsubscribe(taskListWiFi)
        taskListWiFi = RxJavaUtils.createOnIO(ObservableOnSubscribe<List<NvCameraPluginParamWiFi>> { emitter ->
            EspWifiController.getInstance()
                .setOnErrorHandler { error ->
                    emitter.onError(error!!)
                    emitter.onComplete()
                }
                .setOnWifiListReceivedHandler { list ->
                    emitter.onNext(list!!)
                    emitter.onComplete()
                }
                .setRouterEventHandler(handler)
                .getWifiList()
        }, loadingHandler, resultHandler, errorHandler)
    }

    /**
     * ssid and password go straight to the controller; on setup success the observable emits true
     * and completes, so resultHandler only signals success.
     */
    fun setWiFi(ssid: String?, password: String?,
                handler: EspWifiController.RouterEventHandler?,
                loadingHandler: Consumer<Disposable>?, resultHandler: Consumer<Any>?,
                errorHandler: Consumer<Throwable>?) {
        RxJavaUtils.unsubscribe(taskSetWifi)
        taskSetWifi = RxJavaUtils.createOnIO(
            ObservableOnSubscribe<Any> { emitter ->
                EspWifiController.getInstance()
                    .setOnErrorHandler { error ->
                        emitter.onError(error!!)
                        emitter.onComplete()
                    }
                    .setOnSetupSuccessHandler {  emitter.onNext(true); emitter.onComplete() }
                    .setRouterEventHandler(handler)
                    .setWifi(ssid, password)
            },
            loadingHandler, resultHandler, errorHandler)
    }

    /**
     * Hands all three task handles to RxJavaUtils.unsubscribe; the fields keep their references.
     */
    fun release() {
        RxJavaUtils.unsubscribe(taskConnectAP)
        RxJavaUtils.unsubscribe(taskListWiFi)
        RxJavaUtils.unsubscribe(taskSetWifi)
    }

    companion object {
        /**
         * Logger named by the class's simple name.
         */
        private val LOG :Logger  = LoggerFactory.getLogger(EspDeviceHelper::class.java.simpleName)
    }
}

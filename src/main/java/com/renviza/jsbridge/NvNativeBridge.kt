/*
 * Routes calls from web-page JavaScript to a native NvNativeHandler. invoke turns the method name
 * into an NvJsMethod. Without a task it goes to handleJsCall, which answers at once with a string.
 * With a task it goes to handleJsAsyncTask, whose results come later through the task's execute or
 * updateProgress. The handler field must be set before invoke is called, and URL-opening actions
 * are posted to webViewHandler rather than run inline.
 */
package com.renviza.jsbridge

import android.os.CountDownTimer
import android.os.Handler
import android.text.TextUtils
import com.renviza.jsbridge.pojo.NvJsGeoLocation
import com.renviza.jsbridge.pojo.NvJsRouterConfig
import org.json.JSONException
import org.json.JSONObject
import org.slf4j.LoggerFactory

class NvNativeBridge(private val webViewHandler: Handler) {

    /**
     * Target of every native action; the private helpers use safe calls, so a null handler turns
     * their work into no-ops and empty results.
     */
    var handler: NvNativeHandler? = null

    /**
     * The two checks sit outside the try, so an empty name or a missing handler throws to the
     * caller; every later failure is logged and returns "". A name that NvJsMethod.parse cannot
     * match returns "" without further work.
     */
    operator fun invoke(methodName: String, params: String, task: NvJsAsyncTask?): String {
        if (TextUtils.isEmpty(methodName)) throw NullPointerException("method not found !")
        if (this.handler == null) throw NullPointerException("native handler is null !")

        var returnJson = ""

        try {
            val nvJsMethod = NvJsMethod.parse(methodName) ?: return returnJson

            // 支持返回异步任务
            if (null != task) return handleJsAsyncTask(nvJsMethod, params, task)

            returnJson = handleJsCall(nvJsMethod, params)

        } catch (e : Exception){
            LOG.info(NvWebViewUtils.getStackTraceAsString(e))
            return ""
        }

        return returnJson
    }

    /**
     * H5 Bridge主动调用Native接口保存数据
     * @param key   内部key值，需要会解析此key值的用户信息，后续会取此key值为参数去取对应的用户参数信息。
     * @param value 用户信息的值。
     */
    fun saveData(key: String?, value: String?) {
        // Always passes type 0; the JSON-driven saveData(params) takes the type from the request
        // instead.
        handler?.saveData(key, value, 0)
    }

    /**
     * 同步执行的JS调用
     */
    private fun handleJsCall(nvJsMethod: NvJsMethod, params: String): String {
        // Stays "" for actions that only cause side effects, so those calls return an empty
        // string.
        var resultValue = ""
        when (nvJsMethod) {
            NvJsMethod.IS_APP_INTERNAL ->
                return true.toString()
            NvJsMethod.GET_UCID ->
                return this.handler?.ucid ?: ""
            NvJsMethod.GET_UDID ->
                return this.handler?.udid ?: ""
            NvJsMethod.OPEN_ROUTER ->
                openRouter(params)
            NvJsMethod.OPEN_URL_WITH_EXTERNAL_BROWSER ->{
                // getString throws when "url" is absent; invoke catches this and returns "".
                val json = JSONObject(params)
                val url = json.getString("url")
                // Only the external-browser path rewrites the URL through
                // NvWebView.generateJumpToUrl; the in-app path below passes it unchanged.
                val target = NvWebView.generateJumpToUrl(url)
                LOG.info("method: {}, url: {}", nvJsMethod, target)
                // Posting means the handler runs on webViewHandler's thread after invoke has
                // already returned "".
                webViewHandler.post { handler?.openUrlWithWebBrowser(target) }
            }
            NvJsMethod.OPEN_URL_WITH_WEB_VIEW ->{
                val json = JSONObject(params)
                val url = json.getString("url")
                LOG.info("method: {}, url: {}", nvJsMethod, url)
                webViewHandler.post { handler?.openUrlWithWebView(url) }
            }   // 直接跳转
            NvJsMethod.CONTACT_SUPPORT ->
                this.handler?.concatSupport()
            NvJsMethod.SHOW_ALERT ->
                showAlert(params)
            NvJsMethod.SHOW_LOADING ->
                showLoading()   // hide / show
            NvJsMethod.HIDE_LOADING ->
                hideLoading()   // hide / show
            NvJsMethod.GET_USER_INFO ->
                return getUserInfo()
            NvJsMethod.GET_SINGNATURE_HEADERS ->
                return getSignatureHeaders()
            NvJsMethod.SAVE_DATA ->
                saveData(params)
            NvJsMethod.READ_DATA ->
                return readData(params)
            NvJsMethod.AJAX_REQUEST->
                LOG.info("AJAX_REQUEST(sync): " + params)
            else -> {
            }
        }
        return resultValue
    }

    /**
     * Always returns "" because results go back through asyncTask. A method not listed here does
     * nothing, so its task is never executed.
     */
    fun handleJsAsyncTask(method: NvJsMethod, params: String, asyncTask: NvJsAsyncTask): String {
        when(method) {
            NvJsMethod.GET_GEO_LOCATION ->
                getGeoLocation(asyncTask)
            NvJsMethod.SCAN_QRCODE ->
                scanQRCode(asyncTask)
            NvJsMethod.EXEC_COUNT_DOWN_TASK ->
                executeCountDownTask(params, asyncTask)
            NvJsMethod.AJAX_REQUEST->
                LOG.info("AJAX_REQUEST(async): " + params)
            else -> {
            }
        }
        return ""
    }

    @Throws(JSONException::class)
    private fun getUserInfo(): String {
        val jsonObject = JSONObject()
        val userInfo = this.handler?.userInfo
        if (userInfo != null) {
            jsonObject.put("userID", userInfo.userID)
            jsonObject.put("email", userInfo.email)
            jsonObject.put("userName", userInfo.userName)
            jsonObject.put("nickName", userInfo.nickName)
            jsonObject.put("region", userInfo.region)
            jsonObject.put("localEndpoint", userInfo.localEndpoint)
            jsonObject.put("icon", userInfo.icon)
            jsonObject.put("iconBucket", userInfo.iconBucket)
            jsonObject.put("token", userInfo.token)
            jsonObject.put("refreshToken", userInfo.refreshToken)
            jsonObject.put("inNewServer", userInfo.inNewServer)
            jsonObject.put("isTempPassword", userInfo.isTempPassword)
        }
        return jsonObject.toString()
    }

    /**
     * The callback may fire later on any thread the handler chooses. A JSONException inside it is
     * only printed, and the task then gets no result.
     */
    private fun getGeoLocation(nvJsAsyncTask: NvJsAsyncTask) {
        val handler = handler
        handler?.getGeoLocation(object : NvNativeHandler.NvJsGeoLocationCallback {
            override fun onNativeGetGeoLocation(location: NvJsGeoLocation?) {
                var location = location
                try {
                    // A null location is replaced by a default NvJsGeoLocation, so the page still
                    // gets latitude and longitude keys.
                    if (location == null) location = NvJsGeoLocation()
                    val jsonObject = JSONObject()
                    jsonObject.put("latitude", location.latitude)
                    jsonObject.put("longitude", location.longitude)
                    nvJsAsyncTask.execute(jsonObject.toString())
                } catch (e: JSONException) {
                    e.printStackTrace()
                }
            }
        })
    }

    @Throws(JSONException::class)
    private fun getSignatureHeaders(): String {
        val jsonObject = JSONObject()
        val map = handler?.signatureHeaders
        if (map != null) {
            for ((key, value) in map) {
                // Entries with an empty key are skipped; values are put as they are.
                if (TextUtils.isEmpty(key)) continue
                jsonObject.put(key, value)
            }
        }
        return jsonObject.toString()
    }

    @Throws(JSONException::class)
    private fun saveData(params: String) {
        val jsonObject = JSONObject(params)
        val key = jsonObject.getString("key")
        val type = jsonObject.getInt("type")
        val value = jsonObject.getString("value")
        handler?.saveData(key, value, type)
    }

    @Throws(JSONException::class)
    private fun readData(params: String): String {
        val jsonObject = JSONObject(params)
        val key = jsonObject.getString("key")
        val type = jsonObject.getInt("type")
        // Returns "" when there is no handler or the handler returns null.
        return handler?.readData(key, type) ?: ""
    }

    @Throws(JSONException::class)
    private fun showAlert(params: String) {
        val jsonObject = JSONObject(params)
        val title = jsonObject.getString("title")
        val msg = jsonObject.getString("msg")
        val okTitle = jsonObject.getString("okTitle")
        handler?.showAlert(title, msg, okTitle)
    }

    private fun showLoading() {
        handler?.showLoading()
    }

    private fun hideLoading() {
        handler?.hideLoading()
    }

    private fun scanQRCode(nvJsAsyncTask: NvJsAsyncTask) {
        handler?.scanQRCode(object : NvNativeHandler.NvJsQRCodeCallback {
            override fun onNativeGetQRCode(qrCode: String?) {
                nvJsAsyncTask.execute(qrCode ?: "")
            }
        })
    }

    @Throws(JSONException::class)
    private fun openRouter(params: String) {
        val jsonObject = JSONObject(params)
        val method = jsonObject.getString("method")
        val routerURL = jsonObject.getString("routerURL")
        // "options" is read as a string, so it must be present; a nested object would be returned
        // as its JSON text.
        val options = jsonObject.getString(JSON_OPTIONS)
        val config = NvJsRouterConfig(method, routerURL, options)
        handler?.openRouter(config)
    }

    @Throws(JSONException::class)
    private fun executeCountDownTask(params: String, nvJsAsyncTask: NvJsAsyncTask) {
        val jsonObject = JSONObject(params)
        val mills = jsonObject.getLong("millsTotal")
        val interval = jsonObject.getLong("millsInterval")
        val timer = NvNativeCountDownTimer(nvJsAsyncTask, mills, interval)
        timer.start()
    }

    companion object {
        private const val NO_RETURN_VALUE = ""
        private val LOG = LoggerFactory.getLogger(NvNativeBridge::class.java.simpleName)

        const val JSON_OPTIONS = "options"

        const val JSON_INTERCEPT_URLS = "interceptUrls"
        const val JSON_INTERCEPT_KEYWORD = "interceptKeyword"
        const val JSON_REJECT_URLS = "rejectUrls"
        const val JSON_RESULT_REVIEW = "resultReview"
    }

    private class NvNativeCountDownTimer(// 异步回调的任务
            private val mJsAsyncTask: NvJsAsyncTask, mills: Long, interval: Long) : CountDownTimer(mills + interval, if (0L == interval) 1L else interval) {

        private val count: Int // 总进度

        private var progress: Int = 0// 当前进度


        init {
            // Integer division with the same zero guard. For example, 3000/1000 gives 3 and
            // 2500/1000 gives 2, while interval 0 gives count equal to mills.
            count = (mills / if (0L == interval) 1L else interval).toInt()
            // Starts at 1, and the post-increment in onTick makes the first report 1.
            progress = 1
        }

        override fun onTick(millisUntilFinished: Long) {
            try {
                val json = JSONObject()
                // Each tick sends the current count and then advances it; progressTotal stays
                // fixed.
                json.put("progressCurrent", progress++)
                json.put("progressTotal", count)
                mJsAsyncTask.updateProgress(json.toString())
            } catch (e: JSONException) {
                e.printStackTrace()
            }

        }

        override fun onFinish() {
            // An empty result marks completion to the page after the last progress update.
            mJsAsyncTask.execute("")
        }
    }
}

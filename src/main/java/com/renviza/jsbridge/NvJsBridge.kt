/*
 * Connects a WebView's JavaScript and native code in both directions. Native code builds call
 * scripts with generateJavaScript and hands them to the evaluator. JavaScript sends results back
 * through returnValue, which finds the handler stored under that call's ID. JavaScript reaches
 * native code through call, which first reads any router review options into the reject and
 * intercept URL lists that interceptRequest uses, then dispatches to NvNativeBridge either
 * synchronously or with a callback that pushes results back as script. injectJs evaluates the
 * internal and external scripts from a background task and sets isJsInjected when done;
 * setInjectionJsList also resets the URL review state, so it belongs before injectJs.
 */
package com.renviza.jsbridge

import android.content.Context
import android.os.AsyncTask
import android.os.Handler
import android.text.TextUtils
import android.webkit.JavascriptInterface

import java.io.IOException
import java.io.UnsupportedEncodingException
import java.lang.ref.WeakReference
import java.net.URLEncoder
import java.util.ArrayList
import java.util.Arrays
import java.util.HashMap
import java.util.concurrent.Semaphore
import java.util.concurrent.TimeUnit
import java.util.concurrent.locks.ReentrantLock

import org.json.JSONArray
import org.json.JSONObject
import org.slf4j.LoggerFactory

/**
 * Construction fails with IllegalArgumentException when context or evaluator is null, and
 * webViewHandler must be non-null because of the assertion in init.
 */
class NvJsBridge(context: Context?, evaluator: NvJsEvaluator?, webViewHandler: Handler?) : NvJsInjectable {
    private val mEvaluator: NvJsEvaluator
    private val mContextRef: WeakReference<Context>
    private val mNativeBridge: NvNativeBridge
    /**
     * Next ID given to a result handler; it is written into the generated script and used as the
     * key in mJsResultsHandlerMap, then incremented.
     */
    @Volatile
    private var callID: Int = 0
    /**
     * False while an injection task is running; set to true only in that task's onPostExecute.
     */
    var isJsInjected = false
        private set

    /**
     * When set, interceptRequest saves "true" under this key on an intercept match; without it the
     * intercept list is ignored.
     */
    private var mInterceptKeyword: String? = null

    private var mSimpleJsInjectTask: SimpleJsInjectTask? = null
    /**
     * Handlers waiting for a JavaScript return value, keyed by call ID; an entry is removed once
     * returnValue has delivered it.
     */
    private val mJsResultsHandlerMap = HashMap<Int, NvJsResultsHandler>()
    val bridgeName: String
        get() = "nvJsBridgeStub"

    /**
     * Scripts loaded from assets, already prefixed with "javascript:"; they are evaluated before
     * the external ones.
     */
    private val mJsInternalLists = ArrayList<String>()

    private val mJsExternalLists = ArrayList<String>()

    /**
     * Substrings taken from router options; intercept entries accumulate across calls, while
     * reject entries are replaced on each update.
     */
    private val mInterceptedUrls = ArrayList<String>()
    private val mRejectedUrls = ArrayList<String>()

    val jsInterceptResultKey: String
        get() = "jsInterceptResp"
    private val mInterceptLock = ReentrantLock()

    init {
        require(context != null && evaluator != null) {
            String.format("One of the args is null: context:%s, evaluator:%s", context, evaluator)
        }
        mEvaluator = evaluator
        // The context is held weakly so the bridge does not keep it alive; asset loading gets
        // whatever get() returns.
        mContextRef = WeakReference(context)
        mNativeBridge = NvNativeBridge(webViewHandler!!)
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(NvJsBridge::class.java.simpleName)
        /**
         * Milliseconds that interceptRequestV1 waits for the JavaScript reply.
         */
        private const val JS_METHOD_RETURN_TIMEOUT = 200
        private const val EMPTY_RETURN = ""
        private const val EMPTY_JSON_OBJECT = "{}"

        private val INNER_INJECTIONS: Array<String> = arrayOf()
    }

    fun setNativeHandler(handler: NvNativeHandler?) {
        mNativeBridge.handler = handler
    }

    /**
     * Besides replacing the external scripts, this discards all URL review state set by earlier
     * router options.
     */
    fun setInjectionJsList(injectionJsList: List<String>) {
        mJsExternalLists.clear()
        mInterceptedUrls.clear()
        mRejectedUrls.clear()
        mInterceptKeyword = null

        mJsExternalLists.addAll(injectionJsList)
    }

    private fun checkInternalInjections() {
        synchronized(mJsInternalLists) {
            // The list is rebuilt only when its size differs from INNER_INJECTIONS, so later
            // injections reuse the loaded scripts; duplicates are skipped and an asset that fails
            // to load is logged and left out.
            if (INNER_INJECTIONS.size != mJsInternalLists.size) {
                mJsInternalLists.clear()
                for (asset in INNER_INJECTIONS) {
                    try {
                        val javaScript = wrapJs(NvWebView.getBytesFromAssets(mContextRef.get(), asset))
                        if (!mJsInternalLists.contains(javaScript)) {
                            mJsInternalLists.add(javaScript)
                        }
                    } catch (e: IOException) {
                        LOG.error("{}: {}", asset, NvWebViewUtils.getStackTraceAsString(e))
                    }

                }
            }
        }
    }

    fun generateJavaScript(method: String?, args: Array<Any>?, handler: NvJsResultsHandler?): String {
        // Arguments are serialised as a JSON array, for example ["a", 1] becomes ["a",1], which
        // the script then spreads with apply.
        val argsIn = if (args == null) emptyList<Any>() else Arrays.asList(*args)
        val jsonArray = JSONArray(argsIn).toString()
        return generateJavaScript(method, jsonArray, handler)
    }

    fun generateJavaScript(method: String?, paramsString: String?, handler: NvJsResultsHandler?): String {
        val bridgeName = this.bridgeName
        // For method "foo" and params "[1]" this gives
        // (window.nvJsFuncPool.foo||window.foo).apply(window.nvJsFuncPool||window,[1]), preferring
        // the function pool over a global.
        var script = String.format("(window.nvJsFuncPool.%s||window.%s).apply(window.nvJsFuncPool||window,%s)", method, method, paramsString)
        if (handler != null) {
            // With callID 3 the call is wrapped as nvJsBridgeStub.returnValue(3,...), so the
            // JavaScript result comes back to returnValue with ID 3; the handler is stored under 3
            // before callID becomes 4.
            script = String.format("%s.returnValue(%d,%s)", bridgeName, callID, script)
            mJsResultsHandlerMap[callID++] = handler
        }
        return script
    }


    /**
     * Returns true only when the URL contains a non-empty rejected substring. An intercept match
     * never blocks the request; it only records the keyword flag.
     */
    fun interceptRequest(url: String): Boolean {
        if (TextUtils.isEmpty(url)) {
            return false
        }

        for (rejectedUrl in mRejectedUrls) {
            if (TextUtils.isEmpty(rejectedUrl)) {
             continue
            }

            if (url.contains(rejectedUrl)) {
                return true
            }
        }

        if (!TextUtils.isEmpty(this.mInterceptKeyword)) {
            for(interceptedUrl in mInterceptedUrls) {
                if (!TextUtils.isEmpty(interceptedUrl) && url.contains(interceptedUrl)) {
                    mNativeBridge.saveData(mInterceptKeyword, true.toString())
                    return false
                }
            }
        }
        return false
    }

    @Deprecated("")
    fun interceptRequestV1(url: String): String? {
        // The call goes ahead whether or not the lock was obtained; unlock happens only if tryLock
        // succeeded.
        val locked = mInterceptLock.tryLock()
        try {
            try {
                // The semaphore starts with one permit and is drained at once, so the second
                // acquire below waits until the result handler releases it.
                val s = Semaphore(1)
                val results = ArrayList<String?>(1)
                try {
                    s.acquire()
                } catch (e: InterruptedException) {
                    LOG.error("first acquire lock interrupted")
                    return null
                }

                val script = generateJavaScript("nvJsInterceptRequest", arrayOf<Any>(url), object : NvJsResultsHandler {
                    override fun handleJsResults(jsonStringValue: String?) {
                        results.add(jsonStringValue)
                        s.release()
                    }
                })
                mEvaluator.evaluateJs(script)

                try {
                    // Waits up to JS_METHOD_RETURN_TIMEOUT ms. If no reply arrived, results is
                    // empty, indexing it throws, and the catch below turns that into null.
                    s.tryAcquire(JS_METHOD_RETURN_TIMEOUT.toLong(), TimeUnit.MILLISECONDS)
                } catch (e: InterruptedException) {
                    LOG.warn("wait for local finder interrupted")
                    return null
                }

                return results[0]
            } catch (e: Exception) {
                LOG.error("interceptRequest: {}", NvWebViewUtils.getStackTraceAsString(e))
            }

            return null
        } finally {
            if (locked) {
                mInterceptLock.unlock()
            }
        }
    }

    /**
     * A cancelled AsyncTask runs onCancelled instead of onPostExecute, so only the newest task
     * sets isJsInjected back to true.
     */
    override fun injectJs() {
        if (mSimpleJsInjectTask != null) {
            mSimpleJsInjectTask!!.cancel(true)
        }

        mSimpleJsInjectTask = SimpleJsInjectTask(this)
        mSimpleJsInjectTask!!.execute()
    }

    @JavascriptInterface
    fun call(methodName: String, params: String, asyncTaskName: String): String? {
        var result = EMPTY_RETURN
        if (TextUtils.isEmpty(methodName)) {
            LOG.error("Js bridge method called, but there is not a JavascriptInterface object, please set JavascriptInterface object first!")
            return result
        }

        try {
            // In the shown code this always yields null, so dispatch continues; its effect is to
            // update the URL review lists.
            val intercepted = interceptMethodJsCalling(methodName, params)
            if (!TextUtils.isEmpty(intercepted)) {
                return intercepted
            }

            // check if callback should be called asynchronously
            result = if (TextUtils.isEmpty(asyncTaskName)) {
                // synchronize invoke, no need to call back, just return result to js
                mNativeBridge.invoke(methodName, params, null)
            } else {
                // asynchronized invoke should give the call back
                val task = SimpleJsAsyncTaskEvaluator(mEvaluator, asyncTaskName)
                mNativeBridge.invoke(methodName, params, task)
            }.toString()
        } catch (e: Exception) {
            // On any failure the page shows an alert with the exception message, and call returns
            // "".
            val script = String.format("alert(%s)", JSONObject.quote(String.format("ERROR! \nCall failed：Function does not exist or parameter is invalid［%s］", e.message)))
            mEvaluator.evaluateJs(script)
            LOG.error(NvWebViewUtils.getStackTraceAsString(e))
        }

        return result
    }

    private fun interceptMethodJsCalling(methodName: String, params: String?): String? {
        // Only the open-router method carries review options; parse errors are logged and the call
        // still goes through.
        if (NvJsMethod.OPEN_ROUTER.MTH_NAME == methodName) {
            try {
                val re = JSONObject(params)
                if (re.has("options")) {
                    parseRouterOptions(re.getJSONObject("options"))
                }
            } catch (e: Exception) {
                LOG.error(NvWebViewUtils.getStackTraceAsString(e))
            }
        }
        return null
    }

    private fun parseRouterOptions(options: JSONObject?) {
        if (options == null) {
            return
        }

        if (options.has("resultReview")) {
            val resultReview = options.getJSONObject("resultReview")
            parseReviews(resultReview)
        }
    }

    private fun parseReviews(review: JSONObject) {
        if (review.has("rejectUrls")) {
            val rejectUrls = review.getJSONArray("rejectUrls")
            // rejectUrls replaces the previous reject list, while interceptUrls below is appended
            // until setInjectionJsList clears it.
            mRejectedUrls.clear()
            for (i in 0 until rejectUrls.length()) {
                mRejectedUrls.add(rejectUrls.getString(i))
            }
        }

        if (review.has("interceptUrls")) {
            val interceptUrls = review.getJSONArray("interceptUrls")
            for (i in 0 until interceptUrls.length()) {
                mInterceptedUrls.add(interceptUrls.getString(i))
            }
        }

        if (review.has("interceptKeyword")) {
            mInterceptKeyword = review.getString("interceptKeyword")
        }
    }

    @JavascriptInterface
    fun returnValue(id: Int, value: String?) {
        // Unknown IDs are ignored. The handler is removed after it runs, so each ID is answered at
        // most once.
        val handler = mJsResultsHandlerMap[id]
        if (handler != null) {
            handler.handleJsResults(value)
            mJsResultsHandlerMap.remove(id)
        }
    }

    private fun wrapJs(rawJsBuffer: ByteArray): String {
        // Kotlin decodes the bytes as UTF-8 before adding the "javascript:" prefix.
        return String.format("javascript:%s", String(rawJsBuffer))
    }

    private val jsAsyncTaskKey: String
        get() = "nvJsAsyncTask"

    /**
     * Scripts are collected off the main thread and handed through publishProgress to
     * onProgressUpdate, where the evaluator runs them in order: internal scripts first, then
     * external ones.
     */
    private class SimpleJsInjectTask(bridge: NvJsBridge) : AsyncTask<Void, String, String>() {
        private val mBridge: WeakReference<NvJsBridge> = WeakReference(bridge)

        override fun onPreExecute() {
            super.onPreExecute()
            val bridge = mBridge.get()
            if (bridge != null) {
                bridge.isJsInjected = false
            }
        }

        protected override fun doInBackground(vararg voids: Void): String? {
            val bridge = mBridge.get()
            if (bridge != null) {
                bridge.checkInternalInjections()
                for (i in bridge.mJsInternalLists.indices) {
                    try {
                        this.publishProgress(bridge.mJsInternalLists[i])
                    } catch (e: Exception) {
                        LOG.error("internal: {}, {}", i, NvWebViewUtils.getStackTraceAsString(e))
                    }

                }

                for (i in bridge.mJsExternalLists.indices) {
                    try {
                        this.publishProgress(bridge.mJsExternalLists[i])
                    } catch (e: Exception) {
                        LOG.error("external: {}, {}", i, NvWebViewUtils.getStackTraceAsString(e))
                    }

                }
            }
            return null
        }

        /**
         * Each publishProgress call carries exactly one script, so only the first value is used.
         */
        protected override fun onProgressUpdate(vararg values: String?) {
            if (values.size == 0) {
                return
            }
            val script = values[0]
            val bridge = mBridge.get()
            if (bridge != null && script != null) {
                bridge.mEvaluator.evaluateJs(script)
            }
        }

        protected override fun onPostExecute(script: String?) {
            super.onPostExecute(script)
            val bridge = mBridge.get()
            if (bridge != null) {
                bridge.isJsInjected = true
            }
        }
    }

    /**
     * Turns native async results into calls to the page function stored under
     * window[mJsAsyncTask].
     */
    private class SimpleJsAsyncTaskEvaluator(private val mEvaluator: NvJsEvaluator, private val mJsAsyncTask: String) : NvJsAsyncTask {
        override fun execute(jsonParams: String?) {
            executeJsAsyncTask(jsonParams, true)
        }

        override fun updateProgress(jsonProgress: String?) {
            executeJsAsyncTask(jsonProgress, false)
        }

        private fun executeJsAsyncTask(jsonParams: String?, completed: Boolean) {
            try {
                // For {"a":"b c"}, URLEncoder yields %7B%22a%22%3A%22b+c%22%7D. The + is rewritten
                // as %20 because decodeURIComponent does not turn + back into a space.
                var arguments = URLEncoder.encode(jsonParams, "UTF-8")
                arguments = arguments.replace("\\+".toRegex(), "%20")
                val taskName = JSONObject.quote(mJsAsyncTask)
                var script = String.format("window[%s](decodeURIComponent(\"%s\"));", taskName, arguments)
                // A completed result deletes the global callback so it cannot fire again, while
                // progress updates leave it in place; the preceding statement already ends with
                // ";".
                if (completed) {
                    script += "delete window[$taskName]"
                }
                mEvaluator.evaluateJs(script)
            } catch (e: UnsupportedEncodingException) {
                LOG.error(NvWebViewUtils.getStackTraceAsString(e))
            }

        }
    }

}

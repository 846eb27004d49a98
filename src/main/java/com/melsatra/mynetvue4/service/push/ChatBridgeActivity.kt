/*
 * Opens the live chat once the app is ready. On an IO task, it polls until the application reports
 * it has initialized, then initializes ZendeskUtils. On success, it builds an overlay permission
 * helper; once permission is settled, the helper's callback logs a click event, stops
 * ChatEntryService, starts the chat and finishes this screen. On failure, it logs the stack trace
 * and opens the home screen instead. The helper is then given the activity result, resume and
 * pause events.
 */
package com.melsatra.mynetvue4.service.push

import android.os.Bundle
import android.content.Intent

import com.melsatra.android.utils.FirebaseUtils
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.base.NVApplication
import com.melsatra.mynetvue4.di.base.BaseUserActivity
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.ui.home.HomeActivityBase
import com.melsatra.mynetvue4.ui.hover.ChatEntryService
import com.melsatra.mynetvue4.ui.utils.NvOverlayPermissionHelper
import com.melsatra.mynetvue4.utils.ZendeskUtils

import io.reactivex.functions.Consumer

import java.util.concurrent.Callable

import org.slf4j.Logger
import org.slf4j.LoggerFactory

class ChatBridgeActivity : BaseUserActivity() {

    private var overlayPermissionHelper: NvOverlayPermissionHelper? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        RxJavaUtils.subscribeOnIO(Callable {
            val start = System.currentTimeMillis()
            val app = application as NVApplication
            // Polls once a second with no upper bound, so ZendeskUtils.init runs only after
            // hasInitialized returns true.
            while (!app.hasInitialized()) {
                logger.info("wait till app env setup...")
                Thread.sleep(1000)
            }
            logger.warn("app env setup completely: cost:{} ms", System.currentTimeMillis() - start)
            ZendeskUtils.init(this)
            true
        }, Consumer {
            // The helper exists only from this point, so any earlier onActivityResult, onResume or
            // onPause call skips it through the null-safe calls.
            overlayPermissionHelper = NvOverlayPermissionHelper {
                FirebaseUtils.logEventClick(this, "support", "live_chat", "live_chat", "support")
                ChatEntryService.stop(this)
                ZendeskUtils.startChat(this)
                finish()
            }
            overlayPermissionHelper?.checkPermission(this)
        }, Consumer {
            logger.error("err:{}", Throwables.getStackTraceAsString(it))
            // Any error thrown while waiting or initializing sends the user to the home screen
            // rather than the chat.
            HomeActivityBase.start(this)
        })
    }

    override fun onUserComponentBuilt(component: UserComponent, parser: ExtrasParser) {

    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        overlayPermissionHelper?.checkPermissionResult(this, requestCode, resultCode)
        super.onActivityResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        overlayPermissionHelper?.resumeLoading(this)
    }

    override fun onPause() {
        super.onPause()
        overlayPermissionHelper?.release(this)
    }

    companion object {
        /**
         * The getter asks LoggerFactory for a logger on every access instead of keeping one.
         */
        private val logger: Logger
        get() = LoggerFactory.getLogger(ChatBridgeActivity::class.java.simpleName)
    }

}

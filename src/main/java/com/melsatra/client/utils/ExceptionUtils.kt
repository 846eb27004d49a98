/*
 * Turns a Throwable into feedback for the user. An API exception gets a localized message from
 * ApiExceptionDescription and, depending on ExHandlerConfig, a dialog; any other throwable is only
 * logged. The main handle returns the message it shows or the stack trace text, while the two
 * overloads build a config and drop that return value.
 */
package com.melsatra.client.utils

import android.app.Activity
import android.content.Context
import android.content.Intent
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.client.packet.common.ENvReturnResult
import com.melsatra.client.service.rest.NVAPIException
import com.melsatra.client.ui.device.add.R
import kotlin.jvm.JvmStatic
import org.slf4j.LoggerFactory

object ExceptionUtils {

    private val LOG = LoggerFactory.getLogger(ExceptionUtils::class.java.simpleName)
    private const val ERROR_TAG = "error"


    @JvmStatic
    fun handle(activity: Context?, t: Throwable?) {
        handle(activity, t, ExHandlerConfig(true))
    }

    @JvmStatic
    fun handle(activity: Context?, t: Throwable?, willFinish: Boolean) {
        handle(activity, t, ExHandlerConfig(willFinish, true))
    }

    /**
     * True for a signature error or for either refresh-token failure; these cases skip the config
     * and always show the forced-logout dialog.
     */
    private fun isNeedLoginAgain(e: NVAPIException) = e.errorCode == NVAPIException.SIGN_ERROR
            || ENvReturnResult.match(e, ENvReturnResult.ERR_REFRESH_TOKEN_EXPIRED)
            || ENvReturnResult.match(e, ENvReturnResult.ERR_REFRESH_TOKEN_NOT_MATCH)

    @JvmStatic
    fun handle(context: Context?, t: Throwable?, config: ExHandlerConfig?): String? {
        // With any argument missing nothing can be shown, so the throwable is only logged and null
        // is returned.
        if (context == null || t == null || config == null) {
            LOG.error(Throwables.getStackTraceAsString(t))
            return null
        }

        var message: String? = null
        if (t is NVAPIException) {
            val exp = t
            message = ApiExceptionDescription.getMessage(context, exp)
            if (isNeedLoginAgain(exp)) {
                // Tapping outside does not dismiss this dialog; its only button broadcasts the
                // force-logout action.
                NVDialogFragment.create(DialogConfig(context = context, message = message, cancelOnClickOutside = false))
                    .addButton(textId = R.string.dialog_got_it, onButtonClick = { _, _, _ ->
                        context.sendBroadcast(Intent("com.melsatra.client.action.FORCE_LOGOUT"))
                    })
                    .show(context, ERROR_TAG)

            } else {
                // Without a dialog the error is only logged, but the message is still returned.
                if (config.hasDialog()) {
                    val callback = config.callback
                    val cancelable = config.isDialogCancelable
                    val dialog = NVDialogFragment.create(
                        DialogConfig(
                            context = context,
                            message = message,
                            cancelable = cancelable, cancelOnClickOutside = cancelable
                        )
                    )
                    // Finishing mode offers two buttons: back reports false to the callback and
                    // finishes the context when it is an Activity, while got it reports true.
                    if (config.willFinish()) {
                        dialog.addButton(textId = R.string.back_last, onButtonClick = { d, _, _ ->
                            callback?.onExceptionResult(d, false)
                            if (context is Activity) {
                                context.finish()
                            }
                        }).addButton(textId = R.string.dialog_got_it, onButtonClick = { d, _, _ ->
                            callback?.onExceptionResult(d, true)
                        }).show(context, "tips")

                    } else {
                        dialog.addButton(textId = R.string.dialog_got_it, onButtonClick = { d, _, _ ->
                            callback?.onExceptionResult(d, true)
                        }).show(context, "tips")
                    }
                } else {
                    LOG.error(Throwables.getStackTraceAsString(t))
                }
            }
        } else {
            LOG.error(Throwables.getStackTraceAsString(t))
            // For a throwable that is not an API exception, the stack trace text itself is
            // returned as the message.
            message = Throwables.getStackTraceAsString(t)
        }
        return message
    }
}

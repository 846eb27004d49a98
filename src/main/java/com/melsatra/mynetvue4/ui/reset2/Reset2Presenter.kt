/*
 * Drives the password-reset request. requestForgetPassword checks the countdown flag and the
 * account format, then calls accountManager.resetPassword on an IO thread while a progress dialog
 * shows. On success it stores the request time in preferences, restarts the countdown and shows a
 * dialog that finishes the activity. On failure, handleException turns API errors into tips or
 * dialogs. The countdown callbacks write countingDown and btnText into the shared model. onResume
 * restores the countdown from the stored time, and release must run when the activity is
 * destroyed.
 */
package com.melsatra.mynetvue4.ui.reset2

import android.content.Context

import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.AccountManager
import com.melsatra.client.packet.rest.central.request.PasswordResetRequest
import com.melsatra.client.service.rest.NVAPIException
import com.melsatra.client.utils.ApiExceptionDescription
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.utils.ApiCountDownTask
import com.melsatra.mynetvue4.utils.NVUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.lang.ref.WeakReference
import java.util.concurrent.Callable

import org.slf4j.LoggerFactory

class Reset2Presenter(activity: Reset2Activity, model: Reset2Model, private val accountManager: AccountManager) {

    companion object {
        private val LOG = LoggerFactory.getLogger(Reset2Presenter::class.java.simpleName)
    }

    /**
     * Held weakly so the presenter does not keep the activity alive. The get()!! calls below
     * assume the activity still exists.
     */
    private val reference: WeakReference<Reset2Activity> = WeakReference(activity)
    private val model: Reset2Model = NVUtils.checkNotNull(model)

    private var taskResetPassword: Disposable? = null

    /**
     * The start and tick callbacks append the remaining seconds to the label, so with 42 left it
     * reads "<reset text> (42)".
     */
    private val countDownTask = ApiCountDownTask(60, object : ApiCountDownTask.CountDownCallback {
        override fun onCountDownStateChanged(countingDown: Boolean) {
            model.countingDown.set(countingDown)
        }

        override fun onCountDownStart(remainingSeconds: Int) {
            model.btnText.set(String.format("%s (%d)", activity.getString(R.string.ForgotPassword_Button_ResetPwd), remainingSeconds))
        }

        override fun onCountingDown(countDownSeconds: Int) {
            model.btnText.set(String.format("%s (%d)", activity.getString(R.string.ForgotPassword_Button_ResetPwd), countDownSeconds))
        }

        // Clears the flag and restores the plain label, which re-enables requests.
        override fun onCountDownFinish() {
            model.countingDown.set(false)
            model.btnText.set(reference.get()!!.getString(R.string.ForgotPassword_Button_ResetPwd))
        }
    })

    fun onResume(context: Context) {
        countDownTask.checkIfCountDown(PreferencesUtils.getLastResetPasswordTs(context))
    }

    fun requestForgetPassword() {
        // Taps during the countdown are ignored, allowing one request per countdown window.
        if (model.countingDown.get())
            return
        if (!validateUsername())
            return

        val activity = reference.get()!!
        activity.hideSoftInput()
        val progress = NVDialogFragment.newProgressDialog(activity)
        // Cancels any earlier request so only one result callback reaches the UI.
        RxJavaUtils.unsubscribe(taskResetPassword)
        taskResetPassword = RxJavaUtils.subscribeOnIO(
                Callable<Boolean> {
                    // Yields true only when resetPassword returns without throwing; a thrown error
                    // goes to the error consumer instead.
                    accountManager.resetPassword(PasswordResetRequest(null, model.username))
                    true
                },
                Consumer<Disposable> {
                    progress.show(activity, "loading")
                },
                Consumer<Boolean> {
                    // The time is saved before the countdown starts so a later onResume reads the
                    // same start time.
                    val ts = System.currentTimeMillis()
                    PreferencesUtils.setLastResetPasswordTs(activity, ts)
                    countDownTask.checkIfCountDown(ts)
                    progress.dismiss(activity)

                    // Pressing OK finishes the activity and ends the flow.
                    NVDialogFragment.create(DialogConfig(activity, titleRes = R.string.ForgotPassword_Dialog_Text_OKTitle, contentRes = R.string.ForgotPassword_Dialog_Text_OKContent)).apply {
                        addButton(textRes = R.string.ForgotPassword_Dialog_OK, listener = { _, _, _ -> activity.finish() })
                    }.show(activity, "email-sent")
                },
                Consumer<Throwable> { throwable ->
                    progress.dismiss(activity)
                    LOG.info("reset failed, {}", throwable.message)
                    // The progress dialog is already dismissed, so handleException only has to
                    // report the error.
                    handleException(throwable)
                }
        )
    }

    private fun validateUsername(): Boolean {
        val username = model.username
        // The input passes if it matches either the username rule or the email rule; otherwise the
        // invalid-format tip is set and no request is sent.
        if (!NVUtils.validateUsername(username) && !NVUtils.validateEmail(username)) {
            model.tips.set(reference.get()!!.getString(R.string.Login_Text_InvalidAccountFormat))
            return false
        }
        return true
    }

    private fun handleException(throwable: Throwable) {
        if (throwable is NVAPIException) {
            val activity = reference.get()
            val description = ApiExceptionDescription.parse(throwable)
            // An API error that parses to EMAIL_SENT_RESET_PASSWD is treated as a success and
            // shows the success dialog.
            if (description === ApiExceptionDescription.EMAIL_SENT_RESET_PASSWD) handleSuccess()
            else if (description === ApiExceptionDescription.USERNAME_OR_PASSWD_WRONG) {
                model.tips.set(activity!!.getString(R.string.ForgetPassword_Text_WrongPassword))
            }
            else if (description === ApiExceptionDescription.USERNAME_NOT_EXIST) {
                model.tips.set(ApiExceptionDescription.getMessage(activity, description))
            }
            else {
                // The generic error dialog appears only while the activity still exists, and it
                // cannot be dismissed except through OK.
                if (activity != null) {
                    with(activity) {
                        NVDialogFragment.create(DialogConfig(this, titleRes = R.string.error, message = ApiExceptionDescription.getMessage(this, description), cancelable = false, canceledOnTouchOutside = false))
                                .addButton(textRes = R.string.ForgotPassword_Dialog_OK)
                                .show(this, "failed")
                    }
                }
            }
        } else {
            // Errors that are not API errors are only logged and give the user no feedback.
            LOG.error(Throwables.getStackTraceAsString(throwable))
        }
    }

    private fun handleSuccess() {
        val activity = reference.get()
        activity?.apply {
            // Unlike the success consumer's dialog, this OK button does not finish the activity;
            // it sets model.type to 0.
            NVDialogFragment.create(DialogConfig(this, titleRes = R.string.ForgotPassword_Dialog_Text_OKTitle, contentRes = R.string.ForgotPassword_Dialog_Text_OKContent, cancelable = false, canceledOnTouchOutside = false))
                    .addButton(textRes = R.string.ForgotPassword_Dialog_OK, listener = { _, _, _ -> model.type.set(0) })
                    .show(activity, "success")
        }
    }

    fun release() {
        // Must be called from onDestroy so no request or countdown callback outlives the activity.
        RxJavaUtils.unsubscribe(taskResetPassword)
        countDownTask.release()
    }

}

/*
 * Runs sign-up for the registration screen. onRegister validates the model's fields, then on an IO
 * thread creates the account and logs in with the same email and password. Back on the main
 * thread, it either records the login and opens home, or passes the failure to handleException.
 * Only one register-and-login task is kept at a time.
 */
package com.melsatra.mynetvue4.ui.register2

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.AccountManager
import com.melsatra.client.packet.common.ENvReturnResult
import com.melsatra.client.packet.rest.central.request.CreateUserRequest
import com.melsatra.client.packet.rest.local.request.LoginRequest
import com.melsatra.client.service.rest.NVAPIException
import com.melsatra.client.utils.ApiExceptionDescription
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.base.NVApplication
import com.melsatra.mynetvue4.ui.home.HomeActivityBase
import com.melsatra.mynetvue4.ui.login2.Login2Activity
import com.melsatra.mynetvue4.utils.NVUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import org.slf4j.LoggerFactory

class Register2Presenter(activity: BaseActivity, model: Register2Model, private val accountManager: AccountManager) {
    /**
     * Weak reference to the screen; onRegister falls back to the clicked view's context when it
     * has been cleared.
     */
    private val reference: WeakReference<BaseActivity> = WeakReference(NVUtils.checkNotNull(activity))
    private val model: Register2Model = NVUtils.checkNotNull(model)
    private var progress: NVDialogFragment? = null
    /**
     * Current register-and-login subscription; it is disposed before each new attempt so that only
     * one runs.
     */
    private var taskRegisterAndLogin: Disposable? = null

    fun onRegister(v: View) {
        val activity = reference.get() ?: v.context as BaseActivity
        if (!validate(activity)) {
            return
        }
        RxJavaUtils.unsubscribe(taskRegisterAndLogin)
        // Both calls run in sequence. An exception from register skips login and goes to the error
        // callback. On success, login's result is what the success callback receives.
        taskRegisterAndLogin = Observable.fromCallable {
            val email = model.emailVal
            val password = model.password.get()
            val phone = model.phone.get()
            val useRawPW = AppFeatures.USE_PLAINTEXT_ACCOUNT_PASSWORD
            accountManager.register(CreateUserRequest(null, email, phone, useRawPW).withPassword(password))
            // Waits one second between creating the account and logging in with it.
            Thread.sleep(1000)
            accountManager.login(LoginRequest(email, useRawPW).withPassword(password))
        }.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe {
                    // Runs on the thread that calls subscribe, before the IO work starts. The
                    // dialog cannot be dismissed by back press or outside touch.
                    progress = NVDialogFragment.newProgressDialog(activity)
                            .canceledOnBackPressed(false)
                            .canceledOnTouchOutside(false)
                    progress?.show(activity, "loading")
                }
                .subscribe({
                    progress?.dismiss(activity)
                    // Stores the login record from the user ID and name returned by login, plus
                    // the trimmed email, then marks the app as logged in.
                    PreferencesUtils.saveLoginRecord(activity, it.userID, it.userName, model.emailVal)
                    NVApplication.get(activity).setLoggedIn(true)
                    // Turns off the agreement prompt for this email before opening home for a
                    // first sign-in.
                    PreferencesUtils.setAgreementVisible(activity, model.emailVal, false)
                    HomeActivityBase.startForFirstSignIn(activity)
                }) {
                    progress?.dismiss(activity)
                    LOG.info("register failed, {}", it.message)
                    handleException(activity, it)
                    if (it is NVAPIException) {
                        val result = it.codeResult
                    }
                }
    }

    /**
     * Checks the email, then the password format, then that both password fields match. It stops
     * at the first failure, sets only that field's tip text, and returns true when all three pass.
     */
    private fun validate(activity: Context): Boolean {
        if (!NVUtils.validateEmail(model.emailVal)) {
            val tips = activity.resources.getString(R.string.SignUp_Text_InvalidEmailFormat)
            model.emailTips.set(tips)
            return false
        }
        if (!NVUtils.validatePassword(model.password.get())) {
            val tips = activity.resources.getString(R.string.SignUp_Text_InvalidPasswordFormat)
            model.passwordTips.set(tips)
            return false
        }
        if (!TextUtils.equals(model.password.get(), model.passwordConfirm.get())) {
            val tips = activity.resources.getString(R.string.SignUp_Text_PasswordNotMatch)
            model.passwordConfirmTips.set(tips)
            return false
        }
        return true
    }

    private fun handleException(activity: BaseActivity, throwable: Throwable) {
        // Only API exceptions produce visible feedback; any other error is just logged with its
        // stack trace.
        if (throwable is NVAPIException) {
            val description = ApiExceptionDescription.parse(throwable)
            val result = ENvReturnResult.parse(throwable.codeResult)
            // A user/password mismatch remembers the email, opens the login screen and closes this
            // one.
            if (ENvReturnResult.ERR_USER_PW_NOT_MATCH == result) {
                PreferencesUtils.setLastUserEmail(activity, model.emailVal)
                Login2Activity.start(activity)
                activity.finish()
                return
            }
            // An email or user name that is already taken shows an inline tip under the email
            // field instead of a dialog.
            if (ApiExceptionDescription.EMAIL_IN_USED == description || ApiExceptionDescription.USERNAME_IN_USED == description) {
                val tip = activity.getString(R.string.SignUp_Text_EmailExists)
                model.emailTips.set(tip)
            } else {
                // Any other API error becomes a modal error dialog, with the message mapped from
                // the parsed description.
                NVDialogFragment.create(DialogConfig(activity,
                        titleResId = R.string.error,
                        message = ApiExceptionDescription.getMessage(activity, description),
                        canceledOnBackPressed = false,
                        canceledOnTouchOutside = false)
                ).show(activity, "handle-exception")
            }
        } else {
            LOG.error(Throwables.getStackTraceAsString(throwable))
        }
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(Register2Presenter::class.java.simpleName)
    }
}

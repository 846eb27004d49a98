/*
 * Drives the login form. It prefills the username from the last saved email, validates the fields,
 * runs the login request off the main thread, and turns the result into navigation to home or into
 * tips and dialogs. State flows through the shared Login2Model, whose fields the layout binds, so
 * setting usernameTips or passwordTips is how errors reach the screen. The activity is held
 * weakly, with the clicked view's context as a fallback. loginRequestSubmitted keeps one request
 * in flight until its success or error callback clears it.
 */
package com.melsatra.mynetvue4.ui.login2

import android.content.Context
import android.text.TextUtils
import android.view.View
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.AccountManager
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.request.LoginRequest
import com.melsatra.client.packet.rest.local.response.LoginResponse
import com.melsatra.client.service.rest.NVAPIException
import com.melsatra.client.utils.ApiExceptionDescription
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.base.NVApplication
import com.melsatra.mynetvue4.ui.home.HomeActivityBase
import com.melsatra.mynetvue4.ui.reset2.Reset2Activity
import com.melsatra.mynetvue4.utils.NVUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.lang.ref.WeakReference
import org.slf4j.LoggerFactory

class Login2Presenter(activity: BaseActivity, private val model: Login2Model, accountManager: AccountManager?) {

    /**
     * Held weakly; onLogin and gotoResetPassword use the clicked view's context once it has been
     * cleared.
     */
    private val reference: WeakReference<BaseActivity>
    private val accountManager: AccountManager?
    private var taskLogin: Disposable? = null
    private var progress: NVDialogFragment? = null
    private var loginRequestSubmitted = false


    init {
        this.reference = WeakReference<BaseActivity>(NVUtils.checkNotNull(activity))
        // Uses the given manager, or NvManagers.SERVICE.account() when that is null.
        this.accountManager = NVUtils.checkNotNull(accountManager ?: NvManagers.SERVICE.account())
    }

    /**
     * With ignorePasswordInput true, only the username counts as typed input; with false, either
     * field counts. Example: the username is empty, the password is "abc" and the flag is false,
     * so inputed is true and nothing is prefilled; with the flag true, the saved email is set.
     */
    fun getDefaultUserEmail(context: Context, ignorePasswordInput: Boolean) {
        val username = PreferencesUtils.getLastUserEmail(context)?.trim { it <= ' ' }
        var inputed = !TextUtils.isEmpty(model.username.get())
        if (!ignorePasswordInput) {
            inputed = inputed || !TextUtils.isEmpty(model.password.get())
        }
        // only prefill the last used account when the user has not typed anything yet
        if (!username.isNullOrEmpty() && !inputed) {
            model.username.set(username)
        }
    }

    //region login
    fun onLogin(view: View) {
        var activity = reference.get()
        if (activity == null) {
            activity = view.context as BaseActivity
        }
        val _activity: BaseActivity = activity //used in callback

        // Validation runs before the flag is set, so a rejected form never blocks a later attempt.
        if (!validate(_activity)) {
            return
        }
        if (loginRequestSubmitted) {
            return
        }
        // Cleared in both the success and the error callback; while it is set, further taps return
        // early.
        loginRequestSubmitted = true

        RxJavaUtils.unsubscribe(taskLogin)
        taskLogin = Observable
                .fromCallable<LoginResponse> {
                    // Read on the io thread when the request starts, so the values are whatever
                    // the form holds at that moment.
                    val username = model.userNameVal
                    val password = model.passwordVal
                    accountManager?.login(LoginRequest(username, AppFeatures.USE_PLAINTEXT_ACCOUNT_PASSWORD)
                            .withPassword(password))
                }
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(Consumer {
                    // doOnSubscribe sits after subscribeOn, so this runs on the thread calling
                    // onLogin, hiding the keyboard and showing the progress dialog before the io
                    // work starts.
                    _activity.hideSoftInput()
                    progress = NVDialogFragment.newProgressDialog(_activity)
                    progress!!.show(_activity, "loading")
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(Consumer { loginRes ->
                    progress?.dismiss(_activity)
                    // On success the app is marked logged in, the user id, the user name and the
                    // typed username are saved, and home opens. A null response is only logged and
                    // the screen stays open.
                    if (loginRes != null) {
                        NVApplication.get(_activity).setLoggedIn(true)
                        PreferencesUtils.saveLoginRecord(_activity, loginRes.userID, loginRes.userName, model.userNameVal)
                        HomeActivityBase.start(_activity)
                    } else {
                        LOG.error("user login response null!")
                    }
                    loginRequestSubmitted = false
                }, Consumer { throwable ->
                    progress?.dismiss(_activity)

                    LOG.info("login failed, {}", throwable.message)
                    handleException(_activity, throwable)
                    if (throwable is NVAPIException) {
                        throwable.codeResult
                    }
                    loginRequestSubmitted = false
                })
    }

    fun gotoResetPassword(view: View) {
        var activity = reference.get()
        if (activity == null) {
            activity = view.context as BaseActivity
        }
        val _activity: BaseActivity = activity //used in callback
        Reset2Activity.start(_activity)
    }

    private fun validate(activity: Context): Boolean {
        val username = model.userNameVal
        // The account passes if it is either a valid username or a valid email. Checks stop at the
        // first failure, so the password tip is set only once the username passes.
        if (!NVUtils.validateUsername(username) && !NVUtils.validateEmail(username)) {
            model.usernameTips.set(activity.resources.getString(R.string.Login_Text_InvalidAccountFormat))
            return false
        }
        val password = model.passwordVal
        if (!NVUtils.validateLoginPassword(password)) {
            model.passwordTips.set(activity.resources.getString(R.string.SignUp_Text_InvalidPasswordFormat))
            return false
        }
        return true
    }

    /**
     * Maps API errors by parsed type. An unknown username goes to the username tip, and a wrong
     * username or password goes to the password tip. Any other type opens an error dialog that
     * neither the back button nor an outside touch can close. Errors that are not NVAPIException
     * are only logged, so the user just sees the progress dialog disappear.
     */
    private fun handleException(activity: BaseActivity, throwable: Throwable) {
        if (throwable is NVAPIException) {
            val errType = ApiExceptionDescription.parse(throwable)
            if (errType == ApiExceptionDescription.USERNAME_NOT_EXIST) {
                model.usernameTips.set(ApiExceptionDescription.getMessage(activity, errType))
            } else if (errType == ApiExceptionDescription.USERNAME_OR_PASSWD_WRONG) {
                model.passwordTips.set(activity.resources.getString(R.string.Login_Text_WrongPassword))
            } else {
                NVDialogFragment.create(DialogConfig(activity,
                        titleId = R.string.error,
                        message = ApiExceptionDescription.getMessage(activity, errType),
                        cancelable = false,
                        canceledOnTouchOutside = false)
                ).canceledOnTouchOutside(false).canceledOnBackPressed(false).show(activity, "handle-exception")
            }
        } else {
            LOG.error(Throwables.getStackTraceAsString(throwable))
        }
    }
    //endregion

    companion object {
        private val LOG = LoggerFactory.getLogger(Login2Presenter::class.java.simpleName)
    }
}

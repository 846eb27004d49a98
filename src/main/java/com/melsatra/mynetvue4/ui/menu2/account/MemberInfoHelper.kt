/*
 * Fetches member info on an IO thread. Each reply can raise two dialogs: a blocking tip when
 * isCommonPass is set, and a full-screen email verification dialog when emailState is 0 or 1.
 * While that email dialog exists, a background loop polls member info every
 * MEMBER_INFO_REQUEST_INTERVAL milliseconds and copies emailState into the presenter's model.
 * Polling stops when the state reaches 2, and the helper then releases itself. The dialog and two
 * Disposables are shared state, and the host is expected to call resume, pause and release from
 * its lifecycle. The activity is held only through a WeakReference, so each step checks that it
 * still exists.
 */
package com.melsatra.mynetvue4.ui.menu2.account

import android.view.View

import com.google.common.base.Throwables
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.pojo.NVMemberInfo
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.utils.PreferencesUtils

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers

import java.lang.ref.WeakReference
import java.util.concurrent.Callable

import org.slf4j.LoggerFactory

/**
 * In the default presenter, changeEmail opens EmailUpdateActivity in change-email mode and
 * onEmailSent does nothing.
 */
open class MemberInfoHelper @JvmOverloads constructor(
    activity: BaseActivity,
    private val presenter: EmailVerificationPresenter = EmailVerificationPresenter(
        activity,
        NvManagers.checkIfUpdate(activity).account(),
            EmailVerificationModel(),
            object : EmailStateCallback {
                override fun changeEmail() {
                    EmailUpdateActivity.start(activity, EmailUpdateActivity.MODE_CHANGE_EMAIL)
                }

                override fun onEmailSent(success: Boolean) { }
            }),
    private val reference: WeakReference<BaseActivity> = WeakReference(activity)) {

    private var taskRequestMemberInfo: Disposable? = null

    private var emailVerificationDialog: NVDialogFragment? = null
    private var taskQueryEmailState: Disposable? = null
    // The model is taken from the presenter and may be null: polling skips it with ?. while the
    // dialog path uses !!.
    private val model = presenter.model

    companion object {
        private val LOG = LoggerFactory.getLogger(MemberInfoHelper::class.java.simpleName)
        /**
         * This is milliseconds; it is converted with toLong for Thread.sleep.
         */
        private const val MEMBER_INFO_REQUEST_INTERVAL = 5000
    }

    fun requestMemberInfo() {
        val activity = reference.get()
        // Any earlier request is disposed first, so at most one fetch is in flight per helper.
        RxJavaUtils.unsubscribe(taskRequestMemberInfo)
        taskRequestMemberInfo = RxJavaUtils.subscribeOnIO(
            Callable { NvManagers.checkIfUpdate(activity).account().getMemberInfo(null) },
            Consumer { memberInfo ->
                checkIfShowSimplePasswordDialog(activity, memberInfo)
                // The password tip is checked before the email dialog, so when both apply, both
                // are shown in that order.
                checkIfShowEmailValidationDialog(activity, memberInfo)
            },
            Consumer { err -> ExceptionUtils.handle(activity, err)
                LOG.error(Throwables.getStackTraceAsString(err))
            })
    }

    // This does nothing unless the email dialog exists. A true result means the state reached 2,
    // and release then closes the dialog and cancels both tasks.
    fun resume() {
        if (emailVerificationDialog == null) {
            return
        }
        resumeQueryEmailStateTask(
            Consumer {
              if (it) {
                  release()
              }
            },
            Consumer {
                LOG.error(Throwables.getStackTraceAsString(it))
            }
        )
    }

    fun resumeQueryEmailStateTask(resultHandler: Consumer<Boolean>,
                                  errorHandler: Consumer<Throwable>) {
        // Any running poll is disposed before a new one starts, so repeated resume calls never
        // stack loops.
        RxJavaUtils.unsubscribe(taskQueryEmailState)
        taskQueryEmailState = Observable
                .fromCallable<Boolean> {
                    // Each pass makes a blocking getMemberInfo call, writes the state into the
                    // model, and then either returns or sleeps.
                    while(shouldKeepCheckingEmailState()) {
                        val memberInfo = NvManagers.checkIfUpdate(reference.get()).account().getMemberInfo(null)
                        model?.let {
                            it.emailState = memberInfo.emailState
                        }
                        // State 2 is the same value that makes checkIfShowEmailValidationDialog
                        // skip the dialog, so it ends polling with true.
                        if (memberInfo.emailState == 2) {
                            return@fromCallable true
                        }
                        try {
                            // If disposing the subscription interrupts this sleep, the loop
                            // returns false instead of emitting an error.
                            Thread.sleep(MEMBER_INFO_REQUEST_INTERVAL.toLong())
                        } catch (e: Exception) {
                            LOG.warn("interrupted, ignored err:{}/{}", e.javaClass.simpleName, e.message)
                            return@fromCallable false
                        }
                    }
                    return@fromCallable false
                }
                .subscribeOn(Schedulers.io())
                .doOnSubscribe {
                    // The presenter is refreshed each time polling is subscribed, including after
                    // a pause and resume.
                    presenter.refresh()
                }
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resultHandler, errorHandler)
    }

    protected open fun shouldKeepCheckingEmailState(): Boolean {
        val activity = reference.get()
        // Polling continues only while the dialog is set and attached, the activity is alive and
        // not finishing, and the thread is not interrupted. Thread.interrupted also clears the
        // interrupt flag.
        return emailVerificationDialog != null &&
                !emailVerificationDialog?.isDetached!! &&
                activity != null &&
                !activity.isFinishing &&
                !Thread.interrupted()
    }

    fun pause() {
        // Only polling stops here; the dialog stays open so that resume can restart the loop.
        RxJavaUtils.unsubscribe(taskQueryEmailState)
    }

    fun release() {
        // The dialog field is cleared after dismissing, which also stops the poll loop through
        // shouldKeepCheckingEmailState.
        emailVerificationDialog?.dismiss(reference.get())
        emailVerificationDialog = null

        presenter.release()

        RxJavaUtils.unsubscribe(taskQueryEmailState)
        RxJavaUtils.unsubscribe(taskRequestMemberInfo)
    }

    private fun checkIfShowEmailValidationDialog(activity: BaseActivity?, memberInfo: NVMemberInfo?) {
        if (activity == null || memberInfo == null) {
            return
        }
        if (PreferencesUtils.ignoreEmailValidation(activity)) {
            return
        }
        val emailState = memberInfo.emailState
        // The !! throws if the presenter has no model.
        model!!.emailState = emailState
        val canCancel: Boolean
        // For example, state 0 shows the dialog with no way to cancel it, state 1 makes it
        // cancelable with a right-side close button, and state 2 or any other value shows nothing.
        when(emailState) {
            2 -> return
            0 -> canCancel = false
            1 -> canCancel = true
            else -> return
        }
        val dialogConfig = DialogConfig(
            context = activity,
            styleId = R.style.CommonFullScreenDialogStyle,
            layoutId = R.layout.activity_email_state,
            onViewBinding = { fragment, binding ->
                val vb = binding as EmailStateActivityBinding
                vb.model = model
                vb.presenter = this.presenter

                vb.titleBar.setTitleText(R.string.EmailVerification_Text_Title)
                vb.titleBar.setRightImageVisible(canCancel)
                vb.titleBar.setOnRightBtnClick(View.OnClickListener { release() })

                presenter.refresh()
            },
            cancelableOutside = canCancel,
            isCancelable = canCancel
        )
        emailVerificationDialog = NVDialogFragment.create(dialogConfig)
        emailVerificationDialog!!.show(activity, "email-validation")
        // resume is called after emailVerificationDialog is assigned, because resume returns at
        // once while that field is null.
        resume()
    }

    private fun checkIfShowSimplePasswordDialog(activity: BaseActivity?, memberInfo: NVMemberInfo?) {
        if (activity == null || memberInfo == null) {
            return
        }
        if (memberInfo.isCommonPass) {
            val dialogConfig = DialogConfig(
                context = activity,
                messageId = R.string.change_password_tips,
                cancelableOutside = false,
                isCancelable = false
            )
            // This tip dialog is not stored, so release does not dismiss it.
            NVDialogFragment.create(dialogConfig).also {
                it.show(activity, "pass tips")
            }
        }
    }
}

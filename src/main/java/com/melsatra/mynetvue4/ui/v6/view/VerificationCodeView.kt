/*
 * Hosts a compound view, bound to a VerificationCodeModel, that requests a verification code and
 * then confirms the code the user entered. The layout's buttons call sendCode, switchChannel and
 * confirmCode. Each network call runs through RxJavaUtils.subscribeOnIO and reuses one lazily
 * created progress dialog. Confirmation goes through login, identify or bind, chosen by the
 * model's action, and reports success to the listener given in setDataAndListener. The send and
 * confirm subscriptions are kept apart so each can be cancelled on its own, and detaching the view
 * cancels both.
 */
package com.melsatra.mynetvue4.ui.v6.view

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.utils.attachChanged
import com.melsatra.android.utils.doInflate
import com.melsatra.android.utils.onClicked
import com.melsatra.android.utils.watch
import com.melsatra.client.api.user
import com.melsatra.client.packet.rest.local.api2.UserSendCodeRequest
import com.melsatra.client.packet.rest.local.type.Api2SendCodeAction
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.V6ViewVerificationCodeBinding
import com.melsatra.mynetvue4.utils.AppUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.slf4j.LoggerFactory

class VerificationCodeView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object {
        private val LOG = LoggerFactory.getLogger(VerificationCodeView::class.java.simpleName)

        /**
         * Delegates to PreferencesUtils, which keeps the record written by
         * updateUserIdentifiedRecord.
         */
        fun isUserIdentified(context: Context): Boolean {
            return PreferencesUtils.isUserIdentified(context)
        }

        /**
         * Called after a successful identify with the expiry time returned by the server.
         */
        fun updateUserIdentifiedRecord(context: Context, expiredAt: Long) {
            PreferencesUtils.setUserIdentifiedRecord(context, expiredAt)
        }
    }

    /**
     * Bound to the layout and holding action, channel, target and the typed code, from which every
     * request in this view is built.
     */
    internal val gModel = VerificationCodeModel()
    /**
     * In the shown code it is only ever invoked with success = true; failures go to
     * handleException and never reach it.
     */
    private var listener: ((request: UserSendCodeRequest, success: Boolean) -> Unit)? = null
    /**
     * Created on the first send or confirm and reused afterwards, so show and dismiss always act
     * on the same dialog.
     */
    private var loading: NVDialogFragment? = null
    private var sendCodeTask: Disposable? = null
    private var confirmCodeTask: Disposable? = null


    init {
        this@VerificationCodeView
                .doInflate<V6ViewVerificationCodeBinding>(R.layout.v6_view_verification_code) {
                    model = gModel
                    // Cancel pending requests once the view is detached
                    this@VerificationCodeView.attachChanged {
                        // A false value means the view left the window, so pending requests and
                        // the model are released.
                        if (!it) {
                            release()
                        }
                    }
                    // Null text becomes an empty string, and surrounding spaces are trimmed before
                    // the model sees the code.
                    editCode.watch(
                            after = {
                                gModel.updateText(it?.toString()?.trim() ?: "")
                            }
                    )
                    btnSendCode.onClicked {
                        sendCode()
                    }
                    btnSwitchChannel.onClicked {
                        gModel.switchChannel(context)
                    }
                    btnConfirm.onClicked {
                        confirmCode()
                    }
                }
    }

    fun setDataAndListener(
            request: UserSendCodeRequest,
            listener: (request: UserSendCodeRequest, success: Boolean) -> Unit,
    ) {
        LOG.debug("request: $request")
        gModel.setData(context, request)
        this.listener = listener
    }

    fun sendCode() {
        // Cancels any earlier send, so repeated taps never leave two send requests running.
        RxJavaUtils.unsubscribe(sendCodeTask)
        loading = loading ?: NVDialogFragment.newProgressDialog(context)
        sendCodeTask = RxJavaUtils.subscribeOnIO(
                {
                    user {
                        sendCode(gModel.getSendCodeRequest())
                    }
                },
                Consumer<Disposable> {
                    loading?.show(context, "loading")
                },
                {
                    loading?.dismiss(context)
                    // On success the dialog closes first and the model then shows its tips.
                    gModel.setTips(context)
                },
                Consumer<Throwable> {
                    // Failures close the dialog and are logged and shown by handleException.
                    handleException(it, false)
                }
        )
        // The countdown starts as soon as the request is subscribed, without waiting for the
        // result, so it also runs when sending fails.
        gModel.countDown(context)
    }

    internal fun confirmCode() {
        // Cancels any earlier confirmation before starting a new one.
        RxJavaUtils.unsubscribe(confirmCodeTask)
        loading = loading ?: NVDialogFragment.newProgressDialog(context)
        // Any other action starts nothing and shows no dialog, but the earlier confirmation has
        // still been cancelled.
        when (gModel.action) {
            Api2SendCodeAction.LOGIN -> login()
            Api2SendCodeAction.IDENTIFY -> identify()
            Api2SendCodeAction.BIND -> bind()
            else -> Unit
        }
    }

    private fun login() {
        confirmCodeTask = RxJavaUtils.subscribeOnIO(
                {
                    user {
                        login(gModel.getLoginRequest())
                    }
                },
                Consumer<Disposable> {
                    loading?.show(context, "loading")
                },
                {
                    LOG.debug(
                            "用户登录成功: ${it.userName}(${it.userID}), action:${gModel.action}, channel:${gModel.channel}, target:${gModel.target}"
                    )
                    // The listener runs before the home page opens, and the dialog is dismissed
                    // only after navigation.
                    listener?.invoke(gModel.getSendCodeRequest(), true)
                    AppUtils.showHomePageAfterLoggedIn(context, it.userID, it.userName, gModel.target)
                    loading?.dismiss(context)
                },
                Consumer<Throwable> {
                    handleException(it)
                }
        )
    }

    private fun identify() {
        confirmCodeTask = RxJavaUtils.subscribeOnIO(
                {
                    user {
                        identify(gModel.getIdentifyRequest())
                    }
                },
                Consumer<Disposable> {
                    loading?.show(context, "loading")
                },
                {
                    LOG.debug(
                            "用户身份认证完毕: ${it.expireAt}, action:${gModel.action}, channel:${gModel.channel}, target:${gModel.target}"
                    )
                    // The expiry is stored before the listener is told, so the listener can
                    // already see the user as identified.
                    updateUserIdentifiedRecord(context, it.expireAt)
                    loading?.dismiss(context)
                    listener?.invoke(gModel.getSendCodeRequest(), true)
                },
                Consumer<Throwable> {
                    handleException(it)
                }
        )
    }

    private fun bind() {
        confirmCodeTask = RxJavaUtils.subscribeOnIO(
                {
                    user {
                        modifyAccountInfo(gModel.getModifyRequest())
                    }
                },
                Consumer<Disposable> {
                    loading?.show(context, "loading")
                },
                {
                    LOG.debug(
                            "用户信息绑定成功: action:${gModel.action}, channel:${gModel.channel}, target:${gModel.target}"
                    )
                    loading?.dismiss(context)
                    listener?.invoke(gModel.getSendCodeRequest(), true)
                },
                Consumer<Throwable> {
                    handleException(it)
                }
        )
    }

    /**
     * Closes the dialog, logs the stack trace with the model's action, channel and target, then
     * passes the error to ExceptionUtils for display.
     */
    private fun handleException(t: Throwable?, terminal: Boolean = true) {
        loading?.dismiss(context)
        LOG.error(
                "用户操作失败: action:${gModel.action}, channel:${gModel.channel}, target:${gModel.target}, {}",
                Throwables.getStackTraceAsString(t)
        )
        ExceptionUtils.handle(context, t)
    }

    /**
     * Runs on detach: it disposes both subscriptions so no callback touches the view afterwards,
     * then releases the model.
     */
    internal fun release() {
        RxJavaUtils.unsubscribe(sendCodeTask)
        RxJavaUtils.unsubscribe(confirmCodeTask)
        gModel.release()
    }

}

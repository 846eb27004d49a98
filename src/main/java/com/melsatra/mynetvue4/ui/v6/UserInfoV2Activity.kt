/*
 * Shows the signed-in user's profile screen and sends taps on its rows to rename, password-change
 * and payment screens. A bound UserInfoV2Model holds the nickname, visible name, phone and email,
 * all copied from the credential held by the service key. Each onResume refreshes the avatar and
 * queues an account-info fetch on an IO thread; its callbacks re-read the credential into the same
 * model. onPause cancels that fetch, and onResume cancels any earlier one before starting a new
 * one.
 */
package com.melsatra.mynetvue4.ui.v6

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.result.ActivityResultLauncher
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.melsatra.android.utils.bindContentView
import com.melsatra.android.utils.onClicked
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.api.user
import com.melsatra.client.packet.rest.local.api2.UserSendCodeRequest
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential
import com.melsatra.client.packet.rest.local.type.Api2SendCodeAction
import com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.ActivityUserInfoV2Binding
import com.melsatra.mynetvue4.di.base.BaseUserActivity
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.ui.menu2.account.ChangeUserNameActivity
import com.melsatra.mynetvue4.ui.pay.PayListActivity
import com.melsatra.mynetvue4.ui.web.WebViewUtils
import com.melsatra.mynetvue4.utils.AppUtils
import com.melsatra.mynetvue4.utils.OEMUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.concurrent.Callable

class UserInfoV2Activity : BaseUserActivity() {

    /**
     * Layout-bound state, built once in onCreate and then refreshed in place through update, so
     * the binding sees new values without a new model.
     */
    class UserInfoV2Model(context: Context, credential: NVUserCredential) {
        var nickName = ObservableField("")
        var userName = ObservableField("")
        var phoneNumber = ObservableField("")
        var email = ObservableField("")
        /**
         * Read only at construction; update never changes it.
         */
        var usePhoneAccount = ObservableBoolean(OEMUtils.usePhoneAccount())

        init {
            update(context, credential)
        }

        fun update(context: Context, credential: NVUserCredential) {
            userName.set(credential.visibleNamePreferEmail)
            nickName.set(credential.nickName)
            phoneNumber.set(getText(context, credential.phone))
            email.set(getText(context, credential.email))
        }

        /**
         * Null and empty are treated the same: for example, a null or empty phone shows the
         * unbound string resource, while "123" is shown as is.
         */
        private fun getText(context: Context, value: String?): String {
            return if ((value ?: "").isEmpty()) {
                context.getString(R.string.PersonalInformation_Text_Unbound)
            } else {
                value ?: ""
            }
        }
    }

    private var binding: ActivityUserInfoV2Binding? = null
    private var taskUpdateAccountInfo: Disposable? = null
    /**
     * Created in onCreate so it is registered before any click can launch it.
     */
    private var sendCodeLauncher: ActivityResultLauncher<UserSendCodeRequest>? = null

    @Throws(Exception::class)
    override fun onUserComponentBuilt(component: UserComponent, parser: ExtrasParser) =
        component.inject(this)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Only a result of exactly true goes on to the password update screen; false or null stay
        // on this screen.
        sendCodeLauncher = AppUtils.createSendCodeLauncher(this, false, {
            if (it == true) {
                UpdatePasswordActivity.start(this)
            }
        })

        binding = bindContentView(R.layout.activity_user_info_v2) {
            // The credential getter is read here at bind time, so the first values come from
            // whatever the service key holds at that moment.
            model = UserInfoV2Model(this@UserInfoV2Activity, credential)
            titleBar.setOnLeftBtnClick { finish() }
            itemNickName.onClicked {
                ChangeUserNameActivity.start(this@UserInfoV2Activity)
            }
            itemChangePassword.onClicked {
                // Password change first asks for an IDENTIFY code on the default channel and
                // target; the screen opens only after the launcher reports success.
                val request = UserSendCodeRequest(
                    Api2SendCodeAction.IDENTIFY,
                    Api2SendCodeChannel.defaultChannel,
                    Api2SendCodeChannel.defaultTarget
                )
                sendCodeLauncher?.launch(request)
            }
            itemPayment.onClicked {
                // With the service plan enabled, payment methods open in the web view; otherwise
                // the native pay list opens.
                if (PreferencesUtils.isServicePlanEnabled(this@UserInfoV2Activity))
                    WebViewUtils.showPaymentMethods(this@UserInfoV2Activity)
                else
                    PayListActivity.start(this@UserInfoV2Activity)
            }
        }
    }

    /**
     * Not cached: each access reads the service key again, so update calls made after a refresh
     * pick up the newest credential.
     */
    val credential: NVUserCredential
        get() {
            return NvManagers.SERVICE.key().userCredential
        }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Lets the avatar row process results of activities it started; safe-calls make this a
        // no-op once binding is null.
        binding?.avatarItem?.handleResult(requestCode, resultCode, data)
    }

    override fun onResume() {
        super.onResume()
        binding?.avatarItem?.update()

        // Drops a fetch still running from an earlier resume, so the old callbacks cannot
        // overwrite the model later.
        RxJavaUtils.unsubscribe(taskUpdateAccountInfo)
        taskUpdateAccountInfo = RxJavaUtils.subscribeOnIO(
            Callable {
                // The fetched account info is not used directly; both callbacks below rebuild the
                // model from the credential instead.
                user {
                    accountInfo
                }
            },
            Consumer {
                atModel {
                    it.update(this, credential)
                }
            },
            Consumer {
                atModel {
                    it.update(this, credential)
                }
            },
            Consumer { e ->
                LOG.error(Throwables.getStackTraceAsString(e))
            }
        )
    }

    override fun onPause() {
        super.onPause()
        // Stops the fetch while the screen is hidden, so its callbacks do not touch the model
        // during pause.
        RxJavaUtils.unsubscribe(taskUpdateAccountInfo)
    }

    /**
     * Runs the block only when both binding and model exist; otherwise the call does nothing.
     */
    fun atModel(run: (UserInfoV2Model) -> Unit) {
        binding?.model?.let(run)
    }

    companion object {
        fun start(activity: Context) =
            activity.startActivity(Intent(activity, UserInfoV2Activity::class.java))
    }
}

/*
 * Lets a signed-in user change their password. Each edit to the password field stores the MD5 hash
 * of the text in an UpdatePasswordModel and updates its validity flag from the plain text. The
 * layout receives the model through data binding. A button tap sends the stored hash in a
 * modify-account request on an IO scheduler, with a progress dialog shown until the result
 * arrives.
 */
package com.melsatra.mynetvue4.ui.v6

import android.content.Context
import android.os.Bundle

import androidx.databinding.ObservableBoolean

import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.utils.bindContentView
import com.melsatra.android.utils.bindPasswordChecker
import com.melsatra.android.utils.longToast
import com.melsatra.android.utils.onClicked
import com.melsatra.android.utils.watch
import com.melsatra.client.api.user
import com.melsatra.client.packet.rest.local.api2.ModifyAccountInfoApi2Request
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.MD5Utils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.V6ActivityUpdatePasswordBinding
import com.melsatra.mynetvue4.di.base.BaseUserActivity
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.utils.NVUtils

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.concurrent.Callable

class UpdatePasswordActivity : BaseUserActivity() {

    class UpdatePasswordModel {

        /**
         * Recomputed on every text change, so it always matches the field's current content.
         */
        val isInputValid = ObservableBoolean()

        var password = ""

        fun updateText(text: String) {
            // The request carries the MD5 hash; validation is done on the plain text.
            this.password = MD5Utils.getMD5(text)
            this.isInputValid.set(NVUtils.validatePassword(text))
        }

        /**
         * A new request is built on each read, so the background callable picks up whatever hash
         * was stored when it runs.
         */
        val updatePasswordRequest: ModifyAccountInfoApi2Request
            get() = ModifyAccountInfoApi2Request().withPassword(password)

    }

    /**
     * Created on the first tap and reused for later taps, so repeated attempts share one dialog.
     */
    private var loading: NVDialogFragment? = null

    private var taskUpdatePassword: Disposable? = null

    companion object {
        fun start(context: Context) {
            IntentBuilder(context, UpdatePasswordActivity::class.java).start(context)
        }
    }

    override fun onUserComponentBuilt(component: UserComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val model = UpdatePasswordModel()
        bindContentView<V6ActivityUpdatePasswordBinding>(R.layout.v6_activity_update_password) {
            this.model = model
            editPassword.watch { editable ->
                val text = editable?.toString() ?: ""
                model.updateText(text)
            }
            editPassword.bindPasswordChecker(checkPassword)
            btnUpdatePassword.onClicked {
                loading = loading ?: NVDialogFragment.newProgressDialog(this@UpdatePasswordActivity)
                // Disposes any earlier request still running, so a quick second tap cannot leave
                // two results competing to toast or finish.
                RxJavaUtils.unsubscribe(taskUpdatePassword)
                taskUpdatePassword = RxJavaUtils.subscribeOnIO(Callable<Unit> {
                    user { modifyAccountInfo(model.updatePasswordRequest) }
                }, Consumer<Disposable> {
                    // Runs when the subscription starts, so the dialog is up before the network
                    // call can complete.
                    loading?.show(this@UpdatePasswordActivity, "loading")
                }, Consumer<Unit> {
                    loading?.dismiss(this@UpdatePasswordActivity)
                    longToast(R.string.ChangePasswordV2_Text_ChangePasswordSuccessful)
                    // Only success closes the screen; on failure the user stays here and can try
                    // again.
                    finish()
                }, Consumer<Throwable> { t ->
                    loading?.dismiss(this@UpdatePasswordActivity)
                    longToast(R.string.ChangePasswordV2_Text_ChangePasswordFailed)
                    // The error is passed on after the failure toast, so the user sees the generic
                    // message whatever the handler does.
                    ExceptionUtils.handle(this@UpdatePasswordActivity, t)
                })
            }
        }
    }

}

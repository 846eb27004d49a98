/*
 * Lets the user edit their nickname by configuring the generic text-editing screen it extends.
 * Injection supplies the credential. onCreate copies the current nickname and the screen's labels
 * into the model. Input is checked with NVUtils.validateNikeName. fetchData sends only the new
 * name to the account manager. On success the screen closes; on failure the error is logged and
 * passed to ExceptionUtils.
 */
package com.melsatra.mynetvue4.ui.menu2.account

import android.app.Activity
import android.os.Bundle

import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.central.request.UpdateUserRequest
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.databinding.ActivityUpdateTextBinding
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.common.UpdateTextActivity
import com.melsatra.mynetvue4.ui.common.UpdateTextModel
import com.melsatra.mynetvue4.utils.NVUtils

import javax.inject.Inject

class ChangeUserNameActivity : UpdateTextActivity<String>() {

    companion object {
        @JvmStatic fun start(context: Activity) {
            IntentBuilder(context, ChangeUserNameActivity::class.java).start(context)
        }
    }

    @Inject lateinit var credential: NVUserCredential

    /**
     * credential is lateinit, so it must be injected here before onCreate reads it, or that read
     * throws.
     */
    override fun onUserComponentBuilt(component: UserComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(
        savedInstanceState: Bundle?,
        binding: ActivityUpdateTextBinding,
        model: UpdateTextModel
    ) {
        model.setFormatter(UpdateTextModel.DEFAULT_FORMATTER)
        // originName keeps the starting value, and the editable name field is seeded with the same
        // string.
        model.originName = credential.nickName
        model.name.set(model.originName)
        model.title.set(getString(R.string.Nickname_Text_Title))
        model.cancel.set(getString(R.string.Nickname_Button_Cancel))
        model.submit.set(getString(R.string.Nickname_Button_Save))
        model.nameHint.set(getString(R.string.Nickname_Placeholder_Nickname))
        // When the feature flag is off, the tip is set to an empty string rather than left unset.
        model.tips.set(if (AppFeatures.USE_NICKNAME_TIPS) getString(R.string.Nickname_Text_Tip) else "")
    }

    override fun isValidate(str: String, onSubmit: Boolean): Boolean {
        return NVUtils.validateNikeName(str)
    }

    override fun fetchData(model: UpdateTextModel): String {
        // The request sets only its third argument (the nickname) and passes null for the rest.
        // The return value is the submitted text, and the !! throws if the field holds null.
        NvManagers.checkIfUpdate(this).account().updateUserRequest(UpdateUserRequest(null, null, model.name.get(), null))
        return model.name.get()!!
    }

    /**
     * The result value is not used; a successful update simply closes the screen.
     */
    override fun handleUpdateTextResult(result: String?) {
        finish()
    }

    /**
     * The full stack trace is logged first, and then the error is handed to ExceptionUtils for
     * handling on this activity.
     */
    override fun handleUpdateTextError(e: Throwable) {
        LOG.info("change name failed: {}", Throwables.getStackTraceAsString(e))
        ExceptionUtils.handle(this, e)
    }

}

/*
 * Lets the user share one device, identified by the serial number from the launch extras, with
 * another account typed as a username or email. The serial number arrives in onUserComponentBuilt
 * and is written back in onSaveInstanceState. fetchData later uses it to look up the device node
 * and send a sharing request built from the typed text. The methods here are hooks of the
 * UpdateTextActivity base. On success the screen closes; on failure the error is logged and handed
 * to ExceptionUtils.
 */
package com.melsatra.mynetvue4.ui.device.preference.share

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import com.melsatra.android.utils.RxUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.central.request.DeviceSharingRequest
import com.melsatra.client.packet.rest.local.pojo.NVDeviceSharing
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.databinding.ActivityUpdateTextBinding
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.InstanceStateSaver
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.common.UpdateTextActivity
import com.melsatra.mynetvue4.ui.common.UpdateTextModel
import com.melsatra.mynetvue4.ui.localmedia.LocalMediaPlayerActivity
import com.melsatra.mynetvue4.utils.NVUtils

class ShareDeviceToUserActivity : UpdateTextActivity<NVDeviceSharing>() {
    /**
     * Serial number of the device being shared. It stays null if the extras carried none, and
     * getNode then receives that null.
     */
    private var serialNumber: String? = null

    override fun onUserComponentBuilt(component: UserComponent, parser: ExtrasParser) {
        component.inject(this)
        serialNumber = parser.serialNum()
    }

    override fun onCreate(
        savedInstanceState: Bundle?,
        binding: ActivityUpdateTextBinding,
        model: UpdateTextModel
    ) {
        model.setFormatter(UpdateTextModel.DEFAULT_FORMATTER)

        model.title.set(getString(R.string.AddShareUser_Text_Title))
        model.cancel.set(getString(R.string.AddShareUser_Button_Cancel))
        model.submit.set(getString(R.string.AddShareUser_Button_Add))
        model.nameHint.set(getString(R.string.AddShareUser_Text_AccountPlaceholder))
        model.tips.set(getString(R.string.AddShareUser_Text_AccountHint))
        // The how-to-find-account button is optional. With no video name configured, the method
        // returns before the bottom bar is made visible. Any exception while wiring the button is
        // only logged, so the rest of the screen still works.
        try {
            val videoName = AppFeatures.VIDEO_HOW_TO_FIND_ACCOUNT
            if (TextUtils.isEmpty(videoName)) {
                LOG.warn("no video name configured")
                return
            }
            model.bottomBarVisible.set(true)
            model.positiveBtnVisible.set(false)
            model.negativeBtnVisible.set(true)
            model.negativeBtnText.set(getString(R.string.AddShareUser_Button_HowToFindAccount))
            binding.bottomPanel.setOnNegativeButtonClickListener {
                // The video name is checked again at click time instead of reusing the value read
                // above.
                val video = AppFeatures.VIDEO_HOW_TO_FIND_ACCOUNT
                if (TextUtils.isEmpty(video)) {
                    LOG.warn("no video name configured")
                    return@setOnNegativeButtonClickListener
                }
                // Resolves the raw resource with that name into a URI path for the local media
                // player.
                val videoUrl = RxUtils.getRawResourceUriPath(this, video)
                LOG.debug("view_video: {}", videoUrl)
                LocalMediaPlayerActivity.start(this, videoUrl)
            }
        } catch (e: Exception) {
            LOG.error(Throwables.getStackTraceAsString(e))
        }
    }

    /**
     * Empty input is rejected before either check runs. Anything else passes if it is a valid
     * username or a valid email. onSubmit does not affect the result.
     */
    override fun isValidate(input: String, onSubmit: Boolean): Boolean {
        return if (TextUtils.isEmpty(input)) false
        else NVUtils.validateUsername(input) || NVUtils.validateEmail(input)
    }

    @Throws(Exception::class)
    override fun fetchData(model: UpdateTextModel): NVDeviceSharing {
        // Two service calls in order: first resolve the device node from the serial number, then
        // send a sharing request for it with the typed account name. Any exception from either
        // call propagates out of fetchData.
        val device = NvManagers.SERVICE.node().getNode(serialNumber)
        return NvManagers.SERVICE.device().share(
            DeviceSharingRequest(
                device,
                model.name.get(),
                true
            )
        )
    }

    override fun handleUpdateTextResult(result: NVDeviceSharing) {
        // The returned sharing record is not used; success only closes the screen.
        finish()
    }

    override fun handleUpdateTextError(e: Throwable) {
        LOG.error(Throwables.getStackTraceAsString(e))
        ExceptionUtils.handle(this, e)
    }

    override fun onSaveInstanceState(stateSaver: InstanceStateSaver) {
        // Puts the serial number into the saver before passing it on, so it is kept when the
        // activity is recreated.
        super.onSaveInstanceState(stateSaver.serialNum(serialNumber))
    }

    companion object {
        @JvmStatic
        fun start(context: Context, serialNumber: String?) {
            // The serial number travels as an extra and is read back by parser.serialNum() in
            // onUserComponentBuilt.
            IntentBuilder(context, ShareDeviceToUserActivity::class.java)
                .serialNum(serialNumber)
                .start(context)
        }
    }
}

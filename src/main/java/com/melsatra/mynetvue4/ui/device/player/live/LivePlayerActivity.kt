/*
 * Live-view screen for one camera. It gets the signed-in account by injection, hides the
 * stream-mode choice when the firmware util flags the device as Camera II, and, once the player
 * model loads, may turn on a PTZ guide and hand an exposure guide to a deferred UI-thread runner.
 * The base template drives the hooks in this class, and createPresenter hands back a
 * LivePlayerPresenter whose retry view is wired to it. start() launches the screen by serial
 * number, and showDeviceSettings opens general settings for the same device.
 */
package com.melsatra.mynetvue4.ui.device.player.live

import android.accounts.Account
import android.content.Context
import android.text.TextUtils
import android.view.View
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.packet.camera.utils.NvCameraFirmwareUtils
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.di.component.MediaComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.device.player.PlayerActivityTpl
import com.melsatra.mynetvue4.ui.device.player.PlayerModel
import com.melsatra.mynetvue4.ui.device.player.PlayerPresenterTpl
import com.melsatra.mynetvue4.ui.device.player.PlayerType
import com.melsatra.mynetvue4.ui.device.player.PlayerViewHolder
import com.melsatra.mynetvue4.ui.device.player.utils.PlayerDialogs
import com.melsatra.mynetvue4.ui.device.player.viewholder.PlayerViewHolderUtils
import com.melsatra.mynetvue4.ui.device.preference.general.GeneralSettingActivity
import com.melsatra.mynetvue4.utils.PreferencesUtils
import io.reactivex.functions.Consumer
import javax.inject.Inject

class LivePlayerActivity : PlayerActivityTpl() {
    /**
     * Stays null until component.inject runs in onMediaComponentBuilt, and getUserName yields null
     * while it is unset.
     */
    @Inject @JvmField var account: Account? = null

    override fun onMediaComponentBuilt(component: MediaComponent, parser: ExtrasParser) {
        // If injection is skipped, account stays null, the user name is empty, and
        // onPlayerModelLoaded then shows neither guide.
        component.inject(this)
    }

    override fun getUserName(): String? = account?.name

    override fun getPlayerType(): PlayerType = PlayerType.LIVE

    override fun onPlayerModelLoaded(playerModel: PlayerModel) {
        super.onPlayerModelLoaded(playerModel)
        val device = device
        // A null device is passed to the firmware check as it stands, and the result alone decides
        // whether stream mode is visible.
        playerModel.setStreamModeVisible(!NvCameraFirmwareUtils.isCameraII(device))
        val userName = userName
        // 检查选项设置
        if (device != null && !TextUtils.isEmpty(userName)) {
            // The PTZ guide is raised only for PTZ-capable devices whose guide-shown flag is still
            // unset for this user name.
            if (device.supportPTZ() && !PreferencesUtils.hasPTZGuideShown(this, userName)) {
                playerModel.setPTZGuideVisible(true)
            }
            // 展示曝光提示引导
            RxJavaUtils.runOnUiThreadAfterResumed(this, Consumer<Boolean> {
                PlayerDialogs.showExposureGuide(this@LivePlayerActivity, device, playerModel, userName)
            })
        }
    }

    override fun createPresenter(
            viewHolder: PlayerViewHolder,
            device: NVLocalDeviceNode,
            playerModel: PlayerModel
    ): PlayerPresenterTpl {
        // The final false is alwaysMuted, so the live presenter does not force muting.
        val presenter = LivePlayerPresenter(this, viewHolder, device, playerModel, false)
        PlayerViewHolderUtils.setRetryViewOnClickListener(viewHolder, presenter, false)
        return presenter
    }

    override fun getLayoutResource(): Int = R.layout.activity_camera_live_player

    /**
     * Click handler that takes a View; it does nothing when no device is loaded.
     */
    fun showDeviceSettings(@Suppress("UNUSED_PARAMETER") v: View) {
        val device = device
        if (device != null) {
            GeneralSettingActivity.start(this, device.serialNumber)
        }
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, device: NVLocalDeviceNode?) {
            // Fails fast and names both arguments, with "N" for a null one, e.g. a null context
            // and serial SN1 give "context: N, node:SN1".
            if (context == null || device == null) {
                val error = String.format(
                        "context: %s, node:%s", context?.javaClass?.simpleName ?: "N",
                        device?.serialNumber ?: "N"
                )
                throw IllegalArgumentException(error)
            }
            // Only the serial number is put in the intent; the device object itself is not passed.
            IntentBuilder.from(context, LivePlayerActivity::class.java)
                    .serialNum(device.serialNumber)
                    .newTask().clearTop()
                    .start(context)
        }
    }
}

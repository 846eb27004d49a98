/*
 * Hosts a three-tab home screen (add device, device list, account) whose pages are bound to a
 * pager adapter in onCreateImpl, and sends page actions through MIRHomeRouterImpl. The activity
 * forwards onActivityResult to an ActivityResultProxy, which passes results to the one handler the
 * router installs in its init block, so the router can finish avatar picking and start an upload.
 * Device list refresh, deletion and tab selection are delegated to the adapter read back from the
 * view pager. A missed doorbell call is scheduled through runOnUiThreadAfterResumed, with one
 * pending subscription kept in disposeMissingCall. The router holds the activity weakly and
 * ignores clicks while the device list is refreshing.
 */
package com.melsatra.mynetvue4.ui.home.miraie

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.widget.Toast

import androidx.core.content.ContextCompat

import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.utils.permission.ENvAppPermission
import com.melsatra.android.utils.permission.NvAppPermissionCallback
import com.melsatra.client.api.DeviceNodeManager
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.iot.shadow.NvIotSmartLight
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential
import com.melsatra.client.ui.device.add.DeviceType
import com.melsatra.client.utils.NetworkUtils
import com.melsatra.client.utils.StringUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.ui.device.player.SimpleCameraControl
import com.melsatra.mynetvue4.ui.device.player.doorbell.handler.MissedCallHandler
import com.melsatra.mynetvue4.ui.device.player.live.LivePlayerActivity
import com.melsatra.mynetvue4.ui.device.player.playback.PlaybackFragmentActivity
import com.melsatra.mynetvue4.ui.device.player.utils.PlayerDialogs
import com.melsatra.mynetvue4.ui.device.preference.SettingsActivity
import com.melsatra.mynetvue4.ui.device.preference.general.GeneralSettingActivity
import com.melsatra.mynetvue4.ui.esp.BulbHomeActivity
import com.melsatra.mynetvue4.ui.esp.SocketHomeActivity
import com.melsatra.mynetvue4.ui.history.HistoryActivity
import com.melsatra.mynetvue4.ui.home.HomeActivityBase
import com.melsatra.mynetvue4.ui.home.HomeActivityDialogUtils
import com.melsatra.mynetvue4.ui.home.miraie.utils.MIRAvatarUtils
import com.melsatra.mynetvue4.ui.utils.NvDiscoveryHelper
import com.melsatra.mynetvue4.utils.ActivityUtils
import com.melsatra.mynetvue4.view.drawer.popupwindow.SetPhotoPopupWindow

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.lang.ref.WeakReference

import javax.inject.Inject

import org.slf4j.LoggerFactory

abstract class MIRHomeActivity : HomeActivityBase() {

    /**
     * Created in onCreateImpl before the router, because the router's init block registers its
     * result handler on it; it stays null until then.
     */
    private var activityResultProxy: ActivityResultProxy? = null
    private var binding: MIRHomeActivityBinding? = null

    @Inject
    lateinit var userCredential: NVUserCredential

    private var pageAdapter: MIRHomePageAdapter? = null
    /**
     * Pending missed-call subscription; each new missed call disposes the previous one, and
     * onDestroy disposes the last.
     */
    private var disposeMissingCall: Disposable? = null

    companion object {
        private const val CLICKABLE_ON_REFRESHING = true
    }

    override fun onUserComponentBuilt(component: UserComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun getStatusBarColor(): Int {
        return ContextCompat.getColor(this, R.color.NV_14_White)
    }

    override fun onCreateImpl(savedInstanceState: Bundle?) {
        // Everything below depends on this binding, because the pager, the tab indicator and the
        // three tab views all come from it.
        binding = ActivityUtils.bindContentView(this, R.layout.activity_home_miraie)!!

        // The proxy keeps only the most recently set handler, and any result that arrives before a
        // handler is set is dropped.
        activityResultProxy = object : ActivityResultProxy {
            private var handler: ActivityResultHandler? = null
            override fun setHandler(handler: ActivityResultHandler) {
                this.handler = handler
            }

            override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                handler?.onActivityResult(requestCode, resultCode, data)
            }
        }

        // The adapter is kept in pageAdapter, but the private adapter getter reads it back from
        // the view pager.
        val adapter = MIRHomePageAdapter(binding!!.tabsIndicator, binding!!.viewPager)
        pageAdapter = adapter
        // The router must be built after the proxy exists, because its constructor registers the
        // avatar result handler on it.
        val router = MIRHomeRouterImpl(this, activityResultProxy!!)
        val pageAccountView = MIRHomePageAccountView(this, router)
        val pageAddDeviceView = MIRHomePageAddDeviceView(this)
        val pageDeviceListView = MIRHomePageDeviceListView(this, adapter, router)
        // Each bind pairs a tab view with a page and its tag, and notifyDataSetChanged runs once
        // after all three are bound.
        adapter.bind(binding!!.tabAddDevice, pageAddDeviceView, MIRHomePageAdapter.MIRHomeTag.ADD_DEVICE)
            .bind(binding!!.tabDevices, pageDeviceListView, MIRHomePageAdapter.MIRHomeTag.DEVICE_LIST)
            .bind(binding!!.tabAccount, pageAccountView, MIRHomePageAdapter.MIRHomeTag.USER_PROFILE)
            .notifyDataSetChanged()
        binding!!.tabsIndicator.setViewPager(binding!!.viewPager, adapter)

        // The device list is the first page shown.
        adapter.setSelectedPage(MIRHomePageAdapter.MIRHomeTag.DEVICE_LIST)
    }

    override fun onStart() {
        super.onStart()
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // The first refresh runs with animation once the window is attached; refreshDeviceList()
        // from the base class runs without animation.
        refreshDeviceList(withAnimation = true)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // super runs first, then the proxy passes the result on to the router's handler.
        activityResultProxy?.onActivityResult(requestCode, resultCode, data)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The null-tolerant calls let teardown run even if binding was never assigned.
        binding?.tabsIndicator?.release(binding?.viewPager)
        RxJavaUtils.unsubscribe(disposeMissingCall)
    }

    /**
     * Yields null when the binding, the pager or its adapter is missing, because the cast is to a
     * nullable type.
     */
    private val adapter: MIRHomePageAdapter?
        get() = binding?.viewPager?.adapter as MIRHomePageAdapter?

    override fun updateCouponExpirationTip(hasExpiringCoupon: Boolean) {
        // do nothing
    }

    /**
     * Ids the node manager does not know are logged and ignored. Otherwise any earlier pending
     * dialog subscription is disposed, so only the latest missed call stays scheduled.
     */
    override fun onShowMissRingCallDialog(deviceId: Long) {
        val device = nodeManager.getNodeById(deviceId)
        if (device == null) {
            LOG.warn("ignore missing call: did={}", deviceId)
            return
        }
        RxJavaUtils.unsubscribe(disposeMissingCall)
        disposeMissingCall = RxJavaUtils.runOnUiThreadAfterResumed(this, object : Consumer<Boolean?> {
            override fun accept(resumed: Boolean?) {
                if (!resumed!!) {
                    PlayerDialogs.showMissingCallDialog(this@MIRHomeActivity, device, object : MissedCallHandler {
                        override fun onDoorBellCallMissedConfirmed(activity: BaseActivity, device: NVLocalDeviceNode) {
                            HistoryActivity.start(activity, device, 2)
                        }

                        override fun onDoorBellCallMissedCancel(activity: BaseActivity, device: NVLocalDeviceNode) {
                        }
                    })
                }
            }
        })
    }

    override fun getNodeManager(): DeviceNodeManager {
        // Looked up through NvManagers.checkIfUpdate on every call rather than cached in a field.
        return NvManagers.checkIfUpdate(this).node()
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * The base result is returned unchanged, but whenever the adapter exists the device list tab
     * is selected as a side effect, whatever that result is.
     */
    override fun needRefreshDeviceList(): Boolean {
        val value = super.needRefreshDeviceList()
        if (pageAdapter != null) {
            pageAdapter!!.setSelectedPage(MIRHomePageAdapter.MIRHomeTag.DEVICE_LIST)
        }
        return value
    }

    override fun refreshDeviceList() {
        refreshDeviceList(withAnimation = false)
    }

    private fun refreshDeviceList(withAnimation: Boolean) {
        adapter?.refreshDeviceList(this, withAnimation)
    }

    override fun deleteDevice(device: NVLocalDeviceNode) {
        adapter?.deleteDevice(this, device)
    }

    /**
     * Returns null, so this screen supplies no discovery observer.
     */
    override fun getDiscoveryDataObserver(): NvDiscoveryHelper.DiscoveryDataObserver? {
        return null
    }

    /**
     * Carries out the actions that the account and device list pages ask for. The activity is held
     * only weakly, and each action re-reads it and stops when it is gone.
     */
    class MIRHomeRouterImpl(activity: MIRHomeActivity, proxy: ActivityResultProxy) : MIRHomeRouter {
        private val reference: WeakReference<MIRHomeActivity> = WeakReference(activity)
        /**
         * Once the user accepts the cellular dialog, later plays through this router skip the
         * prompt.
         */
        private var promptWhenLivePlayOnMobileNetwork = true
        /**
         * Created lazily by the first changeAvatar that gets a credential, then reused.
         */
        private var avatarPickerWindow: SetPhotoPopupWindow? = null
        private var taskPickAvatar: Disposable? = null
        private var taskUploadAvatar: Disposable? = null

        companion object {
            private val LOG = LoggerFactory.getLogger(MIRHomeRouterImpl::class.java.simpleName)
        }

        /**
         * Results are handled only after the picker window exists. A null or empty file path means
         * nothing was picked. Otherwise any running upload is disposed before a new one starts,
         * and on completion the adapter is told the avatar changed.
         */
        init {
            proxy.setHandler(object : ActivityResultHandler {
                override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
                    if (avatarPickerWindow != null) {
                        val file = avatarPickerWindow!!.onActivityResult(requestCode, resultCode, data)
                        if (StringUtils.isNullOrEmpty(file)) {
                            return
                        }
                        RxJavaUtils.unsubscribe(taskUploadAvatar)
                        taskUploadAvatar = MIRAvatarUtils.uploadAvatar(activity, file, Runnable { activity.adapter?.notifyAvatarUpdated() })
                    }
                }
            })
        }

        override fun onBackDoorRequest(v: View) {
            val activity = reference.get()
            if (activity == null) {
                LOG.warn("invalid activity")
                return
            }
            activity.backDoorEntryListener.onClick(v)
        }

        override fun changeAvatar() {
            val activity: BaseActivity? = reference.get()
            if (activity == null) {
                LOG.warn("invalid activity")
                return
            }
            RxJavaUtils.unsubscribe(taskPickAvatar)
            // The credential is loaded first because the popup is built with the user's id. A null
            // credential does nothing, and a window that is already showing is not shown again.
            // Errors are logged with their stack trace.
            taskPickAvatar = MIRAvatarUtils.loadCredential(activity, Consumer<NVUserCredential> { credential ->
                if (credential != null) {
                    if (avatarPickerWindow == null) {
                        avatarPickerWindow = SetPhotoPopupWindow(activity, activity, credential.userID)
                    }
                    val window = avatarPickerWindow!!
                    if (!window.isShowing) {
                        window.showAtLocation(activity.window.decorView, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
                    }
                }
            }, Consumer { LOG.error(Throwables.getStackTraceAsString(it)) })
        }

        override fun playLiveVideo(device: NVLocalDeviceNode) {
            // Playing is refused while the list refreshes or when the activity or adapter is gone;
            // see shouldInterceptClickEventOnRefreshing.
            if (shouldInterceptClickEventOnRefreshing("live")) {
                return
            }
            val activity = reference.get()
            activity?.let { playCamera(it, device, true) }
        }

        override fun playback(context: Context, device: NVLocalDeviceNode) {
            if (shouldInterceptClickEventOnRefreshing("playback")) {
                return
            }
            val activity = reference.get()
            activity?.let { playCamera(it, device, false) }
        }

        override fun showMessages(context: Context, device: NVLocalDeviceNode) {
            if (shouldInterceptClickEventOnRefreshing("messages")) {
                return
            }
            HistoryActivity.start(reference.get(), device)
        }

        override fun showSettings(context: Context, device: NVLocalDeviceNode) {
            if (shouldInterceptClickEventOnRefreshing("settings")) {
                return
            }
            // Devices the user owns open the full settings screen, and any other device opens the
            // general settings screen.
            if (device.isOwned) {
                SettingsActivity.start(context, device.serialNumber)
            } else {
                GeneralSettingActivity.start(context, device.serialNumber)
            }
        }

        override fun switchPlug(context: Context, device: NVLocalDeviceNode, switchOn: Boolean) {
            val activity = reference.get()
            // The offline check runs before the type check, so an offline device of any type gets
            // the toast, while an online device that is not a socket is ignored silently.
            if (!device.isOnline) {
                Toast.makeText(activity, R.string.SocketHome_Text_Offline, Toast.LENGTH_SHORT).show()
                return
            }
            if (DeviceType.SOCKET != DeviceType.getDeviceType(activity, device)) {
                return
            }
            SimpleCameraControl.switchControl(activity, device, switchOn)
        }

        override fun switchLight(context: Context, device: NVLocalDeviceNode) {
            var light = device.smartLight
            // Toggles the reported state. With light.isOn true, switchOn is false. With no light
            // state yet, the light is switched on.
            val switchOn = if (light != null) !light.isOn else true
            val activity = reference.get()
            if (!device.isOnline) {
                Toast.makeText(activity, R.string.Home_Dialog_Offline_Title, Toast.LENGTH_SHORT).show()
                return
            }
            if (DeviceType.BULB != DeviceType.getDeviceType(activity, device)) {
                return
            }
            // A fresh light object carries the new state when the device has none.
            if (light == null) {
                light = NvIotSmartLight()
            }
            light.isOn = switchOn
            SimpleCameraControl.controlSmartLight(activity, device, light)
        }

        override fun logout() {
            HomeActivityDialogUtils.logout(reference.get())
        }

        /**
         * Playback on a device that supports it starts at once, without the failure dialog, the
         * permission check or the network check. Otherwise a shown failure dialog ends the call,
         * sockets and bulbs open their own home screens, and other types go through
         * checkPlayDevice.
         */
        private fun playCamera(context: BaseActivity, device: NVLocalDeviceNode, isLive: Boolean) {
            if (!isLive && device.supportPlayback()) {
                PlaybackFragmentActivity.start(context, device)
                return
            }
            if (PlayerDialogs.showPlayFailureDialog(context, device)) {
                return
            }
            val t = DeviceType.getDeviceType(context, device)
            if (t == DeviceType.SOCKET) {
                SocketHomeActivity.start(context, device.serialNumber)
            } else if (t == DeviceType.BULB) {
                BulbHomeActivity.start(context, device.serialNumber)
            } else {
                checkPlayDevice(context, device, isLive)
            }
        }

        private fun checkPlayDevice(context: BaseActivity, node: NVLocalDeviceNode, isLive: Boolean) {
            // Playing needs the RECORD permission; a refusal is only logged and nothing starts.
            context.checkPermissionGranted(ENvAppPermission.RECORD, object : NvAppPermissionCallback {
                override fun onAppPermissionGrantedResult(permission: ENvAppPermission, granted: Boolean) {
                    if (granted) {
                        // The cellular warning appears only while the prompt flag is still set and
                        // the OS reports a mobile connection.
                        if (promptWhenLivePlayOnMobileNetwork
                                && NetworkUtils.isAndroidOSNetworkConnectedWithMobile(context)) {
                            showMobileNetworkDialog(context, node, isLive)
                        } else {
                            doPlayDevice(context, node, isLive)
                        }
                    } else {
                        LOG.info("permission:{} is not granted !! ", permission.getName())
                    }
                }
            })
        }

        /**
         * The negative button has no handler and only dismisses. The positive button clears the
         * prompt flag and then plays.
         */
        private fun showMobileNetworkDialog(context: BaseActivity, node: NVLocalDeviceNode, isLive: Boolean) {
            NVDialogFragment.create(context,
                    R.string.LivePlay_Dialog_Cellular_Title,
                    R.string.LivePlay_Dialog_Cellular_Content)
                    .addButton(null, R.string.LivePlay_Dialog_Cellular_Negative)
                    .addButton(null, R.string.LivePlay_Dialog_Cellular_Positive, { _, _, _ ->
                        promptWhenLivePlayOnMobileNetwork = false
                        doPlayDevice(context, node, isLive)
                    })
                    .show(context, "show-mobile-network")
        }

        private fun doPlayDevice(context: Context, node: NVLocalDeviceNode, isLive: Boolean) {
            if (isLive) {
                LivePlayerActivity.start(context, node)
            } else {
                PlaybackFragmentActivity.start(context, node)
            }
        }

        /**
         * Returns false only when the activity and its adapter both exist and the device list is
         * not refreshing. A lost activity or a missing adapter also returns true, so the click is
         * dropped.
         */
        private fun shouldInterceptClickEventOnRefreshing(tag: String): Boolean {
            val activity = reference.get()
            if (activity != null) {
                val pageAdapter = activity.adapter
                if (pageAdapter != null) {
                    if (pageAdapter.deviceListView.isRefreshing) {
                        LOG.warn("tag:{}", tag)
                        return true
                    }
                    return false
                }
            }
            return true
        }


    }

    /**
     * Receives activity results that the activity forwards.
     */
    interface ActivityResultHandler {
        fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?)
    }

    /**
     * A handler that also accepts one delegate; the activity calls it and it passes each call on
     * to the delegate set last.
     */
    interface ActivityResultProxy : ActivityResultHandler {
        fun setHandler(handler: ActivityResultHandler)
    }

}

/*
 * Hosts the cloud-recording playback page. It embeds a CloudStoragePlayerFragment that shares this
 * page's model and plugin view. Beside the player it shows either a plan-introduction web page or
 * a full-recording help page, depending on a preference. checkStatus runs from onCreateView and,
 * through PageFragment, from every onResume. For an owned device it fetches the full-record
 * service state on an IO thread, stores it in model.usedService and calls itself again so
 * guideToBuy is set from the result. Loading the plan page sets triedToBuy, which makes the next
 * check refetch while the buy guide is showing.
 */
package com.melsatra.mynetvue4.ui.device.player.playback

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.melsatra.android.utils.LottieUtils
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.activity.NvActivityTpl
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup
import com.melsatra.client.packet.rest.local.request.CheckIfUsedServiceReq
import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.ui.device.add.config.flow.FlowType
import com.melsatra.client.ui.device.add.router.DocsPath
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.FragmentCameraCloudStoragePlaybackBinding
import com.melsatra.mynetvue4.ui.web.CommonWebViewModel
import com.melsatra.mynetvue4.ui.web.PlanType
import com.melsatra.mynetvue4.ui.web.WebViewUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.util.concurrent.Callable

import kotlin.math.abs

class CloudStoragePlaybackFragment : PageFragment() {

    /**
     * One model instance is bound to this page's layout and is also handed to the child player in
     * onViewCreated, so both read and write the same observable state.
     */
    private val model = CloudStoragePlaybackModel()

    /**
     * Handle of the in-flight service check; while it is not disposed, a non-forced checkStatus
     * returns without starting another request.
     */
    private var taskCheckUsedService: Disposable? = null
    /**
     * Time at which the most recent fetch was started, recorded just before each request.
     */
    private var lastMillsFetchData: Long = 0

    override fun pluginHolder(): ViewGroup {
        // The base binding is cast to this page's generated binding type, which only holds when
        // getLayoutResourceId supplies the matching layout.
        val binding = binding as FragmentCameraCloudStoragePlaybackBinding
        return binding.pluginHolder
    }

    override fun pluginModel(): PlaybackPluginModel {
        return model.plugin
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val v = super.onCreateView(inflater, container, savedInstanceState)
        // Runs the first status check as soon as the view exists; the model values it sets reach
        // the UI once onViewCreated binds the model.
        device?.let { checkStatus(it) }
        return v
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val context = view.context
        val binding = binding as FragmentCameraCloudStoragePlaybackBinding
        // The player gets this page's model, the plugin view built in PageFragment.onCreateView
        // and the plugin holder, so page and player render the same loading, media-info and plugin
        // state.
        val fragment = CloudStoragePlayerFragment(model, plugin(), binding.pluginHolder)
        PresenterPluginHandler.bind(fragment, plugin())
        loadRootFragment(R.id.fragment_camera_player, fragment)
        binding.model = model
        model.webViewForPlan.set(PreferencesUtils.isServicePlanEnabled(context))
        if (PreferencesUtils.isServicePlanEnabled(context)) {
            val device = this.device
            if (device != null) {
                val url = WebViewUtils.getPlanIntroUrl(context, device, PlanType.CONTINUOUS_RECORDING)
                val vm = CommonWebViewModel("7x24HPlayback", getString(R.string.CloudServiceSetting_Text_Title), url)
                binding.webView.setModel(vm)
                // A finished load of the plan page counts as an attempt to buy; if the buy guide
                // is also showing, the next checkStatus refetches the service state.
                binding.webView.load {
                    model.triedToBuy.set(true)
                }
            }
        } else {
            // Without the plan preference, the second web view shows the full-recording help docs
            // for this device's serial number.
            val config = FlowConfig(FlowType.HELP_DOCS).withSerialNumber(serialNumber)
                    .withServiceGroup(ECloudServiceGroup.FULL_RECORDING)
            binding.webView2.setFlowConfig(config, null)
            binding.webView2.loadUrl(DocsPath.FULL_RECORD.url)
        }
        if (PreferencesUtils.isLoadingVisibleWhenPlayback(context)) {
            LottieUtils.setLoadingColorCommon(binding.lottie)
        }
        // The base handling runs only after the child player and web views are set up.
        super.onViewCreated(view, savedInstanceState)
    }

    override fun checkAutoStart(startTimeMills: Long) {
        // A start time of zero or less is logged and ignored.
        if (startTimeMills <= 0) {
            LOG.warn("invalid time: {}", startTimeMills)
            return
        }
        // The player is looked up among the child fragments; when none is attached, the request is
        // logged and dropped.
        val player = findChildFragment(CloudStoragePlayerFragment::class.java)
        if (player == null) {
            LOG.error("player null: {}", startTimeMills)
            return
        }
        LOG.debug("startTimeMills: {}", startTimeMills)
        player.checkAutoStart(startTimeMills)
    }

    override fun onScreenOrientationChanged(config: Configuration, isLandscape: Boolean, simulated: Boolean) {
        super.onScreenOrientationChanged(config, isLandscape, simulated)
        // Landscape is treated as full screen for both the page model and the plugin model.
        model.isFullScreen.set(isLandscape)
        model.plugin.isFullScreen.set(isLandscape)
    }

    override fun isActive(): Boolean {
        // Activity lives in the model so the layout can observe it;
        // PageFragment.onVisibilityChanged drives it through setActive.
        return model.active.get()
    }

    override fun setActive(active: Boolean) {
        super.setActive(active)
        model.active.set(active)
    }

    override fun onVisibilityChanged(visible: Boolean) {
        super.onVisibilityChanged(visible)
        // Forwards visibility to the child player, which pauses playback when hidden.
        notifyVisibilityChanged(CloudStoragePlayerFragment::class.java, visible)
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.fragment_camera_cloud_storage_playback
    }

    override fun checkStatus(device: NVLocalDeviceNode) {
        // For a device the account does not own, both purchase flags are cleared and no service
        // request is made.
        if (!device.isOwned) {
            model.guideToBuy.set(false)
            model.triedToBuy.set(false)
            return
        }

        val serviceInfoPrepared = model.usedService != null
        // With the loading preference on, a cover and spinner stay up until the first service
        // response is stored.
        if (PreferencesUtils.isLoadingVisibleWhenPlayback(context)) {
            model.showCover.set(!serviceInfoPrepared)
            model.setLoading(!serviceInfoPrepared)
        }
        // tried is true only when the buy guide was showing and the plan page had loaded. Both
        // flags are reset here, so each purchase attempt forces exactly one refetch.
        val tried = model.guideToBuy.get() && model.triedToBuy.get()
        LOG.debug("guideToBuy:{}, triedToBuy:{}, serviceInfoPrepared:{}", model.guideToBuy.get(), model.triedToBuy.get(), serviceInfoPrepared)
        model.guideToBuy.set(false)
        model.triedToBuy.set(false)

        // refetch the service info when it is missing or the user may have just bought a plan
        if (tried || !serviceInfoPrepared) {
            val currentTimeMills = System.currentTimeMillis()
            // A forced refetch skips these guards; otherwise a request still in flight makes this
            // call return early.
            if (!tried) {
                if (taskCheckUsedService != null && !taskCheckUsedService!!.isDisposed) {
                    LOG.warn("task still running")
                    return
                }
                if (model.usedService != null && abs(currentTimeMills - this.lastMillsFetchData) <= 1 * 60 * 1000) {
                    LOG.warn("request too often")
                    return
                }
            }
            this.lastMillsFetchData = currentTimeMills
            // Any previous subscription is disposed before the handle is replaced, so only the
            // newest response can update the model.
            RxJavaUtils.unsubscribe(taskCheckUsedService)
            // On success the response is stored and checkStatus runs again. With service info now
            // present and tried cleared, the second call takes the else branch and sets
            // guideToBuy.
            taskCheckUsedService = RxJavaUtils.subscribeOnIO(Callable {
                val client = NvManagers.checkIfUpdate(context)
                return@Callable client.account().checkIfUsedService(CheckIfUsedServiceReq(CheckIfUsedServiceReq.UsedServiceType.FULL_RECORD))
            }, Consumer { resp ->
                model.usedService = resp
                checkStatus(device)
            }, Consumer { tr ->
                LOG.error(Throwables.getStackTraceAsString(tr))
                // Failures are logged, then handed to the shared exception handler once the
                // activity is resumed.
                RxJavaUtils.runOnUiThreadAfterResumed(activity as NvActivityTpl?, Consumer { ExceptionUtils.handle(activity, tr) })
            })
        } else {
            // guideToBuy is set unless result is exactly true, so a false or null result shows the
            // buy guide.
            model.guideToBuy.set(model.usedService?.result != true)
        }
    }

}

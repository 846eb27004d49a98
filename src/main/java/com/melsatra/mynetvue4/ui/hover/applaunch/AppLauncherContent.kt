/*
 * Shows a floating debug panel inside a hover menu by inflating a data-bound layout and binding a
 * Presenter to it. Most Presenter actions take the Context from the view passed in. They start an
 * activity, simulate a notification, change a preference or launch background work, then ask the
 * content to collapse the menu. The content holds the HoverViewController weakly, and the
 * Presenter holds the content weakly, so a cleared reference turns collapsing into a no-op. Two
 * Presenter fields keep Rx subscriptions, and each is disposed before its task starts again, so
 * only one of each runs at a time.
 */
package com.melsatra.mynetvue4.ui.hover.applaunch

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.preference.PreferenceManager
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import com.arthenica.mobileffmpeg.Config
import com.arthenica.mobileffmpeg.Level
import com.melsatra.android.router.Router
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.utils.RxUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.media.mux.NVMediaConverter
import com.melsatra.client.packet.common.ENvReturnResult
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.ui.device.add.router.DocsPath
import com.melsatra.client.ui.device.add.router.RoutingAction
import com.melsatra.client.utils.ApiExceptionDescription
import com.melsatra.client.utils.FastJSONUtils
import com.melsatra.client.utils.FileUtils
import com.melsatra.client.utils.MathUtils
import com.melsatra.client.utils.NvTimeZoneUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.NVApplication
import com.melsatra.mynetvue4.common.log.LogFileType
import com.melsatra.mynetvue4.common.log.UploadLogTask
import com.melsatra.mynetvue4.notification.NvNotificationChannel
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.router.RouterUtils
import com.melsatra.mynetvue4.service.push.NvCloudMessageManager
import com.melsatra.mynetvue4.service.sync.task.NvSyncUploadLog
import com.melsatra.mynetvue4.ui.device.player.multi.CameraPlayerDragger
import com.melsatra.mynetvue4.ui.device.player.multi.MultiCamerasPlayerActivity
import com.melsatra.mynetvue4.ui.device.preference.info.EspDeviceUpgradeDemoActivity
import com.melsatra.mynetvue4.ui.device.preference.wifi.DeviceOfflineWiFiConfigActivity
import com.melsatra.mynetvue4.ui.device.service.CloudServiceUtils
import com.melsatra.mynetvue4.ui.home.HomeActivity
import com.melsatra.mynetvue4.ui.home.HomeActivityBase
import com.melsatra.mynetvue4.ui.localmedia.LocalMediaPlayerActivity
import com.melsatra.mynetvue4.ui.tests.CouponPopupWindowTestActivity
import com.melsatra.mynetvue4.ui.tests.CreateGeneralNotificationActivity
import com.melsatra.mynetvue4.ui.tests.QuickAddDeviceActivity
import com.melsatra.mynetvue4.ui.tests.QuickLoginActivity
import com.melsatra.mynetvue4.ui.tests.TestActivity
import com.melsatra.mynetvue4.ui.tests.TestDialogActivity
import com.melsatra.mynetvue4.ui.web.CommonWebViewActivity
import com.melsatra.mynetvue4.utils.MediaMaterial
import com.melsatra.mynetvue4.utils.OEMUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import io.mattcarroll.hover.Content
import io.mattcarroll.hover.HoverViewController
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import java.io.FilenameFilter
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Locale
import java.util.TimeZone
import java.util.concurrent.TimeUnit
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * A LinearLayout that is itself the hover Content: getView returns this view, it is never
 * fullscreen, and the shown and hidden callbacks do nothing.
 */
class AppLauncherContent(context: Context, hoverCtrler: HoverViewController) : LinearLayout(context), Content {
    private val mHoverCtrlRef: WeakReference<HoverViewController>
    private val binding: AppLauncherContentBinding

    init {
        // Inflating with attachToParent set to true places the layout's root inside this
        // LinearLayout, so the panel needs no further view setup.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.hover_view_applauncher, this, true)
        mHoverCtrlRef = WeakReference(hoverCtrler)
        // The presenter keeps only a weak reference back to this view and reaches the hover
        // controller through doCollapse.
        binding.setPresenter(Presenter(this))
    }

    override fun getView(): View {
        return this
    }

    /**
     * Uses ACTION_OPEN_DOCUMENT from KitKat on and ACTION_GET_CONTENT below it. The intent asks
     * for openable items of MIME_TEXT, allows multiple selection from API 18, and sets both read
     * and write URI grant flags.
     */
    private val galleryIntent: Intent
        get() {
            val intent: Intent
            intent = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
                Intent(Intent.ACTION_OPEN_DOCUMENT)
            } else {
                Intent(Intent.ACTION_GET_CONTENT)
            }
            intent.setType(MIME_TEXT)
            intent.addCategory(Intent.CATEGORY_OPENABLE)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR2) {
                intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true)
            }
            intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            return intent
        }

    /**
     * Collapses the menu only while the controller is still reachable through the weak reference;
     * once it has been cleared, the call does nothing.
     */
    private fun doCollapse() {
        if (mHoverCtrlRef != null) {
            val ctrler = mHoverCtrlRef.get()
            ctrler?.collapse()
        }
    }

    override fun onShown() {}
    override fun onHidden() {}
    override fun isFullscreen(): Boolean {
        return false
    }

    class Presenter(content: AppLauncherContent) {
        /**
         * Subscription of the current NVT3-to-MP4 conversion; it is disposed and replaced each
         * time convertNVT3Files starts a new one.
         */
        private var disposableConvert: Disposable? = null
        private val reference: WeakReference<AppLauncherContent>
        /**
         * Interval subscription that toasts one error-code message per tick; it disposes itself
         * once the index passes the last code.
         */
        private var taskCheckErrorCode: Disposable? = null
        fun showWebView(view: View) {
            val context = view.context
            CommonWebViewActivity.start(context, "", "", true, true)
            collapse()
        }

        fun addDeviceQuickly(view: View) {
            val context = view.context
            IntentBuilder(context, QuickAddDeviceActivity::class.java)
                    .newTask(true)
                    .start(context)
            collapse()
        }

        fun showCloudServiceUpgradePrompt(view: View) {
            val context = view.context
            // one hour from now
            val promptTime = System.currentTimeMillis() + 3600000L
            // The stored time lies one hour ahead, so the prompt check started on the next line
            // receives a time in the future.
            PreferencesUtils.setCloudServiceUpgradePromptTime(context, promptTime, true)
            HomeActivityBase.startToCheckCloudServiceUpgradePrompt(context, true)
            collapse()
        }

        fun testLocalMediaPlayer(view: View) {
            val context = view.context
            val path = RxUtils.getRawResourceUriPath(context, "AddShareUser_Video_HowToFindAccount")
            LOG.debug("view_video: {}", path)
            LocalMediaPlayerActivity.start(context, path, true)
            collapse()
        }

        fun simulateGeneralNotification(view: View) {
            val context = view.context
            IntentBuilder(context, CreateGeneralNotificationActivity::class.java)
                    .newTask(true)
                    .start(context)
            collapse()
        }

        fun simulateCouponPopupWindow(view: View) {
            val context = view.context
            IntentBuilder(context, CouponPopupWindowTestActivity::class.java)
                    .newTask(true)
                    .start(context)
            collapse()
        }

        fun simulateMotionEventNotification(view: View, updateNotification: Boolean): Boolean {
            val context = view.context
            NvCloudMessageManager.simulateMotionEventNotification(context, updateNotification)
            collapse()
            // Returning true reports to the Boolean-returning listener that the event was handled.
            return true
        }

        fun simulateMissedCallNotification(view: View) {
            val context = view.context
            NvCloudMessageManager.simulateMissedCallNotification(context)
            collapse()
        }

        fun simulateChatNotification(view: View) {
            val context = view.context
            NvCloudMessageManager.simulateChatNotification(context)
            collapse()
        }

        fun checkErrorCode(view: View) {
            // Disposing the previous sequence first means a repeated tap restarts from the first
            // code instead of running two toast streams side by side.
            RxJavaUtils.unsubscribe(taskCheckErrorCode)
            taskCheckErrorCode = RxJavaUtils.interval(1500, TimeUnit.MILLISECONDS, Consumer { t: Long ->
                val position = t.toInt()
                if (position >= ENvReturnResult.values().size) {
                    RxJavaUtils.unsubscribe(taskCheckErrorCode)
                    return@Consumer
                }
                // Every message is built with status 400, so only the ENvReturnResult part changes
                // from one toast to the next.
                Toast.makeText(view.context, ApiExceptionDescription.getMessage(view.context, 400,
                        ENvReturnResult.values()[position]),
                        Toast.LENGTH_SHORT).show()
            }, RxJavaUtils.emptyErrorHandler())
            collapse()
        }

        fun factoryReset(view: View) {
            val context = view.context
            // Clears only the default SharedPreferences file, then drops the user component and
            // returns to login with the task cleared. apply() empties the in-memory values at once
            // but writes them to disk asynchronously.
            val sps = PreferenceManager.getDefaultSharedPreferences(context)
            val editor = sps.edit()
            editor.clear()
            editor.apply()
            NVApplication.get(context).clearUserComponent()
            OEMUtils.jumpToLoginAndClearTask(context)
            collapse()
        }

        fun setFullRecord2YearsPackageEnabled(view: View, enabled: Boolean): Boolean {
            val context = view.context
            // Stores the flag and toasts its new state; like the other Boolean handlers it returns
            // true to consume the event.
            PreferencesUtils.setFullRecord2YearsSupported(context, enabled)
            val text = String.format("7x24H 2年套餐: 已%s",
                    if (enabled) "开放" else "屏蔽")
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
            collapse()
            return true
        }

        fun setHumanDetectionSimulatingEnabled(view: View, enabled: Boolean): Boolean {
            val context = view.context
            // Same pattern as the package switch above: the preference is written first, and only
            // then is the state toasted and the menu collapsed.
            PreferencesUtils.setHumanDetectionSimulatingEnabled(context, enabled)
            val text = String.format("模拟人形侦测功能: 已%s",
                    if (enabled) "开放" else "屏蔽")
            Toast.makeText(context, text, Toast.LENGTH_SHORT).show()
            collapse()
            return true
        }

        fun generateQRCode(view: View?) {
        }

        fun testMultiCameraPlayer(v: View) {
            val context = v.context
            IntentBuilder(context, MultiCamerasPlayerActivity::class.java).newTask().start(context)
            collapse()
        }

        fun testFloatingCameraPlayer(v: View) {
            val context = v.context
            // The first child of the clicked view's parent is handed to the dragger as its layout,
            // so the clicked view must sit directly in a ViewGroup or the cast throws.
            val contentLayout = (v.parent as ViewGroup).getChildAt(0)
            CameraPlayerDragger.test(context, contentLayout)
            collapse()
        }

        fun upgradeEspDeviceFirmware(v: View) {
            val context = v.context
            IntentBuilder(context, EspDeviceUpgradeDemoActivity::class.java).newTask().start(context)
            collapse()
        }

        fun startApp(view: View) {
            val context = view.context
            IntentBuilder(context, HomeActivity::class.java)
                    .newTask().clearTop().start(context)
            collapse()
        }

        fun quickLogin(view: View) {
            val context = view.context
            IntentBuilder(context, QuickLoginActivity::class.java)
                    .newTask().clearTop().start(context)
            collapse()
        }

        fun showTestActivity(view: View) {
            val context = view.context
            IntentBuilder(context, TestActivity::class.java)
                    .newTask().clearTop().start(context)
            collapse()
        }

        fun showTestDialogActivity(view: View) {
            val context = view.context
            IntentBuilder(context, TestDialogActivity::class.java)
                    .newTask().clearTop().start(context)
            collapse()
        }

        fun showAppDetail(view: View) {
            RouterUtils.showAppDetail(view.context, true)
            collapse()
        }

        fun viewLogWithinOneHour(view: View) {
            val context = view.context
            // Uses the most recent DAILY log file. If none exists, it toasts and returns before
            // collapse, so the panel stays open.
            val logFile = LogFileType.DAILY.getRecentlyFile(context)
            if (TextUtils.isEmpty(logFile)) {
                Toast.makeText(context, "No logs found!", Toast.LENGTH_SHORT).show()
                return
            }
            IntentBuilder.viewer()
                    .category(Intent.CATEGORY_DEFAULT)
                    .dataAndType(logFile, "text/plain")
                    .newTask()
                    .start(context)
            collapse()
        }

        fun openFileBrowser(view: View) {
            val context = view.context
            val logPath = NVAppConfig.getLogCache(context)
            // Opens a content picker aimed at the log cache directory, accepting any MIME type.
            IntentBuilder.from(Intent.ACTION_GET_CONTENT)
                    .category(Intent.CATEGORY_DEFAULT)
                    .category(Intent.CATEGORY_OPENABLE)
                    .dataAndType(logPath, "*/*")
                    .newTask()
                    .start(context)
            collapse()
        }

        @SuppressLint("DefaultLocale")
        fun simulateUploadLogs(view: View) {
            val context = view.context
            // Resetting the stored last-upload time to 0 means any check built on that timestamp
            // sees no recent upload. Every LogFileType is then passed to the uploader.
            PreferencesUtils.setLastLogUploadTs(context, 0L)
            NvSyncUploadLog.uploadLogs(context, true, object : UploadLogTask.Callback {
                override fun uploadSuccess() {
                    Toast.makeText(context, "upload success", Toast.LENGTH_SHORT).show()
                }

                override fun uploadError(e: Throwable) {
                    // The failure toast shows the whole stack trace string rather than just the
                    // message.
                    Toast.makeText(context, "upload failed: " + Throwables.getStackTraceAsString(e), Toast.LENGTH_SHORT).show()
                }
            }, *LogFileType.values())
            collapse()
        }

        @SuppressLint("DefaultLocale")
        fun simulateOfflineDeviceWiFiConfig(view: View) {
            val context = view.context
            var device: NVLocalDeviceNode? = null
            val devices = NvManagers.SERVICE.node().nodes
            // Prefers the first non-null online node. If none is online, it picks the node at a
            // random index drawn between 0 and size minus 1. An empty or null list leaves device
            // null, and the toast reports that no device matched.
            if (null != devices && !devices.isEmpty()) {
                for (node in devices) {
                    if (null != node && node.isOnline) {
                        device = node
                        break
                    }
                }
                if (null == device) device = devices[MathUtils.random(0, devices.size - 1)]
            }
            val text = if (null == device) "No device matched" else String.format("device:%s, wifi:%s, online:%s",
                    device.serialNumber, device.wifiSSID, device.isOnline)
            Toast.makeText(context, text, Toast.LENGTH_LONG).show()
            if (null != device) {
                // The configuration screen is only started when a device was found, and "-" is
                // passed as its second argument.
                DeviceOfflineWiFiConfigActivity.start(context, device.serialNumber, "-")
            }
            collapse()
        }

        fun showLottieTest(view: View?) {
            Router.with("/test/lottie").navigation()
            collapse()
        }

        fun showSdcardInstructions(view: View) {
            RoutingAction.INSTRUCTIONS.perform(view.context, null, "sdcard")
            collapse()
        }

        fun showCloudServiceIntro(view: View, path: DocsPath): Boolean {
            val devices = NvManagers.SERVICE.node().nodes
            // Takes the serial number of the first known node, or the fixed fallback serial when
            // the node list is empty.
            val serialNumber = if (devices.isEmpty()) "6816483411909667" else devices[0].serialNumber
            CloudServiceUtils.showCloudServiceDocs(view.context, serialNumber, null, path.toService(), path.path)
            collapse()
            return true
        }

        fun convertNVT3Files(view: View) {
            // Collapses before any check, so the menu closes even when the method returns early
            // because there is nothing to convert.
            collapse()
            val context = view.context
            val nvt3Root = "/sdcard/xiaomu_record"
            val mp4RootPath = "$nvt3Root/output"
            val mp4Path = "$mp4RootPath/output.mp4"
            // The output folder sits inside the input root, and its path ends in a fixed file
            // name, so each run writes to the same output.mp4.
            FileUtils.checkAndMkdirs(mp4RootPath)
            if (FileUtils.isEmptyFolder(nvt3Root)) {
                Toast.makeText(context, "No nvt3 files under $nvt3Root", Toast.LENGTH_LONG).show()
                return
            }
            val folder = File(nvt3Root)
            val fullPrefixes = ArrayList<String>()
            // keep combined audio/video files and skip the separate parts that belong to them
            val files = folder.list(FilenameFilter { dir: File?, name: String ->
                val key = name.lowercase(Locale.getDefault())
                // A combined file ending in "_av.nvt3" is accepted and its full name recorded. Any
                // later name containing "_av." that starts with a recorded name is rejected. For
                // example, "a_av.nvt3" is kept, but "a_av.nvt3.part" listed after it is dropped.
                // Only names listed after the combined file are caught, because File.list gives no
                // order.
                if (key.endsWith("_av.nvt3")) {
                    fullPrefixes.add(name)
                    return@FilenameFilter true
                }
                if (key.contains("_av.")) {
                    for (prefix in fullPrefixes) {
                        if (name.startsWith(prefix)) return@FilenameFilter false
                    }
                }
                // Apart from combined files, only the "_da", "_dv" and "_ca" NVT3 suffixes pass.
                // The suffix tests use the lowercased name, while the prefix test uses the name as
                // listed.
                key.endsWith("_da.nvt3")
                        || key.endsWith("_dv.nvt3")
                        || key.endsWith("_ca.nvt3")
            })
            // Rewrites each bare file name in place into a path under the input root, because the
            // converter is given full paths.
            files.forEachIndexed { index, file -> files[index] = "${nvt3Root}/${file}" }
            RxJavaUtils.unsubscribe(disposableConvert)
            disposableConvert = Observable.fromCallable<Boolean> {
                LOG.info("cloud-storage: downloaded: {}", FastJSONUtils.toJSONString(files.toList()))
                // Routes the native library's log at info level into this logger at debug level
                // and skips messages with empty text.
                Config.printInternalAVLog(false)
                Config.setLogLevel(Level.AV_LOG_INFO)
                Config.enableLogCallback { message ->
                    if (null != message && !TextUtils.isEmpty(message.text)) {
                        LOG.debug("NVCodec: msg={}", message.text)
                    }
                }
                // Start time 0 and end time Long.MAX_VALUE leave the whole recording in range. The
                // zone's offset without DST and its DST savings are passed separately.
                val timezone = TimeZone.getDefault()
                val config = MediaMaterial.config(context)
                        .withInputs(* files)
                        .withOutput(mp4Path)
                        .withStartTime(0)
                        .withEndTime(Long.MAX_VALUE)
                        .withTimezone(timezone.id)
                        .withTimeOffset(NvTimeZoneUtils.getOffsetIgnoreDST(timezone).toLong())
                        .withDSTSavings(timezone.dstSavings)
                        .build()
                // The converter's Boolean result becomes the emitted value, and progress reports
                // are only logged.
                NVMediaConverter.convertNVT3sToMP4(context, config, NVMediaConverter.NVMediaConvertCallback { i -> LOG.info("total progress: {}", i) })
            }
                    .subscribeOn(Schedulers.computation())
                    .observeOn(AndroidSchedulers.mainThread())
                    .doOnSubscribe { disposable: Disposable? -> Toast.makeText(context, "convert with:" + files.size, Toast.LENGTH_SHORT).show() }
                    .subscribe(Consumer { result: Boolean ->
                        if (!result) {
                            Toast.makeText(context, " 转码失败", Toast.LENGTH_SHORT).show()
                            return@Consumer
                        }
                        IntentBuilder.browse(context, mp4Path)
                        LOG.info("convert to mp4 successfully, mp4 file path = {}", mp4Path)
                    }, Consumer { throwable -> Toast.makeText(context, Throwables.getStackTraceAsString(throwable), Toast.LENGTH_LONG).show() })
        }

        fun openAllNotificationChannelsSettings(v: View) {
            val context = v.context
            // Opens the system settings for all of the app's notification channels; the three
            // methods below each open a single channel.
            NvNotificationChannel.openAllChannelsSettings(context, true)
            collapse()
        }

        fun openGeneralNotificationSettings(v: View) {
            NvNotificationChannel.GENERAL.openSystemSettings(v.context, true)
            collapse()
        }

        fun openAlarmNotificationSettings(v: View) {
            NvNotificationChannel.ALARM.openSystemSettings(v.context, true)
            collapse()
        }

        fun openCallNotificationSettings(v: View) {
            NvNotificationChannel.CALL.openSystemSettings(v.context, true)
            collapse()
        }

        init {
            // Only a weak reference to the content is kept, and collapse checks it before every
            // use.
            reference = WeakReference(content)
        }

        private fun collapse() {
            // Re-reads the reference on each call, so a content view that has been collected
            // simply skips the collapse.
            val content = reference.get()
            if (null != content) {
                content.doCollapse()
            }
        }
    }

    companion object {
        /**
         * MIME type used by galleryIntent as its type filter.
         */
        private const val MIME_TEXT = "application/txt"
        @JvmField
        val LOG: Logger = LoggerFactory.getLogger(AppLauncherContent::class.java.simpleName)
    }
}

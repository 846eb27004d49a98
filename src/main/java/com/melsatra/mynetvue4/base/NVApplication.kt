/*
 * Sets up the app's process-wide environment when the Android process starts and exposes shared
 * state to the rest of the app. onCreate installs a global RxJava error handler, applies the
 * system 12/24-hour setting and watches it for changes, then hands subscribeOnIO a callable that
 * runs initEnv plus consumers for Router, fonts, strict mode, image loading, the IoT status
 * callback, crash-log upload and notification channels. initEnv injects dependencies through
 * AndroidAppInjector before it reads keyManager and nodeManager, then runs six startup jobs
 * through a count-down pool and sets hasInitialized. checkEnvironment polls that flag until it is
 * set, then reports login state. DeviceNodeCacheImpl persists device lists to preferences with
 * duplicates removed.
 */
package com.melsatra.mynetvue4.base

import android.content.Context
import android.content.res.Configuration
import android.net.Uri
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.StrictMode
import android.provider.Settings
import android.text.TextUtils
import android.text.format.DateFormat
import android.widget.Toast
import androidx.multidex.MultiDex
import com.amazonaws.mobileconnectors.iot.AWSIotMqttClientStatusCallback
import com.melsatra.android.router.Router
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.amazon.AmazonClientManager
import com.melsatra.client.amazon.AmazonUtils
import com.melsatra.client.api.DeviceNodeCache
import com.melsatra.client.api.DeviceNodeManager
import com.melsatra.client.api.NvManagers
import com.melsatra.client.connection.http.NvHttpUtils
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.packet.rest.local.pojo.NVClientVersion
import com.melsatra.client.service.rest.NVAPIException
import com.melsatra.client.service.rest.NVKeyManager
import com.melsatra.client.service.rest.NVRestFactory
import com.melsatra.client.thread.CountDownTask
import com.melsatra.client.thread.CountDownTaskGenerator
import com.melsatra.client.thread.ThreadPoolUtils
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.ui.device.add.stats.EventTracker
import com.melsatra.client.utils.LanguageUtils
import com.melsatra.client.utils.NvDateTimeUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.client.utils.UdidUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.common.log.LogFileType
import com.melsatra.mynetvue4.common.log.UploadLogTask
import com.melsatra.mynetvue4.di.AndroidAppInjector
import com.melsatra.mynetvue4.di.UserComponentManager
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.notification.NotificationUtils
import com.melsatra.mynetvue4.notification.NvNotificationChannel
import com.melsatra.mynetvue4.service.push.NVPushManager
import com.melsatra.mynetvue4.service.sync.NvDataSyncService
import com.melsatra.mynetvue4.service.sync.task.NvSyncUploadLog
import com.melsatra.mynetvue4.utils.HEVCTest
import com.melsatra.mynetvue4.utils.MediaMaterial
import com.melsatra.mynetvue4.utils.NVUtils
import com.melsatra.mynetvue4.utils.OEMUtils
import com.melsatra.mynetvue4.utils.PicassoUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import com.melsatra.mynetvue4.utils.SettingsContentObserver
import com.melsatra.mynetvue4.utils.ZendeskUtils
import io.github.inflationx.calligraphy3.CalligraphyConfig
import io.github.inflationx.calligraphy3.CalligraphyInterceptor
import io.github.inflationx.viewpump.ViewPump
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.io.FileNotFoundException
import java.io.IOException
import java.util.concurrent.Callable
import java.util.concurrent.atomic.AtomicBoolean
import java.util.concurrent.locks.ReentrantLock
import javax.inject.Inject
import okhttp3.Interceptor
import org.slf4j.Logger
import org.slf4j.LoggerFactory

open class NVApplication : NVApplicationImpl(){

    /**
     * Set once the environment work finishes; hasInitialized() reads it and checkEnvironment polls
     * it from a background thread, hence an AtomicBoolean.
     */
    private val hasInitialized = AtomicBoolean(false)
    /**
     * Each call to hasLoggedIn() overwrites this from userComponentManager, so a value stored by
     * setLoggedIn lasts only until the next query.
     */
    private var hasLoggedIn: Boolean = false
    /**
     * The injected fields stay unset until AndroidAppInjector.init runs inside initEnv, so code
     * that runs earlier must tolerate null.
     */
    @Inject
    lateinit var appComponent: AppComponent
    @JvmField
    @Inject
    var userComponentManager: UserComponentManager? = null
    @JvmField
    @Inject
    var keyManager: NVKeyManager? = null
    @JvmField
    @Inject
    var nodeManager : DeviceNodeManager? = null
    @JvmField
    @Inject
    var amazonClientManager: AmazonClientManager? = null
    var newClientVersion: NVClientVersion? = null

    /**
     * Forwards the interceptor to NvManagers so the networking layer can use it.
     */
    override fun onInterceptorCreated(interceptor: Interceptor) {
        NvManagers.setNetworkInterceptor(interceptor)
    }

    override fun onCreate() {
        PreferencesUtils.makeFirebaseRemoteCfgChanged(this)
        // Receives errors RxJava cannot deliver to a subscriber. Interruptions, meaning an
        // InterruptedException or an NVAPIException with NET_ERROR and message "interrupted", are
        // dropped after the info log; anything else is logged at warn with its stack trace.
        RxJavaPlugins.setErrorHandler(object : Consumer<Throwable> {
            override fun accept(throwable: Throwable) {
                logger.info("on global error handler: {}", throwable.javaClass.simpleName)
                if (throwable is InterruptedException) {
                    return
                } else if (throwable is NVAPIException && "interrupted" == throwable.errorMsg && throwable.errorCode == NVAPIException.NET_ERROR) {
                    return
                }
                logger.warn(Throwables.getStackTraceAsString(throwable))
            }

            override fun toString(): String = "custom error handler"
        })
        // The handler is installed before super.onCreate, so streams started during the parent's
        // setup already report errors through it.
        super.onCreate()
        updateDateTimeFormat()
        // onChange ignores null or empty URIs and reacts only when the URI matches TIME_12_24,
        // re-reading the system 24-hour flag.
        val smartTimeUriObserver: SettingsContentObserver =
            object : SettingsContentObserver(Settings.System.getUriFor(Settings.System.TIME_12_24)) {
                override fun onChange(selfChange: Boolean, uri: Uri?) {
                    logger().info("uri: $uri")
                    val uriStr = uri?.toString() ?: ""
                    if (TextUtils.isEmpty(uriStr)) {
                        return
                    }
                    val key: String = Settings.System.getUriFor(Settings.System.TIME_12_24).toString()
                    if (key == uriStr) {
                        updateDateTimeFormat()
                    }
                }
            }
        smartTimeUriObserver.registerTo(applicationContext.contentResolver)

        // The callable runs initEnv and marks the environment ready; the last consumer logs any
        // failure with its stack trace.
        RxJavaUtils.subscribeOnIO(Callable<Boolean> {
            initEnv()
            hasInitialized.set(true)
            true
        }, Consumer {
            Router.init(this)
            EventTracker.uploadReports(this)
            // Times initFont and initStrictMode separately, in milliseconds, for the startup log.
            var ts = System.currentTimeMillis()
            initFont()
            logger.info("initFont cost:{}", System.currentTimeMillis() - ts)
            ts = System.currentTimeMillis()
            initStrictMode()
            logger.info("initStrictMode cost:{}", System.currentTimeMillis() - ts)
        }, Consumer<Boolean> {
            // These steps need the injected managers and the preferences that initEnv prepares.
            ZendeskUtils.startChatRelatedInfoUploader(this)
            initPicasso()
            setupIoTClientCallback()
            checkIfUploadCrashLogs()
            NvNotificationChannel.createAll(this)
            afterEnvInitialized()
        }, Consumer {
            logger.error(Throwables.getStackTraceAsString(it))
        })
    }

    /**
     * The callback is registered only when the preference to show IoT connection status is on.
     * Toasts are posted through a main-looper Handler, so they appear on the UI thread whatever
     * thread reports the status. Connected shows one message, Connecting and Reconnecting share
     * another, and all other statuses show nothing.
     */
    private fun setupIoTClientCallback() {
        if (PreferencesUtils.isShowIotConnectionStatus(applicationContext)) {
            NvManagers.SERVICE.iot()
                .setClientCallback { client, status, e ->
                    logger.debug("client:{}, status:{}, err:{}", client.tag, status, Throwables.getStackTraceAsString(e))
                    Handler(Looper.getMainLooper()).post {
                        when (status) {
                            AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connected -> {
                                Toast.makeText(this, R.string.Common_Text_IotConnected, Toast.LENGTH_SHORT).show()
                            }
                            AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Reconnecting,
                            AWSIotMqttClientStatusCallback.AWSIotMqttClientStatus.Connecting -> {
                                Toast.makeText(this, R.string.Common_Text_IotConnecting, Toast.LENGTH_SHORT).show()
                            }
                            else -> {
                            }
                        }
                    }
                }
        }
    }

    /**
     * The crash flag is cleared on success and on error alike, so each recorded crash leads to at
     * most one upload attempt of CRASH logs.
     */
    private fun checkIfUploadCrashLogs() {
        val context = this
        if (PreferencesUtils.hasCrashed(context)) {
            NvSyncUploadLog.uploadLogs(context, false, object : UploadLogTask.Callback {
                override fun uploadSuccess() {
                    PreferencesUtils.setCrashed(context, false)
                }

                override fun uploadError(e: Throwable) {
                    PreferencesUtils.setCrashed(context, false)
                }
            }, LogFileType.CRASH)
        }
    }

    /**
     * Does nothing when amazonClientManager was not injected.
     */
    private fun initPicasso() {
        amazonClientManager?.let {
            PicassoUtils.init(applicationContext, getPicassoConfig(), it)
        }
    }

    fun hasInitialized() = hasInitialized.get()

    private fun initStrictMode() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            logger.info("Build.VERSION.SDK_INT(>= N/24):{}", Build.VERSION.SDK_INT)
            val builder = StrictMode.VmPolicy.Builder()
            builder.detectFileUriExposure()
            StrictMode.setVmPolicy(builder.build())
        }
    }

    /**
     * Order matters: features and NvManagers come first, then log directories, then injection, and
     * only after injection are keyManager and nodeManager checked.
     */
    private fun initEnv() {
        val context = this
        AppFeatures.init(this)
        initManagerService()
        LogFileType.mkdirs(context)
        AndroidAppInjector.init(this)

        val hasKeyMgr = keyManager != null
        val hasNodeMgr = nodeManager != null
        // Only used for the log line below; login state for callers comes from hasLoggedIn().
        val alreadyLogin = NvHttpUtils.alreadyLogin(keyManager)
        logger.info("hasKeyMgr:{}, hasLoggedIn:{}, hasNodeMgr:{}", hasKeyMgr, alreadyLogin, hasNodeMgr)
        // Devices saved or removed by nodeManager are persisted through the cache set here.
        if (hasNodeMgr) {
            nodeManager?.setCache(DeviceNodeCacheImpl(context))
        }
        // Independent startup jobs: properties, REST base URLs, app version check, media material,
        // an HEVC decoder test and product configuration.
        val tasks: MutableList<Runnable> = mutableListOf(
            Runnable { NVUtils.initProperties(context) },
            Runnable {
                // When the test server is enabled, all five base URLs come from preferences;
                // otherwise the defaults are used.
                if (PreferencesUtils.isTestServerEnabled(context)) {
                    NVRestFactory.useTestURLs(
                        PreferencesUtils.getTestCentralWeb(context),
                        PreferencesUtils.getTestLocalWeb(context),
                        PreferencesUtils.getTestApi2Web(context),
                        PreferencesUtils.getTestCApi2Web(context),
                        PreferencesUtils.getTestCApiV3Web(context)
                    )
                } else {
                    NVRestFactory.useDefaultURLs()
                }
            },
            Runnable { PreferencesUtils.checkAppVersion(context) { info, vc -> if (vc) logger.info("printSystemInfo: $info") } },
            Runnable { MediaMaterial.load(this) },
            Runnable {
                // A missing asset means there are no test cases and is ignored silently; other IO
                // failures are logged.
                try {
                    HEVCTest.runTest(this, assets.open("test/hevc_decoder_test"))
                } catch (e: FileNotFoundException) {
                    // no test cases
                } catch (e: IOException) {
                    logger.error(Throwables.getStackTraceAsString(e))
                }
            },
            Runnable { AddDeviceUtils.loadProductConfig(this) }
        )
        // Each generated CountDownTask runs the Runnable it is handed, and skips a null one.
        ThreadPoolUtils.execCountDownTasks(tasks, ReentrantLock(), object : CountDownTaskGenerator.Template<Runnable>() {
            override fun generateTask(taskId: Int): CountDownTask<Runnable> {
                return object : CountDownTask<Runnable> {
                    override fun doCountDownWork(param: Runnable?, taskId: Int) {
                        param?.run()
                    }
                }
            }
        })
        hasInitialized.set(true)
    }

    /**
     * Picks the Chinese or the English regular font by language support and makes it the default
     * through a Calligraphy interceptor; views can override it with the fontPath attribute.
     */
    private fun initFont() {
        val resId = if (LanguageUtils.supportChinese()) {
            R.string.NV_Fonts_Regular_cn
        } else {
            R.string.NV_Fonts_Regular_en
        }
        val fontPath = getString(resId)
        ViewPump.init(ViewPump.builder()
            .addInterceptor(CalligraphyInterceptor(CalligraphyConfig.Builder()
                .setDefaultFontPath(fontPath)
                .setFontAttrId(R.attr.fontPath)
                .build()))
            .build())
    }

    /**
     * Open so subclasses can change how managers are set up. Passes whether Breakpad is enabled
     * and switches AddDeviceUtils to lite mode when the OEM neutral UI is used.
     */
    protected open fun initManagerService() {
        NvManagers.SERVICE.init(this, true, PreferencesUtils.isBreakpadEnabled(this))
        AddDeviceUtils.isLite = OEMUtils.useNeutralUI()
    }

    /**
     * MultiDex.install needs the base context, so it must run after super.attachBaseContext.
     */
    override fun attachBaseContext(base: Context) {
        super.attachBaseContext(base)
        MultiDex.install(this)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
    }

    /**
     * Copies the system 12/24-hour choice into NvDateTimeUtils.
     */
    private fun updateDateTimeFormat() {
        NvDateTimeUtils.set24HoursEnabled(DateFormat.is24HourFormat(this))
    }

    private fun getNodeById(deviceId: Long): NVLocalDeviceNode? = nodeManager?.getNodeById(deviceId)

    fun startDeviceDiscovery() {
    }

    /**
     * Logout cleanup: notifies the injector, clears the saved device list, email request time,
     * push info and notifications, and drops the user component. Any failure while wiping
     * key-manager user info is swallowed so the remaining step still runs, and the UDID work runs
     * on IO with its result and errors ignored.
     */
    fun clearUserComponent() {
        logger().warn("after logout")
        AndroidAppInjector.notifyLogout(this)
        PreferencesUtils.saveDeviceList(this, emptyList())
        PreferencesUtils.setLastEmailUpdateRequestTs(this, 0L)
        PreferencesUtils.clearPushInfo(this)
        NotificationUtils.clearAll(this)
        userComponentManager?.clear(this)
        try {
            NVRestFactory.getKeyManager().wipeUserInfo()
        } catch (e: Exception) {}
        RxJavaUtils.subscribeOnIO(Callable<Unit> { UdidUtils.useUniqUDID(this) }, RxJavaUtils.emptyResultHandler(), RxJavaUtils.emptyErrorHandler())
    }

    fun setLoggedIn(hasLoggedIn: Boolean) {
        this.hasLoggedIn = hasLoggedIn
    }

    /**
     * Asks userComponentManager on every call and reports false when it is null.
     */
    fun hasLoggedIn(): Boolean {
        hasLoggedIn = userComponentManager?.isUserScoped(this) ?: false
        return hasLoggedIn
    }

    /**
     * Injects only when the service is non-null and a user scope exists; the return value tells
     * the caller whether injection happened.
     */
    fun inject(service: NvDataSyncService?): Boolean {
        if (service != null && userComponentManager?.isUserScoped(service) == true) {
            userComponentManager?.inject(service)
            return true
        }
        return false
    }

    companion object {
        /**
         * Compile-time constant for compatibility checks elsewhere.
         */
        const val APP_COMPATIBLE_VERSION = 104

        /**
         * Works with the application itself or any other context, and casts that context's
         * application context otherwise.
         */
        @JvmStatic
        fun get(context: Context) : NVApplication {
            return when (context) {
                is NVApplication -> context
                else -> context.applicationContext as NVApplication
            }
        }

        @JvmStatic
        fun getAppComponent(context: Context): AppComponent {
            return get(context).appComponent
        }

        @JvmStatic
        fun getCachedList(context: Context) : List<NVLocalDeviceNode> {
            val rawList = PreferencesUtils.getDeviceList(context)
            if (rawList.isEmpty()) return rawList
            val list = mutableListOf<NVLocalDeviceNode>()
            val userId = NvManagers.SERVICE.key()?.userID ?: -1
            for (node in rawList) {
                if (TextUtils.isEmpty(node.serialNumber)) continue
                if (node.supportVersionIoT()) node.isOnline = true
                node.setIsOwned(userId == node.ownerID || 0L == node.ownerID)
                list.add(node)
            }
            return list
        }

        @JvmStatic
        fun getNodeById(context: Context, deviceId: Long): NVLocalDeviceNode? {
            return get(context).getNodeById(deviceId)
        }

        /**
         * Each access asks LoggerFactory for the logger by simple class name.
         */
        private val logger get() = logger()

        private fun logger() : Logger {
            return LoggerFactory.getLogger(NVApplication::class.java.simpleName)
        }

        @JvmStatic
        fun checkEnvironment(context: Context, resultHandler: Consumer<Boolean>, errorHandler: Consumer<Throwable>) : Disposable {
            val app = get(context)
            val start = System.currentTimeMillis()
            return Observable.fromCallable{
                while (!app.hasInitialized()) {
                    logger.info("wait till app env setup...")
                    Thread.sleep(200L)
                }
                val hasLoggedIn = app.hasLoggedIn()
                val fixed = AmazonUtils.hasSyncServerTime()
                val offset = AmazonUtils.getGlobalTimeOffset()
                // Settings.Global.getInt without a default throws SettingNotFoundException when
                // the setting is absent, which reaches errorHandler.
                val autoTime = Settings.Global.getInt(context.contentResolver, Settings.Global.AUTO_TIME)
                logger.debug("app env setup completely: cost:{}ms, loggedIn:{}, autoTime:{}", System.currentTimeMillis() - start, hasLoggedIn, autoTime)
                logger.debug("aws-time: offset:{}, synced:{}", offset, fixed)
                hasLoggedIn
            }.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(resultHandler, errorHandler)
        }

        @JvmStatic
        fun getWebEndpoints(): List<String> {
            return NVRestFactory.getDefaultLocalWebEndpoint()?.let {
                listOf(it)
            } ?: listOf()
        }
    }

    /**
     * Adapter that nodeManager uses to persist device lists in preferences, keyed to the
     * application instance.
     */
    private class DeviceNodeCacheImpl(context: Context) : DeviceNodeCache {

        private val context: NVApplication = get(context)

        /**
         * Every save first repeats the push binding, then stores the list with duplicates removed.
         */
        override fun save(deviceList: MutableList<out NVLocalDeviceNode>) {
            NVPushManager.repeatPushBind(context)
            logger.info("saveDeviceList: {}", deviceList.size)
            saveDeviceList(deviceList)
        }

        /**
         * Only the remaining list is stored; the dropped node is not used.
         */
        override fun onNodeDeleted(remainList: MutableList<out NVLocalDeviceNode>, dropItem: NVLocalDeviceNode) {
            saveDeviceList(remainList)
        }

        @Synchronized
        override fun restore() : MutableList<NVLocalDeviceNode> {
            getCachedList(context)
            return mutableListOf()
        }

        /**
         * Clearing stores an empty list, which getCachedList then returns as is.
         */
        override fun clear() {
            saveDeviceList(mutableListOf())
        }

        /**
         * Synchronized so concurrent saves do not interleave. Removes duplicates by equals while
         * keeping the first occurrence and order, so [A, B, A] is stored as [A, B]; a null list
         * stores nothing.
         */
        @Synchronized
        private fun saveDeviceList(deviceList: MutableList<out NVLocalDeviceNode>?) {
            deviceList?.let {
                val list = mutableListOf<NVLocalDeviceNode>()
                for (node in it) {
                    if (list.contains(node)) {
                        continue
                    }
                    list.add(node)
                }
                PreferencesUtils.saveDeviceList(context, list)
            }
        }
    }
}

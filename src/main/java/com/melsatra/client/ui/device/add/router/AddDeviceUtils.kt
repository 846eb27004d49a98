/*
 * Drives the add-device and offline Wi-Fi setup flows. It loads the product catalogue and each
 * product's JSON router config from assets, then routes to the start page of the chosen flow. It
 * also fills the shared page template (title, buttons, media, guide text, dialogs) from the
 * current FlowConfig's page config. Loading and parsing run through RxJavaUtils.subscribeOnIO, and
 * the UI work happens in the callbacks. Every tracked event also passes through a visitor-path
 * buffer that is sent to the chat profile provider, either at once while chatting or later in
 * bulk.
 */
package com.melsatra.client.ui.device.add.router

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Paint
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import android.widget.Toast
import android.widget.VideoView

import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField

import com.melsatra.android.activity.NvActivityTpl
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.router.Router
import com.melsatra.android.utils.Rx
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.utils.RxUtils
import com.melsatra.android.view.ClickDelegate
import com.melsatra.client.media.NvMediaUtils
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.ui.device.add.AddDeviceActivityTpl
import com.melsatra.client.ui.device.add.AddDeviceTerminalActivityTpl
import com.melsatra.client.ui.device.add.ConnectRouterActivity
import com.melsatra.client.ui.device.add.DeviceBindingActivity
import com.melsatra.client.ui.device.add.DeviceType
import com.melsatra.client.ui.device.add.OfflineConfigActivity
import com.melsatra.client.ui.device.add.R
import com.melsatra.client.ui.device.add.SmartLinkActivity
import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.ui.device.add.config.flow.Dialog
import com.melsatra.client.ui.device.add.config.flow.FlowType
import com.melsatra.client.ui.device.add.config.flow.GuideParams
import com.melsatra.client.ui.device.add.config.flow.MediaParams
import com.melsatra.client.ui.device.add.config.flow.PageConfig
import com.melsatra.client.ui.device.add.config.flow.Parser
import com.melsatra.client.ui.device.add.config.flow.RootConfig
import com.melsatra.client.ui.device.add.config.flow.RouterConfig
import com.melsatra.client.ui.device.add.config.product.Category
import com.melsatra.client.ui.device.add.config.product.Product
import com.melsatra.client.ui.device.add.config.product.ProductConfig
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceShowCaseBinding
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceShowCaseLiteBinding
import com.melsatra.client.ui.device.add.model.AddDeviceUiModel
import com.melsatra.client.ui.device.add.stats.EventTracker
import com.melsatra.client.ui.qrcode.QRCodeUtils
import com.melsatra.client.utils.BitmapUtils
import com.melsatra.client.utils.IntentUtils
import com.melsatra.client.utils.NVObjectMapperFactory
import com.melsatra.client.utils.NvDateTimeUtils
import com.melsatra.client.utils.Throwables

import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer

import java.io.IOException
import java.util.LinkedList

import kotlin.math.max

import org.slf4j.Logger
import org.slf4j.LoggerFactory

import zendesk.chat.Chat
import zendesk.chat.VisitorPath

/**
 * Stateless helpers, apart from the cached product catalogue and the visitor-path buffer, which
 * are shared by all callers.
 */
object AddDeviceUtils {
    private val LOG = LoggerFactory.getLogger(AddDeviceUtils::class.java.simpleName)
    const val ACTION_TERMINATE_ADD_DEVICE_FLOW = "com.melsatra.action.ACTION_TERMINATE_ADD_DEVICE_FLOW"
    const val ACTION_TERMINATE_WIFI_CONFIG = "com.melsatra.action.ACTION_TERMINATE_WIFI_CONFIG"
    const val URL_LEARN_MORE_ABOUT_5GHZ = "https://help.example/hc/en-us/articles/360001498258"
    const val HELP_DOCUMENTS_DIR = "ui/helps/index.html"

    var isLite = false

    /**
     * A valid serial number is exactly sixteen ASCII digits, with nothing before or after them.
     */
    private const val REG_DEVICE_SERIAL_NUMBER = "^\\d{16}$"
    private const val SERIAL_NUMBER_PREFIX_LENGTH = 4

    @JvmStatic
    fun isValidSerialNumber(serialNumber: String?): Boolean {
        return serialNumber != null && Regex(REG_DEVICE_SERIAL_NUMBER).matches(serialNumber)
    }

    /**
     * Returns the first four characters, which product configs match against. It throws
     * StringIndexOutOfBoundsException for shorter input, so callers check the length first.
     */
    fun getSnPrefix(serialNumber: String) = serialNumber.substring(0, SERIAL_NUMBER_PREFIX_LENGTH)


    /**
     * A new two-element list is built on every read, so callers cannot change a shared instance.
     */
    @JvmStatic
    val whiteList: List<Class<out Activity>>
        get() = listOf<Class<out Activity>>(
                AddDeviceActivityTpl::class.java,
                AddDeviceTerminalActivityTpl::class.java
        )

    /**
     * Parses the catalogue off the main thread. With exactly one category it skips the category
     * list and opens that category's products; with zero or several it shows the category page. If
     * the config or its categories are null, nothing opens.
     */
    @JvmStatic
    fun startToAddDevice(context: Context) {
        RxJavaUtils.subscribeOnIO({
            loadProductConfig(context)
        }, { config ->
            config?.run {
                categories?.let {
                    if (it.size == 1) {
                        showProducts(context, config, it[0])
                    } else {
                        showCategories()
                    }
                }
            }
        }, {
            LOG.error("Failed to startToAddDevice: {}", Throwables.getStackTraceAsString(it))
        })
    }

    /**
     * Uses the same route as showProducts, but with no config or category extras.
     */
    @JvmStatic
    fun showCategories() {
        Router.with("/AddDeviceV3/Products").navigation()
    }

    @JvmStatic
    fun showProducts(context: Context, config: ProductConfig, category: Category) {
        Router.with("/AddDeviceV3/Products")
                .withParcelable("ProductsConfig", config)
                .withParcelable("CategoryModel", category)
                .navigation(context)
    }

    /**
     * Broadcasts only; screens that registered for this action decide how to close themselves.
     */
    @JvmStatic
    fun terminateTheAddFlow(context: Context) {
        context.sendBroadcast(Intent(ACTION_TERMINATE_ADD_DEVICE_FLOW))
    }

    @JvmStatic
    fun terminateWiFiConfig(context: Context) {
        context.sendBroadcast(Intent(ACTION_TERMINATE_WIFI_CONFIG))
    }

    /**
     * Each call rereads and reparses the asset, and a successful parse also replaces the cached
     * catalogue that selectProduct uses. Only IOException is caught and turned into null.
     */
    @JvmStatic
    fun loadProductConfig(context: Context): ProductConfig? {
        val productConfigPath = context.getString(R.string.NV_AddDevice_ConfigPath_Products)
        val configContent = RxUtils.readAssetString(context, productConfigPath)
        return try {
            NVObjectMapperFactory.getObjectMapper().readValue(configContent, ProductConfig::class.java).also { products = it }
        } catch (e: IOException) {
            LOG.error("path:{}, err:{}", productConfigPath, Throwables.getStackTraceAsString(e))
            return null
        }
    }

    /**
     * A null serial, or one shorter than four characters, throws instead of returning null.
     * Otherwise the first product whose snPrefix text contains the four-character prefix wins, so
     * prefix "1234" matches an snPrefix entry such as "1234,5678".
     */
    @JvmStatic
    fun loadProductInfo(context: Context, serialNumber: String?): Product? {
        if (serialNumber == null || serialNumber.length < SERIAL_NUMBER_PREFIX_LENGTH) {
            throw IllegalArgumentException("Invalid serialNumber: $serialNumber")
        }
        val sn = getSnPrefix(serialNumber)

        val cfg = loadProductConfig(context)
        if (cfg != null && cfg.hasProducts()) {
            return cfg.products?.find { it.snPrefix?.contains(sn) == true }
        }
        return null
    }

    /**
     * Fallback used when no product matches a serial; it throws when the catalogue is missing or
     * has an empty product list.
     */
    @JvmStatic
    fun getAnyProductInfo(context: Context): Product {
        val cfg = loadProductConfig(context)
        return cfg?.products?.takeIf { it.isNotEmpty() }?.get(0)
            ?: throw IllegalStateException("No any product supported, cfg=$cfg")
    }

    /**
     * The config file is "<root dir>/<model>.json" under assets. Empty content throws rather than
     * returning null. The whole file is parsed into a RootConfig, and then only the branch for the
     * requested flow type is returned; any flow type other than ADD_DEVICE or WIFI_CONFIG throws.
     */
    private fun loadRouterConfig(context: Context, product: Product, type: FlowType): RouterConfig? {
        val model = product.model
        val rootDir = context.getString(R.string.NV_AddDevice_ConfigPath_Root)
        val configPath = "%s/%s.json".format(rootDir, model)
        LOG.info("try parse config: model:{}, path:{}", model, configPath)
        val json = RxUtils.readAssetString(context, configPath)
        if (TextUtils.isEmpty(json)) {
            throw UnsupportedOperationException("Failed to parse invalid json: $configPath")
        } else {
            val cfg = RxUtils.jsonStringToBundle(json)
            val root = Parser.parse(context, cfg, product, RootConfig::class.java)
            return when(type) {
                FlowType.ADD_DEVICE -> root?.addDevice
                FlowType.WIFI_CONFIG -> root?.wifiConfig
                else -> throw UnsupportedOperationException("FlowType \"%s\" is not supported!".format(type))
            }
        }
    }

    /**
     * Config loading runs on the IO side, and the private overload then opens the router's startup
     * path. A load failure shows a short toast with the product model and logs the stack trace.
     * The returned Disposable lets the caller cancel a pending load.
     */
    @JvmStatic
    fun startup(context: Context, product: Product, type: FlowType): Disposable {
        return RxJavaUtils.subscribeOnIO({
            loadRouterConfig(context, product, type)
        }, {
            startup(context, product, it)
        }, {
            Toast.makeText(context, "${product.model}: 加载配置失败", Toast.LENGTH_SHORT).show()
            LOG.error(Throwables.getStackTraceAsString(it))
        })
    }

    /**
     * Nothing opens when the router or its startupPath is null; only a warning is logged.
     */
    private fun startup(context: Context, product: Product, router: RouterConfig?) {
        val startupPath = router?.startupPath
        if (startupPath != null) {
            val flow = FlowConfig(FlowType.ADD_DEVICE).withProduct(product).withRouter(router)
            RoutingAction.OPEN_PATH.perform(context, flow, startupPath)
        } else {
            LOG.warn("invalid startupPath")
        }
    }

    /**
     * Resolves the product in order: serial lookup, then the flow's current product, then the
     * first catalogue product. A null or too-short serial makes loadProductInfo throw before the
     * fallbacks apply. After the router is attached, the page config is loaded, and the callback
     * continues to that page's success target, or to the device-info route when none is set.
     */
    @JvmStatic
    fun startAddDeviceFlow(context: Context, flow: FlowConfig, serialNumber: String?) {
        RxJavaUtils.subscribeOnIO({
            val product = loadProductInfo(context, serialNumber) ?: flow.product ?: getAnyProductInfo(context)
            val requestedProduct = flow.productName
            val detectProduct = product.model

            LOG.debug("s/n:{}, product:{} <- {}", serialNumber, detectProduct, requestedProduct)

            // Reuse the current router only when the detected product matches the requested one
            val router = if (requestedProduct == detectProduct && requestedProduct != "-" && flow.router != null) {
                null
            } else {
                loadRouterConfig(context, product, FlowType.ADD_DEVICE)
            } ?: flow.router

            LOG.debug("router:{} <- {}", router, flow.router)

            flow.withSerialNumber(serialNumber).withProduct(product).withRouter(router)
            // Must run after the product and router are set, because the success target read in
            // the callback comes from this page config.
            flow.loadPageConfig(context)
            flow
        }, {
            // Reading the success target is wrapped in try/catch so that a malformed page config
            // falls back to the default route instead of aborting navigation.
            var path: String? = null
            try {
                path = flow.pageConfig?.status?.successTarget
            } catch (e: Exception) {
                LOG.error("sn:{}, e:{}", serialNumber, Throwables.getStackTraceAsString(e))
            }
            if (TextUtils.isEmpty(path)) {
                path = "@router(/AddDeviceV3/DeviceInfo)"
                LOG.warn("redirect to: {}", path)
            }
            performAction(context, it, path)
        }, {
            Toast.makeText(context, ("\n" +
                "     配置未能正常加载:\n" +
                "     ${Throwables.getStackTraceAsString(it)}\n" +
                "     ").trimIndent(), Toast.LENGTH_LONG).show()
            LOG.error("s/n:{}, e:{}", serialNumber, Throwables.getStackTraceAsString(it))
        })
    }

    @JvmStatic
    fun startOfflineWiFiConfigFlow(context: NvActivityTpl, serialNumber: String?, title: String?): Disposable {
        val progress = NVDialogFragment.newProgressDialog(context)
        trackEvent(context, LOG, "%s(%s)".format(title, serialNumber))
        return RxJavaUtils.subscribeOnIO({
            val product = loadProductInfo(context, serialNumber) ?: getAnyProductInfo(context)
            val router = loadRouterConfig(context, product, FlowType.WIFI_CONFIG)
            FlowConfig(FlowType.WIFI_CONFIG).withSerialNumber(serialNumber).withProduct(product).withRouter(router)
        }, Consumer<Disposable> {
            progress.show(context, "wifi-config-loading")
        }, Consumer<FlowConfig> {
            NVDialogFragment.dismissDialog(context, progress)
            // A missing router or startupPath only logs; the progress dialog has already been
            // dismissed by then.
            it.router?.startupPath
                ?.let { startupPath -> RoutingAction.OPEN_PATH.perform(context, it, startupPath) }
                ?:LOG.error("Invalid startupPath")
        }, {
            NVDialogFragment.dismissDialog(context, progress)
            LOG.error(Throwables.getStackTraceAsString(it))
        })
    }

    @JvmStatic
    fun showWiFiConfiguration(context: Context, flow: FlowConfig) {
        var path: String? = null
        try {
            path = flow.pageConfig?.status?.successTarget
        } catch (e: Exception) {
            LOG.error("sn:{}, e:{}", flow.serialNumber, Throwables.getStackTraceAsString(e))
        }
        if (TextUtils.isEmpty(path)) {
            path = "@router(/AddDeviceV3/WiFiConfiguration)"
            LOG.warn("redirect to: {}", path)
        }
        performAction(context, flow, path)
    }

    /**
     * Skips the action when there is no flow or the path is null or empty, so dialog buttons with
     * no configured action do nothing.
     */
    fun performActionSafely(context: Context, flow: FlowConfig?, path: String?) {
        if (flow != null && !TextUtils.isEmpty(path)) {
            performAction(context, flow, path)
        }
    }

    @JvmStatic
    fun performAction(context: Context, flow: FlowConfig?, path: String?) {
        path?.also {
            RoutingAction.parse(it).perform(context, flow, it)
        }
    }

    /**
     * Loads the page config for the flow's current step and applies it to the shared template
     * model. When it is null, the method returns before calling hook, tracking or any UI setup.
     * hook runs before the title and buttons are applied, so it sees the config first. The h
     * callback receives (action, source) when a configured button is tapped.
     */
    @JvmStatic
    fun fillTemplate(context: Context, model: AddDeviceUiModel,
        flow: FlowConfig,
        positiveBtn: View, negativeBtn: View, hook: ((PageConfig) -> Unit)? = null, h: ((action: String, visitorPath: String) -> Unit)? = null) {
        val cfg = flow.loadPageConfig(context) ?:let {
            LOG.warn("page config is null")
            return
        }

        hook?.invoke(cfg)

        val sn = flow.serialNumber
        // Page titles that start with "file" are tracked as "Help.Document" instead of the raw
        // value. A null title falls back to the flow footprint.
        val title = (cfg.title ?: flow.footprint).let { if (it?.startsWith("file") == true) "Help.Document" else it }
        trackEvent(context, LOG, "Page:$title, s/n:$sn, type:${flow.productName}")

        configTitle(cfg, model)
        configButtons(cfg, model, positiveBtn, negativeBtn, h)
        // The completion value depends only on the hosting activity's class; any activity not
        // listed records 1.
        flow.degreeOfCompletion = when(context) {
            // 这里追加 对应 的 完成度 埋点
            is SmartLinkActivity -> 80
            is ConnectRouterActivity -> 99
            is OfflineConfigActivity, is DeviceBindingActivity -> 100
            else -> 1
        }
    }

    /**
     * hasVideo is set on the binding's model before the media is set up, so layout bindings can
     * react to it. resHandler receives the image resolution and, for local videos, the video
     * resolution.
     */
    @JvmStatic
    fun setupShowCase(binding: ActivityAddDeviceShowCaseBinding, flow: FlowConfig,
        resHandler: ((imageResolution: IntArray, videoResolution: IntArray?) -> Unit)? = null,
        h: ((action: String, visitorPath: String) -> Unit)? = null
    ) {
        val cfg = flow.pageConfig
        val vc = RxUtils.getContext(binding)
        val params = cfg?.media
        val hasVideo = params != null && !TextUtils.isEmpty(params.video)
        binding.model?.hasVideo?.set(hasVideo)
        setupMediaParams(vc, cfg, params, binding.image, binding.videoView, binding.btnPlay, resHandler, h)
        setupGuideParams(vc, cfg?.guide, binding.tips, binding.textLink)
    }

    /**
     * With no image name but an animation present, the Animator drives the image view, and
     * resHandler is passed on to it. Otherwise the static image is set at once and again once the
     * activity has resumed. The resolutions are measured on the IO side. Visibility of the video
     * view and play button follows `video`, while the play action uses videoUriPath.
     */
    private fun setupMediaParams(vc: Context, page: PageConfig?, params: MediaParams?, imageView: ImageView?, videoView: VideoView?, btnPlay: View?,
        resHandler: ((imageResolution: IntArray, videoResolution: IntArray?) -> Unit)? = null,
        h: ((action: String, visitorPath: String) -> Unit)? = null) {
        params?.run {
            if (TextUtils.isEmpty(image) && animation != null) {
                imageView?.also { animation?.run {
                    Animator(it, this, resHandler)
                } }
            } else {
                imageView?.also {
                    try {
                        RxUtils.setImageResource(it, image)
                        // The cast requires the view context to be an NvActivityTpl. If it is not,
                        // or scheduling throws, the catch just sets the image directly and skips
                        // the resume-time refresh and scale change.
                        RxJavaUtils.runOnUiThreadAfterResumed(vc as NvActivityTpl, Consumer<Boolean> { _ ->
                            RxUtils.setImageResource(it, image)
                            // A null imageWidth becomes -1f, so FIT_START applies only when
                            // imageWidth is exactly 1f.
                            if (1f == imageWidth ?:-1f) {
                                it.scaleType = ImageView.ScaleType.FIT_START
                            }
                        })
                    } catch (e: Exception) {
                        RxUtils.setImageResource(it, image)
                    }
                }
                RxJavaUtils.subscribeOnIO({
                    val imageResId = RxUtils.getImageResource(vc, image)
                    val imageRes = BitmapUtils.getImageResolutions(vc, imageResId)
                    // Video resolution is measured only for local URIs. Empty paths and anything
                    // starting with "http" give null, so remote videos are never probed.
                    val videoRes = if (TextUtils.isEmpty(videoUriPath) || videoUriPath!!.startsWith("http")) {
                        null
                    } else {
                        NvMediaUtils.getVideoResolution(vc, Uri.parse(videoUriPath))
                    }
                    // resHandler is called from the work lambda itself, not from a result
                    // callback.
                    resHandler?.invoke(imageRes, videoRes)
                    true
                })
            }

            val hasVideo = !TextUtils.isEmpty(video)
            videoView?.visibility = if (hasVideo) View.VISIBLE else View.GONE
            btnPlay?.run {
                visibility = if (hasVideo) View.VISIBLE else View.GONE
                videoUriPath?.also {
                    // The tracked source label is "<page title>@playVideo", or "---@playVideo"
                    // when there is no page, as in the lite layout.
                    bindButtonAction(this, "%s@playVideo".format(page?.title ?: "---"), it, h)
                }
            }
        }
    }

    /**
     * A null guide leaves both views untouched. The tips view is hidden when the tips text is
     * empty. The link text falls back to the instruction-video string, but the link is visible,
     * underlined and clickable only when externalUrl is non-empty.
     */
    private fun setupGuideParams(vc: Context, guideParams: GuideParams?, tips: TextView?, textLink: TextView?) {
        guideParams?.run {
            val hasTips = !TextUtils.isEmpty(this.tips)
            val hasTextLink = !TextUtils.isEmpty(linkText)
            val hasExternalUrl = !TextUtils.isEmpty(externalUrl)

            tips?.also {
                it.visibility = if (hasTips) View.VISIBLE else View.GONE
                it.text = this.tips
            }
            textLink?.also {
                it.text = if (hasTextLink) linkText else {
                    vc.getString(R.string.AddDevice_Text_PlayAddDeviceInstructionVideo)
                }
                it.visibility = if (hasExternalUrl) {
                    it.paintFlags = it.paintFlags or Paint.UNDERLINE_TEXT_FLAG
                    it.setOnClickListener(object : ClickDelegate() {
                        override fun performClick(v: View) {
                            IntentUtils.browse(vc, externalUrl)
                        }
                    })
                    View.VISIBLE
                } else View.GONE
            }
        }
    }

    /**
     * The lite layout has no video view or play button, so only the image and guide are
     * configured. Passing null for the page and h means no play action is ever bound here.
     */
    @JvmStatic
    fun setupShowCaseLite(binding: ActivityAddDeviceShowCaseLiteBinding, flow: FlowConfig?,
                          resHandler: ((imageResolution: IntArray, videoResolution: IntArray?) -> Unit)? = null
    ) {
        val cfg = flow?.pageConfig
        val vc = RxUtils.getContext(binding)
        val cfgImage = cfg?.media
        val cfgGuide = cfg?.guide
        setupMediaParams(vc, null, cfgImage, binding.image, null, null, resHandler, null)
        setupGuideParams(vc, cfgGuide, binding.tips, binding.textLink)
    }

    /**
     * Looks up the named dialog in the current page config. Any exception from the lookup or from
     * building the dialog is logged and swallowed, so a bad config never crashes the caller.
     */
    @JvmStatic
    fun showDialog(activity: NvActivityTpl?, flow: FlowConfig?, dialogName: String?) {
        LOG.debug("footprint:{}, dialog:{}", flow?.footprint ?: "-", dialogName)
        try {
            showDialog(activity, flow, flow?.pageConfig?.getDialog(dialogName))
        } catch (e: Exception) {
            LOG.error("footprint:{}, error:{}", flow?.footprint ?: "-", Throwables.getStackTraceAsString(e))
        }
    }

    /**
     * Each string field goes through RxUtils.getString, so config values can be resource names or
     * plain text. A missing activity, flow or dialog only logs a warning.
     */
    private fun showDialog(activity: NvActivityTpl?, flow: FlowConfig?, dialog: Dialog?) {
        if (activity == null || flow == null || dialog == null) {
            LOG.warn("activity:{}, flow:{}, dialog:{}", activity, flow, dialog)
            return
        }
        val vc: Context = activity
        val dialogTitle = RxUtils.getString(vc, dialog.title)
        val dialogContent = RxUtils.getString(vc, dialog.content)
        val positiveText = RxUtils.getString(vc, dialog.positive)
        val negativeText = RxUtils.getString(vc, dialog.negative)
        val imageId = Rx.drawable.getId(vc, dialog.imageName)

        LOG.debug("imagePreparedListener: img={}, animation={}", imageId, dialog.animation)
        // An image id of 0 means no drawable matched imageName. In that case the dialog uses the
        // animation if one exists, or is text only otherwise. A found drawable always wins over an
        // animation.
        val dialogView = if (imageId == 0) {
            if (dialog.animation == null) {
                NVDialogFragment.create(DialogConfig(vc, title = dialogTitle, message = dialogContent))
            } else {
                NVDialogFragment.create(DialogConfig(vc, imagePreparedListener = {
                    it.run {
                        dialog.animation?.run { Animator(it, this@run, { resolution, _ ->
                            scaleType = ImageView.ScaleType.FIT_CENTER
                            val imageWidth = activity.resources.getDimensionPixelSize(R.dimen.dialog_image_width)
                            layoutParams.width = imageWidth
                            // Height keeps the animation's aspect ratio, treating index 0 as width
                            // and 1 as height, and max(...,1) avoids division by zero. Example: a
                            // 300px dimension and a 400x200 resolution give 300*200/400 = 150px.
                            layoutParams.height = imageWidth * max(resolution[1], 1) / max(resolution[0], 1)
                        }) }
                    }
                }, message = dialogContent))
            }
        } else {
            NVDialogFragment.create(DialogConfig(vc, message = dialogContent, imageId = imageId))
        }

        // An empty negative label means a single positive button. Otherwise the negative button is
        // added before the positive one.
        if (TextUtils.isEmpty(dialog.negative)) {
            dialogView.addButton(positiveText, onButtonClick = { _, _, _ ->
                performActionSafely(activity, flow, dialog.positiveAction)
            })
        } else {
            dialogView
                    .addButton(negativeText, onButtonClick = { _, _, _ ->
                        performActionSafely(activity, flow, dialog.negativeAction)
                    })
                    .addButton(positiveText, onButtonClick = { _, _, _ ->
                        performActionSafely(activity, flow, dialog.positiveAction)
                    })
        }
        dialogView.show(vc, dialog.name)
    }

    /**
     * Strings and any Number are converted; any other type is cast to Float. A parse or cast
     * failure is logged and returns defaultValue, so "1.5" gives 1.5f, while "abc", a missing key
     * or a null bundle give the default.
     */
    @JvmStatic
    fun getFloat(data: Bundle?, key: String?, defaultValue: Float): Float {
        try {
            LOG.debug("key:{}, defaultVal:{}", key, defaultValue)
            data?.run {
                get(key)?.run {
                    return when (this) {
                        is String -> toFloat()
                        is Number -> toFloat()
                        else -> this as Float
                    }
                }
            }
        } catch (e: Exception) {
            LOG.error("key:{}, err:{}", key, Throwables.getStackTraceAsString(e))
        }

        return defaultValue
    }

    /**
     * A String gives true only for "true" in any letter case, and every other string gives false
     * rather than the default. A missing key or null bundle gives defaultValue, and a non-Boolean
     * type fails the cast and also returns defaultValue.
     */
    @JvmStatic
    fun getBoolean(data: Bundle?, key: String?, defaultValue: Boolean): Boolean {
        return try {
            LOG.debug("key:{}, defaultVal:{}", key, defaultValue)
            data?.run { get(key)?.run {
                when (this) {
                    is String -> toBoolean()
                    else -> this as Boolean
                }
            } } ?: defaultValue
        } catch (e: Exception) {
            LOG.error("key:{}, err:{}", key, Throwables.getStackTraceAsString(e))
            defaultValue
        }
    }

    /**
     * A null title keeps whatever title the model already had; only the close button visibility is
     * always set.
     */
    private fun configTitle(page: PageConfig, model: AddDeviceUiModel) {
        page.title?.apply {
            model.updateTitle(this)
        }
        model.titleCloseVisible.set(!page.isTitleCloseBtnHidden)
    }

    /**
     * When the page has no buttons block, the whole bottom bar is hidden and no click handlers are
     * bound.
     */
    private fun configButtons(page: PageConfig, model: AddDeviceUiModel, vp: View, vn: View, h: ((action: String, visitorPath: String) -> Unit)? = null) {
        page.buttons?.run {
            configButton(model.positiveBtnText, model.positiveBtnVisible, positive)
            configButton(model.negativeBtnText, model.negativeBtnVisible, negative)
            bindButtonAction(vp, positive, positiveAction, h)
            bindButtonAction(vn, negative, negativeAction, h)
        } ?: model.bottomBarVisible.set(false)
    }

    /**
     * Null or empty content hides the button. In that case the old text is kept rather than
     * cleared.
     */
    private fun configButton(text: ObservableField<String>, visible: ObservableBoolean, content: String?) {
        visible.set(!(content == null || content == ""))
        content?.apply {
            text.set(this)
        }
    }

    /**
     * Binds only when the view is already VISIBLE and both the label and action are non-empty. A
     * null h clears any previous listener. Each tap is tracked first and then handed to h as
     * (action, source).
     */
    private fun bindButtonAction(v: View, source: String?, action: String?, h: ((action: String, visitorPath: String) -> Unit)? = null) {
        if (v.visibility == View.VISIBLE && source != null && action != null && source != "" && action != "") {
            v.setOnClickListener(if (h == null) null else object : ClickDelegate() {
                override fun performClick(v: View) {
                    val context = v.context
                    trackEvent(context, LOG, "onClick: source:$source, action:$action")
                    h.invoke(action, source)
                }
            })
        }
    }

    /**
     * The terminate broadcast is sent only when asked and a context exists. The home navigation
     * happens in every case.
     */
    @JvmStatic
    fun showHomePageAndRefresh(context: Context?, terminateTheAddFlow: Boolean) {
        if (terminateTheAddFlow && null != context) {
            AddDeviceUtils.terminateTheAddFlow(context)
        }

        showHomePageAndRefresh()
    }

    @JvmStatic
    fun showHomePageAndRefresh() {
        // The refresh flag tells the home screen to reload its device list on arrival.
        Router.with("/home/root")
                .withBoolean("HomeActivityRefreshDeviceList", true)
                .navigation()
    }

    @JvmStatic
    fun showSupport(context: Context?, source: String?) {
        Router.with("/menu/support")
                .withString("AddDevicePreTitle", source)
                .navigation()
    }

    /**
     * The QR code encodes the flow model's Wi-Fi SSID and password into a square bitmap, sized
     * from the given dimension resource. Clearing the background after the bitmap is set removes
     * any placeholder. A failure is tracked with the edge size and logged.
     */
    @JvmStatic
    fun generateQRCode(context: Context, flow: FlowConfig, image: ImageView, dimenId: Int) {
        val edge = image.resources.getDimensionPixelSize(dimenId)
        RxJavaUtils.subscribeOnIO({
            QRCodeUtils.generateBitmap(QRCodeUtils.getWiFiConfigMessage(flow.model?.wifiSSID, flow.model?.wifiPassword), edge, edge)
        }, {
            image.setImageBitmap(it)
            image.background = null
        }, {
            trackEvent(context, null, "Failed to generate QRCode, edge=$edge")
            LOG.error(Throwables.getStackTraceAsString(it))
        })
    }

    /**
     * Builds a help-docs flow with the fixed footprint "Offline/Offline" and opens the "Offline"
     * help page.
     */
    fun showDeviceOfflineDocuments(context: Context, serialNumber: String?, title: String?) {
        trackEvent(context, LOG, "Dialog:%s(%s)".format(title, serialNumber))
        val flow = FlowConfig(FlowType.HELP_DOCS).withFootprint("Offline/Offline").withSerialNumber(serialNumber)
        RoutingAction.HELP.perform(context, flow, "Offline")
    }

    /**
     * Catalogue cache, filled by every successful loadProductConfig and read by selectProduct.
     */
    private var products: ProductConfig? = null

    /**
     * Chatting counts as false whenever any chat provider in the chain is unavailable. The event
     * goes to analytics and then to the visitor-path buffer, which either forwards it at once or
     * stores it.
     */
    fun trackEvent(context: Context, logger: Logger?, event: String) {
        EventTracker.track(context, event)
        val chat = Chat.INSTANCE.providers()?.chatProvider()?.chatState?.isChatting ?: false
        visitorPathCache.update(logger, event, chat) {
            trackVisitorPath(it)
        }
    }

    /**
     * Flushes every buffered path to the chat profile provider and empties the buffer.
     */
    fun sendVisitorPathList() {
        visitorPathCache.sendList {
            LOG.debug("path: $it")
            trackVisitorPath(it)
        }
    }

    /**
     * A cached catalogue answers synchronously on the caller's thread. Otherwise the catalogue is
     * loaded on the IO side and the callback runs there. If loading fails, the callback is never
     * invoked.
     */
    fun selectProduct(context: Context, snPrefix: String, callback: (product: Product?) -> Unit) {
        products?.let {
            callback(it.select(snPrefix))
        } ?:let {
            RxJavaUtils.subscribeOnIO {
                AddDeviceUtils.products = loadProductConfig(context)
                products?.also {
                    callback(it.select(snPrefix))
                }
            }
        }
    }

    /**
     * Returns the stored name when the serial is invalid, or when the name is non-empty and
     * differs from the serial. Otherwise the name is built from the product's localized name and
     * the last four serial digits, so serial "1234567890123456" gives "<product name> 3456". A
     * null device or context gives "".
     */
    fun getDeviceDefaultName(context: Context?, device: NVLocalDeviceNode?, callback: (defaultName: String) -> Unit) {
        device?.run {
            val sn = serialNumber
            val name = deviceName

            if (!DeviceType.isValidSerialNumber(sn)) {
                callback(name)
                return
            }

            if (!TextUtils.isEmpty(name) && name != sn) {
                callback(name)
                return
            }

            context?.apply {
                val snPrefix = sn.substring(0, 4)
                selectProduct(this, snPrefix) { product ->
                    val deviceName = RxUtils.getString(this, product?.nameLocalizedKey) ?: ""
                    val serialSuffix = sn.substring(sn.length - 4)
                    callback("$deviceName $serialSuffix")
                }
            } ?:callback("")
        } ?:callback("")
    }

    /**
     * The visitor path is forwarded only when the chat providers are available; otherwise nothing
     * happens.
     */
    fun trackVisitorPath(path: VisitorPath) {
        Chat.INSTANCE.providers()?.profileProvider()?.trackVisitorPath(path, null)
    }

    private val visitorPathCache = VisitorPathCache()

    /**
     * Buffers tracked events as visitor paths while no chat is active, and forwards them
     * immediately while chatting. The buffer keeps at most MAX_PATH_COUNT entries and drops the
     * oldest first.
     */
    class VisitorPathCache {
        companion object {
            private const val MAX_PATH_COUNT = 60
        }
        private val visitorPathList = LinkedList<VisitorPath>()
        private var wasChatting = false

        private fun createVisitorPath(title: String): VisitorPath {
            val ts = System.currentTimeMillis()
            // The path's second field holds a formatted date-time followed by the raw milliseconds
            // in parentheses.
            return VisitorPath.create(title, NvDateTimeUtils.getDateTimeString(null, ts) + "($ts)")
        }

        fun update(logger: Logger?, event: String, chatting: Boolean, eventHandler: (VisitorPath) -> Unit) {
            logger?.debug("chatting=$chatting, evt=$event, size=${visitorPathList.size}")
            visitorPathList.apply {
                synchronized(this) {
                    // While wasChatting is false and chatting is true, buffered paths are sent
                    // before the current event, so the provider receives them in order.
                    if (!wasChatting && chatting) {
                        sendList(eventHandler)
                    }
                    createVisitorPath(event).run {
                        // 当正在对话时, 实时保存
                        if (chatting) {
                            eventHandler(this)
                        } else {
                            // 对于已经超出的, 做一次剔除
                            if (visitorPathList.size >= MAX_PATH_COUNT) {
                                // Removes size - MAX_PATH_COUNT + 1 entries, so the list is back
                                // at the limit after the add. For example, at 60 entries the loop
                                // 0..0 removes one, and the new path makes 60 again.
                                for (index in 0..(visitorPathList.size - MAX_PATH_COUNT)) {
                                    visitorPathList.removeFirst()
                                }
                            }
                            visitorPathList.add(this)
                        }
                    }
                }
            }
        }

        // The buffer is copied and cleared before any handler runs, so a handler that tracks new
        // events does not change the list being sent.
        fun sendList(eventHandler: (VisitorPath) -> Unit) {
            val list = ArrayList(visitorPathList)
            visitorPathList.clear()
            list.forEach { track ->
                LOG.debug("sendEvt: $track")
                eventHandler(track)
            }
        }
    }
}

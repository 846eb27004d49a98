/*
 * Interprets tagged action strings such as "@router(...)" or "@dialog(...)" from the add-device
 * flow and carries them out against an Android Context. parse picks the first constant whose start
 * and end tags wrap the string. perform strips those tags through format and passes the inner
 * target to that constant's performImpl. Most constants record a footprint on the FlowConfig and
 * then navigate through Router, passing the config under PARAM_FLOW_CONFIG. INVOKE_METHOD instead
 * calls an annotated no-argument method on the context by reflection.
 */
package com.melsatra.client.ui.device.add.router

import android.content.Context
import android.text.TextUtils
import com.melsatra.android.activity.NvActivityTpl
import com.melsatra.android.router.Router
import com.melsatra.android.utils.RxUtils
import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.ui.device.add.config.flow.FlowType
import com.melsatra.client.ui.device.add.stats.EventTracker
import com.melsatra.client.ui.device.add.stats.TrackEvent
import com.melsatra.client.ui.device.add.stats.TrackKey
import com.melsatra.client.utils.IntentUtils
import com.melsatra.client.utils.StringUtils
import com.melsatra.client.utils.Throwables
import java.lang.reflect.Method
import java.util.Locale
import org.slf4j.LoggerFactory

/**
 * An empty startTag or endTag means that side of the path is not checked by matched and not cut by
 * trim.
 */
enum class RoutingAction constructor(val startTag: String, val endTag: String) {
    OPEN_PATH("@router(", ")") {
        override fun performImpl(context: Context, flowConfig: FlowConfig?, target: String) {
            if (flowConfig != null) {
                val productId = flowConfig.productName
                val transformed = RouterPathUtils.transform(productId, target)
                // The target is transformed before the special "/Support" and
                // "/SystemWiFiSettings" checks, so an empty transform result drops those targets
                // too.
                if (TextUtils.isEmpty(transformed)) {
                    LOG.warn("failed to transform url: model:{}, target:{}", productId, target)
                    return
                }

                if ("/Support" == target) {
                    // The support title is empty when the flow has no pageConfig.
                    AddDeviceUtils.showSupport(context, flowConfig.pageConfig?.let { it.title!! } ?: "")
                    return
                }

                if ("/SystemWiFiSettings" == target) {
                    IntentUtils.showSystemWiFiSetting(context)
                    return
                }

                // The footprint is added to the same FlowConfig that is then parcelled, so the
                // next page receives it.
                flowConfig.withFootprint(target)
                val trackKey = TrackKey.keyOfRouterPath(target)
                val title = flowConfig.pageConfig?.title ?: ""
                LOG.debug(
                    "transform url:$target -> $transformed, model:$productId, trace:$trackKey, title:$title"
                )
                Router.with(transformed!!)
                    .withParcelable(PARAM_FLOW_CONFIG, flowConfig)
                    .navigation()
                // An event is tracked only for router paths that TrackKey maps to a non-empty key.
                if (trackKey.isNotEmpty()) {
                    EventTracker.track(context, TrackEvent(trackKey, title))
                }
            }
        }
    },
    OPEN_DIALOG("@dialog(", ")") {
        override fun performImpl(context: Context, flowConfig: FlowConfig?, target: String) {
            if (flowConfig != null) {
                val model = flowConfig.productName
                // The NvActivityTpl check also lets the compiler treat context as that type in the
                // showDialog call.
                if (TextUtils.isEmpty(target) || context !is NvActivityTpl) {
                    LOG.warn(
                        "invalid params: model:{}, dlg.name:{}, context:{}",
                        model, target, context::class.java.simpleName
                    )
                    return
                }
                AddDeviceUtils.showDialog(context, flowConfig, target)
            }
        }
    },
    INVOKE_METHOD("@selector(", ")") {
        override fun performImpl(context: Context, flowConfig: FlowConfig?, target: String) {
            // The target arrives already stripped by perform, so format normally returns it
            // unchanged: "@selector(onRetry)" reaches here as "onRetry" and stays "onRetry".
            val methodName = format(target)
            val instance = context::class.java.simpleName
            try {
                // The concrete class's declared methods, including private ones, are searched
                // first; then public methods, including inherited ones. The matched method is
                // invoked with no arguments. Any failure, including no match at all, is logged and
                // rethrown as UnsupportedOperationException.
                var method = getMatchedMethod(context::class.java.declaredMethods, methodName)
                if (method == null) {
                    method = getMatchedMethod(context::class.java.methods, methodName)
                }
                method!!.invoke(context)
            } catch (exception: Exception) {
                LOG.error("cls:{}, act:{}, err:{}", instance, target, Throwables.getStackTraceAsString(exception))
                throw UnsupportedOperationException(java.lang.String.format("Method not found: instance:%s, action:%s", instance, target))
            }
        }

        // Finds the method whose @MagicMethod value equals the given name
        private fun getMatchedMethod(methods: Array<Method>?, methodName: String): Method? {
            if (methods != null && methods.isNotEmpty() && !TextUtils.isEmpty(methodName)) {
                for (method in methods) {
                    // Accessibility is set on every scanned method, so a private match can be
                    // invoked.
                    method.isAccessible = true
                    val annotation = method.getAnnotation(MagicMethod::class.java)
                    if (annotation != null) {
                        val annotationName = annotation.value
                        if (!TextUtils.isEmpty(annotationName) && methodName == annotationName) {
                            return method
                        }
                    }
                }
            }
            return null
        }
    },
    HELP("@help(", ")") {
        override fun performImpl(context: Context, flowConfig: FlowConfig?, target: String) {
            // A target listed in specialHelpsDirs is used as the help directory. Otherwise the
            // product name is used. With a null flowConfig and no special target, nothing happens.
            val model = RouterPathUtils.specialHelpsDirs.let {
                if (!TextUtils.isEmpty(target) && it.contains(target)) {
                    target
                } else {
                    flowConfig?.productName ?: return
                }
            }

            val file = java.lang.String.format("%s", format(target))
            // For a model "abc" this gives "ui/helps/index.html?path=abc".
            val dir = String.format(Locale.ENGLISH, "%s?path=%s", "ui/helps/index.html", model)
            val helpUrl = RxUtils.getAssetUrl(dir, file)
            // When flowConfig is null (only reachable with a special target), no footprint or help
            // URL is recorded and a null config is passed on.
            flowConfig?.withFootprint("Help.Document")?.withHelpFootprint(helpUrl)
            LOG.debug("dir:{}, model:{}, file:{}, url:{}", dir, model, file, helpUrl)
            Router.with("/AddDeviceV3/HelpDocument")
                .withParcelable(PARAM_FLOW_CONFIG, flowConfig)
                .navigation()
        }
    },
    INSTRUCTIONS("@instructions(", ")") {
        override fun performImpl(context: Context, flowConfig: FlowConfig?, target: String) {
            // A fresh INSTRUCTIONS config lets instructions open outside any add-device flow.
            val fm = flowConfig ?: FlowConfig(FlowType.INSTRUCTIONS)
            val file = java.lang.String.format("%s", format(target))
            val dir = String.format(Locale.ENGLISH, "%s#", "ui/instructions/index.html")
            val helpUrl = RxUtils.getAssetUrl(dir, file)
            fm.withFootprint("Instructions.Document")
            fm.withHelpFootprint(helpUrl)
            LOG.debug("dir:{}, target:{}, file:{}, url:{}", dir, target, file, helpUrl)
            Router.with("/AddDeviceV3/HelpDocument")
                    .withParcelable(PARAM_FLOW_CONFIG, fm)
                    .navigation()
        }
    },
    DOCS("@docs(", ")") {
        override fun performImpl(context: Context, flowConfig: FlowConfig?, target: String) {
            // Without a flow, a new HELP_DOCS config carries the URL built by DocsPath.parseUrl.
            val fm = flowConfig ?: FlowConfig(FlowType.HELP_DOCS)
            val file = java.lang.String.format("%s", format(target))
            val helpUrl = DocsPath.parseUrl(file)
            fm.withFootprint("Help.Document").withHelpFootprint(helpUrl)
            LOG.debug("target:{}, file:{}, url:{}", target, file, helpUrl)
            Router.with("/AddDeviceV3/HelpDocument")
                    .withParcelable(PARAM_FLOW_CONFIG, fm)
                    .navigation()
        }
    },
    ;

    abstract fun performImpl(context: Context, flowConfig: FlowConfig?, target: String)

    fun perform(context: Context, flow: FlowConfig?, action: String) {
        val path = format(action)
        val simpleName = context::class.java.simpleName
        LOG.info(
            "{}={} <- {}({}), s/n:{}",
            name,
            action,
            simpleName,
            flow?.footprint ?: "---",
            flow?.serialNumber ?: "---"
        )
        performImpl(context, flow, path)
    }

    fun matched(path: String): Boolean {
        // An empty path never matches, so parse throws on it.
        if (StringUtils.isNullOrEmpty(path)) return false
        return (StringUtils.isNullOrEmpty(startTag) || path.startsWith(startTag))
                && (StringUtils.isNullOrEmpty(endTag) || path.endsWith(endTag))
    }

    fun format(path: String): String {
        if (StringUtils.isNullOrEmpty(path)) return path
        // A path without this constant's tags is returned as is. This makes repeated formatting of
        // an already stripped target harmless.
        if (!matched(path)) return path
        return trim(path)
    }

    // Strips the start and end tags from the path
    fun trim(path: String): String {
        // No match check happens here; callers go through format. Example: "@docs(guide)" has
        // length 12, and the tags have lengths 6 and 1, so substring(6, 11) gives "guide".
        return path.substring(
            if (StringUtils.isNullOrEmpty(startTag)) 0 else startTag.length,
            if (StringUtils.isNullOrEmpty(endTag)) path.length else path.length - endTag.length
        )
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(RoutingAction::class.java.simpleName)
        /**
         * Extra key under which every navigating constant parcels its FlowConfig.
         */
        const val PARAM_FLOW_CONFIG = "AddDeviceFlowConfig"
        const val PARAM_REFRESH_DEVICE_LIST = "HomeActivityRefreshDeviceList"
        const val PARAM_PREVIOUS_TITLE = "AddDevicePreTitle"
        /**
         * Constants are tried in declaration order and the first match wins. A path matching none,
         * including an empty one, throws UnsupportedOperationException.
         */
        fun parse(path: String): RoutingAction {
            for (interpreter in values()) {
                if (interpreter.matched(path)) return interpreter
            }
            throw UnsupportedOperationException("path: $path")
        }
    }
}

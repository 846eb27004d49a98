/*
 * Shows a bottom popup that lists sharing destinations, then passes the tapped one to a Facebook
 * share, a browser form or a system share intent for an image or video. The companion's share
 * builds the target list and creates SharingWindow. Its constructor lambda wires a flexbox
 * RecyclerView to a SharingListAdapter. A tap in the adapter dismisses the window and then hands
 * the chosen target to the caller's callback. Each SharingTargetItem is also the cell's layout
 * params, so every cell gets the same fixed size. The shareImage and shareVideo overloads differ
 * only in whether the media is given as a file path or a Uri.
 */
package com.melsatra.mynetvue4.ui.window

import android.app.Activity
import android.content.Context
import android.graphics.Bitmap
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.melsatra.android.view.BindingRecyclerViewAdapter
import com.melsatra.android.view.BindingViewHolder
import com.melsatra.android.view.ClickDelegate
import com.melsatra.android.window.NVPopupWindow
import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.analytics.share.SharingTarget
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.databinding.WindowSharingBinding
import com.melsatra.mynetvue4.databinding.WindowSharingItemBinding
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.utils.FacebookSharingUtils
import org.slf4j.LoggerFactory

/**
 * The callback is optional; when it is null, tapping a target only dismisses the popup.
 */
class SharingWindow(context: Context, targets: List<SharingTarget>, callback: ((SharingTarget) -> Unit)? = null)
    : NVPopupWindow<WindowSharingBinding>(context, R.layout.window_sharing, { window, view, binding ->
    val adapter = SharingListAdapter { itemType ->
        window.dismiss()
        callback?.invoke(itemType)
    }
    /**
     * SPACE_AROUND gives each cell equal space on both sides, so with three targets the row is
     * evenly spread across the width.
     */
    binding.recyclerView.layoutManager = FlexboxLayoutManager(context).apply {
        justifyContent = JustifyContent.SPACE_AROUND
    }
    binding.recyclerView.adapter = adapter

    val dataSet = ArrayList<SharingTargetItem>()
    /**
     * One width and one height, read from dimension resources, are shared by every cell.
     */
    val itemWidth = context.resources.getDimensionPixelSize(R.dimen.nvued_118px)
    val itemHeight = context.resources.getDimensionPixelSize(R.dimen.nvued_90px)
    /**
     * Items keep the order of targets, so the order chosen in share is the on-screen order.
     */
    targets.forEach {
        dataSet.add(SharingTargetItem(itemWidth, itemHeight, it))
    }
    adapter.update(dataSet)

    /**
     * The close button dismisses without calling the callback, so no target is reported to the
     * caller.
     */
    binding.btnClose.setOnClickListener(object : ClickDelegate() {
        override fun performClick(v: View) {
            window.dismiss()
        }
    })
}) {

    // Reports a tapped cell's target through callback and never dismisses anything itself;
    // dismissal comes from the callback supplied in the window's constructor.
    open class SharingListAdapter(val callback: ((SharingTarget) -> Unit)? = null)
        : BindingRecyclerViewAdapter<WindowSharingItemBinding, SharingTargetItem>() {

        override fun onCreateDataSet(): MutableList<SharingTargetItem> = mutableListOf()

        override fun getLayoutId(viewType: Int) = R.layout.window_sharing_item

        override fun onBindViewHolder(
            parent: ViewGroup,
            binding: WindowSharingItemBinding,
            holder: BindingViewHolder<WindowSharingItemBinding>,
            position: Int
        ) {
            val item = dataSet[position]
            // The item is a FlexboxLayoutManager.LayoutParams, so assigning it directly sizes the
            // cell to the fixed width and height.
            binding.root.layoutParams = item
            binding.model = item.target
            // The listener is rebuilt on every bind, so the position and item it captures match
            // the current binding of a recycled view.
            binding.root.setOnClickListener(object : ClickDelegate() {
                override fun performClick(v: View) {
                    LOG.debug("pos:{}, item:{}", position, item)
                    callback?.invoke(item.target)
                }
            })
        }
    }

    // Pairs a target with its cell size so one object serves both as data and as layout params.
    class SharingTargetItem(width: Int, height: Int, val target: SharingTarget) : FlexboxLayoutManager.LayoutParams(width, height) {
        override fun toString(): String {
            return "SharingTargetItem[${width}x${height}, ${target}]"
        }
    }

    companion object {
        /**
         * The logger is named after the class's simple name rather than its fully qualified name.
         */
        private val LOG = LoggerFactory.getLogger(SharingWindow::class.java.simpleName)

        @JvmStatic @Deprecated("")
        fun shareImage(activity: Activity, filePath: String?) {
            share(activity) { itemType ->
                when (itemType) {
                    SharingTarget.FACEBOOK -> {
                        FacebookSharingUtils.shareImage(activity, filePath)
                    }
                    SharingTarget.CAUGHT_ON_RENVIZA -> {
                        IntentBuilder.browse(activity, NVAppConfig.getCaughtOnRenvizaFormUrl())
                    }
                    SharingTarget.MORE -> {
                        IntentBuilder.shareJpeg(activity, filePath, R.string.SocialSharing_ShareTo)
                    }
                }
            }
        }

        /**
         * Same routing as the path-based overload, but Facebook and the system share receive the
         * Uri directly.
         */
        fun shareImage(activity: Activity, uri: Uri) {
            share(activity) { itemType ->
                when (itemType) {
                    SharingTarget.FACEBOOK -> {
                        FacebookSharingUtils.shareImage(activity, uri)
                    }
                    SharingTarget.CAUGHT_ON_RENVIZA -> {
                        IntentBuilder.browse(activity, NVAppConfig.getCaughtOnRenvizaFormUrl())
                    }
                    SharingTarget.MORE -> {
                        IntentBuilder.shareJpeg(activity, uri, R.string.SocialSharing_ShareTo)
                    }
                }
            }
        }

        @JvmStatic
        fun shareVideo(activity: Activity, preview: Bitmap?, filePath: String, eventType: NVDeviceEventTypeV2?) {
            // The lambda parameter is declared nullable, so the when needs a null branch, which
            // does nothing.
            share(activity) { itemType: SharingTarget? ->
                when (itemType) {
                    SharingTarget.FACEBOOK -> {
                        FacebookSharingUtils.shareVideo(activity, preview, filePath)
                    }
                    SharingTarget.CAUGHT_ON_RENVIZA -> {
                        IntentBuilder.browse(activity, NVAppConfig.getCaughtOnRenvizaFormUrl())
                    }
                    SharingTarget.MORE -> {
                        IntentBuilder.shareMp4(activity, filePath, R.string.SocialSharing_ShareTo)
                    }
                    null -> {
                    }
                }
            }
        }

        @JvmStatic
        fun shareVideo(activity: Activity, preview: Bitmap?, uri: Uri, eventType: NVDeviceEventTypeV2?) {
            share(activity) { itemType: SharingTarget? ->
                when (itemType) {
                    SharingTarget.FACEBOOK -> {
                        FacebookSharingUtils.shareVideo(activity, preview, uri)
                    }
                    SharingTarget.CAUGHT_ON_RENVIZA -> {
                        IntentBuilder.browse(activity, NVAppConfig.getCaughtOnRenvizaFormUrl())
                    }
                    SharingTarget.MORE -> {
                        IntentBuilder.shareMp4(activity, uri, R.string.SocialSharing_ShareTo)
                    }
                    null -> {
                    }
                }
            }
        }

        /**
         * Worked case: with the flag on and Facebook installed, the popup shows FACEBOOK,
         * CAUGHT_ON_RENVIZA and MORE; with either one false, it shows only CAUGHT_ON_RENVIZA and
         * MORE.
         */
        fun share(activity: Activity, callback: ((SharingTarget) -> Unit)? = null) {
            val fbSharingSupported = AppFeatures.USE_FACEBOOK_SHARING
            val fbInstalled = FacebookSharingUtils.isFacebookAppInstalled(activity)
            LOG.debug("fbInstalled:${fbInstalled}, fbSharingSupported:${fbSharingSupported}")
            val targets = ArrayList<SharingTarget>()
            // Facebook is offered only when the feature flag is on and the Facebook app is
            // installed on the device; otherwise the row starts with the Caught-on-Renviza target.
            if (fbSharingSupported && fbInstalled) {
                targets.add(SharingTarget.FACEBOOK)
            }
            targets.add(SharingTarget.CAUGHT_ON_RENVIZA)
            if (targets.isNotEmpty()) {
                targets.add(SharingTarget.MORE)
            }
            if (targets.isEmpty()) {
                callback?.invoke(SharingTarget.MORE)
            } else {
                // The caller's callback is passed through to the adapter, so it runs only after a
                // tap, once the popup has been dismissed.
                val window = SharingWindow(activity, targets, callback)
                window.showAtBottomOf(activity)
            }
        }
    }
}

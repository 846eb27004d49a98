/*
 * Renders the home-screen device list in three card styles (camera, plug and light), chosen from
 * each item's device type. getItemViewType maps the type to a view-type number, onCreateViewHolder
 * inflates the matching layout, and onBindViewHolder sets margins before handing the typed binding
 * to one of the setup methods. Each setup fills the binding with the device, a fresh Router, the
 * type style and the debug flag. The Router turns card actions into presenter calls or direct
 * device commands. The companion's loadImageCompat picks the card background and reports through
 * ImageCallback whether a real screenshot cover is showing.
 */
package com.melsatra.mynetvue4.ui.home.renviza

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.annotation.DrawableRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.melsatra.android.view.BindingViewHolder
import com.melsatra.client.packet.iot.shadow.NvIotSmartLight
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.ui.device.add.DeviceType
import com.melsatra.client.utils.FileUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.ui.device.player.SimpleCameraControl
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeDeviceHolderCameraBinding
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeDeviceHolderLightBinding
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeDeviceHolderPlugBinding
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeRouter
import com.melsatra.mynetvue4.ui.home.miraie.utils.MIRUIUtils
import com.melsatra.mynetvue4.utils.NVUtils
import com.melsatra.mynetvue4.utils.PicassoUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import com.squareup.picasso.Callback
import java.io.File
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class DeviceListAdapterV2(activity: Context, listView: RecyclerView?, private val presenter: DeviceListPagePresenter) :
    DeviceListAdapterTpl(activity, listView, presenter), DeviceItemStateChangedListener, DeviceListUpdateProxy
{
    init {
        // View type 0 is TYPE_CAMERA, so only camera cards get a pool of up to ten spare holders;
        // the other types keep the pool's default cap, and a null listView skips this.
        listView?.recycledViewPool?.setMaxRecycledViews(0, 10)
    }

    // Only SOCKET and BULB have their own types; every other device type shares the camera layout.
    // A SOCKET item, for example, returns 1.
    override fun getItemViewType(position: Int): Int {
        return when (getItemAt(position).deviceType) {
            DeviceType.SOCKET -> TYPE_PLUG
            DeviceType.BULB -> TYPE_LIGHT
            else -> TYPE_CAMERA
        }
    }

    // The viewType is stored in the holder so that onBindViewHolder can branch on it later without
    // looking at the item again.
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding> {
        return when(viewType) {
            TYPE_CAMERA -> BindingViewHolder<ViewDataBinding>(parent, R.layout.mir_home_page_device_list_camera_item, viewType)
            TYPE_PLUG -> BindingViewHolder<ViewDataBinding>(parent, R.layout.mir_home_page_device_list_plug_item, viewType)
            TYPE_LIGHT -> BindingViewHolder<ViewDataBinding>(parent, R.layout.mir_home_page_device_list_light_item, viewType)
            else -> BindingViewHolder<ViewDataBinding>(parent, R.layout.device_list_item, viewType)
        }
    }

    // The margin helpers get the position and the total count, so spacing can depend on where the
    // card sits. Inside each lambda, this is the typed binding rather than the adapter, because
    // setup methods take the binding as their first argument; the adapter itself is passed as the
    // state listener.
    override fun onBindViewHolder(holder: BindingViewHolder<ViewDataBinding>, position: Int) {
        MIRUIUtils.setHomeListTopMargin(holder.binding, position)
        MIRUIUtils.setHomeListBottomMargin(holder.binding, position, itemCount)
        when(holder.viewType) {
            TYPE_CAMERA -> holder.bind<MIRHomeDeviceHolderCameraBinding>(
                position,
                this) { p: DeviceListPagePresenter, i: Int, l: DeviceItemStateChangedListener -> setupCameraItem(this, p, i, l)}
            TYPE_PLUG -> holder.bind<MIRHomeDeviceHolderPlugBinding>(
                position,
                this) { p: DeviceListPagePresenter, i: Int, l: DeviceItemStateChangedListener -> setupPlugItem(this, p, i, l)}
            TYPE_LIGHT -> holder.bind<MIRHomeDeviceHolderLightBinding>(
                position,
                this) { p: DeviceListPagePresenter, i: Int, l: DeviceItemStateChangedListener -> setupLightItem(this, p, i, l)}
        }
    }

    // The item is bound to its position and the listener before its device is read. The image load
    // is posted to the root view's queue, so it runs after this bind returns.
    private fun setupCameraItem(binding: MIRHomeDeviceHolderCameraBinding, presenter: DeviceListPagePresenter, dataPosition: Int, listener: DeviceItemStateChangedListener) {
        val item = getItemAt(dataPosition).bind(dataPosition, listener)
        val device = item.device
        binding.apply {
            this.device = device
            router = Router(presenter, item)
            root.post { loadImageCompat(snapshot, device, object : ImageCallback {
                override fun onImageLoaded(isCoverVisible: Boolean) {
                    // coverVisible becomes true only when a saved screenshot file loaded; drawable
                    // backgrounds and the default image report false.
                    binding.coverVisible = isCoverVisible
                }
            }) }
            val context = root.context
            deviceType.setupDeviceTypeStyle(item, dataPosition)
            // The debug preference is read again on every bind, so toggling it shows on the next
            // rebind.
            debugUIVisible = PreferencesUtils.isAppUIDebugEnabled(context)
            deviceSerialNumber.text = device.serialNumber
        }
    }

    private fun setupPlugItem(binding: MIRHomeDeviceHolderPlugBinding, presenter: DeviceListPagePresenter, dataPosition: Int, listener: DeviceItemStateChangedListener) {
        val item = getItemAt(dataPosition).bind(dataPosition, listener)
        val device = item.device
        binding.apply {
            this.device = device
            router = Router(presenter, item)
            // A null callback means plug cards never update a cover flag; their background is
            // always an on/off drawable.
            root.post { loadImageCompat(snapshot, device, null) }
            val context = root.context
            deviceType.setupDeviceTypeStyle(item, dataPosition)
            debugUIVisible = PreferencesUtils.isAppUIDebugEnabled(context)
            deviceSerialNumber.text = device.serialNumber
        }
    }

    private fun setupLightItem(binding: MIRHomeDeviceHolderLightBinding, presenter: DeviceListPagePresenter, dataPosition: Int, listener: DeviceItemStateChangedListener) {
        val item = getItemAt(dataPosition).bind(dataPosition, listener)
        val device = item.device
        binding.apply {
            this.device = device
            router = Router(presenter, item)
            // As with plugs, the bulb background is a drawable reflecting the light's on state,
            // and no callback is needed.
            root.post { loadImageCompat(snapshot, device, null) }
            val context = root.context
            deviceType.setupDeviceTypeStyle(item, dataPosition)
            debugUIVisible = PreferencesUtils.isAppUIDebugEnabled(context)
            deviceSerialNumber.text = device.serialNumber
        }
    }

    // A new Router is made for each bind and holds that bind's item. The control-bar presenter
    // defaults to one built from the same presenter and item. The device arguments of the action
    // methods are not read; the bound item is used instead.
    private class Router(private val presenter: DeviceListPagePresenter, private val item: RenviZaHomeItem,
                         private val controlBarPresenter: DeviceListItemControlBarPresenter = DeviceListItemControlBarPresenter(presenter, item)):
        MIRHomeRouter {
        override fun onBackDoorRequest(v: View?) {
            TODO("Not yet implemented")
        }

        override fun changeAvatar() {
            TODO("Not yet implemented")
        }

        override fun playLiveVideo(device: NVLocalDeviceNode?) {
            presenter.onListItemClick(item, true)
        }

        /**
         * contextExec runs the action only for a non-null context; with null it does nothing and
         * gives no feedback.
         */
        override fun playback(context: Context?, device: NVLocalDeviceNode?) {
            contextExec(context) { context: Context -> controlBarPresenter.startPlayback(context) }
        }

        override fun showMessages(context: Context?, device: NVLocalDeviceNode?) {
            contextExec(context) { context: Context -> controlBarPresenter.showEvents(context) }
        }

        override fun showSettings(context: Context?, device: NVLocalDeviceNode?) {
            contextExec(context) { context: Context -> controlBarPresenter.showSettings(context) }
        }

        /**
         * Null context or device returns silently. An offline plug only shows a toast and sends no
         * command. The switch is sent only when the resolved type is SOCKET.
         */
        override fun switchPlug(context: Context?, device: NVLocalDeviceNode?, switchOn: Boolean) {
            if (context == null || device == null) return
            if (!device.isOnline) {
                Toast.makeText(context,
                               R.string.SocketHome_Text_Offline,
                               Toast.LENGTH_SHORT).show()
                return
            }
            if (DeviceType.getDeviceType(context, device) === DeviceType.SOCKET) {
                SimpleCameraControl.switchControl(context, device, switchOn)
            }
        }

        override fun switchLight(context: Context?, device: NVLocalDeviceNode?) {
            if (context == null || device == null) return
            val smartLight = device.smartLight
            // Toggles the current state, computed before the offline check. No light state counts
            // as off, so it switches on; isOn true gives switchOn false.
            val switchOn = !(smartLight != null && smartLight.isOn)
            if (!device.isOnline) {
                Toast.makeText(context,
                               R.string.Home_Dialog_Offline_Title,
                               Toast.LENGTH_SHORT).show()
                return
            }
            if (DeviceType.getDeviceType(context, device) === DeviceType.BULB) {
                // When the device has no light state yet, a new NvIotSmartLight is sent with only
                // isOn set.
                val light = smartLight ?: NvIotSmartLight()
                light.isOn = switchOn
                SimpleCameraControl.controlSmartLight(context, device, light)
            }
        }

        override fun logout() {
            TODO("Not yet implemented")
        }

        private fun contextExec(context: Context?, run: (Context) -> Unit) {
            context?.let { run(it) }
        }
    }

    // Reports true when a screenshot cover is displayed and false when a drawable background is
    // shown.
    interface ImageCallback {
        fun onImageLoaded(isCoverVisible: Boolean)
    }

    companion object {
        internal val LOG: Logger = LoggerFactory.getLogger(DeviceListAdapterV2::class.java.simpleName)

        private const val TYPE_CAMERA = 0
        private const val TYPE_PLUG = 1
        private const val TYPE_LIGHT = 2

        /**
         * Sockets and bulbs get on/off drawables and return early. Every other type, including a
         * null type, goes to the screenshot path. callbackWithoutCover reports false on both
         * success and error, so the caller's callback still hears about drawable loads. The device
         * is dereferenced with !!, so callers must pass a non-null device.
         */
        fun loadImageCompat(snapshot: ImageView, device: NVLocalDeviceNode?, callback: ImageCallback?) {
            val context = snapshot.context
            val deviceType = DeviceType.getDeviceType(context, device)
            val callbackWithoutCover: Callback = object : Callback {
                override fun onSuccess() {
                    notifyImageLoaded(callback, false)
                }

                override fun onError(e: Exception) {
                    notifyImageLoaded(callback, false)
                }
            }
            if (deviceType != null) {
                when (deviceType) {
                    DeviceType.SOCKET -> {
                        loadImageResource(snapshot, callbackWithoutCover,
                                          if (device!!.switchOn) R.drawable.home_item_bg_socket_on else R.drawable.home_item_bg_socket_off)
                        return
                    }
                    DeviceType.BULB -> {
                        // The bulb counts as on only when smartLight exists and isOn is true; a
                        // missing smartLight gives the off drawable.
                        val bulbOn = device!!.smartLight?.isOn == true
                        loadImageResource(snapshot, callbackWithoutCover,
                                          if (bulbOn) R.drawable.home_item_bg_bulb_on else R.drawable.home_item_bg_bulb_off)
                        return
                    }
                    else -> {}
                }
            }
            loadImageFile(snapshot, device, callback, callbackWithoutCover)
        }

        /**
         * fit and centerCrop scale the drawable to fill the view, cropping any overflow.
         */
        private fun loadImageResource(snapshot: ImageView, callback: Callback?, @DrawableRes res: Int) {
            PicassoUtils.with(snapshot.context)
                .load(res)
                .noFade()
                .fit()
                .centerCrop()
                .into(snapshot, callback)
        }

        private fun loadImageFile(snapshot: ImageView, device: NVLocalDeviceNode?, callback: ImageCallback?, callbackWithoutCover: Callback) {
            val context = snapshot.context
            // The screenshot path is derived from the serial number; if no file exists there, the
            // default image is used.
            val lastScreenshotPath = NVUtils.getDeviceLastScreenshotPath(context, device!!.serialNumber)
            if (FileUtils.isFileExist(lastScreenshotPath)) {
                val lastScreenshotFile = File(lastScreenshotPath)
                // Appending lastModified changes the cache key whenever the screenshot file is
                // rewritten, so a new capture replaces the cached bitmap. A path P modified at
                // time 1000 gives the key P1000.
                val stableKey = lastScreenshotPath + lastScreenshotFile.lastModified()
                PicassoUtils.with(context)
                    .load(lastScreenshotFile)
                    .stableKey(stableKey)
                    .noFade()
                    .fit()
                    .centerCrop()
                    .into(snapshot, object : Callback {
                        override fun onSuccess() {
                            notifyImageLoaded(callback, true)
                        }

                        override fun onError(e: Exception) {
                            // A failed screenshot load falls back to the default image, and its
                            // callback reports false.
                            LOG.warn("load camera bg failed, setup default bg")
                            loadDefaultImage(snapshot, callbackWithoutCover)
                        }
                    })
            } else {
                loadDefaultImage(snapshot, callbackWithoutCover)
            }
        }

        /**
         * Unlike the other loaders, this uses fit without centerCrop, so the default image is
         * scaled inside the view rather than cropped.
         */
        internal fun loadDefaultImage(snapshot: ImageView, callback: Callback?) {
            PicassoUtils.with(snapshot.context)
                .load(R.drawable.renviza_default)
                .noFade()
                .fit()
                .into(snapshot, callback)
        }

        /**
         * A null callback is ignored, which lets plug and light cards share this path.
         */
        fun notifyImageLoaded(callback: ImageCallback?, coverVisible: Boolean) {
            callback?.onImageLoaded(coverVisible)
        }
    }
}

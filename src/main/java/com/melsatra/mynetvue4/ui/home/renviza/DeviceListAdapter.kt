/*
 * Feeds the home device list in a RecyclerView by placing an optional ad banner row and a header
 * row above the device rows held by the base adapter. The banner shows only when advertisements is
 * non-empty, so every position mapping, item count and view type shifts by one when the ad list
 * empties or fills. setItemList reloads the ads before it hands the devices on. Device rows are
 * bound with this adapter as their state listener, and the banner's close callback rewrites the
 * shared ad list.
 */
package com.melsatra.mynetvue4.ui.home.renviza

import android.content.Context
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.melsatra.android.utils.FirebaseUtils
import com.melsatra.android.view.BindingViewHolder
import com.melsatra.client.packet.rest.local.pojo.NvActivity
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.BannerViewItemBinding
import com.melsatra.mynetvue4.databinding.DeviceListEspItemBinding
import com.melsatra.mynetvue4.databinding.DeviceListItemBinding
import com.melsatra.mynetvue4.utils.AdvertisementUtils
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * advertisements is cleared and refilled in place and never replaced, so a list passed in here is
 * the same object that the banner and showAd read.
 */
class DeviceListAdapter(
    activity: Context,
    listView: RecyclerView?,
    presenter: DeviceListPagePresenter,
    private val advertisements: MutableList<NvActivity> = mutableListOf(),
) : DeviceListAdapterTpl(activity, listView, presenter),
    DeviceItemStateChangedListener,
    DeviceListUpdateProxy {

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(DeviceListAdapter::class.java.simpleName)

        /**
         * These view type codes are returned by getItemViewType and matched in onCreateViewHolder
         * and onBindViewHolder.
         */
        private const val TYPE_AD = 0
        private const val TYPE_DATA_HEADER = 1
        private const val TYPE_DATA = 2
        private const val TYPE_ESP_DEVICE = 3
    }

    init {
        // Lets the pool keep up to 10 spare device-row holders instead of the RecyclerView
        // default.
        listView?.recycledViewPool?.setMaxRecycledViews(TYPE_DATA,10)
    }

    override fun setItemList(context: Context, itemList: List<RenviZaHomeItem>) {
        // Ads are reloaded before the base class takes the device list, so the banner row and the
        // offsets match the new data.
        this.advertisements.clear()
        this.advertisements.addAll(AdvertisementUtils.getAdvertisements(context))
        super.setItemList(context, itemList)
    }

    override fun getItemPosition(item: RenviZaHomeItem): Int {
        // Adds the rows that sit above the devices: with ads, device 0 is at position 2, and
        // without ads it is at position 1.
        return super.getItemPosition(item) + if (showAd()) 2 else 1
    }

    override fun getDevicePosition(itemPosition: Int): Int {
        // Reverses getItemPosition: position 3 maps to device 1 when a banner shows and to device
        // 2 when none does.
        return itemPosition - if (showAd()) 2 /* Ad and list header */ else 1 /* list header */
    }

    override fun getItemCount(): Int {
        val deviceItemCount = super.getItemCount()
        // With no devices the header is dropped and only the banner remains, if there is one. For
        // example, ads plus 3 devices give 1 + 1 + 3 = 5 rows.
        return if (deviceItemCount == 0) {
            if (showAd()) {
                1
            } else {
                0
            }
        } else {
            (if (showAd()) 1 else 0) +
                    1 + /* list header */
                    deviceItemCount
        }
    }

    /**
     * Position 0 is the banner, or the header when there are no ads. Position 1 is the header or
     * the first device. Later positions are devices, split by whether their type is an ESP device.
     */
    override fun getItemViewType(position: Int): Int = when (position) {
        0 -> if (showAd()) {
            TYPE_AD
        } else {
            TYPE_DATA_HEADER
        }

        1 -> if (showAd()) {
            TYPE_DATA_HEADER
        } else {
            if (getItemAt(getDevicePosition(position)).deviceType.isESPDevice()) {
                TYPE_ESP_DEVICE
            } else {
                TYPE_DATA
            }
        }
        else -> if (getItemAt(getDevicePosition(position)).deviceType.isESPDevice()) {
                TYPE_ESP_DEVICE
            } else {
                TYPE_DATA
            }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<ViewDataBinding> = when (viewType) {
        TYPE_AD -> BindingViewHolder(parent, R.layout.banner_view_item, viewType)
        TYPE_DATA_HEADER -> BindingViewHolder(parent, R.layout.device_list_header, viewType)
        TYPE_DATA -> BindingViewHolder(parent, R.layout.device_list_item, viewType)
        TYPE_ESP_DEVICE -> BindingViewHolder(parent, R.layout.device_list_esp_item, viewType)

        else -> BindingViewHolder(parent, R.layout.device_list_item, viewType)
    }

    override fun onBindViewHolder(holder: BindingViewHolder<ViewDataBinding>, position: Int) {
        // Header rows have no branch here, so no data is bound to their layout.
        when (holder.viewType) {
            TYPE_AD -> bindBanner(holder.binding as BannerViewItemBinding)
            TYPE_DATA -> holder.bind<DeviceListItemBinding>(position, this) {presenter: DeviceListPagePresenter, dataPosition: Int,  listener: DeviceItemStateChangedListener ->
                setupCameraItem(this, presenter, dataPosition, listener)
            }
            TYPE_ESP_DEVICE -> holder.bind<DeviceListEspItemBinding>(position, this) {presenter: DeviceListPagePresenter, dataPosition: Int,  listener: DeviceItemStateChangedListener ->
                setupESPDeviceItem(this, presenter, dataPosition, listener)
            }
        }
    }

    private fun setupCameraItem(
        binding: DeviceListItemBinding,
        presenter: DeviceListPagePresenter,
        itemPosition: Int,
        listener: DeviceItemStateChangedListener) {
        val dataPosition = itemPosition
        // Passing the listener (this adapter) lets the item report its own state changes back to
        // the list.
        val item = getItemAt(dataPosition).bind(dataPosition, listener)
        binding.item = item
        binding.presenter = presenter
        // The control bar, background, type label and description each take their look from the
        // same bound item.
        binding.controlBar.configure(presenter, item)
        binding.bgImage.setupItemBgStyle(item, dataPosition)
        binding.deviceType.setupDeviceTypeStyle(item, dataPosition)
        binding.description.setupDescriptionStyle(presenter, item)
    }

    private fun setupESPDeviceItem(
        binding: DeviceListEspItemBinding,
        presenter: DeviceListPagePresenter,
        itemPosition: Int,
        listener: DeviceItemStateChangedListener) {
        val dataPosition = itemPosition
        // Follows the same steps as setupCameraItem, applied to the ESP row binding.
        val item = getItemAt(dataPosition).bind(dataPosition, listener)
        binding.item = item
        binding.presenter = presenter
        binding.controlBar.configure(presenter, item)
        binding.bgImage.setupItemBgStyle(item, dataPosition)
        binding.deviceType.setupDeviceTypeStyle(item, dataPosition)
        binding.description.setupDescriptionStyle(presenter, item)
    }

    private fun bindBanner(binding: BannerViewItemBinding) {
        // Logs an analytics event on every bind of the banner row, so each rebind counts again.
        FirebaseUtils.logEvent(binding.root.context, "homeAdShow")
        binding.banner.notifyDataSetChanged(advertisements, object : BannerView.BannerItemCallback {
            override fun onActivityClosed(context: Context, noActivityAnyMore: Boolean) {
                LOG.info("noActivityAnyMore: {}", noActivityAnyMore)
                // Emptying the list turns showAd false, which removes the banner row and shifts
                // every later position by one, hence the full refresh. Both branches lock on the
                // list itself while rewriting it.
                if (noActivityAnyMore) {
                    synchronized(advertisements) {
                        advertisements.clear()
                        notifyAllChanged()
                    }
                } else {
                    // The banner has stored the ads left after the close; they are loaded again as
                    // setItemList loads them, so a rebind of the banner does not bring the closed
                    // one back.
                    synchronized(advertisements) {
                        advertisements.clear()
                        advertisements.addAll(AdvertisementUtils.getAdvertisements(context))
                    }
                }
            }
        })
    }

    private fun showAd(): Boolean {
        // Only the list size decides, so an empty ad list hides the banner row everywhere.
        return advertisements.size > 0
    }
}

/*
 * Turns history events into rows for an editable list view, and adds a footer row once at least
 * three events are held. setItemList replaces or extends the backing list and sets the public
 * observable "all loaded" flag. getCount and getItemViewType decide which positions are item rows
 * and which is the footer, and onCreateViewHolder inflates the matching data-bound layout.
 * onBindViewHolder fills each item row with its event, the event image and the visitor's name and
 * avatar, loaded through Picasso. The presenter is copied into each item binding when it is
 * inflated, so a later setPresenter reaches only rows created after it.
 */
package com.melsatra.mynetvue4.ui.history

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.databinding.ObservableBoolean
import com.melsatra.client.amazon.AmazonUtils
import com.melsatra.client.utils.MD5Utils
import com.melsatra.client.utils.StringUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.HistoryFooterViewBinding
import com.melsatra.mynetvue4.databinding.HistoryItemV2Binding
import com.melsatra.mynetvue4.ui.history.pojo.SmartGuardDesc
import com.melsatra.mynetvue4.ui.utils.PicassoDownloader
import com.melsatra.mynetvue4.utils.PicassoUtils
import com.melsatra.mynetvue4.view.listview.EditableListViewAdapter

class HistoryListAdapter(private var mPresenter: HistoryPresenterInterface?, private val homeModel: HistoryHomeModel):
    EditableListViewAdapter<HistoryListAdapterViewHolder>() {
    /**
     * Position n of an item row reads mItemList[n]. The position equal to the list size is the
     * footer slot.
     */
    private val mItemList: MutableList<HistoryItem> = ArrayList()
    @JvmField
    var mIsAllEventLoaded = ObservableBoolean(false)

    /**
     * When addNewItem is false, the old items are dropped before the new ones are added. itemList
     * must not be null, because the !! throws on null.
     */
    fun setItemList(itemList: List<HistoryItem>?, addNewItem: Boolean, isAllEventLoaded: Boolean) {
        if(!addNewItem) {
            mItemList.clear()
        }
        mItemList.addAll(itemList!!)
        mIsAllEventLoaded.set(isAllEventLoaded)
    }

    fun getItemList(): List<HistoryItem> = mItemList

    override fun getCount(): Int {
        // The footer is counted only when there are three or more items. For example, 2 items give
        // a count of 2 with no footer, and 5 items give a count of 6, where position 5 is the
        // footer.
        return if(mItemList.size < 3) mItemList.size else mItemList.size + 1
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): HistoryListAdapterViewHolder {
        // View type 1 is the footer, as decided by getItemViewType. Its binding gets the adapter
        // itself, so the layout can read adapter state.
        return if(viewType == 1) {
            val binding = DataBindingUtil.inflate<HistoryFooterViewBinding>(LayoutInflater.from(parent.context),
                R.layout.history_footer_view, parent, false)
            binding.adapter = this
            FooterBindingHolder(binding)
        } else {
            val binding = DataBindingUtil.inflate<HistoryItemV2Binding>(LayoutInflater.from(parent.context),
                R.layout.history_item_v2, parent, false)
            binding.presenter = mPresenter
            binding.homeModel = homeModel
            NormalBindingHolder(binding)
        }
    }

    override fun onBindViewHolder(holder: HistoryListAdapterViewHolder, position: Int) {
        // Footer holders have no item at their position, so only item rows are filled.
        if(holder is NormalBindingHolder) {
            val binding = holder.binding
            val item = mItemList[position]
            binding.item = item
            setImage(binding, item)
            setVisitor(binding, item.smartGuard)
        }
    }

    override fun getItemViewType(position: Int): Int {
        // Only the slot just past the last item is type 1. With fewer than three items, getCount
        // never reaches that slot.
        return if(position == mItemList.size) 1 else 0
    }

    private fun setVisitor(binding: HistoryItemV2Binding, smartGuard: SmartGuardDesc?) {
        // With no contact, the name is cleared and the avatar falls back to the placeholder.
        if (smartGuard == null || smartGuard.contact == null) {
            binding.userName.text = ""
            clearAvatar(binding)
            return
        }
        binding.root.run {
            // A missing or empty contact name shows the unknown-visitor string instead.
            binding.userName.text = if (StringUtils.isNullOrEmpty(smartGuard.contact.name))
                    context.resources.getString(R.string.Notification_Text_UnknownVisitor)
                else
                    smartGuard.contact.name

            if (smartGuard.contact.avatar != null) {
                // The avatar is stored as a full URL. It is split into bucket and key so that
                // PicassoDownloader can build the link to fetch.
                val avatarFullPath: String = smartGuard.contact.avatar
                val bucket = AmazonUtils.getBucketByURL(avatarFullPath)
                val key = AmazonUtils.getKeyByURL(avatarFullPath)
                val downloadLink = PicassoDownloader.generateUrl(bucket, key)
                val thumbnail = R.drawable.history_profile
                PicassoUtils.with(context)
                    .load(downloadLink)
                    .placeholder(thumbnail)
                    .centerCrop()
                    .fit()
                    .into(binding.userHead as ImageView);
            } else {
                clearAvatar(binding)
            }
        }
    }

    private fun clearAvatar(binding: HistoryItemV2Binding) {
        // Loading a null path makes Picasso cancel any pending load and show the placeholder. This
        // also replaces an avatar left over from a recycled row.
        PicassoUtils.with(binding.root.context)
            .load(null as String?)
            .placeholder(R.drawable.history_profile)
            .into(binding.userHead as ImageView)
    }

    private fun setImage(binding: HistoryItemV2Binding, item: HistoryItem) {
        binding.root.run {
            val downloadLink = PicassoDownloader.generateUrl(item.bucket, item.key)
            PicassoUtils.with(context)
                .load(downloadLink)
                .stableKey(MD5Utils.getMD5(downloadLink))
                .centerCrop()
                .fit()
                .into(binding.eventImage as ImageView)
        }
    }

    fun setPresenter(presenter: HistoryPresenterInterface?) {
        // An existing presenter is replaced only by a non-null presenter that is a different
        // object. When none is set yet, any value, null included, is stored.
        mPresenter?.run {
            if(presenter != null && this !== presenter) {
                mPresenter = presenter
            }
        } ?: run {
            mPresenter = presenter
        }
    }

}

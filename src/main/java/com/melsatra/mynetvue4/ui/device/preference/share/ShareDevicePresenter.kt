/*
 * Shows the users a device is shared with in an editable list view, and lets the user toggle, add
 * and delete those shares. fetchData loads the sharings on an IO thread into the shared `sharings`
 * list, which the inner adapter reads by position, with one hint row appended after them. The list
 * view calls onAdd and onDelete through OnEditListener. onDelete removes sharings on the server
 * one by one and then drops the removed rows. Each row's checkbox sends an enable update and rolls
 * itself back if the update fails.
 */
package com.melsatra.mynetvue4.ui.device.preference.share

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.utils.RxUtils
import com.melsatra.android.view.BindingViewHolder
import com.melsatra.client.amazon.AmazonUtils
import com.melsatra.client.api.DeviceManager
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.central.request.DeviceSharingUpdateRequest
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.packet.rest.local.pojo.NVDeviceSharing
import com.melsatra.client.service.rest.NVAPIException
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.databinding.ActivitySettingShareBinding
import com.melsatra.mynetvue4.databinding.SingleTextItemBinding
import com.melsatra.mynetvue4.databinding.ViewSettingShareItemBinding
import com.melsatra.mynetvue4.ui.utils.PicassoDownloader
import com.melsatra.mynetvue4.utils.PicassoUtils
import com.melsatra.mynetvue4.view.listview.EditableListViewAdapter
import com.melsatra.mynetvue4.view.listview.OnEditListener
import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import org.slf4j.LoggerFactory
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Collections

class ShareDevicePresenter(context: BaseActivity,
                           private val model: ShareDeviceModel,
                           private val binding: ActivitySettingShareBinding,
                           private val deviceNode: NVLocalDeviceNode,
                           private val deviceManager: DeviceManager
) : OnEditListener {
    /**
     * A weak reference, so the presenter does not keep the activity reachable; getContext returns
     * null once the activity has been collected, and every caller must allow for that.
     */
    private val contextRef: WeakReference<BaseActivity> = WeakReference(context)
    /**
     * Backing data for the adapter: row i shows sharings[i], so every change to this list must be
     * followed by a matching adapter notification.
     */
    private val sharings  = ArrayList<NVDeviceSharing>()
    private var adapter: EditableListViewAdapter<*> = ShareDeviceListViewAdapter(deviceNode)

    /**
     * Handle of the running fetch; it is unsubscribed before a new fetch starts, so an older,
     * slower request cannot overwrite newer results.
     */
    private var taskList: Disposable? = null

    init {
        binding.editableListView.setAdapter(adapter)
        binding.editableListView.setOnEditListener(this)
    }

    fun getContext(): BaseActivity? {
        return contextRef.get()
    }

    fun fetchData(onTerminate: (() -> Unit)? = null) {
        // Read before the request starts so the error handler reports against the same activity;
        // it may already be null here.
        val context = getContext()
        RxJavaUtils.unsubscribe(taskList)
        taskList = RxJavaUtils.subscribeOnIO(
            { deviceManager.getSharingList(deviceNode.deviceID) },
            { },
            { onTerminate?.invoke() },
            {
                // The whole list is replaced and then redrawn, so rows deleted or toggled locally
                // are overwritten by whatever the server returns.
                sharings.clear()
                sharings.addAll(it)
                adapter.notifyDataChanged()
            },
            {
                LOG.error(Throwables.getStackTraceAsString(it))
                ExceptionUtils.handle(context, it)
            }
        )
    }

    fun toggleEdit() {
        // The model flag is flipped first and the list view then follows it, so the flag and the
        // list's edit state stay in step.
        model.inEditMode.set(!model.inEditMode.get())
        if (model.inEditMode.get()) {
            binding.editableListView.edit()
        } else {
            binding.editableListView.cancelEdit()
        }
    }

    override fun onAdd() {
        // The `!!` throws if the activity has already been collected, unlike onDelete, which just
        // returns.
        ShareDeviceToUserActivity.start(getContext()!!, deviceNode.serialNumber)
    }

    override fun onDelete(positions: List<Int>, mode: Int) {
        // Edit mode is left even when nothing was selected, before the empty check.
        model.inEditMode.set(false)
        if (positions.isEmpty()) {
            return
        }
        val context = getContext() ?: return
        val loading = NVDialogFragment.newProgressDialog(context)

        // Deletes run in the order given and stop at the first NVAPIException. For positions [1,
        // 3, 5] with a failure at 3, only [1] is returned and rows 3 and 5 stay in the list. Other
        // exception types fail the whole call, which only logs it, and no rows are removed.
        Observable.fromCallable {
            val deleted = ArrayList<Int>()
            var ex: NVAPIException? = null
            for (pos in positions) {
                val sharing = sharings[pos]
                try {
                    deviceManager.deleteSharing(deviceNode.webEndpoint, sharing.sharingID)
                    deleted.add(pos)
                } catch (e: NVAPIException) {
                    ex = e
                    LOG.error("delete sharing failed. {}", e.message)
                    break
                }
            }
            if (ex != null) {
                // The API error is handed to ExceptionUtils from the IO thread, while the rows
                // that did succeed are still returned for removal.
                ExceptionUtils.handle(context, ex)
            }
            deleted
        }.subscribeOn(Schedulers.io())
            .doOnSubscribe { loading.show(context, "loading") }
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe({ deleted ->
                loading.dismiss(context)
                // Ascending order is needed for the offset below. For deleted [4, 1, 2], the sort
                // gives [1, 2, 4], and the loop removes indices 1, 2-1=1 and 4-2=2.
                Collections.sort(deleted)
                // each removal shifts the following positions one to the left
                for ((deleteOffset, posToDelete) in deleted.withIndex()) {
                    val pos = posToDelete - deleteOffset
                    sharings.removeAt(pos)
                    adapter.notifyItemRemoved(pos)
                }
            }, { e ->
                loading.dismiss(context)
                LOG.error(Throwables.getStackTraceAsString(e))
            })
    }

    private inner class ShareDeviceListViewAdapter
        internal constructor(var device: NVLocalDeviceNode) : EditableListViewAdapter<BindingViewHolder<*>>() {

        override fun getCount(): Int {
            // The extra row is the hint. With 3 sharings there are 4 rows, and positions 0 to 2
            // are sharings and 3 is the hint. An empty list shows no rows at all, not even the
            // hint.
            return if (sharings.size > 0) sharings.size + 1 else 0
        }

        override fun getItemViewType(position: Int): Int {
            // Only the last row gets type 1; every position before it maps to a sharing.
            return if (position < getCount() - 1) {
                0
            } else {
                1
            }
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BindingViewHolder<*> {
            val context = parent.context
            val holder: BindingViewHolder<*>
            // The view type picks the layout: type 0 is a sharing row, and any other type gets the
            // single-text layout.
            when (viewType) {
                0 -> {
                    val binding = DataBindingUtil.inflate<ViewSettingShareItemBinding>(
                        LayoutInflater.from(context),
                        R.layout.view_setting_share_item,
                        parent,
                        false)
                    holder = BindingViewHolder(binding, viewType)
                }
                1 -> {
                    val lastBinding = DataBindingUtil.inflate<SingleTextItemBinding>(
                        LayoutInflater.from(context),
                        R.layout.single_text_item,
                        parent,
                        false)
                    holder = BindingViewHolder(lastBinding, viewType)
                }
                else -> {
                    val defaultBinding = DataBindingUtil.inflate<SingleTextItemBinding>(
                        LayoutInflater.from(context),
                        R.layout.single_text_item,
                        parent,
                        false)
                    holder = BindingViewHolder(defaultBinding, viewType)
                }
            }
            return holder
        }

        override fun onBindViewHolder(holder: BindingViewHolder<*>, position: Int) {
            // The type is taken from the holder rather than the position, so the cast below
            // matches the layout that was inflated for it.
            val type = holder.viewType
            when (type) {
                0 -> {
                    val binding = holder.binding as ViewSettingShareItemBinding
                    bindingViewHolder(binding, position)
                }
                1 -> {
                    val lastBinding = holder.binding as SingleTextItemBinding
                    lastBinding.textView.setText(R.string.ShareDeviceSetting_Text_ShareEnableHint)
                }
                else -> {
                    val lastBinding = holder.binding as SingleTextItemBinding
                    lastBinding.textView.setText(R.string.ShareDeviceSetting_Text_ShareEnableHint)
                }
            }
        }

        private fun bindingViewHolder(binding: ViewSettingShareItemBinding,
                                      position: Int) {
            // The context comes from the row's binding, not the presenter, so it is the context
            // the row view belongs to.
            val context = RxUtils.getContext(binding)
            val sharing = sharings[position]
            // The previous listener is cleared and the checked state is set before the listener is
            // attached, so binding a recycled row does not send an update request.
            binding.checkBox.setOnCheckedChangeListener(null)
            binding.checkBox.isChecked = sharing.enable
            setOnCheckedChangeListener(binding, sharing)
            binding.name.text = sharing.toUsername
            // The icon is a URL into S3; its bucket and key are parsed out and turned into a
            // loadable URL by PicassoDownloader.
            val s3avatar = sharing.icon
            // An account without an avatar has no S3 key to load: it shows the placeholder.
            if (s3avatar.isNullOrEmpty()) {
                binding.avatar.setImageResource(R.drawable.user_image_default)
                return
            }
            val bucket = AmazonUtils.getBucketByURL(s3avatar)
            val key = AmazonUtils.getKeyByURL(s3avatar)
            val avatarURL = PicassoDownloader.generateUrl(bucket, key)
            // The placeholder shows while loading, and the image is cropped to fill the avatar
            // view.
            PicassoUtils.with(context)
                .load(avatarURL)
                .placeholder(R.drawable.user_image_default)
                .centerCrop().fit()
                .into(binding.avatar)
        }

        internal fun setOnCheckedChangeListener(binding: ViewSettingShareItemBinding,
                                                sharing: NVDeviceSharing) {
            // Every user toggle sends a request at once with the new state; nothing is batched or
            // debounced.
            binding.checkBox.setOnCheckedChangeListener { _, checked ->
                val lastStatus = !checked
                val context = RxUtils.getContext(binding)
                val loading = NVDialogFragment.newProgressDialog(context)
                // This update goes through NvManagers.SERVICE rather than the presenter's
                // deviceManager, and it uses the adapter's own device endpoint.
                RxJavaUtils.subscribeOnIO(
                    { NvManagers.SERVICE.device().updateSharing(
                        DeviceSharingUpdateRequest(device.webEndpoint, sharing.sharingID, checked)) },
                    Consumer<Disposable> { NVDialogFragment.showDialogFragment(context, loading, "item-loading") },
                    {
                        // The sharing object changes only after the server accepts the update, so
                        // a row rebound after a failure shows the last accepted state.
                        sharing.enable = checked
                        NVDialogFragment.dismissDialog(context, loading)
                    },
                    Consumer<Throwable> {
                        LOG.error(Throwables.getStackTraceAsString(it))
                        NVDialogFragment.dismissDialog(context, loading)
                        // restore the previous state without triggering this listener again
                        binding.checkBox.setOnCheckedChangeListener(null)
                        // The listener is reattached afterwards so later user toggles send
                        // requests again.
                        binding.checkBox.isChecked = lastStatus
                        setOnCheckedChangeListener(binding, sharing)
                    })
            }
        }

        override fun getItemId(position: Int): Long {
            // Ids are plain positions, so after a deletion every later row's id changes.
            return position.toLong()
        }
    }

    companion object {
        /**
         * One logger shared by the presenter and its adapter.
         */
        private val LOG =  LoggerFactory.getLogger(ShareDevicePresenter::class.java)
    }
}

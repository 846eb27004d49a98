/*
 * Drives a motion-event detail screen that lists one alarm's images from an S3 bucket and shows
 * them in two linked horizontal lists: a carousel of small thumbnails and a snapping full-width
 * pager. The constructor attaches both lists to adapters that read one shared list of object
 * summaries, then fetches the listing on an IO thread and resets every position when it arrives. A
 * scroll in either list moves the other. The scrollerTriggered and pagerTriggered flags record
 * which list the user is driving so the echoed callback is ignored, and the full-size image loads
 * once both lists are idle. When the preference and device allow, an advertisement slot follows
 * the last image, and save or share draws the pager's current bitmap with a watermark into a
 * private file, copies it to the picture album, then calls back on the main thread.
 */
package com.melsatra.mynetvue4.ui.history.event

import android.graphics.Bitmap
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.amazonaws.services.s3.model.S3ObjectSummary
import com.azoft.carousellayoutmanager.CarouselLayoutManager
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.utils.RxUtils
import com.melsatra.android.view.BindingRecyclerViewAdapter
import com.melsatra.android.view.BindingViewHolder
import com.melsatra.android.view.ClickDelegate
import com.melsatra.android.view.fitratio.FitRatioImageView
import com.melsatra.android.view.fitratio.FitRatioRecyclerView
import com.melsatra.client.amazon.AmazonClientManager
import com.melsatra.client.amazon.AmazonS3ImageType
import com.melsatra.client.amazon.AmazonUtils
import com.melsatra.client.api.CloudServiceManager
import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.media.NvMediaUtils
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential
import com.melsatra.client.utils.FileUtils
import com.melsatra.client.utils.MD5Utils
import com.melsatra.client.utils.NvDateTimeUtils
import com.melsatra.client.utils.NvTimeZoneUtils
import com.melsatra.client.utils.ReferenceUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.databinding.ActivityHistoryMotionDetailBinding
import com.melsatra.mynetvue4.databinding.ViewHistoryMotionDetailItemBinding
import com.melsatra.mynetvue4.provider.StorageHelper
import com.melsatra.mynetvue4.provider.StorageRequest
import com.melsatra.mynetvue4.ui.cloudservice.ServiceListActivity
import com.melsatra.mynetvue4.ui.device.player.utils.PlayerDialogs
import com.melsatra.mynetvue4.ui.device.service.CloudServiceUtils
import com.melsatra.mynetvue4.ui.history.HistoryImageShowActivity
import com.melsatra.mynetvue4.ui.history.util.HistoryUtils
import com.melsatra.mynetvue4.ui.utils.PicassoDownloader
import com.melsatra.mynetvue4.ui.web.PlanType
import com.melsatra.mynetvue4.ui.window.SharingWindow
import com.melsatra.mynetvue4.utils.PicassoUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import com.melsatra.mynetvue4.utils.WaterMarkUtils
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.FileNotFoundException
import java.io.FileOutputStream
import java.lang.ref.WeakReference
import java.util.Collections
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.roundToInt
import org.slf4j.LoggerFactory

/**
 * Construction starts a fetch at once; alarmId becomes the last segment of the object key prefix
 * used for the listing.
 */
class MotionDetailPresenter(
    context: BaseActivity,
    private val binding: ActivityHistoryMotionDetailBinding,
    private val model: MotionDetailModel,
    private val amazonClientManager: AmazonClientManager,
    private val cloudServiceManager: CloudServiceManager,
    private val node: NVLocalDeviceNode,
    private val alarmId: String,
    private val userCredential: NVUserCredential,
) {
    /**
     * A weak reference lets the activity be collected while IO work is pending; each use reads it
     * through ReferenceUtils.get and does nothing when it is gone.
     */
    private val reference = WeakReference(context)
    /**
     * Both adapters index this one list: 0 until size are images, and index size is the
     * advertisement slot when getCount adds one. It is replaced only in the fetch success
     * callback.
     */
    private val data = mutableListOf<S3ObjectSummary>()

    private lateinit var scrollerLayoutManager : CarouselLayoutManager
    private lateinit var scrollerAdapter       : MotionDetailScrollerAdapter
    private lateinit var pagerAdapter          : MotionDetailPagerAdapter
    /**
     * Besides laying out the pager, this manager maps the snapped view back to an adapter position
     * and finds the shown view when a picture is saved.
     */
    private          val pagerLayoutManager    : LinearLayoutManager       = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
    /**
     * Both snap hooks report the pager's page to onPagerItemScrolledBy so the carousel follows.
     * findSnapView runs when a drag settles and from onItemSelected, and findTargetSnapPosition
     * runs on a fling. Repeated reports are harmless because onPagerItemScrolledBy only acts when
     * the position changes.
     */
    private          val pagerSnapHelper       : PagerSnapHelper           = object : PagerSnapHelper() {
        override fun findSnapView(layoutManager: RecyclerView.LayoutManager): View? {
            val snapView = super.findSnapView(layoutManager)
            if (snapView != null) {
                val position = pagerLayoutManager.getPosition(snapView)
                LOG.info("find snap view called: {}", position)
                // scrollerAdapter.itemCount equals getCount, so the advertisement slot passes this
                // check while negative positions do not.
                if (position in 0 until scrollerAdapter.itemCount) {
                    onPagerItemScrolledBy(position)
                }
            }
            return snapView
        }

        override fun findTargetSnapPosition(
            layoutManager: RecyclerView.LayoutManager,
            velocityX: Int,
            velocityY: Int
        ): Int {
            // On a fling, super returns the page the pager will land on, so the carousel starts
            // moving before the fling ends.
            val position = super.findTargetSnapPosition(layoutManager, velocityX, velocityY)
            if (position in 0 until scrollerAdapter.itemCount) {
                LOG.info("find target snap position called: {}", position)
                onPagerItemScrolledBy(position)
            }
            return position
        }
    }

    /**
     * Last centred positions of the carousel and the pager; each callback compares against these
     * to detect a real change.
     */
    private          var scrollerPosition      = 0
    private          var pagerPosition         = 0
    /**
     * Set when the user starts dragging or tapping one list, so the position that the other list
     * reports back is not forwarded again; both are cleared once scrolling stops.
     */
    private          var scrollerTriggered     = false
    private          var pagerTriggered        = false
    /**
     * True from the start of a fetch until its success callback, so the list resets done there do
     * not drive the other list.
     */
    private          var loading               = false

    private          var disposableFetch       : Disposable? = null
    private          var disposableShare       : Disposable? = null
    private          var disposableSave        : Disposable? = null
    private          var loadingDialog         : NVDialogFragment? = null

    init {
        // The layout manager and both adapters must exist before initView attaches them, and
        // fetchData comes last because its callbacks notify the adapters.
        scrollerLayoutManager = MotionDetailLayoutManager()
        scrollerLayoutManager.addOnItemSelectionListener(object : CarouselLayoutManager.OnCenterItemSelectionListener {
            override fun onCenterItemChanged(adapterPosition: Int) {
                val count = getCount()
                // Only centre positions in 0 until getCount are forwarded; negative ones are
                // dropped.
                if (adapterPosition < 0) {
                    return
                } else if (count > adapterPosition) {
                    onScrollerItemScrolledBy(adapterPosition)
                }
            }
        })
        scrollerAdapter  = MotionDetailScrollerAdapter()
        pagerAdapter     = MotionDetailPagerAdapter()
        // Both flags are read once from the node's capabilities and are not updated later.
        model.showOsd.set(node.supportGLOSD())
        model.supportPlayback.set(node.supportPlayback())
        initView()
        fetchData()
    }

    /**
     * Dismisses any earlier dialog before creating a new progress dialog, so at most one is
     * tracked; returns null when the activity is gone, and the caller decides when to show it.
     */
    private fun getLoadingDialog(): NVDialogFragment? {
        ReferenceUtils.get(reference)?.also {activity->
            loadingDialog?.dismiss(activity)
            loadingDialog = NVDialogFragment.newProgressDialog(activity)
            return loadingDialog
        }
        return null
    }

    /**
     * An empty list yields 0 even when the advertisement would show, so the ad never appears
     * alone. With 3 images and the ad shown the count is 4, and the ad sits at index 3, which
     * equals data.size.
     */
    private fun getCount() : Int {
        if (data.size == 0) {
            return 0
        }
        return if (showAD()) {
            data.size + 1
        } else {
            data.size
        }
    }

    /**
     * Disposes the pending fetch, share and save subscriptions so their callbacks no longer run;
     * the loading dialog is left as it is.
     */
    fun release() {
        RxJavaUtils.unsubscribe(disposableShare)
        RxJavaUtils.unsubscribe(disposableFetch)
        RxJavaUtils.unsubscribe(disposableSave)
    }

    private fun initView() {
        binding.apply {

            setupThumbList(binding.thumbList)

            setupGallery(binding.mainImage)

            listOf(leftButton, middleButton, rightButton).forEach { view ->
                view.setOnClickListener {
                    // The actions are skipped while the carousel is centred on the advertisement
                    // slot; with 3 images that is position 3.
                    if (scrollerPosition != data.size) {
                        when (it) {
                            leftButton -> onSave()
                            middleButton -> onReplay()
                            rightButton -> onShare()
                        }
                    }
                }
            }

            messageIcon.setOnClickListener(object : ClickDelegate() {
                override fun performClick(v: View) {
                    // reload only after a failed fetch
                    if (model?.webError?.get() == false) return
                    fetchData()
                }
            })
        }
    }

    /**
     * Wires the pager to its manager, adapter and snap helper, and tracks when it starts and stops
     * scrolling.
     */
    private fun ActivityHistoryMotionDetailBinding.setupGallery(gallery: FitRatioRecyclerView) {
        gallery.apply {
            layoutManager = pagerLayoutManager
            adapter = pagerAdapter
            pagerSnapHelper.attachToRecyclerView(this)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    LOG.debug("pager scroll state changed, new state: $newState")
                    // Both DRAGGING and SETTLING count as scrolling; only IDLE clears it.
                    pagerScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
                    when (newState) {
                        // A user drag makes the pager the driver. Clearing scrollerTriggered lets
                        // its page changes reach the carousel, while pagerTriggered makes
                        // onScrollerItemScrolledBy ignore the carousel's echoed centre changes.
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            if (scrollerTriggered) {
                                scrollerTriggered = false
                            }
                            pagerTriggered = true
                        }
                    }
                    // Each state change checks whether both lists are now idle.
                    checkScrollFinished()
                }
            })
        }
    }

    /**
     * Kotlin runs property initializers in declaration order, so this runs after the init block;
     * any value written while init ran would be reset to false here.
     */
    private var pagerScrolling = false

    private fun ActivityHistoryMotionDetailBinding.setupThumbList(thumbList: RecyclerView) {
        thumbList.apply {
            val maxRecycledViewsType = 0
            // Type 0 is TYPE_DATA, so up to 10 recycled thumbnail holders are kept in the pool.
            recycledViewPool.setMaxRecycledViews(maxRecycledViewsType, 10)
            adapter = scrollerAdapter
            layoutManager = scrollerLayoutManager
            setHasFixedSize(true)
            addOnScrollListener(object : RecyclerView.OnScrollListener() {
                override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                    LOG.debug("scroller scroll state changed, new state: $newState")
                    scrollerScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
                    when (newState) {
                        // Mirrors the pager: a drag on the carousel makes it the driver, and the
                        // pager's echoed page changes are then ignored.
                        RecyclerView.SCROLL_STATE_DRAGGING -> {
                            if (pagerTriggered) {
                                pagerTriggered = false
                            }
                            scrollerTriggered = true
                        }
                    }
                    checkScrollFinished()
                }
            })
            isEnabled = false
        }
    }

    /**
     * As with pagerScrolling, this initializer runs after the init block.
     */
    private var scrollerScrolling = false

    /**
     * Only when neither list is scrolling does the full image load for the snapped page. Both
     * flags are then cleared, so the next scroll from either side is forwarded. For example, a
     * drag of the pager to page 2 sets pagerTriggered. The carousel follows by smooth scroll, its
     * report of 2 is ignored, and once both are idle page 2 gets its full image.
     */
    private fun checkScrollFinished() {
        if (!scrollerScrolling && !pagerScrolling) {
            LOG.info("scroll finished")
            onItemSelected()
            pagerTriggered = false
            scrollerTriggered = false
        }
    }

    // *** event handler start ***
    private fun onShare() {
        // On success the album file's Uri is handed to the share sheet; on failure a one-button
        // dialog tagged "share_motion_detail_failed" is shown.
        savePicture(
            TAG_SHARE,
            false,
            { activity, imageUri ->
                imageUri.also {
                    SharingWindow.shareImage(activity, it)
                }
            }
        ) { activity ->
            NVDialogFragment.create(
                DialogConfig(
                    context = activity,
                    titleRes = R.string.Common_Text_OperationFail,
                )
            ).addButton(
                textRes = R.string.LivePlay_Dialog_Screenshot_Positive,
            ).show(activity, "share_motion_detail_failed")
        }
    }

    private fun onSave() {
        // Saving only confirms with a long toast, since the file is already in the album at that
        // point.
        savePicture(
            TAG_SAVE,
            true,
            { activity, _->
                Toast.makeText(
                    activity,
                    R.string.EventsViewer_Toast_Saved,
                    Toast.LENGTH_LONG
                ).show()
            },
            { activity->
                PlayerDialogs.showFailedSavingToAlbumDialog(activity)
            }
        )
    }

    private fun onReplay() {
        // Playback opens at the alert time decoded from the centred item's key.
        ReferenceUtils.get(reference)?.also { activity ->
            HistoryUtils.tryPlayback(activity, node, getCurrentItemAlertTime())
        }
    }
    // *** event handler end ***

    private fun getCurrentItemAlertTime(): Long {
        // Uses the carousel's centre position; returns 0 when nothing is loaded.
        if (data.size > 0) {
            val key = data[scrollerPosition].key
            return HistoryUtils.getTimestampFromKey(key, node.onIot)
        }
        return 0
    }

    private fun showAD(): Boolean {
        // && binds tighter than ||, so this is true when the activity is gone, and otherwise needs
        // all three: the preference, motion-video support and ownership.
        val activity = ReferenceUtils.get(reference)
        return activity == null
                || PreferencesUtils.shouldShowMotionVideoAdInImageList(activity)
                && node.supportMotionVideo()
                && node.isOwned
    }

    private fun fetchData() {
        ReferenceUtils.get(reference)?.also { activity->
            val loadingDialog = getLoadingDialog()
            // Disposing the earlier fetch first keeps an older listing from overwriting a newer
            // one.
            RxJavaUtils.unsubscribe(disposableFetch)
            disposableFetch = RxJavaUtils.subscribeOnIO(
                { // IO
                    // The prefix has the shape owner/serial/alarmId/, using the owner name for IoT
                    // devices and the owner ID otherwise.
                    fun getPrefix(): String {
                        return if (node.onIot) {
                            "${node.ownerName}/${node.serialNumber}/$alarmId/"
                        } else {
                            "${node.ownerID}/${node.serialNumber}/$alarmId/"
                        }
                    }

                    // IoT设备优先获取v4
                    var l = amazonClientManager.listObject(
                        node.motionBucket,
                        getPrefix(),
                        100
                    )
                    // 获取不到再获取v3
                    if (l.isNullOrEmpty()) {
                        // The fallback prefix always uses the owner ID, whatever the device type.
                        val prefix =
                            "${node.ownerID}/${node.serialNumber}/${alarmId}/"
                        l = amazonClientManager.listObject(node.motionBucket, prefix, 100)
                    }
                    // A null listing becomes an empty list, so the success callback always gets a
                    // list.
                    l ?: Collections.emptyList()
                }, { // Show loading dialog
                    loadingDialog?.also { dialog ->
                        dialog.show(activity, "loading")
                    }
                    // Set before any result arrives, so scroll callbacks fired by the adapter
                    // resets below do not move either list or the OSD.
                    loading = true
                }, { result -> // Further UI actions
                    loadingDialog?.also { dialog ->
                        dialog.dismiss(activity)
                    }
                    // The whole list is replaced, both positions and the model return to the first
                    // item, and both adapters are notified so their counts stay equal. An empty
                    // result gives emptyList true and a count of 0.
                    data.clear()
                    data.addAll(result)
                    scrollerPosition = 0
                    pagerPosition = 0
                    model.position.set(0)
                    scrollerAdapter.notifyDataSetChanged()
                    pagerAdapter.notifyDataSetChanged()
                    model.emptyList.set(result.isEmpty())
                    model.singleList.set(result.size == 1)
                    model.webError.set(false)
                    model.total.set(result.size)
                    // Stale driver flags from a scroll during loading are dropped before loading
                    // ends.
                    scrollerTriggered = false
                    pagerTriggered = false
                    loading = false
                    // A positive count implies at least one image, so index 0 exists.
                    if (getCount() > 0) {
                        setOsdAndFooter(0)
                    }
                }, { throwable -> // Failure handler
                    LOG.info("load motion event failed, {}", throwable.message)
                    loadingDialog?.also { dialog -> dialog.dismiss(activity) }
                    // With webError set, tapping the message icon runs the fetch again.
                    model.webError.set(true)
                }
            )
        }
    }

    /**
     * Formats the alert time in the device's own time zone, not the phone's.
     */
    private fun getOsd(alertTime: Long): String {
        return NvDateTimeUtils.getPlayerTime(NvTimeZoneUtils.getTimezoneCompat(node), alertTime)
    }

    /**
     * Carousel centre changes move the pager with an instant jump, unless a fetch is running or
     * the pager is the one being dragged. The position is always recorded, so a repeated report of
     * the same centre does nothing.
     */
    private fun onScrollerItemScrolledBy(position: Int) {
        LOG.apply {
            info("onScrollerItemScrolledBy: old: {}, new: {}, loading: {}, trigger: {}",
                scrollerPosition, position, loading, pagerTriggered)
        }
        if (position != scrollerPosition && !loading && !pagerTriggered) {
            binding.mainImage.scrollToPosition(position)
            setOsdAndFooter(position)
        }

        scrollerPosition = position
    }

    /**
     * Pager page changes move the carousel with a smooth scroll under the same conditions,
     * mirrored; the page is always recorded.
     */
    private fun onPagerItemScrolledBy(position: Int) {
        LOG.info("old:" + pagerPosition + ", new:" + position + ", loading:" + loading + ", trigger:" + scrollerTriggered)
        if (position != pagerPosition && !loading && !scrollerTriggered) {
            binding.thumbList.smoothScrollToPosition(position)
            setOsdAndFooter(position)
        }
        pagerPosition = position
    }

    private fun setOsdAndFooter(position: Int) {
        // Positions at or past data.size are the advertisement slot: the model gets -1 and the OSD
        // text is cleared.
        if (position < data.size) {
            model.position.set(position)
            val key = data[position].key
            val timestamp = HistoryUtils.getTimestampFromKey(key, node.onIot)
            val osd = getOsd(timestamp)
            binding.osd.text = osd
        } else {
            model.position.set(-1)
            binding.osd.text = ""
        }
    }

    /**
     * After both lists stop, this loads the full-size image into the snapped pager view, replacing
     * the thumbnail copy placed there at bind time. It skips when no view is snapped or the
     * snapped page is the advertisement.
     */
    private fun onItemSelected() {
        ReferenceUtils.get(reference)?.also { activity->
            val view = pagerSnapHelper.findSnapView(pagerLayoutManager)
            if (view == null) {
                return
            }
            val position = pagerLayoutManager.getPosition(view)
            if (position >= data.size) {
                return
            }
            val summary = data[position]
            val bucketName = summary.bucketName
            val key = summary.key
            val imageUrl: String = PicassoDownloader.generateUrl(bucketName, key)
            // Picasso caches by the URL's MD5. resize with height 0 keeps the aspect ratio, and
            // max(1, ...) avoids a zero width before layout. onlyScaleDown leaves smaller images
            // at their own size.
            PicassoUtils.with(activity)
                .load(imageUrl)
                .stableKey(MD5Utils.getMD5(imageUrl))
                .noPlaceholder()
                .resize(max(1, binding.mainImage.width), 0)
                .onlyScaleDown()
                .into(view as ImageView)
        }
    }

    /**
     * Binds carousel thumbnails from the small thumbnail objects in the node's thumbnail bucket,
     * with a fixed drawable for the advertisement slot.
     */
    inner class MotionDetailScrollerAdapter : BindingRecyclerViewAdapter<ViewHistoryMotionDetailItemBinding, S3ObjectSummary>() {
        override fun onCreateDataSet(): MutableList<S3ObjectSummary> {
            return data
        }

        override fun getLayoutId(viewType: Int): Int {
            return R.layout.view_history_motion_detail_item
        }

        override fun onBindViewHolder(
            parent: ViewGroup,
            binding: ViewHistoryMotionDetailItemBinding,
            holder: BindingViewHolder<ViewHistoryMotionDetailItemBinding>,
            position: Int) {
            // A tap makes the carousel the driver and smooth-scrolls it to the position captured
            // at bind time. A fresh State is passed because MotionDetailLayoutManager's override
            // never reads it.
            binding.item.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View) {
                    if (pagerTriggered) {
                        pagerTriggered = false
                    }
                    scrollerTriggered = true
                    scrollerLayoutManager.smoothScrollToPosition(
                        this@MotionDetailPresenter.binding.thumbList,
                        RecyclerView.State(),
                        position
                    )
                }
            })

            // Index data.size is the advertisement slot; getCount only makes it reachable when
            // showAD is true.
            if (position == data.size) {
                LOG.debug("use advertise")
                binding.item.setImageResource(R.drawable.motion_video_ad)
            } else {
                val summary = data[position]
                val imageUrl = PicassoDownloader.generateUrl(
                    node.motionThumbnailBucket,
                    AmazonUtils.getThumbnailKey(summary.key, AmazonS3ImageType.SMALL)
                )
                // centerCrop with fit fills the thumbnail view, taking its size from the laid-out
                // view.
                PicassoUtils.with(RxUtils.getContext(binding))
                    .load(imageUrl)
                    .stableKey(MD5Utils.getMD5(imageUrl))
                    .centerCrop()
                    .fit()
                    .into(binding.item)
            }
        }

        /**
         * The types match MotionDetailPagerAdapter's, so both lists place the advertisement at the
         * same index.
         */
        override fun getItemViewType(position: Int): Int {
            return if (position == data.size) {
                TYPE_AD
            } else {
                TYPE_DATA
            }
        }

        /**
         * Both adapters return getCount, which keeps carousel and pager positions one-to-one.
         */
        override fun getItemCount(): Int {
            return getCount()
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }
    }

    inner class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    /**
     * Image pages are plain FitRatioImageViews built in code; the advertisement page is inflated
     * and has all its listeners set at creation.
     */
    inner class MotionDetailPagerAdapter : RecyclerView.Adapter<ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
            val context = parent.context
            val holder: ViewHolder
            if (viewType == TYPE_DATA) {
                val view = FitRatioImageView(context).apply {
                    scaleType = ImageView.ScaleType.FIT_CENTER
                    layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                }
                holder = ViewHolder(view)
            } else {
                val view = LayoutInflater.from(context)
                    .inflate(R.layout.view_motion_video_advertisement_item, parent, false)
                view.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                view.setOnClickListener(object : ClickDelegate() {
                    override fun performClick(v: View) {
                        // Depending on whether service plans are enabled, the advertisement opens
                        // either the plan introduction or the service list for this device.
                        if (PreferencesUtils.isServicePlanEnabled(context)) {
                            CloudServiceUtils.showIntroduction(
                                context,
                                node,
                                PlanType.EVENT_VIDEO_RECORDING
                            )
                        } else {
                            ServiceListActivity.start(context, node.serialNumber)
                        }
                    }
                })
                view.findViewById<View>(R.id.ignore)
                    .setOnClickListener(object : ClickDelegate() {
                        override fun performClick(v: View) {
                            // Turning the preference off makes showAD false while the activity
                            // exists, so after the notifications getCount drops the advertisement
                            // slot from both lists.
                            PreferencesUtils.setShowMotionVideoAdInImageList(context, false)
                            scrollerAdapter.notifyDataSetChanged()
                            pagerAdapter.notifyDataSetChanged()
                        }
                    })
                holder = ViewHolder(view)
            }
            return holder
        }

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            LOG.debug("onBindViewHolder: {}, {}", holder, position)
            val activity = ReferenceUtils.get(reference)
            // The advertisement holder needs no per-position binding.
            if (position >= data.size) {
                return
            }
            val view = holder.itemView as ImageView
            val summary = data[position]
            val imageUrl: String = PicassoDownloader.generateUrl(summary.bucketName, summary.key)
            // A tap opens the full-screen viewer with the same URL as the page.
            view.setOnClickListener {
                HistoryImageShowActivity.start(activity, node.serialNumber, imageUrl)
            }
            // The first page loads its full image here, because after a fetch no scroll has ended
            // yet to trigger onItemSelected.
            if (position == 0) {
                PicassoUtils.with(activity)
                    .load(imageUrl)
                    .stableKey(MD5Utils.getMD5(imageUrl))
                    .noPlaceholder()
                    .resize(max(1, binding.mainImage.width), 0)
                    .onlyScaleDown()
                    .into(view)
            } else {
                // Other pages show a copy of the carousel's thumbnail until onItemSelected loads
                // the full image. newDrawable().mutate() gives a separate drawable instance. A
                // missing thumbnail view or drawable throws a NullPointerException, which is
                // caught, and the page then keeps whatever it was showing.
                val scrollerHolder =
                    scrollerLayoutManager.findViewByPosition(position)
                var drawable: Drawable? = null
                try {
                    drawable = scrollerHolder!!.findViewById<ImageView>(R.id.item)
                        .drawable
                        .constantState
                        ?.newDrawable()
                        ?.mutate()
                    view.setImageDrawable(drawable)
                } catch (e: NullPointerException) {
                    // no thumbnail available to copy from
                }
            }
        }

        override fun getItemViewType(position: Int): Int {
            return if (position == data.size) {
                TYPE_AD
            } else {
                TYPE_DATA
            }
        }


        override fun getItemCount(): Int {
            return getCount()
        }

        override fun getItemId(position: Int): Long {
            return position.toLong()
        }
    }

    /**
     * Carousel with custom card spacing and slower smooth scrolling that ends with the target
     * centred.
     */
    inner class MotionDetailLayoutManager : CarouselLayoutManager(RecyclerView.HORIZONTAL, false) {
        override fun getCardOffsetByPositionDiff(itemPositionDiff: Float): Int {
            // The offset fraction is 0.4·|d| + 0.2·min(|d|, 1), with the sign of d, times
            // scrollItemSize. So d = 0.5 gives 0.3, d = 1 gives 0.6 and d = 2 gives 1.0.
            val diff = abs(itemPositionDiff).toDouble()
            val smoothDiff = if (diff >= 1) 0.2 else 0.2 * diff
            val offset = diff * 0.4 + smoothDiff
            return (Math.signum(itemPositionDiff) * scrollItemSize * offset).roundToInt()
        }

        override fun smoothScrollToPosition(
            recyclerView: RecyclerView,
            state: RecyclerView.State,
            position: Int
        ) {
            val smoothScroller: LinearSmoothScroller = object : LinearSmoothScroller(recyclerView.context) {
                // The carousel's own offset for a view is used as the distance, so the scroll
                // stops with the target centred; it is 0 when horizontal scrolling is off.
                override fun calculateDxToMakeVisible(view: View, snapPreference: Int): Int {
                    return if (canScrollHorizontally())
                        getOffsetForCurrentView(view)
                    else 0

                }

                override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float {
                    // Five times the default time per pixel makes these scrolls five times slower.
                    return super.calculateSpeedPerPixel(displayMetrics) * 5
                }
            }
            smoothScroller.targetPosition = position
            startSmoothScroll(smoothScroller)
        }
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(MotionDetailPresenter::class.java.simpleName)
        /**
         * TYPE_DATA must stay 0 to match the view type given a larger recycled pool in
         * setupThumbList.
         */
        private const val TYPE_AD = 1
        private const val TYPE_DATA = 0
        private const val TAG_SAVE: String = "save"
        private const val TAG_SHARE: String = "share"
    }

    /**
     * Reads the alert time of the carousel's centred item, which names the file and feeds the OSD,
     * then hands off to the album path.
     */
    private fun savePicture(tag: String, rewritable: Boolean, onSuccess: (activity: BaseActivity, Uri)->Unit, onFailed: (activity: BaseActivity)->Unit) {
        ReferenceUtils.get(reference)?.also { activity->
            val serialNumber = node.serialNumber
            val alertTime = getCurrentItemAlertTime()
            LOG.info("$tag: s/n:$serialNumber, time:$alertTime")
            savePictureExtStorage(activity, serialNumber, tag, rewritable, alertTime, onSuccess, onFailed)
        }
    }

    @Deprecated("\u4ea7\u751f\u4e0d\u5b8c\u6574\u7684\u622a\u56fe")
    private fun savePictureOpenDocument(activity : BaseActivity,
                                        deviceSerialNumber: String,
                                        tag: String,
                                        rewritable: Boolean,
                                        alertTime: Long,
                                        onSuccess: (activity: BaseActivity, saved: Uri)->Unit,
                                        onFailed: (activity: BaseActivity)->Unit) {
        val filename = StringBuilder().append("IMG").append("_").append(deviceSerialNumber).append("_").append(alertTime).append(".jpg").toString()
        StorageHelper.makeRequest(
            StorageRequest(
                activity = activity,
                mime = "image/jpeg",
                fileName = filename,
                onOpen = { reqActivity, root, request ->
                    request.createDocumentAfterOpen(reqActivity, root) { doc, fd ->
                        LOG.info("$tag: uri: scheme:${doc.uri.scheme}, path:${doc.uri.path}")
                        val loadingDialog = getLoadingDialog()
                        loadingDialog?.show(activity, "$tag" + ":loading")

                        RxJavaUtils.unsubscribe(disposableSave)
                        disposableSave = RxJavaUtils.subscribeOnIO(
                            {
                                if (!StorageHelper.isPictureValid(doc) || rewritable) {
                                    val osd = if (node.supportGLOSD()) getOsd(alertTime) else null
                                    LOG.info("$tag: CreateBitmap: osd=$osd")
                                    val displayed = (pagerLayoutManager.findViewByPosition(pagerPosition) as ImageView).drawable
                                    val bitmap = (displayed as BitmapDrawable).bitmap
                                    val enable = PreferencesUtils.isWaterMarkEnabled(activity, node, true)
                                    val markedBitmap = WaterMarkUtils.addWaterMark(activity, bitmap, osd, enable)
                                    NvMediaUtils.compressBitmap(markedBitmap, fd!!, Bitmap.CompressFormat.JPEG)
                                }
                                doc.uri
                            }, { uri ->
                                LOG.info("$tag: AlbumSaved: $uri")
                                loadingDialog?.dismiss(activity)
                                onSuccess(reqActivity, uri)
                            }, { throwable->
                                LOG.error("$tag: FailedSavingToAlbum: $request, ${Throwables.getStackTraceAsString(throwable)}")
                                loadingDialog?.dismiss(activity)
                                onFailed(reqActivity)
                            }
                        )
                    }
                },
                onFailedToOpen = { reqActivity, request ->
                    LOG.error("$tag: FailedSavingToAlbum: $request")
                    onFailed(reqActivity)
                },
            )
        )
    }

    /**
     * Disposes any pending save and shows the loading dialog. On an IO thread it builds the
     * watermarked private file and copies it into the DCIM picture folder under the same name,
     * returning that path, which becomes a file Uri for onSuccess. Any exception, including a null
     * private file, reaches onFailed.
     */
    private fun savePictureExtStorage(context: BaseActivity,
                                      deviceSerialNumber: String,
                                      tag: String,
                                      rewritable: Boolean,
                                      alertTime: Long,
                                      onSuccess: (public: BaseActivity, saved: Uri)->Unit,
                                      onFailed: (public: BaseActivity)->Unit) {
        RxJavaUtils.unsubscribe(disposableSave)
        val loadingDialog = getLoadingDialog()
        loadingDialog?.show(context, "$tag" + ":loading")

        disposableSave = RxJavaUtils.subscribeOnIO(
            {
                val tmp = saveMainImageWithWatermarkAndReturnPath()!!
                val albumPath = NvMediaUtils.getDCIMPictureDir(context)
                val album = File(albumPath)
                val filename = tmp.name
                val storage = File(album, filename)

                NvMediaUtils.systemMediaSave(context, tmp.absolutePath, storage.absolutePath, "image/jpeg", System.currentTimeMillis(), false)

                storage.absolutePath
            }, { path ->
                LOG.info("$tag: AlbumSaved: $path")
                loadingDialog?.dismiss(context)
                val uri = Uri.fromFile(File(path))
                onSuccess(context, uri)
            }, { t ->
                LOG.error("$tag: FailedSavingToAlbum: $t")
                loadingDialog?.dismiss(context)
                onFailed(context)
            }
        )
    }

    /**
     * Draws the pager's view at pagerPosition into a JPEG at quality 100, named
     * IMG_<serial>_<alertTime>.jpg in the app's private image path. An existing file with that
     * name is returned without redrawing, so a second save or share of the same event reuses the
     * first image.
     */
    private fun saveMainImageWithWatermarkAndReturnPath(): File? {
        ReferenceUtils.get(reference)?.also { activity->
            val alertTime = getCurrentItemAlertTime()
            val osd = if (node.supportGLOSD()) getOsd(alertTime) else null
            val filename = String.format("IMG_%s_%d.jpg", node.serialNumber, alertTime)
            val imagePath = NVAppConfig.getPrivateImagePath(activity, filename)
            val file = File(imagePath)
            if (file.exists()) {
                return file
            }
            val bitmap = (pagerLayoutManager.findViewByPosition(pagerPosition) as ImageView).drawable
            val markedBitmap = WaterMarkUtils.addWaterMark(activity, (bitmap as BitmapDrawable).bitmap, osd, PreferencesUtils.isWaterMarkEnabled(activity, node, true))
            var out: FileOutputStream? = null
            try {
                out = FileOutputStream(file)
                val result = markedBitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
                if (result) {
                    return file
                }
            } catch (e: FileNotFoundException) {
                LOG.error(Throwables.getStackTraceAsString(e))
            } finally {
                FileUtils.close(out)
            }
            // Reached when compress returns false or the file cannot be opened; the exception
            // sends the caller to its failure handler. Null is returned only when the activity is
            // gone.
            throw Exception("create temp image file failed")
        }

        return null
    }

}

/*
 * Shows alarm events in a swipeable pager, built from a JSON event list passed in the extras.
 * onInstanceStateReadable reads the alarm id, start position and list JSON before onCreate parses
 * the list, builds the model and presenter, and fills the pager adapter. Each page change pushes
 * the selected event and an "n/total" position string into the model and refreshes the title. The
 * bottom bar sends save and share to the presenter and replay to the playback screen.
 * onSaveInstanceState writes the adapter's list back so the screen can be rebuilt.
 */
package com.melsatra.mynetvue4.ui.history.event.detail

import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.viewpager.widget.ViewPager

import com.alibaba.fastjson.TypeReference
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAlarmEvent
import com.melsatra.client.utils.FastJSONUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.EventDetailActivityBinding
import com.melsatra.mynetvue4.di.base.BaseHistoryActivity
import com.melsatra.mynetvue4.di.component.HistoryComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.InstanceStateSaver
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.device.player.playback.PlaybackFragmentActivity
import com.melsatra.mynetvue4.utils.ActivityUtils
import com.melsatra.mynetvue4.view.player.BottomBarItemType

class EventDetailActivity : BaseHistoryActivity() {
    private var mBinding: EventDetailActivityBinding? = null
    private var mEventDetailAdapter: EventDetailAdapter? = null
    private var mEventListJson: String? = null
    private var mAlarmId: String? = null
    private var currPosition:Int = 0
    private var mPresenter: EventDetailPresenterInterface? = null

    @Throws(Exception::class)
    override fun onInstanceStateReadable(parser: ExtrasParser) {
        super.onInstanceStateReadable(parser)
        mAlarmId = parser.alarmID()
        // currPosition is zero-based and indexes the parsed list directly in onCreate.
        currPosition = parser.position()
        mEventListJson = parser.getEventListString()
    }

    @Throws(Exception::class)
    override fun onHistoryComponentBuilt(component: HistoryComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onSaveInstanceState(stateSaver: InstanceStateSaver) {
        super.onSaveInstanceState(stateSaver)
        // Needs the adapter created in onCreate, otherwise the !! throws.
        stateSaver.eventList(mEventDetailAdapter!!.data).alarmID(mAlarmId).position(currPosition)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val manager = NvManagers.checkIfUpdate(this).aws()

        mBinding = ActivityUtils.bindContentView(this, R.layout.event_detail_activity)

        // If the list is empty or currPosition is outside it, the next line throws.
        val list = FastJSONUtils.parseObjectList(mEventListJson, object : TypeReference<List<NVLocalDeviceAlarmEvent>>() {})
        val event: NVLocalDeviceAlarmEvent = list[currPosition]

        // The position string is one-based, so index 0 of a five-event list shows "1/5".
        val model: EventDetailModelInterface = EventDetailModel(deviceNode, event , this, mAlarmId, (currPosition + 1).toString() + "/" + list.size)
        mBinding?.model = model
        mPresenter = EventDetailPresenter(
                manager,
                model,
                object: EventDetailViewInterface {
                    override fun getContext(): Context = this@EventDetailActivity
                }
        )
        mBinding?.titleBar?.setTitleText (mBinding?.model?.getTitleStr())

        mEventDetailAdapter = EventDetailAdapter(this, model, manager)
        mEventDetailAdapter!!.notifyDataSetChanged(list)
        mBinding?.imagePager?.adapter = mEventDetailAdapter
        // Keeps the model in step with the visible page: swiping to index 2 of 5 sets that adapter
        // event and "3/5", then rebuilds the title.
        mBinding?.imagePager?.setOnPageChangeListener(object:ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}
            override fun onPageSelected(position: Int) {
                mBinding?.model?.setEvent(mEventDetailAdapter!!.getEvent(position), this@EventDetailActivity)
                mBinding?.model?.setPositionStr((position + 1).toString() + "/" + mEventDetailAdapter!!.count)
                mBinding?.titleBar?.setTitleText (mBinding?.model?.getTitleStr())
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        mBinding?.setPresenter(mPresenter)

        // Set after the adapter is attached so the pager opens on the requested event.
        mBinding?.imagePager?.currentItem = currPosition

        // Replay is offered only when the device node can play back; with no device node, the bar
        // items are left unchanged.
        deviceNode?.let {
            if (it.canPlayback()) {
                mBinding?.bottomBar?.updateItems(BottomBarItemType.SAVE, BottomBarItemType.SHARE, BottomBarItemType.REPLAY)
            } else {
                mBinding?.bottomBar?.updateItems(BottomBarItemType.SAVE, BottomBarItemType.SHARE)
            }
        }

        mBinding?.bottomBar?.setOnItemClickListener { _, _, type ->
            when(type) {
                BottomBarItemType.SAVE -> {
                    if (!saveAlbumAsync()) LOG.warn("Failed to save album")
                }
                BottomBarItemType.SHARE -> shareThePicture()
                BottomBarItemType.REPLAY -> if (!replay()) LOG.warn("Failed to replay")
                else -> {}
            }
        }
    }

    fun onBackClick(v:View) {
        finish()
    }

    /**
     * Returns false only when no presenter exists; true means the save was requested, not that it
     * finished.
     */
    private fun saveAlbumAsync(): Boolean {
        mPresenter?.let { presenter->
            presenter.saveToAlbum()
            return true
        }
        return false
    }

    private fun shareThePicture() {
        mPresenter?.shareImage()
    }

    /**
     * Opens playback at the alertTime of the model's current event, or returns false when the
     * model has no event.
     */
    private fun replay(): Boolean {
        mBinding?.model?.getEvent()?.also {
            val targetTime: Long = it.alertTime
            PlaybackFragmentActivity.startForMotion(this, deviceNode, targetTime)
            return true
        }
        return false
    }

    companion object {
        @JvmStatic
        fun start(context: Context?, serialNumber: String?, list: List<NVLocalDeviceAlarmEvent>?, alarmId: String?, position: Int) {
            // These extras are what onInstanceStateReadable reads back as the serial number, event
            // list, alarm id and position.
            IntentBuilder(context, EventDetailActivity::class.java)
                    .serialNum(serialNumber)
                    .eventList(list)
                    .alarmID(alarmId)
                    .position(position)
                    .start(context)

        }
    }
}

/*
 * Shows a playback panel: a time seek bar with colored event marks, a day/time picker button and
 * an event filter popup for one device. After construction, setDevice has to run before the picker
 * is used, because it stores the device, sets the time zone and calendar, restores the saved time
 * unit and starts the first event fetch. Time changes come from the player through
 * onTimestampChanged and from the user through selectPlayTime or setTimeOnSelected, and these
 * routes may call checkIfFetchEvents. That method loads events on the IO scheduler when the
 * visible range leaves the last fetched window. Fetched events and the chosen filters are cached
 * in two lists, and filterEvents turns them into ruler marks; release unregisters the preference
 * handler and dismisses the popups.
 */
package com.melsatra.mynetvue4.ui.device.player.playback

import android.content.Context
import android.text.format.DateUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.view.ClickDelegate
import com.melsatra.android.view.PlayerTimePicker
import com.melsatra.android.view.PlayerTimeSeekBar
import com.melsatra.android.view.PlayerTimeUnit
import com.melsatra.android.view.ruelr.RulerMark
import com.melsatra.android.window.NVPopupWindow
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.packet.rest.local.request.SimpleDeviceEventRequest
import com.melsatra.client.packet.rest.local.response.SimpleDeviceEvent
import com.melsatra.client.player.TimestampObserver
import com.melsatra.client.service.camera.PlaybackType
import com.melsatra.client.utils.StringUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.FragmentPlaybackPluginPanelBinding
import com.melsatra.mynetvue4.ui.device.player.PluginView
import com.melsatra.mynetvue4.ui.device.player.playback.windows.EventsFilter
import com.melsatra.mynetvue4.ui.device.player.playback.windows.FiltersWindow
import com.melsatra.mynetvue4.ui.device.player.playback.windows.TimePickerWindow
import com.melsatra.mynetvue4.ui.device.player.playback.windows.TimeUnitFilter
import com.melsatra.mynetvue4.utils.PreferencesUtils
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.slf4j.LoggerFactory
import java.lang.ref.WeakReference
import java.util.ArrayList
import java.util.Calendar
import java.util.TimeZone
import java.util.concurrent.Callable
import kotlin.math.abs
import kotlin.math.min

/**
 * Acts as a plugin panel and as a TimestampObserver, so the player can push its current position
 * into the seek bar.
 */
class PlaybackPluginView : PluginView, TimestampObserver {

    private val binding : FragmentPlaybackPluginPanelBinding
    private val handler : PreferenceHandler
    val model : PlaybackPluginModel
    /**
     * Cached events; filterEvents replaces them only when handed a different non-empty list, so an
     * empty fetch result leaves the previous events in place.
     */
    private val events = ArrayList<SimpleDeviceEvent>()
    /**
     * Starts with ALL; filterEvents only replaces it with a non-empty list, so that route never
     * leaves it empty.
     */
    private val eventsFilters : MutableList<EventsFilter> = ArrayList<EventsFilter>().apply { add(EventsFilter.ALL) }

    /**
     * Held weakly, so the device getter can return null later, and each user of it checks for
     * that.
     */
    private var deviceRef : WeakReference<NVLocalDeviceNode>? = null
    private var calendar : Calendar? = null
    private var timePickerWindow : TimePickerWindow? = null
    private var filtersWindow : FiltersWindow? = null
    private var taskFetchSimpleEvents : Disposable? = null
    private var fileNotFoundHandlerRef : WeakReference<FileNotFoundHandler>? = null
    /**
     * Timestamp of the last player tick that led to a fetch check, used to throttle those checks
     * to one per minute of movement.
     */
    private var lastMillsPrompted = 0L
    /**
     * Bounds of the last successful fetch; both stay zero until one completes, which makes the
     * range test in checkIfFetchEvents fail and so forces a fetch.
     */
    private var fetchedStartTime = 0L
    private var fetchedEndTime = 0L

    constructor(context: Context, type: PlaybackType)
        : this(context, PlaybackPluginModel(type))

    constructor(context: Context, model: PlaybackPluginModel) : super(context) {
        this.model = model
        this.binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.fragment_playback_plugin_panel, this, true)
        this.binding.model = this.model
        // device is still null here because deviceRef is only set in setDevice; on a time unit
        // change the callback applies the unit and redraws marks from the cached events and
        // filters.
        this.handler = PreferenceHandler(context, device) { _: Context, _: NVLocalDeviceNode, unit: PlayerTimeUnit ->
            seekBar?.setTimeUnit(unit)
            filterEvents(events, eventsFilters)
        }
        // Paired with unregister in release.
        this.handler.register()
    }

    private val device: NVLocalDeviceNode? get() = deviceRef?.get()

    fun setDevice(device: NVLocalDeviceNode) {
        val type = model.type
        deviceRef = WeakReference(device)
        handler.setDevice(device)
        val binding = binding
        if (binding == null) {
            LOG.warn("{}: binding null", type)
            return
        }

        // Restores the saved unit with store=false, so nothing is written back to preferences.
        val timeUnit = PreferencesUtils.getPlaybackTimeUnit(context, device)
        setTimeUnit(timeUnit, false)

        binding.btnPickTime.setOnClickListener(object : ClickDelegate() {
            override fun performClick(v: View) {
                showDayTimePicker()
            }
        })

        binding.btnShowFilters.setOnClickListener(object : ClickDelegate() {
            override fun performClick(v: View) {
                showEventFilterWindow()
            }
        })

        val seekBar = binding.playerTimeSeekBar
        val tz = getTimeZone(device)
        // Set on the PlayerTimePicker class rather than an instance, so every user of that class
        // gets this device's zone.
        PlayerTimePicker.setTimeZone(tz)
        // selectPlayTime dereferences this calendar with !!, so a time pick depends on setDevice
        // having run first.
        calendar = Calendar.getInstance(tz)
        calendar!!.timeInMillis = System.currentTimeMillis()
        seekBar.setTimeZone(tz)
        updateTimestampText(seekBar.startTimeMills)

        val supportedFilters = FiltersWindow.getSupportedFilters(device)
        val eventFilterVisible = supportedFilters.isNotEmpty()
        // The legend is shown only for cloud recordings on devices that report supported filters.
        model.eventsMarkVisible.set(eventFilterVisible && model.type == PlaybackType.CLOUD_RECORDING)
        if (eventFilterVisible) {
            binding.eventsMark.removeAllViews()
            val filterView = FiltersWindow.createEventsFilterDescriptionView(context, supportedFilters)
            val lp = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            lp.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE)
            binding.eventsMark.addView(filterView, lp)
        }
        // Zero asks fetchSimpleEvents to centre its window on the middle of the seek bar range.
        fetchSimpleEvents(0L)
    }

    fun setTimeChangedHandler(handler: PresenterPluginHandler?) {
        val type = model.type
        val seekBar = seekBar
        LOG.warn("{}: seekBar: {}", type, StringUtils.check(seekBar))
        seekBar?.setOnTimeChangedListener(handler)
    }

    fun setFileNotFoundHandler(handler: FileNotFoundHandler) {
        fileNotFoundHandlerRef = WeakReference(handler)
    }

    /**
     * Returns an empty string when there is no seek bar.
     */
    fun formatTime(timestamp: Long): String {
        val seekBar = seekBar
        if (seekBar != null) {
            return seekBar.getSelectedTimeText(timestamp)
        }
        return ""
    }

    /**
     * Each tick moves the bar with setTimeQuietly, but a fetch check follows only after a minute
     * of movement: with the last check at 10:00:00, a tick at 10:00:45 returns early, and a tick
     * at 10:01:00 runs the check and becomes the new reference.
     */
    override fun onTimestampChanged(timeRepr: String, timeZone: TimeZone, timestamp: Long) {
        val type = model.type
        val seekBar = seekBar
        if (seekBar == null) {
            LOG.error("{}: setTime: prompt failed: {}, {}", type, timestamp, timeRepr)
            return
        }

        seekBar.setTimeQuietly(timestamp)
        val delta = abs(lastMillsPrompted - timestamp)
        if (delta < DateUtils.MINUTE_IN_MILLIS) {
            return
        }
        LOG.debug("{}: setTime: check if fetch new events: {}", type, timestamp)
        lastMillsPrompted = timestamp
        checkIfFetchEvents(timestamp)
    }

    /**
     * Popups are dismissed when the panel is reloaded in landscape.
     */
    override fun reloadInPlayer(playerHolder: ViewGroup, landscapeMode: Boolean) {
        super.reloadInPlayer(playerHolder, landscapeMode)
        dismissFilterWindowOnLandscape(landscapeMode)
    }

    override fun reloadOnPage(pageHolder: ViewGroup, landscapeMode: Boolean) {
        super.reloadOnPage(pageHolder, landscapeMode)
        dismissFilterWindowOnLandscape(landscapeMode)
    }

    /**
     * Must be called when the panel goes away, because the preference handler registered in the
     * constructor is only unregistered here.
     */
    fun release() {
        binding.model = null
        seekBar?.release()
        handler.unregister()
        TimePickerWindow.dismiss(timePickerWindow)
        NVPopupWindow.dismiss(filtersWindow)
        filtersWindow?.release()
    }

    private fun getTimeZone(device: NVLocalDeviceNode?): TimeZone {
        return if (device == null) TimeZone.getDefault() else device.getTimeZone()
    }

    /**
     * Hides a showing picker, then reuses it; the window is built once, with the time zone of that
     * moment.
     */
    private fun showDayTimePicker() {
        val binding = binding!!

        TimePickerWindow.dismiss(timePickerWindow)
        if (timePickerWindow == null) {
            val tz = getTimeZone(device)
            val listener = object : TimePickerWindow.OnTimePickedListener {
                override fun onTimePicked(daysAgo: Int, hours: Int, minutes: Int, picked: Boolean) {
                    selectPlayTime(daysAgo, hours, minutes, picked)
                }
            }
            // The picker offers at most PLAYBACK_DAYS_LIMITS days back.
            timePickerWindow = TimePickerWindow(context, tz, R.string.Replay_Text_DatePickerTitle, PLAYBACK_DAYS_LIMITS, listener)
        }
        timePickerWindow!!.showAt(binding.root)
    }

    /**
     * Nothing opens without a device; the callback stores the chosen time unit, applies any event
     * filters, then refetches around the seek bar centre.
     */
    private fun showEventFilterWindow() {
        val binding = binding!!

        val device = device
        if (device != null) {
            if (filtersWindow == null) {
                val listener = object : FiltersWindow.Callback {
                    override fun onPlaybackFiltersSelected(timeUnitFilter: TimeUnitFilter, eventsFilters: List<EventsFilter>?) {
                        val timeUnit = timeUnitFilter.unit
                        setTimeUnit(timeUnit, true)
                        if (eventsFilters != null) {
                            filterEvents(events, eventsFilters)
                        }
                        fetchSimpleEvents(0L)
                    }
                }
                filtersWindow = FiltersWindow(context, device, listener)
            }
            val type = model.type
            filtersWindow!!.showAtBottomOf(binding.root, type)
        }
    }

    private fun setTimeUnit(timeUnit: PlayerTimeUnit, store: Boolean) {
        val seekBar = seekBar
        seekBar?.setTimeUnit(timeUnit)
        if (store) {
            PreferencesUtils.setPlaybackTimeUnit(context, this.device, timeUnit)
        }
    }

    /**
     * Moves the bar with setTimeQuietly, whereas setTimeOnPicked uses setTime; both then check
     * whether events must be fetched.
     */
    fun setTimeOnSelected(timestamp: Long) {
        val type = model.type
        val guess = guessEventTimestamp(timestamp)
        LOG.debug("{}: guess: {} -> {}", type, timestamp, guess)
        setTime(timestamp, true)
        checkIfFetchEvents(timestamp)
    }

    fun setTimeOnPicked(timestamp: Long) {
        val type = model.type
        val guess = guessEventTimestamp(timestamp)
        LOG.debug("{}: guess: {} -> {}", type, timestamp, guess)
        setTime(timestamp, false)
        checkIfFetchEvents(timestamp)
    }

    /**
     * Jumps the bar to the current time.
     */
    fun setTimeOnFileNotFound() {
        setTime(System.currentTimeMillis(), true)
    }

    /**
     * The timestamp text is updated before the seek bar check, although updateTimestampText needs
     * the seek bar too.
     */
    fun setTime(timestamp: Long, quietly: Boolean) {
        updateTimestampText(timestamp)

        val type = model.type
        val seekBar = seekBar
        if (seekBar == null) {
            LOG.warn("{}: seekBar null", type)
            return
        }

        // For debugging, the log shows the three nearest callers taken from a new stack trace.
        val stackTrace = Throwable().stackTrace
        LOG.debug("{}: timestamp: {}, {}\n{}, {}, {}", type, timestamp, seekBar.getSelectedTimeText(timestamp),
                Throwables.format(stackTrace[1]), Throwables.format(stackTrace[2]), Throwables.format(stackTrace[3]))

        if (quietly) {
            seekBar.setTimeQuietly(timestamp)
        } else {
            seekBar.setTime(timestamp)
        }
    }

    private fun checkIfFetchEvents(timestamp: Long) {
        // Marks are redrawn from the cache before deciding on a fetch; SD card playback never
        // fetches.
        filterEvents(events, eventsFilters)

        val type = model.type
        val seekBar = seekBar
        if (seekBar == null || type == PlaybackType.SD_CARD) {
            LOG.warn("{}: seekBar null", type)
            return
        }

        // visible range widened by half an hour on each side
        val start = seekBar.startTime - 30 * DateUtils.MINUTE_IN_MILLIS
        // Example: a bar showing 10:00 to 12:00 gives 09:30 to 12:30; after a fetch centred on
        // 11:00, which covers 11:00 plus or minus a day, that range is strictly inside, so the
        // fetch is skipped.
        val end = seekBar.endTime + 30 * DateUtils.MINUTE_IN_MILLIS
        if (fetchedStartTime < start && end < fetchedEndTime) {
            LOG.info("{}: skip to fetch events: [{}, {}] in range of [{}, {}]", type, start, end, fetchedStartTime, fetchedEndTime)
            return
        }
        fetchSimpleEvents(timestamp)
    }

    fun updateTimestampText(timestamp: Long) {
        val type = model.type
        val seekBar = seekBar
        if (seekBar == null) {
            LOG.warn("{}: setTime: skip prompt, seekBar null", type)
            return
        }
        model.timestamp.set(seekBar.getSelectedTimeText(timestamp))
    }

    /**
     * Returns the earlier of the timestamp and the earliest event within one time unit of it.
     * Example with a one-minute unit: for 10:00:30 and events at 09:59:50 and 10:01:00, both lie
     * within 60 s, so 09:59:50 is returned. If no event is close enough, guess stays
     * Long.MAX_VALUE and the timestamp is returned.
     */
    private fun guessEventTimestamp(timestamp: Long): Long {
        val type = model.type
        if (type == PlaybackType.SD_CARD || events.isEmpty()) {
            return timestamp
        }
        synchronized(events) {
            val seekBar = seekBar
            val timeUnit = seekBar?.getTimeUnit() ?: PlayerTimeUnit.ONE_MINUTE
            var guess = Long.MAX_VALUE
            for (e in events) {
                if (abs(e.alertTime - timestamp) > timeUnit.mills) {
                    continue
                }
                guess = min(guess, e.alertTime)
            }
            return min(timestamp, guess)
        }
    }

    /**
     * Only picks made with picked=true are acted on.
     */
    private fun selectPlayTime(daysAgo: Int, hours: Int, minutes: Int, picked: Boolean) {
        val type = model.type
        LOG.info("{}: time-picked({}):{} {}:{}", type, picked, daysAgo, hours, minutes)
        if (!picked) {
            return
        }

        val current = System.currentTimeMillis()
        calendar!!.timeInMillis = current
        val tH = calendar!![Calendar.HOUR_OF_DAY]
        val tM = calendar!![Calendar.MINUTE]
        val tS = calendar!![Calendar.SECOND]
        val tMS = calendar!![Calendar.MILLISECOND]
        // Midnight today in the device zone, found by subtracting the current hour, minute, second
        // and millisecond, then minus daysAgo days plus the picked time. Example: at 14:20:05.300
        // with daysAgo 1 and 09:15, the result is yesterday at 09:15.
        val requestToPlay = (current - tH*DateUtils.HOUR_IN_MILLIS - tM*DateUtils.MINUTE_IN_MILLIS
                - tS*DateUtils.SECOND_IN_MILLIS - tMS - daysAgo*DateUtils.DAY_IN_MILLIS
                + hours*DateUtils.HOUR_IN_MILLIS + minutes*DateUtils.MINUTE_IN_MILLIS)

        val seekBar = seekBar
        // Without a seek bar the base equals the request, so the method returns at the next check.
        val baseTime = seekBar?.startTimeMills ?: requestToPlay
        if (requestToPlay == baseTime) {
            LOG.info("{}: seekBar.base:{}, request:{}", type, baseTime, requestToPlay)
            return
        }

        // Requests later than the bar's start are passed to the FileNotFoundHandler instead of
        // seeking.
        if (requestToPlay > baseTime) {
            val handler = fileNotFoundHandlerRef?.get()
            if (handler == null) {
                LOG.warn("{}: setTimeOnPicked: FileNotFoundHandler null", type)
                return
            }
            LOG.info("{}: setTime: seekBar.base:{}, request:{}, ", type, baseTime, requestToPlay)
            handler.handleFileNotFound()
            return
        }

        setTimeOnPicked(requestToPlay)
    }

    /**
     * Asks for at most 2000 events in a window of one day on each side of the target time.
     */
    private fun fetchSimpleEvents(timestamp: Long) {
        val type = model.type
        val seekBar = seekBar
        val device = device
        if (device == null || seekBar == null) {
            LOG.error("{}: invalid args: device:{}, seekBar:{}", type, StringUtils.check(device), StringUtils.check(seekBar))
            return
        }

        if (type == PlaybackType.SD_CARD) {
            seekBar.markTime(emptyList())
            return
        }

        var targetTime = timestamp
        if (targetTime == 0L) {
            // Halving before adding keeps the midpoint sum from overflowing Long.
            targetTime = seekBar.startTime/2 + seekBar.endTime/2
        }
        val startTime = targetTime - DateUtils.DAY_IN_MILLIS
        val endTime   = targetTime + DateUtils.DAY_IN_MILLIS
        val params = SimpleDeviceEventRequest(device)
                .withLimit(2000)
                .withStartTime(startTime).withEndTime(endTime)

        // The previous request is unsubscribed first, so only the latest fetch delivers results.
        RxJavaUtils.unsubscribe(taskFetchSimpleEvents)
        taskFetchSimpleEvents = RxJavaUtils.subscribeOnIO(
                Callable {
                    NvManagers.SERVICE.history().getSimpleDeviceEvent(params)
                },
                Consumer<List<SimpleDeviceEvent>> { result ->
                    fetchedStartTime = params.startTime
                    fetchedEndTime = params.endTime
                    filterEvents(result, eventsFilters)
                },
                Consumer<Throwable> { e ->
                    if (e !is InterruptedException) {
                        LOG.error("{}: err:{}", type, Throwables.getStackTraceAsString(e))
                    }
                }
        )
    }

    /**
     * empty is judged on the argument, not the cache: an empty list clears the marks but keeps the
     * cached events. Passing the cache itself skips the copy.
     */
    private fun filterEvents(events: List<SimpleDeviceEvent>?, eventsFilters: List<EventsFilter>?) {
        val empty = events == null || events.isEmpty()
        if (this.events !== events && events != null && events.isNotEmpty()) {
            this.events.clear()
            this.events.addAll(events)
        }
        if (this.eventsFilters !== eventsFilters && eventsFilters != null && eventsFilters.isNotEmpty()) {
            this.eventsFilters.clear()
            this.eventsFilters.addAll(eventsFilters)
        }

        val type = model.type
        val seekBar = seekBar
        if (seekBar == null) {
            LOG.error("{}: seekBar null", type)
            return
        }
        if (type == PlaybackType.SD_CARD) {
            seekBar.markTime(emptyList())
            return
        }
        if (empty) {
            LOG.warn("{}: no events", type)
            seekBar.markTime(emptyList())
            return
        }

        val marks = ArrayList<RulerMark<Long>>()
        val eventsTypeAll = this.eventsFilters.contains(EventsFilter.ALL)
        val cloudAIFilters = FiltersWindow.getSupportedFilters(device)
        val timeUnit = seekBar.getTimeUnit()
        // Mark width in milliseconds, timeUnit.mills divided by timeUnit.count; for example 600000
        // and 10 give 60000.
        val ratio = (timeUnit.mills / (timeUnit.count * 1f)).toLong()
        for(e in this.events) {
            // Events whose type matches no filter are left out.
            val eType = EventsFilter.match(e) ?: continue
            // An event is kept when ALL is selected or its type is in the filter list; under ALL,
            // types outside the device's supported filters are dropped if that list is non-empty.
            val filterExclude  = !eventsTypeAll && !eventsFilters!!.contains(eType)
            val unsupported = eventsTypeAll && cloudAIFilters.isNotEmpty() && !cloudAIFilters.contains(eType)
            if (filterExclude || unsupported) {
                continue
            }
            val rgb = ContextCompat.getColor(context, eType.colorId)
            marks.add(RulerMark(e.alertTime, e.alertTime + ratio, rgb))
        }
        LOG.info("{}: mark:{}, filters:{}", type, marks.size, eventsFilters)
        seekBar.markTime(marks)
    }

    private val seekBar : PlayerTimeSeekBar? get() = binding.playerTimeSeekBar

    private fun dismissFilterWindowOnLandscape(landscapeMode : Boolean) {
        if (landscapeMode) {
            NVPopupWindow.dismiss(filtersWindow)
            TimePickerWindow.dismiss(timePickerWindow)
        }
    }

    /**
     * Called by selectPlayTime when the picked time is later than the seek bar's start.
     */
    interface FileNotFoundHandler {
        fun handleFileNotFound()
    }

    companion object {
        internal val LOG = LoggerFactory.getLogger(PlaybackPluginView::class.java.simpleName)
        /**
         * Passed to TimePickerWindow as the day range for picking.
         */
        private val PLAYBACK_DAYS_LIMITS: Int = 365    // days
    }
}

/*
 * Builds a popup window for choosing a playback time unit and a set of event tags, then reports
 * the choice through Callback. The setup lambda creates a FiltersWindowModel, stores it on the
 * binding, wires the title bar and fills both radio panels; the adapters write each click into
 * that shared model, and submit hands the model's values to the callback. A PreferenceHandler is
 * registered in init and pushes time-unit values into the model and the time panel until release()
 * unregisters it. The events panel is shown only for cloud recordings.
 */
package com.melsatra.mynetvue4.ui.device.player.playback.windows

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsatra.android.utils.RxUtils
import com.melsatra.android.view.NVStateButton
import com.melsatra.android.view.PlayerTimeUnit
import com.melsatra.android.view.radio.NvRadioButtonAdapter
import com.melsatra.android.view.radio.NvRadioButtonModel
import com.melsatra.android.view.radio.OnNvRadioButtonClickListener
import com.melsatra.android.window.NVPopupWindow
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.service.camera.PlaybackType
import com.melsatra.android.view.BindingRecyclerViewAdapter
import com.melsatra.android.view.BindingViewHolder
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.ViewPlaybackEventFiltersDescriptionBinding
import com.melsatra.mynetvue4.databinding.WindowPlaybackFiltersBinding
import com.melsatra.mynetvue4.ui.device.player.playback.PreferenceHandler
import com.melsatra.mynetvue4.utils.PreferencesUtils
import org.slf4j.LoggerFactory
import java.util.Locale

/**
 * The windowModel property below reads binding.model with !!, so it depends on this setup lambda
 * having stored the model on the binding while the superclass was being constructed.
 */
class FiltersWindow(context: Context, device: NVLocalDeviceNode, callback: Callback?)
    : NVPopupWindow<WindowPlaybackFiltersBinding>(context, R.layout.window_playback_filters, { window, contentView, binding ->
        val windowModel = FiltersWindowModel().also { binding.model = it }
        // Actions
        binding.titleBar.setOnSubmitClickListener {
            // Submit dismisses and then reports the model's current values. Cancel only dismisses,
            // so the callback never sees the choices.
            window.dismiss()
            LOG.debug("filters: timeUnit:{}, events:{}, wm:{}", windowModel.timeUnitFilter, windowModel.eventsFilters, windowModel)
            callback?.onPlaybackFiltersSelected(windowModel.timeUnitFilter, windowModel.eventsFilters)
        }
        binding.titleBar.setOnCancelClickListener { window.dismiss() }
        // Init panels
        initTimeUnitFilterPanel(binding)
        /**
         * Passing false adds no description row under the event tags.
         */
        initEventsFilterPanel(binding, device, false)
    }) {

    // The handler's context and node arguments are ignored. Each time unit it delivers goes
    // through setTimeUnit, which updates the model and the radio selection.
    private val handler = PreferenceHandler(context, device) { ctx, node, timeUnit -> setTimeUnit(timeUnit) }
    // Throws if the setup lambda did not set binding.model.
    private val windowModel: FiltersWindowModel =  binding!!.model!!

    init {
        // Stays registered until release() is called, so the owner must call release to stop
        // updates.
        handler.register()
        // Seeds the model and the panel with the time unit stored for this device.
        setTimeUnit(PreferencesUtils.getPlaybackTimeUnit(context, device))
    }

    // Maps a PlayerTimeUnit to a TimeUnitFilter. Null and any unit not listed fall back to
    // ONE_MINUTE, so null gives ONE_MINUTE and TEN_MINUTES gives TEN_MINUTES.
    private fun setTimeUnit(timeUnit: PlayerTimeUnit?) {
        val timeUnitFilter = when(timeUnit ?: PlayerTimeUnit.ONE_MINUTE) {
            PlayerTimeUnit.FIVE_MINUTES -> TimeUnitFilter.FIVE_MINUTES
            PlayerTimeUnit.TEN_MINUTES -> TimeUnitFilter.TEN_MINUTES
            PlayerTimeUnit.THIRTY_MINUTES -> TimeUnitFilter.THIRTY_MINUTES
            PlayerTimeUnit.ONE_HOUR -> TimeUnitFilter.ONE_HOUR
            PlayerTimeUnit.TWO_HOURS -> TimeUnitFilter.TWO_HOURS
            else -> TimeUnitFilter.ONE_MINUTE
        }
        windowModel.timeUnitFilter = timeUnitFilter
        // The radio selection is moved only when the panel's adapter is a TimeUnitFilterAdapter.
        // With no adapter set, only the model changes.
        binding!!.timePanel.adapter?.let { if (it is TimeUnitFilterAdapter) { it.selectViaFilter(timeUnitFilter) } }
    }

    // Shows the window first, then sets the events-panel flag: true for CLOUD_RECORDING and false
    // for every other type. The anchor must be non-null.
    fun showAtBottomOf(anchor: View?, type: PlaybackType) {
        showAtBottomOf(anchor!!)
        windowModel.showEventsFilter.set(type == PlaybackType.CLOUD_RECORDING)
    }

    fun release() {
        handler.unregister()
    }

    interface Callback {

        /**
         * eventsFilters is whatever the model holds at submit time and may be null.
         */
        fun onPlaybackFiltersSelected(timeUnit: TimeUnitFilter, eventsFilters: List<EventsFilter>?)
    }

    // Offers six fixed time units with ONE_MINUTE preselected. Clicks store the chosen filter in
    // the shared window model.
    class TimeUnitFilterAdapter(context: Context, val windowModel: FiltersWindowModel) : NvRadioButtonAdapter<TimeUnitFilterModel>(createModels(context)) {
        companion object {
            private fun createModels(context: Context): List<TimeUnitFilterModel> = listOf(
                    TimeUnitFilterModel(context, TimeUnitFilter.ONE_MINUTE),
                    TimeUnitFilterModel(context, TimeUnitFilter.FIVE_MINUTES),
                    TimeUnitFilterModel(context, TimeUnitFilter.TEN_MINUTES),
                    TimeUnitFilterModel(context, TimeUnitFilter.THIRTY_MINUTES),
                    TimeUnitFilterModel(context, TimeUnitFilter.ONE_HOUR),
                    TimeUnitFilterModel(context, TimeUnitFilter.TWO_HOURS)
            ).also { it.get(0).selected.set(true) }
        }
        init {
            withListener(object : OnNvRadioButtonClickListener<TimeUnitFilterModel> {

                // Marks the clicked entry and its button selected, then records its filter in the
                // model, where the submit handler reads it.
                override fun onNvRadioButtonClick(radioButton: NVStateButton, dataSet: List<TimeUnitFilterModel>?, clickedModel: TimeUnitFilterModel) {
                    clickedModel.selected.set(true)
                    radioButton.isSelected = true
                    LOG.debug("filters: timeUnit:{}, wm:{}", clickedModel.filter, windowModel)
                    windowModel.timeUnitFilter = clickedModel.filter
                }
            })
        }
        /**
         * For each model that select passes in, the lambda sets selected to true only when its
         * filter equals the argument and false otherwise.
         */
        fun selectViaFilter(filter: TimeUnitFilter) {
            select {it.selected.set(it.filter == filter)}
        }
    }
    // The label is the filter's count followed by its resource string in the default locale, for
    // example a count of 5 gives "5 " plus that string.
    class TimeUnitFilterModel(context: Context, val filter: TimeUnitFilter) : NvRadioButtonModel(
            String.format(Locale.getDefault(), "%d %s", filter.count, context.getString(filter.resId))) {
        init {
            this.withGroup(filter.group)
        }
    }

    // Lists the given filters as radio entries, with the first entry preselected.
    class EventsFilterAdapter(context: Context, filters: MutableList<EventsFilter>, val windowModel: FiltersWindowModel)
        : NvRadioButtonAdapter<EventsFilterModel>(createModels(context, filters)) {
        companion object {
            /**
             * Mutates the caller's list. ALL is inserted at index 0 only if it is missing, so
             * [MOTION, RING] becomes [ALL, MOTION, RING]. If ALL is already present it keeps its
             * position, and index 0 holds whatever was first.
             */
            private fun createModels(context: Context, filters: MutableList<EventsFilter>): List<EventsFilterModel> {
                // All is required and be first
                if (!filters.contains(EventsFilter.ALL)) {
                    filters.add(0, EventsFilter.ALL)
                }
                val models = mutableListOf<EventsFilterModel>()
                filters.mapTo(models) { EventsFilterModel(context, it) }
                // The list can never be empty here, because ALL is guaranteed to be in it.
                models.get(0).selected.set(true)
                return models
            }
        }
        init {
            withListener(object : OnNvRadioButtonClickListener<EventsFilterModel> {
                override fun onNvRadioButtonClick(radioButton: NVStateButton, dataSet: List<EventsFilterModel>, clickedModel: EventsFilterModel) {
                    // Every filter value marks the clicked entry selected and passes it to
                    // windowModel.selectEventFilter. How eventsFilters changes is decided there.
                    when (clickedModel.filter) {
                        EventsFilter.MOTION, EventsFilter.HUMAN_DETECTION, EventsFilter.RING, EventsFilter.ALL-> {
                            clickedModel.selected.set(true)
                            radioButton.isSelected = true
                            windowModel.selectEventFilter(clickedModel.filter)
                        }
                        else -> {
                            clickedModel.selected.set(true)
                            radioButton.isSelected = true
                            windowModel.selectEventFilter(clickedModel.filter)
                        }
                    }
                    LOG.debug("filters: current:{}, selected:{}, wm:{}", clickedModel.filter, windowModel.eventsFilters, windowModel)
                }
            })
        }
    }
    // The label comes from the filter's string resource, and the radio group from filter.group.
    class EventsFilterModel(context: Context, @JvmField val filter: EventsFilter) : NvRadioButtonModel(context.getString(filter.resId)) {
        init {
            this.withGroup(filter.group)
        }
    }

    companion object {

        /**
         * The logger is named by the class's simple name.
         */
        internal val LOG = LoggerFactory.getLogger(FiltersWindow::class.java.simpleName)

        internal fun initTimeUnitFilterPanel(binding: WindowPlaybackFiltersBinding) { 
            val context = RxUtils.getContext(binding)
            binding.timePanel.model.title.set(context.getString(R.string.Replay_Text_UnitOfTime))
            // The adapter is attached only when the binding already holds a model.
            binding.model?.let { binding.timePanel.setup(TimeUnitFilterAdapter(context, it)) }
        }
        /**
         * The same filters list goes to the adapter and to the description view. Because the
         * adapter inserts ALL, the description also includes ALL.
         */
        internal fun initEventsFilterPanel(binding: WindowPlaybackFiltersBinding, device: NVLocalDeviceNode, descriptionVisible: Boolean) {
            val context = RxUtils.getContext(binding)
            binding.typePanel.model.let {
                it.title.set(context.getString(R.string.Replay_Text_EventTags))
                val filters = getSupportedFilters(device)
                binding.model?.let { binding.typePanel.setup(EventsFilterAdapter(context, filters, it)) }
                // Add description panel
                it.descriptionVisible.set(descriptionVisible)
                if (descriptionVisible) {
                    val descriptionView = createEventsFilterDescriptionView(context, filters)
                    binding.typePanel.addDescriptionView(descriptionView)
                }
            }
        }

        /**
         * Builds a horizontal RecyclerView with one description item per filter. Context must be
         * non-null.
         */
        fun createEventsFilterDescriptionView(context: Context?, filters: List<EventsFilter>?): View {
            return RecyclerView(context!!).also {
                it.layoutManager = LinearLayoutManager(context, RecyclerView.HORIZONTAL, false)
                it.adapter = object : BindingRecyclerViewAdapter<ViewPlaybackEventFiltersDescriptionBinding, EventsFilter>(filters) {
                    override fun onCreateDataSet(): List<EventsFilter> = mutableListOf()
                    override fun onBindViewHolder(parent: ViewGroup, binding: ViewPlaybackEventFiltersDescriptionBinding, holder: BindingViewHolder<ViewPlaybackEventFiltersDescriptionBinding>, position: Int) {
                        // A null entry in the list throws here.
                        binding.filter = dataSet[position]!!
                    }
                    override fun getLayoutId(viewType: Int): Int = R.layout.view_playback_event_filters_description
                }
            }
        }

        /**
         * MOTION is always added first. HUMAN_DETECTION is added if the device supports basic or
         * advanced human detection, and RING if it supports a doorbell. A null device yields
         * [MOTION]. A device with advanced detection and a doorbell yields [MOTION,
         * HUMAN_DETECTION, RING]. humanDetectionEnabled is only logged and does not affect the
         * result.
         */
        fun getSupportedFilters(device: NVLocalDeviceNode?): MutableList<EventsFilter> {
            return mutableListOf<EventsFilter>().also {
                it.add(EventsFilter.MOTION)
                device?.let { device ->
                    LOG.info("humanDetection:supported(abi):{}, enabled(shadow.motion.bd):{}, advHumanDetection:{}", device.supportHumanDetection(), device.humanDetectionEnabled, device.supportAdvancedHumanDetection())
                    if (device.supportHumanDetection() || device.supportAdvancedHumanDetection()) {
                        it.add(EventsFilter.HUMAN_DETECTION)
                    }
                    LOG.info("doorbell:supported(abi):{}", device.supportDoorBell())
                    if (device.supportDoorBell()) {
                        it.add(EventsFilter.RING)
                    }
                }
            }
        }
    }
}

/*
 * Holds the playback filter state: a time unit, an observable flag for showing the events filter,
 * and the list of selected event filters. Both selection methods change that list while holding a
 * lock on the list itself, and the deprecated toggle path puts ALL back when the list empties.
 */
package com.melsatra.mynetvue4.ui.device.player.playback.windows

import androidx.databinding.ObservableBoolean

class FiltersWindowModel {

    private var _timeUnitFilter = TimeUnitFilter.ONE_MINUTE
    var timeUnitFilter: TimeUnitFilter
        get() = _timeUnitFilter
        set(value) {
            _timeUnitFilter = value
        }

    @JvmField
    var showEventsFilter: ObservableBoolean = ObservableBoolean(false)

    /**
     * The list starts holding ALL.
     */
    val eventsFilters: MutableList<EventsFilter> = mutableListOf<EventsFilter>().apply {
        add(EventsFilter.ALL)
    }

    fun selectEventFilter(filter: EventsFilter) {
        synchronized(eventsFilters) {
            eventsFilters.clear()
            eventsFilters.add(filter)
            // Choosing MOTION also selects HUMAN_DETECTION, so the list becomes [MOTION,
            // HUMAN_DETECTION].
            if (filter == EventsFilter.MOTION) {
                eventsFilters.add(EventsFilter.HUMAN_DETECTION)
            }
        }
    }

    @Deprecated("")
    fun selectAllEventsFilter() {
        selectEventFilter(EventsFilter.ALL)
    }

    @Deprecated("")
    fun toggleEventsFilter(models: List<FiltersWindow.EventsFilterModel>, filter: EventsFilter?) {
        synchronized(eventsFilters) {
            if (filter == null || filter == EventsFilter.ALL) {
                return
            }

            // User tap other filter
            eventsFilters.remove(EventsFilter.ALL)

            // Each tap flips membership: a filter already present is removed, otherwise it is
            // appended.
            if (eventsFilters.contains(filter)) {
                eventsFilters.remove(filter)
            } else {
                eventsFilters.add(filter)
            }

            // Select EventsFilter.ALL if there is no other filter
            if (eventsFilters.isEmpty()) {
                // The JVM monitor is reentrant, so taking the lock again inside selectEventFilter
                // does not deadlock.
                selectAllEventsFilter()
                models.forEach {
                    if (it.filter == EventsFilter.ALL) {
                        it.selected.set(true)
                        // Because forEach is inline, this return exits toggleEventsFilter entirely
                        // after marking the first ALL model.
                        return
                    }
                }
            }
        }
    }
}

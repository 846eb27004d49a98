/*
 * Defines the playback event filter options. Each one pairs display resources (label, group
 * number, color and icon) with the numeric device event type codes it covers. Entries are built
 * through the secondary constructor, which turns event type enums into codes. The companion's
 * match then assigns at most one filter to an incoming event.
 */
package com.melsatra.mynetvue4.ui.device.player.playback.windows

import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2
import com.melsatra.client.packet.rest.local.response.SimpleDeviceEvent
import com.melsatra.mynetvue4.R

/**
 * types holds numeric codes rather than enum values, so match compares them directly against
 * event.type.
 */
enum class EventsFilter (
    private val types: List<Int>,
    val resId: Int,
    val group: Int,
    val colorId: Int,
    val iconId: Int
) {
    /**
     * ALL has no codes and is also skipped by match, so no event is ever matched to it.
     */
    ALL(
        resId = R.string.Replay_Text_AllEventsTag,
        group = 0,
        colorId = R.color.NV_01_Company,
        iconId = R.drawable.playback_eventfilter_motion,
        types = emptyList<NVDeviceEventTypeV2>()
    ),
    MOTION(
        resId = R.string.Replay_Text_MotionEventsTag,
        group = 1,
        colorId = R.color.NV_Playback_EventFilter_Motion,
        iconId = R.drawable.playback_eventfilter_motion,
        types = listOf(
            NVDeviceEventTypeV2.MOTION,
            NVDeviceEventTypeV2.NEW_MOTION,
            NVDeviceEventTypeV2.MOTION_VIDEO
        )
    ),
    /**
     * The empty list means HUMAN_DETECTION is reached only through the hasHuman flag in match,
     * never by type code.
     */
    HUMAN_DETECTION(
        resId = R.string.Replay_Text_HumanEventsTag,
        group = 2,
        colorId = R.color.NV_Playback_EventFilter_HumanDetection,
        iconId = R.drawable.playback_eventfilter_humandetection,
        types = emptyList<NVDeviceEventTypeV2>()
    ),
    RING(
        resId = R.string.Replay_Text_RingEventsTag,
        group = 3,
        colorId = R.color.NV_Playback_EventFilter_Ring,
        iconId = R.drawable.playback_eventfilter_ring,
        types = listOf(
            NVDeviceEventTypeV2.DOOR_BELL,
            NVDeviceEventTypeV2.DOOR_BELL_V2,
            NVDeviceEventTypeV2.DOOR_BELL_V4,

            NVDeviceEventTypeV2.SMART_GUARD_CALL,
            NVDeviceEventTypeV2.SMART_GUARD_DELIVER,
            NVDeviceEventTypeV2.SMART_GUARD_LEAVE_MESSAGE,
            NVDeviceEventTypeV2.SMART_GUARD_OPEN_DOOR,

            NVDeviceEventTypeV2.SMART_GUARD_CALL_V4,
            NVDeviceEventTypeV2.SMART_GUARD_DELIVER_V4,
            NVDeviceEventTypeV2.SMART_GUARD_LEAVE_MESSAGE_V4,
            NVDeviceEventTypeV2.SMART_GUARD_OPEN_DOOR_V4
        )
    );

    // Converts the event types into their numeric codes.
    constructor(
        resId: Int,
        group: Int,
        colorId: Int,
        iconId: Int,
        types: List<NVDeviceEventTypeV2>
    ) : this(NVDeviceEventTypeV2.getCodeList(types), resId, group, colorId, iconId)

    companion object {
        // Returns null when the event has no human flag and its type appears in neither MOTION nor
        // RING.
        fun match(event: SimpleDeviceEvent): EventsFilter? {
            // Checked before the type lookup, so a human-flagged motion event is classed as
            // HUMAN_DETECTION rather than MOTION.
            if (event.hasHuman) {
                return HUMAN_DETECTION
            }
            val type = event.type
            // values() follows declaration order, so if a code were listed under several filters
            // the earliest one would win.
            return EventsFilter.values().firstOrNull {
                it != ALL && it.types.contains(type)
            }
        }
    }
}

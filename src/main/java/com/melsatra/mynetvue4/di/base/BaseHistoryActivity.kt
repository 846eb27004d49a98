/*
 * Adds a history step to the media component chain and maps device event types to title string
 * resources. The media component injects this activity, and the injected history module yields the
 * sub-component passed to subclasses. The history manager is fetched again from NvManagers on
 * every read instead of being cached.
 */
package com.melsatra.mynetvue4.di.base

import com.melsatra.client.api.HistoryManager
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.di.component.HistoryComponent
import com.melsatra.mynetvue4.di.component.MediaComponent
import com.melsatra.mynetvue4.di.module.HistoryModule
import com.melsatra.mynetvue4.router.ExtrasParser
import javax.inject.Inject
import kotlin.jvm.JvmStatic

abstract class BaseHistoryActivity : BaseMediaActivity() {

    @Inject
    lateinit var historyModule: HistoryModule

    protected val historyManager: HistoryManager
        get() = NvManagers.checkIfUpdate(this).history()

    @Throws(Exception::class)
    override fun onMediaComponentBuilt(component: MediaComponent, parser: ExtrasParser) {
        // Injection fills historyModule, which the next line reads; swapping the two lines would
        // throw for an uninitialized lateinit.
        component.inject(this)
        val subComponent = component.plus(historyModule)
        onHistoryComponentBuilt(subComponent, parser)
    }

    @Throws(Exception::class)
    protected abstract fun onHistoryComponentBuilt(component: HistoryComponent, parser: ExtrasParser)

    companion object {
        // Returns a string resource id, not text; any type not listed below, including UNKNOWN,
        // gets the motion title.
        @JvmStatic
        fun getEventTitle(eventType: NVDeviceEventTypeV2?, isAnAnsweredCallEvent: Boolean): Int {
            // A null event type is mapped to UNKNOWN before matching, so it also reaches the else
            // branch and gets the motion title.
            return when (eventType ?: NVDeviceEventTypeV2.UNKNOWN) {
                // Call-type events split on whether the call was answered, so DOOR_BELL_V4 with
                // false gives the missed-call title.
                NVDeviceEventTypeV2.SMART_GUARD_CALL, NVDeviceEventTypeV2.SMART_GUARD_CALL_V4, NVDeviceEventTypeV2.DOOR_BELL_V2, NVDeviceEventTypeV2.DOOR_BELL_V4, NVDeviceEventTypeV2.START_DOOR_BELL_V3 -> if (isAnAnsweredCallEvent) {
                    R.string.EventsViewer_Text_Title_AnsweredCall
                } else {
                    R.string.EventsViewer_Text_Title_MissedCall
                }
                NVDeviceEventTypeV2.SMART_GUARD_DELIVER, NVDeviceEventTypeV2.SMART_GUARD_DELIVER_V4 -> R.string.EventsViewer_Text_Title_Delivery
                NVDeviceEventTypeV2.SMART_GUARD_OPEN_DOOR, NVDeviceEventTypeV2.SMART_GUARD_OPEN_DOOR_V4 -> R.string.EventsViewer_Text_Title_Schedule
                NVDeviceEventTypeV2.SMART_GUARD_LEAVE_MESSAGE, NVDeviceEventTypeV2.SMART_GUARD_LEAVE_MESSAGE_V4 -> R.string.EventsViewer_Text_Title_LeaveMsg
                else -> R.string.EventsViewer_Text_Title_Motion
            }
        }
    }
}

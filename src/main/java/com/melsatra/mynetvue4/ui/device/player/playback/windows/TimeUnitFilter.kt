/*
 * Enumerates the time-scale choices for playback filtering. Each entry pairs a PlayerTimeUnit with
 * a display count, a minutes or hours string resource, and a group index.
 */
package com.melsatra.mynetvue4.ui.device.player.playback.windows

import com.melsatra.android.view.PlayerTimeUnit
import com.melsatra.mynetvue4.R

/**
 * count is expressed in the unit named by resId, so ONE_HOUR has count 1 with the hours string
 * rather than 60. group runs from 0 to 5 in declaration order.
 */
enum class TimeUnitFilter(
        val unit: PlayerTimeUnit,
        val count: Int,
        val resId: Int,
        val group: Int) {
    ONE_MINUTE(PlayerTimeUnit.ONE_MINUTE, 1, R.string.Common_Text_TimeUnit_Minutes, 0),
    FIVE_MINUTES(PlayerTimeUnit.FIVE_MINUTES, 5, R.string.Common_Text_TimeUnit_Minutes, 1),
    TEN_MINUTES(PlayerTimeUnit.TEN_MINUTES, 10, R.string.Common_Text_TimeUnit_Minutes, 2),
    THIRTY_MINUTES(PlayerTimeUnit.THIRTY_MINUTES, 30, R.string.Common_Text_TimeUnit_Minutes, 3),
    ONE_HOUR(PlayerTimeUnit.ONE_HOUR, 1, R.string.Common_Text_TimeUnit_Hours, 4),
    TWO_HOURS(PlayerTimeUnit.TWO_HOURS, 2, R.string.Common_Text_TimeUnit_Hours, 5),
    ;
}

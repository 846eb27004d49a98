/*
 * Lists the schedule states shown in the list, each pairing a numeric code with a label string
 * resource and an icon drawable resource; parse maps a code back to its constant.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.schedule;

import com.melsatra.mynetvue4.R;

public enum ScheduleType {
    ALL(0, R.string.RenvizaXSchedule_Text_TypeAll, R.drawable.schedule_type_scheduled),
    SCHEDULED(1, R.string.RenvizaXSchedule_Text_TypeNormal, R.drawable.schedule_type_scheduled_layers),
    EXPIRED(2, R.string.RenvizaXSchedule_Text_TypeExpired, R.drawable.error_response),
    COMPLETED(3, R.string.RenvizaXSchedule_Text_TypeVisited, R.drawable.correct_response_layers);

    final int code;
    final int name;
    final int icon;

    ScheduleType(int code, int name, int icon) {
        this.code = code;
        this.name = name;
        this.icon = icon;
    }

    public int getName() {
        return name;
    }

    public int getIcon() {
        return icon;
    }

    public int getCode() {
        return code;
    }

    /**
     * Codes 1 to 3 return their matching constant; 0 and any other code, such as 7 or -1, fall
     * back to ALL.
     */
    static ScheduleType parse(int code) {
        switch (code) {
            case 1:
                return ScheduleType.SCHEDULED;
            case 2:
                return ScheduleType.EXPIRED;
            case 3:
                return ScheduleType.COMPLETED;
            default:
                return ScheduleType.ALL;
        }
    }

}

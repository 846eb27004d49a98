/*
 * Shared constants for the history screens: page indexes 0 to 2 and string keys for intent
 * arguments and event fields.
 */
package com.melsatra.mynetvue4.ui.history.pojo;

public class HistoryTag {
    /**
     * Page indexes run from 0 in the same order as the ALL, MOTIONS and RINGS constants of
     * HistoryListType.
     */
    public static final int ALL_PAGE = 0;
    public static final int MOTION_PAGE = 1;
    public static final int RING_PAGE = 2;

    //Intent args
    public static final String HISTORY_START_TIME = "historyStartTime";
    public static final String HISTORY_END_TIME = "historyEndTime";
    public static final String HISTORY_TYPE = "historyType";

    public static final String EVENT = "event";

    //event keys
    public static final String ENDPOINT = "endpoint";
    public static final String EVENT_TYPE = "eventType";
    public static final String ALARM_ID = "alarmId";
    /**
     * Deprecated; EVENT_DATETIME is the non-deprecated key for an event's time.
     */
    @Deprecated
    public static final String EVENT_TIME = "eventTime";
    public static final String EVENT_DATETIME = "eventDateTime";

    public static final String EVENTLIST = "eventlist";

    public static final String FULL_VIDEO = "full_video";
    public static final String FULL_VIDEO_VIEW = "full_video_view";
    public static final String SERVICE_INFO = "serviceInfo";
    public static final String DEVICE_NODE = "deviceNode";
    public static final String ACCESS_RIGHT = "accessRight";
    public static final String DATE = "date";
    /**
     * The key strings are used exactly as spelled here, so any code that writes or reads these
     * extras must use the same values.
     */
    public static final String POSTION = "postion";
    public static final String MP4_PATH = "mp4Path";

    /**
     * Like POSTION, this value must match exactly on both sides of any intent or bundle that
     * carries it.
     */
    public static final String SMART_GUARD_DESCRISTION = "smart_guard_descrption";
    public static final String EVENT_STATUS = "eventStatus";

    public static final String DEVICE_ID = "deviceId";
    public static final String TIMESTAMP = "timestamp";
    public static final String DOORBELL_EVENT = "doorbellevent";

    public static final String INITIAL_PAGE = "initialPage";

}

/*
 * Integer constants for a schedule's state: normal, used or locked.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.pojo;

public class ScheduleStatus {

    public static final int NORMAL = 0;
    public static final int USED = 1;
    public static final int LOCKED = 2;
}

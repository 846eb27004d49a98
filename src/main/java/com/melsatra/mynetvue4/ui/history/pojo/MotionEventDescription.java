package com.melsatra.mynetvue4.ui.history.pojo;

/**
 * Carries a single public alarm ID field for a motion event.
 */
public class MotionEventDescription {
    public String alarmID;
}

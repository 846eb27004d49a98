package com.melsatra.mynetvue4.ui.menu2.event.item;

/**
 * A row of the motion list across all devices: a date header (type 0) or an event (type 1), as
 * RenvizaMotionAdapter picks its layouts.
 */
public abstract class RenvizaMotionListItem {
    /**
     * These serve as view types, so they must stay distinct.
     */
    public static final int TYPE_DATE = 0;
    public static final int TYPE_GENERAL = 1;

    public abstract int getItemType();
}

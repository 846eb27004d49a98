/*
 * Wraps one RenvizaMotionEvent as a row of the motion list; getItemType answers TYPE_GENERAL,
 * which is how a list of mixed rows tells it apart from date headers.
 */
package com.melsatra.mynetvue4.ui.menu2.event.item;

/**
 * Row of one motion event.
 */
public class RenvizaMotionGeneralItem extends RenvizaMotionListItem {
    public final RenvizaMotionEvent mMotionEvent;

    public RenvizaMotionGeneralItem(RenvizaMotionEvent motionEvent) {
        this.mMotionEvent = motionEvent;
    }

    public RenvizaMotionEvent getMotionEvent() {
        return mMotionEvent;
    }

    @Override
    public int getItemType() {
        return TYPE_GENERAL;
    }
}

package com.melsatra.mynetvue4.ui.menu2.event.item;

/**
 * Header row with the day its events happened on, e.g. "Mar 21st".
 */
public class RenvizaMotionDateItem extends RenvizaMotionListItem {
    /**
     * The label is kept exactly as given and shown as it is.
     */
    private final String mDate;

    public RenvizaMotionDateItem(String date) {
        this.mDate = date;
    }

    public String getDate() {
        return mDate;
    }

    @Override
    public int getItemType() {
        // This makes the adapter use the header layout for the row.
        return TYPE_DATE;
    }
}

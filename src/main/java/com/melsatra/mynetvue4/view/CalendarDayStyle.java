package com.melsatra.mynetvue4.view;

import com.melsatra.mynetvue4.R;

/**
 * Visual style of a calendar cell: a text colour resource paired with a background drawable
 * resource.
 */
public enum CalendarDayStyle {
    INACTIVE(R.color.NV_08_Gray_Mid_01),
    ACTIVE(R.color.NV_10_Gray_Dark),
    HIGHLIGHT(R.color.NV_01_Company),
    SELECTED(R.color.NV_14_White, R.drawable.view_calendar_item_selected_bg);

    public final int backgroundResID;
    public final int textColorID;

    /**
     * Styles given only a colour get the transparent background; SELECTED alone declares its own.
     */
    CalendarDayStyle(int colorID) {
        this(colorID, R.drawable.view_transparent_bg);
    }

    CalendarDayStyle(int colorID, int backgroundID) {
        this.backgroundResID = backgroundID;
        this.textColorID = colorID;
    }
}

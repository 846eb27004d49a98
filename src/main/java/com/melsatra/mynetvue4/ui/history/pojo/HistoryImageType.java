package com.melsatra.mynetvue4.ui.history.pojo;

/**
 * Enumerates four display modes for history images, with no attached data.
 */
public enum HistoryImageType {
    CENTER_CROP,
    NORMAL,
    ROUND_CORNER_CENTER_CROP,
    CENTER_INSIDE
}

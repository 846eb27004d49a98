package com.melsatra.mynetvue4.ui.history.pojo;

/**
 * Enumerates three history list filters: all, motions and rings.
 */
public enum HistoryListType {
    ALL,
    MOTIONS,
    RINGS;
}

package com.melsatra.mynetvue4.ui.history.pojo;

/**
 * Download state of an event's thumbnail, moving from NEED_DOWNLOAD to DOWNLOADED.
 */
public enum EventStatus {

    /**
     * Event has not been downloaded
     */
    NEED_DOWNLOAD,

    /**
     * Video thumb  is downloading
     */
    DOWNLOADING,

    /**
     * Video thumb is downloaded
     */
    DOWNLOADED;
}

/*
 * Three sound options for ring-call notices: NONE, DEFAULT and RINGTONE.
 */
package com.melsatra.mynetvue4.utils;

public enum RingCallNoticeSound {
    NONE,
    DEFAULT,
    RINGTONE;
}

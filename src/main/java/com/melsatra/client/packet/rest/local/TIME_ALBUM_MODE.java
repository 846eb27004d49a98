package com.melsatra.client.packet.rest.local;

/**
 * Constants run in rising interval order; reordering them changes their ordinal() values.
 */
public enum TIME_ALBUM_MODE {
    OFF,
    TEN_MINS,
    TWENTY_MINS,
    THIRTY_MINS
}

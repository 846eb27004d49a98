/*
 * Holds the answered flag and period of a doorbell event, read from a JSON description through the
 * HistoryItem parse helpers, with false, 0 and null passed as defaults.
 */
package com.melsatra.mynetvue4.ui.history.pojo;

import android.content.Context;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melsatra.mynetvue4.ui.history.HistoryItem;

public class DoorBellDesc {
    private boolean answered;
    private int     period;

    public DoorBellDesc() {

    }
    /**
     * Each field is read from the description key of the same name; the context and mapper
     * arguments are not read here.
     */
    public DoorBellDesc(Context context, HistoryItem historyItem, ObjectMapper mapper, JsonNode description) {
        this.answered   = historyItem.parseBool(description, "answered", false);
        this.period     = historyItem.parseInt(description, "period", 0);
        this.bucket     = historyItem.parseString(description, "bucket", null);
        this.audioFileKey = historyItem.parseString(description, "audioFileKey", null);
        this.videoFileKey = historyItem.parseString(description, "videoFileKey", null);
    }

    public int getPeriod() {
        return period;
    }

    public boolean isAnswered() {
        return answered;
    }

    @Deprecated
    private String bucket;
    @Deprecated
    private String videoFileKey;
    @Deprecated
    private String audioFileKey;
}

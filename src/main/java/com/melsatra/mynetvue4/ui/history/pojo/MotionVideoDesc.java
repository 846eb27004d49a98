package com.melsatra.mynetvue4.ui.history.pojo;

import android.content.Context;
import android.text.TextUtils;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melsatra.mynetvue4.ui.history.HistoryItem;

/**
 * Describes a motion video event: a record URL, a second content string and an optional expiry in
 * days, parsed from JSON, with static validity and expiry checks.
 */
public class MotionVideoDesc {
    private String recordUrl;
    private String content2;
    private boolean hasExpireDays;
    private long expireDays;

    /**
     * Instances built this way have no expiry, so isExpired returns false for them.
     */
    public MotionVideoDesc() {
        this.hasExpireDays = false;
    }

    public MotionVideoDesc(Context context, HistoryItem historyItem, ObjectMapper mapper, JsonNode description) {
        this.recordUrl = historyItem.parseString(description, "recordUrl", null);
        this.content2 = historyItem.parseString(description, "content2", null);
        // The key's presence is recorded separately because parseLong falls back to 0;
        // hasExpireDays lets callers tell an absent key from an explicit 0.
        this.hasExpireDays = description.has("expireDays");
        this.expireDays = historyItem.parseLong(description, "expireDays", 0);
    }

    public String getRecordUrl() {
        return recordUrl;
    }

    public long getExpireDays() {
        return expireDays;
    }



    /**
     * Valid when non-null and recordUrl is neither null nor empty; TextUtils.isEmpty covers both
     * cases.
     */
    public static boolean isValid(MotionVideoDesc d) {
        return d != null && !TextUtils.isEmpty(d.recordUrl);
    }

    /**
     * False for null or when no expireDays key was present, whatever the stored value; otherwise
     * HistoryItem.isExpired decides from expireDays and dateTime.
     */
    public static boolean isExpired(MotionVideoDesc d, long dateTime) {
        return d != null && (d.hasExpireDays) && HistoryItem.isExpired(d.expireDays, dateTime);
    }

    public String getContent2() {
        return content2;
    }

    public boolean hasExpireDays() {
        return hasExpireDays;
    }
}

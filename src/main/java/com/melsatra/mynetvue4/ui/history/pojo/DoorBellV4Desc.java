/*
 * Describes a recorded doorbell event: a record directory plus an optional expiry in days, parsed
 * from JSON, with static checks for validity and expiry.
 */
package com.melsatra.mynetvue4.ui.history.pojo;

import android.content.Context;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melsatra.mynetvue4.ui.history.HistoryItem;

public class DoorBellV4Desc {
    private String recordDir;
    private boolean hasExpireDays;
    private long    expireDays;

    public DoorBellV4Desc() {
        this.hasExpireDays =false;
    }

    public DoorBellV4Desc(Context context, HistoryItem historyItem, ObjectMapper mapper, JsonNode description) {
        this.recordDir      = historyItem.parseString(description, "recordDir", null);
        // Presence of expireDays is stored apart from its value, because parseLong is given 0 as
        // default; this keeps an absent key distinct from an explicit 0.
        this.hasExpireDays  = description.has("expireDays");
        this.expireDays     = historyItem.parseLong(description, "expireDays", 0);
    }

    public String getRecordDir() {
        return recordDir;
    }

    public long getExpireDays() {
        return expireDays;
    }

    /**
     * Valid only when non-null and recordDir is non-null and contains a colon; a directory string
     * without any colon is rejected.
     */
    public static boolean isValid(DoorBellV4Desc d) {
        return d != null &&d.recordDir != null && d.recordDir.contains(":");
    }

    /**
     * False for null or when no expireDays key was present, so instances from the no-argument
     * constructor never count as expired.
     */
    public static boolean isExpired(DoorBellV4Desc d, long dateTime) {
        return d != null && d.hasExpireDays && HistoryItem.isExpired(d.expireDays, dateTime);
    }
}

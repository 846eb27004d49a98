package com.melsatra.mynetvue4.ui.history.pojo;

import android.content.Context;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melsatra.client.utils.MathUtils;
import com.melsatra.mynetvue4.ui.history.HistoryItem;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

/**
 * Holds a motion event's alarm ID and content code, parsed from a JSON description, with the
 * content code optionally replaced for simulation.
 */
public class MotionDesc {
    private String alarmID;
    private int content;

    public MotionDesc() {

    }

    public MotionDesc(Context context, HistoryItem historyItem, ObjectMapper mapper, JsonNode description) {
        this.alarmID = historyItem.parseString(description, "alarmID", null);
        int content = historyItem.parseInt(description, "content", 0);
        // When the human-detection simulation preference is enabled, the parsed content is
        // replaced by MathUtils.random(0, 2), so the stored value no longer reflects the
        // description; the alarm ID is still parsed.
        if (PreferencesUtils.isHumanDetectionSimulatingEnabled(context)) {
            content = MathUtils.random(0, 2);
        }
        this.content = content;
    }

    public String getAlarmID() {
        return alarmID;
    }

    public int getContent() {
        return content;
    }
}

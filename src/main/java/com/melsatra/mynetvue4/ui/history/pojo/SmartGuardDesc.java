package com.melsatra.mynetvue4.ui.history.pojo;

import android.content.Context;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.melsatra.mynetvue4.ui.history.HistoryItem;

/**
 * Holds a smart guard event's message start and end times, call target name and contact, all
 * parsed from a JSON description through HistoryItem helpers.
 */
public class SmartGuardDesc {
    private long msgStartTime;
    private long msgEndTime;
    private String    callTargetName;
    private SmartGuardContact contact;

    /**
     * Leaves both times at 0 and the name and contact null.
     */
    public SmartGuardDesc() {

    }

    public SmartGuardDesc(Context context, HistoryItem historyItem, ObjectMapper mapper, JsonNode description) {
        this.msgStartTime = historyItem.parseLong(description, "msgStartTime", 0);
        this.msgEndTime = historyItem.parseLong(description, "msgEndTime", 0);
        this.callTargetName = historyItem.parseString(description, "callTargetName", null);
        // The nested smartGuardContact object is bound to SmartGuardContact through the given
        // ObjectMapper; this is the only field that uses the mapper argument.
        this.contact = historyItem.parseObject(mapper, description, "smartGuardContact", SmartGuardContact.class);
    }

    public long getMsgStartTime() {
        return msgStartTime;
    }

    public long getMsgEndTime() {
        return msgEndTime;
    }

    public String getCallTargetName() {
        return callTargetName;
    }

    public SmartGuardContact getContact() {
        return contact;
    }

}

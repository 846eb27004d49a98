package com.melsatra.mynetvue4.ui.history.pojo;

import android.text.TextUtils;

import com.fasterxml.jackson.annotation.JsonIgnore;

/**
 * Deprecated public-field model of a smart guard event, with message times, call target, contact,
 * period and answered state.
 */
@Deprecated
public class SmartGuardDescription {
    public long msgStartTime;
    public long msgEndTime;
    public String callTargetName;
    public SmartGuardContact contact;


    public long period;

    public boolean answered;

    /**
     * Returns the contact's name, or an empty string when contact is null or its name is null or
     * empty.
     */
    public String getVisitorName() {
        if(contact != null && !TextUtils.isEmpty(contact.name))
            return contact.name;
        return "";
    }

    @Deprecated
    public String visitorName;

    /**
     * pic, alertTime and type are marked JsonIgnore, so Jackson skips them during serialization
     * and deserialization.
     */
    @JsonIgnore
    public String pic;

    @JsonIgnore
    public long alertTime;

    @JsonIgnore
    public int type;


}

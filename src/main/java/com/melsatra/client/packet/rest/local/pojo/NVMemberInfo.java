/*
 * Carries a member's profile as read from JSON: name, icon, email, nickname, locale, points, email
 * state and full-record use. Fields marked deprecated are still mapped, so their keys are still
 * read and written.
 */
package com.melsatra.client.packet.rest.local.pojo;

import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Date;

public class NVMemberInfo {
    
    public final static int EMAIL_STATE_NOT_ACTIVATED = 0;  // The email address not activated
    public final static int EMAIL_STATE_NOT_VERIFIED = 1;   // The email address was activated but not verified
    public final static int EMAIL_STATE_VERIFIED = 2;       // The email address was activated and verified

    @JsonProperty("memberName")
    public String memberName;

    @JsonProperty("icon")
    public String icon;

    @JsonProperty("email")
    public String email;

    @JsonProperty("nickname")
    public String nickname;

    @JsonProperty("localeName")
    public String localeName;

    @JsonProperty("locale")
    @Deprecated
    public int locale;

    @JsonProperty("points")
    public int points;

    /**
     * The JSON key is emailStatus, but the field is emailState. The constants above name values 0
     * to 2, and nothing here rejects other values.
     */
    @JsonProperty("emailStatus")
    public int emailState;
    
    /**
     * This is a boxed Long, so it stays null when the key is absent. The primitive fields instead
     * default to 0 or false.
     */
    @Deprecated
    @JsonProperty("appId")
    public Long appId;

    @Deprecated
    @JsonProperty("unreadPNCount")
    public int unreadPNCount;
    
    @Deprecated
    @JsonProperty("isCommonPass")
    public boolean isCommonPass;

    @Deprecated
    @JsonProperty("passwordExpiration")
    public Date passwordExpiration;
    
    @JsonProperty("hasUsedFullRecord")
    public boolean hasUsedFullRecord;
}

/*
 * Request for a device's voice messages: only the locale code goes into JSON, while the endpoint
 * and serial number stay on the object.
 */
package com.melsatra.client.packet.rest.local.request;

import com.fasterxml.jackson.annotation.JsonIgnore;
import com.fasterxml.jackson.annotation.JsonProperty;

import java.util.Locale;

public class NVLocalWebGetUserVoiceMessagesRequest {
    @JsonProperty("locale")
    public String locale;
    @JsonIgnore
    public String endpoint;
    @JsonIgnore
    public String serialNum;

    public NVLocalWebGetUserVoiceMessagesRequest(String endpoint, String serialNum, Locale locale) {
        this.endpoint = endpoint;
        this.serialNum = serialNum;
        this.locale = getLocale(locale);
    }

    /**
     * Returns "cn" when the language matches Locale.CHINA's language and "en" otherwise, including
     * for null. For example, Locale.TAIWAN gives "cn" and Locale.FRANCE gives "en".
     */
    public static String getLocale(Locale locale) {
        // west world use en
        return locale != null && locale.getLanguage() != null
               && locale.getLanguage().equals(Locale.CHINA.getLanguage())
               ? "cn" : "en";
    }
}

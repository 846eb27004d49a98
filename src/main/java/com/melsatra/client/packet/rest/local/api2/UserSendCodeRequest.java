/*
 * Holds an action, channel and target for a send-code request and renders them as a URL query
 * string. The with-methods return the same instance so they can be chained, and path() needs
 * action and channel set first, since it calls getCode() on both.
 */
package com.melsatra.client.packet.rest.local.api2;

import com.melsatra.client.packet.rest.local.type.Api2SendCodeAction;
import com.melsatra.client.packet.rest.local.type.Api2SendCodeChannel;
import com.melsatra.client.utils.StringUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UserSendCodeRequest {
    public Api2SendCodeAction action;
    public Api2SendCodeChannel channel;
    public String target;

    public UserSendCodeRequest() {}

    public UserSendCodeRequest(Api2SendCodeAction action, Api2SendCodeChannel channel, String target) {
        this.withAction(action).withChannel(channel).withTarget(target);
    }

    public UserSendCodeRequest withAction(Api2SendCodeAction action) {
        this.action = action;
        return this;
    }

    public UserSendCodeRequest withChannel(Api2SendCodeChannel channel) {
        this.channel = channel;
        return this;
    }

    public UserSendCodeRequest withTarget(String target) {
        this.target = (!StringUtils.isNullOrEmpty(target)) ? target.trim() : target;
        return this;
    }

    public String path() {
        // Only target is URL-encoded; a null target comes out as the text "null".
        return String.format("action=%s&channel=%s&target=%s", this.action.getCode(), this.channel.getCode(), encode(this.target));
    }

    private static String encode(String value) {
        if (value == null) {
            return null;
        }
        try {
            return URLEncoder.encode(value, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            // Every JVM supports UTF-8, so this only wraps the checked exception.
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String toString() {
        return "{action=" + this.action
                + ", channel=" + this.channel
                + ", target=" +this.target
                + "}";
    }
}

/*
 * Holds the settings for one IoT MQTT client, built by chaining the with methods after a
 * constructor that fixes the identity. User info can be set only once, and setting it draws a
 * random client ID from the user name; resetClientID draws a new one later. groupID and userID
 * read 0 until they are set.
 */
package com.melsatra.client.amazon.iot;

import android.text.TextUtils;

import java.util.Locale;
import java.util.Random;

public class NvIoTClientConfig {
    private      INvIoTClientCallback callback;
    private      String               clientID;
    private      String               endpoint;
    private      long                 groupID;
    private      String               region;
    private      long                 userID;
    private      String               userName;
    private final String               identity;

    public NvIoTClientConfig(final String identity) {
        this.identity = identity;
    }

    public NvIoTClientConfig withRegionEndpoint(final String region, final String endpoint) {
        this.region   = region;
        this.endpoint = endpoint;
        return this;
    }

    public NvIoTClientConfig withUserInfo(final String userName, final long userID) {
        // The guard only checks for a non-empty name, so a first call with a null or empty name
        // does not block a second call.
        if (!TextUtils.isEmpty(this.userName)) {
            throw new IllegalStateException("Cannot set user info twice!");
        }
        this.userName = userName;
        this.userID   = userID;
        resetClientID();
        return this;
    }

    public void resetClientID() {
        this.clientID = generateClientID(userName);
    }

    public String getIdentity() {
        return identity;
    }

    public String getUserName() {
        return userName;
    }

    public String getClientID() {
        return clientID;
    }

    public String getRegion() {
        return region;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public long getUserID() {
        return userID;
    }

    public long getGroupID() {
        return groupID;
    }

    private static String generateClientID(final String userName) {
        // nextInt's bound is exclusive, so v runs from 0 to 99999998 and always fits eight digits;
        // user "bob" with v=42 gives "bob:00000042", and a null user name gives "null:00000042".
        final int v = new Random().nextInt(99999999);
        return String.format(Locale.ENGLISH, "%s:%08d", userName, v);
    }

    public NvIoTClientConfig withCallback(final INvIoTClientCallback callback) {
        this.callback = callback;
        return this;
    }


    public NvIoTClientConfig withGroupID(long groupID) {
        this.groupID = groupID;
        return this;
    }

    public INvIoTClientCallback getCallback() {
        return callback;
    }
}

/*
 * Holds one incoming ring-call notice: the raw message JSON, the device ID, the receive time and
 * the notification ID. It is passed around either as a Parcelable, where writeToParcel and
 * readFromParcel must use the same field order, or as a JSON string, where toString writes the
 * keys that parse reads back.
 */
package com.melsatra.mynetvue4.utils;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

import com.google.common.base.Throwables;

import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RingCallNotice implements Parcelable {
    private static final Logger LOG = LoggerFactory.getLogger(RingCallNotice.class.getSimpleName());
    public String jsonMsg;
    public long deviceID;
    public long tsReceived;
    public int notifyID;

    public RingCallNotice(final String json, final long deviceID, final long tsRecv, final int notifyID) {
        this.jsonMsg = json;
        this.deviceID = deviceID;
        this.tsReceived = tsRecv;
        this.notifyID = notifyID;
    }

    protected RingCallNotice(Parcel in) {
        readFromParcel(in);
    }

    /**
     * Counts as missed once at least 45,000 units of the clock used for tsReceived have passed;
     * now must come from that same clock.
     */
    public boolean isMissed(long now) {
        return now - tsReceived >= 45_000;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(deviceID);
        dest.writeLong(tsReceived);
        dest.writeInt(notifyID);
        dest.writeString(jsonMsg);
    }

    /**
     * Public, so an existing instance can be refilled; the Parcel constructor also uses it.
     */
    public void readFromParcel(Parcel dest) {
        deviceID    = dest.readLong();
        tsReceived  = dest.readLong();
        notifyID    = dest.readInt();
        jsonMsg     = dest.readString();
    }

    @Override
    public String toString() {
        // devId, tsRecv, notify and msg are the keys parse expects, so the output of toString can
        // be parsed back.
        final JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("devId", deviceID);
            jsonObject.put("tsRecv", tsReceived);
            jsonObject.put("notify", notifyID);
            jsonObject.put("msg", jsonMsg);
        } catch (JSONException e) {
            LOG.error("");
            e.printStackTrace();
        }
        return jsonObject.toString();
    }

    /**
     * Returns null for empty input and for any parse failure, such as a missing key or a
     * non-numeric devId; nothing is thrown to the caller.
     */
    public static RingCallNotice parse(final String str) {
        try {
            if(TextUtils.isEmpty(str)) {
                return null;
            }

            final JSONObject jsonObject = new JSONObject(str);
            return new RingCallNotice(jsonObject.getString("msg"),
                    jsonObject.getLong("devId"),
                    jsonObject.getLong("tsRecv"),
                    jsonObject.getInt("notify"));
        } catch (Exception e) {
            LOG.error("str={}, err={}", str, Throwables.getStackTraceAsString(e));
            e.printStackTrace();
        }
        return null;
    }

    public static final Creator<RingCallNotice> CREATOR = new Creator<RingCallNotice>() {
        @Override
        public RingCallNotice createFromParcel(Parcel in) {
            return new RingCallNotice(in);
        }

        @Override
        public RingCallNotice[] newArray(int size) {
            return new RingCallNotice[size];
        }
    };
}

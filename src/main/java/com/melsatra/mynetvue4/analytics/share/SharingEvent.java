/*
 * Builds and sends one Firebase Analytics sharing event. from() stores the event source in a
 * bundle, and to() picks the target whose name becomes the event name. resource() adds the media
 * kind, and log() adds the device type and sends the event. to() must run before log(), because
 * log() reads the target's event name.
 */
package com.melsatra.mynetvue4.analytics.share;

import android.content.Context;
import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melsatra.client.ui.device.add.DeviceType;

public class SharingEvent {
    private static final String EVENT_TYPE = "Event_Type";
    private static final String DEVICE_TYPE = "Device_Type";
    private static final String EVENT_RESOURCE_TYPE = "Event_Resource_Type";

    private SharingTarget target;
    private Bundle bundle;

    /**
     * Package-private; code outside the package starts a chain through from().
     */
    SharingEvent(@EventSource String source) {
        bundle = new Bundle();
        bundle.putString(EVENT_TYPE, source);
    }

    public SharingEvent to(SharingTarget target) {
        this.target = target;
        return this;
    }

    public SharingEvent resource(@EventResource String resource) {
        bundle.putString(EVENT_RESOURCE_TYPE, resource);
        return this;
    }

    /**
     * The device type is looked up from context and sn only when the event is sent, so it reflects
     * the device at log time.
     */
    public void log(Context context, String sn) {
        DeviceType deviceType = DeviceType.getDeviceType(context, sn);
        bundle.putString(DEVICE_TYPE, deviceType.getName());
        // All keys go into one bundle, so calling resource() twice keeps only the last value.
        FirebaseAnalytics.getInstance(context).logEvent(target.eventName, bundle);
    }

    public static SharingEvent from(@EventSource String source) {
        return new SharingEvent(source);
    }
}

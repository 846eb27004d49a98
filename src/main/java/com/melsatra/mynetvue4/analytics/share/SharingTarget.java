/*
 * Lists the places a user can share to. Each constant carries an analytics event name plus a label
 * string and an icon drawable, exposed as data-binding observables. share() runs the SharingEvent
 * builder with this constant as the target, so one call logs the click.
 */
package com.melsatra.mynetvue4.analytics.share;

import android.content.Context;

import androidx.databinding.ObservableInt;

import com.melsatra.mynetvue4.R;

public enum SharingTarget {
    FACEBOOK("Event_Share_FB_Click", R.string.SocialSharing_ShareTo_Facebook, R.drawable.nv_sharing_facebook),
    CAUGHT_ON_RENVIZA("Event_Share_caughtonnetvue_Click", R.string.SocialSharing_ShareTo_CaughtOnRenviza, R.drawable.nv_sharing_caught_on_renviza),
    MORE("Event_Share_More_Click", R.string.SocialSharing_ShareTo_More, R.drawable.nv_sharing_more)  ;

    /**
     * Wrapped in ObservableInt so layouts can bind to them; each is set once from the constructor
     * arguments.
     */
    public final ObservableInt label;
    public final ObservableInt icon;
    /**
     * Package-private so SharingEvent can read it as the logged event name.
     */
    final String eventName;

    SharingTarget(String eventName, int label, int icon) {
        this.eventName = eventName;
        this.label = new ObservableInt(label);
        this.icon = new ObservableInt(icon);
    }

    public void share(Context context, String sn, @EventSource String source, @EventResource String resource) {
        // Order matters: to(this) must come before log(), which reads this constant's event name.
        SharingEvent.from(source)
                .to(this)
                .resource(resource)
                .log(context, sn);
    }
}

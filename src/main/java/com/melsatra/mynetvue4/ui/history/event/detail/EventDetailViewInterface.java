/*
 * Gives the presenter the screen's Context without exposing its concrete type.
 */
package com.melsatra.mynetvue4.ui.history.event.detail;

import android.content.Context;

public interface EventDetailViewInterface {
    Context getContext();
}

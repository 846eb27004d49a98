/*
 * Presenter contract the activity uses for paging and item bindings use for clicks.
 */
package com.melsatra.mynetvue4.ui.history.event;

import android.content.Context;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAlarmEvent;

import io.reactivex.disposables.Disposable;

public interface EventListPresenterInterface {
    Disposable getEvents(boolean loadMore);
    void onListItemClick(Context context, NVLocalDeviceAlarmEvent event);
}

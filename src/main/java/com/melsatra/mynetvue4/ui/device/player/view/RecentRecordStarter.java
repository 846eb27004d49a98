/*
 * Callback, set on RecentRecordView's binding, that starts recent-record content.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.content.Context;

public interface RecentRecordStarter {
    void startRecentRecord(Context context);
}

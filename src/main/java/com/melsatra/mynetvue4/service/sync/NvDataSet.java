/*
 * Carries the context and user name that the sync code works with; shouldSynchronize rejects a
 * data set whose context is null.
 */
package com.melsatra.mynetvue4.service.sync;

import android.content.Context;

import com.melsatra.mynetvue4.service.sync.task.NvSyncTaskType;

public class NvDataSet implements NvSyncTaskType {
    private              Context context;
    private              String  userName;

    public NvDataSet(Context context) {
        this.context = context;
    }

    public Context getContext() {
        return context;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public String getUserName() {
        return userName;
    }
}

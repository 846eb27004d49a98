/*
 * Sync adapter the system calls on a background thread when a sync runs for the data set. Each run
 * first asks NvDataSyncUtils.shouldSynchronize. If no sync is due, it only waits briefly;
 * otherwise it runs NvDataSyncExecutor.synchronizeAll, unless another run is flagged as active.
 */
package com.melsatra.mynetvue4.service.sync;

import android.accounts.Account;
import android.content.AbstractThreadedSyncAdapter;
import android.content.ContentProviderClient;
import android.content.Context;
import android.content.SyncResult;
import android.os.Bundle;

import com.melsatra.mynetvue4.service.sync.task.NvDataSyncExecutor;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvDataSyncAdapter extends AbstractThreadedSyncAdapter {
    private static final Logger LOG        = LoggerFactory.getLogger(NvDataSyncAdapter.class.getSimpleName());
    /**
     * Three seconds in milliseconds, the length of the idle wait.
     */
    private static final long   FAKE_SYNC_PERIOD = 3L * 1000L;
    private final NvDataSet dataSet;
    /**
     * volatile so that a run on another thread sees the flag; it is set only around
     * synchronizeAll.
     */
    private volatile boolean        mRunning;

    public NvDataSyncAdapter(final Context context, final NvDataSet dataSet) {
        // true lets the base class handle initialize requests itself by marking the account
        // syncable.
        super(context, true);
        this.dataSet = dataSet;
        this.mRunning = false;
    }

    @Override
    public void onPerformSync(Account account, Bundle extras, String authority, ContentProviderClient provider, SyncResult syncResult) {
        final boolean shouldSync = NvDataSyncUtils.shouldSynchronize(this.dataSet, account);
        if(!shouldSync) {
            // Even when nothing is due, the call takes FAKE_SYNC_PERIOD before it returns.
            performFakeSync();
            return;
        }
        // A second run that starts while the flag is set returns at once without syncing.
        if(this.mRunning) {
            LOG.warn("another sync task is running");
            return;
        }
        this.mRunning = true;

        LOG.info("all sync task start...");
        NvDataSyncExecutor.synchronizeAll(this.dataSet);
        this.mRunning = false;
    }

    private void performFakeSync() {
        try {
            LOG.info("ignore sync task...");
            Thread.sleep(FAKE_SYNC_PERIOD);
        } catch (InterruptedException e) {}
    }
}

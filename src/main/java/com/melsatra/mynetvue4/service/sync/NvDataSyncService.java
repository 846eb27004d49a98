/*
 * Bound service that hands the system the sync adapter's binder. Each bind first injects this
 * service through the application's dependency graph. If injection reports false, the adapter is
 * still null, or anything throws, onBind returns null, so the system gets no adapter for that
 * bind.
 */
package com.melsatra.mynetvue4.service.sync;

import android.content.Intent;
import android.os.IBinder;

import com.google.common.base.Throwables;
import com.melsatra.mynetvue4.base.BaseService;
import com.melsatra.mynetvue4.base.NVApplication;

import javax.inject.Inject;

public class NvDataSyncService extends BaseService {
    @Inject
    NvDataSyncAdapter mSyncAdapter;
    @Override
    public void onCreate() {
        super.onCreate();
    }

    @Override
    public synchronized IBinder onBind(Intent intent) {
        super.onBind(intent);
        try {
            // Injection runs on every bind, not in onCreate, so a later bind can succeed after an
            // earlier one failed.
            final boolean injected = NVApplication.get(this).inject(this);
            if(!injected) {
                LOG.warn("Should not sync data before a login!");
                return null;
            }
            if(this.mSyncAdapter == null) {
                LOG.warn("adapter null");
                return null;
            }
            // The adapter's binder is what the system uses to start onPerformSync.
            return this.mSyncAdapter.getSyncAdapterBinder();
        } catch (Exception err) {
            LOG.error(Throwables.getStackTraceAsString(err));
            return null;
        }
    }
}

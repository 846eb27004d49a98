/*
 * Decides when the user's data must be synced and arranges the sync, either through the system
 * sync framework or by running NvDataSyncExecutor directly. doSyncTask works on the io scheduler.
 * It checks shouldSynchronize, then tries syncAccount, which re-registers the account, enables
 * periodic sync and requests an expedited sync. It falls back to synchronizeAll when syncAccount
 * fails or the last sync looks stale. The last synced account name and time in PreferencesUtils
 * are the shared state both checks read, and doSyncTask, shouldSynchronize and syncAccount lock on
 * the class.
 */
package com.melsatra.mynetvue4.service.sync;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.common.base.Throwables;
import com.melsatra.android.utils.ContextUtils;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.module.UserModule;
import com.melsatra.mynetvue4.service.sync.task.NvDataSyncExecutor;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import io.reactivex.Observable;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvDataSyncUtils {
    private static final Logger LOGGER = LoggerFactory.getLogger(NvDataSyncUtils.class.getSimpleName());
    /**
     * Authority used for every sync registration and request; syncAccount logs the
     * R.string.product_authority resource beside it so the two can be compared.
     */
    private static final String CONTENT_AUTHORITY = "com.selnofen.content.authority";
    /**
     * One hour in milliseconds (60*60*1000 = 3,600,000), used as the expiry threshold and as the
     * base of the 1.5x staleness check.
     */
    private static final long DEBUG_SYNC_FREQUENCY = 60L * 60L * 1000L;
    /**
     * One hour in seconds (3,600), since addPeriodicSync takes its period in seconds.
     */
    private static final long SYNC_FREQUENCY = 60L * 60L;

    /**
     * checkIfUpdate runs on the calling thread before anything is scheduled; the returned
     * Disposable lets the caller cancel the background work, whose boolean is logged as done for
     * true and ignored for false.
     */
    public static synchronized Disposable doSyncTask(final Context context, final UserModule userModule) {
        final Account account = userModule.getAccount();
        final NvDataSet dataSet = userModule.getDataSet();
        NvManagers.checkIfUpdate(context).node();
        // The class lock is held only while subscribing, so the callable runs later without it;
        // any exception inside is only logged by the error consumer.
        return Observable.fromCallable(() -> {
            final boolean shouldSync = NvDataSyncUtils.shouldSynchronize(dataSet, account);
            if(!shouldSync) {
                return false;
            }
            // The system sync is considered unreliable once the last data sync is 1.5 periods old
            final boolean syncMayFail = Math.abs(System.currentTimeMillis() - PreferencesUtils.getLastDataSyncMills(context)) > DEBUG_SYNC_FREQUENCY * 1.5F;
            LOGGER.info("syncAccountMayFailed: {}", syncMayFail);
            // Short-circuit: when the sync looks stale, syncAccount is not called at all.
            if(!syncMayFail && NvDataSyncUtils.syncAccount(context, account)) {
                return true;
            }
            // The account name is recorded before synchronizeAll runs, so the next
            // shouldSynchronize no longer sees an account change.
            PreferencesUtils.setLastDataSyncAccount(context, account.name);
            return NvDataSyncExecutor.synchronizeAll(dataSet);
        }).subscribeOn(Schedulers.io()).subscribe(
                b -> LOGGER.info("all sync task: {}", b ? "done" : "ignored"),
                e -> {
                    LOGGER.error("all sync task err:{}", Throwables.getStackTraceAsString(e));
                });
    }

    /**
     * A sync is due when the account name differs from the recorded one (or none is recorded), or
     * when the last sync time is at least getSyncFrequency ms away; e.g. same account, 59 minutes
     * gives false and 60 minutes gives true. Math.abs means a recorded time in the future also
     * counts by its distance.
     */
    public static synchronized boolean shouldSynchronize(NvDataSet dataSet, final Account account) {
        if (dataSet == null || !NvDataAccountService.isValidAccount(account)) {
            LOGGER.warn("invalid: dataSet:{}, account:{}", dataSet == null ? "N" : "Y", account == null ? "N" : "Y");
            return false;
        }
        Context ctx = dataSet.getContext();
        if (ctx == null) {
            LOGGER.warn("invalid: ctx:null");
            return false;
        }

        final String currentAccountName = account.name;
        final String lastAccountName = PreferencesUtils.getLastDataSyncAccount(ctx);
        final boolean accountChanged = StringUtils.isNullOrEmpty(lastAccountName) || !lastAccountName.equals(currentAccountName);
        long lastSyncMills = PreferencesUtils.getLastDataSyncMills(ctx);
        final boolean syncExpired = Math.abs(System.currentTimeMillis() - lastSyncMills) >= getSyncFrequency();

        LOGGER.info("sync-user:{}, account changed:{}, expired:{}", currentAccountName, accountChanged, syncExpired);
        return accountChanged || syncExpired;
    }

    /**
     * Returns true only when the account was re-added and the immediate sync request was made; any
     * exception is logged and gives false.
     */
    public static synchronized boolean syncAccount(final Context context, final Account account) {
        try {
            if (context == null || account == null) {
                LOGGER.warn("invalid: ctx:{}, acc:{}", context, account);
                return false;
            }

            final String currentAccountName = account.name;
            final String lastAccountName = PreferencesUtils.getLastDataSyncAccount(context);
            final boolean accountChanged = StringUtils.isNullOrEmpty(lastAccountName) || !lastAccountName.equals(currentAccountName);
            // Removing the account first lets addAccountExplicitly succeed for an account that was
            // already present, since that call returns false for an existing account.
            removeAccount(context, account);
            final AccountManager accountManager = (AccountManager) ContextUtils.getSystemService(context, Context.ACCOUNT_SERVICE);
            LOGGER.info("account: {}, authority[java:{}, res:{}]", account.name, CONTENT_AUTHORITY, context.getString(R.string.product_authority));
            // A false result stops here, before the account name is recorded or any sync setting
            // is changed.
            boolean addResult = accountManager.addAccountExplicitly(account, null, null);
            if (!addResult) {
                LOGGER.warn("skip refreshing sync task!");
                return false;
            }
            if(accountChanged) {
                PreferencesUtils.setLastDataSyncAccount(context, currentAccountName);
            }
            LOGGER.info("isAccountChanged:{}", accountChanged);

            boolean refresh;
            // Order: make the account syncable, enable automatic sync, register the hourly
            // periodic sync, then request an immediate one.
            ContentResolver.setIsSyncable(account, CONTENT_AUTHORITY, 1);
            ContentResolver.setSyncAutomatically(account, CONTENT_AUTHORITY, true);
            ContentResolver.addPeriodicSync(account, CONTENT_AUTHORITY, new Bundle(), SYNC_FREQUENCY);
            refresh = triggerRefresh(account, CONTENT_AUTHORITY);

            return refresh;
        }catch (Exception e) {
            LOGGER.error("{}", Throwables.getStackTraceAsString(e));
        }
        return false;
    }

    /**
     * Errors are logged, not rethrown; removeAccountExplicitly exists from API 22, and older
     * versions use removeAccount with no callback.
     */
    public static void removeAccount(final Context context, final Account account) {
        if(context == null || account == null) {
            return;
        }
        try {
            final AccountManager accountManager = (AccountManager) ContextUtils.getSystemService(context, Context.ACCOUNT_SERVICE);
            if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP_MR1) {
                accountManager.removeAccountExplicitly(account);
            } else {
                accountManager.removeAccount(account, null, null);
            }
        } catch (Exception e) {
            LOGGER.error(Throwables.getStackTraceAsString(e));
        }
    }

    public static boolean triggerRefresh(final Account account, final String authority) {
        // Needs a non-empty authority and an account with a non-empty name.
        if(TextUtils.isEmpty(authority) || NvDataAccountService.isInvalidAccount(account)) {
            LOGGER.error("auth:{}, account:{}", authority, account == null);
            return false;
        }
        LOGGER.info("requestSync:{}", authority);
        Bundle b = new Bundle();
        // Disable sync backoff and ignore sync preferences. In other words...perform sync NOW!
        b.putBoolean("force", true);
        b.putBoolean(ContentResolver.SYNC_EXTRAS_EXPEDITED, true);
        // requestSync only queues the request, so true means the request was made, not that a sync
        // ran.
        ContentResolver.requestSync(account, authority, b);
        return true;
    }

    /**
     * Milliseconds; shouldSynchronize compares the time since the last sync against this.
     */
    public static long getSyncFrequency() {
        return DEBUG_SYNC_FREQUENCY;
    }
}

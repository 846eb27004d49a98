/*
 * Fetches the client configuration from the AccountManager, saves it to preferences under the
 * current user name and reports the outcome through an optional callback. The fetch runs on the IO
 * scheduler and both callbacks run on the main thread.
 */
package com.melsatra.mynetvue4.utils;

import android.content.Context;

import com.google.common.base.Throwables;
import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetClientConfigurationResponseV2;
import com.melsatra.mynetvue4.service.sync.NvDataSet;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Deprecated
public class ConfigUtils {
    public static final Logger LOG = LoggerFactory.getLogger(ConfigUtils.class.getSimpleName());

    private ConfigUtils() {
    }

    public static void updateClientConfig(final Context context, final NvDataSet dataSet,
                                          final AccountManager accountManager,
                                          final UpdateClientConfigCallback callback) {
        // getConfigurationV2 is a blocking call here, which is why it is wrapped in fromCallable
        // and moved to Schedulers.io.
        Observable.fromCallable(() -> accountManager.getConfigurationV2(null))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(v -> {
                    // The user name is read when the response arrives, not when the request
                    // starts, so a change of account in between is saved under the new name.
                    final String accountID = dataSet.getUserName();
                    PreferencesUtils.saveClientConfiguration(context, v, accountID);

                    if (null != callback) {
                        callback.onSuccess(v);
                    }
                }, t -> {
                    // Failures are only logged and passed on; nothing is stored, so earlier saved
                    // configuration stays in place.
                    LOG.info("get client config failed, {}", Throwables.getStackTraceAsString(t));

                    if (null != callback) {
                        callback.onFail(t);
                    }
                });
    }

    @Deprecated
    public interface UpdateClientConfigCallback {

        @Deprecated
        void onSuccess(NVLocalWebGetClientConfigurationResponseV2 configurationV2);

        @Deprecated
        void onFail(Throwable t);
    }
}

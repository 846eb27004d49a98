/*
 * Decides which advertisement activities to show, using two preference flags and the stored
 * advertisement device list.
 */
package com.melsatra.mynetvue4.utils;

import android.content.Context;

import com.melsatra.client.packet.rest.local.pojo.NvActivity;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class AdvertisementUtils {
    private static final Logger LOG = LoggerFactory.getLogger(AdvertisementUtils.class.getSimpleName());

    public static List<NvActivity> getAdvertisements(Context context) {
        boolean isDisplay = PreferencesUtils.isAdDeviceListShow(context);
        boolean isTesting = PreferencesUtils.isAdvertiseTesting(context);
        LOG.info("check activity should show, config: {}, showTestData:{}", isDisplay, isTesting);
        // The stored list is returned when either flag is set, so the testing flag alone is enough
        // to show it; with both flags off the result is an immutable empty list.
        if (!isDisplay && !isTesting) {
            return Collections.emptyList();
        }
        return PreferencesUtils.getAdDeviceList(context);
    }

    /**
     * Deprecated no-op kept for callers; it reads and writes nothing.
     */
    @Deprecated
    public static void dismiss(Context context) {

    }

}

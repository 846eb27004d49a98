/*
 * Reports app usage to Firebase: events, click events with item and content fields, and user
 * properties for the phone model and for the set of owned device types. Every method fetches the
 * Firebase singletons on each call and keeps no state of its own. logEventClick builds a Bundle
 * and passes it through the three-argument logEvent. logOwnDeviceTypes turns a device list into a
 * short sorted string of letters before it stores that string as a user property.
 */
package com.melsatra.android.utils;

import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FirebaseUtils {

    private static final Logger LOG = LoggerFactory.getLogger(FirebaseUtils.class.getSimpleName());

    private FirebaseUtils(){}

    public static FirebaseCrashlytics crashlytics() {
        return FirebaseCrashlytics.getInstance();
    }

    public static FirebaseAnalytics analytics(Context context) {
        return FirebaseAnalytics.getInstance(context);
    }

    public static void logEvent(Context ctx, String eventName) {
        logEvent(ctx, eventName, null);
    }

    /**
     * Returns without logging when ctx is null, so callers without a Context lose the event
     * quietly instead of throwing.
     */
    public static void logEvent(Context ctx, String eventName, Bundle params) {
        if (ctx == null)
            return;

        analytics(ctx)
                .logEvent(eventName, params);
    }

    public static void logEventClick(Context ctx, String eventName, String itemId, String itemName, String contentType) {
        if (ctx == null)
            return;

        Bundle params = new Bundle();
        params.putString(FirebaseAnalytics.Param.ITEM_NAME, itemName);
        params.putString(FirebaseAnalytics.Param.ITEM_ID, itemId);
        params.putString(FirebaseAnalytics.Param.CONTENT_TYPE, contentType);
        logEvent(ctx, eventName, params);
    }

    /**
     * Returns early on a null context or list. The result is only written when at least one owned
     * device matches, so a previously set property stays unchanged when nothing matches.
     */
    public static void logOwnDeviceTypes(Context context, List<NVLocalDeviceNode> deviceNodes){
        if (context == null || deviceNodes == null)
            return;

        // Each known product id prefix maps to the letter at the same position in alphaIndex
        List<String> productIdsIndex = Arrays.asList(
                "0203","0711","0811","0911","1311","1611","2114",
                "2314","2714","3015","3017","3018","4116","4216",
                "4316","4516","4816","5214","5314","5416","5616",
                "5716","5816","6016","6316","6416","6516","6816",
                "6916","7016","7216"
        );
        String alphaIndex = "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ";

        List<String> ownDeviceTypes = new ArrayList<>();
        for(NVLocalDeviceNode node : deviceNodes) {
            if (node == null)
                continue;

            if (!node.isOwned())
                continue;

            String serialNumber = node.getSerialNumber();
            // Serials shorter than four characters are skipped without a warning, because the
            // substring below needs four characters.
            if (TextUtils.isEmpty(serialNumber) || serialNumber.length() < 4)
                continue;

            // The first four characters pick a position in the prefix list, and that position
            // picks a letter: a serial starting "0711" gives index 1 and letter "b".
            int index = productIdsIndex.indexOf(node.getSerialNumber().substring(0, 4));
            if (index >= 0 && index < alphaIndex.length()) {
                String alphaIndexStr = String.valueOf(alphaIndex.charAt(index));
                // Keeps one letter per device type, so three owned devices with the same prefix
                // add only one letter.
                if (ownDeviceTypes.contains(alphaIndexStr))
                    continue;
                ownDeviceTypes.add(alphaIndexStr);
            } else {
                LOG.warn("Unknown id: {}", node.getSerialNumber());
            }
        }
        // Sorting makes the value independent of list order: prefixes "2114" then "0203" give "g"
        // and "a", which join into "ag".
        Collections.sort(ownDeviceTypes);
        StringBuilder ownDeviceTypesStr = new StringBuilder();
        for (String type : ownDeviceTypes) {
            ownDeviceTypesStr.append(type);
        }

        String deviceTypes = ownDeviceTypesStr.toString();
        if (TextUtils.isEmpty(deviceTypes)) {
            LOG.warn("ownDeviceType is empty");
            return;
        }
        LOG.debug("ownDeviceType: {}", deviceTypes);
        analytics(context)
                .setUserProperty("ownDeviceType", deviceTypes);
    }

    public static void logAndroidModel(Context context) {
        // Joins manufacturer, model, OS release and hardware with colons into a single property
        // value. There is no null check on context here, unlike the event methods.
        analytics(context)
                .setUserProperty("AndroidMobileModel", String.format("%s:%s:%s:%s", Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE, Build.HARDWARE));
    }
}

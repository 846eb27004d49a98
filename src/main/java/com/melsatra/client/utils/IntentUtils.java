/*
 * Builds view, send-to and Wi-Fi settings intents and starts each one through start. start adds
 * FLAG_ACTIVITY_NEW_TASK when asked to, or when the context is not an Activity. If no app can take
 * the intent, start logs a warning instead of throwing. A null context, an empty url or a
 * non-mailto address makes the matching entry return without doing anything.
 */
package com.melsatra.client.utils;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.Settings;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Intents that leave the app: a browser, the mail app, the system Wi-Fi settings. A context that
 * is not an Activity always starts them in a new task.
 */
public class IntentUtils {
    private static final Logger LOG = LoggerFactory.getLogger(IntentUtils.class.getSimpleName());
    private static final String MAIL_TO = "mailto:";

    private IntentUtils() {}

    public static void browse(Context context, String url) {
        // With newTask false, an Activity context opens the browser in its own task.
        browse(context, url, false);
    }

    public static void browse(Context context, String url, boolean newTask) {
        if (context == null || StringUtils.isNullOrEmpty(url)) {
            LOG.warn("browse: no context or url({})", url);
            return;
        }
        start(context, new Intent(Intent.ACTION_VIEW, Uri.parse(url)), newTask);
    }

    public static void showSystemWiFiSetting(Context context) {
        if (context == null) {
            return;
        }
        // Wi-Fi settings get a new task only when the context is not an Activity.
        start(context, new Intent(Settings.ACTION_WIFI_SETTINGS), false);
    }

    public static boolean isMailTo(String url) {
        // The case-insensitive match accepts "MAILTO:" as well, and a url shorter than the prefix
        // gives false.
        return url != null && url.regionMatches(true, 0, MAIL_TO, 0, MAIL_TO.length());
    }

    public static void mailTo(Context context, String url, boolean newTask) {
        if (context == null || !isMailTo(url)) {
            return;
        }
        start(context, new Intent(Intent.ACTION_SENDTO, Uri.parse(url)), newTask);
    }

    private static void start(Context context, Intent intent, boolean newTask) {
        // Android refuses startActivity from a non-Activity context unless this flag is set, so
        // the flag is forced in that case.
        if (newTask || !(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            LOG.warn("no activity for {}", intent);
        }
    }
}

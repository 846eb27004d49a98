/*
 * Wraps PowerManager and KeyguardManager to wake the screen, dismiss a non-secure lock screen and
 * query the lock state.
 */
package com.melsatra.mynetvue4.utils;

import android.app.KeyguardManager;
import android.content.Context;
import android.os.PowerManager;

import com.melsatra.android.utils.ContextUtils;

public class KeyGuardUtils {

    public static PowerManager.WakeLock turnOnScreen(Context context) {
        PowerManager pm = (PowerManager) ContextUtils.getSystemService(context, Context.POWER_SERVICE);
        // A dim-screen wake lock with ACQUIRE_CAUSES_WAKEUP turns the display on rather than only
        // keeping it on, and the tag is prefixed with the package name.
        PowerManager.WakeLock wakeLock = pm.newWakeLock(
                PowerManager.SCREEN_DIM_WAKE_LOCK |
                PowerManager.ACQUIRE_CAUSES_WAKEUP,
                String.format("%s:nv-pm-wakelock", context.getPackageName()));
        // Acquired with no timeout, so the caller owns the returned lock and must release it.
        wakeLock.acquire();

        KeyguardManager km= (KeyguardManager) ContextUtils.getSystemService(context, Context.KEYGUARD_SERVICE);
        // The KeyguardLock is not returned, so the keyguard cannot be re-enabled through this
        // object later.
        KeyguardManager.KeyguardLock kl = km.newKeyguardLock("nv-keyguard-lock");
        kl.disableKeyguard();

        return wakeLock;
    }


    public static boolean isScreenLocked(Context context) {
        KeyguardManager km = (KeyguardManager) ContextUtils.getSystemService(context, Context.KEYGUARD_SERVICE);
        // Reports true while the keyguard is showing or restricts input.
        return km.inKeyguardRestrictedInputMode();
    }

    public static boolean isKeyguardLocked(Context context) {
        KeyguardManager km = (KeyguardManager) ContextUtils.getSystemService(context, Context.KEYGUARD_SERVICE);
        return km.isKeyguardLocked();
    }

    public static boolean isKeyguardSecure(Context context) {
        KeyguardManager km = (KeyguardManager) ContextUtils.getSystemService(context, Context.KEYGUARD_SERVICE);
        // True when a PIN, pattern, password or SIM lock protects the keyguard.
        return km.isKeyguardSecure();}

}

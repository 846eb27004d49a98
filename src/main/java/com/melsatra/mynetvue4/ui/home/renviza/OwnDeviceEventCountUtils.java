/*
 * Keeps per-device counters of new motion and ring events in a SharedPreferences file whose name
 * is the pushCount prefix plus the signed-in user's ID, so each account gets its own counts.
 * Callers get the preferences through getSharePreferences and pass them to the read, increment,
 * decrement and clear methods, or pass a Context that is turned into them. Keys are the motion: or
 * ring: prefix followed by the device ID, and isRingKey and isMotionKey let callers holding a key
 * tell the two kinds apart. The read and write in each add, reduce and clear run under one static
 * lock, so concurrent increments within the process don't lose counts.
 */
package com.melsatra.mynetvue4.ui.home.renviza;

import android.content.Context;
import android.content.SharedPreferences;

import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.service.rest.NVRestFactory;

public class OwnDeviceEventCountUtils {

    private static final String PREFERENCES_NAME = "pushCount";
    /**
     * Zero-length array used only as the monitor shared by the counting methods; synchronized is
     * reentrant, so the nested getNew*Count calls inside the add and reduce blocks re-enter it
     * without blocking.
     */
    private static final byte[] LOCK_OBJ = new byte[0];

    private static final String NEW_MOTION_PRE_KEY = "motion:";
    private static final String NEW_RING_PRE_KEY = "ring:";

    /**
     * Returns null when the context or the current credential is missing; for user ID 42 the file
     * name is pushCount42.
     */
    public static SharedPreferences getSharePreferences(Context ctx) {
        NVUserCredential credential = NVRestFactory.getKeyManager().getUserCredential();
        return ctx != null && credential != null ? ctx.getSharedPreferences(PREFERENCES_NAME + credential.userID, Context.MODE_PRIVATE) : null;
    }

    private static String getRingKey(long deviceID) {
        return NEW_RING_PRE_KEY + deviceID;
    }

    private static String getMotionKey(long deviceID) {
        return NEW_MOTION_PRE_KEY + deviceID;
    }

    public static boolean isRingKey(String key) {
        return key.startsWith(NEW_RING_PRE_KEY);
    }

    public static boolean isMotionKey(String key) {
        return key.startsWith(NEW_MOTION_PRE_KEY);
    }

    /**
     * Device IDs of zero or below read as 0 without touching the preferences, and an absent key
     * also reads as 0.
     */
    public static int getNewRingCount(SharedPreferences sp, long deviceID) {
        synchronized (LOCK_OBJ) {
            return deviceID > 0 ? sp.getInt(getRingKey(deviceID), 0) : 0;
        }
    }

    public static int getNewMotionCount(SharedPreferences sp, long deviceID) {
        synchronized (LOCK_OBJ) {
            return deviceID > 0 ? sp.getInt(getMotionKey(deviceID), 0) : 0;
        }
    }

    public static void addNewMotionCount(Context ctx, long deviceID) {
        if (deviceID == 0) {
            return;
        }
        addNewMotionCount(getSharePreferences(ctx), deviceID);
    }

    private static void addNewMotionCount(SharedPreferences sp, long deviceID) {
        if (sp == null || deviceID == 0) {
            return;
        }
        synchronized (LOCK_OBJ) {
            // Reading and writing inside the same lock keeps the increment atomic, so two threads
            // adding at once give count+2 rather than count+1; apply() updates the in-memory
            // values at once, so the next read in this process sees the new count.
            int count = getNewMotionCount(sp, deviceID);
            sp.edit().putInt(getMotionKey(deviceID), count + 1).apply();
        }
    }

    public static boolean reduceMotionCount(Context ctx, long deviceID) {
        SharedPreferences sp = getSharePreferences(ctx);
        return reduceMotionCount(sp, deviceID);
    }

    /**
     * Decrements with no lower bound, so a counter at 0 becomes -1; returns true for any non-zero
     * device ID.
     */
    private static boolean reduceMotionCount(SharedPreferences sp, long deviceID) {
        if (deviceID == 0) {
            return false;
        }
        synchronized (LOCK_OBJ) {
            int count = getNewMotionCount(sp, deviceID);
            sp.edit().putInt(getMotionKey(deviceID), count - 1).apply();
        }
        return true;
    }

    public static void addNewRingCount(Context ctx, long deviceID) {
        addNewRingCount(getSharePreferences(ctx), deviceID);
    }

    private static void addNewRingCount(SharedPreferences sp, long deviceID) {
        if (sp == null || deviceID == 0) {
            return;
        }
        synchronized (LOCK_OBJ) {
            int count = getNewRingCount(sp, deviceID);
            sp.edit().putInt(getRingKey(deviceID), count + 1).apply();
        }
    }

    /**
     * Zeroes both counters for the device in one editor apply instead of removing the keys, and
     * later reads return 0 either way.
     */
    public static void clearCount(SharedPreferences sp, long deviceID) {
        synchronized (LOCK_OBJ) {
            if (sp != null) {
                sp.edit()
                    .putInt(getMotionKey(deviceID), 0)
                    .putInt(getRingKey(deviceID), 0)
                    .apply();
            }
        }
    }
}

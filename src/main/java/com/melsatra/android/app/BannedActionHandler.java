/*
 * Remembers live activities of listed classes and finishes them all when its action arrives. check
 * records matching activities, clear finishes them, and isValid requires a non-empty action.
 */
package com.melsatra.android.app;

import android.app.Activity;
import android.text.TextUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class BannedActionHandler {

    private final String action;
    private final List<Class<? extends Activity>> bannedList;
    private final List<WeakReference<Activity>> bannedObjects = new ArrayList<>();

    public BannedActionHandler(String action, List<Class<? extends Activity>> clzList) {
        this.bannedList = clzList;
        this.action = action;
    }

    public String getAction() {
        return action;
    }

    public void check(Activity w) {
        if (w == null || w.isFinishing()) {
            return;
        }
        boolean banned = false;
        for (Class<? extends Activity> s : bannedList) {
            // Matches the listed class or any subclass; null entries are skipped, and calling
            // check twice with one activity stores it twice.
            if (s != null && s.isAssignableFrom(w.getClass())) {
                banned = true;
                break;
            }
        }
        if (banned) {
            // Weak references do not keep recorded activities alive.
            bannedObjects.add(new WeakReference<>(w));
        }
    }

    public void clear() {
        for (WeakReference<Activity> item : bannedObjects) {
            if (item != null && item.get() != null) {
                Activity a = item.get();
                // Already-finishing activities are skipped, which also stops a duplicate entry
                // from finishing the same activity twice.
                if (!a.isFinishing()) {
                    a.finish();
                    item.clear();
                }
            }
        }
        bannedObjects.clear();
    }

    public static boolean isValid(BannedActionHandler h) {
        return h != null && !TextUtils.isEmpty(h.getAction());
    }
}

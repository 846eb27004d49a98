/*
 * Tracks which activity was resumed last, and whether it has since stopped, for a caller that
 * needs to wait for it. The first update call, which must come from outside, records its activity
 * and registers lifecycle callbacks on that activity's Application. After that, every resumed
 * activity becomes the last one through update. A stop or destroy of that same activity sets the
 * stopped flag and wakes waiters. All state sits under one lock, whose monitor waitForActivityStop
 * also waits on.
 */
package com.melsatra.mynetvue4.service.error;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Keeps the activity the user saw last, so the crash handler can close it before the process
 * ends, and lets the handler wait until that activity has stopped.
 */
class LastActivityManager {
    private static final Logger LOG = LoggerFactory.getLogger(LastActivityManager.class.getSimpleName());

    private final Object lock = new Object();
    /**
     * Held weakly so a finished activity can still be garbage collected. A collected one reads as
     * null, which waitForActivityStop treats as nothing to wait for.
     */
    private WeakReference<Activity> lastActivity = new WeakReference<>(null);
    /**
     * Reset on every update. Set only when the current last activity stops or is destroyed.
     */
    private boolean lastActivityStopped = false;
    private boolean callbacksRegistered = false;

    /**
     * Only resume, stop and destroy matter here. The other callbacks do nothing.
     */
    private final Application.ActivityLifecycleCallbacks callbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(@NonNull Activity activity, Bundle savedInstanceState) {
        }

        @Override
        public void onActivityStarted(@NonNull Activity activity) {
        }

        @Override
        public void onActivityResumed(@NonNull Activity activity) {
            update(activity);
        }

        @Override
        public void onActivityPaused(@NonNull Activity activity) {
        }

        @Override
        public void onActivityStopped(@NonNull Activity activity) {
            onStopped(activity);
        }

        @Override
        public void onActivitySaveInstanceState(@NonNull Activity activity, @NonNull Bundle outState) {
        }

        @Override
        public void onActivityDestroyed(@NonNull Activity activity) {
            // Destroy also marks the activity stopped, so either event releases waiters.
            onStopped(activity);
        }
    };

    void update(Activity activity) {
        synchronized (lock) {
            // A new resume replaces the last activity even if the previous one has not stopped.
            // From then on, waiters wait for the new one.
            lastActivity = new WeakReference<>(activity);
            lastActivityStopped = false;
            if (!callbacksRegistered) {
                // The first activity seen tells which application to follow.
                activity.getApplication().registerActivityLifecycleCallbacks(callbacks);
                callbacksRegistered = true;
            }
        }
    }

    Activity getLastActivity() {
        synchronized (lock) {
            return lastActivity.get();
        }
    }

    void clearLastActivity() {
        synchronized (lock) {
            // No notifyAll is sent here. A thread already waiting sees the cleared reference only
            // when a stop wakes it or its timeout runs out.
            lastActivity.clear();
        }
    }

    /**
     * Blocks until the last activity has stopped (or is gone), for at most timeoutMills.
     */
    void waitForActivityStop(int timeoutMills) {
        synchronized (lock) {
            // Example: with timeoutMills 500 the deadline is 500 ms ahead. After a wake at 300 ms
            // with the activity still running, the next wait is 200 ms.
            long deadline = System.currentTimeMillis() + timeoutMills;
            // The loop ends when the activity has been collected, cleared or marked stopped.
            while (lastActivity.get() != null && !lastActivityStopped) {
                long left = deadline - System.currentTimeMillis();
                if (left <= 0) {
                    LOG.warn("last activity did not stop within {} ms", timeoutMills);
                    return;
                }
                try {
                    // wait releases the lock so the callbacks can set the flag and notify. An
                    // early wake is rechecked by the loop.
                    lock.wait(left);
                } catch (InterruptedException e) {
                    // Restores the interrupt flag and returns without waiting any longer.
                    Thread.currentThread().interrupt();
                    return;
                }
            }
        }
    }

    private void onStopped(Activity activity) {
        synchronized (lock) {
            // Reference comparison: a stop of any other activity, such as the previous one after a
            // newer resume, is ignored.
            if (lastActivity.get() == activity) {
                lastActivityStopped = true;
                lock.notifyAll();
            }
        }
    }
}

/*
 * Watches one content URI fixed at construction and passes changes to the subclass's onChange.
 * registerTo attaches the observer to a resolver with the stored notifyForDescendants flag, and
 * unregisterFrom detaches it; the Context overloads just use that context's resolver. Each
 * registration should be paired with an unregistration on the same resolver.
 */
package com.melsatra.mynetvue4.utils;

import android.content.ContentResolver;
import android.content.Context;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

/**
 * Observer for changes of a content uri, delivered on the main thread.
 */
public abstract class SettingsContentObserver extends ContentObserver {
    private final  Uri     uri;
    private final  boolean notifyForDescendants;

    /**
     * Watches only the exact URI, not paths beneath it.
     */
    public SettingsContentObserver(final Uri uri) {
        this(uri, false);
    }

    public SettingsContentObserver(final Uri uri, final boolean notifyForDescendants) {
        super(new MainHandler());
        this.uri = uri;
        this.notifyForDescendants = notifyForDescendants;
    }

    public void registerTo(final Context context) {
        registerTo(context.getContentResolver());
    }

    public void registerTo(final ContentResolver resolver) {
        resolver.registerContentObserver(uri, notifyForDescendants, this);
    }

    public void unregisterFrom(final Context context) {
        unregisterFrom(context.getContentResolver());
    }

    public void unregisterFrom(final ContentResolver resolver) {
        resolver.unregisterContentObserver(this);
    }

    /**
     * Declared abstract again so that every subclass must handle the two-argument form, which
     * receives the changed URI.
     */
    @Override
    public abstract void onChange(final boolean selfChange, final Uri uri);

    /**
     * Created once for each observer and bound to the main looper when it is built.
     */
    private static class MainHandler extends Handler {
        public MainHandler() {
            super(Looper.getMainLooper());
        }
    }
}

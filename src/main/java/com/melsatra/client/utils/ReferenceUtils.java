/*
 * Reads a weak reference, giving null for a missing reference or a collected referent.
 */
package com.melsatra.client.utils;

import java.lang.ref.WeakReference;

public class ReferenceUtils {

    private ReferenceUtils() {
    }

    public static <T> T get(WeakReference<T> ref) {
        return null == ref ? null : ref.get();
    }

}

/*
 * Holds a value through a weak reference, so get returns null once the value is garbage-collected.
 */
package com.melsatra.client.utils;

import java.lang.ref.WeakReference;

public class ObjectHolder<T> {

    private final WeakReference<T> reference;

    public ObjectHolder(T t) {
        this.reference = new WeakReference<>(t);
    }

    public T get() {
        return this.reference.get();
    }

}

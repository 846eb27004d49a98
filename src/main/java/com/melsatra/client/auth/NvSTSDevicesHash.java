/*
 * Keeps the last known hash string for an identifier and records whether the latest comparison
 * found a different value.
 */
package com.melsatra.client.auth;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class NvSTSDevicesHash {

    private final static Logger LOG = LoggerFactory.getLogger(NvSTSDevicesHash.class.getSimpleName());
    private static final boolean DEBUG = false;

    private String id;
    private String hash;
    private boolean changed;

    NvSTSDevicesHash(final String id, final String hash) {
        this.id = id;
        this.hash = hash;
        this.changed = false;
    }

    /**
     * Compares against the stored hash and adopts the new value only when it differs; a null
     * stored hash makes this throw NullPointerException.
     */
    public void checkIfChanged(final String hash) {
        changed = !this.hash.equals(hash);
        if (changed) this.hash = hash;
    }

    /**
     * Overrides the flag directly without touching the stored hash.
     */
    public void setChanged(boolean changed) {
        this.changed = changed;
    }

    public boolean isChanged() {
        return changed;
    }

    public String getIdentifier() {
        return id;
    }
}

/*
 * Base for auth caches. It declares the key check and the four string conversions a subclass must
 * provide. The version arguments let a decoder read strings written under an earlier version, as
 * AbsPreferenceAuthCache does during migration.
 */
package com.melsatra.client.auth;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class NvAuthMemoryCacheTpl<K, V> implements INvAuthCache<K, V> {

    protected final Logger LOG = LoggerFactory.getLogger(this.getClass().getSimpleName());

    protected abstract boolean isKeyValid(final K key);

    protected abstract String keyToString(final K key);

    protected abstract K stringToKey(final String keyString, final long version);

    protected abstract String valueToString(final V value);

    protected abstract V stringToValue(final String valueString, final long version);
}

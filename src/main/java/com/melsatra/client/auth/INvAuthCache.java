package com.melsatra.client.auth;

/**
 * To store and load auth tokens.
 */
public interface INvAuthCache<K, V> {
    /**
     * Returns null when no token is stored for the key.
     */
    V load(K key) throws NvAuthException;
    void store(K key, V token) throws NvAuthException;
}

/*
 * Keeps STS credential responses in an in-memory ConcurrentHashMap, so entries last only as long
 * as this object. Entries are keyed by the ID that AwsSTSUtils generates from a request. load and
 * store override the base cache methods directly and rely only on isKeyValid and keyToString.
 * NvSTSAuthManager also calls keyToString to key its providers, so the cache and the providers
 * share one key space.
 */
package com.melsatra.client.auth;

import android.content.Context;

import com.melsatra.client.packet.rest.AwsSTSUtils;
import com.melsatra.client.packet.rest.local.request.NvLocalWebClientSTSRequest;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetClientSTSResponse;
import com.melsatra.client.utils.FastJSONUtils;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class NvSTSAuthCache extends
        NvAuthMemoryCacheTpl<NvLocalWebClientSTSRequest, NVLocalWebGetClientSTSResponse> {
    private static final long VERSION = 1L;
    /**
     * Keyed by keyToString of the request. ConcurrentHashMap lets load and store be called from
     * different threads without extra locking.
     */
    private final Map<String, NVLocalWebGetClientSTSResponse> map;

    public NvSTSAuthCache(final Context context) {
        this.map = new ConcurrentHashMap<String, NVLocalWebGetClientSTSResponse>();
    }

    @Override
    protected boolean isKeyValid(NvLocalWebClientSTSRequest key) {
        return null != key && key.isValid();
    }

    @Override
    protected String keyToString(NvLocalWebClientSTSRequest key) {
        return AwsSTSUtils.generateID(key);
    }

    @Override
    protected String valueToString(NVLocalWebGetClientSTSResponse value) {
        return FastJSONUtils.toJSONString(value);
    }

    @Override
    protected NvLocalWebClientSTSRequest stringToKey(String keyString, long version) {
        return AwsSTSUtils.parse(keyString);
    }

    @Override
    protected NVLocalWebGetClientSTSResponse stringToValue(String valueString, long version) {
        return FastJSONUtils.parseObject(valueString, NVLocalWebGetClientSTSResponse.class);
    }

    @Override
    public NVLocalWebGetClientSTSResponse load(NvLocalWebClientSTSRequest key)
            throws NvAuthException {
        if (!isKeyValid(key)) {
            throw new NvAuthException("Cannot load token with invalid key!");
        }
        final String keyRef = keyToString(key);
        // Returns null for a request never stored. No expiry check is made here; the manager's
        // isValidAuthToken decides whether the token is still usable.
        return map.get(keyRef);
    }

    @Override
    public void store(NvLocalWebClientSTSRequest key, NVLocalWebGetClientSTSResponse token)
            throws NvAuthException {
        if (!isKeyValid(key)) {
            throw new NvAuthException("Cannot store with invalid key!");
        }
        // The null check must come first because ConcurrentHashMap.put throws NullPointerException
        // for a null value.
        if (null == token) {
            throw new NvAuthException("Cannot store with invalid token!");
        }
        final String keyRef = keyToString(key);
        map.put(keyRef, token);
    }

}

/*
 * Keeps camera auth responses in memory as JSON strings keyed by the request's serial number,
 * shared through one lazily created instance. store checks the key and token, turns the response
 * into JSON and puts it in the map, replacing any earlier entry for the same serial number. load
 * checks the key, looks up that serial number and parses the stored string back into a new
 * response object.
 */
package com.melsatra.client.service.master;

import com.melsatra.client.auth.NvAuthException;
import com.melsatra.client.auth.NvAuthMemoryCacheTpl;
import com.melsatra.client.packet.camera.auth.NvCameraAuthRequest;
import com.melsatra.client.packet.camera.auth.NvCameraAuthResponse;
import com.melsatra.client.utils.FastJSONUtils;
import com.melsatra.client.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

public class NvMasterAuthCache extends NvAuthMemoryCacheTpl<NvCameraAuthRequest, NvCameraAuthResponse> {
    /**
     * Maps serial number to JSON response text; this class only adds or replaces entries and never
     * removes them.
     */
    final private Map<String, String> map = new HashMap<>();

    private NvMasterAuthCache() { }

    @Override
    protected boolean isKeyValid(NvCameraAuthRequest request) {
        return request != null && request.isValid();
    }

    @Override
    protected String keyToString(NvCameraAuthRequest key) {
        // Two requests with the same serial number share one entry, whatever their other fields
        // hold.
        return key.serialNumber();
    }

    @Override
    protected String valueToString(NvCameraAuthResponse value) {
        return FastJSONUtils.toJSONString(value);
    }

    @Override
    protected NvCameraAuthRequest stringToKey(String key, long timestamp) {
        return NvCameraAuthRequest.parse(key);
    }

    @Override
    protected NvCameraAuthResponse stringToValue(String value, long timestamp) {
        return FastJSONUtils.parseObject(value, NvCameraAuthResponse.class);
    }

    @Override
    public NvCameraAuthResponse load(NvCameraAuthRequest key) throws NvAuthException {
        if (!isKeyValid(key)) {
            LOG.error("Cannot load token without valid key!");
            return null;
        }

        final String realKey = keyToString(key);
        final String value = map.get(realKey);
        // A missing entry and an empty stored string both give null rather than an exception.
        if (StringUtils.isNullOrEmpty(value)) {
            LOG.debug("token not found for {}", realKey);
            return null;
        }

        // stringToValue does not read the timestamp, so 0 is passed.
        return stringToValue(value, 0);
    }

    @Override
    public void store(NvCameraAuthRequest key, NvCameraAuthResponse token) throws NvAuthException {
        if (!isKeyValid(key)) {
            throw new NvAuthException("Cannot store with invalid key!");
        }

        if (token == null) {
            throw new NvAuthException("Cannot store with invalid token!");
        }

        final String realKey = keyToString(key);
        final String value  = valueToString(token);
        map.put(realKey, value);
    }

    private static NvMasterAuthCache cache;
    /**
     * The constructor is private, so this is the way to get the cache; the instance is created on
     * the first call while the class lock is held, and every later call returns that same object.
     */
    public static NvMasterAuthCache getInstance() {
        synchronized (NvMasterAuthCache.class) {
            if (cache == null) {
                synchronized (NvMasterAuthCache.class) {
                    cache = new NvMasterAuthCache();
                }
            }
        }
        return cache;
    }
}

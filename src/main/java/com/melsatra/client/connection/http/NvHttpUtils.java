/*
 * Static helpers for login checks, the version header value, request timestamps, and failing with
 * a sign error.
 */
package com.melsatra.client.connection.http;

import com.melsatra.client.packet.rest.api.request.NVHttpHeaderVersion;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.service.rest.NVKeyManager;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.client.utils.FastJSONUtils;

public class NvHttpUtils {
    
    public static boolean needLogin(NVKeyManager kManager) {
        // A null key manager counts as not logged in, so this is the exact negation of
        // alreadyLogin(kManager).
        return null == kManager || !kManager.hasUserLoggedIn();
    }
    
    public static boolean alreadyLogin() {
        return alreadyLogin(NVRestFactory.getKeyManager());
    }
    
    public static boolean alreadyLogin(NVKeyManager kManager) {
        return null != kManager && kManager.hasUserLoggedIn();
    }
    
    public static String getVersion() {
        // Builds a new NVHttpHeaderVersion on each call and serialises it to JSON.
        return FastJSONUtils.toJSONString(new NVHttpHeaderVersion());
    }
    
    public static final long getHttpTimestamp(NvHttpClientConfig clientConfig) {
        // Without a config this uses the local clock. With one, it uses getTimestamp, which also
        // seeds the config's clock pair on first use.
        if (null == clientConfig) {
            return System.currentTimeMillis();
        } else {
            return clientConfig.getTimestamp();
        }
    }
    
    /**
     * Always throws with SIGN_ERROR and never returns normally.
     */
    public static void forceToManualLogin(String msg) throws NVAPIException {
        throw new NVAPIException(NVAPIException.SIGN_ERROR, msg);
    }
    
}

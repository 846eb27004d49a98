/*
 * Holds one process-wide key manager and REST client in static fields that init sets and clear
 * sets back to null. The URL-switching methods use restClient directly, so init must run before
 * them. getDefaultLocalWebEndpoint and generateSSOUrl turn any failure into a null or the
 * unchanged input instead of throwing. generateSSOUrl appends an SSO query to a URL, using the
 * local endpoint stored in the key manager's user credential.
 */
package com.melsatra.client.service.rest;

import com.melsatra.client.connection.http.INvSigner;
import com.melsatra.client.service.rest.httpclient.EndpointPreferences;
import com.melsatra.client.service.rest.httpclient.NVHTTPRestClient;
import com.melsatra.client.utils.StringUtils;

import okhttp3.Interceptor;

public class NVRestFactory {
    
    private static NVKeyManager keyManager = null;
    private static NVRestClient restClient = null;

    /**
     * Replaces both statics together; a second call drops the previous client and builds a new
     * NVHTTPRestClient.
     */
    public static void init(NVKeyManager keyManager, Interceptor interceptor, String userAgent, INvSigner signer) {
        NVRestFactory.keyManager = keyManager;
        NVRestFactory.restClient = new NVHTTPRestClient(keyManager, interceptor, userAgent, signer);
    }

    public static void useDefaultURLs() {
        NVRestFactory.restClient.useOfficialUrls(true);
    }

    public static void useDefaultTestURLs(){
        NVRestFactory.restClient.useOfficialUrls(false);
    }

    /**
     * The URLs go to setTestEndpoints in the order core, v2, local, announce, v3, which differs
     * from this method's parameter order; the client then stops using official URLs.
     */
    public static void useTestURLs(String announceUrl, String localUrl, String coreApiUrl, String coreV2URL, String cApiV3URL){
        EndpointPreferences.INSTANCE.setTestEndpoints(coreApiUrl, coreV2URL, localUrl, announceUrl, cApiV3URL);
        NVRestFactory.restClient.useOfficialUrls(false);
    }
    
    public static NVKeyManager getKeyManager() {
        return keyManager;
    }
    
    public static NVRestClient getRestClient() {
        return NVRestFactory.restClient;
    }

    /**
     * Any exception, including a null restClient before init or after clear, yields null.
     */
    public static String getDefaultLocalWebEndpoint() {
        try {
            return getRestClient().getDefaultLocalUrl();
        }catch (Exception e) {
            return null;
        }
    }

    public static void clear() {
        keyManager = null;
        restClient = null;
    }

    public static String generateSSOUrl(String originURl,String code){
        String result;
        if(StringUtils.isNullOrEmpty(originURl)){
            return originURl;
        }

        try {
            String params = String.format("sso_code=%s&endpoint=%s/v1",code,NVRestFactory.getKeyManager().getUserCredential().localEndpoint);
            String lastFrag = originURl.substring(Math.max(0, originURl.lastIndexOf("/") + 1));
            // append with '&' only when the URL already carries a query
            String connect = "&";
            if(!originURl.contains("?")){
                connect = "?";
            }
            result = originURl.concat(connect).concat(params);
        }catch (Exception e){
            result = originURl;
        }

        return result;
    }
}

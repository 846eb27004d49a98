/*
 * Tests the headers NvCommonHttpRequestInterceptor builds. The ids come from the key manager, the
 * time from the config's synced server clock, and the signature from the config's signer. Keys
 * serves fixed ids and keeps the credential in memory. SIGNER joins its inputs with "|" so each
 * value can be compared with the headers beside it.
 */
package com.melsatra.client.connection.http;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.service.rest.NVKeyManager;

import java.util.Map;

import org.junit.Test;

/**
 * The headers every request carries, and the user signature over token, ids and the request
 * time; the signer here is the test's own, so no native library is needed.
 */
public class NvCommonHttpRequestInterceptorTest {

    /**
     * Store and wipe do nothing, so no storage is touched. A null credential stands for a user who
     * has not signed in.
     */
    private static final class Keys extends NVKeyManager {
        private final NVUserCredential user;

        Keys(NVUserCredential user) { this.user = user; }

        @Override public String getUCID() { return "ucid-1"; }
        @Override public String getUDID() { return "udid-1"; }
        @Override protected NVUserCredential loadUserInfoInStorage() { return user; }
        @Override protected void storeUserInfoInStorage(NVUserCredential user) { }
        @Override protected void wipeUserInfoInStorage() { }
    }

    /** Joins what it signs, so the test can see which values went into the signature. */
    private static final INvSigner SIGNER = new INvSigner() {
        @Override public String getSignature(String token, String ucid, String udid, long userID, long ts) {
            return token + "|" + ucid + "|" + udid + "|" + userID + "|" + ts;
        }
        // The remaining signer methods are not reached by these tests; they return null or do
        // nothing.
        @Override public String getSignatureV2(String code, String ucid, String udid, long ts) { return null; }
        @Override public void syncTimestamp(long timestamp, long interval) { }
        @Override public String getToken0(String publicKey, String secretKey) { return null; }
        @Override public String getToken1(String code) { return null; }
    };

    private static NvHttpClientConfig config() {
        // The server time given here is what the x-nvs-time header is expected to count from.
        return new NvHttpClientConfig().ucid("ucid-1").udid("udid-1").userAgent("agent/1").signer(SIGNER).syncServerTime(5_000_000L);
    }

    @Test
    public void aSignedRequestCarriesIdsTimeAndTheUserSignature() {
        NVUserCredential user = new NVUserCredential().setUserID(77).setToken("tok");
        Map<String, Object> first = new NvCommonHttpRequestInterceptor(new Keys(user), config()).getHeaders();
        // A second interceptor over the same user and config lets the test compare the per-request
        // uuid.
        Map<String, Object> second = new NvCommonHttpRequestInterceptor(new Keys(user), config()).getHeaders();

        assertEquals("ucid-1", first.get("x-nvs-ucid"));
        assertEquals("udid-1", first.get("x-nvs-udid"));
        // The user id goes out as a decimal string.
        assertEquals("77", first.get("x-nvs-userID"));
        assertEquals("agent/1", first.get("User-Agent"));
        String time = (String) first.get("x-nvs-time");
        // the request time follows the server clock that the config was synced to
        assertTrue(Long.parseLong(time) >= 5_000_000L && Long.parseLong(time) < 5_060_000L);
        // The signed time must be the same value sent in x-nvs-time, followed by the token and ids
        // in this order.
        assertEquals("tok|ucid-1|udid-1|77|" + time, first.get("x-nvs-signature"));
        // Each interceptor produces its own x-nvs-uuid.
        assertNotEquals(first.get("x-nvs-uuid"), second.get("x-nvs-uuid"));
    }

    @Test
    public void withoutASignedInUserNoHeadersAreMade() {
        // Without a credential, the interceptor returns an empty map rather than unsigned headers.
        assertTrue(new NvCommonHttpRequestInterceptor(new Keys(null), config()).getHeaders().isEmpty());
    }

    @Test
    public void withoutAStoredCredentialTheKeysGiveNoName() {
        assertNull(new Keys(null).getValidName());
    }
}

/*
 * Signing service used by the request interceptor. getSignature produces the x-nvs-signature
 * header for authenticated calls from token, device identifiers, user ID and timestamp.
 * getSignatureV2 signs OAuth token-creation bodies from a code or token, without a user ID.
 */
package com.melsatra.client.connection.http;

public interface INvSigner {

        public String getSignature(String token,
                                    String ucid,
                                    String udid,
                                    long userID,
                                    long timestamp) throws Exception;

        public String getSignatureV2(String code, String ucid, String udid, long timestamp) throws Exception;

        public void   syncTimestamp(long timestamp, long interval);
        public String getToken0(String publicKey, String secretKey) throws Exception;

        public String getToken1(String code) throws Exception;

}

package com.melsatra.client.amazon.s3;

/**
 * URL coding of S3 object keys, as the S3 SDK does it.
 */
public class S3HttpUtils {
    private S3HttpUtils() {}

    /**
     * This decodes percent escapes in a key by delegating to the SDK, so the result follows the
     * SDK's rules.
     */
    public static String urlDecode(String value) {
        return com.amazonaws.services.s3.internal.S3HttpUtils.urlDecode(value);
    }
}

/*
 * Computes MD5 over a string's UTF-8 bytes or a byte array and formats the 16-byte digest as hex.
 */
package com.melsatra.client.utils;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * MD5 digests as 32 lowercase hex digits; a null input gives null.
 */
public class MD5Utils {
    private MD5Utils() {}

    public static String getMD5(String input) {
        if (input == null) {
            return null;
        }
        // Fixing UTF-8 makes a string hash the same regardless of the device's default charset.
        return getMD5(input.getBytes(StandardCharsets.UTF_8));
    }

    public static String getMD5(byte[] input) {
        if (input == null) {
            return null;
        }
        try {
            byte[] digest = MessageDigest.getInstance("MD5").digest(input);
            StringBuilder sb = new StringBuilder(digest.length * 2);
            for (byte b : digest) {
                // b & 0xff maps a signed byte to 0–255, so -1 prints "ff", and %02x pads 0x0a to
                // "0a".
                sb.append(String.format("%02x", b & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch should not run.
            throw new IllegalStateException(e);
        }
    }
}

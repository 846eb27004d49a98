/*
 * Checked exception thrown by auth caches and managers; it carries only a message.
 */
package com.melsatra.client.auth;

public class NvAuthException extends Exception {

    public NvAuthException(final String message) {
        super(message);
    }
}

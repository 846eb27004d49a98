/*
 * Body display modes picked by NvHttpParser.checkContent: full body, masked body, or placeholder.
 */
package com.melsatra.client.connection.http;

enum ENvHttpLogType {
    NO_CONTENT,
    DEFAULT,
    SENSITIVE
}

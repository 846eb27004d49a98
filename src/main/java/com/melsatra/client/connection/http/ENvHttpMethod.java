/*
 * HTTP verbs a request can carry; the token refresh call uses POST.
 */
package com.melsatra.client.connection.http;

public enum ENvHttpMethod {
    GET,
    POST,
    PUT,
    DELETE
}

package com.melsatra.client.connection.http;

/**
 * Marker
 */
interface INvModifiable<Request, Response> {

}

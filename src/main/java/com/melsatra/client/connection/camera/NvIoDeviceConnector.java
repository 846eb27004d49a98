/*
 * Package-private class with no fields or methods.
 */
package com.melsatra.client.connection.camera;

class NvIoDeviceConnector {
}

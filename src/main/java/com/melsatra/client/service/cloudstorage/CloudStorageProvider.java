/*
 * Entry point that builds an INvCloudStorage for one device; each create call returns a new
 * CloudStorageService.
 */
package com.melsatra.client.service.cloudstorage;

import android.content.Context;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

public class CloudStorageProvider {
    public static INvCloudStorage create(Context context, NVLocalDeviceNode device) {
        return new CloudStorageService(context, device);
    }
}

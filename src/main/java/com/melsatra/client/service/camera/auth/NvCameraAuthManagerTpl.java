/*
 * Specializes the generic auth manager to camera auth requests and responses, passing the cache
 * straight to the base class, and leaves subclasses to decide how updated local device info is
 * applied.
 */
package com.melsatra.client.service.camera.auth;

import com.melsatra.client.auth.INvAuthCache;
import com.melsatra.client.auth.NvAuthManagerTpl;
import com.melsatra.client.packet.camera.auth.NvCameraAuthRequest;
import com.melsatra.client.packet.camera.auth.NvCameraAuthResponse;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

public abstract class NvCameraAuthManagerTpl extends NvAuthManagerTpl<NvCameraAuthRequest, NvCameraAuthResponse> {
    
    public NvCameraAuthManagerTpl(INvAuthCache<NvCameraAuthRequest, NvCameraAuthResponse> authCache) {
        super(authCache);
    }

    public abstract void updateDeviceInfo(NVLocalDeviceNode nodeInfo);
}

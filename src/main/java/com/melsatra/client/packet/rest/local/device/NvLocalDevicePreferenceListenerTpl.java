/*
 * Adapts device-shadow updates into typed preference callbacks. The constructor fixes the
 * preference class, and each shadow update pulls that class's preference from the shadow's merged
 * desired state. Subclasses implement only onDevicePreferenceUpdated.
 */
package com.melsatra.client.packet.rest.local.device;

import com.melsatra.client.packet.iot.shadow.NvIoTDeviceShadowDocument;
import com.melsatra.client.packet.preference.INvPreference;
import com.melsatra.client.packet.utils.NvCameraPojoFactory;

public abstract class NvLocalDevicePreferenceListenerTpl implements INvLocalDevicePreferenceListener {
    private final Class clazz;
    
    public NvLocalDevicePreferenceListenerTpl(Class clazz) {
        this.clazz = clazz;
    }

    @Override
    public final void onDeviceShadowUpdated(NVLocalDeviceNode token, NvIoTDeviceShadowDocument shadow) {
        // The shadow must be non-null because its merged desired state is read unconditionally.
        // When the factory yields null, the update is dropped and the subclass is not called.
        INvPreference preferenceFromShadow = NvCameraPojoFactory.getPreferenceFromShadow(token, shadow.getMergedDesired(), clazz);
        if (preferenceFromShadow != null) {
            onDevicePreferenceUpdated(token, preferenceFromShadow);
        }
    }

    public abstract void onDevicePreferenceUpdated(NVLocalDeviceNode node, INvPreference preference);
}

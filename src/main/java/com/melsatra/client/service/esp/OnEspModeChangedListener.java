/*
 * Callback for a device mode change, passing MODE_CONFIG_WIFI or MODE_OTA, which EspMode marks,
 * together with the handshake version.
 */
package com.melsatra.client.service.esp;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public interface OnEspModeChangedListener {

    @Retention(RetentionPolicy.SOURCE)
    @interface EspMode{}
    int MODE_CONFIG_WIFI = 0;
    int MODE_OTA = 1;


    void onEspModeChanged(@EspMode final int modeId, final String version);
}

/*
 * Callbacks the home pages use for navigation and device actions; the device-list page hands the
 * router to its adapter and binds the title click to it.
 */
package com.melsatra.mynetvue4.ui.home.miraie;

import android.content.Context;
import android.view.View;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

public interface MIRHomeRouter {
    void changeAvatar();
    /**
     * Its View parameter fits a click listener, which lets the device-list title bind it through a
     * method reference.
     */
    void onBackDoorRequest(View view);
    void playback(Context activity, NVLocalDeviceNode device);
    void playLiveVideo(NVLocalDeviceNode device);

    void showMessages(Context context, NVLocalDeviceNode device);
    void showSettings(Context context, NVLocalDeviceNode device);

    void switchPlug(Context context, NVLocalDeviceNode device, boolean isOn);
    void switchLight(Context context, NVLocalDeviceNode device);

    void logout();
}

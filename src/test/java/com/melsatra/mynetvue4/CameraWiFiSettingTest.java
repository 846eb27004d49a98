/*
 * Drives the Wi-Fi re-configuration screens against a CameraStandIn, which records each command
 * the app sends to a camera. The test signs in with one camera and walks from home through
 * settings and general settings to the network list. It then picks a network and checks both the
 * list request and the set command the camera received. Last, it waits for the config screen to
 * close.
 */
package com.melsatra.mynetvue4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melsatra.client.service.camera.CameraStandIn;
import com.melsatra.mynetvue4.launcher.AppLauncher;
import com.melsatra.mynetvue4.ui.device.preference.SettingsActivity;
import com.melsatra.mynetvue4.ui.device.preference.general.GeneralSettingActivity;
import com.melsatra.mynetvue4.ui.device.preference.wifi.DeviceOnlineWiFiConfigActivity;
import com.melsatra.mynetvue4.ui.device.preference.wifi.DeviceOnlineWiFiListActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** Re-configuring a camera's Wi-Fi: the networks the camera sees, and the one chosen sent to it. */
public class CameraWiFiSettingTest extends AppTestBase {
    /**
     * The last 14 digits of nanoTime, without padding, give each run its own serial, so a serial
     * is unlikely to repeat between runs.
     */
    private static final String CAMERA = "WF" + System.nanoTime() % 100000000000000L;
    private static CameraStandIn cameras;

    @BeforeClass
    public static void startCameras() throws Exception {
        // One CameraStandIn serves every test in the class and is closed once after all of them.
        cameras = CameraStandIn.start(server.url(), CAMERA + ":remote");
    }

    @AfterClass
    public static void stopCameras() throws Exception {
        cameras.close();
    }

    @Test
    public void theCameraJoinsTheNetworkChosenFromItsList() throws Exception {
        final Activity home = LiveViewTest.signInWith(cameras, "Attic camera", CAMERA);
        LiveViewTest.tap(LiveViewTest.rowOf(findText(home.getWindow().getDecorView(), "Attic camera")),
                app().getString(R.string.label_settings));
        final Activity settings = AppLauncher.follow(home);
        assertEquals(SettingsActivity.class, settings.getClass());
        tapItem(findText(settings.getWindow().getDecorView(), app().getString(R.string.GeneralSetting_Text_Title)));
        final Activity general = AppLauncher.follow(settings);
        assertEquals(GeneralSettingActivity.class, general.getClass());
        LiveViewTest.tap(general.getWindow().getDecorView(), app().getString(R.string.label_wi_fi));
        final Activity list = AppLauncher.follow(general);
        assertEquals(DeviceOnlineWiFiListActivity.class, list.getClass());

        // Waiting for the list request before running the looper gives the camera's networks time
        // to reach the list before Garden is tapped.
        cameras.await("get " + CAMERA + " WIFILIST");
        AppLauncher.runMainLooper(2000);
        LiveViewTest.tap(list.getWindow().getDecorView(), "Garden");
        final Activity config = AppLauncher.follow(list);
        assertEquals(DeviceOnlineWiFiConfigActivity.class, config.getClass());
        type(config.findViewById(R.id.password), "garden-pass");
        LiveViewTest.tap(config.getWindow().getDecorView(), app().getString(R.string.Common_Navigation_Text_Confirm));

        // The set command must carry Garden as its first array entry and the typed password
        // somewhere after it.
        assertTrue(cameras.await("set " + CAMERA + " WIFI").startsWith("set " + CAMERA + " WIFI [\"Garden\",")
                && cameras.await("set " + CAMERA + " WIFI").contains("\"garden-pass\""));
        // the screen waits until the camera reports itself on that network, then closes
        for (int i = 0; i < 20 && !config.isFinishing(); i++) {
            AppLauncher.runMainLooper(1000);
        }
        assertTrue(config.isFinishing());
    }
}

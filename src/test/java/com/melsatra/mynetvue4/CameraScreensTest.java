/*
 * Each test signs up a new account, binds one camera to it through the service and signs in to
 * reach home, then starts one of that camera's motion screens from home and checks what it shows.
 */
package com.melsatra.mynetvue4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.melsatra.mynetvue4.launcher.AppLauncher;
import com.melsatra.mynetvue4.ui.device.preference.motion.MotionSensitivityActivity;
import com.melsatra.mynetvue4.ui.device.preference.motion.MotionSetActivity;
import com.melsatra.mynetvue4.view.item.NvSwitchItem;

import org.junit.Before;
import org.junit.Test;

/**
 * Screens of a signed-in account's online camera: its motion detection and sensitivity (the grid: MultiCameraGridTest).
 */
public class CameraScreensTest extends JobTestBase {
    private String serial;
    private Activity home;

    @Before
    public void signInWithAnOnlineCamera() throws Exception {
        final String email = newEmail("camera");
        account(email);
        // camera() logs in, binds the camera, then logs out and clears the user component, so it
        // must run before signIn or it would end home's session.
        serial = camera(email, "Porch camera");
        home = signIn(email, PASSWORD);
    }

    @Test
    public void motionSensitivityScreenOpensWithItsBar() throws Exception {
        MotionSensitivityActivity.start(home, serial);
        // start only asks home to launch the screen; follow returns the activity that the launch
        // opened.
        final Activity sensitivity = AppLauncher.follow(home);
        assertEquals(MotionSensitivityActivity.class, sensitivity.getClass());
        assertEquals(View.VISIBLE, sensitivity.findViewById(R.id.sensitivity_bar).getVisibility());
    }

    @Test
    public void motionDetectionShowsTheCamerasFactorySettingOnFirstOpen() throws Exception {
        MotionSetActivity.start(home, serial);
        final Activity motion = AppLauncher.follow(home);
        assertTrue(((NvSwitchItem) motion.findViewById(R.id.motion_switch)).isNvChecked()); // motion detection is on from the factory
    }
}

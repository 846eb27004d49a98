package com.melsatra.mynetvue4;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.melsatra.mynetvue4.launcher.AppLauncher;
import com.melsatra.mynetvue4.ui.device.preference.motion.MotionSensitivityActivity;

import org.junit.Before;
import org.junit.Test;

/**
 * Screens of a signed-in account's online camera: its motion sensitivity (the grid: MultiCameraGridTest).
 */
public class CameraScreensTest extends JobTestBase {
    private String serial;
    private Activity home;

    @Before
    public void signInWithAnOnlineCamera() throws Exception {
        final String email = newEmail("camera");
        account(email);
        serial = camera(email, "Porch camera");
        home = signIn(email, PASSWORD);
    }

    @Test
    public void motionSensitivityScreenOpensWithItsBar() throws Exception {
        MotionSensitivityActivity.start(home, serial);
        final Activity sensitivity = AppLauncher.follow(home);
        assertEquals(MotionSensitivityActivity.class, sensitivity.getClass());
        assertEquals(View.VISIBLE, sensitivity.findViewById(R.id.sensitivity_bar).getVisibility());
    }
}

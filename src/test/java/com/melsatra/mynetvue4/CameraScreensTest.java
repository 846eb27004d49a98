package com.melsatra.mynetvue4;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.mynetvue4.launcher.AppLauncher;
import com.melsatra.mynetvue4.ui.device.player.multi.MultiCamerasPlayerActivity;
import com.melsatra.mynetvue4.ui.device.preference.motion.MotionSensitivityActivity;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Screens of a signed-in account's online camera: its motion sensitivity and the multi-camera grid.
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

    @Test
    public void gridShowsATileForTheOnlineCamera() throws Exception {
        // each tile's video view asks for every frame; frames come as the clock moves, as on a phone
        ShadowChoreographer.setPaused(true);
        final ActivityController<MultiCamerasPlayerActivity> grid = Robolectric.buildActivity(MultiCamerasPlayerActivity.class).setup();
        AppLauncher.runMainLooper(1000);
        assertEquals(1, ((RecyclerView) grid.get().findViewById(R.id.recyclerView)).getChildCount());
        grid.pause().stop().destroy();
    }
}

/*
 * Starts two cameras on a camera server once for the class and closes them afterwards. The test
 * signs in with both, opens the multi-camera player through home's hidden debug menu and waits
 * until each camera has logged in and sent frames. It then checks that the grid shows one tile per
 * camera.
 */
package com.melsatra.mynetvue4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.client.service.camera.CameraStandIn;
import com.melsatra.mynetvue4.launcher.AppLauncher;
import com.melsatra.mynetvue4.ui.device.player.multi.MultiCamerasPlayerActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

import io.mattcarroll.hover.HoverView;

/** The multi-camera grid, from home's debug menu: a tile for each of the account's cameras. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)  // the players' RGB 565 pictures, as the start has it
public class MultiCameraGridTest extends AppTestBase {
    /**
     * The nanoTime suffix makes each run register cameras the server has not seen before.
     */
    private static final String HALL = "GH" + System.nanoTime() % 100000000000000L;
    private static final String YARD = "GY" + System.nanoTime() % 100000000000000L;
    private static CameraStandIn cameras;

    @BeforeClass
    public static void startCameras() throws Exception {
        // one camera on the phone's network, one away from it
        cameras = CameraStandIn.start(server.url(), HALL, YARD + ":remote");
    }

    @AfterClass
    public static void stopCameras() throws Exception {
        cameras.close();
    }

    @Test
    public void gridShowsBothCamerasTiles() throws Exception {
        final Activity home = LiveViewTest.signInWith(cameras, "Hall camera", HALL, "Yard camera", YARD);
        // home's hidden entrance: eight taps on the title's logo, then the overlay permission
        final View logo = home.findViewById(R.id.view_pager).findViewById(R.id.title_bar_center_image);
        assertTrue(logo.isShown());
        for (int i = 0; i < 8; i++) {
            logo.performClick();
        }
        AppLauncher.runMainLooper(1000);
        final HoverView menu = DebugMenuTest.grantOverlayAndOpenMenu(home);
        AppLauncher.runMainLooper(500);
        LiveViewTest.tap(menu, app().getString(R.string.hover_multi_camera_player));
        final Activity grid = AppLauncher.follow(home);
        assertEquals(MultiCamerasPlayerActivity.class, grid.getClass());

        // await blocks until the camera server reports each event, so both logins and both frame
        // streams have happened before the tiles are counted.
        cameras.await("login " + HALL + " lan");
        cameras.await("login " + YARD + " relay");
        cameras.await("frames " + HALL);
        cameras.await("frames " + YARD);
        AppLauncher.runMainLooper(1000);
        // The child count is the number of laid-out tiles, which is two only if each camera got
        // its own tile after the looper ran.
        assertEquals(2, ((RecyclerView) grid.findViewById(R.id.recyclerView)).getChildCount());
    }
}

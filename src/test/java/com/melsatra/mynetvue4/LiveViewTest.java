package com.melsatra.mynetvue4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.central.request.CreateUserRequest;
import com.melsatra.client.packet.rest.local.request.AddDeviceRequestV2;
import com.melsatra.client.packet.rest.local.request.LoginRequest;
import com.melsatra.client.service.camera.CameraStandIn;
import com.melsatra.mynetvue4.launcher.AppLauncher;
import com.melsatra.mynetvue4.ui.device.player.PlayerActivityTpl;
import com.melsatra.mynetvue4.ui.device.player.view.CommonButton;
import com.melsatra.mynetvue4.ui.device.player.live.LivePlayerActivity;
import com.melsatra.mynetvue4.ui.home.HomeActivity;
import com.melsatra.mynetvue4.ui.login2.Login2Activity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Live view of a camera from home's list (J11), against the camera stand-in. */
public class LiveViewTest extends AppTestBase {
    private static final String CAMERA = "LV" + System.nanoTime() % 100000000000000L;
    private static final String OFFLINE = "LO" + System.nanoTime() % 100000000000000L;
    private static CameraStandIn cameras;

    @BeforeClass
    public static void startCameras() throws Exception {
        // a camera away from the phone's network, so reached through the master and the relay
        cameras = CameraStandIn.start(server.url(), CAMERA + ":remote", OFFLINE + ":offline");
    }

    @AfterClass
    public static void stopCameras() throws Exception {
        cameras.close();
    }

    @Test
    public void liveViewFromHomeStreamsTheCameraTalksToItAndTurnsIt() throws Exception {
        final Activity home = signInWith(cameras, "Porch camera", CAMERA);
        final View row = findText(home.getWindow().getDecorView(), "Porch camera");
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        // the back door's switch that shows the players' stream info (codec and picture size)
        PreferenceManager.getDefaultSharedPreferences(app()).edit().putBoolean("nvbd_test_enable_ui_info_views", true).commit();
        rowOf(row).findViewById(R.id.main_title_layout).performClick();
        final Activity player = AppLauncher.follow(home);
        assertEquals(LivePlayerActivity.class, player.getClass());
        cameras.await("ticket " + CAMERA);
        cameras.await("login " + CAMERA + " relay");
        cameras.await("channel " + CAMERA + " live");
        cameras.await("frames " + CAMERA);
        AppLauncher.runMainLooper(3000);
        final String info = ((PlayerActivityTpl) player).getPlayerModel().mediaInfo.stream.get();
        // the camera's frames reached the player (its stream info shows the last one's time, from the
        // channel's play time on) and its video handler, which read their codec and picture size
        assertTrue(info, info.matches("(?s)video: +\\d{13} \\([IP]\\), H.265\\(160x120\\).*"));

        // talk: while the talk button is held, what the microphone hears goes to the camera
        ShadowAudioRecord.setSource(new ShadowAudioRecord.AudioRecordSource() {
            private long sample;

            @Override
            public int readInByteArray(byte[] buffer, int offset, int size, boolean blocking) {
                for (int i = offset; i + 1 < offset + size; i += 2, sample++) {
                    final short s = (short) (8000 * Math.sin(2 * Math.PI * 500 * sample / 8000));
                    buffer[i] = (byte) s;
                    buffer[i + 1] = (byte) (s >> 8);
                }
                SystemClock.sleep(size * 1000L / 16000);
                return size;
            }
        });
        final View talk = ((CommonButton) player.findViewById(R.id.btn_talk)).getFloatingHostView();
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        AppLauncher.runMainLooper(2000);
        cameras.await("talk " + CAMERA + " audio");
        talk.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 1, 1, 0));

        // a press on the right of the PTZ control turns the camera
        final View ptz = player.findViewById(R.id.ptz_controller);
        assertTrue(((View) ptz.getParent().getParent().getParent().getParent()).getHeight() > 0);  // its page shows
        final float x = ptz.getWidth() * 0.95f, y = ptz.getHeight() / 2f;
        ptz.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        AppLauncher.runMainLooper(1000);
        ptz.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        cameras.await("set " + CAMERA + " PTZ");
    }

    @Test
    public void offlineCameraShowsTheOfflineDialog() throws Exception {
        final AppCompatActivity home = (AppCompatActivity) signInWith(cameras, "Shed camera", OFFLINE);
        rowOf(findText(home.getWindow().getDecorView(), "Shed camera")).findViewById(R.id.main_title_layout).performClick();
        AppLauncher.runMainLooper(1000);
        final DialogFragment dialog = (DialogFragment) home.getSupportFragmentManager().findFragmentByTag("offline-tips_" + OFFLINE);
        assertNotNull(findText(dialog.getDialog().getWindow().getDecorView(), app().getString(R.string.Home_Dialog_Offline_Title)));
    }

    /**
     * Signs in to an account that owns these cameras of the stand-in (names and serial numbers in turn;
     * the account and the cameras' binding made elsewhere first) and returns home.
     */
    static Activity signInWith(CameraStandIn cameras, String... namesAndSerials) throws Exception {
        final String email = "live" + System.nanoTime() + "@example.org";
        NvManagers.SERVICE.account().register(new CreateUserRequest(null, email, null, false).withPassword("secret-1"));
        NvManagers.SERVICE.account().login(new LoginRequest(email).withPassword("secret-1"));
        for (int i = 0; i < namesAndSerials.length; i += 2) {
            final AddDeviceRequestV2 camera = new AddDeviceRequestV2();
            camera.name = namesAndSerials[i];
            camera.serialNumber = namesAndSerials[i + 1];
            camera.key = cameras.key(camera.serialNumber);
            NvManagers.SERVICE.device().addV2(null, camera);
        }
        NvManagers.SERVICE.account().logout(null);
        app().clearUserComponent();

        // the phone is on the home Wi-Fi, with its cameras (Robolectric's network is a mobile one)
        shadowOf(app().getSystemService(ConnectivityManager.class)).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                NetworkInfo.DetailedState.CONNECTED, ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
        final Activity login = Robolectric.buildActivity(Login2Activity.class).setup().get();
        AppLauncher.runMainLooper(1000);
        type(login.findViewById(R.id.edit_text_username), email);
        type(login.findViewById(R.id.edit_text_pwd), "secret-1");
        login.findViewById(R.id.top_btn).performClick();
        final Activity home = AppLauncher.follow(login);
        assertEquals(HomeActivity.class, home.getClass());
        return home;
    }

    /** Taps what shows this text, or is described so (an icon), as the user would. */
    static void tap(View root, String text) {
        View view = findText(root, text);
        if (view == null) {
            view = findDescribed(root, text);
        }
        assertNotNull("nothing shows " + text, view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    private static View findDescribed(View view, String text) {
        if (text.contentEquals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                final View found = findDescribed(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The list row that holds view. */
    static View rowOf(View view) {
        while (view.getId() != R.id.item_root) {
            view = (View) view.getParent();
        }
        return view;
    }
}

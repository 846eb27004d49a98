package com.melsatra.mynetvue4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.opengl.GLSurfaceView;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.documentfile.provider.DocumentFile;
import androidx.fragment.app.DialogFragment;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.media.NvMediaUtils;
import com.melsatra.client.packet.rest.central.request.CreateUserRequest;
import com.melsatra.client.packet.rest.local.request.AddDeviceRequestV2;
import com.melsatra.client.packet.rest.local.request.LoginRequest;
import com.melsatra.client.service.camera.CameraStandIn;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.launcher.AppLauncher;
import com.melsatra.mynetvue4.provider.HowToPickRootDirActivity;
import com.melsatra.mynetvue4.provider.StorageRequest;
import com.melsatra.mynetvue4.ui.device.player.PlayerActivityTpl;
import com.melsatra.mynetvue4.ui.device.player.view.CommonButton;
import com.melsatra.mynetvue4.ui.device.player.live.LivePlayerActivity;
import com.melsatra.mynetvue4.ui.home.HomeActivity;
import com.melsatra.mynetvue4.ui.login2.Login2Activity;
import com.melsatra.mynetvue4.ui.window.SharingWindow;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAudioRecord;
import org.robolectric.shadows.ShadowGLSurfaceView;
import org.robolectric.shadows.ShadowNetworkInfo;

import java.awt.image.BufferedImage;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/** Live view of a camera from home's list, against the camera stand-in. */
@GraphicsMode(GraphicsMode.Mode.NATIVE) // the decoded pictures are real bitmaps, as on a phone
// the players' display refresher times its frames with System.nanoTime, on a phone the display's clock: here
// the display's clock is Robolectric's, which its package then reads too (else it drops every frame as late)
@Config(shadows = LiveViewTest.HostGLSurfaceView.class, instrumentedPackages = "com.melsatra.client.glutils")
public class LiveViewTest extends AppTestBase {
    private static final String CAMERA = "LV" + System.nanoTime() % 100000000000000L;
    private static final String SNAP = "LS" + System.nanoTime() % 100000000000000L;
    private static final String OFFLINE = "LO" + System.nanoTime() % 100000000000000L;
    private static CameraStandIn cameras;

    @BeforeClass
    public static void startCameras() throws Exception {
        // a camera away from the phone's network, so reached through the master and the relay
        cameras = CameraStandIn.start(server.url(), CAMERA + ":remote", OFFLINE + ":offline", SNAP + ":remote");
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
    public void liveViewsPictureIsSnappedSharedAndRecorded() throws Exception {
        final Activity home = signInWith(cameras, "Hall camera", SNAP);
        shadowOf(app()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        rowOf(findText(home.getWindow().getDecorView(), "Hall camera")).findViewById(R.id.main_title_layout).performClick();
        final AppCompatActivity player = (AppCompatActivity) AppLauncher.follow(home);
        cameras.await("frames " + SNAP);
        AppLauncher.runMainLooper(3000);

        // the snapshot button saves the picture that the player's view shows: the stream's, 160x120, not blank
        player.findViewById(R.id.btn_capture).performClick();
        final DialogFragment saved = awaitDialog(player, "snapshot-success");
        final BufferedImage picture = javax.imageio.ImageIO.read(album(".png"));
        assertEquals(160 + "x" + 120, picture.getWidth() + "x" + picture.getHeight());
        assertTrue(picture.getRGB(20, 20) != picture.getRGB(140, 100) || picture.getRGB(80, 60) != picture.getRGB(20, 20));
        // and its share button opens the sharing window
        tap(saved.getDialog().getWindow().getDecorView(), app().getString(R.string.LivePlay_Dialog_Screenshot_Positive));
        assertTrue(shadowOf(app()).getLatestPopupWindow() instanceof SharingWindow);

        // the record button, pressed and pressed again, saves the stream between as a clip
        player.findViewById(R.id.btn_record).performClick();
        AppLauncher.runMainLooper(8000);
        player.findViewById(R.id.btn_record).performClick();
        awaitDialog(player, "recording-success");
        assertTrue(album(".mp4").length() > 0);
    }

    @Test
    public void aFolderAskedOfTheChosenStorageIsMadeAndHandedOn() throws Exception {
        final BaseActivity activity = Robolectric.buildActivity(HowToPickRootDirActivity.class).create().get();
        final File root = Files.createTempDirectory("storage").toFile();
        final DocumentFile[] made = new DocumentFile[1];
        final boolean[] failed = new boolean[1];
        final StorageRequest request = new StorageRequest(activity, "vnd.android.document/directory", "Clips",
                (a, directory, r) -> kotlin.Unit.INSTANCE, (a, r) -> {
                    failed[0] = true;
                    return kotlin.Unit.INSTANCE;
                }, null);

        request.createDocumentAfterOpen(activity, DocumentFile.fromFile(root), true, (document, fd) -> {
            made[0] = document;
            return kotlin.Unit.INSTANCE;
        });

        assertFalse(failed[0]);
        assertNotNull(made[0]);
        assertTrue(made[0].isDirectory());
        assertEquals("Clips", made[0].getName());
    }

    private static DialogFragment awaitDialog(AppCompatActivity activity, String tag) throws Exception {
        for (int i = 0; i < 100 && activity.getSupportFragmentManager().findFragmentByTag(tag) == null; i++) {
            AppLauncher.runMainLooper(200);
        }
        AppLauncher.runMainLooper(500);
        final DialogFragment dialog = (DialogFragment) activity.getSupportFragmentManager().findFragmentByTag(tag);
        assertNotNull(tag, dialog);
        return dialog;
    }

    /** The picture or clip that the live view saved to the album. */
    private static File album(String suffix) {
        final File[] files = new File(NvMediaUtils.getDCIMPictureDir(app())).listFiles((dir, name) -> name.startsWith(SNAP) && name.endsWith(suffix));
        assertEquals(1, files.length);
        return files[0];
    }

    /**
     * The host's GL thread: Robolectric has no EGL, so the video view's renderer draws on a thread of
     * its own for each frame the view asks for; its GL calls draw nothing here, what it does with the
     * decoded pictures (the one on show, the screenshot) runs as on a phone.
     */
    @Implements(GLSurfaceView.class)
    public static class HostGLSurfaceView extends ShadowGLSurfaceView {
        private final ExecutorService glThread = Executors.newSingleThreadExecutor();
        private GLSurfaceView.Renderer renderer;

        @Implementation
        protected void setRenderer(GLSurfaceView.Renderer renderer) {
            this.renderer = renderer;
            glThread.execute(() -> renderer.onSurfaceCreated(null, null));
        }

        @Implementation
        protected void setRenderMode(int renderMode) {
        }

        @Implementation
        protected void requestRender() {
            glThread.execute(() -> renderer.onDrawFrame(null));
        }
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
            view = described(root, text);
        }
        assertNotNull("nothing shows " + text, view);
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }

    /** The list row that holds view. */
    static View rowOf(View view) {
        while (view.getId() != R.id.item_root) {
            view = (View) view.getParent();
        }
        return view;
    }
}

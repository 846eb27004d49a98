package com.melsatra.mynetvue4;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.melsatra.client.amazon.S3StandIn;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.central.request.CreateUserRequest;
import com.melsatra.client.packet.rest.local.request.AddDeviceRequestV2;
import com.melsatra.client.packet.rest.local.request.LoginRequest;
import com.melsatra.mynetvue4.launcher.AppLauncher;
import com.melsatra.mynetvue4.ui.GuideActivity;
import com.melsatra.mynetvue4.ui.SplashActivity;
import com.melsatra.mynetvue4.ui.home.HomeActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * What the tests of the jobs that reach S3 share: the S3 stand-in for the class, a start signed in
 * with an account that has a camera, the camera's own reports, and tapping as the user would.
 */
public abstract class S3AppTestBase extends AppTestBase {
    /** The REST stand-in's bucket (its --bucket): avatars, event pictures and clips. */
    protected static final String BUCKET = "nv-stand-in-media";
    /**
     * The pairing key that every camera added by signInWithCamera carries.
     */
    protected static final String CAMERA_KEY = "pairing-key";
    protected static S3StandIn s3;

    @BeforeClass
    public static void startS3() throws Exception {
        s3 = S3StandIn.start();
    }

    @AfterClass
    public static void stopS3() throws Exception {
        // Runs once, after the class's last test.
        s3.close();
    }

    /** A new account with a camera, signed in on this phone before this start; returns its e-mail. */
    protected static String signInWithCamera(String serial) throws Exception {
        // nanoTime makes the address new on each call, so register never meets an account made
        // earlier on the same server.
        final String email = "s3" + System.nanoTime() + "@example.org";
        // Register alone does not sign in. The login that follows makes this account the current
        // one, and addV2 then runs under it.
        NvManagers.SERVICE.account().register(new CreateUserRequest(null, email, null, false).withPassword("secret-1"));
        NvManagers.SERVICE.account().login(new LoginRequest(email).withPassword("secret-1"));
        final AddDeviceRequestV2 camera = new AddDeviceRequestV2();
        camera.serialNumber = serial;
        camera.name = "Porch camera";
        camera.key = CAMERA_KEY;
        NvManagers.SERVICE.device().addV2(null, camera);
        return email;
    }

    /** The app's start, signed in: Splash opens home (through the guide on a new install). */
    protected static Activity startOnHome() throws Exception {
        // Splash is built and set up as the launcher would start it, and follow returns the
        // activity it leads to.
        Activity home = AppLauncher.follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
        // The guide shows only on a new install. Otherwise Splash leads straight to home.
        if (home instanceof GuideActivity) {
            findText(home.getWindow().getDecorView(), app().getString(R.string.AppGuider_Text_GetStarted)).performClick();
            // Get started leads on from the guide, and one more follow reaches home.
            home = AppLauncher.follow(home);
        }
        assertEquals(HomeActivity.class, home.getClass());
        return home;
    }

    /** A camera's report to the REST stand-in (/device/v1/...), as the camera sends it. */
    protected static void cameraReports(String path, String json) throws Exception {
        final HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Any 2xx status passes: 200 / 100 and 204 / 100 are both 2.
        assertEquals(2, connection.getResponseCode() / 100);
    }

    /** The first shown view under view that has a click listener and this description, or null. */
    public static View findDescribed(View view, String description) {
        // A view that is not shown is skipped with all its children, even when one of them would
        // match.
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // String.valueOf turns a missing description into "null", so a view without one matches
        // only the description "null". A match without a click listener is passed over, but its
        // children are still searched.
        if (description.contentEquals(String.valueOf(view.getContentDescription())) && view.hasOnClickListeners()) {
            return view;
        }
        // The search is depth first, with children in their order, and the first match in that
        // order wins.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                final View found = findDescribed(((ViewGroup) view).getChildAt(i), description);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Taps the button with this text in the dialog the screen shows. */
    public static void tapInDialog(Activity activity, String text) throws Exception {
        // Gives the dialog half a second on the main looper to show before the fragments are
        // searched.
        AppLauncher.runMainLooper(500);
        for (Fragment fragment : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
            // Fragments that are not dialogs, or whose dialog is not made yet, are passed over.
            final Dialog dialog = fragment instanceof DialogFragment ? ((DialogFragment) fragment).getDialog() : null;
            final View button = dialog == null ? null : findText(dialog.getWindow().getDecorView(), text);
            if (button != null) {
                button.performClick();
                return;
            }
        }
        // No shown dialog has a view with this text, so the test fails here.
        throw new AssertionError("no dialog shows " + text);
    }
}

package com.melsatra.mynetvue4;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Dialog;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.central.request.CreateUserRequest;
import com.melsatra.client.packet.rest.local.request.AddDeviceRequestV2;
import com.melsatra.client.packet.rest.local.request.LoginRequest;
import com.melsatra.mynetvue4.launcher.AppLauncher;
import com.melsatra.mynetvue4.ui.device.preference.SettingsActivity;
import com.melsatra.mynetvue4.ui.login2.Login2Activity;

import org.json.JSONObject;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * What the job tests share: accounts and cameras made elsewhere (another phone, the camera itself)
 * on the REST stand-in, signing in through the sign-in screen, and the views a user finds by their
 * text or label, dialogs included.
 */
public abstract class JobTestBase extends AppTestBase {
    /**
     * Every account made here has this password, so a test that signs in types it.
     */
    protected static final String PASSWORD = "Secret12";
    /** Abilities a camera reports: motion detection (CN bit 14), full-time recording and smart guard (CN2 bits 0, 7). */
    protected static final String CAMERA_ABILITY = "{\"CN\":16384,\"CN2\":129}";

    protected static String newEmail(String name) {
        // nanoTime keeps each account distinct across tests that share the one server.
        return name + System.nanoTime() + "@example.org";
    }

    /** An account made on another phone. */
    protected static void account(String email) throws Exception {
        NvManagers.SERVICE.account().register(new CreateUserRequest(null, email, null, false).withPassword(PASSWORD));
    }

    /** A camera that has reported itself to the service, bound to the account on another phone; its serial number. */
    protected static String camera(String email, String name) throws Exception {
        // The modulo keeps nanoTime to 14 digits, and %014d pads it with zeros. For example,
        // 123456789 gives TS00000123456789: 16 characters in all.
        final String serial = String.format("TS%014d", System.nanoTime() % 100000000000000L);
        // The camera reports itself first, with the key that the binding below must give.
        post("/device/v1/hello", new JSONObject().put("serialNumber", serial).put("key", "pairing-key")
                .put("ability", CAMERA_ABILITY));
        // The binding is made as the account on this client. It then signs out and drops the user
        // component, so the app under test starts signed out.
        NvManagers.SERVICE.account().login(new LoginRequest(email).withPassword(PASSWORD));
        final AddDeviceRequestV2 camera = new AddDeviceRequestV2();
        camera.serialNumber = serial;
        camera.name = name;
        camera.key = "pairing-key";
        NvManagers.SERVICE.device().addV2(null, camera);
        NvManagers.SERVICE.account().logout(null);
        app().clearUserComponent();
        return serial;
    }

    /** Signs in on the sign-in screen; the screen it opens (home). */
    protected static Activity signIn(String email, String password) throws Exception {
        final Activity login = Robolectric.buildActivity(Login2Activity.class).setup().get();
        // Lets the sign-in screen finish starting before its fields are typed into.
        AppLauncher.runMainLooper(1000);
        type(login.findViewById(R.id.edit_text_username), email);
        type(login.findViewById(R.id.edit_text_pwd), password);
        login.findViewById(R.id.top_btn).performClick();
        return AppLauncher.follow(login);
    }

    /** Home's settings button on the camera's row opens the camera's settings. */
    protected static Activity settings(Activity home) throws Exception {
        described(home.getWindow().getDecorView(), app().getString(R.string.label_settings)).performClick();
        final Activity settings = AppLauncher.follow(home);
        assertEquals(SettingsActivity.class, settings.getClass());
        return settings;
    }

    /** Pulls home's device list down and lets it go, as the user refreshes it. */
    protected static void pullToRefresh(Activity home) throws Exception {
        final View frame = home.findViewById(R.id.home_ptr_layout);
        final long down = SystemClock.uptimeMillis();
        // One gesture: every event carries the same down time. Moves of 20 px from y 120 to 700
        // make a 600 px pull, then the release comes at 700.
        frame.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 100, 100, 0));
        for (int y = 120; y <= 700; y += 20) {
            frame.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_MOVE, 100, y, 0));
        }
        frame.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 100, 700, 0));
        // Gives the refresh time to fetch the list and redraw it.
        AppLauncher.runMainLooper(3000);
    }

    /** Android resumes the screen under one that finished; the screens here only ran to the next one. */
    protected static void resume(Activity under) throws Exception {
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(under);
        AppLauncher.runMainLooper(3000);
    }

    /** Taps what shows this text (its row or button) in the open dialog, or else on the screen, and lets the app answer. */
    protected static void tap(Activity activity, String text) throws Exception {
        // Lets a dialog that the previous step opened show before the choice of where to look is
        // made.
        AppLauncher.runMainLooper(200);
        // a dialog covers its screen
        tapIn(dialog() != null ? dialog() : activity.getWindow().getDecorView(), text);
    }

    /** Opens home's profile tab and taps the row of its menu that shows label. */
    protected static void profileMenu(Activity home, String label) throws Exception {
        home.findViewById(R.id.tab_profile).performClick();
        AppLauncher.runMainLooper(1000);
        tapIn(home.findViewById(R.id.item_container), label);
    }

    /** Taps what shows this text under root (its row, list item or button), as a finger does, and lets the app answer. */
    protected static void tapIn(View root, String text) throws Exception {
        View view = shown(root, text);
        if (view == null) {
            throw new AssertionError("nothing shows \"" + text + "\"");
        }
        // Climbs to the nearest view that takes clicks. A list row has no listener of its own, so
        // it is clicked through its AdapterView, as the list does on a tap.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            if (view.getParent() instanceof AdapterView) {
                final AdapterView<?> list = (AdapterView<?>) view.getParent();
                final int position = list.getPositionForView(view);
                list.performItemClick(view, position, list.getItemIdAtPosition(position));
                AppLauncher.runMainLooper(1000);
                return;
            }
            view = (View) view.getParent();
        }
        if (view.isEnabled()) { // a disabled view takes no tap
            view.performClick();
        }
        AppLauncher.runMainLooper(1000);
    }

    /** The first text view under view that shows this text (or, empty, this hint) on the screen, or null. */
    protected static View shown(View view, String text) {
        // A view that is not shown (itself or an ancestor hidden) is skipped, and so is everything
        // under it.
        if (!view.isShown()) {
            return null;
        }
        if (view instanceof TextView) {
            final TextView textView = (TextView) view;
            // An empty text view is matched by its hint, which is what the user sees then; a null
            // hint compares as "null".
            if (text.contentEquals(textView.length() > 0 ? textView.getText() : String.valueOf(textView.getHint()))) {
                return view;
            }
        }
        if (view instanceof ViewGroup) {
            // Depth first, so the first match in child order wins.
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                final View found = shown(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The latest dialog's view, or null. */
    protected static View dialog() {
        final Dialog dialog = ShadowDialog.getLatestDialog();
        // A dismissed dialog stays the latest one; it counts as none.
        return dialog == null || !dialog.isShowing() ? null : dialog.getWindow().getDecorView();
    }

    /** The first view of this class under view (view itself included), or null. */
    protected static <T extends View> T first(View view, Class<T> type) {
        if (type.isInstance(view)) {
            return type.cast(view);
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                final T found = first(((ViewGroup) view).getChildAt(i), type);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** A call to the stand-in that is no app's (the camera's own, a test's own). */
    protected static JSONObject post(String path, JSONObject body) throws Exception {
        final HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        // A null body makes a GET with no content.
        connection.setRequestMethod(body == null ? "GET" : "POST");
        if (body != null) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/json");
            try (OutputStream out = connection.getOutputStream()) {
                out.write(body.toString().getBytes(StandardCharsets.UTF_8));
            }
        }
        final ByteArrayOutputStream answer = new ByteArrayOutputStream();
        // A status of 400 and up is read from the error stream, because getInputStream throws
        // there; a failing call still returns its body.
        try (InputStream in = connection.getResponseCode() < 400 ? connection.getInputStream() : connection.getErrorStream()) {
            // The error stream may be null when there is no body.
            if (in != null) {
                in.transferTo(answer);
            }
        }
        final String text = answer.toString(StandardCharsets.UTF_8.name());
        // An empty answer becomes an empty object, never a parse error.
        return text.isEmpty() ? new JSONObject() : new JSONObject(text);
    }
}

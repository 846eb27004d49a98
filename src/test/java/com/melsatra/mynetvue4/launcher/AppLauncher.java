package com.melsatra.mynetvue4.launcher;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.ConnectivityManager;
import android.net.NetworkCapabilities;
import android.os.BatteryManager;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.melsatra.mynetvue4.base.NVApplication;
import com.melsatra.mynetvue4.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkCapabilities;
import org.robolectric.shadows.ShadowSystemClock;

import java.io.File;
import java.io.FileOutputStream;
import java.util.concurrent.TimeUnit;

/**
 * Not a test: the start of the program (README, "Start"). Robolectric creates the application from
 * the manifest, this launches SplashActivity, lets the main looper run while each screen routes on to
 * the next, then prints the activity on screen and its visible texts and saves a screenshot
 * (target/screenshot.png). The app reaches the stand-in servers through its own test-server
 * settings, which {@link StandInSettingsApplication} writes before the application starts.
 * Run by tools/start.sh; surefire's default includes leave it out of `mvn test`.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppLauncher.StandInSettingsApplication.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AppLauncher {
    private static final long FRAME_MILLIS = 50;

    /** The app, with the test-server settings pointed at the REST stand-in (system property rest.url). */
    public static class StandInSettingsApplication extends NVApplication {
        @Override
        public void onCreate() {
            final String url = System.getProperty("rest.url");
            if (url != null) {
                PreferenceManager.getDefaultSharedPreferences(this).edit()
                        .putBoolean("nvbd_enable_test_server", true)
                        .putString("test_server_central_url", url)
                        .putString("test_server_local_url", url)
                        .putString("test_server_api2_url", url)
                        .putString("test_server_capi2_url", url)
                        .putString("test_server_capiv3_url", url)
                        .commit();
            }
            // the LAN camera search and the add-device hotspot pages go to this machine, not to the
            // broadcast address and the hotspot's (camera.address: a camera stand-in's own loopback address)
            System.setProperty(com.melsatra.client.discover.camera.NvCameraFinder.ADDRESS_DISCOVERY_PROPERTY,
                    System.getProperty("camera.address", "127.0.0.1"));
            System.setProperty(com.melsatra.client.service.esp.EspWifiController.HOST_PROPERTY, "127.0.0.1");
            // the host's part, as a phone has it: Android's package manager names the application's
            // process after its package (Robolectric leaves the name unset, and WorkManager then runs
            // no work, as if in another process); the time comes from the network
            // (Settings.Global.AUTO_TIME); the battery service keeps the battery's state as a sticky
            // broadcast; the active network reaches the internet (validated), which WorkManager's
            // network constraint asks for
            getApplicationInfo().processName = getPackageName();
            Settings.Global.putInt(getContentResolver(), Settings.Global.AUTO_TIME, 1);
            sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                    .putExtra(BatteryManager.EXTRA_LEVEL, 80).putExtra(BatteryManager.EXTRA_SCALE, 100)
                    .putExtra(BatteryManager.EXTRA_STATUS, BatteryManager.BATTERY_STATUS_DISCHARGING));
            final ConnectivityManager connectivity = getSystemService(ConnectivityManager.class);
            final NetworkCapabilities network = ShadowNetworkCapabilities.newInstance();
            shadowOf(network).addTransportType(NetworkCapabilities.TRANSPORT_WIFI);
            shadowOf(network).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET);
            shadowOf(network).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED);
            shadowOf(connectivity).setNetworkCapabilities(connectivity.getActiveNetwork(), network);
            // Android starts WorkManager from the manifest's androidx.startup provider
            // before the application, which Robolectric does not (once in a process, as on Android:
            // Robolectric keeps it, and Firebase's app, from one test of a class to the next)
            if (!androidx.work.WorkManager.isInitialized()) {
                androidx.work.WorkManager.initialize(this, new androidx.work.Configuration.Builder().build());
            }
            // and Firebase's FirebaseInitProvider, from the google-services values that a release build
            // merges in; none ship here, so the default app gets local options
            if (com.google.firebase.FirebaseApp.getApps(this).isEmpty()) {
                com.google.firebase.FirebaseApp.initializeApp(this,
                        new com.google.firebase.FirebaseOptions.Builder().setApplicationId("stand-in").build());
            }
            // and facebook-core's FacebookInitProvider, which starts Facebook's SDK with the manifest's app id
            if (!com.facebook.FacebookSdk.isInitialized()) {
                com.facebook.FacebookSdk.sdkInitialize(this);
            }
            super.onCreate();
        }
    }

    @Test
    public void launch() throws Exception {
        Activity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        for (Activity next = follow(activity); next != activity; next = follow(activity)) {
            activity = next;
        }
        System.out.println("On screen: " + activity.getClass().getName());
        final View root = activity.getWindow().getDecorView();
        printTexts(root);
        saveScreenshot(root, new File("target/screenshot.png"));
    }

    /**
     * Runs the main looper until the screen on it starts the next one (at most 20 s of its clock), then
     * creates that activity as Android would and runs it for 3 s; the current one if none starts.
     */
    public static Activity follow(Activity current) throws Exception {
        for (int i = 0; i < 100; i++) {
            runMainLooper(200);
            final Intent next = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
            if (next != null) {
                final Activity started = Robolectric.buildActivity(
                        Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
                runMainLooper(3000);
                return started;
            }
        }
        return current;
    }

    /**
     * Runs the main looper for this many milliseconds of its clock, a frame at a time, while background
     * work (the app's setup, REST calls) goes on in real time. Frame by frame, because a view that posts
     * itself until its clock has moved on (a scroller) keeps an idle of the looper running for ever.
     */
    public static void runMainLooper(long millis) throws InterruptedException {
        final ShadowLooper looper = shadowOf(Looper.getMainLooper());
        for (long t = 0; t < millis; t += FRAME_MILLIS) {
            Thread.sleep(FRAME_MILLIS / 4);
            for (int i = 0; i < 1000 && !looper.isIdle(); i++) {
                looper.runOneTask();
            }
            ShadowSystemClock.advanceBy(FRAME_MILLIS, TimeUnit.MILLISECONDS);
        }
    }

    private static void printTexts(View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            final CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                System.out.println("  text: " + text);
            }
        }
        if (view instanceof ViewGroup) {
            final ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                printTexts(group.getChildAt(i));
            }
        }
    }

    private static void saveScreenshot(View root, File file) throws Exception {
        final int width = root.getWidth() > 0 ? root.getWidth() : 480;
        final int height = root.getHeight() > 0 ? root.getHeight() : 800;
        final Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        file.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screenshot: " + file.getAbsolutePath());
    }
}

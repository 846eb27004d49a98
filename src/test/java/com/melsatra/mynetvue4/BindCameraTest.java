/*
 * Two tests drive the last steps of the add-device flow against the account and device services.
 * Each one registers and signs in a new account whose email carries a System.nanoTime suffix, then
 * builds a FlowConfig as the step before it would leave it. The first test starts the flow and
 * follows the launched screens from binding to naming, then asks the device service for the
 * serial. The second test has the camera report itself on one Wi-Fi while the flow was given
 * another. It also swaps RxJava's computation scheduler for a TestScheduler so that the check's
 * countdown can be run to its end at once.
 */
package com.melsatra.mynetvue4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.central.request.CreateUserRequest;
import com.melsatra.client.packet.rest.local.request.AddDeviceRequestV2;
import com.melsatra.client.packet.rest.local.request.LoginRequest;
import com.melsatra.client.ui.device.add.DeviceBindingActivity;
import com.melsatra.client.ui.device.add.NameDeviceActivity;
import com.melsatra.client.ui.device.add.OfflineConfigActivity;
import com.melsatra.client.ui.device.add.business.WiFiConfigTask;
import com.melsatra.client.ui.device.add.config.FlowConfig;
import com.melsatra.client.ui.device.add.config.flow.FlowType;
import com.melsatra.client.ui.device.add.router.AddDeviceUtils;
import com.melsatra.client.ui.device.add.router.RoutingAction;
import com.melsatra.mynetvue4.launcher.AppLauncher;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.TimeUnit;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.util.ReflectionHelpers;

/**
 * The add-device flow's last steps: the camera found on the network is bound to the account, and
 * the bound camera goes on to the naming page; a camera given a new Wi-Fi is checked on it.
 */
public class BindCameraTest extends AppTestBase {
    @Test
    public void boundCameraGoesOnToTheNamingPage() throws Exception {
        // The nanoTime suffix makes the account new on each run, so registering it cannot clash
        // with an account left by an earlier test.
        final String email = "bind" + System.nanoTime() + "@example.org";
        NvManagers.SERVICE.account().register(new CreateUserRequest(null, email, null, false).withPassword("secret-1"));
        NvManagers.SERVICE.account().login(new LoginRequest(email).withPassword("secret-1"));
        // The serial is "0711" plus nanoTime modulo 10^12, zero-padded to 12 digits. For example,
        // nanoTime 5,000,000,000,123 leaves a remainder of 123 and gives "0711000000000123".
        final String serial = String.format("0711%012d", System.nanoTime() % 1000000000000L);

        // where the local search leaves the flow: the camera found, with its address and token
        final FlowConfig flow = new FlowConfig(FlowType.ADD_DEVICE)
                .withProduct(AddDeviceUtils.loadProductInfo(app(), serial))
                .withFootprint("/AddDeviceV3/LocalFinding");
        flow.model.withIP("127.0.0.1").withToken("pairing-key");
        AddDeviceUtils.startAddDeviceFlow(app(), flow, serial);
        // follow is given null because the flow was started from the application context rather
        // than from an activity.
        final Activity binding = AppLauncher.follow(null);
        assertEquals(DeviceBindingActivity.class, binding.getClass());

        // The binding screen moves on to naming by itself. The getDevice check then confirms that
        // the camera is on the account, not only that the screen changed.
        assertEquals(NameDeviceActivity.class, AppLauncher.follow(binding).getClass());
        assertNotNull(NvManagers.SERVICE.device().getDevice(serial));
    }

    @Test
    public void aCameraOnlineOnItsOldWiFiEndsTheCheckAsTimedOut() throws Exception {
        final String email = "wifi" + System.nanoTime() + "@example.org";
        NvManagers.SERVICE.account().register(new CreateUserRequest(null, email, null, false).withPassword("secret-1"));
        NvManagers.SERVICE.account().login(new LoginRequest(email).withPassword("secret-1"));
        final AddDeviceRequestV2 camera = new AddDeviceRequestV2();
        camera.serialNumber = String.format("0711%012d", System.nanoTime() % 1000000000000L);
        camera.name = "Attic camera";
        camera.key = "pairing-key";
        // The hello post reports the camera with its key on "Home" before the camera is added to
        // the account.
        JobTestBase.post("/device/v1/hello", new JSONObject().put("serialNumber", camera.serialNumber)
                .put("key", camera.key).put("wifiSSID", "Home"));
        // A null first argument is passed; the camera is added under the account signed in just
        // above.
        NvManagers.SERVICE.device().addV2(null, camera);

        // the camera was given "Garden", but comes online on "Home"
        final FlowConfig flow = new FlowConfig(FlowType.ADD_DEVICE)
                .withProduct(AddDeviceUtils.loadProductInfo(app(), camera.serialNumber))
                .withSerialNumber(camera.serialNumber).withWifiSSID("Garden");
        // Unlike the first test, no token is set here: the flow carries the serial number and the
        // new SSID instead.
        flow.model.withIP("127.0.0.1");
        // the check's countdown runs on a clock the test moves on
        final TestScheduler clock = new TestScheduler();
        // Computation timers made after this line run on clock, so none of the countdown passes
        // until advanceTimeBy. The handler is set before the activity is built, which its timer
        // needs to pick it up.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        try {
            final Activity check = Robolectric.buildActivity(OfflineConfigActivity.class, new Intent(app(), OfflineConfigActivity.class)
                    .putExtra(RoutingAction.PARAM_FLOW_CONFIG, flow)).setup().get();
            // task is a private field of the activity read by reflection, so the test depends on
            // that field name.
            final WiFiConfigTask task = ReflectionHelpers.getField(check, "task");
            // Polls up to 100 times, 100 ms apart (about 10 s of wall time), because the online
            // check runs outside the test clock. The loop stops early once the task reports the
            // device online.
            for (int i = 0; i < 100 && !task.isDeviceOnline(); i++) {
                Thread.sleep(100);
            }
            assertTrue(task.isDeviceOnline());

            // Advancing by exactly getMaxSeconds brings the countdown to its end in one step.
            clock.advanceTimeBy(task.getMaxSeconds(), TimeUnit.SECONDS);
            final String timedOut = app().getString(R.string.AddDeviceFlow_WiFiConfig_Timeout);
            // Waits up to 30 rounds of a 200 ms looper run plus a 200 ms sleep (about 12 s) for
            // the timeout text to appear in the window's views.
            for (int i = 0; i < 30 && findText(check.getWindow().getDecorView(), timedOut) == null; i++) {
                AppLauncher.runMainLooper(200);
                Thread.sleep(200);
            }
            assertNotNull(findText(check.getWindow().getDecorView(), timedOut));
        } finally {
            // Passing null restores RxJava's default computation scheduler, even when an assertion
            // above fails, so the TestScheduler does not carry over into later tests.
            RxJavaPlugins.setComputationSchedulerHandler(null);
        }
    }
}

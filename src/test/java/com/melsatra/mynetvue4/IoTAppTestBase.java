package com.melsatra.mynetvue4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.GridView;

import com.melsatra.client.amazon.iot.IoTStandIn;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.central.request.CreateUserRequest;
import com.melsatra.client.packet.rest.local.request.AddDeviceRequestV2;
import com.melsatra.client.packet.rest.local.request.LoginRequest;
import com.melsatra.mynetvue4.launcher.AppLauncher;
import com.melsatra.mynetvue4.ui.GuideActivity;
import com.melsatra.mynetvue4.ui.SplashActivity;
import com.melsatra.mynetvue4.ui.device.preference.SettingsActivity;
import com.melsatra.mynetvue4.ui.device.preference.general.GeneralSettingActivity;
import com.melsatra.mynetvue4.ui.home.HomeActivity;

import java.util.function.BooleanSupplier;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.robolectric.Robolectric;

/**
 * What the tests of devices on AWS IoT share: the IoT stand-in (broker, shadow, devices) for the
 * class, an account whose device is on IoT, and the start from Splash through sign-in to home.
 */
public abstract class IoTAppTestBase extends AppTestBase {
    protected static IoTStandIn iot;

    @BeforeClass
    public static void startIoT() throws Exception {
        iot = IoTStandIn.start();
    }

    @AfterClass
    public static void stopIoT() throws Exception {
        iot.close();
    }

    /** A serial number of this product (the first four digits) that no other test uses. */
    protected static String serialOf(String productId) {
        return productId + String.format("%012d", System.nanoTime() % 1000000000000L);
    }

    /**
     * A new account with its device on AWS IoT (online, reporting reportedJson, on firmware, told
     * of newestFirmware), signed in from the app's start; returns home.
     */
    protected static Activity signInWithDevice(String serial, String name, String reportedJson,
                                               String firmware, String newestFirmware) throws Exception {
        final String email = "iot" + System.nanoTime() + "@example.org";
        NvManagers.SERVICE.account().register(new CreateUserRequest(null, email, null, false).withPassword("secret-1"));
        NvManagers.SERVICE.account().login(new LoginRequest(email).withPassword("secret-1"));
        IoTStandIn.post(server.url() + "/device/v1/hello", String.format("{\"serialNumber\": \"%s\", \"key\": \"k\", "
                + "\"firmware\": \"%s\", \"newestFirmware\": \"%s\", \"iotEndpoint\": \"%s\", \"iotRegion\": \"us-east-1\"}",
                serial, firmware, newestFirmware, IoTStandIn.ENDPOINT));
        final AddDeviceRequestV2 device = new AddDeviceRequestV2();
        device.serialNumber = serial;
        device.name = name;
        device.key = "k";
        NvManagers.SERVICE.device().addV2(null, device);
        NvManagers.SERVICE.account().logout(null);
        app().clearUserComponent();
        iot.device(serial, email, reportedJson, newestFirmware.equals(firmware) ? null : newestFirmware);

        final Activity guide = AppLauncher.follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(GuideActivity.class, guide.getClass());
        findText(guide.getWindow().getDecorView(), app().getString(R.string.AppGuider_Text_GetStarted)).performClick();
        final Activity welcome = AppLauncher.follow(guide);
        welcome.findViewById(R.id.login).performClick();
        final Activity login = AppLauncher.follow(welcome);
        type(login.findViewById(R.id.edit_text_username), email);
        type(login.findViewById(R.id.edit_text_pwd), "secret-1");
        login.findViewById(R.id.top_btn).performClick();
        final Activity home = AppLauncher.follow(login);
        assertEquals(HomeActivity.class, home.getClass());
        return home;
    }

    /** The item of home's device list that shows this device's name. */
    protected static View itemOf(Activity home, String name) throws Exception {
        assertTrue(waitFor(() -> findText(home.getWindow().getDecorView(), name) != null));
        View item = findText(home.getWindow().getDecorView(), name);
        while (item.getId() != R.id.item_root) {
            item = (View) item.getParent();
        }
        return item;
    }

    /** Home's item of this device, its settings button tapped: the settings menu. */
    protected static Activity openSettings(Activity home, String name) throws Exception {
        described(itemOf(home, name), app().getString(R.string.label_settings)).performClick();
        final Activity settings = AppLauncher.follow(home);
        assertEquals(SettingsActivity.class, settings.getClass());
        return settings;
    }

    /** The settings menu's last item, General. */
    protected static Activity openGeneral(Activity settings) throws Exception {
        final GridView menu = settings.findViewById(R.id.gridView);
        final int general = menu.getAdapter().getCount() - 1;
        menu.performItemClick(menu.getChildAt(general), general, general);
        final Activity opened = AppLauncher.follow(settings);
        assertEquals(GeneralSettingActivity.class, opened.getClass());
        return opened;
    }

    /** Runs the main looper until condition holds, 20 seconds at most; returns whether it held. */
    protected static boolean waitFor(BooleanSupplier condition) throws Exception {
        final long end = System.nanoTime() + 20_000_000_000L;
        while (!condition.getAsBoolean() && System.nanoTime() < end) {
            AppLauncher.runMainLooper(100);
        }
        return condition.getAsBoolean();
    }
}

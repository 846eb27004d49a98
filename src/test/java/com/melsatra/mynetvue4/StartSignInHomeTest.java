package com.melsatra.mynetvue4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.central.request.CreateUserRequest;
import com.melsatra.client.packet.rest.local.request.AddDeviceRequestV2;
import com.melsatra.client.packet.rest.local.request.LoginRequest;
import com.melsatra.mynetvue4.base.NVApplication;
import com.melsatra.mynetvue4.launcher.AppLauncher;
import com.melsatra.mynetvue4.ui.GuideActivity;
import com.melsatra.mynetvue4.ui.SplashActivity;
import com.melsatra.mynetvue4.ui.home.HomeActivity;
import com.melsatra.mynetvue4.ui.login2.Login2Activity;
import com.melsatra.mynetvue4.ui.welcome2.WelcomeGifActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start as the manifest gives it: the application sets itself up, Splash routes through the guide
 * to the sign-in screens, a sign-in against the REST server stand-in opens home, and home lists the
 * account's device.
 */
public class StartSignInHomeTest extends AppTestBase {
    @Test
    public void startReachesSignInAndHomeListsTheAccountsDevice() throws Exception {
        final NVApplication app = app();
        // System.nanoTime gives each run an e-mail of its own, so a repeated run does not meet an
        // account already registered.
        final String email = "home" + System.nanoTime() + "@example.org";
        // TS plus 14 zero-padded digits; the modulus 10^14 keeps nanoTime within them, so
        // 123456789 gives TS00000123456789.
        final String serial = String.format("TS%014d", System.nanoTime() % 100000000000000L);
        // the account and its camera, made elsewhere (another phone) before this one signs in
        NvManagers.SERVICE.account().register(new CreateUserRequest(null, email, null, false).withPassword("secret-1"));
        // The login comes first so that addV2 is made with this account signed in.
        NvManagers.SERVICE.account().login(new LoginRequest(email).withPassword("secret-1"));
        final AddDeviceRequestV2 camera = new AddDeviceRequestV2();
        camera.serialNumber = serial;
        camera.name = "Porch camera";
        camera.key = "pairing-key";
        NvManagers.SERVICE.device().addV2(null, camera);
        // Logging out and clearing the user component leave the app signed out, so the start below
        // begins as on a phone that has not signed in yet.
        NvManagers.SERVICE.account().logout(null);
        app.clearUserComponent();

        final Activity guide = AppLauncher.follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(GuideActivity.class, guide.getClass());
        findText(guide.getWindow().getDecorView(), app.getString(R.string.AppGuider_Text_GetStarted)).performClick();
        final Activity welcome = AppLauncher.follow(guide);
        assertEquals(WelcomeGifActivity.class, welcome.getClass());
        welcome.findViewById(R.id.login).performClick();
        final Activity login = AppLauncher.follow(welcome);
        assertEquals(Login2Activity.class, login.getClass());

        type(login.findViewById(R.id.edit_text_username), email);
        type(login.findViewById(R.id.edit_text_pwd), "secret-1");
        login.findViewById(R.id.top_btn).performClick();
        // follow waits up to 20 s of looper clock for the sign-in call to return and home to
        // start.
        final Activity home = AppLauncher.follow(login);

        assertEquals(HomeActivity.class, home.getClass());
        // The name is the one given to addV2 above, so finding it shows home listed the account's
        // device.
        assertNotNull(findText(home.getWindow().getDecorView(), "Porch camera"));
        assertTrue(app.hasLoggedIn());
    }

    @Test
    public void wrongPasswordKeepsTheSignInScreenWithItsTip() throws Exception {
        final NVApplication app = app();
        final String email = "typo" + System.nanoTime() + "@example.org";
        NvManagers.SERVICE.account().register(new CreateUserRequest(null, email, null, false).withPassword("secret-1"));
        final Activity login = Robolectric.buildActivity(Login2Activity.class).setup().get();
        // The sign-in screen is built directly, skipping Splash; a second of looper clock lets its
        // start-up work settle before typing.
        AppLauncher.runMainLooper(1000);

        type(login.findViewById(R.id.edit_text_username), email);
        type(login.findViewById(R.id.edit_text_pwd), "secret-2");
        login.findViewById(R.id.top_btn).performClick();

        // follow returns its argument when no activity starts within 20 s, so equality means the
        // wrong password kept this screen.
        assertEquals(login, AppLauncher.follow(login));
        assertNotNull(findText(login.getWindow().getDecorView(), app.getString(R.string.Login_Text_WrongPassword)));
        assertFalse(app.hasLoggedIn());
    }
}

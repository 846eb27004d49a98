package com.melsatra.mynetvue4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melsatra.mynetvue4.launcher.AppLauncher;
import com.melsatra.mynetvue4.ui.home.HomeActivity;
import com.melsatra.mynetvue4.ui.login2.Login2Activity;
import com.melsatra.mynetvue4.ui.register2.Register2Activity;
import com.melsatra.mynetvue4.ui.reset2.Reset2Activity;
import com.melsatra.mynetvue4.ui.welcome2.WelcomeGifActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The account jobs through their screens: register (J5), reset the password (J6), and the sign-outs
 * (J7).
 */
public class AccountJobsTest extends JobTestBase {
    @Test
    public void registerOpensHomeAndATakenAddressShowsItsTip() throws Exception {
        final String taken = newEmail("taken");
        account(taken);
        final Activity welcome = Robolectric.buildActivity(WelcomeGifActivity.class).setup().get();
        welcome.findViewById(R.id.rigister).performClick();
        final Activity register = AppLauncher.follow(welcome);
        assertEquals(Register2Activity.class, register.getClass());
        type(register.findViewById(R.id.edit_text_email), taken);
        type(register.findViewById(R.id.edit_text_pwd), PASSWORD);
        type(register.findViewById(R.id.edit_text_pwd_confirm), PASSWORD);
        register.findViewById(R.id.check_box).performClick();
        register.findViewById(R.id.top_btn).performClick();

        assertEquals(register, AppLauncher.follow(register));
        assertNotNull(findText(register.getWindow().getDecorView(), app().getString(R.string.SignUp_Text_EmailExists)));

        type(register.findViewById(R.id.edit_text_email), newEmail("new"));
        register.findViewById(R.id.top_btn).performClick();
        assertEquals(HomeActivity.class, AppLauncher.follow(register).getClass());
        assertTrue(app().hasLoggedIn());
    }

    @Test
    public void theTemporaryPasswordFromTheResetMailSignsIn() throws Exception {
        final String email = newEmail("forgot");
        account(email);
        final Activity login = Robolectric.buildActivity(Login2Activity.class).setup().get();
        AppLauncher.runMainLooper(1000);
        tap(login, app().getString(R.string.label_forgot_password));
        final Activity reset = AppLauncher.follow(login);
        assertEquals(Reset2Activity.class, reset.getClass());
        type(reset.findViewById(R.id.text), email);
        reset.findViewById(R.id.top_btn).performClick();
        AppLauncher.runMainLooper(2000);
        tap(reset, app().getString(R.string.ForgotPassword_Dialog_OK));
        assertTrue(reset.isFinishing());

        final JSONArray mail = post("/_test/outbox?to=" + email, null).getJSONArray("messages");
        final String temporary = mail.getJSONObject(mail.length() - 1).getString("body");
        assertEquals(HomeActivity.class, signIn(email, temporary).getClass());
    }

    @Test
    public void aDeadRefreshTokenSignsOut() throws Exception {
        final String email = newEmail("away");
        account(email);
        final Activity home = signIn(email, PASSWORD);
        assertTrue(app().hasLoggedIn());
        post("/_test/sessions/expired?to=" + email, new JSONObject());

        pullToRefresh(home);
        tap(home, app().getString(R.string.dialog_got_it));

        assertEquals(WelcomeGifActivity.class, AppLauncher.follow(home).getClass());
        assertFalse(app().hasLoggedIn());
    }
}

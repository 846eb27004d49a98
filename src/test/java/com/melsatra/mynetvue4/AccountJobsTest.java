/*
 * Drives the account screens end to end in Robolectric. Each test makes a fresh address with
 * newEmail, gives it an account through account, then clicks and types through real activities.
 * AppLauncher.follow steps from a screen to the activity it started, and the class of what comes
 * back shows where the app went. Mail the app sends is read back from the server's _test outbox
 * with post. app().hasLoggedIn confirms the session state after each sign-in or sign-out.
 */
package com.melsatra.mynetvue4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.local.request.LoginRequest;
import com.melsatra.mynetvue4.launcher.AppLauncher;
import com.melsatra.mynetvue4.ui.home.HomeActivity;
import com.melsatra.mynetvue4.ui.login2.Login2Activity;
import com.melsatra.mynetvue4.ui.menu2.account.ChangePassActivity;
import com.melsatra.mynetvue4.ui.menu2.account.ChangeUserNameActivity;
import com.melsatra.mynetvue4.ui.menu2.account.EmailStateActivity;
import com.melsatra.mynetvue4.ui.menu2.account.EmailUpdateActivity;
import com.melsatra.mynetvue4.ui.menu2.account.UserInfoActivity;
import com.melsatra.mynetvue4.ui.register2.Register2Activity;
import com.melsatra.mynetvue4.ui.reset2.Reset2Activity;
import com.melsatra.mynetvue4.ui.welcome2.WelcomeGifActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The account jobs through their screens: register, reset the password, the sign-outs
 * and the account page.
 */
public class AccountJobsTest extends JobTestBase {
    @Test
    public void registerOpensHomeAndATakenAddressShowsItsTip() throws Exception {
        // The address gets an account first, so the first sign-up below must hit the address-taken
        // tip instead of succeeding.
        final String taken = newEmail("taken");
        account(taken);
        final Activity welcome = Robolectric.buildActivity(WelcomeGifActivity.class).setup().get();
        welcome.findViewById(R.id.rigister).performClick();
        final Activity register = AppLauncher.follow(welcome);
        assertEquals(Register2Activity.class, register.getClass());
        type(register.findViewById(R.id.edit_text_email), taken);
        type(register.findViewById(R.id.edit_text_pwd), PASSWORD);
        type(register.findViewById(R.id.edit_text_pwd_confirm), PASSWORD);
        // The check box is ticked only once. The second attempt below retypes just the email, so
        // this tick and both passwords carry over to it.
        register.findViewById(R.id.check_box).performClick();
        register.findViewById(R.id.top_btn).performClick();

        // follow hands back the register screen itself, which shows the refused sign-up started no
        // new activity.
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
        // Lets the login screen's queued main-thread work run for a second before its text is
        // searched for the forgot-password link.
        AppLauncher.runMainLooper(1000);
        tap(login, app().getString(R.string.label_forgot_password));
        final Activity reset = AppLauncher.follow(login);
        assertEquals(Reset2Activity.class, reset.getClass());
        type(reset.findViewById(R.id.text), email);
        reset.findViewById(R.id.top_btn).performClick();
        // The reset request answers with a dialog, and confirming that dialog is what finishes the
        // reset screen.
        AppLauncher.runMainLooper(2000);
        tap(reset, app().getString(R.string.ForgotPassword_Dialog_OK));
        assertTrue(reset.isFinishing());

        final JSONArray mail = post("/_test/outbox?to=" + email, null).getJSONArray("messages");
        // The newest message is the last in the array, so any earlier mail to the address is
        // skipped. Its body is used as the password.
        final String temporary = mail.getJSONObject(mail.length() - 1).getString("body");
        assertEquals(HomeActivity.class, signIn(email, temporary).getClass());
    }

    @Test
    public void aDeadRefreshTokenSignsOut() throws Exception {
        final String email = newEmail("away");
        account(email);
        final Activity home = signIn(email, PASSWORD);
        assertTrue(app().hasLoggedIn());
        // Expiring the address's sessions on the server leaves the app holding a token it can no
        // longer refresh.
        post("/_test/sessions/expired?to=" + email, new JSONObject());

        // The refresh sends a request that now fails. The dialog it raises must be dismissed
        // before the app goes back to the welcome screen.
        pullToRefresh(home);
        tap(home, app().getString(R.string.dialog_got_it));

        assertEquals(WelcomeGifActivity.class, AppLauncher.follow(home).getClass());
        assertFalse(app().hasLoggedIn());
    }

    @Test
    public void theProfileTabSignsOut() throws Exception {
        final String email = newEmail("leaving");
        account(email);
        final Activity home = signIn(email, PASSWORD);
        profileMenu(home, app().getString(R.string.Drawer_Text_Logout));
        // Sign-out asks for confirmation first; only after that does follow land on the welcome
        // screen.
        tap(home, app().getString(R.string.form_confirm));

        assertEquals(WelcomeGifActivity.class, AppLauncher.follow(home).getClass());
        assertFalse(app().hasLoggedIn());
    }

    @Test
    public void theAccountPageChangesTheNicknameAndTheEmail() throws Exception {
        final String email = newEmail("profile");
        account(email);
        final Activity account = accountPage(signIn(email, PASSWORD));

        tap(account, app().getString(R.string.Nickname_Text_Title));
        final Activity nickname = AppLauncher.follow(account);
        assertEquals(ChangeUserNameActivity.class, nickname.getClass());
        type(nickname.findViewById(R.id.edit_name), "Porch keeper");
        tap(nickname, app().getString(R.string.Nickname_Button_Save));
        assertTrue(nickname.isFinishing());
        // The nickname screen only finishes itself. The account page is resumed by hand before its
        // rows are searched for the new name.
        resume(account);
        assertNotNull(shown(account.getWindow().getDecorView(), "Porch keeper"));

        tap(account, app().getString(R.string.Email_Text_Title));
        final Activity state = AppLauncher.follow(account);
        assertEquals(EmailStateActivity.class, state.getClass());
        tap(state, app().getString(R.string.EmailVerification_Button_UpdateEmail));
        final Activity update = AppLauncher.follow(state);
        assertEquals(EmailUpdateActivity.class, update.getClass());
        final String changed = newEmail("changed");
        type(update.findViewById(R.id.email), changed);
        tap(update, app().getString(R.string.Common_Navigation_Text_Save));
        AppLauncher.runMainLooper(2000);
        assertTrue(update.isFinishing());
        // Exactly one message to the changed address shows that the update sent a single mail
        // there.
        assertEquals(1, post("/_test/outbox?to=" + changed, null).getJSONArray("messages").length());
    }

    @Test
    public void changePasswordRefusesAWrongOldPasswordAndTheNewOneSignsIn() throws Exception {
        final String email = newEmail("password");
        account(email);
        final Activity account = accountPage(signIn(email, PASSWORD));
        tap(account, app().getString(R.string.label_change_password));
        final Activity change = AppLauncher.follow(account);
        assertEquals(ChangePassActivity.class, change.getClass());
        type(change.findViewById(R.id.edit_text_old_pwd), "Wrong123");
        type(change.findViewById(R.id.edit_text_new_pwd), "Newpass12");
        type(change.findViewById(R.id.edit_text_confirm_pwd), "Newpass12");
        tap(change, app().getString(R.string.Common_Navigation_Text_Save));
        AppLauncher.runMainLooper(2000);
        // With a wrong old password the screen stays open behind an error dialog, which is
        // dismissed before the retry.
        assertFalse(change.isFinishing());
        tap(change, app().getString(R.string.dialog_got_it));

        // Only the old password is retyped. Both new-password fields still hold Newpass12 from the
        // first attempt.
        type(change.findViewById(R.id.edit_text_old_pwd), PASSWORD);
        tap(change, app().getString(R.string.Common_Navigation_Text_Save));
        AppLauncher.runMainLooper(2000);
        assertTrue(change.isFinishing());
        // The new password is checked through the client API with no screen involved. Any
        // exception from login fails the test.
        NvManagers.SERVICE.account().login(new LoginRequest(email).withPassword("Newpass12"));
    }

    /** Home's profile tab, then its account row. */
    private static Activity accountPage(Activity home) throws Exception {
        profileMenu(home, app().getString(R.string.UserProfile_Text_Title));
        final Activity account = AppLauncher.follow(home);
        assertEquals(UserInfoActivity.class, account.getClass());
        return account;
    }
}

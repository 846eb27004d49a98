package com.melsatra.mynetvue4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.central.request.CreateUserRequest;
import com.melsatra.mynetvue4.launcher.AppLauncher;
import com.melsatra.mynetvue4.ui.home.HomeActivity;
import com.melsatra.mynetvue4.ui.login2.Login2Activity;
import com.melsatra.mynetvue4.ui.menu2.account.ChangePassActivity;
import com.melsatra.mynetvue4.ui.menu2.account.UserInfoActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The profile tab of home lists the manifest's account menu, and its account entry leads on to
 * the change-password screen.
 */
public class ProfileTabTest extends AppTestBase {
    @Test
    public void profileTabListsItsMenuAndTheAccountPageOffersChangePassword() throws Exception {
        final String email = "profile" + System.nanoTime() + "@example.org";
        register(email);
        final Activity home = signIn(email);
        home.findViewById(R.id.tab_profile).performClick();
        AppLauncher.runMainLooper(1000);

        final View menu = home.findViewById(R.id.item_container);
        for (int text : new int[] {R.string.Drawer_Text_Events, R.string.Drawer_Text_MyCoupons, R.string.Supports_Text_FAQ,
                R.string.Drawer_Text_Supports, R.string.MeV2_Text_AboutApp, R.string.Drawer_Text_Logout}) {
            assertNotNull(home.getString(text), findText(menu, home.getString(text)));
        }
        tap(findText(menu, home.getString(R.string.UserProfile_Text_Title)));
        final Activity account = AppLauncher.follow(home);
        assertEquals(UserInfoActivity.class, account.getClass());

        final View changePassword = account.findViewById(R.id.item_change_pw);
        assertEquals(View.VISIBLE, changePassword.getVisibility());
        changePassword.performClick();
        assertEquals(ChangePassActivity.class, AppLauncher.follow(account).getClass());
    }

    /** Opens an account on the REST stand-in, with the password that signIn types. */
    static void register(String email) throws Exception {
        NvManagers.SERVICE.account().register(new CreateUserRequest(null, email, null, false).withPassword("secret-1"));
    }

    /** Signs the account in through the sign-in screen; home, as it opens. */
    static Activity signIn(String email) throws Exception {
        final Activity login = Robolectric.buildActivity(Login2Activity.class).setup().get();
        AppLauncher.runMainLooper(1000);
        type(login.findViewById(R.id.edit_text_username), email);
        type(login.findViewById(R.id.edit_text_pwd), "secret-1");
        login.findViewById(R.id.top_btn).performClick();
        final Activity home = AppLauncher.follow(login);
        assertEquals(HomeActivity.class, home.getClass());
        return home;
    }

    /** Taps the row that holds this view, as a finger on it would. */
    static void tap(View view) {
        while (!view.isClickable()) {
            view = (View) view.getParent();
        }
        view.performClick();
    }
}

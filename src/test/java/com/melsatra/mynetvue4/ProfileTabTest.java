/*
 * Drives the signed-in home screen under Robolectric. It clicks the profile tab and checks the
 * menu's entries, then makes two hops through AppLauncher.follow: first to the account page, then
 * to the change-password screen.
 */
package com.melsatra.mynetvue4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import com.melsatra.mynetvue4.launcher.AppLauncher;
import com.melsatra.mynetvue4.ui.menu2.account.ChangePassActivity;
import com.melsatra.mynetvue4.ui.menu2.account.UserInfoActivity;

import org.junit.Test;

/**
 * The profile tab of home lists the manifest's account menu, and its account entry leads on to
 * the change-password screen.
 */
public class ProfileTabTest extends JobTestBase {
    @Test
    public void profileTabListsItsMenuAndTheAccountPageOffersChangePassword() throws Exception {
        final String email = newEmail("profile");
        account(email);
        final Activity home = signIn(email, PASSWORD);
        home.findViewById(R.id.tab_profile).performClick();
        // The click only posts work, so one second of main-looper clock, a 50 ms frame at a time,
        // lets the menu fill in before item_container is searched.
        AppLauncher.runMainLooper(1000);

        final View menu = home.findViewById(R.id.item_container);
        for (int text : new int[] {R.string.Drawer_Text_Events, R.string.Drawer_Text_MyCoupons, R.string.Supports_Text_FAQ,
                R.string.Drawer_Text_Supports, R.string.MeV2_Text_AboutApp, R.string.Drawer_Text_Logout}) {
            // The entry's own text is the failure message, so a missing entry names itself.
            assertNotNull(home.getString(text), shown(menu, home.getString(text)));
        }
        tapIn(menu, home.getString(R.string.UserProfile_Text_Title));
        // follow hands back home itself if nothing starts within its 20 s of clock, so the class
        // check that follows is what catches a tap that led nowhere.
        final Activity account = AppLauncher.follow(home);
        assertEquals(UserInfoActivity.class, account.getClass());

        final View changePassword = account.findViewById(R.id.item_change_pw);
        // performClick would fire a listener even on a hidden row, so visibility is checked before
        // the click.
        assertEquals(View.VISIBLE, changePassword.getVisibility());
        changePassword.performClick();
        assertEquals(ChangePassActivity.class, AppLauncher.follow(account).getClass());
    }
}

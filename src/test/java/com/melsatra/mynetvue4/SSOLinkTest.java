/*
 * Opens the in-app web view on a vendor address from a signed-in home and picks the
 * open-in-browser entry from the title bar's popup menu. It then waits for the browser intent that
 * follows and checks its address.
 */
package com.melsatra.mynetvue4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.PopupWindow;

import com.melsatra.mynetvue4.launcher.AppLauncher;
import com.melsatra.mynetvue4.ui.web.CommonWebViewActivity;
import com.melsatra.mynetvue4.view.NVTitleBar;

import org.junit.Test;

/**
 * A page of the vendor's own site, opened in the browser from the web view's menu, carries a
 * single-sign-on code fetched for the signed-in account.
 */
public class SSOLinkTest extends JobTestBase {
    @Test
    public void vendorPageOpensInTheBrowserWithAnSSOCode() throws Exception {
        final String email = newEmail("sso");
        account(email);
        final Activity home = signIn(email, PASSWORD);
        CommonWebViewActivity.start(home, "Shop", "https://shop.vendor-app.example/deals");
        final Activity web = AppLauncher.follow(home);
        assertEquals(CommonWebViewActivity.class, web.getClass());

        ((NVTitleBar) web.findViewById(R.id.title_bar)).getRightImageView().performClick();
        // The menu is a PopupWindow outside the activity's view tree, so half a second of looper
        // clock lets it show before it is fetched from the application's shadow.
        AppLauncher.runMainLooper(500);
        final PopupWindow menu = shadowOf(app()).getLatestPopupWindow();
        findText(menu.getContentView(), web.getString(R.string.label_open_in_browser)).performClick();

        Intent browser = null;
        // The intent can start well after the tap. The loop polls up to 50 times with 200 ms of
        // looper clock each, 10 s in all, and stops at the first started activity.
        for (int i = 0; i < 50 && browser == null; i++) {
            AppLauncher.runMainLooper(200);
            browser = shadowOf(app()).getNextStartedActivity();
        }
        assertNotNull(browser);
        assertEquals(Intent.ACTION_VIEW, browser.getAction());
        // The data string doubles as the failure message to show the actual address. The prefix
        // pins the original address, with sso_code as its first query parameter.
        assertTrue(browser.getDataString(), browser.getDataString().startsWith("https://shop.vendor-app.example/deals?sso_code="));
    }
}

/*
 * Each test binds a fresh account to a WeChat code or a Facebook token through the client API and
 * signs out. It then opens the welcome screen's entry and signs in twice. The first time it
 * answers with an unknown value and expects an error dialog and no login. The second time it
 * answers with the bound value and expects the home screen. tapSignIn ticks the agreement box
 * before pressing sign in, and dialogShows searches the latest dialog's views for the error text.
 */
package com.melsatra.mynetvue4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.CheckBox;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.central.request.CreateUserRequest;
import com.melsatra.client.packet.rest.local.api2.BindThirdPartyApi2Request;
import com.melsatra.client.packet.rest.local.request.LoginRequest;
import com.melsatra.client.packet.rest.local.type.Api2ThirdPartyVendor;
import com.melsatra.mynetvue4.launcher.AppLauncher;
import com.melsatra.mynetvue4.launcher.HostApps;
import com.melsatra.mynetvue4.ui.home.HomeActivity;
import com.melsatra.mynetvue4.ui.login2.LoginOAuthActivity;
import com.melsatra.mynetvue4.ui.welcome2.WelcomeGifActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

/**
 * Sign-in through WeChat and Facebook from the welcome screen. The phone's part (the WeChat app
 * installed, its answer to the app's request, Facebook's login screen and its result) is the host's
 * (HostApps); the request, the answer's handling and the token exchange on the REST stand-in are the app's.
 */
public class OAuthSignInTest extends AppTestBase {
    @Test
    public void weChatAnswerSignsInAndAnUnknownCodeShowsTheError() throws Exception {
        // nanoTime keeps the code unique per run, so it matches only this test's account.
        final String code = "wechat-code-" + System.nanoTime();
        accountBoundTo(Api2ThirdPartyVendor.WECHAT, code);
        HostApps.installWeChat(app());
        final LoginOAuthActivity oauth = oauthScreen(R.id.wechat_im);

        tapSignIn(oauth);
        HostApps.answerAsWeChat(app(), "unknown-code");
        // The WeChat answer lands on WXEntryActivity, which passes the code on for exchange; with
        // an unknown code that exchange fails.
        assertEquals(com.selnofen.wxapi.WXEntryActivity.class, AppLauncher.follow(oauth).getClass());
        AppLauncher.runMainLooper(2000);
        // The dialog text is the error code, a colon and the localized unknown-error string; the
        // WeChat failure is expected to carry 40115 and the Facebook one below 40116.
        assertTrue(dialogShows("40115: " + app().getString(R.string.NVErrorCode_Uknown)));
        assertFalse(app().hasLoggedIn());

        tapSignIn(oauth);
        HostApps.answerAsWeChat(app(), code);
        final Activity entry = AppLauncher.follow(oauth);
        // The second answer goes through a new entry screen, which must forward to home once the
        // code is accepted.
        assertEquals(HomeActivity.class, AppLauncher.follow(entry).getClass());
        assertTrue(app().hasLoggedIn());
    }

    @Test
    public void facebookResultSignsInAndAnUnknownTokenShowsTheError() throws Exception {
        final String token = "facebook-token-" + System.nanoTime();
        accountBoundTo(Api2ThirdPartyVendor.FACEBOOK, token);
        final LoginOAuthActivity oauth = oauthScreen(R.id.facebook_im);

        tapSignIn(oauth);
        // For Facebook the answer goes to the screen that sign-in opened, not to the app as with
        // WeChat.
        HostApps.answerAsFacebook(AppLauncher.follow(oauth), "unknown-token");
        AppLauncher.runMainLooper(2000);
        assertTrue(dialogShows("40116: " + app().getString(R.string.NVErrorCode_Uknown)));
        assertFalse(app().hasLoggedIn());

        tapSignIn(oauth);
        final Activity entry = AppLauncher.follow(oauth);
        HostApps.answerAsFacebook(entry, token);
        assertEquals(HomeActivity.class, AppLauncher.follow(entry).getClass());
        assertTrue(app().hasLoggedIn());
    }

    /** An account made elsewhere and bound to this WeChat code or Facebook token; then signed out. */
    private static void accountBoundTo(Api2ThirdPartyVendor vendor, String code) throws Exception {
        // The vendor's code prefixes the email and nanoTime follows it, so every run gets a new
        // account for each vendor.
        final String email = vendor.getCode() + System.nanoTime() + "@example.org";
        NvManagers.SERVICE.account().register(new CreateUserRequest(null, email, null, false).withPassword("secret-1"));
        NvManagers.SERVICE.account().login(new LoginRequest(email).withPassword("secret-1"));
        NvManagers.SERVICE.account().bindThirdParty(new BindThirdPartyApi2Request().withCode(code).withVendor(vendor));
        // Signing out and clearing the user component leave the app with no one signed in, so the
        // sign-in under test starts from the welcome screen.
        NvManagers.SERVICE.account().logout(null);
        app().clearUserComponent();
    }

    /** The welcome screen's WeChat or Facebook entry, and the sign-in screen it opens. */
    private static LoginOAuthActivity oauthScreen(int entryId) throws Exception {
        final Activity welcome = Robolectric.buildActivity(WelcomeGifActivity.class).setup().get();
        // Gives the welcome screen a second of looper time before the click so that its entries
        // are ready.
        AppLauncher.runMainLooper(1000);
        welcome.findViewById(entryId).performClick();
        final Activity oauth = AppLauncher.follow(welcome);
        assertEquals(LoginOAuthActivity.class, oauth.getClass());
        return (LoginOAuthActivity) oauth;
    }

    private static void tapSignIn(Activity oauth) throws Exception {
        final CheckBox agree = oauth.findViewById(R.id.check_box);
        // The box is only clicked while unchecked; a click on a checked box would untick it, and
        // the second attempt would then start without agreement.
        if (!agree.isChecked()) {
            agree.performClick();
        }
        oauth.findViewById(R.id.login).performClick();
        AppLauncher.runMainLooper(200);
    }

    private static boolean dialogShows(String text) {
        return ShadowDialog.getLatestDialog() != null
                && findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text) != null;
    }
}

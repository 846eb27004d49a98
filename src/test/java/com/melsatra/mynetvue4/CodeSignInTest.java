/*
 * Runs the start-up flow with the neutral UI flag turned on for each test and off again after it.
 * The test goes from splash through the guide to the v6 channel screen and sends a code to an
 * address with a plus in it. It reads that code from the outbox and first types a wrong one to see
 * the error dialog. Then it types the right one to reach home.
 */
package com.melsatra.mynetvue4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.melsatra.client.application.NVAppConfig;
import com.melsatra.mynetvue4.launcher.AppLauncher;
import com.melsatra.mynetvue4.ui.GuideActivity;
import com.melsatra.mynetvue4.ui.SplashActivity;
import com.melsatra.mynetvue4.ui.home.HomeActivity;
import com.melsatra.mynetvue4.ui.v6.LoginChannelsActivity;
import com.melsatra.mynetvue4.ui.v6.SendCodeActivity;

import java.net.URLEncoder;

import org.json.JSONArray;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The neutral build's start (USE_NEUTRAL_UI, which this build leaves off): the sign-in screens are
 * the v6 ones, where a wrong code is told as not valid, and the code mailed to the address (read from
 * the REST stand-in's outbox) signs in and opens home.
 */
public class CodeSignInTest extends JobTestBase {
    @Before
    public void useNeutralUI() {
        NVAppConfig.USE_NEUTRAL_UI = true;
    }

    @After
    public void useTheBuildsUI() {
        // The flag is a static field, so resetting it after each test keeps it from reaching other
        // tests in the same JVM.
        NVAppConfig.USE_NEUTRAL_UI = false;
    }

    @Test
    public void codeFromTheOutboxSignsInAndOpensHome() throws Exception {
        // The plus in the address is the case the outbox query below has to encode.
        final String email = newEmail("code+tag");
        final Activity guide = AppLauncher.follow(Robolectric.buildActivity(SplashActivity.class).setup().get());
        assertEquals(GuideActivity.class, guide.getClass());
        findText(guide.getWindow().getDecorView(), guide.getString(R.string.AppGuider_Text_GetStarted)).performClick();
        final Activity channels = AppLauncher.follow(guide);
        assertEquals(LoginChannelsActivity.class, channels.getClass());

        type(channels.findViewById(R.id.edit_target), email);
        channels.findViewById(R.id.btn_send_code).performClick();
        final Activity sendCode = AppLauncher.follow(channels);
        assertEquals(SendCodeActivity.class, sendCode.getClass());

        // mailed to the address as typed, not to one with a space for the plus
        final JSONArray mail = post("/_test/outbox?to=" + URLEncoder.encode(email, "UTF-8"), null).getJSONArray("messages");
        assertEquals(1, mail.length());
        final String code = mail.getJSONObject(mail.length() - 1).getString("body");
        // a wrong code is told in the app's words
        type(sendCode.findViewById(R.id.edit_code), String.format("%06d", (Integer.parseInt(code) + 1) % 1000000));
        sendCode.findViewById(R.id.btn_confirm).performClick();
        AppLauncher.runMainLooper(2000);
        assertNotNull(shown(dialog(), app().getString(R.string.NVErrorCode_171)));
        tap(sendCode, app().getString(R.string.dialog_got_it));
        // The right code replaces the wrong one, and confirming it opens home directly with no
        // further dialog.
        type(sendCode.findViewById(R.id.edit_code), code);
        sendCode.findViewById(R.id.btn_confirm).performClick();
        assertEquals(HomeActivity.class, AppLauncher.follow(sendCode).getClass());
        assertTrue(app().hasLoggedIn());
    }
}

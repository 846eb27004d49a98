/*
 * Drives the app's push handling end to end under Robolectric. Accounts and cameras are set up
 * through the NvManagers API against the test server, and the app is signed in through its login
 * screen. FCM deliveries are imitated by handing intents straight to NvFCMService. Results are
 * read back from three places: the notifications recorded by the shadow NotificationManager, the
 * activity intents the shadow application records as started, and the server's push-endpoints
 * query. Each test makes its own account, and setup helpers sign the API out and clear the user
 * component before the UI sign-in.
 */
package com.melsatra.mynetvue4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.central.request.CreateUserRequest;
import com.melsatra.client.packet.rest.local.device.NVLocalDevicePNSSetting;
import com.melsatra.client.packet.rest.local.device.NVDevice;
import com.melsatra.client.packet.rest.local.request.AddDeviceRequestV2;
import com.melsatra.client.packet.rest.local.request.LoginRequest;
import com.melsatra.client.packet.rest.local.request.UpdateDevicePNSSettingsRequest;
import com.melsatra.mynetvue4.launcher.AppLauncher;
import com.melsatra.mynetvue4.service.push.NvFCMService;
import com.melsatra.mynetvue4.ui.device.player.live.LivePlayerActivity;
import com.melsatra.mynetvue4.ui.device.preference.general.GeneralSettingActivity;
import com.melsatra.mynetvue4.ui.history.event.MotionDetailActivity;
import com.melsatra.mynetvue4.ui.home.HomeActivity;
import com.melsatra.mynetvue4.ui.login2.Login2Activity;
import com.melsatra.mynetvue4.ui.web.CommonWebViewActivity;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import java.io.InputStream;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Push notifications as FCM hands them to the app's messaging service: the token reaches the
 * REST stand-in once signed in, motion pushes show their notifications and a tap opens the event,
 * and a camera's push switches in its general settings are the stand-in's.
 */
public class PushNotificationsTest extends AppTestBase {
    @Test
    public void tokenIsUploadedAfterSignInAndAgainWhenItChanges() throws Exception {
        final String email = newAccount();
        signIn(email);

        // A token that arrives after sign-in must be sent for the signed-in account. eventually
        // polls because the upload may land only after the looper has run.
        fcm(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-1"));
        assertTrue(eventually(() -> "fcm-token-1".equals(uploadedToken(email))));
        // The second token must replace the first: uploadedToken reads only the first endpoint, so
        // an old endpoint kept in first place would fail this check.
        fcm(new Intent("com.google.firebase.messaging.NEW_TOKEN").putExtra("token", "fcm-token-2"));
        assertTrue(eventually(() -> "fcm-token-2".equals(uploadedToken(email))));
    }

    @Test
    public void motionPushesShowNotificationsAndATapOpensLiveViewOrTheEvent() throws Exception {
        final String email = newAccount();
        final NVDevice porch = addCamera(email, "Porch camera");
        final NVDevice garden = addCamera(email, "Garden camera");
        signIn(email);

        final long now = System.currentTimeMillis();  // the phone's clock, which FCM's sender shares
        // Four pushes feed the checks below: a fresh event, a repeat of its alarmId, an hour-old
        // event and one with no type.
        push(motion(porch, now, "porch-1"), "m1");
        push(motion(porch, now, "porch-1"), "m2");  // the same event again
        // Subtracting 3600_000 ms puts this event one hour before now.
        push(motion(garden, now - 3600_000L, "garden-1"), "m3");
        final Bundle noType = motion(garden, now, "garden-2");
        noType.remove("type");
        push(noType, "m4");

        final List<Notification> shown = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        // There are two notifications and each camera name is found below, so there is exactly one
        // per camera. The repeat of porch-1 adds none, and only one of the two Garden pushes is
        // shown.
        assertEquals(2, shown.size());
        // Sending the PendingIntent imitates a tap. awaitStartedActivity then pumps the looper
        // until the started intent is recorded.
        shownFor(shown, "Porch camera").contentIntent.send();
        assertEquals(LivePlayerActivity.class.getName(), awaitStartedActivity().getComponent().getClassName());
        shownFor(shown, "Garden camera").contentIntent.send();
        assertEquals(MotionDetailActivity.class.getName(), awaitStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDeliveryPushShowsThePackageNotification() throws Exception {
        final String email = newAccount();
        final NVDevice door = addCamera(email, "Front door");
        signIn(email);

        final Bundle delivery = motion(door, System.currentTimeMillis(), "door-1");
        // The type is overridden while the motion fields for the same camera are kept, and this
        // alone must switch the notification to the package title.
        delivery.putString("type", "53");  // SMART_GUARD_DELIVER_V4
        push(delivery, "d1");

        final List<Notification> shown = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals(1, shown.size());
        assertEquals(app().getString(R.string.NotificationCenter_PackageDelivery_Title),
                String.valueOf(shown.get(0).extras.getCharSequence(Notification.EXTRA_TITLE)));
    }

    @Test
    public void aTapOnANewsPushOpensItsLinkEvenWithAPercentSignInIt() throws Exception {
        signIn(newAccount());

        final Bundle news = new Bundle();
        news.putString("type", "60");  // RENVIZA_GENERAL_NOTIFICATION
        news.putString("title", "Cloud recording");
        news.putString("note", "Half price this week");
        // The path keeps a bare percent sign, and %of is not a valid percent escape. Any decoding
        // step between push and screen would therefore fail or change the link.
        news.putString("targetUrl", "https://promotions.example.com/50%off");
        push(news, "n1");

        final List<Notification> shown = shadowOf((NotificationManager) app().getSystemService(Context.NOTIFICATION_SERVICE))
                .getAllNotifications();
        assertEquals(1, shown.size());
        shown.get(0).contentIntent.send();
        final Intent opened = awaitStartedActivity();
        assertEquals(CommonWebViewActivity.class.getName(), opened.getComponent().getClassName());
        // The web screen must receive the link exactly as it was pushed.
        assertEquals("https://promotions.example.com/50%off", opened.getStringExtra("extra_url"));
    }

    @Test
    public void generalSettingsReadAndWriteTheCamerasPushSwitches() throws Exception {
        final String email = newAccount();
        final NVDevice camera = addCamera(email, "Porch camera");
        // set on another phone: doorbell pushes off
        NvManagers.SERVICE.account().login(new LoginRequest(email).withPassword("secret-1"));
        // The setting is read first and only the bell switch is turned off, so the other switches
        // are written back as they were read.
        final NVLocalDevicePNSSetting pns = NvManagers.SERVICE.device().getPNSSetting(camera.deviceID, null);
        NvManagers.SERVICE.device().setPNSSetting(new UpdateDevicePNSSettingsRequest(pns.withBellEvent(false), null, camera.deviceID));
        // Signing the API out and clearing the user component leaves the app signed out. signIn
        // below then goes through the login screen and loads the changed setting.
        NvManagers.SERVICE.account().logout(null);
        app().clearUserComponent();
        final Activity home = signIn(email);

        findContentDescription(home.getWindow().getDecorView(), app().getString(R.string.label_settings)).performClick();
        final Activity settings = AppLauncher.follow(home);
        tapItem(findText(settings.getWindow().getDecorView(), app().getString(R.string.GeneralSetting_Text_Title)));
        final Activity general = AppLauncher.follow(settings);
        assertEquals(GeneralSettingActivity.class, general.getClass());
        final CompoundButton doorbell = switchOf(general.findViewById(R.id.doorbell_notification));
        final CompoundButton motion = switchOf(general.findViewById(R.id.motion_notification));
        // eventually waits for the screen to load the switches from the server. Motion is expected
        // on, and doorbell off as set above.
        assertTrue(eventually(motion::isChecked));
        assertFalse(doorbell.isChecked());
        assertTrue(motion.isShown() && doorbell.isShown());

        // Turning motion off must write motionEvent false, while the bell setting, still off,
        // stays as it was.
        motion.performClick();
        assertTrue(eventually(() -> !NvManagers.SERVICE.device().getPNSSetting(camera.deviceID, null).motionEvent));
        assertFalse(NvManagers.SERVICE.device().getPNSSetting(camera.deviceID, null).bellEvent);
    }

    @Test
    public void onlyHumanAlertsOnACameraWithoutThePlanOfferTheUpgrade() throws Exception {
        final String email = newAccount();
        addCamera(email, "Hall camera", "{\"CN\":16384,\"CN2\":2097156}");  // and human detection (CN2 bit 21)
        final Activity home = signIn(email);

        findContentDescription(home.getWindow().getDecorView(), app().getString(R.string.label_settings)).performClick();
        final Activity settings = AppLauncher.follow(home);
        tapItem(findText(settings.getWindow().getDecorView(), app().getString(R.string.GeneralSetting_Text_Title)));
        final Activity general = AppLauncher.follow(settings);
        final CompoundButton onlyHuman = switchOf(general.findViewById(R.id.only_human_notification));
        assertTrue(eventually(onlyHuman::isShown));

        onlyHuman.performClick();
        // The dialog appears asynchronously, so both its presence and its title are polled.
        assertTrue(eventually(() -> ShadowDialog.getLatestDialog() != null && findText(ShadowDialog.getLatestDialog().getWindow()
                .getDecorView(), app().getString(R.string.GeneralSetting_Text_Dialog_NotSuportHumanAlertOnly_Title)) != null));
    }

    private static String newAccount() throws Exception {
        // nanoTime makes the address new on each call, so every test starts from an empty account.
        final String email = "push" + System.nanoTime() + "@example.org";
        NvManagers.SERVICE.account().register(new CreateUserRequest(null, email, null, false).withPassword("secret-1"));
        return email;
    }

    /** A doorbell camera that detects motion (CN bit 14, CN2 bit 2), which reported itself and the account added on another phone. */
    private static NVDevice addCamera(String email, String name) throws Exception {
        return addCamera(email, name, "{\"CN\":16384,\"CN2\":4}");
    }

    private static NVDevice addCamera(String email, String name, String ability) throws Exception {
        final AddDeviceRequestV2 camera = new AddDeviceRequestV2();
        // The serial is TS plus 14 zero-padded digits, and the modulo keeps the number within 14
        // digits. For example, nanoTime 123456789012345678 becomes TS56789012345678.
        camera.serialNumber = String.format("TS%014d", System.nanoTime() % 100000000000000L);
        // The camera first announces itself with its key and ability, and the add below quotes the
        // same key.
        JobTestBase.post("/device/v1/hello", new JSONObject().put("serialNumber", camera.serialNumber).put("key", "pairing-key")
                .put("ability", ability));
        // The account is signed in through the API only for the add. It is then signed out and the
        // user component cleared, so the app's next sign-in starts fresh.
        NvManagers.SERVICE.account().login(new LoginRequest(email).withPassword("secret-1"));
        camera.name = name;
        camera.key = "pairing-key";
        final NVDevice added = NvManagers.SERVICE.device().addV2(null, camera);
        NvManagers.SERVICE.account().logout(null);
        app().clearUserComponent();
        return added;
    }

    private static Activity signIn(String email) throws Exception {
        // The login screen is built directly, and the looper runs so the screen finishes setting
        // up before typing.
        final Activity login = Robolectric.buildActivity(Login2Activity.class).setup().get();
        AppLauncher.runMainLooper(1000);
        type(login.findViewById(R.id.edit_text_username), email);
        type(login.findViewById(R.id.edit_text_pwd), "secret-1");
        login.findViewById(R.id.top_btn).performClick();
        // follow returns the activity the login started, which must be the home screen.
        final Activity home = AppLauncher.follow(login);
        assertEquals(HomeActivity.class, home.getClass());
        return home;
    }

    /** What FCM does with a new token or a message: it hands the intent to the app's messaging service. */
    static void fcm(Intent intent) throws Exception {
        // A fresh service handles each delivery. handleIntent runs on its own thread, as FCM calls
        // the service off the main thread. join waits for it before the looper runs 500 ms to
        // deliver what the service posted.
        final NvFCMService service = Robolectric.buildService(NvFCMService.class).create().get();
        final Thread handler = new Thread(() -> service.handleIntent(intent), "fcm-intent-handler");
        handler.start();
        handler.join();
        AppLauncher.runMainLooper(500);
    }

    /** A data message as FCM delivers it: every value a string. */
    static void push(Bundle data, String messageId) throws Exception {
        // The RECEIVE action marks a data message, and google.message_id and from are fields FCM
        // adds to each one.
        fcm(new Intent("com.google.android.c2dm.intent.RECEIVE").putExtras(data)
                .putExtra("google.message_id", messageId).putExtra("from", "stand-in-sender"));
    }

    /**
     * Builds a motion push whose fields are all strings, with the time in epoch milliseconds as
     * given by the caller.
     */
    private static Bundle motion(NVDevice camera, long time, String alarmId) {
        final Bundle data = new Bundle();
        data.putString("type", "4");  // NEW_MOTION
        data.putString("deviceID", String.valueOf(camera.deviceID));
        data.putString("deviceName", camera.deviceName);
        data.putString("time", String.valueOf(time));
        data.putString("alarmId", alarmId);
        return data;
    }

    private static Notification shownFor(List<Notification> shown, String cameraName) {
        for (Notification notification : shown) {
            // Matches on the notification's text, not its title. String.valueOf turns a missing
            // text into "null", which matches no camera name used here.
            if (String.valueOf(notification.extras.getCharSequence(Notification.EXTRA_TEXT)).contains(cameraName)) {
                return notification;
            }
        }
        throw new AssertionError("no notification for " + cameraName);
    }

    private static Intent awaitStartedActivity() throws Exception {
        // Polls up to 100 rounds, each a 200 ms looper run plus a 100 ms sleep, and returns the
        // first recorded start. Each call consumes that intent, so a second call waits for the
        // next start.
        for (int i = 0; i < 100; i++) {
            AppLauncher.runMainLooper(200);
            final Intent next = shadowOf(app()).getNextStartedActivity();
            if (next != null) {
                return next;
            }
            Thread.sleep(100);
        }
        throw new AssertionError("no screen opened");
    }

    /** The token the stand-in holds for the account's phone, or null. */
    private static String uploadedToken(String email) throws Exception {
        // The server's query returns an endpoints array for the address, and an empty array means
        // nothing was uploaded.
        try (InputStream in = new URL(server.url() + "/_test/push-endpoints?to=" + email).openStream()) {
            final JSONArray endpoints = new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8))
                    .getJSONArray("endpoints");
            return endpoints.length() == 0 ? null : endpoints.getJSONObject(0).getString("token");
        }
    }

    /** Runs the app until the condition holds, some 25 s at most; whether it holds. */
    private static boolean eventually(Callable<Boolean> condition) throws Exception {
        // The condition is checked before each round and once more at the end, so a condition
        // already true costs no wait.
        for (int i = 0; i < 100 && !condition.call(); i++) {
            AppLauncher.runMainLooper(200);
            Thread.sleep(150);
        }
        return condition.call();
    }

    private static View findContentDescription(View view, String description) {
        // Searches depth-first, and only a shown view matches, so hidden views with the same
        // description are skipped. Returns null when nothing matches.
        if (description.contentEquals(String.valueOf(view.getContentDescription())) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                final View found = findContentDescription(((ViewGroup) view).getChildAt(i), description);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private static CompoundButton switchOf(View item) {
        // Returns the item itself if it is a switch. Otherwise it returns the first CompoundButton
        // found depth-first under it, or null.
        if (item instanceof CompoundButton) {
            return (CompoundButton) item;
        }
        for (int i = 0; item instanceof ViewGroup && i < ((ViewGroup) item).getChildCount(); i++) {
            final CompoundButton found = switchOf(((ViewGroup) item).getChildAt(i));
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

/*
 * Drives two user jobs end to end on a signed-in account, and each test builds its own account and
 * cameras so runs share no data. The coupon test goes from the coupon list to the device picker
 * and applies the coupon. It then applies it again on the still-open picker and checks both the
 * refusal and what the service recorded. The support test follows the support page into the chat
 * screen and then the return form, checking the service's side (the filed chat ticket) as well as
 * the screens. Each screen change is picked up with AppLauncher.follow from the screen that
 * started it.
 */
package com.melsatra.mynetvue4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.KeyEvent;
import android.view.Window;

import androidx.test.platform.app.InstrumentationRegistry;

import com.melsatra.client.api.NvManagers;
import com.melsatra.mynetvue4.launcher.AppLauncher;
import com.melsatra.mynetvue4.ui.menu2.discovery.MyCouponActivity;
import com.melsatra.mynetvue4.ui.menu2.discovery.SelectCouponDeviceActivity;
import com.melsatra.mynetvue4.ui.menu2.support.ReturnFixActivity;
import com.melsatra.mynetvue4.ui.menu2.support.SupportActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import zendesk.messaging.MessagingActivity;

/**
 * Using a coupon and the support's live chat and return form, through their screens.
 */
public class CouponSupportJobsTest extends JobTestBase {
    @Test
    public void aCouponIsUsedOnTheDevicePickedAndOnlyOnce() throws Exception {
        // A fresh address per test keeps this account, its cameras and its coupons apart from
        // other tests' data.
        final String email = newEmail("coupon");
        account(email);
        camera(email, "Porch camera");
        // Two cameras give the picker a real choice. Only the garage serial is kept, for its label
        // and for the final device check.
        final String garage = camera(email, "Garage camera");
        final Activity home = signIn(email, PASSWORD);
        // the discovery page's script asks for the welcome coupon and opens the coupon list
        // (DiscoveryPresenter.createCoupon): done as it does
        NvManagers.SERVICE.pay().createCoupon("welcome", new JSONObject());
        MyCouponActivity.Companion.start(home);
        final Activity coupons = AppLauncher.follow(home);
        assertEquals(MyCouponActivity.class, coupons.getClass());

        // Tapping the valid coupon's label is what opens the device picker for it.
        tap(coupons, app().getString(R.string.coupon_valid));
        final Activity devices = AppLauncher.follow(coupons);
        assertEquals(SelectCouponDeviceActivity.class, devices.getClass());
        // The picker labels a camera by its name and its serial, masked to the first four and last
        // five characters. A serial "TS00000000000042" would read "Garage camera(TS00****00042)".
        tap(devices, "Garage camera(" + garage.substring(0, 4) + "****" + garage.substring(garage.length() - 5) + ")");
        tap(devices, app().getString(R.string.label_use_the_coupon));
        AppLauncher.runMainLooper(2000);
        // The success tip must be on screen before it is closed, so the second use below starts
        // from the bare picker.
        assertNotNull(shown(dialog(), app().getString(R.string.coupon_use_success)));
        back(); // the tip closes with the back key

        // a second use on the screen still open is refused, with the app's message for the service's answer
        tap(devices, app().getString(R.string.label_use_the_coupon));
        AppLauncher.runMainLooper(2000);
        // The expected text joins the service's error code and the app's unknown-error string, so
        // a change to either breaks this check.
        assertNotNull(shown(dialog(), "40125: " + app().getString(R.string.NVErrorCode_Uknown)));
        // Dismisses the error so the picker can be finished and the list shown again.
        tap(devices, app().getString(R.string.dialog_got_it));
        devices.finish();
        InstrumentationRegistry.getInstrumentation().callActivityOnStart(coupons); // the list shows again
        resume(coupons);
        // Back on the list, the coupon now carries the used label rather than the valid one.
        assertNotNull(shown(coupons.getWindow().getDecorView(), app().getString(R.string.coupon_used)));
        // The used coupon is tied to the garage camera's device ID rather than the porch camera's,
        // so the pick itself reached the service.
        assertEquals(NvManagers.SERVICE.node().getNode(garage).deviceID, NvManagers.SERVICE.pay().getOldCoupons(0).get(0).deviceId);
    }

    @Test
    public void liveChatOpensForTheSignedInUserAndTheReturnFormIsSentOnceComplete() throws Exception {
        final String email = newEmail("support");
        account(email);
        final Activity home = signIn(email, PASSWORD);
        // The profile menu's supports entry is the way into the support page.
        profileMenu(home, app().getString(R.string.Drawer_Text_Supports));
        final Activity support = AppLauncher.follow(home);
        assertEquals(SupportActivity.class, support.getClass());

        // the chat starts with the identity from the service's token, and the service files it
        tap(support, app().getString(R.string.Supports_Text_LiveChat));
        final Activity chat = AppLauncher.follow(support);
        assertEquals(MessagingActivity.class, chat.getClass());
        AppLauncher.runMainLooper(2000);
        // The test route lists the tickets filed for an address. Since the address is fresh,
        // exactly one ticket means opening the chat filed it once.
        assertEquals(1, post("/_test/chat-tickets?to=" + email, null).getJSONArray("tickets").length());
        // Finishing the chat returns to the support page for the second job.
        chat.finish();

        tap(support, app().getString(R.string.Supports_Text_ReturnAndRelace));
        final Activity form = AppLauncher.follow(support);
        assertEquals(ReturnFixActivity.class, form.getClass());
        // Every field but the reason is filled, so the next tap shows the reason alone is
        // required.
        type(form.findViewById(R.id.name_et), "Ann Lee");
        type(form.findViewById(R.id.email_et), email);
        type(form.findViewById(R.id.device_id_et), "TS00000000000001");
        tap(form, app().getString(R.string.label_send)); // no reason given: not sent
        // No dialog at all means nothing was sent and no confirmation appeared.
        assertNull(dialog());
        type(form.findViewById(R.id.reason_et), "The picture stays black.");
        tap(form, app().getString(R.string.label_send));
        AppLauncher.runMainLooper(1000);
        // The confirmation's got-it button is what closes the form, so the form finishing depends
        // on the send having been confirmed.
        tap(form, app().getString(R.string.dialog_got_it)); // the form has been sent
        assertTrue(form.isFinishing());
    }

    /** The back key on the open dialog. */
    private static void back() throws Exception {
        // Acts on the newest dialog, which is the tip shown just before.
        final Window window = ShadowDialog.getLatestDialog().getWindow();
        // Both down and up are sent, because a dialog acts on the release of a back press it saw
        // start; the down alone leaves it open.
        window.getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        window.getDecorView().dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        // Lets the main looper handle the close before the caller's next tap.
        AppLauncher.runMainLooper(500);
    }
}

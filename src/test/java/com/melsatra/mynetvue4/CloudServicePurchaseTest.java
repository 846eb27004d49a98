/*
 * Buys a cloud plan through the real purchase screens, then checks the order and renewal screens.
 * A static helper uses the client API to prepare a signed-in account, a camera that announced
 * itself to the server, and a bound card. The test keeps the service list's ActivityController so
 * it can return there later, and next steps from screen to screen, asserting each class. Orders
 * are marked paid through the class's own post to a _test path. The page under a closed screen is
 * resumed by hand so its auto-renew text can be checked again.
 */
package com.melsatra.mynetvue4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.test.platform.app.InstrumentationRegistry;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallType;
import com.melsatra.client.packet.rest.api.request.NVRestAPICreateBankCardRequest;
import com.melsatra.client.packet.rest.central.request.CreateUserRequest;
import com.melsatra.client.packet.rest.local.request.AddDeviceRequestV2;
import com.melsatra.client.packet.rest.local.request.LoginRequest;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.mynetvue4.launcher.AppLauncher;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.cloudservice.AutoRenewSettingActivity;
import com.melsatra.mynetvue4.ui.cloudservice.NotPurchasedActivity;
import com.melsatra.mynetvue4.ui.cloudservice.OrderConfirmActivity;
import com.melsatra.mynetvue4.ui.cloudservice.PlanSelectActivity;
import com.melsatra.mynetvue4.ui.cloudservice.PurchasedActivity;
import com.melsatra.mynetvue4.ui.cloudservice.SelectPayMethodActivity;
import com.melsatra.mynetvue4.ui.cloudservice.ServiceListActivity;
import com.melsatra.mynetvue4.ui.menu2.order.OrderListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;

/**
 * A yearly cloud-recording plan bought with a saved card, from the device's service list. The payment
 * stand-in leaves the order unpaid until the test's own call marks it paid; then the order list shows
 * it paid, the service shows its plan, and auto-renewal shows the yearly price and can be turned off.
 */
public class CloudServicePurchaseTest extends AppTestBase {
    @Test
    public void aPlanPaidByCardIsUnpaidUntilMarkedPaidThenPurchasedListedAndAutoRenewStops() throws Exception {
        final String serial = cameraWithMotionVideoAndACard();
        // Kept as a controller so the same service list can be clicked again after the purchase.
        final ActivityController<ServiceListActivity> services = Robolectric.buildActivity(ServiceListActivity.class,
                new IntentBuilder(app(), ServiceListActivity.class).serialNum(serial).build()).setup();
        AppLauncher.runMainLooper(1000);
        ((View) findText(services.get().getWindow().getDecorView(), app().getString(R.string.MotionRecording_Text_Title)).getParent()).performClick();

        final Activity offer = next(services.get(), NotPurchasedActivity.class);
        offer.findViewById(R.id.top_btn).performClick();
        final Activity plans = next(offer, PlanSelectActivity.class);
        ((ViewGroup) plans.findViewById(R.id.recyclerView)).getChildAt(1).performClick(); // the yearly plan
        // The check box sits inside the auto_renew view, so it is looked up from there.
        plans.findViewById(R.id.auto_renew).findViewById(R.id.check_box).performClick();
        plans.findViewById(R.id.bottom_btn).performClick();
        final Activity order = next(plans, OrderConfirmActivity.class);
        order.findViewById(R.id.bottom_btn).performClick();
        final Activity pay = next(order, SelectPayMethodActivity.class);
        // Only the last four digits of the card bound during setup are shown, behind twelve
        // asterisks.
        assertNotNull(findText(pay.getWindow().getDecorView(), "************4242"));
        pay.findViewById(R.id.btn_buy).performClick();
        AppLauncher.runMainLooper(2000);
        // The pay call answers with a success dialog, and its positive button leads to the
        // purchased page.
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app().getString(R.string.SelectPayMethod_SuccessDialog_Title)));
        tapInDialog(app().getString(R.string.SelectPayMethod_Dialog_Positive));
        final Activity purchased = next(pay, PurchasedActivity.class);

        final Activity unpaid = ordersOf(purchased);
        // Straight after payment the order still shows the waiting status.
        assertNotNull(findText(unpaid.getWindow().getDecorView(), status(R.string.pay_order_status_wait)));
        // The new account has placed only this order, so the first entry of the order list carries
        // its order ID.
        post("/_test/orders/" + NvManagers.SERVICE.pay().getOrderList(null, 0).get(0).orderID + "/paid", "{}");
        // A second order list is opened from the purchased page, so it loads the orders again
        // after the paid mark.
        final Activity paid = ordersOf(purchased);
        assertNotNull(findText(paid.getWindow().getDecorView(), status(R.string.pay_order_status_complete)));

        // back on the service list, the paid service opens its purchased page
        ((View) findText(services.get().getWindow().getDecorView(), app().getString(R.string.MotionRecording_Text_Title)).getParent()).performClick();
        final Activity page = next(services.get(), PurchasedActivity.class);
        final View purchasedPage = page.getWindow().getDecorView();
        assertNotNull(findText(purchasedPage, app().getString(R.string.CloudServiceOn_Text_AutoRenewOn)));
        // The auto-renew row opens its settings. There, bottom_btn starts the cancel, which asks
        // for confirmation in a dialog.
        page.findViewById(R.id.auto_renew_item).performClick();
        final Activity renewal = next(page, AutoRenewSettingActivity.class);
        assertNotNull(findText(renewal.getWindow().getDecorView(), "$29.99")); // the yearly plan's price renews
        renewal.findViewById(R.id.bottom_btn).performClick();
        AppLauncher.runMainLooper(500);
        tapInDialog(app().getString(R.string.AutoRenewConfiguration_CancelDialog_Positive));
        AppLauncher.runMainLooper(2000);
        // The renewal screen finishes once the cancel is confirmed.
        assertTrue(renewal.isFinishing());
        InstrumentationRegistry.getInstrumentation().callActivityOnResume(page); // the page under the one that closed
        AppLauncher.runMainLooper(2000);
        assertNotNull(findText(purchasedPage, app().getString(R.string.CloudServiceOn_Text_AutoRenewOff)));
    }

    /** A signed-in account with a camera that records motion video, and a card saved before. */
    private static String cameraWithMotionVideoAndACard() throws Exception {
        // nanoTime makes both the email and the TS serial unique per run. The serial has 14
        // zero-padded digits.
        final String email = "plan" + System.nanoTime() + "@example.org";
        final String serial = String.format("TS%014d", System.nanoTime() % 100000000000000L);
        // The camera announces itself with the pairing key before the account adds it with that
        // same key.
        post("/device/v1/hello", "{\"serialNumber\":\"" + serial + "\",\"key\":\"pairing-key\",\"ability\":\"{\\\"CN2\\\":131072}\"}");
        NvManagers.SERVICE.account().register(new CreateUserRequest(null, email, null, false).withPassword("secret-1"));
        NvManagers.SERVICE.account().login(new LoginRequest(email).withPassword("secret-1"));
        final AddDeviceRequestV2 camera = new AddDeviceRequestV2();
        camera.serialNumber = serial;
        camera.name = "Porch camera";
        camera.key = "pairing-key";
        NvManagers.SERVICE.device().addV2(null, camera);
        // The remote device list is fetched after the add and before any screen opens.
        NvManagers.SERVICE.device().getRemoteList(NVGetDevicesCallType.all);
        // The card number ends in 4242, which the pay screen later shows masked.
        NVRestFactory.getRestClient().bindBankCard(null, new NVRestAPICreateBankCardRequest("4242424242424242", "tok_saved", "visa"));
        return serial;
    }

    /** The order list from the purchased page's title bar. */
    private static Activity ordersOf(Activity purchased) throws Exception {
        findText(purchased.getWindow().getDecorView(), app().getString(R.string.MyOrder_Text_Title)).performClick();
        final Activity orders = next(purchased, OrderListActivity.class);
        AppLauncher.runMainLooper(2000);
        return orders;
    }

    private static String status(int payStatus) {
        // pay_order_status is formatted with the status word as its argument, so the search
        // matches the full line and not just the word.
        return app().getString(R.string.pay_order_status, app().getString(payStatus));
    }

    private static Activity next(Activity current, Class<? extends Activity> expected) throws Exception {
        // If follow started an activity of another class, assertEquals fails and names both
        // classes.
        final Activity next = AppLauncher.follow(current);
        assertEquals(expected, next.getClass());
        return next;
    }

    private static void tapInDialog(String text) throws Exception {
        // Taps the text in the most recent dialog, then runs the looper for 200 ms so the click
        // takes effect.
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), text).performClick();
        AppLauncher.runMainLooper(200);
    }

    /** The stand-in's own calls: a camera reporting itself, a test marking an order paid. */
    private static void post(String path, String json) throws Exception {
        // The response body is never read; only the status code is checked, and any code below 300
        // passes. json must not be null, because getBytes is called on it.
        final HttpURLConnection connection = (HttpURLConnection) new URL(server.url() + path).openConnection();
        connection.setRequestMethod("POST");
        connection.setDoOutput(true);
        connection.setRequestProperty("Content-Type", "application/json");
        try (OutputStream out = connection.getOutputStream()) {
            out.write(json.getBytes(StandardCharsets.UTF_8));
        }
        assertTrue(path, connection.getResponseCode() < 300);
    }
}

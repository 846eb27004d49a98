/*
 * Signs in a new account and opens the card list. Two cards are added through the add form, and
 * the list must show their masked numbers. A third card is refused: the test dismisses its error
 * and checks that it is not listed. Finally one card is checked and removed in edit mode. addCard
 * drives the form and returns it, so the caller can see whether it closed.
 */
package com.melsatra.mynetvue4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.api.StripeStandIn;
import com.melsatra.client.packet.rest.central.request.CreateUserRequest;
import com.melsatra.client.packet.rest.local.request.LoginRequest;
import com.melsatra.mynetvue4.launcher.AppLauncher;
import com.melsatra.mynetvue4.ui.pay.AddBankCardActivity;
import com.melsatra.mynetvue4.ui.pay.PayListActivity;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The payment cards list. A card is tokenized by Stripe's SDK (answered by the Stripe stand-in)
 * and then bound on the REST stand-in; the list shows the bound cards and removes the checked ones.
 */
public class PaymentCardsTest extends AppTestBase {
    /**
     * Shared by the whole class: started once before the tests and closed after them.
     */
    private static StripeStandIn stripe;

    @BeforeClass
    public static void startStripe() throws Exception {
        stripe = StripeStandIn.start();
    }

    @AfterClass
    public static void stopStripe() throws Exception {
        stripe.close();
    }

    @Test
    public void twoCardsAreListedARefusedOneShowsTheErrorAndOneIsRemoved() throws Exception {
        final String email = "cards" + System.nanoTime() + "@example.org";
        NvManagers.SERVICE.account().register(new CreateUserRequest(null, email, null, false).withPassword("secret-1"));
        NvManagers.SERVICE.account().login(new LoginRequest(email).withPassword("secret-1"));
        final ActivityController<PayListActivity> controller = Robolectric.buildActivity(PayListActivity.class).setup();
        // This decor view is kept and searched again after each pause and resume, so the list is
        // expected to refresh in place.
        final View list = controller.get().getWindow().getDecorView();
        AppLauncher.runMainLooper(1000);

        assertTrue(addCard(controller, "4242424242424242").isFinishing());
        assertTrue(addCard(controller, "5555555555554444").isFinishing());
        // Masked as twelve asterisks and the last four digits; e.g. 5555555555554444 is shown as
        // ************4444.
        assertNotNull(findText(list, "************4242"));
        assertNotNull(findText(list, "************4444"));

        final Activity refused = addCard(controller, "4000000000000002");
        final View error = ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertNotNull(findText(error, app().getString(R.string.card_number_error)));
        findText(error, app().getString(R.string.dialog_got_it)).performClick();
        // The form is expected to close only after the error dialog's button is pressed.
        assertTrue(refused.isFinishing());
        // addCard refreshes the list only when the form had already closed, so after this
        // dismissal the pause and resume are done here.
        controller.pause().resume();
        AppLauncher.runMainLooper(2000);
        assertNull(findText(list, "************0002"));

        // Tapping the text found by this string puts the list into edit mode, where rowOf's row
        // toggles its check.
        findText(list, app().getString(R.string.ShareDeviceSetting_Navigation_RightButton_Normal)).performClick();
        rowOf(findText(list, "************4242")).performClick();
        list.findViewById(R.id.btn_delete_selected).performClick();
        AppLauncher.runMainLooper(2000);
        assertNull(findText(list, "************4242"));
        assertNotNull(findText(list, "************4444"));
    }

    /** Add, then the card form filled in and saved; the list comes back when the form closes. */
    private static Activity addCard(ActivityController<PayListActivity> controller, String number) throws Exception {
        final View list = controller.get().getWindow().getDecorView();
        described(list, app().getString(R.string.label_add)).performClick();
        final Activity form = AppLauncher.follow(controller.get());
        assertEquals(AddBankCardActivity.class, form.getClass());
        final View root = form.getWindow().getDecorView();
        type(findHint(root, app().getString(R.string.label_card_number)), number);
        type(form.findViewById(R.id.expire_month), "12");
        type(form.findViewById(R.id.expire_year), "40");
        type(findHint(root, app().getString(R.string.label_cvc)), "123");
        findText(root, app().getString(R.string.Common_Navigation_Text_Save)).performClick();
        // Three seconds of looper time let the card be tokenized and bound before the form is
        // checked for closing.
        AppLauncher.runMainLooper(3000);
        // A closed form means the card was accepted, and pausing and resuming the list makes it
        // load the cards again; a form still open is returned as is.
        if (form.isFinishing()) {
            controller.pause().resume();
            AppLauncher.runMainLooper(2000);
        }
        return form;
    }

    /** The list row that holds this view, which toggles its check in edit mode. */
    private static View rowOf(View view) {
        // Climbs the parents until reaching the view whose parent is a RecyclerView; the view
        // passed in must lie inside such a row.
        while (!(view.getParent() instanceof androidx.recyclerview.widget.RecyclerView)) {
            view = (View) view.getParent();
        }
        return view;
    }

    private static View findHint(View view, String hint) {
        // String.valueOf turns a missing hint into the text null, so a view without a hint never
        // matches a real label. The search is depth-first, and the first match in child order
        // wins.
        if (view instanceof EditText && hint.contentEquals(String.valueOf(((EditText) view).getHint()))) {
            return view;
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            final View found = findHint(((ViewGroup) view).getChildAt(i), hint);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}

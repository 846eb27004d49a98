/*
 * Drives three user flows through the app's screens: picking a day in a camera's motion history,
 * starting a cloud service's free trial, and what sign-in stores on the phone. Each test makes its
 * own account, camera and events, so no test sees another's data. A screen is reached by starting
 * an activity from the one before and then taking what it launched with AppLauncher.follow, so
 * each follow must come right after the step that opened that screen. The history checks count the
 * rows that show a clock time, walking the visible views in timesShown.
 */
package com.melsatra.mynetvue4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.mynetvue4.launcher.AppLauncher;
import com.melsatra.mynetvue4.ui.cloudservice.NotPurchasedActivity;
import com.melsatra.mynetvue4.ui.cloudservice.PurchasedActivity;
import com.melsatra.mynetvue4.ui.cloudservice.ServiceListActivity;
import com.melsatra.mynetvue4.ui.history.HistoryActivity;
import com.melsatra.mynetvue4.ui.menu2.event.MotionDaySelectActivity;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import org.json.JSONObject;
import org.junit.Test;

import java.util.regex.Pattern;

/**
 * The event history's day picker, a cloud service's free trial and the background sync
 * after sign-in, through their screens.
 */
public class HistoryServiceJobsTest extends JobTestBase {
    /**
     * The L makes the last multiplication long, so everything built on DAY is long arithmetic: 24
     * * 3600 * 1000 is 86,400,000 ms, and 2 * DAY is 172,800,000.
     */
    private static final long DAY = 24 * 3600 * 1000L;
    /**
     * find() looks anywhere in the text, so "9:05" matches and so does the "2:30" inside "12:30";
     * a TextView counts once however many times it holds.
     */
    private static final Pattern TIME = Pattern.compile("\\d:\\d\\d");

    @Test
    public void theDayPickerNarrowsTheHistoryToTheDayPicked() throws Exception {
        final String email = newEmail("events");
        account(email);
        // The serial ties the events below, and the day picker, to this camera.
        final String serial = camera(email, "Porch camera");
        // the camera reports a motion now and one two days ago
        event(serial, System.currentTimeMillis());
        // Two days back rather than one, so the event falls on neither today's row nor yesterday's
        // and yesterday's row must show nothing.
        event(serial, System.currentTimeMillis() - 2 * DAY);
        final Activity home = signIn(email, PASSWORD);

        // the day picker lists the last seven days, today first (no screen opens it: it is started
        // as its start() does); a day's history has that day's events only
        MotionDaySelectActivity.start(home, serial, 0);
        // Takes the screen that start() just launched from home.
        final Activity days = AppLauncher.follow(home);
        assertEquals(MotionDaySelectActivity.class, days.getClass());
        final Activity today = historyOfDay(days, 0);
        assertEquals(HistoryActivity.class, today.getClass());
        // Row 0 is today: only the event posted now shows.
        assertEquals(1, eventsShown(today));
        // Row 1 is yesterday: the event of two days ago belongs to another day, so it shows no
        // rows.
        assertEquals(0, eventsShown(historyOfDay(days, 1)));
    }

    @Test
    public void aFreeTrialShowsTheServiceInTrialAndIsNotOfferedAgain() throws Exception {
        final String email = newEmail("trial");
        account(email);
        final String serial = camera(email, "Porch camera");
        // The service list must be launched from the settings screen so that follow finds it
        // there.
        final Activity settings = settings(signIn(email, PASSWORD));
        // the settings screen opens the service list when the service-plan switch is off
        // (PreferencesUtils.isServicePlanEnabled, fixed on here: a web page): opened as that branch does
        ServiceListActivity.start(settings, serial);
        final Activity services = AppLauncher.follow(settings);
        // The continuous-recording row opens that service's page; with no plan yet it is the offer
        // screen.
        tap(services, app().getString(R.string.ContinuousRecording_Text_Title));
        final Activity offer = AppLauncher.follow(services);
        assertEquals(NotPurchasedActivity.class, offer.getClass());
        // The trial button asks for confirmation first; only the dialog's positive button starts
        // the trial and leaves the offer for the purchased screen.
        tap(offer, app().getString(R.string.label_start_free_trial));
        tap(offer, app().getString(R.string.CloudServiceOff_TrialDialog_Btn_Positive));
        final Activity purchased = AppLauncher.follow(offer);
        assertEquals(PurchasedActivity.class, purchased.getClass());
        // The purchased screen labels the service as in trial.
        assertNotNull(shown(purchased.getWindow().getDecorView(), app().getString(R.string.CloudServiceOn_Text_InTrial)));

        // The same row on the same list now leads straight to the purchased screen, so the offer
        // and its trial button are not shown again.
        tap(services, app().getString(R.string.ContinuousRecording_Text_Title));
        final Activity again = AppLauncher.follow(services);
        assertEquals(PurchasedActivity.class, again.getClass());
    }

    @Test
    public void signingInSyncsTheConfigurationVoiceMessagesAndActivities() throws Exception {
        final String email = newEmail("sync");
        account(email);
        // Nothing is stored for this account before sign-in: no configuration, no voice messages.
        assertNull(PreferencesUtils.INSTANCE.getClientConfiguration(app(), email));
        assertTrue(PreferencesUtils.INSTANCE.getVoiceMessages(app()).isEmpty());

        signIn(email, PASSWORD);
        // The stored data arrives after signIn returns, so the main looper runs two seconds before
        // the checks read it.
        AppLauncher.runMainLooper(2000);

        // The English recommended names come from the configuration fetched for this account.
        assertEquals("Front Door", PreferencesUtils.INSTANCE.getClientConfiguration(app(), email)
                .deviceNameInfo.deviceNameMap.get("en").recommendedList.get(0));
        assertTrue(PreferencesUtils.INSTANCE.getVoiceMessages(app()).contains("We will be right there."));
        // The first entry of the stored activities list proves that list was fetched too.
        assertEquals("Cloud recording", PreferencesUtils.INSTANCE.getAdDeviceList(app()).get(0).getTitle());
    }

    /** Taps the day picker's row of that many days ago; the history it opens. */
    private static Activity historyOfDay(Activity days, int daysAgo) throws Exception {
        final RecyclerView list = days.findViewById(R.id.recyclerView);
        // The adapter position equals days ago because today is first;
        // findViewHolderForAdapterPosition gives null for a row not laid out, so only rows already
        // on screen can be picked.
        list.findViewHolderForAdapterPosition(daysAgo).itemView.performClick();
        return AppLauncher.follow(days);
    }

    /** The history rows on screen: each shows its event's date and time. */
    private static int eventsShown(Activity history) {
        // Counts from the history list's root, so only this list's rows are counted.
        return timesShown(history.findViewById(R.id.history_list_vp));
    }

    private static int timesShown(View view) {
        // isShown is false if the view or any ancestor is hidden, so a page of the list that is
        // not on show adds nothing.
        if (!view.isShown()) {
            return 0;
        }
        if (view instanceof TextView) {
            // A TextView adds 1 if any time appears in its text; a row with its time in one
            // TextView thus counts once.
            return TIME.matcher(((TextView) view).getText()).find() ? 1 : 0;
        }
        int count = 0;
        // Other views add nothing themselves; a group adds up its children, depth first.
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                count += timesShown(((ViewGroup) view).getChildAt(i));
            }
        }
        return count;
    }

    /** What the camera reports to the service: a motion event at this time, with its picture. */
    private static void event(String serial, long time) throws Exception {
        // The picture's name holds the time, so the two events' pictures differ.
        post("/device/v1/events", new JSONObject().put("serialNumber", serial).put("key", "pairing-key")
                .put("type", 0).put("alertTime", time).put("pic", "motion-" + time + ".jpg"));
    }
}

/*
 * Device jobs are driven through the app's screens as new accounts built with the base class
 * helpers. Each step taps visible text or a described icon, then takes the activity that the tap
 * started with AppLauncher.follow. The checks read both the screen and the device service, so a
 * broken step shows up as a wrong activity class or as unchanged service data. Where no tap leads
 * to the wanted state, a test calls in directly: the device list page's fetch-failure handler, and
 * the older schedule detail screen through its data-bound model. Private helpers at the end make
 * schedules and share requests the same way each time.
 */
package com.melsatra.mynetvue4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.NumberPicker;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.local.request.AddDeviceRequestV2;
import com.melsatra.android.view.PlayerTimePicker;
import com.melsatra.mynetvue4.databinding.ScheduleDetailActivityBinding;
import com.melsatra.mynetvue4.launcher.AppLauncher;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.NewScheduleActivity;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleDetailActivity;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListActivity;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleDetailModel;
import com.melsatra.mynetvue4.ui.device.preference.general.GeneralSettingActivity;
import com.melsatra.mynetvue4.ui.device.preference.info.DeviceInfoActivity;
import com.melsatra.mynetvue4.ui.device.preference.info.DeviceNameChangeActivity;
import com.melsatra.mynetvue4.ui.device.preference.share.ShareDeviceActivity;
import com.melsatra.mynetvue4.ui.device.preference.share.ShareDeviceToUserActivity;
import com.melsatra.mynetvue4.ui.home.HomeActivity;
import com.melsatra.mynetvue4.ui.home.renviza.DeviceListPageView;

import java.util.Calendar;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The device jobs through their screens: home's device list refreshed by a pull, a camera's
 * settings and sharing it.
 */
public class DeviceJobsTest extends JobTestBase {
    @Test
    public void pullToRefreshShowsACameraAddedElsewhere() throws Exception {
        final String email = newEmail("pull");
        account(email);
        camera(email, "Porch camera");
        // Home lists "Porch camera" because camera(...) added it before sign-in.
        final Activity home = signIn(email, PASSWORD);
        assertEquals(HomeActivity.class, home.getClass());
        assertNotNull(shown(home.getWindow().getDecorView(), "Porch camera"));
        // the same account adds a second camera on another phone
        final AddDeviceRequestV2 second = new AddDeviceRequestV2();
        // The second camera is added straight through the service, so home's list has no way to
        // learn of it except by fetching again.
        second.serialNumber = String.format("TS%014d", System.nanoTime() % 100000000000000L);
        second.name = "Garden camera";
        second.key = "pairing-key";
        NvManagers.SERVICE.device().addV2(null, second);
        // This guard matters: if the list already showed the camera, the pull would pass without
        // proving anything.
        assertNull(shown(home.getWindow().getDecorView(), "Garden camera"));

        pullToRefresh(home);

        assertNotNull(shown(home.getWindow().getDecorView(), "Garden camera"));
    }

    @Test
    public void aFailedFetchOverAnEmptyListShowsTheNetworkTip() throws Exception {
        final String email = newEmail("empty");
        account(email);
        final Activity home = signIn(email, PASSWORD);
        // With no cameras the RecyclerView has no adapter at all, which is how the empty list is
        // recognised here.
        assertNull(((RecyclerView) home.findViewById(R.id.device_list)).getAdapter()); // the empty list
        // Every DeviceListPageView among the activity's fragments gets the failure call; other
        // fragments are skipped.
        for (Fragment fragment : ((FragmentActivity) home).getSupportFragmentManager().getFragments()) {
            if (fragment instanceof DeviceListPageView) {
                ((DeviceListPageView) fragment).handleFetchDataFailed(); // as the presenter does when a fetch fails
            }
        }
        // Runs the looper so that view changes posted by handleFetchDataFailed are applied before
        // isShown is read.
        AppLauncher.runMainLooper(200);

        // isShown is true only when the view and all its ancestors are visible.
        assertTrue(home.findViewById(R.id.network_tips).isShown());
    }

    @Test
    public void deviceInfoRenamesTheCameraAndAnEmptyNameSendsNothing() throws Exception {
        final String email = newEmail("rename");
        account(email);
        final String serial = camera(email, "Porch camera");
        final Activity settings = settings(signIn(email, PASSWORD));
        tap(settings, app().getString(R.string.GeneralSetting_Text_Title));
        final Activity general = AppLauncher.follow(settings);
        assertEquals(GeneralSettingActivity.class, general.getClass());
        tap(general, app().getString(R.string.label_device_info));
        final Activity info = AppLauncher.follow(general);
        assertEquals(DeviceInfoActivity.class, info.getClass());
        assertNotNull(shown(info.getWindow().getDecorView(), serial));

        tap(info, app().getString(R.string.label_device_name));
        final Activity rename = AppLauncher.follow(info);
        assertEquals(DeviceNameChangeActivity.class, rename.getClass());
        // An empty name is refused: the screen stays open and the device service still holds the
        // old name.
        type(rename.findViewById(R.id.complete_name_et), "");
        tap(rename, app().getString(R.string.Common_Navigation_Text_Save));
        assertFalse(rename.isFinishing());
        assertEquals("Porch camera", NvManagers.SERVICE.device().getDevice(serial).deviceName);

        type(rename.findViewById(R.id.complete_name_et), "Garage camera");
        tap(rename, app().getString(R.string.Common_Navigation_Text_Save));
        // The save's request and the screen's finish run on the looper, so it runs for 2 s before
        // isFinishing and the stored name are checked.
        AppLauncher.runMainLooper(2000);
        assertTrue(rename.isFinishing());
        assertEquals("Garage camera", NvManagers.SERVICE.device().getDevice(serial).deviceName);
    }

    @Test
    public void aVisitorScheduleIsSavedAndABlankNameIsRefused() throws Exception {
        final String email = newEmail("visitor");
        account(email);
        camera(email, "Porch camera");
        final Activity settings = settings(signIn(email, PASSWORD));
        tap(settings, app().getString(R.string.RenvizaXSetting_Text_Title));
        final Activity guard = AppLauncher.follow(settings);
        // the schedules show while smart guard is on: its switch turns it on
        first(guard.findViewById(R.id.renviza_x_sw), CompoundButton.class).performClick();
        tap(guard, app().getString(R.string.RenvizaXSchedule_Text_Title));
        final Activity schedules = AppLauncher.follow(guard);
        assertEquals(ScheduleListActivity.class, schedules.getClass());
        final Activity schedule = newSchedule(schedules);
        // A name of only spaces counts as blank. Saving it brings up the schedule_name_invalid
        // dialog, which is closed with its got-it button before a real name is typed.
        type(schedule.findViewById(R.id.edit_name), "   ");
        tap(schedule, app().getString(R.string.Common_Navigation_Text_Save));
        assertNotNull(shown(dialog(), app().getString(R.string.schedule_name_invalid)));
        tap(schedule, app().getString(R.string.dialog_got_it));

        type(schedule.findViewById(R.id.edit_name), "Courier");
        tap(schedule, app().getString(R.string.Common_Navigation_Text_Save));
        // A valid save opens the detail screen of the new schedule, which shows its name.
        final Activity detail = AppLauncher.follow(schedule);
        assertEquals(ScheduleDetailActivity.class, detail.getClass());
        assertNotNull(shown(detail.getWindow().getDecorView(), "Courier"));

        // the list holding one, its add button makes a second
        resume(schedules);
        final Activity second = newSchedule(schedules);
        type(second.findViewById(R.id.edit_name), "Plumber");
        tap(second, app().getString(R.string.Common_Navigation_Text_Save));
        // The list is resumed again after the second save so that its adapter counts both
        // schedules.
        resume(schedules);
        // Expecting exactly 2 relies on the account being new, with no schedules from earlier
        // runs.
        assertEquals(2, ((RecyclerView) schedules.findViewById(R.id.list)).getAdapter().getItemCount());
    }

    @Test
    public void aScheduleAddedOnTheOlderDetailScreenIsStillShownAfterTheScreenIsRecreated() throws Exception {
        final String email = newEmail("recreate");
        account(email);
        final String serial = camera(email, "Porch camera");
        final Activity home = signIn(email, PASSWORD);
        // Under Robolectric, start only records the intent. The next line builds the activity from
        // getNextStartedActivity, so it gets the serial that start put in.
        com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleDetailActivity.start(home, serial, null);
        final Activity detail = Robolectric.buildActivity(
                com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleDetailActivity.class,
                shadowOf(app()).getNextStartedActivity()).setup().get();
        AppLauncher.runMainLooper(1000);
        // The model is taken from the data binding so that its fields can be set directly instead
        // of through pickers.
        final ScheduleDetailModel model = detailModel(detail);
        // Courier, tomorrow from 10:00 to 11:00 on the camera's clock
        final Calendar tomorrow = Calendar.getInstance(model.mTimeZone);
        tomorrow.add(Calendar.DAY_OF_MONTH, 1);
        model.mName.set("Courier");
        model.mYear = tomorrow.get(Calendar.YEAR);
        // Calendar.MONTH counts from zero, so +1 is added: in March MONTH is 2 and mMonth becomes
        // 3.
        model.mMonth = tomorrow.get(Calendar.MONTH) + 1;
        model.mDay = tomorrow.get(Calendar.DAY_OF_MONTH);
        model.mStartHour = 10;
        model.mEndHour = 11;
        // After the looper has run, mSchedule holds the schedule that the submit saved.
        detail.findViewById(R.id.submit).performClick();
        AppLauncher.runMainLooper(2000);
        assertNotNull(model.mSchedule.get());

        // the screen is made anew from its saved state, as after a rotation
        final Activity recreated = recreated(detail);
        // The recreated activity has its own binding and model, so detailModel is read again from
        // it. The name check shows that the saved schedule itself came back, not an empty one.
        AppLauncher.runMainLooper(1000);

        assertNotNull(detailModel(recreated).mSchedule.get());
        assertEquals("Courier", detailModel(recreated).mSchedule.get().name);
    }

    /**
     * Reads the model of the first child of the activity's content frame, the root that the layout
     * was inflated into. If that child has no binding, findBinding gives null and getModel throws.
     */
    private static ScheduleDetailModel detailModel(Activity detail) {
        final ScheduleDetailActivityBinding binding = DataBindingUtil.findBinding(
                ((ViewGroup) detail.findViewById(android.R.id.content)).getChildAt(0));
        return binding.getModel();
    }

    @Test
    public void theCameraIsSharedWithTwoAccountsAndAnUnknownOneShowsTheTips() throws Exception {
        // The owner shares with first and second; all three are registered, while the camera is
        // added to the owner's account only.
        final String email = newEmail("owner");
        final String first = newEmail("first");
        final String second = newEmail("second");
        account(email);
        account(first);
        account(second);
        camera(email, "Porch camera");
        final Activity settings = settings(signIn(email, PASSWORD));
        tap(settings, app().getString(R.string.ShareDeviceSetting_Text_Title));
        final Activity sharing = AppLauncher.follow(settings);
        assertEquals(ShareDeviceActivity.class, sharing.getClass());

        final Activity add = openAdd(sharing);
        // An address that was never registered leaves the add screen open with a dialog, which is
        // closed with got-it before a real account is tried.
        submit(add, newEmail("nobody"));
        assertFalse(add.isFinishing());
        assertNotNull(dialog());
        tap(add, app().getString(R.string.dialog_got_it));
        submit(add, first);
        // A registered account is accepted, and the add screen finishes.
        assertTrue(add.isFinishing());
        // Resuming the sharing list lets it reload before the add screen is opened a second time.
        resume(sharing);
        submit(openAdd(sharing), second);
        resume(sharing);
        // Both addresses showing proves that the second share was added alongside the first rather
        // than replacing it.
        assertNotNull(shown(sharing.getWindow().getDecorView(), first));
        assertNotNull(shown(sharing.getWindow().getDecorView(), second));
    }

    /** The schedule list's add button opens a new schedule, dated next year from 10 to 11. */
    private static Activity newSchedule(Activity schedules) throws Exception {
        // The add button is found by its content description rather than by text.
        described(schedules.getWindow().getDecorView(), app().getString(R.string.label_add)).performClick();
        final Activity schedule = AppLauncher.follow(schedules);
        assertEquals(NewScheduleActivity.class, schedule.getClass());
        tap(schedule, app().getString(R.string.label_date));
        // The date picker's first child holds the wheels, and the year wheel is the first of
        // those, so this depends on that layout.
        final ViewGroup wheels = (ViewGroup) ((ViewGroup) schedule.findViewById(R.id.date_picker)).getChildAt(0);
        final NumberPicker year = (NumberPicker) wheels.getChildAt(0);
        // Moving one year ahead keeps the date in the future whatever today is.
        year.setValue(year.getValue() + 1);
        tap(schedule, app().getString(R.string.dialog_confirm));
        pickTime(schedule, app().getString(R.string.TimerPeriodPreference_Text_StartTime), 10);
        pickTime(schedule, app().getString(R.string.TimerPeriodPreference_Text_EndTime), 11);
        return schedule;
    }

    /** Opens a time picker by its button, turns its hour wheel and confirms. */
    private static void pickTime(Activity schedule, String button, int hour) throws Exception {
        tap(schedule, button);
        // The picker is looked up after the tap, in the activity's view tree.
        final PlayerTimePicker picker = schedule.findViewById(R.id.time_picker);
        picker.setHour(hour);
        picker.setMinute(0);
        tap(schedule, app().getString(R.string.dialog_confirm));
    }

    /** The sharing list's add button opens the screen that adds an account. */
    private static Activity openAdd(Activity sharing) throws Exception {
        described(sharing.getWindow().getDecorView(), app().getString(R.string.label_add)).performClick();
        final Activity add = AppLauncher.follow(sharing);
        assertEquals(ShareDeviceToUserActivity.class, add.getClass());
        return add;
    }

    /**
     * Types the address, taps add, then runs the looper for 2 s so that the answer, and any dialog
     * or finish, arrive before the caller checks.
     */
    private static void submit(Activity add, String email) throws Exception {
        type(add.findViewById(R.id.edit_name), email);
        tap(add, app().getString(R.string.AddShareUser_Button_Add));
        AppLauncher.runMainLooper(2000);
    }
}

/*
 * Tests the upgrade page against a camera that reports its progress through its device shadow. The
 * test signs in with a device whose firmware is older than the one on offer, opens the upgrade
 * page from device info, starts the upgrade and confirms the tip. It then polls the page,
 * recording each distinct progress step until the success text shows. Finally it checks that every
 * step uses one of the fixed percentages.
 */
package com.melsatra.mynetvue4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.melsatra.mynetvue4.launcher.AppLauncher;
import com.melsatra.mynetvue4.ui.device.preference.info.DeviceUpgradeActivity;

import java.util.LinkedHashSet;
import java.util.Set;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

/**
 * A camera on AWS IoT upgrades its firmware when told to over MQTT, and the upgrade page shows
 * the progress that it reports in its shadow until the new firmware runs.
 */
public class FirmwareUpgradeProgressTest extends IoTAppTestBase {
    @Test
    public void upgradePageShowsTheProgressTheCameraReports() throws Exception {
        final String serial = serialOf("0203");
        // The reported version 1.0.0100 is below the offered 1.0.0200, so the page has an upgrade
        // to offer.
        final Activity home = signInWithDevice(serial, "Garage camera", "{\"romVersion\": \"1.0.0100\"}", "1.0.0100", "1.0.0200");
        final Activity settings = openSettings(home, "Garage camera");
        openGeneral(settings).findViewById(R.id.item_device_info).performClick();
        // Device info and then the upgrade page are both followed from settings.
        AppLauncher.follow(settings).findViewById(R.id.item_firmware_upgrade).performClick();
        final Activity upgrade = AppLauncher.follow(settings);
        assertEquals(DeviceUpgradeActivity.class, upgrade.getClass());

        final View button = upgrade.findViewById(R.id.btn_show_time_picker);
        // The button shows only once the page has its upgrade data; waitFor polls until then or
        // gives up.
        assertTrue(waitFor(() -> button.getVisibility() == View.VISIBLE));
        button.performClick();
        AppLauncher.runMainLooper(500);
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(),
                upgrade.getString(R.string.DeviceUpgrade_Dialog_UpgradingTip_Positive)).performClick();

        // the steps the camera reports, as the page shows them, until the new firmware runs
        final ProgressBar progress = upgrade.findViewById(R.id.upgrading_progress_bar);
        final TextView state = upgrade.findViewById(R.id.txt_upgrading_state);
        // A linked set keeps steps in order of first sight and drops repeats, since polling sees
        // the same step many times.
        final Set<String> shown = new LinkedHashSet<>();
        assertTrue(waitFor(() -> {
            // A hidden bar or a value of 0 is skipped, so only reported steps are recorded.
            if (progress.getVisibility() == View.VISIBLE && progress.getProgress() > 0) {
                shown.add(progress.getProgress() + "% " + state.getText());
            }
            // Polling stops once the success text is visible.
            return upgrade.findViewById(R.id.txt_upgrade_success).getVisibility() == View.VISIBLE;
        }));
        // each step the page saw has its share of the way (25 % downloading ... 99 % rebooting)
        assertTrue(shown.toString(), shown.size() >= 2);
        for (String step : shown) {
            // Each step must be one of the listed percentages, a space and non-empty state text,
            // e.g. "50% " followed by whatever state the page shows.
            assertTrue(shown.toString(), step.matches("(25|50|70|80|90|99)% .+"));
        }
    }
}

/*
 * Drives a camera's settings screens for a device that keeps its state in an AWS IoT device
 * shadow, then checks the shadow's reported state through the client's IoT manager. Both tests
 * sign in with a device given by serial, name, a JSON state and two version strings, open its
 * settings and their general page, and act as a user would. Values that arrive later, from the
 * shadow or from the camera, are checked through waitFor, never read once.
 */
package com.melsatra.mynetvue4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.launcher.AppLauncher;
import com.melsatra.mynetvue4.ui.device.preference.nightvision.NightVisionPreferenceActivity;
import com.melsatra.mynetvue4.view.item.NvClickableItem;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * The settings of a camera on AWS IoT are read from its device shadow and written to it, and
 * the camera takes what is written; a reboot from the settings reaches the camera.
 */
public class IoTCameraSettingTest extends IoTAppTestBase {
    @Test
    public void nightVisionIsReadFromAndWrittenToTheShadow() throws Exception {
        final String serial = serialOf("0203");
        final Activity home = signInWithDevice(serial, "Hall camera",
                "{\"nightVisionMode\": 2, \"ability\": {\"CN2\": 8192}}", "1.0.0100", "1.0.0100");
        final Activity settings = openSettings(home, "Hall camera");

        final NvClickableItem before = nightVisionRow(openGeneral(settings));
        // The row's hint starts at always off for the state given above; it appears only once the
        // shadow has been read.
        assertTrue(waitFor(() -> app().getString(R.string.NightVisionModePreference_Text_AlwaysOff).equals(before.getHintText())));
        before.performClick();
        final Activity selector = AppLauncher.follow(settings);
        assertEquals(NightVisionPreferenceActivity.class, selector.getClass());
        View alwaysOn = findText(selector.getWindow().getDecorView(), app().getString(R.string.NightVisionModePreference_Text_AlwaysOn));
        // The option's text has no click listener of its own, so the walk climbs to the first
        // ancestor that has one, the row that picks the mode.
        while (!alwaysOn.hasOnClickListeners()) {
            alwaysOn = (View) alwaysOn.getParent();
        }
        alwaysOn.performClick();
        // The title bar's right text saves the choice, after which the selector finishes.
        selector.findViewById(R.id.title_bar).findViewById(R.id.title_bar_right_text).performClick();
        assertTrue(waitFor(selector::isFinishing));

        // the camera took the mode into what it reports, and the settings show it when opened again
        final NVLocalDeviceNode node = NvManagers.SERVICE.node().getNode(serial);
        // Integer.valueOf(1).equals is false, not a NullPointerException, while the reported mode
        // is still null.
        assertTrue(waitFor(() -> Integer.valueOf(1).equals(
                NvManagers.SERVICE.iot().getClient(node).getShadow(node).getReported().getNightVisionMode())));
        // The general page is opened anew, so its hint comes from a fresh read rather than from
        // the selector.
        final NvClickableItem after = nightVisionRow(openGeneral(settings));
        assertTrue(waitFor(() -> app().getString(R.string.NightVisionModePreference_Text_AlwaysOn).equals(after.getHintText())));
    }

    @Test
    public void rebootFromTheSettingsReachesTheCamera() throws Exception {
        final String serial = serialOf("0203");
        final Activity home = signInWithDevice(serial, "Porch camera", "{\"ability\": {\"CN2\": 524288}}", "1.0.0100", "1.0.0100");
        final Activity general = openGeneral(openSettings(home, "Porch camera"));
        final View reboot = general.findViewById(R.id.reboot);
        // The reboot row may show only after the page has loaded, so the click waits for it.
        assertTrue(waitFor(() -> reboot.getVisibility() == View.VISIBLE));
        reboot.performClick();
        // Half a second lets the confirm dialog show before getLatestDialog reads it; the same
        // wait after confirming lets the result dialog take its place.
        AppLauncher.runMainLooper(500);
        findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app().getString(R.string.RebootDevice_Dialog_Positive)).performClick();
        AppLauncher.runMainLooper(500);
        assertNotNull(findText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), app().getString(R.string.RebootDevice_Dialog_RequestOK_Content)));

        // the camera went off line and came back: it reports when it connected again
        final NVLocalDeviceNode node = NvManagers.SERVICE.node().getNode(serial);
        // A non-null connected time is the sign that the camera reported after coming back.
        assertTrue(waitFor(() -> NvManagers.SERVICE.iot().getClient(node).getShadow(node).getReported().getConnectedTime() != null));
        assertTrue(NvManagers.SERVICE.iot().getClient(node).getShadow(node).getReported().isConnected());
        // No toast means no error was shown along the way.
        assertNull(ShadowToast.getTextOfLatestToast());
    }

    private static NvClickableItem nightVisionRow(Activity general) {
        View view = findText(general.getWindow().getDecorView(), app().getString(R.string.NightVisionModePreference_Text_Title));
        // Climbs from the title text to the NvClickableItem that holds it, whose hint text is the
        // current mode.
        while (!(view instanceof NvClickableItem)) {
            view = (View) view.getParent();
        }
        return (NvClickableItem) view;
    }
}

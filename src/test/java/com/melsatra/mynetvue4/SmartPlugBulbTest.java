/*
 * Signs in with one IoT device per test, opens its screen from home and works it through the
 * helper screens, then checks each result twice: in the reported shadow and on the screens. Checks
 * go through waitFor because the state changes only once the device reports back.
 * AppLauncher.follow gives the activity a click started, so each one is asserted by class before
 * use. Taps and slider releases are real touch events at computed points, and reportedLight reads
 * the bulb's shadow anew on each call.
 */
package com.melsatra.mynetvue4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.iot.shadow.NvIotSmartLight;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.android.view.ProgressRingView;
import com.melsatra.mynetvue4.launcher.AppLauncher;
import com.melsatra.mynetvue4.ui.esp.BulbColorControlActivity;
import com.melsatra.mynetvue4.ui.esp.BulbHomeActivity;
import com.melsatra.mynetvue4.ui.esp.BulbWhiteControlActivity;
import com.melsatra.mynetvue4.ui.esp.SocketCountDownActivity;
import com.melsatra.mynetvue4.ui.esp.SocketHomeActivity;
import com.melsatra.mynetvue4.ui.esp.SwitchTimerActivity;
import com.melsatra.mynetvue4.ui.esp.SwitchTimerEditActivity;

import org.junit.Test;

/**
 * A smart plug and a bulb on AWS IoT, controlled from their screens; what they report back
 * through the device shadow is what the screens show.
 */
public class SmartPlugBulbTest extends IoTAppTestBase {
    @Test
    public void plugSwitchesAndKeepsItsTimerAndCountdown() throws Exception {
        final String serial = serialOf("3017");
        // The plug starts switched off in its shadow; the two version strings are passed as they
        // stand.
        final Activity home = signInWithDevice(serial, "Kitchen plug", "{\"switchOn\": false}", "1.0.0100", "1.0.0100");
        final SocketHomeActivity plug = (SocketHomeActivity) openFromHome(home, "Kitchen plug");
        final TextView status = plug.findViewById(R.id.status_text);
        final String on = plug.getString(R.string.SocketHome_Text_TurnOn);

        plug.findViewById(R.id.main_image).performClick();
        // Clicking the plug's image switches it on; the status turns to the on label once the
        // change comes back.
        assertTrue(waitFor(() -> on.contentEquals(status.getText())));

        // timers: each added through the list's add button (a second one too, once the list holds one), saved, and there when the list opens anew
        for (int saved = 0; saved < 2; saved++) {
            plug.findViewById(R.id.timer).performClick();
            final Activity timers = AppLauncher.follow(plug);
            assertEquals(SwitchTimerActivity.class, timers.getClass());
            assertEquals(saved, timerRows(timers));
            described(timers.getWindow().getDecorView(), app().getString(R.string.label_add)).performClick();
            final Activity edit = AppLauncher.follow(timers);
            assertEquals(SwitchTimerEditActivity.class, edit.getClass());
            // The title bar's right text saves, and the editor finishing marks the save as done.
            edit.findViewById(R.id.title_bar).findViewById(R.id.title_bar_right_text).performClick();
            assertTrue(waitFor(edit::isFinishing));
        }
        plug.findViewById(R.id.timer).performClick();
        // A third, fresh opening of the list must show both timers.
        assertEquals(2, timerRows(AppLauncher.follow(plug)));
        // The hint is taken as the fourth child of the countdown's parent, so this depends on that
        // layout's child order.
        final TextView hint = (TextView) ((ViewGroup) plug.findViewById(R.id.countdown).getParent()).getChildAt(3);
        assertTrue(waitFor(() -> plug.getString(R.string.SocketHome_Text_TimerAvailable).contentEquals(hint.getText())));

        // a countdown of half an hour to switch off, shown on the plug's screen
        plug.findViewById(R.id.countdown).performClick();
        final Activity countdown = AppLauncher.follow(plug);
        assertEquals(SocketCountDownActivity.class, countdown.getClass());
        ((ProgressRingView) countdown.findViewById(R.id.progress_ring_view)).setProgress(50);
        AppLauncher.runMainLooper(1000);
        countdown.findViewById(R.id.action_container).performClick();
        assertTrue(waitFor(countdown::isFinishing));
        final String off = plug.getString(R.string.SocketCountDown_Text_ActionTurnOff);
        // Allows anything from 29:00 to 30:00, since the countdown may already have ticked by the
        // time the hint is read.
        assertTrue(hint.getText().toString(), hint.getText().toString().matches(off + " in (29:[0-5]\\d|30:00)"));
    }

    @Test
    public void bulbSwitchesAndTakesColourAndWhite() throws Exception {
        final String serial = serialOf("3018");
        final Activity home = signInWithDevice(serial, "Desk bulb",
                "{\"smartLight\": {\"on\": false, \"rgb\": \"00000000\", \"cw\": \"01ffff\"}}", "1.0.0100", "1.0.0100");
        final BulbHomeActivity bulb = (BulbHomeActivity) openFromHome(home, "Desk bulb");
        final TextView status = bulb.findViewById(R.id.status_text);
        final SeekBar brightness = bulb.findViewById(R.id.brightness).findViewById(R.id.seek_bar);

        // The ring on the bulb's home screen switches it on.
        bulb.findViewById(R.id.progress_ring_view).performClick();
        assertTrue(waitFor(() -> bulb.getString(R.string.SmartLighting_Text_LightOn).contentEquals(status.getText())));

        // colour: red from the top of the palette, at about 60 % brightness
        bulb.findViewById(R.id.color_control).performClick();
        final Activity colour = AppLauncher.follow(bulb);
        assertEquals(BulbColorControlActivity.class, colour.getClass());
        final View palette = colour.findViewById(R.id.color_palette);
        // Touches the palette at its horizontal middle, one pixel below its top padding: the top
        // of the palette, which the comment above calls red.
        touch(palette, palette.getWidth() / 2f, palette.getPaddingTop() + 1);
        slide(colour.findViewById(R.id.brightness).findViewById(R.id.seek_bar), 0.6f);
        assertTrue(waitFor(() -> reportedLight(serial).isRgbEnabled()));
        final float[] red = reportedLight(serial).getColorInHSV();
        // The HSV tolerances are hue 0 within 1 degree, full saturation within 0.01, and value 0.6
        // within 0.05 of the slide.
        assertEquals(0f, red[0], 1f);
        assertEquals(1f, red[1], 0.01f);
        assertEquals(0.6f, red[2], 0.05f);
        // The home screen's bar follows the report as a percentage: a value of 0.6 gives progress
        // 60.
        assertTrue(waitFor(() -> brightness.getProgress() == Math.round(red[2] * 100)));

        // white: mostly warm, at about 30 % brightness
        bulb.findViewById(R.id.white_control).performClick();
        final Activity white = AppLauncher.follow(bulb);
        assertEquals(BulbWhiteControlActivity.class, white.getClass());
        slide(white.findViewById(R.id.ratio).findViewById(R.id.seek_bar), 0.2f);
        slide(white.findViewById(R.id.brightness).findViewById(R.id.seek_bar), 0.3f);
        // Requiring the second white value to be below 40 lets the wait end only on a report that
        // carries the new, lower brightness rather than an earlier, higher one.
        assertTrue(waitFor(() -> reportedLight(serial).isCwEnabled() && reportedLight(serial).getCw()[1] < 40));
        final int[] warm = reportedLight(serial).getCw();
        // The ratio slide of 0.2 and the brightness slide of 0.3 should come back as about 20 and
        // 30, within 3 each for touch rounding.
        assertEquals(20, warm[0], 3);
        assertEquals(30, warm[1], 3);
        assertTrue(waitFor(() -> brightness.getProgress() == warm[1]));
    }

    /** Home's item of this device tapped: the device's own screen. */
    private static Activity openFromHome(Activity home, String name) throws Exception {
        itemOf(home, name).findViewById(R.id.main_title_layout).performClick();
        return AppLauncher.follow(home);
    }

    private static int timerRows(Activity timers) throws Exception {
        // Gives the list a second to load; a list with no adapter yet counts as empty.
        AppLauncher.runMainLooper(1000);
        final RecyclerView list = timers.findViewById(R.id.list);
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The light as the bulb reports it in its shadow. */
    private static NvIotSmartLight reportedLight(String serial) {
        final NVLocalDeviceNode node = NvManagers.SERVICE.node().getNode(serial);
        // Fetched through the node, the IoT client and the shadow on each call, so the waitFor
        // lambdas see every new report.
        return NvManagers.SERVICE.iot().getClient(node).getShadow(node).getReported().getSmartLight();
    }

    private static void touch(View view, float x, float y) throws Exception {
        final long t = SystemClock.uptimeMillis();
        // A down and an up at the same point, 50 ms apart, make a tap; the looper run then lets
        // click handlers and posted work finish.
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
        AppLauncher.runMainLooper(500);
    }

    /** Taps the bar at this share of its length, as a user lets go of it there. */
    private static void slide(SeekBar bar, float share) throws Exception {
        // x skips the left padding and scales the inner width. With width 200, padding 10 on each
        // side and a share of 0.6, x is 10 + 0.6 × 180 = 118; y is the bar's middle.
        touch(bar, bar.getPaddingLeft() + share * (bar.getWidth() - bar.getPaddingLeft() - bar.getPaddingRight()), bar.getHeight() / 2f);
    }
}

/*
 * Walks the debug path through real app code under Robolectric: the logo taps, the overlay
 * permission round trip, the hover menu service and the back door screen. grantOverlayAndOpenMenu
 * is package-visible, so other tests can reuse the permission and menu steps from any screen that
 * has just asked. The hover menu belongs to no activity; it is added straight to the window
 * manager. hoverView therefore finds it through the shadow window manager, and tabs walks its view
 * tree. The order matters: the permission is set before the screen gets its result, and the
 * service is built before the menu is looked up.
 */
package com.melsatra.mynetvue4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.provider.Settings;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;

import com.melsatra.mynetvue4.launcher.AppLauncher;
import com.melsatra.mynetvue4.ui.hover.DemoHoverMenuService;
import com.melsatra.mynetvue4.ui.hover.ui.DemoTabView;
import com.melsatra.mynetvue4.ui.tests.BackDoorActivity;
import com.melsatra.mynetvue4.ui.welcome2.WelcomeGifActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

import io.mattcarroll.hover.HoverView;

/**
 * The debug menu: eight taps on the welcome screen's logo ask for the overlay permission; once
 * the user grants it, the hover menu shows, its settings tab leads to the back door, and the back
 * door's test-server switch is stored.
 */
public class DebugMenuTest extends AppTestBase {
    @Test
    public void logoTapsOpenTheHoverMenuWhoseBackDoorStoresTheTestServerSwitch() throws Exception {
        // setup() takes the welcome screen through create, start and resume, so its logo takes
        // clicks.
        final Activity welcome = Robolectric.buildActivity(WelcomeGifActivity.class).setup().get();
        AppLauncher.runMainLooper(1000);
        // Exactly eight clicks are made; the looper run after them lets the app show its
        // permission question.
        for (int i = 0; i < 8; i++) {
            welcome.findViewById(R.id.logoImageContainer).performClick();
        }
        AppLauncher.runMainLooper(1000);

        final HoverView menu = grantOverlayAndOpenMenu(welcome);
        tabs(menu).get(1).performClick();  // its tabs: app launcher, settings, app state
        AppLauncher.runMainLooper(500);
        View backDoorRow = findText(menu, app().getString(R.string.hover_back_door));
        while (!backDoorRow.isClickable()) {  // a touch on the title goes to the row that takes clicks
            backDoorRow = (View) backDoorRow.getParent();
        }
        backDoorRow.performClick();
        // The back door is started from the welcome screen's context, so it is followed from
        // there.
        final Activity backDoor = AppLauncher.follow(welcome);
        assertEquals(BackDoorActivity.class, backDoor.getClass());

        // Reading with a default of false proves the switch is stored on, since a missing key
        // would read false.
        assertTrue(PreferenceManager.getDefaultSharedPreferences(app()).getBoolean("nvbd_enable_test_server", false));
        tapItem(findText(backDoor.getWindow().getDecorView(), "Test server"));
        AppLauncher.runMainLooper(500);
        // Reading with a default of true proves the tap stored false, since a missing key would
        // still read true.
        assertFalse(PreferenceManager.getDefaultSharedPreferences(app()).getBoolean("nvbd_enable_test_server", true));
    }

    /**
     * The user grants the overlay permission that the screen asks for: the hover menu shows, and its
     * floating tab opens it.
     */
    static HoverView grantOverlayAndOpenMenu(Activity screen) throws Exception {
        // the app asks first, then opens the system's overlay permission screen, where the user grants it
        final Dialog ask = ShadowDialog.getLatestDialog();
        // The question's positive button shares its text with the change-password dialog's button.
        findText(ask.getWindow().getDecorView(), app().getString(R.string.ChangePassword_Dialog_Positive)).performClick();
        final Intent permission = shadowOf(app()).getNextStartedActivity();
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, permission.getAction());
        // This is set before the result is delivered, so the screen finds the permission granted
        // when it handles the result. The result code below is canceled and carries no grant of
        // its own.
        ShadowSettings.setCanDrawOverlays(true);
        shadowOf(screen).receiveResult(permission, Activity.RESULT_CANCELED, null);
        AppLauncher.runMainLooper(1000);

        // Android starts the hover menu's service, which shows the menu over other apps
        Intent start = shadowOf(app()).getNextStartedService();
        // Skips intents with no component or another class, so the loop ends only on the hover
        // menu service's intent.
        while (start.getComponent() == null || !DemoHoverMenuService.class.getName().equals(start.getComponent().getClassName())) {
            start = shadowOf(app()).getNextStartedService();  // past the services that others start
        }
        // Builds the service with that intent and runs onCreate, then onStartCommand with no flags
        // and start ID 1. This is what puts the menu on screen.
        Robolectric.buildService(DemoHoverMenuService.class, start).create().startCommand(0, 1);
        final HoverView menu = hoverView();
        // Tab 0 is the floating tab; clicking it expands the menu so its other tabs can be
        // clicked.
        tabs(menu).get(0).performClick();  // the floating tab opens the menu
        return menu;
    }

    private static HoverView hoverView() {
        final WindowManager windows = (WindowManager) app().getSystemService(Context.WINDOW_SERVICE);
        // The shadow keeps every view added to the window manager, and the first HoverView among
        // them is taken as the menu.
        for (View view : ((ShadowWindowManagerImpl) Shadow.extract(windows)).getViews()) {
            if (view instanceof HoverView) {
                return (HoverView) view;
            }
        }
        // Fails the test instead of returning null when the service added no menu.
        throw new AssertionError("no hover menu on the screen");
    }

    private static List<View> tabs(View view) {
        // Collects tabs depth first in view order, so index 0 is the first tab met in the tree.
        final List<View> tabs = new ArrayList<>();
        if (view instanceof DemoTabView) {
            tabs.add(view);
        }
        // The instanceof test sits in the loop condition, so a leaf view ends the loop at once. A
        // tab that is itself a group still has its children searched.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            tabs.addAll(tabs(((ViewGroup) view).getChildAt(i)));
        }
        return tabs;
    }
}

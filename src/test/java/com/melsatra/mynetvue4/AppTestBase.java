package com.melsatra.mynetvue4;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.alibaba.android.arouter.launcher.ARouter;
import com.melsatra.client.service.rest.RestServerStandIn;
import com.melsatra.mynetvue4.base.NVApplication;
import com.melsatra.mynetvue4.launcher.AppLauncher;
import com.squareup.picasso.Picasso;

import org.junit.After;
import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.util.ReflectionHelpers;

/**
 * What the tests through the app's screens share: the REST server stand-in for the class, the
 * application as the launcher starts it (its test-server settings pointed at the stand-in), the wait
 * for the application's setup, and finding and typing into views as the user would.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = AppLauncher.StandInSettingsApplication.class)
public abstract class AppTestBase {
    protected static RestServerStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = RestServerStandIn.start("--test-hooks"); // the outbox and a test's own calls
        System.setProperty("rest.url", server.url());
    }

    @AfterClass
    public static void stopServer() throws Exception {
        System.clearProperty("rest.url");
        server.close();
    }

    @Before
    public void waitForTheApplicationsSetup() throws Exception {
        final NVApplication app = app();
        for (int i = 0; i < 100 && !app.hasInitialized(); i++) {
            Thread.sleep(100);
        }
    }

    @After
    public void forgetRouter() {
        // the application set ARouter up; ARouter keeps the first application it had, and each test
        // has its own (destroy works in debug mode only)
        ARouter.openDebug();
        ARouter.getInstance().destroy();
    }

    @After
    public void forgetPicasso() {
        // the application sets Picasso's singleton up (its downloader reads S3 through this
        // application's managers); Picasso keeps the first one it had, and each test has its own
        ReflectionHelpers.setStaticField(Picasso.class, "singleton", null);
    }

    protected static NVApplication app() {
        return (NVApplication) RuntimeEnvironment.getApplication();
    }

    /** The screen made anew from its saved state, as Android does after a rotation or after it killed the app. */
    static Activity recreated(Activity activity) {
        final Bundle state = new Bundle();
        InstrumentationRegistry.getInstrumentation().callActivityOnSaveInstanceState(activity, state);
        return Robolectric.buildActivity(activity.getClass(), activity.getIntent()).setup(state).get();
    }

    /** Types into the editor inside a form field, as the user would. */
    public static void type(View field, String text) {
        if (field instanceof EditText) {
            ((EditText) field).setText(text);
        } else if (field instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) field).getChildCount(); i++) {
                type(((ViewGroup) field).getChildAt(i), text);
            }
        }
    }

    /** Taps the item of a list or grid that holds this view, as the user would. */
    public static void tapItem(View inItem) {
        View item = inItem;
        while (!(item.getParent() instanceof AdapterView)) {
            item = (View) item.getParent();
        }
        final AdapterView<?> list = (AdapterView<?>) item.getParent();
        final int position = list.getPositionForView(item);
        list.performItemClick(item, position, list.getItemIdAtPosition(position));
    }

    /** The first text view under view that shows this text, or null. */
    public static View findText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                final View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The first view under view that this content description labels, or null. */
    public static View described(View view, String description) {
        if (view.isShown() && description.contentEquals(String.valueOf(view.getContentDescription()))) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                final View found = described(((ViewGroup) view).getChildAt(i), description);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}

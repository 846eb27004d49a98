/*
 * Common base for the app's activities, adding analytics, state saving and storage-helper handling
 * on top of the shared activity base class. On creation it reports the screen name to Firebase
 * Analytics. Saving state goes through an InstanceStateSaver that subclasses fill through an
 * overload hook. Activity results and destruction are passed on to the StorageHelper singleton.
 * startActivity is blocked once the crash handler reports a crash, and subclasses must implement
 * onAppComponentBuilt to receive the dependency component and parsed extras.
 */
package com.melsatra.mynetvue4.base;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.melsatra.android.activity.BaseCommonActivity;
import com.melsatra.client.utils.AndroidUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.component.AppComponent;
import com.melsatra.mynetvue4.provider.StorageHelper;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.InstanceStateSaver;
import com.melsatra.mynetvue4.service.error.CrashHandler;
import com.melsatra.mynetvue4.ui.SplashActivity;
import com.melsatra.mynetvue4.ui.hover.DemoHoverMenuService;
import com.melsatra.mynetvue4.utils.NVConstants;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

public abstract class BaseActivity extends BaseCommonActivity implements NVConstants {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Uses the concrete subclass's simple name as the screen name, so each activity shows up
        // on its own in analytics.
        FirebaseAnalytics.getInstance(this).setCurrentScreen(this, getClass().getSimpleName(), null);
        // Debug log of the memory cache size computed for this context.
        LOG.debug("calculateMemoryCacheSize: {}", AndroidUtils.INSTANCE.calculateMemoryCacheSize(this));
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!isSplashActivity()) {
        }
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        // Subclasses write into the saver, and only saver.saved() reaches the framework, so the
        // hook must run before super is called.
        InstanceStateSaver saver = new InstanceStateSaver(outState);
        onSaveInstanceState(saver);
        super.onSaveInstanceState(saver.saved());
    }

    /**
     * Override point for subclasses; by default nothing is added.
     */
    protected void onSaveInstanceState(InstanceStateSaver stateSaver) {}

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result, whatever its request code, is also handed to StorageHelper after the
        // framework has seen it.
        StorageHelper.INSTANCE.handleResult(this, requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Hides the keyboard whenever the activity leaves the foreground.
        hideSoftInput();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases StorageHelper state tied to this activity once it is destroyed.
        StorageHelper.INSTANCE.clear(this, false);
    }

    @Override
    protected final boolean isScalpelLayoutEnabled(Context context) {
        boolean isEnabled = PreferencesUtils.isScalpelLayoutEnabled(this);
        // The check also has a side effect: when the preference is on, the floating demo menu is
        // shown before true is returned.
        if (isEnabled) {
            DemoHoverMenuService.showFloatingMenu(this);
        }
        return isEnabled;
    }

    @Override
    protected int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.status_bar_bgcolor);
    }

    protected boolean isSplashActivity() {
        // isAssignableFrom makes subclasses of SplashActivity count as the splash screen too.
        return SplashActivity.class.isAssignableFrom(getClass());
    }

    @Override
    public void startActivity(Intent intent) {
        // Once a crash has been recorded, every navigation through this method is dropped without
        // notice.
        if (CrashHandler.hasCrashOccurred(this)) {
            return;
        }
        super.startActivity(intent);
    }

    protected boolean needShowUpdateTip() {
        // By default the update tip is wanted; subclasses return false to opt out.
        return true;
    }

    /**
     * Subclasses receive the app component and an ExtrasParser here; the method may throw, and
     * handling that is left to the caller.
     */
    public abstract void onAppComponentBuilt(AppComponent appComponent, ExtrasParser extrasParser) throws Exception;
}

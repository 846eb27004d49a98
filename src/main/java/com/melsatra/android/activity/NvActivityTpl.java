/*
 * Base activity that logs each lifecycle callback and tracks two flags: whether it is resumed, and
 * whether its state has been saved since the last start or resume. Before creation it applies a
 * reflective workaround that clears a fixed orientation on Android 8.0 for translucent or floating
 * activities. Errors thrown by the superclass during destroy are logged instead of thrown. It also
 * offers a helper that hides the soft keyboard for the window's decor view.
 */
package com.melsatra.android.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.TypedArray;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import com.melsatra.android.utils.ContextUtils;
import com.melsatra.client.utils.Throwables;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

public abstract class NvActivityTpl extends NvActivityBuildTpl {
    /**
     * Volatile so threads other than the main thread read the latest value through
     * isActivityResumed; it is true only between onResume and onPause.
     */
    private volatile boolean isResumed = false;
    /**
     * True from onSaveInstanceState until the next onStart or onResume, letting callers tell
     * whether state has already been saved.
     */
    private boolean instanceSaved = false;

    @Override
    protected void attachBaseContext(Context newBase) {
        LOG.info("@BaseActivity");
        super.attachBaseContext(newBase);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        LOG.info("@BaseActivity");
        // Must run before super.onCreate, where the platform checks the orientation of translucent
        // activities, so the two calls cannot be swapped.
        makeFullScreenCompact();
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        LOG.info("@BaseActivity");
        super.onNewIntent(intent);
    }

    @Override
    protected void onRestart() {
        LOG.info("@BaseActivity");
        super.onRestart();
    }

    @Override
    protected void onStart() {
        LOG.info("@BaseActivity");
        super.onStart();
        instanceSaved = false;
    }

    @Override
    protected void onResume() {
        LOG.info("@BaseActivity");
        super.onResume();
        isResumed = true;
        instanceSaved = false;
    }

    @Override
    public void onAttachedToWindow() {
        LOG.info("@BaseActivity");
        super.onAttachedToWindow();
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        LOG.info("@BaseActivity");
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onBackPressed() {
        LOG.info("@BaseActivity");
        super.onBackPressed();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        LOG.info("@BaseActivity");
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onPause() {
        LOG.info("@BaseActivity");
        super.onPause();
        isResumed = false;
    }

    @Override
    protected void onStop() {
        LOG.info("@BaseActivity");
        super.onStop();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        LOG.info("@BaseActivity");
        super.onSaveInstanceState(outState);
        instanceSaved = true;
    }

    public boolean hasSavedInstance() {
        return instanceSaved;
    }

    public boolean isActivityResumed() {
        return isResumed;
    }

    @Override
    public void onDetachedFromWindow() {
        LOG.info("@BaseActivity");
        super.onDetachedFromWindow();
    }

    @Override
    protected void onDestroy() {
        LOG.info("@BaseActivity");
        // Exceptions from the superclass teardown are logged and swallowed, so they do not
        // propagate to the caller.
        try {
            super.onDestroy();
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    @Override
    public void onTrimMemory(int level) {
        LOG.info("@BaseActivity: lvl={}", level);
        super.onTrimMemory(level);
    }

    public void hideSoftInput() {
        try {
            View view = getWindow().peekDecorView();
            // No decor view exists before window content is set, so there is no window token to
            // hide input from.
            if (view == null) {
                return;
            }
            InputMethodManager imm = (InputMethodManager) ContextUtils.getSystemService(this, Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    // On Android 8.0, translucent or floating activities with a fixed orientation crash; reset the orientation first.
    private void makeFullScreenCompact() {
        if (Build.VERSION.SDK_INT == Build.VERSION_CODES.O && isTranslucentOrFloating()) {
            boolean result = fixOrientation();
            LOG.info("onCreate fixOrientation when Oreo, result:{}", result);
        }
    }

    private boolean isTranslucentOrFloating() {
        boolean isTranslucentOrFloating = false;
        try {
            // Reads the internal Window styleable array by reflection, then passes the resolved
            // theme attributes to the hidden static ActivityInfo.isTranslucentOrFloating; any
            // failure is logged and leaves the result false, so no fix is applied.
            int[] styleableRes = (int[]) Class.forName("com.android.internal.R$styleable").getField("Window").get(null);
            final TypedArray ta = obtainStyledAttributes(styleableRes);
            Method m = ActivityInfo.class.getMethod("isTranslucentOrFloating", TypedArray.class);
            m.setAccessible(true);
            isTranslucentOrFloating = (boolean) m.invoke(null, ta);
            m.setAccessible(false);
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
        return isTranslucentOrFloating;
    }

    private boolean fixOrientation() {
        try {
            Field field = Activity.class.getDeclaredField("mActivityInfo");
            field.setAccessible(true);
            ActivityInfo o = (ActivityInfo) field.get(this);
            // -1 is SCREEN_ORIENTATION_UNSPECIFIED, written straight into the private
            // mActivityInfo so the fixed orientation is dropped; if the field cannot be reached,
            // the method logs and returns false.
            o.screenOrientation = -1;
            field.setAccessible(false);
            return true;
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
            return false;
        }
    }
}

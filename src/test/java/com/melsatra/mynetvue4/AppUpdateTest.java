package com.melsatra.mynetvue4;

import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowChoreographer;

/**
 * Home asks the service for the app's newest version and offers a newer one in its update dialog.
 */
public class AppUpdateTest extends JobTestBase {
    @Test
    public void homeOffersANewerVersion() throws Exception {
        // One version code above the build, so the server reports a newer version.
        post("/_test/clients", new JSONObject().put("vcode", BuildConfig.VERSION_CODE + 1).put("vname", "9.9.9")
                .put("level", 1).put("note", "Faster live view."));
        // frames come only as the clock moves: with the dialog over home, home's list would
        // otherwise run its pull-down animation with the clock standing still
        ShadowChoreographer.setPaused(true);
        final String email = newEmail("update");
        account(email);
        final Activity home = signIn(email, PASSWORD);

        // The update dialog is found by its fragment tag.
        final DialogFragment dialog = (DialogFragment) ((FragmentActivity) home).getSupportFragmentManager()
                .findFragmentByTag("new_client_version");
        assertNotNull(dialog);
        final View content = dialog.getDialog().getWindow().getDecorView();
        // The title reads the label, then the name, then the code in brackets, for example
        // "9.9.9(" + code + ")".
        assertNotNull(findText(content, home.getString(R.string.n_version_str) + "9.9.9(" + (BuildConfig.VERSION_CODE + 1) + ")"));
        assertNotNull(findText(content, "Faster live view."));
    }
}

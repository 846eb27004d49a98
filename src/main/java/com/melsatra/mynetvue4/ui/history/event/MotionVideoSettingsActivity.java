/*
 * Lets the user switch motion video clipping on or off. The switch starts from the saved
 * preference, and each toggle updates the binding and writes the preference right away.
 * MotionVideoDetailPresenter reads this same preference when it builds its conversion config.
 */
package com.melsatra.mynetvue4.ui.history.event;

import android.os.Bundle;
import android.view.View;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityMotionVideoSettingsBinding;
import com.melsatra.mynetvue4.di.base.BaseUserActivity;
import com.melsatra.mynetvue4.di.component.UserComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

public class MotionVideoSettingsActivity extends BaseUserActivity {

    /**
     * Left empty because nothing needs to be injected into this screen.
     */
    @Override
    protected void onUserComponentBuilt(UserComponent component, ExtrasParser extrasParser) throws Exception {
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ActivityMotionVideoSettingsBinding binding = ActivityUtils.bindContentView(this, R.layout.activity_motion_video_settings);
        binding.setVideoClipEnabled(PreferencesUtils.isMotionVideoClipEnabled(this));
        binding.motionClip.setOnCheckedChangeListener((buttonView, isChecked) -> {
            binding.setVideoClipEnabled(isChecked);
            // Written right away on every change, so a conversion started afterwards picks up the
            // new value.
            PreferencesUtils.setMotionVideoClipEnabled(this, isChecked);
        });
    }


    /**
     *-------------------------- View Click Handlers --------------------------
     */
    public void onBackClick(View v) {
        // Goes through onBackPressedSupport rather than finish(), so the back navigation handling
        // is used.
        onBackPressedSupport();
    }
}

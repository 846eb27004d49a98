/*
 * Shows a help screen whose usage image is resized to match the screen width. Its two buttons each
 * open a fixed video URL through IntentBuilder.browse. The layout's click attributes reach the
 * public methods that take a View, so those signatures must stay as they are.
 */
package com.melsatra.mynetvue4.ui.menu2.alexa;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.di.component.AppComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.utils.NVUtils;

public class AlexaActivity extends BaseActivity {

    /**
     * Design size of the usage image. Only the 375:210 ratio matters here, since it turns the
     * screen width into an image height.
     */
    private static final int DESIGN_WIDTH = 375;
    private static final int DESIGN_HEIGHT = 210;
    private static final String FIRST_VIDEO_URL = "https://www.youtube.com/watch?v=i164PMiLH9c&feature=youtu.be";
    private static final String SECOND_VIDEO_URL = "https://www.youtube.com/watch?v=F6gBFAGbk_I&feature=youtu.be";

    @Override
    public void onAppComponentBuilt(AppComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu_alexa);

        AppCompatImageView view = findViewById(R.id.image_usage);
        int screenWidth = NVUtils.getScreenWidth(this);
        // Multiplying before dividing keeps precision in integer math. For example, a screen 1080
        // pixels wide gives 1080 * 210 / 375 = 604, with 604.8 truncated.
        int imageHeight = screenWidth * DESIGN_HEIGHT / DESIGN_WIDTH;
        // The cast assumes the image's direct parent is a LinearLayout; any other parent type
        // throws ClassCastException here.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) view.getLayoutParams();
        params.height = imageHeight;
        view.setLayoutParams(params);
    }

    public void showHowToEnableSkill(View v) { play(FIRST_VIDEO_URL); }

    public void showNewSkills(View v) { play(SECOND_VIDEO_URL); }

    private void play(String videoUrl) {
        IntentBuilder.browse(this, videoUrl);
    }

    public void onBackClick(View v) {
        finish();
    }

}

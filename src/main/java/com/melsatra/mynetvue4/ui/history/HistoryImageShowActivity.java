/*
 * Full-screen viewer for one history image whose path arrives in the launching intent. The static
 * start method packs a serial number and the path into that intent. onCreate binds the layout,
 * reads the path back and waits for the first layout pass, so the image view has a width before
 * Picasso loads and scales the picture into it. Tapping the image closes the screen.
 */
package com.melsatra.mynetvue4.ui.history;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.content.ContextCompat;

import com.melsatra.android.view.ClickDelegate;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.PhotoShowBinding;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.di.base.BaseHistoryActivity;
import com.melsatra.mynetvue4.di.component.HistoryComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.PicassoUtils;

public class HistoryImageShowActivity extends BaseHistoryActivity {
    @Override
    protected void onHistoryComponentBuilt(HistoryComponent component, ExtrasParser parser) throws Exception {
        // Injection runs here; the extras parser handed in is not read by this screen, which
        // parses the intent itself in onCreate.
        component.inject(this);
    }

    PhotoShowBinding mBinding;
    String           imagePath;

    @Override
    protected int getStatusBarColor() {
        return ContextCompat.getColor(this, R.color.NV_15_Black);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        mBinding = (PhotoShowBinding) ActivityUtils.bindContentView(this, R.layout.activity_photo_show);
        mBinding.image.setOnClickListener(new ClickDelegate() {
            @Override
            protected void performClick(View v) {
                finish();
            }
        });
        // If reading the extras throws, the error is logged and the screen stays open with no
        // image loaded.
        try {
            imagePath = new ExtrasParser(getIntent()).showImage();
            mBinding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    // The listener removes itself on its first call, so the image is requested
                    // once and not again on later layout passes.
                    mBinding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                    // Width is clamped to at least 1 because Picasso rejects a resize where both
                    // sizes are 0. A height of 0 keeps the aspect ratio, and onlyScaleDown stops
                    // small images being enlarged: a 400-pixel-wide picture in a 1080-pixel view
                    // stays 400 wide.
                    PicassoUtils.with(HistoryImageShowActivity.this)
                            .load(imagePath)
                            .placeholder(R.drawable.image_placeholder)
                            .resize(Math.max(1, mBinding.image.getWidth()), 0)
                            .onlyScaleDown()
                            .into(mBinding.image);
                }
            });
        } catch (Exception e) {
            LOG.error("load image failed. {}", Throwables.getStackTraceAsString(e));
        }
    }

    /**
     * The path and serial number travel as intent extras; onCreate reads the path back through
     * ExtrasParser.
     */
    public static void start(Activity activity, String serialNumber, String imagePath) {
        new IntentBuilder(activity, HistoryImageShowActivity.class)
                .serialNum(serialNumber)
                .imageShow(imagePath)
                .start(activity);
    }

}

/*
 * Android View implementing INVVideoPlayer that draws nothing of its own; its constructors pass
 * straight to View's matching ones, so it can be built in code or inflated from layout XML.
 */
package com.melsatra.client.media.video;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.util.AttributeSet;
import android.view.View;

class NVVideoPlayerView extends View implements INVVideoPlayer{
    public NVVideoPlayerView(Context context) {
        super(context);
    }

    public NVVideoPlayerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NVVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * View's four-argument constructor exists only from API 21.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public NVVideoPlayerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    public void setCallback(NVVideoPlayerCallback callback) {
    }
}

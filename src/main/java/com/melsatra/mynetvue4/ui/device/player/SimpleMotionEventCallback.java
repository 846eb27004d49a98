/*
 * Maps gestures on the video view to presenter actions, holding the presenter weakly. A confirmed
 * single tap toggles the controls and is always reported as handled, even once the presenter is
 * gone. A long press passes its x and y coordinates on for exposure adjustment.
 */
package com.melsatra.mynetvue4.ui.device.player;

import android.view.MotionEvent;

import androidx.annotation.NonNull;

import com.melsatra.client.player.VideoView;

import java.lang.ref.WeakReference;

class SimpleMotionEventCallback extends VideoView.SimpleMotionEventCallback {
    private final WeakReference<CameraPlayerPresenter> presenterRef;

    SimpleMotionEventCallback(@NonNull CameraPlayerPresenter presenter,
                              @NonNull VideoView videoView) {
        super(videoView);
        presenterRef = new WeakReference<>(presenter);
    }

    @Override
    public boolean onNVSingleTapConfirmed(MotionEvent e) {
        CameraPlayerPresenter presenter = presenterRef.get();
        if (presenter != null) {
            presenter.toggleController();
        }

        return true;
    }

    @Override
    public void onNVLongPressV2(double x, double y) {
        CameraPlayerPresenter presenter = presenterRef.get();
        if (presenter != null) {
            presenter.dynamicExposure(x, y);
        }
    }
}

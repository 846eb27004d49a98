/*
 * Receives playback and recording events from the camera player and passes three of them to
 * CameraPlayerPresenter. A video start, successful or not, stops the loading indicator. The end of
 * a recording reports whether it was kept, as the negation of canceled. The compressed result and
 * its duration are handed over for final handling. The other events are only logged. The presenter
 * is held weakly, so a presenter that has been collected does not leak through this callback, and
 * its events are dropped with a warning.
 */
package com.melsatra.mynetvue4.ui.device.player;

import android.content.Context;

import androidx.annotation.NonNull;

import com.melsatra.client.player.MediaRecordResult;
import com.melsatra.client.player.NVCameraPlayerCallback;

import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class SimpleCameraPlayerCallback implements NVCameraPlayerCallback {
    private static final Logger LOG = LoggerFactory.getLogger(SimpleCameraPlayerCallback.class.getSimpleName());
    private final WeakReference<CameraPlayerPresenter> presenterRef;

    SimpleCameraPlayerCallback(@NonNull CameraPlayerPresenter presenter) {
        presenterRef = new WeakReference<>(presenter);
    }

    @Override
    public void onAudioPlayerStart(boolean success) {
        LOG.info("--- success={}", success);
    }

    @Override
    public void onAudioPlayerStop() {
        LOG.info("---");
    }

    @Override
    public void onVideoPlayerStart(boolean success) {
        LOG.info("--- success={}", success);

        CameraPlayerPresenter presenter = presenterRef.get();
        if (presenter == null) {
            LOG.warn("presenter null");
            return;
        }

        presenter.stopVideoLoading();
    }

    @Override
    public void onVideoPlayerStop() {
        LOG.info("---");
    }

    @Override
    public void onMediaRecorderStart(boolean success) {
        LOG.info("--- success={}", success);
    }

    @Override
    public void onMediaRecorderTick(long millsec) {
        LOG.info("--- millsec={}", millsec);
    }

    @Override
    public void onMediaRecorderEnd(boolean canceled) {
        LOG.info("--- startLoading: canceled={}", canceled);

        CameraPlayerPresenter presenter = presenterRef.get();
        if (presenter == null) {
            LOG.warn("presenter null");
            return;
        }

        // The presenter gets true when the recording ended normally and false when it was
        // canceled.
        presenter.handleRecorderPrepared(!canceled);
    }

    @Override
    public void onMediaRecorderCompressed(Context context, MediaRecordResult result, int recordDurationMs) {
        LOG.info("--- stopLoading: rlt-dur:{}, result:{}", recordDurationMs, result);

        CameraPlayerPresenter presenter = presenterRef.get();
        if (presenter == null) {
            LOG.warn("presenter null");
            return;
        }

        presenter.handleRecorderCompleted(result, recordDurationMs);
    }
}

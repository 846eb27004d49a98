/*
 * Adapts gesture callbacks from a MotionEventHandler to the camera player. It decides whether
 * pan/tilt gestures and long presses are allowed from the model's full-screen flag and the
 * device's capabilities, and it forwards pan/tilt degree commands to the presenter. Raw motion
 * events are only logged.
 */
package com.melsatra.mynetvue4.ui.device.player;

import android.view.MotionEvent;
import android.view.View;

import com.melsatra.client.gesture.MotionEventHandler;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;

import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class SimpleMotionEventController implements MotionEventHandler.MotionEventController {
    private static final Logger LOG = LoggerFactory.getLogger(SimpleMotionEventController.class.getSimpleName());

    /**
     * All three collaborators are held weakly, so each method rereads them and answers false or
     * does nothing once one has been collected.
     */
    private final WeakReference<CameraPlayerPresenter> presenterRef;
    private final WeakReference<CameraPlayerModel> modelRef;
    private final WeakReference<NVLocalDeviceNode> deviceRef;

    SimpleMotionEventController(CameraPlayerPresenter presenter, CameraPlayerModel model, NVLocalDeviceNode device) {
        this.presenterRef = new WeakReference<>(presenter);
        this.modelRef = new WeakReference<>(model);
        this.deviceRef = new WeakReference<>(device);
    }

    @Override
    public void dispatchNVMotionEvent(View v, MotionEvent e) {
        LOG.debug("action:{}", e.getAction());
    }

    @Override
    public boolean isNVPtzSupported() {
        CameraPlayerModel model = modelRef.get();
        NVLocalDeviceNode node = deviceRef.get();
        // Pan/tilt needs full screen, device PTZ support and a running camera service together;
        // for example, full screen on a device without PTZ returns false.
        boolean isFullScreen = model != null && model.isFullScreen.get();
        boolean deviceSupportPTZ = node != null && node.supportPTZ() && node.isCameraServiceRunning();
        return isFullScreen && deviceSupportPTZ;
    }

    @Override
    public boolean canLongPress() {
        NVLocalDeviceNode node = deviceRef.get();
        // Unlike pan/tilt, long press ignores full-screen state and depends only on
        // manual-exposure support and the camera service.
        return node != null && node.supportManualExposure() && node.isCameraServiceRunning();
    }

    @Override
    public void dispatchPtzDegreeControl(boolean directionLeft, int absX, boolean directionUp, int absY) {
        CameraPlayerPresenter presenter = presenterRef.get();
        // A collected presenter silently drops the command.
        if(presenter != null) {
            presenter.ptzControl(directionLeft, absX, directionUp, absY);
        }
    }

    @Override
    public boolean onNVMotionEventEnabled() {
        return true;
    }
}

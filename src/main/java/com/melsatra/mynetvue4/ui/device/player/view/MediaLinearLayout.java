/*
 * Base layout for player overlay views that can let touch events pass through and that reach the
 * hosting player activity for its device and player model. Subclasses override init for their
 * setup and onScreenOrientationChanged for rotation. Touch dispatch, interception and handling are
 * each reported to ViewUtils.traceTouchEvent.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.app.Activity;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.melsatra.android.view.ViewUtils;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.device.player.PlayerActivityTpl;
import com.melsatra.mynetvue4.ui.device.player.PlayerModel;

public class MediaLinearLayout extends RelativeLayout {
    public MediaLinearLayout(Context context) { super(context); init(context, null); }
    public MediaLinearLayout(Context context, AttributeSet attrs) { super(context, attrs); init(context, attrs); }
    public MediaLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); init(context, attrs); }
    public MediaLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) { super(context, attrs, defStyleAttr, defStyleRes); init(context, attrs); }

    /**
     * The true initializer is overwritten by init, which runs in each constructor body after field
     * initializers, so a new view starts with touch ignoring off. Fields assigned in a subclass's
     * init override must have no initializer, because those initializers run after this
     * constructor returns and would overwrite the values.
     */
    private boolean shouldAlwaysIgnoreTouchEvent = true;
    protected void init(Context context, AttributeSet attributeSet) {
        setShouldAlwaysIgnoreTouchEvent(false);
    }

    public void setShouldAlwaysIgnoreTouchEvent(boolean shouldAlwaysIgnoreTouchEvent) {
        this.shouldAlwaysIgnoreTouchEvent = shouldAlwaysIgnoreTouchEvent;
    }

    public void onScreenOrientationChanged(boolean isLandscape, final boolean isManualChange) {
        //DO NOTHING IN BASE CLASS
    }

    public NVLocalDeviceNode getDevice() {
        return getHostActivity().getDevice();
    }

    public PlayerModel getPlayerModel() {
        return getHostActivity().getPlayerModel();
    }

    public PlayerActivityTpl getHostActivity() {
        // Throws IllegalStateException when the host activity is not a PlayerActivityTpl.
        // getDevice and getPlayerModel both go through this check.
        Activity activity = (Activity)getContext();
        if(!(activity instanceof PlayerActivityTpl)) {
            throw new IllegalStateException("Only support activity extends NvUiCameraPlayerActivityTpl!");
        }
        return (PlayerActivityTpl) activity;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean flag = super.dispatchTouchEvent(event);
        ViewUtils.traceTouchEvent(getContext(), event, this, "dispatched:" + flag);
        return flag;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        ViewUtils.traceTouchEvent(getContext(), event, this, "ignore:" + shouldAlwaysIgnoreTouchEvent);
        // Never intercepting lets children keep receiving the gesture while this view ignores
        // touches.
        if(shouldAlwaysIgnoreTouchEvent)
            return false;
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ViewUtils.traceTouchEvent(getContext(), event, this, "ignore:" + shouldAlwaysIgnoreTouchEvent);
        // Returning false leaves the event unconsumed, so it goes back up to the parent.
        if(shouldAlwaysIgnoreTouchEvent) return false;
        return super.onTouchEvent(event);
    }
}

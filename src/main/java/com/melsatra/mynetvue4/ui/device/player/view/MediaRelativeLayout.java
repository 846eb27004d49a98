/*
 * Base layout for player controls with a switch that lets touch events pass through this view
 * while its children still receive them. Every dispatch, intercept and touch callback is reported
 * to ViewUtils.traceTouchEvent. Subclasses such as CommonButton and AudioOnlyButton extend init
 * for their setup and may override onScreenOrientationChanged.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import com.melsatra.android.view.ViewUtils;

public class MediaRelativeLayout extends RelativeLayout {
    public MediaRelativeLayout(Context context) { super(context); init(context, null); }
    public MediaRelativeLayout(Context context, AttributeSet attrs) { super(context, attrs); init(context, attrs); }
    public MediaRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); init(context, attrs); }
    public MediaRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) { super(context, attrs, defStyleAttr, defStyleRes); init(context, attrs); }

    /**
     * init runs in each constructor body after this initializer, so a new view ends up with the
     * flag false. A subclass init that sets it to true, as CommonButton does, keeps that value.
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

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        boolean flag = super.dispatchTouchEvent(event);
        ViewUtils.traceTouchEvent(getContext(), event, this, "dispatched:" + flag);
        return flag;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        ViewUtils.traceTouchEvent(getContext(), event, this, "ignore:" + shouldAlwaysIgnoreTouchEvent);
        // When ignoring, this view never intercepts and, in onTouchEvent, never consumes. Children
        // therefore handle touches, and unclaimed events go up to the parent.
        if(shouldAlwaysIgnoreTouchEvent)
            return false;
        return super.onInterceptTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ViewUtils.traceTouchEvent(getContext(), event, this, "ignore:" + shouldAlwaysIgnoreTouchEvent);
        if(shouldAlwaysIgnoreTouchEvent) return false;
        return super.onTouchEvent(event);
    }
}

/*
 * Abstract RelativeLayout base for the home pages; its constructors forward to the matching View
 * constructors, and each subclass must implement the activation callback.
 */
package com.melsatra.mynetvue4.ui.home.miraie;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

public abstract class MIRHomePageView extends RelativeLayout {

    public MIRHomePageView(Context context) {
        super(context);
    }

    public MIRHomePageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MIRHomePageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public MIRHomePageView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    /**
     * Receives whether the page is active; the device-list page implements it with an empty body.
     */
    public abstract void onActivationStateChanged(boolean isActive);
}

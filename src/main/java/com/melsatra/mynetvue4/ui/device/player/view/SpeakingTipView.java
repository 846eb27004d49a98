package com.melsatra.mynetvue4.ui.device.player.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Tip shown over the live player while two-way talk is on; the layout gives its text and the
 * binding shows or hides it.
 */
public class SpeakingTipView extends AppCompatTextView {

    /**
     * These constructors only pass through; all behaviour is the text view's own.
     */
    public SpeakingTipView(Context context) {
        super(context);
    }

    public SpeakingTipView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SpeakingTipView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}

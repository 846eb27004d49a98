package com.melsatra.mynetvue4.ui.device.player;

import android.content.Context;
import android.util.AttributeSet;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.RelativeLayout;

/**
 * A control panel that follows the screen orientation: in landscape it sits over the player, in
 * portrait on the page below it. Each time it lands in a holder its listener is told, so the
 * player can bind to it there.
 */
public abstract class PluginView extends RelativeLayout {

    public interface OnPreparedListener {
        void onPluginViewPrepared(ViewGroup parent, PluginView plugin);
    }

    private OnPreparedListener onPreparedListener;

    public PluginView(Context context) {
        super(context);
    }

    public PluginView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PluginView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnPreparedListener(OnPreparedListener listener) {
        this.onPreparedListener = listener;
    }

    public void reloadInPlayer(ViewGroup playerHolder, boolean landscapeMode) {
        // In portrait this does nothing; reloadOnPage takes the panel instead.
        if (landscapeMode) {
            moveTo(playerHolder);
        }
    }

    public void reloadOnPage(ViewGroup pageHolder, boolean landscapeMode) {
        if (!landscapeMode) {
            moveTo(pageHolder);
        }
    }

    private void moveTo(ViewGroup holder) {
        // With a null holder the panel stays where it is and the listener is not told.
        if (holder == null) {
            return;
        }
        ViewParent parent = getParent();
        // A view can have only one parent, so it leaves its old holder first. If it is already in
        // this holder it is not added again.
        if (parent != holder) {
            if (parent instanceof ViewGroup) {
                ((ViewGroup) parent).removeView(this);
            }
            holder.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        }
        // The listener is told even when the panel did not move, so the player rebinds on every
        // reload.
        OnPreparedListener listener = onPreparedListener;
        if (listener != null) {
            listener.onPluginViewPrepared(holder, this);
        }
    }
}

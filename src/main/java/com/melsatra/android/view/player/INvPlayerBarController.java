/*
 * Contract for a player control bar that can be shown, held visible, hidden or reverted to its
 * previous state, optionally posting changes on a shared UI Handler.
 */
package com.melsatra.android.view.player;

import android.os.Handler;

public interface INvPlayerBarController {
    /**
     * State values; NvPlayerBarController.updateState also maps them to show, hold or dismiss.
     */
    public static final int STATE_SHOWING = 0;
    public static final int STATE_HOLDING = 1;
    public static final int STATE_HIDING = 2;

    public interface OnStateChangedListener {
        public void onPlayerControlBarVisibleChanged(boolean isVisible);
    }

    public void setListener(OnStateChangedListener listener);

    public void setEnabled(boolean enabled);

    public void setHandler(Handler uiHandler);

    public void clearHandler();

    public void show();

    public void dismiss();

    public void hold();

    public void fallback();

    public boolean isEnabled();

    public boolean isAutoDismiss();

    public int getAutoDismissDelayedSeconds();

    public boolean isShowing();

    public boolean isHolding();
}

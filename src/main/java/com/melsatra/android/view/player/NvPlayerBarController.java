/*
 * Drives one control bar view's visibility from three states: showing, holding and hiding. Each
 * change records the previous state, cancels pending show, hide and dismiss runnables, and posts a
 * show or hide runnable on the shared Handler when set, else on the view. Showing also schedules
 * an auto-dismiss; holding shows without one.
 */
package com.melsatra.android.view.player;

import android.os.Handler;
import android.view.View;

import java.lang.ref.WeakReference;

public class NvPlayerBarController implements INvPlayerBarController{
    /**
     * Weak, so the controller does not keep the view alive; getView returns null once it is
     * collected or unbound.
     */
    private WeakReference<View> viewRef = null;

    public static final int DEFAULT_CONTROL_BAR_AUTO_DISMISS_DELAY_SECONDS = 3;

    /**
     * One fixed instance, so removeCallbacks in updateState can cancel a pending auto-dismiss.
     */
    private final Runnable actionDismissDelayed = () -> NvPlayerBarController.this.dismiss();
    private ViewStateAction actionShow;
    private ViewStateAction actionHide;
    private OnStateChangedListener listener = null;

    private int state   = STATE_HIDING;
    /**
     * State before the latest change; fallback returns to it.
     */
    private int lastState   = STATE_HIDING;
    private boolean enabled = true;

    private Handler uiHandler;
    private final int autoDismissDelayedSeconds;

    public NvPlayerBarController(View controlBar, int autoDismissDelayedSeconds) {
        bindView(controlBar);
        this.autoDismissDelayedSeconds = autoDismissDelayedSeconds;
    }

    public NvPlayerBarController(View controlBar) {
        this(controlBar, DEFAULT_CONTROL_BAR_AUTO_DISMISS_DELAY_SECONDS);
    }



    /**
     * Creates fresh show and hide runnables tied to this controller; the constructor calls this,
     * so they exist until unbindView.
     */
    public void bindView(View view) {
        viewRef = new WeakReference<>(view);
        this.actionShow = new ViewStateAction(this, View.VISIBLE);
        this.actionHide = new ViewStateAction(this, View.GONE);
    }

    public View getView() {
        return viewRef == null ? null : viewRef.get();
    }

    @Override
    public void setListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    @Override
    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    @Override
    public void setHandler(Handler uiHandler) {
        this.uiHandler = uiHandler;
    }

    @Override
    public void clearHandler() {
        this.uiHandler = null;
    }

    public void unbindView() {
        if (viewRef != null) {
            viewRef.clear();
        }
        actionShow = null;
        actionHide = null;
    }

    @Override
    public void hold() {
        if (!enabled) {
            return;
        }
        // Holding posts the show action and, through updateState, drops any pending auto-dismiss
        // without scheduling a new one.
        updateState(STATE_HOLDING);
    }

    @Override
    public void show() {
        if (!enabled) {
            return;
        }
        View view               = getView();
        boolean autoDismiss     = isAutoDismiss();
        // Casting before multiplying keeps large second counts from overflowing int; the default 3
        // seconds gives 3000 ms.
        long dismissDelayMs     = (long)getAutoDismissDelayedSeconds() * 1000;

        // The state change runs first because it removes any pending dismiss; posting the timer
        // afterwards keeps it alive, and a repeated show restarts the countdown.
        updateState(STATE_SHOWING);
        if (autoDismiss) {
            if (uiHandler == null) {
                if (view == null) {
                    return;
                }
                view.postDelayed(actionDismissDelayed, dismissDelayMs);
            } else {
                uiHandler.postDelayed(actionDismissDelayed, dismissDelayMs);
            }
        }
    }

    @Override
    public void dismiss() {
        if (!enabled) {
            return;
        }
        updateState(STATE_HIDING);
    }

    @Override public void fallback() {
        if (!enabled) {
            return;
        }
        // updateState overwrites lastState first, so two fallbacks in a row return to the starting
        // state.
        updateState(this.lastState);
    }

    @Override
    public boolean isEnabled() {
        return enabled;
    }

    @Override
    public boolean isAutoDismiss() {
        return true;
    }


    @Override
    public int getAutoDismissDelayedSeconds() {
        return autoDismissDelayedSeconds;
    }

    @Override
    public boolean isShowing() {
        return state == STATE_SHOWING;
    }

    @Override
    public boolean isHolding() {
        return state == STATE_HOLDING;
    }

    private void updateState(int state) {
        this.lastState = this.state;
        this.state = state;

        if (this.uiHandler == null) {
            // Without a Handler the runnables go through the view; if the view is gone nothing is
            // posted, though the state still changes.
            updateState(getView(), this.state, actionShow, actionHide, actionDismissDelayed);
        } else {
            updateState(uiHandler, state, actionShow, actionHide, actionDismissDelayed);
        }
    }

    /**
     * Maps a state constant to show, hold or dismiss on any controller; a null controller or an
     * unknown value does nothing.
     */
    public static void updateState(INvPlayerBarController controlBar, int state) {
        if (controlBar == null) {
            return;
        }

        switch (state) {
            case STATE_SHOWING:
                controlBar.show();
                break;
            case STATE_HOLDING:
                controlBar.hold();
                break;
            case STATE_HIDING:
                controlBar.dismiss();
                break;
            default:
                // just do nothing
                break;
        }
    }

    private static void updateState(Handler handler, int newState, Runnable actionShow, Runnable actionHide, Runnable actionDismissDelayed) {
        if (handler == null) {
            return;
        }
        // Removing all three first lets only the newest change run and drops any earlier
        // auto-dismiss; holding posts the same show action as showing.
        handler.removeCallbacks(actionDismissDelayed);
        handler.removeCallbacks(actionHide);
        handler.removeCallbacks(actionShow);
        if (newState == STATE_SHOWING || newState == STATE_HOLDING) {
            handler.post(actionShow);
        } else {
            handler.post(actionHide);
        }
    }

    private static void updateState(View view, int newState, Runnable actionShow, Runnable actionHide, Runnable actionDismissDelayed) {
        if (view == null) {
            return;
        }
        view.removeCallbacks(actionDismissDelayed);
        view.removeCallbacks(actionHide);
        view.removeCallbacks(actionShow);
        if (newState == STATE_SHOWING || newState == STATE_HOLDING) {
            view.post(actionShow);
        } else {
            view.post(actionHide);
        }
    }

    /**
     * When run, sets the bound view to one fixed visibility and reports it; the weak reference
     * lets a posted action outlive its controller without keeping it alive.
     */
    static class ViewStateAction implements Runnable {
        final WeakReference<NvPlayerBarController> reference;
        final int visibility;

        ViewStateAction(NvPlayerBarController controlBar, final int newStateVisibility) {
            reference = new WeakReference<>(controlBar);
            visibility = newStateVisibility;
        }

        @Override
        public void run() {
            final NvPlayerBarController controlBar = reference.get();

            if (controlBar == null) {
                return;
            }

            final View view = controlBar.getView();
            if (view != null) {
                view.setVisibility(visibility);
            }

            // The listener is told even when the view is already gone, with true only for VISIBLE.
            if (controlBar.listener != null) {
                controlBar.listener.onPlayerControlBarVisibleChanged(visibility == View.VISIBLE);
            }
        }
    }
}

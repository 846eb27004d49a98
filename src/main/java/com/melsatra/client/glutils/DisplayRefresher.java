/*
 * Paces a render callback from Choreographer frame callbacks on the main looper. resume registers
 * for the next frame, and each doFrame re-posts itself with the current delay before calling
 * onDisplayRefreshed. A frame is skipped when it is already later than the display period minus 2
 * ms. slowDown lengthens the re-post delay in 30 ms steps and recover returns it to zero.
 */
package com.melsatra.client.glutils;

import android.content.Context;
import android.os.Build;
import android.os.Handler;
import android.os.Looper;
import android.view.Choreographer;
import android.view.WindowManager;

import com.melsatra.client.utils.ContextUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Drives rendering from display frame callbacks, skipping frames that arrive late.
 */
public class DisplayRefresher extends Handler implements Choreographer.FrameCallback {
    private static final Logger LOG = LoggerFactory.getLogger(DisplayRefresher.class.getSimpleName());

    private static final long NON_DELAY_MS = 0;
    private static final long INCREASE_DELAY_MS = 30;
    private static final long MAX_DELAY_MS = 1000;

    private long mDisplayRefreshPeriodNanos;
    private long mMaxRenderRefreshPeriodNanos;
    private int mDroppedFrames;

    private volatile boolean isResumed;

    public interface DisplayRefreshCallback {
        void onDisplayRefreshed();
    }

    private DisplayRefreshCallback mCallback;
    private long callbackDelayMs;
    private int delayCounter = 0;

    DisplayRefresher(Context context, DisplayRefreshCallback callback) {
        super(Looper.getMainLooper());

        isResumed = false;

        mDisplayRefreshPeriodNanos = getDisplayRefreshNsec(context);
        // A 2 ms margin: at 60 Hz the period is about 16,666,667 ns, so frames older than about
        // 14,666,667 ns are dropped.
        mMaxRenderRefreshPeriodNanos = mDisplayRefreshPeriodNanos - 2000000;
        callbackDelayMs = NON_DELAY_MS;
        mCallback = callback;
    }

    public static long getDisplayRefreshNsec(Context c) {
        WindowManager wm = (WindowManager) ContextUtils.getSystemService(c, Context.WINDOW_SERVICE);
        double displayRefreshRate = wm.getDefaultDisplay().getRefreshRate();
        // For example, 60 Hz rounds to 16,666,667 ns.
        long displayRefreshNsec = Math.round(1000000000 / displayRefreshRate);
        LOG.debug("refresh rate is " + displayRefreshRate + " fps --> " + displayRefreshNsec + " ns");
        return displayRefreshNsec;
    }

    protected boolean isResumed() {
        return isResumed;
    }

    /**
     * The flag check under the lock keeps repeated calls from posting the callback twice; below
     * API 16 the flag is set but no frames are posted.
     */
    protected synchronized void resume() {
        if (isResumed)
            return;

        if (Build.VERSION.SDK_INT >= 16)
            Choreographer.getInstance().postFrameCallback(this);

        isResumed = true;
    }

    protected synchronized void pause() {
        if (!isResumed)
            return;

        if (Build.VERSION.SDK_INT >= 16)
            Choreographer.getInstance().removeFrameCallback(this);

        isResumed = false;
    }

    protected void setDisplayRefreshCallback(DisplayRefreshCallback callback) {
        mCallback = callback;
    }

    public void slowDown() {
        // Each call below the cap adds 30 ms: after 34 calls the delay is 1020; the next call sets
        // 1000 and resets the counter; at exactly 1000 further calls change nothing.
        if (callbackDelayMs < MAX_DELAY_MS)
            callbackDelayMs =  ++delayCounter * INCREASE_DELAY_MS;
        else if (callbackDelayMs > MAX_DELAY_MS) {
            callbackDelayMs = MAX_DELAY_MS;
            delayCounter = 0;
        }
    }

    public void recover() {
        callbackDelayMs = NON_DELAY_MS;
        delayCounter = 0;
    }

    @Override
    public void doFrame(long framePresentTimeNanos) {
        // Checking isResumed stops the chain after pause, because no new callback is posted.
        if (Build.VERSION.SDK_INT >= 16 && isResumed) {
            // Re-posting before the lateness check keeps the loop alive even when this frame is
            // dropped.
            Choreographer.getInstance().postFrameCallbackDelayed(this, callbackDelayMs);
            // drop this frame if it is already too late to render it
            if ((System.nanoTime() - framePresentTimeNanos) > mMaxRenderRefreshPeriodNanos) {
                mDroppedFrames++;
                LOG.debug("skipping render, drop: {}", mDroppedFrames);
                return;
            }

            if (mCallback != null)
                mCallback.onDisplayRefreshed();
        }
    }
}

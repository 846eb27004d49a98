/*
 * Turns a fling gesture into a series of relative moves, stepped on the creating thread's Looper.
 * fling seeds a Scroller and posts a message. Each message runs one step, which reports the
 * position change since the previous step to the listener, scaled by screen size, and reposts
 * itself until the Scroller finishes.
 */
package com.melsatra.client.gesture;

import android.content.Context;
import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.view.MotionEvent;
import android.view.animation.DecelerateInterpolator;
import android.widget.Scroller;

import java.lang.ref.WeakReference;

/**
 * Must be created on a thread with a Looper; fling steps run on that thread.
 */
public class FlingGestureDetector implements Runnable {
    private static final int MSG_RUN = 386271233;

    public interface FlingListener {
        void flingByPointF(PointF pointF);
    }

    public static class SimpleFlingListener implements FlingListener {
        @Override
        public void flingByPointF(PointF pointF) {
        }
    }

    private long refreshPeriodMills = 5;
    private final PointF mPointFFlingBy;
    private final Scroller mScroller;
    private int mCurrentX;
    private int mCurrentY;
    /**
     * Binds to the constructing thread's Looper, so every step runs on that thread.
     */
    private final UiHandler mHandler = new UiHandler(this);
    private FlingListener mListener;
    private int mScreenWidth;
    private int mScreenHeight;


    public FlingGestureDetector(Context context, FlingListener flingListener) {
        mListener = flingListener;
        mPointFFlingBy = new PointF(0, 0);
        mScroller = new Scroller(context, new DecelerateInterpolator(1.85F));
    }

    /**
     * Set these before fling: they bound the fling range and divide each step's delta.
     */
    public void resize(int screenWidth, int screenHeight) {
        mScreenWidth = screenWidth;
        mScreenHeight = screenHeight;
    }

    public void cancelFling() {
        // The next queued step sees the Scroller finished and returns without reposting, which
        // ends the loop.
        mScroller.forceFinished(true);
    }

    public boolean fling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
        // Positions are clamped to the rectangle from resize, and velocity is truncated to whole
        // pixels per second.
        mScroller.fling((int) e1.getX(), (int) e1.getY(), (int) velocityX, (int) velocityY,
                0, mScreenWidth, 0, mScreenHeight);
        mCurrentX = (int) e1.getX();
        mCurrentY = (int) e1.getY();
        mHandler.sendEmptyMessage(MSG_RUN);
        return true;
    }

    @Override
    public void run() {
        if (mScroller.isFinished()) {
            return;
        }
        if (mScroller.computeScrollOffset()) {
            final int newX = mScroller.getCurrX();
            final int newY = mScroller.getCurrY();

            if (mCurrentX != newX || mCurrentY != newY) {
                if (mListener != null) {
                    // The delta is scaled so a full screen width maps to 2; with width 1000 and a
                    // 50 pixel move, x = 2 * 50 / 1000 = 0.1.
                    final float x = 2F * (newX - mCurrentX) / (float) mScreenWidth;
                    final float y = 2F * (newY - mCurrentY) / (float) mScreenHeight;
                    // One PointF is reused for every step, so its values are overwritten on the
                    // next call.
                    mPointFFlingBy.set(x, y);
                    mListener.flingByPointF(mPointFFlingBy);
                }
            }

            mCurrentX = newX;
            mCurrentY = newY;
            // This repost happens only while computeScrollOffset reports motion.
            mHandler.sendEmptyMessageDelayed(MSG_RUN, refreshPeriodMills);
        }
    }

    private static class UiHandler extends Handler {
        /**
         * Weak, so queued messages don't keep the detector reachable; once it is collected,
         * pending steps do nothing.
         */
        WeakReference<FlingGestureDetector> weakReference;

        UiHandler(FlingGestureDetector runnable) {
            super(Looper.myLooper());
            weakReference = new WeakReference<>(runnable);
        }

        @Override
        public void handleMessage(Message msg) {
            FlingGestureDetector runnable = weakReference == null ? null : weakReference.get();
            if (runnable != null) {
                runnable.run();
            }
        }
    }
}

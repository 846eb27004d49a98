/*
 * Pull-to-refresh container built on PtrFrameLayout that adds chainable setup, delayed automatic
 * refresh and two touch rules. Setup installs the header view, its UI handler and the refresh
 * handler, and keeps its own copy of the handler for touch dispatch. Dispatch can swallow touches
 * during a refresh when asked to. Interception keeps ancestor views from taking the gesture only
 * while the finger has moved mostly sideways by at least a quarter of this view's width.
 */
package com.melsatra.android.view.pulltorefresh;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewParent;

import com.melsatra.android.activity.NvActivityTpl;
import com.melsatra.android.utils.RxJavaUtils;

import in.srain.cube.views.ptr.PtrDefaultHandler;
import in.srain.cube.views.ptr.PtrFrameLayout;
import in.srain.cube.views.ptr.PtrHandler;
import in.srain.cube.views.ptr.PtrUIHandler;

public class NvPtrFrameLayout extends PtrFrameLayout {

    /**
     * Milliseconds waited before posting an automatic refresh or a refresh completion; the
     * automatic refresh is paired with a 200 ms duration passed to autoRefresh.
     */
    private static final long DEFAULT_AUTO_REFRESH_DELAY = 20;
    private static final int DEFAULT_AUTO_REFRESH_DURATION = 200;

    public NvPtrFrameLayout(Context context) {
        super(context);
    }

    public NvPtrFrameLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public NvPtrFrameLayout(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public NvPtrFrameLayout setup(NVHeader header, PtrHandler ptrHandler) {
        // The NVHeader serves as both the header view and the receiver of its UI callbacks.
        return setup(header, header, ptrHandler);
    }

    public NvPtrFrameLayout setup(View header, PtrUIHandler ptrUIHandler, PtrHandler ptrHandler) {
        setHeaderView(header);
        addPtrUIHandler(ptrUIHandler);
        setPtrHandler(ptrHandler);
        // Pulling is disabled during horizontal moves by default; call
        // disableOnHorizontalMove(false) afterwards to undo this.
        disableOnHorizontalMove(true);
        return this;
    }

    public NvPtrFrameLayout disableOnHorizontalMove(boolean disable) {
        disableWhenHorizontalMove(disable);
        return this;
    }

    public NvPtrFrameLayout refreshOnFirstResume(NvActivityTpl activity) {
        // Auto-refresh is scheduled only when the callback's flag is false; a true flag leaves
        // things as they are.
        RxJavaUtils.runOnUiThreadAfterResumed(activity, (b) -> {
            if (!b) {
                delayAutoRefresh();
            }
        });
        return this;
    }

    public void postRefreshComplete() {
        postDelayed(() -> refreshComplete(), DEFAULT_AUTO_REFRESH_DELAY);
    }

    public void delayAutoRefresh() {
        delayAutoRefresh(true, DEFAULT_AUTO_REFRESH_DURATION, DEFAULT_AUTO_REFRESH_DELAY);
    }

    public void delayAutoRefresh(boolean atOnce, int duration, long delayMills) {
        // Posted rather than called directly; with the defaults, autoRefresh(true, 200) runs 20 ms
        // after this call.
        postDelayed(() -> autoRefresh(atOnce, duration), delayMills);
    }

    private PtrHandler ptrHandler;

    public abstract static class NvPtrDefaultHandler extends PtrDefaultHandler {
        @Override
        public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
            return super.checkCanDoRefresh(frame, content, header);
        }
    }

    @Override
    public void setPtrHandler(PtrHandler ptrHandler) {
        // Kept here because dispatchTouchEvent treats a null handler as the signal to skip the
        // pull-aware dispatch entirely.
        this.ptrHandler = ptrHandler;
        super.setPtrHandler(ptrHandler);
    }

    private boolean shouldInterceptTouchEventOnRefreshing = false;

    private boolean shouldInterceptTouchEventOnRefreshing() {
        return shouldInterceptTouchEventOnRefreshing;
    }

    public NvPtrFrameLayout setInterceptTouchEventOnRefreshing(boolean shouldInterceptTouchEventOnRefreshing) {
        this.shouldInterceptTouchEventOnRefreshing = shouldInterceptTouchEventOnRefreshing;
        return this;
    }

    /**
     * 拦截点击事件
     * @param ev ev
     * @return 是否拦截(不下发)
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // With no refresh handler installed, the event goes through dispatchTouchEventSupper
        // instead of the overridden pull-aware dispatch.
        if (ptrHandler == null) {
            return dispatchTouchEventSupper(ev);
        } else {
            // Returning true consumes the event, so no child receives touches while a refresh
            // runs, but only if the caller enabled it.
            if (shouldInterceptTouchEventOnRefreshing() && isRefreshing()) {
                return true;
            } else {
                return super.dispatchTouchEvent(ev);
            }
        }
    }

    private PointF positionDown = new PointF();
    private PointF positionMove = new PointF();
    /**
     * Stays zero until the first ACTION_DOWN, which keeps the horizontal test from running on a
     * gesture whose start was never recorded.
     */
    private int widthAtActionDown = 0;

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        ViewParent viewParent = getParent();
        if (viewParent != null) {
            switch (ev.getAction()) {
                case MotionEvent.ACTION_MOVE:
                    positionMove.set(ev.getRawX(), ev.getRawY());
                    float dx = Math.abs(positionMove.x - positionDown.x);
                    float dy = Math.abs(positionMove.y - positionDown.y);
                    if (widthAtActionDown > 0) {
                        // Horizontal swipe test. For example, a width of 1080 gives a 270 px
                        // threshold: dx 300 with dy 100 keeps ancestors from intercepting, while
                        // dx 200 falls through and lets them intercept again.
                        if (dx >= widthAtActionDown / 4.0f && dx >= dy * 1.5f) {
                            /**
                             * 当左右滑动的时候，父控件的父控件
                             * 不要拦截滑动事件
                             */
                            viewParent.requestDisallowInterceptTouchEvent(true);
                            break;
                        }
                    }
                    viewParent.requestDisallowInterceptTouchEvent(false);
                    break;
                case MotionEvent.ACTION_DOWN:
                    float x = ev.getRawX();
                    widthAtActionDown = this.getWidth();
                    positionDown.set(ev.getRawX(), ev.getRawY());
                    // Every gesture starts with ancestors told not to intercept; the move branch
                    // then decides on each move whether to keep that.
                    viewParent.requestDisallowInterceptTouchEvent(true);
                    break;
                default:
            }
        }
        return super.onInterceptTouchEvent(ev);
    }
}

/*
 * Draws an overlay in its own full-window panel above a bound host view for the length of a touch
 * on that host. Binding stores the host weakly and installs a touch listener. A down event
 * captures the host's on-screen rectangle, may snapshot it into a bitmap, adds this view to the
 * window manager and notifies the visibility listener; moves are forwarded while shown, and up or
 * cancel removes the overlay. Drawing and touch consumption are delegated to the callback, which
 * receives a shared Paint, the bitmap and the host rectangle.
 */
package com.melsatra.android.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.melsatra.android.utils.ContextUtils;
import com.melsatra.client.utils.Throwables;

import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvFloatingView extends View {

    private static final Logger LOG = LoggerFactory.getLogger(NvFloatingView.class.getSimpleName());
    private static final boolean DEBUGGABLE = false;

    /**
     * Held weakly so the overlay does not keep the host alive; getHostView throws once it is
     * cleared.
     */
    private WeakReference<View> hostViewReference;

    private WindowManager windowManager;
    private WindowManager.LayoutParams windowLayoutParams;

    private Rect hostViewGlobalVisibleRect = new Rect();

    private INvFloatingViewCallback callback;
    private OnFloatingViewVisibilityChangedListener visibilityChangedListener;

    private boolean isFloatingViewTouchable;
    private boolean isHostViewDrawingCacheEnabled;

    /**
     * Owned by this view: replacing it through setBitmap or setHostViewDrawingCacheEnabled
     * recycles the old bitmap.
     */
    private Bitmap hostViewDrawingCache;

    private OnHostViewTouchListener onTouchListener;

    private Paint paint;


    public NvFloatingView(Context context) {
        super(context);
        init(context, null);
    }

    public NvFloatingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NvFloatingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public NvFloatingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        windowManager = (WindowManager) ContextUtils.getSystemService(context, Context.WINDOW_SERVICE);
        windowLayoutParams = new WindowManager.LayoutParams();
        windowLayoutParams.gravity = Gravity.LEFT | Gravity.TOP;
        windowLayoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        windowLayoutParams.format = PixelFormat.TRANSLUCENT;
        windowLayoutParams.type = WindowManager.LayoutParams.TYPE_APPLICATION_PANEL;
        windowLayoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        windowLayoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL);
        onTouchListener = new OnHostViewTouchListener(this);
    }

    public NvFloatingView bindView(View hostView, boolean cacheHostViewDrawable, boolean holdTheView, INvFloatingViewCallback callback) {
        return bindView(hostView, null, cacheHostViewDrawable, holdTheView, callback);
    }

    public NvFloatingView bindView(View hostView, Bitmap bitmap, boolean cacheHostViewDrawable, boolean holdTheView, INvFloatingViewCallback callback) {
        // Dismisses any overlay and detaches the listener from the previous host before the new
        // one is set.
        unbindHostView();

        hostViewReference = new WeakReference<>(hostView);
        this.callback = callback;
        // Must come before the assignment below, since enabling the cache recycles the current
        // bitmap; in the other order the bitmap just passed in would be recycled.
        setHostViewDrawingCacheEnabled(cacheHostViewDrawable);
        hostViewDrawingCache = bitmap;
        // holdTheView true makes the overlay window take every touch and removes the host
        // listener; false lets touches pass through and has the host listener drive it.
        // setHostViewTouchable needs the reference set above.
        setTouchable(!holdTheView);
        setHostViewTouchable(!holdTheView);

        return this;
    }

    public void unbindHostView() {
        dismiss();
        setHostViewDrawingCacheEnabled(false);

        if (hostViewReference == null) {
            return;
        }

        View hostView = hostViewReference.get();
        if (hostView == null) {
            return;
        }

        hostView.setOnTouchListener(null);
        hostViewReference.clear();
        hostViewReference = null;
    }

    public View getHostView() {
        // Throws IllegalStateException before bindView or after the host is collected.
        if (hostViewReference == null) {
            throw new IllegalStateException("You must setup a hostView via bindHostView!");
        }

        View view = hostViewReference.get();
        if (view == null) {
            throw new IllegalStateException("You must setup a hostView via bindHostView (reference cleared...)!");
        }

        return view;
    }

    public void release() {
        unbindHostView();
        setOnFloatingViewVisibilityChangedListener(null);
    }

    /**
     * The previous bitmap is recycled here, so callers must not draw it afterwards; passing null
     * lets showAt take a fresh snapshot.
     */
    public NvFloatingView setBitmap(Bitmap bitmap) {
        isHostViewDrawingCacheEnabled = true;
        if (hostViewDrawingCache != null) {
            hostViewDrawingCache.recycle();
            hostViewDrawingCache = null;
        }
        hostViewDrawingCache = bitmap;
        return this;
    }

    public NvFloatingView setHostViewDrawingCacheEnabled(boolean isHostViewDrawingCacheEnabled) {
        this.isHostViewDrawingCacheEnabled = isHostViewDrawingCacheEnabled;

        if (hostViewDrawingCache != null) {
            hostViewDrawingCache.recycle();
            hostViewDrawingCache = null;
        }

        return this;
    }

    public NvFloatingView setTouchable(boolean isFloatingViewTouchable) {
        this.isFloatingViewTouchable = isFloatingViewTouchable;

        // Both flags move together: when touchable the window is touch-modal and takes every
        // touch, otherwise touches reach windows beneath.
        if (isFloatingViewTouchable) {
            windowLayoutParams.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            windowLayoutParams.flags &= ~WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        } else {
            windowLayoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE;
            windowLayoutParams.flags |= WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL;
        }

        // Layout params need pushing only while attached; otherwise they apply at the next
        // addView.
        if (getParent() != null) {//已经显示View
            windowManager.updateViewLayout(this, windowLayoutParams);//更新布局参数
        }

        return this;
    }

    public NvFloatingView setHostViewTouchable(boolean isHostViewTouchable) {
        // Throws through getHostView when no host is bound.
        View view = getHostView();
        if (isHostViewTouchable) {
            view.setOnTouchListener(onTouchListener);
        } else {
            view.setOnTouchListener(null);
        }

        return this;
    }

    public NvFloatingView setOnFloatingViewVisibilityChangedListener(OnFloatingViewVisibilityChangedListener visibilityChangedListener) {
        this.visibilityChangedListener = visibilityChangedListener;
        return this;
    }

    public void showAt(View hostView) {
        // When called with this view itself, in touchable mode, the rectangle and snapshot from
        // the previous show are kept.
        if (hostView != this) {
            hostView.getGlobalVisibleRect(hostViewGlobalVisibleRect);

            // A snapshot is taken only on the first show after caching is enabled or cleared;
            // later shows reuse it even if the host has changed.
            if (isHostViewDrawingCacheEnabled && hostViewDrawingCache == null) {
                hostView.setDrawingCacheEnabled(true);
                hostViewDrawingCache = ViewUtils.createBitmapSafely(hostView, new Rect(0, 0, hostViewGlobalVisibleRect.width(), hostViewGlobalVisibleRect.height()), 1);
                hostView.setDrawingCacheEnabled(false);
            }
        }

        try {
            // Adding an attached view again would throw, so an attached overlay is only redrawn;
            // add failures are logged and the redraw still happens.
            if (getParent() == null) {//没有显示View
                windowManager.addView(this, windowLayoutParams);//添加一个View
            }
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }

        postInvalidate();
    }

    public void dismiss() {
        try {
            if (getParent() != null) {
                windowManager.removeView(this);
            }
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When touchable, touches on the overlay go through the same handler as host touches, with
        // this view as the source.
        return !isFloatingViewTouchable ? super.onTouchEvent(event) : onTouchListener.onTouch(this, event);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        try {
            if (callback != null) {
                callback.onDrawFloatingView(canvas, paint, hostViewDrawingCache, hostViewGlobalVisibleRect);
            }
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));

            // Removing the overlay stops a failing callback from being called again each frame.
            dismiss();
        }
    }

    private boolean handleActionDown(View v, MotionEvent event) {
        showAt(v);
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onFloatingViewVisibilityChanged(true);
        }

        // The callback's answer becomes the touch result; false hands the event on to the host's
        // own onTouchEvent.
        return callback != null ? callback.handleFloatingViewTouchEvent(event) : false;
    }

    private boolean handleActionMove(MotionEvent event) {
        // Moves are ignored while the overlay is not attached, for example after a draw error
        // dismissed it.
        if (getParent() == null) {
            return false;
        }

        return callback != null ? callback.handleFloatingViewTouchEvent(event) : false;
    }

    private boolean handleActionUp(MotionEvent event) {
        dismiss();
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onFloatingViewVisibilityChanged(false);
        }

        return callback != null ? callback.handleFloatingViewTouchEvent(event) : false;
    }

    public interface INvFloatingViewCallback {
        void onDrawFloatingView(Canvas canvas, Paint paint, Bitmap bitmap, Rect targetGlobalVisibleRect);
        boolean handleFloatingViewTouchEvent(MotionEvent event);
    }

    public interface OnFloatingViewVisibilityChangedListener {
        void onFloatingViewVisibilityChanged(boolean isVisible);
    }

    /**
     * Holds the overlay weakly, so the host's listener does not keep it alive; once collected it
     * returns false for every event.
     */
    private static class OnHostViewTouchListener implements OnTouchListener {

        private final WeakReference<NvFloatingView> reference;

        OnHostViewTouchListener(NvFloatingView v) {
            reference = new WeakReference<>(v);
        }

        @Override
        public boolean onTouch(View v, MotionEvent event) {
            NvFloatingView that = reference.get();
            if (that == null) {
                return false;
            }

            try {
                switch (event.getAction()) {

                    case MotionEvent.ACTION_DOWN:
                        return that.handleActionDown(v, event);

                    case MotionEvent.ACTION_MOVE:
                        return that.handleActionMove(event);

                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        return that.handleActionUp(event);

                    default:
                        return false;
                }
            } catch (Exception e) {
                // Any handler exception hides the overlay and reports the event as unhandled.
                that.dismiss();

                LOG.error(Throwables.getStackTraceAsString(e));

                return false;
            }
        }
    }
}

/*
 * Sizes a video area from the device's screen size and the current orientation, and tells
 * registered listeners each time that size changes. The constructors record the longer and shorter
 * screen sides once. reloadLayout(Configuration) turns those sides into a target width and height.
 * onMeasure reruns that step on every pass and forces the result onto the children as exact sizes.
 * onLayout widens the landscape width to match the decor view and notifies listeners. Calling
 * reloadLayout(int, int) pins the size, after which orientation changes no longer recompute it.
 */
package com.melsatra.android.view;

import android.content.Context;
import android.content.res.Configuration;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class VideoViewContainer extends RelativeLayout {
    
    /**
     * Default width-to-height divisor for the portrait height until resize() replaces it;
     * landscape sizing ignores it.
     */
    public static final float SCREEN_ORIENTATION_PORTRAIT_VIEW_RATIO = 1.7777778F;
    private static final Logger LOG = LoggerFactory.getLogger(VideoViewContainer.class.getSimpleName());
    private  static final boolean DEBUGGABLE             = false;
    private  static final boolean IGNORE_RESIZE          = false;
    
    /**
     * Guarded by its own monitor; null and duplicate registrations are dropped, so each listener
     * is called at most once per change.
     */
    private final List<OnLayoutChangedListener> listeners = new ArrayList<>();
    /**
     * Longer screen side, fixed at construction; with screenHeight it never swaps on rotation, so
     * reloadLayout picks the side it needs per orientation.
     */
    private int                          screenWidth;
    private int                          screenHeight;
    private int                          layoutWidth;
    private int                          layoutHeight;
    /**
     * Once true, reloadLayout(Configuration) returns at once and nothing shown clears it, so the
     * pinned size survives rotation and remeasure.
     */
    private boolean                      hasFixedLayoutSize = false;
    /**
     * Starts at zero so the first layout with a nonzero size always notifies listeners.
     */
    private int                          lastLayoutWidth    = 0;
    private int                          lastLayoutHeight   = 0;
    private float videoRatio = SCREEN_ORIENTATION_PORTRAIT_VIEW_RATIO;
    
    public interface OnLayoutChangedListener {
        void onVideoViewContainerLayoutChanged(int width, int height, boolean isOrientationLand);
    }
    
    /**
     * set screen always on for video
     */
    public VideoViewContainer(Context context) {
        super(context);
        init(context, null);
    }
    
    public VideoViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }
    
    public VideoViewContainer(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public VideoViewContainer(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }
    
    private void init(Context context, AttributeSet attrs) {
        setKeepScreenOn(true);
        final DisplayMetrics   dm               = getResources().getDisplayMetrics();
        // The longer side minus nothing plus the shorter: a 1080x1920 display gives screenWidth
        // 1920 and screenHeight 1080 in either orientation.
        final int              orientationSize = Math.max(dm.widthPixels, dm.heightPixels);
        final int              portraitSize    = dm.widthPixels + dm.heightPixels - orientationSize;
        screenWidth            = orientationSize;
        screenHeight           = portraitSize;
        
        reloadLayout(getResources().getConfiguration());
    }
    
    public void addOnLayoutChangedListener(OnLayoutChangedListener l) {
        synchronized (listeners) {
            if (null != l && !listeners.contains(l)) {
                listeners.add(l);
            }
        }
    }
    
    public void removeOnLayoutChangedListener(OnLayoutChangedListener l) {
        synchronized (listeners) {
            if (null != l && listeners.contains(l)) {
                listeners.remove(l);
            }
        }
    }
    
    public void clearOnLayoutChangedListeners() {
        synchronized (listeners) {
            listeners.clear();
        }
    }
    
    public void reloadLayout(Configuration configuration) {
        if (hasFixedLayoutSize) {
            return;
        }
        // Landscape fills the longer side (or the decor view's longer side if larger) at full
        // short-side height; portrait spans the short side and derives height from videoRatio.
        final boolean orientationLand = ViewUtils.isOrientationLandscape(configuration);
        if (orientationLand) {
            final int width  = ViewUtils.getDecorViewMaxLengthOfSide(getContext());
            layoutWidth      = Math.max(width, screenWidth);
            layoutHeight     = screenHeight;
        } else {
            layoutWidth     = screenHeight;
            // With screenHeight 1080 and the default ratio, 1080 / 1.7777778 gives about 607.5,
            // truncated to 607.
            layoutHeight    = (int)(layoutWidth / videoRatio);

            int roomHeight = getResources().getDimensionPixelSize(R.dimen.nvued_300px);
            // Caps portrait height at half the long side or the long side minus the room
            // dimension, whichever is smaller; for 1920 and a 1200 pixel dimension that is
            // min(960, 720) = 720.
            float height = Math.min(screenWidth / 2f, screenWidth - roomHeight );
            layoutHeight = (int)Math.min(layoutHeight, height);
        }
    }
    public void resize(final float ratio) {
        videoRatio = ratio;
        LOG.debug("videoRatio: {}", ratio);
        // Only portrait height depends on the ratio, so a landscape container needs no new layout
        // pass here.
        if (!ViewUtils.isOrientationLandscape(getResources())) {
            invalidate();
            requestLayout();
        }
    }
    public void reloadLayout(int width, int height) {
        LOG.warn("size: {}x{}", width, height);
        // Pins the size for the rest of this view's life; configuration changes and onMeasure keep
        // these values.
        hasFixedLayoutSize = true;
        layoutWidth  = width;
        layoutHeight = height;
        invalidate();
        requestLayout();
    }
    
    @Override
    protected void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        reloadLayout(newConfig);
    }
    
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Sent for every event, so a scrolling parent cannot take over gestures that start inside
        // the video area.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(ev);
    }
    
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Recomputed on each pass because the decor view size used in landscape may not be known
        // at construction.
        reloadLayout(getResources().getConfiguration());
        
        final int viewWidth  = layoutWidth;
        final int viewHeight = layoutHeight;
 
        // EXACTLY specs make the parent's constraints irrelevant; the container always takes the
        // computed size.
        super.onMeasure(
                MeasureSpec.makeMeasureSpec(viewWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(viewHeight, MeasureSpec.EXACTLY));
    }
    
    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
        
        final boolean orientationLand      = ViewUtils.isOrientationLandscape(getResources());
        // The decor view may have grown since measuring, so the landscape width is widened here
        // and kept for later getters.
        final int     finalViewLayoutWidth = orientationLand ? Math.max(layoutWidth, ViewUtils.getDecorViewMaxLengthOfSide(getContext())) : layoutWidth;
        layoutWidth = finalViewLayoutWidth;
        
        synchronized (listeners) {
            // Only a real change in size notifies, so repeated layouts with the same size stay
            // silent.
            if (lastLayoutWidth   != layoutWidth
             || lastLayoutHeight  != layoutHeight) {
                // Iterates a copy so a listener may add or remove listeners during the callback
                // without breaking the loop.
                for (final OnLayoutChangedListener listener : new ArrayList<>(listeners)) {
                    if (null != listener) {
                        listener.onVideoViewContainerLayoutChanged(layoutWidth, layoutHeight, orientationLand);
                    }
                }
                lastLayoutWidth   = layoutWidth;
                lastLayoutHeight  = layoutHeight;
            }
        }
    }
    
    
    private String getIdName() {
        return getResources().getResourceEntryName(getId());
    }
    
    public int getLayoutWidth() {
        return layoutWidth;
    }
    
    public int getLayoutHeight() {
        return layoutHeight;
    }
    
    public int getScreenWidth() {
        return screenWidth;
    }
    
    public int getScreenHeight() {
        return screenHeight;
    }
}

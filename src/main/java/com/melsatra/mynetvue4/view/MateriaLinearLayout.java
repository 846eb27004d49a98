/*
 * Paints a press highlight over whichever clickable descendant a touch lands on, as either an
 * expanding circle whose alpha changes each frame or a flat filled rectangle. Touch events pass
 * through onInterceptTouchEvent, which only observes them and leaves the interception decision to
 * LinearLayout. On ACTION_DOWN, findTargetView locates the target by screen coordinates,
 * removeExtraHeight moves its rectangle into this layout's coordinates and sets the circle centre,
 * and calculateMaxRadius sets per-frame steps. dispatchDraw then paints over the children, and
 * ripple mode schedules further frames. mTargetView, mTargetRectf and mCenterPoint are set
 * together on down and cleared together by reset on ACTION_UP or ACTION_CANCEL.
 */
package com.melsatra.mynetvue4.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.melsatra.mynetvue4.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 *
 * 水波纹效果
 * app:circle_color就是水波纹颜色,app:circle_click_scale就是水波纹传播范围的倍数.也表达了水波纹传播最大范围，以当前点击view最长边一半为基准.
 */
@Deprecated
public class MateriaLinearLayout extends LinearLayout {
    final static Logger mLoger = LoggerFactory.getLogger(MateriaLinearLayout.class.getSimpleName());
    /**
     * 初始配置
     */
    private static final int DEFAULT_FRAME_RATE = 10;
    private static final int DEFAULT_DURATION = 50;
    /**
     * Also the starting radius: mRadius begins and resets at 10, and calculateMaxRadius subtracts
     * this before spreading growth over the frames.
     */
    private static final int DEFAULT_RADIUS = 10;
    private static final float DEFAULT_SCALE = 1.1f;
    private static final int DEFAULT_ALPHA = 25;
    private static final int DEFAULT_ALPHA_STEP = 20;

    /**
     * Serves both as the delay in milliseconds between ripple frames and as the divisor that turns
     * mDuration into a frame count; with the defaults, 50 / 10 gives 5 frames.
     */
    private int mFrameRate = DEFAULT_FRAME_RATE;
    private int mDuration = DEFAULT_DURATION;

    private Paint mPaint = new Paint();
    private Point mCenterPoint = null;
    private RectF mTargetRectf;
    private View mTargetView;
    private int mRadius = 10;
    private int mMaxRadius = DEFAULT_RADIUS;
    private int mCirclelColor = Color.WHITE;
    private int mRadiusStep = 1;
    private float mCircleScale = DEFAULT_SCALE;
    private int mColorAlpha = DEFAULT_ALPHA;
    /**
     * Keeps the configured alpha so that reset can restore it after ripple frames have changed
     * mColorAlpha.
     */
    private int mBackupAlpha;
    private int mAlphaStep = DEFAULT_ALPHA_STEP;

    /**
     *  true -- 水波；false -- 平涂
     */
    private boolean modelWater = false;

    /**
     * findTargetView skips any child whose tag equals this string, together with all of that
     * child's descendants.
     */
    private String GONE_PRESS_EFFECT = "gonePressEffect";

    public MateriaLinearLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public MateriaLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public MateriaLinearLayout(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    public MateriaLinearLayout(Context context) {
        this(context, null);
        init(context, null);
    }


    private void init(Context context, AttributeSet attrs) {
        // In the layout editor preview this returns before attributes or paint are set up.
        if (isInEditMode()) return;
        if (attrs != null)
            initTypedArray(context, attrs);
        initPaint();
        setWillNotDraw(false);
        setDrawingCacheEnabled(true);
    }

    /**
     * 取设置的对应属性
     */
    private void initTypedArray(Context context, AttributeSet attrs) {
        if (attrs == null) return;
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.MaterialLayout);
        // When attributes are present but circle_color is absent, the colour becomes black. The
        // white field default applies only when attrs is null.
        mCirclelColor = a.getColor(R.styleable.MaterialLayout_circle_color, Color.BLACK);
        mDuration = a.getInteger(R.styleable.MaterialLayout_circle_animation_time, DEFAULT_DURATION);
        mFrameRate = a.getInteger(R.styleable.MaterialLayout_circle_frame_rate, DEFAULT_FRAME_RATE);
        mColorAlpha = a.getInteger(R.styleable.MaterialLayout_circle_alpha, DEFAULT_ALPHA);
        mCircleScale = a.getFloat(R.styleable.MaterialLayout_circle_click_scale, DEFAULT_SCALE);
        modelWater = a.getBoolean(R.styleable.MaterialLayout_circle_model, false);
        a.recycle();
    }

    /**
     * 初始化画笔
     */
    private void initPaint() {
        mPaint.setAntiAlias(true);
        mPaint.setStyle(Paint.Style.FILL);
        mPaint.setColor(mCirclelColor);
        // Alpha is set after the colour because Paint.setColor replaces the alpha with the
        // colour's own alpha channel.
        mPaint.setAlpha(mColorAlpha);
        mBackupAlpha = mColorAlpha;
    }


    /**
     * 判断点击区域是否在view里
     */
    private boolean isInFrame(View touchView, float x, float y) {
        // Overwrites mTargetRectf on every call. When findTargetView returns a match, the last
        // rectangle stored here therefore belongs to that view, and removeExtraHeight depends on
        // this.
        initViewRect(touchView);
        mLoger.debug("mTargetRectf contains: top{}, bottom{}, left{}, right{}, event x:{} ,event y{}", mTargetRectf.top, mTargetRectf.bottom, mTargetRectf.left,
                mTargetRectf.right, x, y);
        // RectF.contains is half-open (left <= x < right, top <= y < bottom) and is false for an
        // empty rectangle, so a view with zero width or height never matches.
        return mTargetRectf.contains(x, y);
    }

    /**
     * 取点击的view的坐标
     */
    private void initViewRect(View touchView) {
        int[] location = new int[2];
        touchView.getLocationOnScreen(location);
        mLoger.debug("touchView: x{}, y{}", location[0], location[1]);
        // Screen coordinates, which match the getRawX/getRawY values passed down from the touch
        // event.
        mTargetRectf = new RectF(location[0], location[1], location[0] + touchView.getWidth(), location[1] + touchView.getHeight());
    }

    /**
     *  将屏幕坐标转换为本布局内的坐标，并计算中心点
     */
    private void removeExtraHeight() {
        int[] location = new int[2];
        getLocationOnScreen(location);
        // Example: a target at screen position (100, 300) sized 200x80, inside this layout at (0,
        // 250), becomes left 100, top 50, right 300, bottom 130, with its centre at (200, 90).
        mTargetRectf.top = mTargetRectf.top - location[1];
        mTargetRectf.bottom = mTargetRectf.bottom - location[1];
        mTargetRectf.left = mTargetRectf.left - location[0];
        mTargetRectf.right = mTargetRectf.right - location[0];
        mLoger.debug("mTargetRectf: top{}, bottom{}, left{}, right{}", mTargetRectf.top, mTargetRectf.bottom, mTargetRectf.left,
                mTargetRectf.right);
        int x = ((int) (mTargetRectf.left + mTargetRectf.right)) / 2;
        int y = ((int) ((mTargetRectf.top + mTargetRectf.bottom) / 2));
        mCenterPoint = new Point(x, y);
    }

    /**
     * 找到点击的子view
     */
    private View findTargetView(ViewGroup viewGroup, float x, float y) {
        for (int i = 0, size = viewGroup.getChildCount(); i < size; i++) {
            View childAt = viewGroup.getChildAt(i);

            int[] location = new int[2];
            childAt.getLocationOnScreen(location);
            // Only children whose bottom edge lies above the touch are skipped here. Children
            // beside or below the touch are still rejected later by isInFrame.
            if (location[1] + childAt.getHeight() < y) {
                continue; //如果布局在上方,直接跳过
            }

            if (GONE_PRESS_EFFECT.equals(childAt.getTag())) {
                continue;
            }

            // A ViewGroup child ends the loop only on a match. Its nested result is returned when
            // found, and the group itself is returned only if nothing inside matched and it is clickable.
            if (childAt instanceof ViewGroup) {
                View finalTargetView = findTargetView((ViewGroup) childAt, x, y);
                if (finalTargetView == null && childAt.isClickable() && isInFrame(childAt, x, y)) {
                    return childAt;
                }
                if (finalTargetView != null) {
                    return finalTargetView;
                }
                continue;
            }

            if (isInFrame(childAt, x, y) && childAt.isClickable()) {
                return childAt;
            }
        }
        // Null when nothing matches. deliveryTouchDownEvent then stores null, and neither draw
        // mode paints.
        return null;
    }

    /**
     * 水波纹是否已经结束
     */
    private boolean isAnimEnd() {
        return mRadius >= mMaxRadius;
    }

    private void calculateMaxRadius(View targetView) {
        // Example: a 300x120 target with scale 1.1 gives 300 / 2 * 1.1 = 165, and framestep =
        // max(1, 50 / 10) = 5. The radius step is (165 - 10) / 5 = 31, and the alpha step is (25 -
        // 100) / 5 = -15. Because the draw subtracts the step, alpha rises 25, 40, ... 100 while
        // the radius reaches 165 after five frames.
        mMaxRadius = ((int) ((Math.max(targetView.getWidth(), targetView.getHeight()) / 2) * mCircleScale));
        // The max guards the case where mDuration is smaller than mFrameRate, since integer
        // division would otherwise give zero frames.
        int framestep = Math.max(1, mDuration / mFrameRate);
        mRadiusStep = (mMaxRadius - DEFAULT_RADIUS) / framestep;
        mAlphaStep = (mColorAlpha - 100) / framestep;
    }

    private void deliveryTouchDownEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            mTargetView = findTargetView(this, event.getRawX(), event.getRawY());
            if (mTargetView != null) {
                // Relies on isInFrame having just left the target's screen rectangle in
                // mTargetRectf.
                removeExtraHeight();
                calculateMaxRadius(mTargetView);
                invalidate();
            }
        } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
            // Clears the target and invalidates, so the next draw paints no highlight.
            reset();
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        deliveryTouchDownEvent(ev);
        // Returns the parent's decision, so observing the gesture does not take events away from
        // the children.
        return super.onInterceptTouchEvent(ev);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        // Children are drawn first so that the highlight lands on top of them.
        super.dispatchDraw(canvas);
        if (modelWater) {
            drawRippleIfNecessary(canvas);  //水波
        } else {
            drawRectIfNecessary(canvas); //平涂
        }
    }

    /**
     * 绘制水波
     */
    private void drawRippleIfNecessary(Canvas canvas) {
        if (isFoundTouchedSubView()) {
            // The radius and alpha advance before the circle is drawn, so the first visible circle
            // already has radius 10 plus one step.
            mRadius += mRadiusStep;
            mColorAlpha -= mAlphaStep;
            // Clipping to the target's bounds keeps the growing circle inside the pressed view.
            canvas.clipRect(mTargetRectf);
            mPaint.setAlpha(mColorAlpha);
            canvas.drawCircle(mCenterPoint.x, mCenterPoint.y, mRadius, mPaint); //画圆
        }
        // Each draw schedules the next one after mFrameRate milliseconds until the radius reaches
        // mMaxRadius, and then reset clears the state.
        if (isAnimEnd()) {
            reset();
        } else {
            invalidateDelayed();
        }
    }

    /**
     * 平涂
     */
    private void drawRectIfNecessary(Canvas canvas) {
        // The rectangle keeps a constant alpha and is drawn from the down event until reset; no
        // further frames are scheduled.
        if (isFoundTouchedSubView()) {
            mPaint.setAlpha(mColorAlpha);
            canvas.drawRect(mTargetRectf, mPaint); //画矩形
        }
    }

    /**
     * 延迟刷新屏幕
     */
    private void invalidateDelayed() {
        postDelayed(new Runnable() {
            @Override
            public void run() {
                invalidate();
            }
        }, mFrameRate);
    }

    private boolean isFoundTouchedSubView() {
        return mTargetView != null;
    }

    /**
     * 重置状态，使下次绘制不受影响
     */
    private void reset() {
        mCenterPoint = null;
        mTargetRectf = null;
        mRadius = 10;
        // Restores the configured alpha that the ripple frames had changed.
        mColorAlpha = mBackupAlpha;
        mTargetView = null;
        invalidate();
    }
}

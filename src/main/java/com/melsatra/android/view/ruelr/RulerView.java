/*
 * A scrollable ruler that draws calibration ticks, value labels and highlighted ranges along a
 * horizontal or vertical axis, with a selection line drawn from the active config. Finger moves
 * become scrollBy calls, and a release becomes an OverScroller fling that computeScroll advances
 * frame by frame. Every scroll goes through scrollTo, which renumbers the deque of unit attributes
 * from the config's scroll index and asks the main-thread handler to report the selection to the
 * listener. Sizes, geometry and fling behaviour come from the RulerConfig chosen by orientation,
 * while one shared RulerUnit draws every unit in the deque. After a finger lifts, a delayed check
 * waits until scrolling has stopped and then reports the selection with smooth set to true.
 */
package com.melsatra.android.view.ruelr;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.widget.OverScroller;

import com.melsatra.android.view.ViewUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.LinkedBlockingDeque;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RulerView extends View {
    static final boolean DEBUGGABLE = false;
    private static final Logger LOG = LoggerFactory.getLogger(RulerView.class.getSimpleName());

    /**
     * Shared delay for two things: the post-release "still scrolling?" check and the ruler-reset
     * message.
     */
    private static final long DEFAULT_NOTIFY_VALUE_SELECTED_DELAYED_MILLS = 300L;

    /**
     * 滚动动画
     **/
    private OverScroller scroller;
    /**
     * The velocity tracker is used to track the user input in order to perform a fling operation.
     **/
    private VelocityTracker tracker;
    /** 刻度轴线画笔               **/
    private Paint paintCalibration;
    /** 刻度值（文字）画笔             **/
    private Paint paintCalibrationValue;
    /** 选中针位置竖线画笔            **/
    private Paint paintSelectedCalibration;
    /** 背景画笔 **/
    private Paint paintBackground;
    /** 标记区域画笔 **/
    private Paint paintMark;

    private CalibrationValueFormatter formatter;

    /**
     * One entry per drawn unit, kept in order with consecutive indices. Drawing, resizing and
     * renumbering all lock the deque itself, because each of them iterates it.
     */
    private final BlockingDeque<RulerUnitAttributes> unitAttrsQ = new LinkedBlockingDeque<>();
    /**
     * Posts to the main looper, so selection callbacks triggered by scrolling reach the listener
     * on the UI thread.
     */
    private final RulerUiHandler handler = new RulerUiHandler(this);
    /**
     * Ranges of unit indices to highlight. markAs replaces the whole list.
     */
    private final List<RulerMark<Float>> marks = new ArrayList<>();
    /**
     * Last touch point seen. Each move scrolls by the difference from it and then overwrites it,
     * so the deltas never add up twice.
     */
    private final PointF         fingerPosition = new PointF();
    /**
     * Always one of horizontalConfig or verticalConfig, swapped by setOrientation. Every size and
     * position is read through it.
     */
    private RulerConfig          config;
    private RulerConfig          horizontalConfig;
    private RulerConfig          verticalConfig;
    private OnCalibrationChangedListener listener;
    /**
     * Null until the first resetRulerUnit, and recreated only when the calibration counts change.
     */
    private RulerUnit            unit;
    /**
     * While a fling or drag is still running, this task re-posts itself every 300 ms, so the
     * listener gets smooth=true exactly once, after motion ends.
     */
    private final Runnable actionTimeSelected = new Runnable() {
        @Override
        public void run() {
            //仍在滚动时延迟再检查
            if (isScrolling()) {
                handler.postDelayed(this, DEFAULT_NOTIFY_VALUE_SELECTED_DELAYED_MILLS);
            } else {
                onSelectionChanged(true);
            }
        }
    };
    private float xONActionDown = 0;
    /**
     * Set from the first ACTION_MOVE until UP or CANCEL, so that isScrolling counts a finger that
     * is holding still.
     */
    private boolean isDragging  = false;
    private boolean isSelectedCalibrationVisible = true;

    public RulerView(Context context) {
        super(context);
        init(context, null);
    }

    public RulerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public RulerView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Order matters: both configs and the scroller must exist before setOrientation assigns config
     * and rebuilds the units. The paints must exist before loadAttributeSet, because its setters
     * compare against the paints' current values.
     */
    private void init(Context context, AttributeSet attributeSet) {
        scroller = new OverScroller(context);
        tracker = VelocityTracker.obtain();
        paintBackground = new Paint();
        paintMark = new Paint();
        horizontalConfig = new RulerHorizontalConfig(this);
        verticalConfig = new RulerVerticalConfig(this);
        setOrientation(Orientation.HORIZONTAL);//默认为水平
        //初始化values画笔
        paintCalibrationValue = new Paint();
        paintCalibrationValue.setAntiAlias(true);
        paintCalibrationValue.setTextAlign(Paint.Align.CENTER);
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), ViewUtils.getFontPath(context, false));
        paintCalibrationValue.setTypeface(typeface);
        //初始化标尺轴线画笔
        paintCalibration = new Paint();
        paintCalibration.setAntiAlias(true);
        paintCalibration.setTextAlign(Paint.Align.CENTER);
        paintCalibration.setFakeBoldText(false);     //true为粗体，false为非粗体
        paintCalibration.setTextSkewX(0);        //float类型参数，负数表示右斜，整数左斜
        paintCalibration.setUnderlineText(false);    //true为下划线，false为非下划线
        paintCalibration.setStrikeThruText(false);   //true为删除线，false为非删除线
        //初始化选中刻度画笔（位置固定）
        paintSelectedCalibration = new Paint();
        paintSelectedCalibration.setAntiAlias(true);
        paintSelectedCalibration.setStrokeWidth(3);
        paintSelectedCalibration.setColor(Color.RED);

        loadAttributeSet(context, attributeSet);
    }

    /**
     * Sends the config's values through the public setters so the paints match the config.
     * setTextSize treats the stored size as sp.
     */
    private void loadAttributeSet(Context context, AttributeSet attributeSet) {
        config.loadAttributeSet(context, attributeSet);
        setTextSize(config.getCalibrationValueSize());
        setTextColor(config.getCalibrationValueColor());
        setCalibrationColor(config.getCalibrationColor());
        setAlpha(config.getAlpha());
        setBackgroundColor(config.getBackgroundColor());
    }

    /**
     * Null or an unchanged orientation does nothing; any value other than VERTICAL selects the
     * horizontal config. On a change it stops a running fling, then rebuilds the units for the new
     * axis.
     */
    public void setOrientation(Orientation orientation) {
        if (orientation != null && (config == null || orientation != config.getOrientation())) {
            switch (orientation) {
                case VERTICAL:
                    this.config = verticalConfig;
                    break;
                default:
                    this.config = horizontalConfig;
                    break;
            }
            //orientation改变了，则取消scroll
            if (scroller != null) {
                scroller.abortAnimation();
            }
            resetRulerUnit();
            postInvalidate();
        }
    }

    public Orientation getOrientation() {
        return config.getOrientation();
    }

    /**
     * 获取Unit长度（根据方向展示可能是宽和高）
     **/
    public float getUnitLength() {
        return config.getUnitLength();
    }

    /**
     * 设置选定位置
     */
    public void setSelection(float calibrationCount) {
        // The config turns the position into a fling of the scroller, and postInvalidate starts
        // the computeScroll loop.
        config.flingToSelection(scroller, calibrationCount);
        postInvalidate();
    }

    /**
     * 设置选定位置
     * @param unit        大刻度(unit)的数量
     * @param calibration 刻度数量，按unit的正负方向偏移
     */
    public void setSelection(int unit, int calibration) {
        // The sign of calibration is ignored and the direction follows unit. With 10 calibrations
        // per unit, (2, 3) gives 2.3 and (-2, 3) gives -2.3. When unit is 0 the offset is always
        // positive, so (0, -3) gives 0.3.
        float count = config.getCalibrationsPerUnit();
        float selection = unit;
        float calibrationCount = Math.abs(calibration) / count;

        selection = unit < 0 ? selection - calibrationCount : selection + calibrationCount;
        setSelection(selection);
    }

    /**
     * Gets the current value that was selected
     **/
    public float getSelection() {
        return config.getSelection();
    }

    //返回队列第一个RulerUnitAttributes 的index
    public int getFirstUnitIndex() {
        // getFirst throws NoSuchElementException if the deque is empty, so this is only valid
        // after resetRulerUnit has created units; the same holds for getLastUnitIndex.
        return unitAttrsQ.getFirst().getIndex();
    }

    //返回队列最后一个RulerUnitAttributes 的index
    public int getLastUnitIndex() {
        return unitAttrsQ.getLast().getIndex();
    }

    public void setOnCalibrationChangedListener(OnCalibrationChangedListener listener) {
        this.listener = listener;
    }

    public void setCalibrationValueFormatter(CalibrationValueFormatter formatter) {
        this.formatter = formatter;
    }

    /**
     * 设置刻度颜色
     **/
    public void setCalibrationColor(int color) {
        // The check is against the paint, not the config, so the config is only written when the
        // paint's color actually changes.
        if (paintCalibration.getColor() != color) {
            config.setCalibrationColor(color);
            paintCalibration.setColor(color);
            postInvalidate();
        }
    }

    /**
     * 设置刻度值颜色
     **/
    public void setTextColor(int color) {
        if (paintCalibrationValue.getColor() != color) {
            config.setCalibrationValueColor(color);
            paintCalibrationValue.setColor(color);
            postInvalidate();
        }
    }

    /**
     * 设置刻度值文字大小
     **/
    public void setTextSize(float textSize) {
        // The argument is in sp and is converted to pixels, using system resources when there is
        // no context, then rounded up. For example, 11 sp at a scale of 1.5 gives 16.5, which
        // becomes 17 px. The config stores the pixel value.
        Context context = getContext();
        Resources resources;
        if (context == null) {
            resources = Resources.getSystem();
        } else {
            resources = context.getResources();
        }
        textSize = (float) Math.ceil(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP,
                textSize, resources.getDisplayMetrics()));
        if (textSize != paintCalibrationValue.getTextSize()) {
            config.setCalibrationValueSize(textSize);
            paintCalibrationValue.setTextSize(textSize);
            postInvalidate();
        }
    }

    /**
     * 屏幕中心刻度是否显示
     **/
    public boolean isSelectedCalibrationVisible() {
        return isSelectedCalibrationVisible;
    }

    public void setSelectedCalibrationVisible(boolean visible) {
        // Takes effect on the next draw; nothing is invalidated here.
        isSelectedCalibrationVisible = visible;
    }

    /**
     * 获取刻度值文案
     **/
    public String format(int value) {
        // Returns null when no formatter has been set.
        if (formatter == null) return null;
        return formatter.format(value);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The required height is the pixel height of the label "23:59" times the config's offset
        // ratio. For example, a height of 20 px with a ratio of 2.5 gives 50, so a parent offering
        // 40 still gets 50. The height is forced EXACTLY, and the width spec passes through
        // unchanged.
        Rect rect = new Rect();
        //根据刻度值画笔测量刻度值的高 恒为23:59的高 因此其它时间是同样高
        paintCalibrationValue.getTextBounds("23:59", 0, 5, rect);
        //根据offset系数计算偏移量
        int calibrationValueOffset = (int) (rect.height() * config.getCalibrationValueOffsetRatio());

        final int desiredHeight = calibrationValueOffset;

        int heightSize = Math.max(MeasureSpec.getSize(heightMeasureSpec), desiredHeight);

        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY));
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        // Runs resetRulerUnit on every layout pass, whether or not the bounds changed.
        super.onLayout(changed, left, top, right, bottom);
        resetRulerUnit();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Every event goes to the velocity tracker first, so the fling velocity includes the DOWN
        // and UP samples. DOWN returns true to keep receiving the gesture; it also stops a fling
        // and cancels any pending settle notification.
        final float x = event.getX();
        final float y = event.getY();

        addVelocityTrackerMovement(event);          //记录滑动速度

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                abortScrollerAnimation();//若正在滚动，则取消
                fingerPosition.set(x, y);
                //记录当前x坐标点
                xONActionDown = x;
                handler.removeCallbacks(actionTimeSelected);
                return true;

            case MotionEvent.ACTION_MOVE:
                isDragging = true;
                //跟随手指滚动
                performScrollBy(fingerPosition.x - x, fingerPosition.y - y);
                //记录当前滚动点
                fingerPosition.set(x, y);
                return true;

            case MotionEvent.ACTION_CANCEL:
                isDragging = false;
                abortScrollerAnimation();
                recycleVelocityTracker(false);
                break;

            case MotionEvent.ACTION_UP:
                isDragging = false;
                //当前x坐标与按下时的x坐标相近，则认为是点击事件
                performActionClick(x);
                // The fling must read the tracker before recycleVelocityTracker recycles it and
                // sets it to null.
                performFling();
                recycleVelocityTracker(true);
                postInvalidate();
                break;
        }
        return super.onTouchEvent(event);
    }

    @Override
    public void computeScroll() {
        super.computeScroll();
        // While the scroller still has motion, its position is applied through scrollTo, and
        // invalidate schedules the next computeScroll for the following frame.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.getCurrX(), scroller.getCurrY());
            invalidate();
        }
    }

    @Override
    public void scrollTo(int x, int y) {
        // Every scroll, by drag or fling, renumbers the units and queues its own value-changed
        // message 30 ms later, which reports the selection with smooth=false.
        super.scrollTo(x, y);
        updateUnitsPosition();
        handler.onSelectionChanged();//滚动改变，通知选中位置变化
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The ruler is drawn first so the selection line ends up on top of it.
        drawRuler(canvas);
        drawSelectedCalibration(canvas);
    }

    /**
     * Splits the scroll distance into whole units and a fraction of one. With a unit length of
     * 120, an offset of 300 gives unit 2 and precision 0.5. An offset of -30 gives unit 0 and
     * precision -0.25, because the int cast truncates toward zero and Java's % keeps the sign of
     * the dividend.
     */
    private void onSelectionChanged(boolean smooth) {
        final float length    = config.getUnitLength();
        final float offset    = config.getScrollDistance(false);
        final int   unit      = (int) (offset / length);
        final float precision = (offset % length) / length;
        if (listener != null) listener.onSelectedCalibrationChanged(unit, precision, smooth);
    }

    /**
     * 绘制文字和刻度
     **/
    private void drawRuler(Canvas canvas) {
        // Nothing is drawn until resetRulerUnit has created the unit.
        if (unit == null) return;

        synchronized (unitAttrsQ) {
            PointF position = config.getStartPosition();
            for (RulerUnitAttributes la : unitAttrsQ) {
                int index = la.getIndex();
                for (RulerMark<Float> mark : marks) {
                    // A unit matches a mark when start <= index+1 and index < end. For a mark from
                    // 3.5 to 5, unit 3 matches, while units 2 and 5 do not. Marks are drawn before
                    // the ticks and labels so they sit underneath.
                    if (mark != null && mark.start <= index + 1 && index < mark.end) {
                        unit.drawMark(canvas, paintMark, config, la, position, mark);
                    }
                }
                //画刻度
                unit.drawCalibrations(canvas, paintCalibration, config, la, position);
                //画刻度值
                unit.drawCalibrationValue(canvas, paintCalibrationValue, config, la, formatter, position);
            }
        }
    }

    /**
     * 绘制选中刻度
     **/
    private void drawSelectedCalibration(Canvas canvas) {
        if (!isSelectedCalibrationVisible) return;

        final RectF location = config.getSelectedCalibrationLocation();
        // Draws a line between the corners of the rectangle the config supplies.
        canvas.drawLine(location.left, location.top, location.right, location.bottom, paintSelectedCalibration);
    }

    private void abortScrollerAnimation() {
        if (!scroller.isFinished()) {
            scroller.abortAnimation();
        }
    }

    private void performFling() {
        // The config decides whether to start a fling; a redraw is requested only when it did.
        if (config.fling(scroller, tracker)) {
            postInvalidate();
        }
    }

    private void performActionClick(float chooseX) {
        //容差模式：抬起与按下的x坐标在同一个10像素区间内即认为是点击
        if ((int) chooseX / 10 == (int) xONActionDown / 10) {
            LOG.debug("点选模式: chooseX:{}", chooseX);
        }
    }

    /**
     * 水平or垂直方向滚动
     **/
    private void performScrollBy(float deltaX, float deltaY) {
        switch (getOrientation()) {
            case VERTICAL:
                // The delta is truncated to an int, so a move of 2.7 px scrolls 2 px while
                // fingerPosition still takes the full value.
                scrollBy(0, (int) deltaY);
                break;
            default:
                scrollBy((int) deltaX, 0);
                break;
        }
    }

    private void addVelocityTrackerMovement(MotionEvent event) {
        // Gets a new tracker, because recycleVelocityTracker sets the field to null at the end of
        // each gesture.
        if (tracker == null) tracker = VelocityTracker.obtain();
        tracker.addMovement(event);
    }

    /**
     * 回收VelocityTracker
     **/
    private void recycleVelocityTracker(boolean onAnimation) {
        if (tracker != null) {
            tracker.recycle();
            tracker = null;
        }
        if (onAnimation) {
            // Removing the task first keeps only one settle check pending when gestures end in
            // quick succession.
            handler.removeCallbacks(actionTimeSelected);
            handler.postDelayed(actionTimeSelected, DEFAULT_NOTIFY_VALUE_SELECTED_DELAYED_MILLS);
        } else {
            resetToRecentlyPosition();
        }
    }

    /**
     * 标记不同的区域
     *
     * @param marks 区域列表
     */
    public void markAs(List<RulerMark<Float>> marks) {
        // Copies the given elements into the view's own list. Null or an empty list clears all
        // marks.
        synchronized (this.marks) {
            this.marks.clear();
            if (marks != null && !marks.isEmpty()) {
                this.marks.addAll(marks);
            }
            postInvalidate();
        }
    }

    /**
     * 重置刻度
     **/
    protected void resetRulerUnit() {
        final int count       = config.getCalibrationsPerUnit();
        final int middleCount = config.getCalibrationsPerUnit(CalibrationType.MIDDLE);

        // The existing RulerUnit is kept while it still matches both calibration counts.
        if (this.unit == null || !this.unit.isMatched(count, middleCount)) {//当参数有改变时
            this.unit = new RulerUnit(count, middleCount);
        }
        //reset all RulerCalibration
        this.unit.resetCalibrations(config);
        //调整RulerUnitAttributes个数
        resizeRulerUnitsQueue(config);
        //根据滚动设置各个unit绘制的开始位置
        updateUnitsPosition();
    }

    /**
     * 调整RulerUnitAttributes个数
     **/
    private void resizeRulerUnitsQueue(RulerConfig config) {
        // Returns early when the size is already right, which also skips the layout pass below.
        // Shrinking drops entries from the tail. Growing appends entries numbered from the first
        // entry's index, or from the scroll index when the deque is empty: an empty deque with
        // scroll index 4 and a count of 3 gets 4, 5, 6. After resizing, every entry, not just the
        // new ones, is laid out from the ruler offset by its position 0, 1, 2 and so on.
        synchronized (unitAttrsQ) {
            int count   = config.getUnitCount();
            int current = unitAttrsQ.size();

            if (count == current) return;

            int offset = 0;
            //需缩小
            if (count < current) {
                while (unitAttrsQ.size() > count) {
                    //删除队列尾部的数据
                    unitAttrsQ.removeLast();
                }
            } else {
                RulerUnitAttributes first = unitAttrsQ.peekFirst();
                int start;
                if (first == null) start = config.getScrollIndex(false);
                else start = first.getIndex();
                for (int i = 0; i < count - current; i++) {
                    RulerUnitAttributes ul = new RulerUnitAttributes();
                    //从以前的开头开始增加
                    ul.setIndex(start + i);
                    //添到Deque后面
                    unitAttrsQ.addLast(ul);
                }
            }
            LOG.debug("resize: size:{}", count);
            //原点(x,y)
            PointF point = config.getRulerOffset();
            for (RulerUnitAttributes la : unitAttrsQ) {
                config.updateUnitAttributes(la, point, offset++);
            }
        }
    }

    /**
     * 在偏移量变化时更新对应单位刻度的索引
     **/
    private void updateUnitsPosition() {
        synchronized (unitAttrsQ) {
            //得到第一个点对应的数目
            Iterator<RulerUnitAttributes> iter  = unitAttrsQ.iterator();
            // Numbers the entries consecutively from the config's scroll index; for example,
            // scroll index 7 with four entries gives 7, 8, 9, 10.
            int                           index = config.getScrollIndex(false);
            while (iter.hasNext()) {
                RulerUnitAttributes la = iter.next();
                la.setIndex(index++);
            }
        }
    }

    /**
     * 动画执行中，或者用户触摸中
     **/
    public boolean isScrolling() {
        return !scroller.isFinished() || isDragging;
    }

    /**
     * 设置刻度数目
     **/
    public void setCalibrationCount(int count, int middleCount) {
        // Rebuilds the unit and queue because the count change can replace the RulerUnit.
        config.setCalibrationsPerUnit(count, middleCount);
        resetRulerUnit();
        postInvalidate();
    }

    /**
     * 获取刻度数目
     **/
    public int getCalibrationsPerUnit() {
        return config.getCalibrationsPerUnit();
    }


    /**
     * 获取刻度 - 宽度
     **/
    public float getCalibrationStrokeWidth() {
        return config.getCalibrationStrokeWidth();
    }

    /**
     * 获取刻度 - 间隔
     **/
    public float getCalibrationSpacing() {
        return config.getCalibrationSpacing();
    }

    private void resetToRecentlyPosition() {
    }

    /**
     * Holds the view only through a weak reference, so queued messages don't keep it alive.
     * Messages are dropped once the view is gone or detached from its window.
     */
    static class RulerUiHandler extends Handler {

        private static final int  MSG_VALUE_CHANGED    = 0;
        private static final int  MSG_RULER_RESET      = 1;
        /**
         * Delay between a scroll and the matching non-smooth selection callback.
         */
        private static final long DELAYED_NOTIFY = 30 /* ms */;
        private WeakReference<RulerView> reference;

        RulerUiHandler(RulerView anchor) {
            super(Looper.getMainLooper());
            this.reference = new WeakReference<>(anchor);
        }

        void notifyRulerReset() {
            // Removing the pending message first means repeated calls within 300 ms end in a
            // single delivery.
            removeMessages(MSG_RULER_RESET);
            sendEmptyMessageDelayed(MSG_RULER_RESET, DEFAULT_NOTIFY_VALUE_SELECTED_DELAYED_MILLS);
        }

        void onSelectionChanged() {
            // Not de-duplicated: each call queues its own message, so a burst of scrolls produces
            // one callback per scroll.
            sendEmptyMessageDelayed(MSG_VALUE_CHANGED, DELAYED_NOTIFY);
        }

        @Override
        public void handleMessage(Message msg) {
            RulerView view = reference.get();
            if (view != null && view.isAttachedToWindow()) {
                switch (msg.what) {
                    case MSG_VALUE_CHANGED:
                        view.onSelectionChanged(false);
                        break;
                }
            }
        }
    }

}

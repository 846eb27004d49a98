/*
 * Draws a circular progress ring made of a background arc over the configured sweep, a progress
 * arc of curProgress times unitAngle degrees, a filled foreground disc with a drop shadow, an
 * optional outer shadow and an optional thumb drawable at the progress end. Attributes are read
 * once in init. setProgress either animates curProgress toward the target over 800 ms or jumps to
 * it directly. Both paths, and dragging, go through notifyProgressChanged, which stores the shown
 * value, schedules a redraw and informs the listener. Progress counts hundredths of the sweep
 * angle, and the drag code reads rect, which onDraw creates on the first draw.
 */
package com.melsatra.android.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.LinearInterpolator;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ProgressRingView extends View {

    private static final Logger LOG = LoggerFactory.getLogger(ProgressRingView.class.getSimpleName());
    /**
     * Receives the value being shown and whether it equals the target; during an animation it
     * fires on every frame.
     */
    public interface OnProgressChangedListener {
        void onProgressChanged(final ProgressRingView view, int progress, boolean finished);
    }

    private final Paint paintBackground = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final Paint paintProgress   = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);
    private final Paint paintForeground = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.DITHER_FLAG);

    private boolean showAnimation;
    /**
     * Value currently drawn; during an animation it trails progress until the last frame.
     */
    private int     curProgress;
    private boolean clockwise;
    /**
     * Target value; getProgress returns this rather than the value being drawn.
     */
    private int     progress;
    private boolean showOuterShadow;
    private int     thumbId;
    private boolean dragging;
    private boolean draggable;

    private int     foregroundColor;
    private int     outerShadowColor;
    private int [] backgroundColors;
    private int []  progressColors;

    /**
     * Stroke width as a fraction of the width left after the shadow inset, e.g. 0.1 of 300 px
     * gives a 30 px stroke.
     */
    private float   progressWidthRatio;
    private int     startAngle;
    private int     sweepAngle;
    /**
     * Degrees per progress unit: a 360 sweep gives 3.6, a 270 sweep gives 2.7.
     */
    private float   unitAngle;
    /**
     * Pixel inset kept on every side for the outer shadow; it stays 0 unless the shadow is enabled
     * when init runs.
     */
    private int     outerShadowRadius;

    /**
     * Arc bounds, built only while still null, so they follow the view size at the first draw.
     */
    private RectF                   rect;
    private ValueAnimator               animator;
    private OnProgressChangedListener   listener;

    public ProgressRingView(Context context) {
        super(context);
        init(context, null);
    }

    public ProgressRingView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public ProgressRingView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }


    public ProgressRingView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);

    }

    private void init(Context context, AttributeSet attrs) {
        curProgress         = 0;

        // Read with no default style; the array is recycled once every attribute has been read.
        TypedArray tArray = context.obtainStyledAttributes(attrs, R.styleable.ProgressRingView);

        int progressColor           = tArray.getColor(R.styleable.ProgressRingView_prv_progress_color,  0xffffffff);
        // hasValue separates an explicitly set color from the 0xffffffff default returned by
        // getColor.
        boolean hasProgressColor    = tArray.hasValue(R.styleable.ProgressRingView_prv_progress_color);
        int progressStartColor      = tArray.getColor(R.styleable.ProgressRingView_prv_progress_start_color,    0xffffffff);
        // Middle and end default to the start color, so setting only a start color gives a
        // single-color ring.
        int progressMiddleColor     = tArray.getColor(R.styleable.ProgressRingView_prv_progress_middle_color,   progressStartColor);
        int progressEndColor        = tArray.getColor(R.styleable.ProgressRingView_prv_progress_end_color,      progressStartColor);

        int backgroundStartColor    = tArray.getColor(R.styleable.ProgressRingView_prv_background_start_color,      0xffcccccc);
        int backgroundMiddleColor   = tArray.getColor(R.styleable.ProgressRingView_prv_background_middle_color,     backgroundStartColor);
        int backgroundEndColor      = tArray.getColor(R.styleable.ProgressRingView_prv_background_end_color,        backgroundStartColor);

        foregroundColor             = tArray.getColor(R.styleable.ProgressRingView_prv_foreground_color,            0xffffffff);

        progress            = tArray.getInt(R.styleable.ProgressRingView_prv_progress,           0);
        progressWidthRatio  = tArray.getFloat(R.styleable.ProgressRingView_prv_progress_width_ratio,  0.1f);
        startAngle          = tArray.getInt(R.styleable.ProgressRingView_prv_start_angle,    0);
        sweepAngle          = tArray.getInt(R.styleable.ProgressRingView_prv_sweep_angle,    360);
        showAnimation       = tArray.getBoolean(R.styleable.ProgressRingView_prv_show_anim,      true);
        clockwise           = tArray.getBoolean(R.styleable.ProgressRingView_prv_progress_clockwise, true);
        outerShadowColor    = tArray.getColor(R.styleable.ProgressRingView_prv_outter_shadow_color, Color.TRANSPARENT);
        showOuterShadow     = tArray.getBoolean(R.styleable.ProgressRingView_prv_show_outer_shadow, false);
        draggable           = tArray.getBoolean(R.styleable.ProgressRingView_prv_draggable, false);
        // Defaults to -1 so that drawThumb, which skips ids of 0 or less, draws no thumb.
        thumbId             = tArray.getResourceId(R.styleable.ProgressRingView_prv_thumb, -1);
        tArray.recycle();
        if(showOuterShadow)
            outerShadowRadius = context.getResources().getDimensionPixelOffset(R.dimen.nvued_30px);
        // Uses floating division, so a 250 sweep gives 2.5 degrees per unit and not 2.
        unitAngle = (float) (sweepAngle / 100.0);

        paintBackground.setStyle(Paint.Style.STROKE);
        paintBackground.setStrokeCap(Paint.Cap.ROUND);

        paintProgress.setStyle(Paint.Style.STROKE);
        paintProgress.setStrokeCap(Paint.Cap.ROUND);

        // A software layer lets the shadow layers set on paintForeground render on the drawn
        // circles.
        setLayerType(View.LAYER_TYPE_SOFTWARE, paintForeground);



        // With a distinct middle color the four entries start, middle, end, middle, plus the wrap
        // from the last section back to the first, blend start to middle to end to middle and back
        // to start around the ring.
        backgroundColors    = (backgroundStartColor == backgroundMiddleColor) ?
                                new int[]{backgroundStartColor, backgroundEndColor}:
                                new int[]{backgroundStartColor, backgroundMiddleColor, backgroundEndColor, backgroundMiddleColor};
        // An explicitly set progress color overrides the start/middle/end colors; otherwise those
        // are used.
        if(hasProgressColor) {
            progressColors = new int[]{progressColor, progressColor};
        } else {
            // drawProgress also blends its last section back to the first color, so three entries
            // end their sweep on the start color.
            progressColors = (progressStartColor == progressMiddleColor) ?
                                new int[]{progressStartColor, progressEndColor}:
                                new int[]{progressStartColor, progressMiddleColor, progressEndColor};
        }
    }

    public void setOnProgressChangedListener(OnProgressChangedListener listener) {
        this.listener = listener;
    }

    public void setClockwise(boolean clockwise) {
        this.clockwise = clockwise;
        // postInvalidate may be called from any thread, unlike invalidate.
        postInvalidate();
    }

    /**
     * Moves both the target and the shown value at once, with no animation and no listener call.
     */
    public synchronized void resetProgress(final int progress) {
        this.progress = progress;
        this.curProgress = progress;
        postInvalidate();
    }

    /**
     * E.g. from curProgress 20 to 80 the distance is 60, and an animated fraction of 0.51 reports
     * (int) 50.6 = 50. At fraction 1 the reported value equals the target, so
     * notifyProgressChanged reports finished and cancels the animator.
     */
    public synchronized void setProgress(final int progress) {
        this.progress = progress;
        if(showAnimation) {
            final int start = this.curProgress;
            final float distance = progress - this.curProgress;
            if(animator == null) {
                // Only the animated fraction is used, so the animated value range is irrelevant.
                animator = ValueAnimator.ofFloat(1);
            } else {
                // Cancels the running animation and drops its listener, so the old start and
                // distance stop feeding values once a new target arrives.
                animator.cancel();
                animator.removeAllUpdateListeners();
            }
            animator.addUpdateListener(animation -> {
                float val = animation.getAnimatedFraction();
                notifyProgressChanged((int) (start + val * distance));
            });
            animator.setInterpolator(new LinearInterpolator());
            animator.setRepeatCount(0);
            animator.setDuration(800);
            animator.start();
        } else {
            notifyProgressChanged(progress);
        }
    }

    public int getProgress() {
        return progress;
    }

    /**
     * Stored as given; a null or empty array makes drawBackground draw nothing.
     */
    public void setBackgroundColors(int [] backgroundColors) {
        this.backgroundColors = backgroundColors;
        postInvalidate();
    }

    public void setProgressColors(int []progressColors){
        this.progressColors = progressColors;
        postInvalidate();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Without dragging the view keeps the default View touch handling.
        if(!draggable)
            return super.onTouchEvent(event);
        float x = event.getX();
        float y = event.getY();
        // rect comes from onDraw, so touch handling relies on the view having been drawn at least
        // once.
        float cX = rect.centerX();
        float cY = rect.centerY();

        double angle;
        int newProgress;
        switch (event.getAction()){
            // Dragging starts only beyond a third of the ring width from the center, e.g. beyond
            // 100 px on a 300 px ring, so touches near the middle are ignored.
            case MotionEvent.ACTION_DOWN:
                // start dragging only when touching the outer part of the ring
                if(Math.sqrt(Math.pow(x - cX, 2) + Math.pow(y - cY, 2)) > rect.width()/3f)
                    dragging = true;
                break;
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                if(dragging) {
                    // A touch level with the center would divide by zero below, so it is set
                    // directly: 90 degrees to the right and 270 to the left, counted clockwise
                    // from the top.
                    if(cY == y) {
                        angle = (x > cX) ? Math.PI/2 : Math.PI/2 + Math.PI;
                    } else {
                        // Screen y grows downward, so cY - y is the upward offset; e.g. dx 10 and
                        // up 10 give atan(1) = 45 degrees, while dx -10 and up -10 also give 45,
                        // and adding PI because the touch lies below the center turns that into
                        // 225.
                        angle = Math.atan((x- cX) / (cY - y));
                        angle = y > cY ? Math.PI + angle : angle;
                        if (angle < 0)
                            angle = 2 * Math.PI + angle;
                    }

                    // Maps the angle past startAngle to progress units of the sweep; e.g. with
                    // startAngle 0 and a 360 sweep, 90 degrees gives 25.
                    newProgress = (int) ((((angle * 180 / Math.PI - startAngle) % 360 + 360) % 360) / unitAngle);
                    // The result is not limited to the sweep: with a 270 sweep, unitAngle 2.7, a
                    // touch at 300 degrees gives 111.
                    LOG.info("angle is " + angle / Math.PI * 180 + ", progress is: " + newProgress);
                    // With the target set first, notifyProgressChanged sees the shown value equal
                    // to it, reports finished and stops any running animation.
                    progress = newProgress;
                    notifyProgressChanged(newProgress);
                    if(event.getAction() == MotionEvent.ACTION_UP)
                        dragging = false;
                }
        }
        // While draggable, every event is consumed, including touches that start inside the inner
        // third.
        return true;
    }

    @Override
    protected void onDraw(final Canvas canvas) {
        super.onDraw(canvas);

        final int width  = getMeasuredWidth();
        final int height = getMeasuredHeight();
        // Width and height exclude the shadow inset on both sides; the arc bounds and the
        // foreground disc are then shifted back by one inset.
        int actualWidth = getMeasuredWidth()  - outerShadowRadius * 2;
        int actualHeight = getMeasuredHeight() - outerShadowRadius * 2;
        final float progressStroke = progressWidthRatio * actualWidth;

        if (rect == null) {
            // Half the stroke is inset so the stroke stays inside the view: a 300 px width with a
            // 30 px stroke and no padding or shadow gives bounds from 15 to 285.
            float margin = progressStroke/2f;
            rect = new RectF(margin + getPaddingLeft() + outerShadowRadius,
                    margin + getPaddingTop() + outerShadowRadius,
                    actualWidth - margin - getPaddingRight() + outerShadowRadius,
                    actualHeight - margin - getPaddingBottom() + outerShadowRadius);
        }

        // Without animation the shown value snaps to the target on each draw.
        if(!showAnimation) {
            curProgress = progress;
        }

        paintBackground.setStrokeWidth(progressStroke);
        paintProgress.setStrokeWidth(progressStroke);

        // The outer shadow is painted first so that the ring and disc cover it.
        if(showOuterShadow)
            drawOuterShadow(canvas, width, height);

        float offset = startAngle - 90; // To make top be 0deg
        drawBackground(canvas, offset);
        drawProgress(canvas, offset);
        drawForegroundAndShadow(canvas, actualWidth, actualHeight, progressStroke);
        // Passes startAngle, not offset, because getPointOnCircle already measures angles from the
        // top.
        drawThumb(canvas, startAngle);

    }

    /**
     * Synchronized with setProgress and resetProgress so that the shown value and the target are
     * compared consistently.
     */
    private synchronized void notifyProgressChanged(int progress) {
        curProgress = progress;
        postInvalidate();
        boolean finished = curProgress == this.progress;
        if (listener != null) {
            listener.onProgressChanged(this, curProgress, finished);
        }
        // Cancelling on the final value stops the animator, which also happens when a drag reaches
        // the target.
        if (animator != null && finished)
            animator.cancel();
    }

    public void setPrv_draggable(boolean draggable) {
        this.draggable = draggable;
    }

    public void setPrv_progress_color(int progress_color) {
        // Two equal entries make drawProgress take its single-color path.
        progressColors = new int []{progress_color, progress_color};
        // invalidate must run on the UI thread, unlike postInvalidate in the other setters.
        invalidate();
    }

    private void drawBackground(final Canvas canvas, float offset) {
        if (backgroundColors==null || backgroundColors.length == 0)
            return;

        // Stops at the first differing neighbor; a one-entry array counts as a single color.
        boolean same = true;
        for(int i=0; i<backgroundColors.length-1 && same; i++) {
            same = same && (backgroundColors[i] == backgroundColors[i+1]);
        }

        if (same) {
            paintBackground.setColor(backgroundColors[0]);
            canvas.drawArc(rect, offset, sweepAngle, false, paintBackground);

        } else {
            // Each color owns sweepAngle/n degrees, e.g. 360 with four colors gives 90-degree
            // sections. Each section is drawn as 1-degree arcs blended toward the next color, with
            // the last section blending back to the first.
            int section     = backgroundColors.length;
            float angle     = sweepAngle/(float)section;
            int   gradient;
            for (int i=0; i < section; i++) {
                int startColor  = backgroundColors[i];
                int endColor    = i == section - 1 ? backgroundColors[0] : backgroundColors[i + 1];
                float base      = offset + i*angle;
                for(int gAngle=0; gAngle<angle; gAngle++) {
                    gradient = getGradient(gAngle / angle, startColor, endColor);
                    paintBackground.setColor(gradient);
                    canvas.drawArc(rect, base + gAngle, 1, false, paintBackground);
                }
            }
        }
    }

    private void drawProgress(final Canvas canvas, float offset) {
        // Nothing is drawn for a value of 0 or below.
        if (curProgress <= 0 || progressColors == null || progressColors.length == 0)
            return;

        boolean same = true;
        for(int i=0; i<progressColors.length-1 && same; i++) {
            same = same && (progressColors[i] == progressColors[i+1]);
        }
        // E.g. curProgress 25 with unitAngle 3.6 gives a 90-degree arc.
        float progressAngle = curProgress * unitAngle;
        if (same) {
            paintProgress.setColor(progressColors[0]);
            // Counter-clockwise starts progressAngle before offset and sweeps forward, so the arc
            // ends at the start position.
            canvas.drawArc(rect, clockwise ? offset : offset - progressAngle, progressAngle, false, paintProgress);

        } else {
            int section     = progressColors.length;
            float angle     = sweepAngle/(float)section;
            int   gradient;
            int   count     = 0;
            for (int i=0; i < section; i++) {
                int startColor  = progressColors[i];
                int endColor    = i == section - 1 ? progressColors[0] : progressColors[i + 1];
                // Sections span the full sweep rather than the progress, so each color stays tied
                // to a fixed position on the ring and the count check below cuts the drawing off.
                float base      = clockwise ? offset + i*angle : offset - i*angle;
                for(int gAngle=0; gAngle<angle; gAngle++) {
                    // Counter-clockwise mirrors the sections, so the blend still runs from start
                    // color at the leading edge.
                    gradient = getGradient(gAngle/angle, startColor, endColor);
                    paintProgress.setColor(gradient);
                    canvas.drawArc(rect, clockwise ? base + gAngle : base-gAngle, 1, false, paintProgress);
                    // Stops after sweepAngle * curProgress / 100 one-degree arcs, e.g. 90 arcs for
                    // a 360 sweep at progress 25.
                    if(++count >= sweepAngle*curProgress/100f)
                        return;
                }
            }
        }
    }

    private void drawThumb(final Canvas canvas, float offset) {
        if(thumbId <= 0)
            return;
        // The drawable is loaded from resources on every draw.
        Drawable thumb = getResources().getDrawable(thumbId);
        // E.g. startAngle 0, curProgress 25 and unitAngle 3.6 give 90 degrees, which places the
        // thumb right of the center.
        float   angle = curProgress * unitAngle + offset;
        float   radius= rect.width()/2;
        PointF  point = getPointOnCircle(rect.centerX(), rect.centerY(), radius, angle);
        thumb.setBounds(    0,
                            0,
                            thumb.getIntrinsicWidth(),
                            thumb.getIntrinsicHeight());
        canvas.save();
        // Shifts by half the intrinsic size so that the drawable is centered on the arc point.
        canvas.translate(point.x - thumb.getIntrinsicWidth()/2, point.y - thumb.getIntrinsicHeight()/2);
        thumb.draw(canvas);
        canvas.restore();
    }

    /**
     * Angle is in degrees clockwise from the top, and y is subtracted because screen y grows
     * downward: 0 gives (cX, cY - r) and 90 gives (cX + r, cY).
     */
    private PointF getPointOnCircle(float cX, float cY, float radius, float angle) {
        double rad = angle * Math.PI/180;
        float  x = cX + (float) Math.sin(rad) * radius;
        float  y = cY - (float) Math.cos(rad) * radius;
        return new PointF(x, y);
    }


    private void drawForegroundAndShadow(final Canvas canvas, int width, int height, float progressStroke) {
        float cX = width/2f;
        float cY = height/2f;
        // The arc path sits at half the width minus half the stroke, so its inner edge is at half
        // the width minus the full stroke; e.g. 300 px and a 30 px stroke give 120, and the minus
        // 1 below draws a 119 px disc.
        float radius = cX - progressStroke;
        paintForeground.setStyle(Paint.Style.FILL);
        paintForeground.setColor(foregroundColor);
        // paintForeground is shared with drawOuterShadow, so style, color and shadow are set again
        // before each use.
        paintForeground.setShadowLayer(6, 0, 3, 0x80000000);
        // Centers come from the inset size, so the shadow inset is added back to place the disc in
        // the middle of the full view.
        canvas.drawCircle(cX + outerShadowRadius, cY + outerShadowRadius, radius - 1, paintForeground);
    }

    private void drawOuterShadow(final Canvas canvas, int width, int height) {
        float cX = width/2f;
        float cY = height/2f;
        float radius = cX - outerShadowRadius;
        paintForeground.setStyle(Paint.Style.FILL);
        paintForeground.setColor(outerShadowColor);
        // The blur is 0.8 of the inset, e.g. 24 px for a 30 px inset, and it uses the same color
        // as the circle.
        paintForeground.setShadowLayer(outerShadowRadius*0.8f, 0, 0, outerShadowColor);
        canvas.drawCircle(cX, cY, radius, paintForeground);
    }


    /**
     * Blends each ARGB channel linearly and truncates; e.g. 0.5 between opaque black and opaque
     * white gives 127 per color channel. Percent above 1 is limited to 1.
     */
    public static int getGradient(float percent, int startColor, int endColor) {
        if (percent > 1) {
            percent = 1;
        }

        int stepA = Color.alpha(endColor) - Color.alpha(startColor);
        int stepR = Color.red(  endColor) - Color.red(  startColor);
        int stepG = Color.green(endColor) - Color.green(startColor);
        int stepB = Color.blue( endColor) - Color.blue( startColor);

        int a = (int) (Color.alpha(startColor) + (float) stepA * percent);
        int r = (int) (Color.red(  startColor) + (float) stepR * percent);
        int g = (int) (Color.green(startColor) + (float) stepG * percent);
        int b = (int) (Color.blue( startColor) + (float) stepB * percent);

        return Color.argb(a, r, g, b);
    }

    public void setForegroundColor(int foregroundColor) {
        this.foregroundColor = foregroundColor;
        invalidate();
    }

    public void setOuterShadowColor(int outerShadowColor) {
        this.outerShadowColor = outerShadowColor;
        invalidate();
    }

    /**
     * Only toggles drawing; outerShadowRadius keeps the inset computed in init.
     */
    public void setShowOuterShadow(boolean showOuterShadow) {
        this.showOuterShadow = showOuterShadow;
        invalidate();
    }

}

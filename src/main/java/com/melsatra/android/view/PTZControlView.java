/*
 * Turns touches on a round pan-tilt-zoom pad into one of four direction codes and reports them to
 * a listener, repeating while the finger stays down. The view draws the pad (ring, disc, inner
 * circle, four arrows) and a gradient wedge over the pressed side. The nested worker keeps the
 * touched direction, which touch handling on the UI thread writes and a background loop reads to
 * pace the reports. The touch order is start on down, update on move, and stop on up or cancel.
 */
package com.melsatra.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PTZControlView extends View {

    private static final Logger   LOG                   = LoggerFactory.getLogger(PTZControlView.class.getSimpleName());
    /**
     * Lower bound and default for the report interval in milliseconds; setPTZControlInterval never
     * lets the interval go below it.
     */
    private static final long     DEFAULT_INTERVAL      = 400; // ms
    /**
     * Alpha-only stops for the indicator gradient, from opaque to transparent; setFocusFgColor
     * merges a colour's RGB into each stop.
     */
    private static final int[]    GRADIENT_COLORS_ALPHA = new int[]{
            0xff000000,
            0xaa000000,
            0x55000000,
            0x00000000
    };

    /**
     * Created with this view so touches can drive it; it holds the view only weakly.
     */
    private final PTZControlThread ptzControlThread  = new PTZControlThread(this);
    private final Settings         settings          = new Settings();
    /**
     * Colour array handed to gradientDrawable, rewritten whenever the focus colour changes.
     */
    private final int[]            gradientColors    = new int[GRADIENT_COLORS_ALPHA.length];
    private long ptzControlInterval = DEFAULT_INTERVAL;
                                                   
    private int backgroundColor       = 0xff02d4cd;
    private int backgroundStrokeColor = 0xff02d4cd;
    private int centerStrokeColor     = 0xffffffff;
    private int arrowColor            = 0xffe6e6e6;

    private OnPTZControlDirectionChangedListener listener;
    
    private GradientDrawable gradientDrawable;
    private Path             path;
    private Paint            paint;
    /**
     * Geometry recomputed from the measured size at each draw; for a 300x200 view, bgRadius is 100
     * (half the smaller side) and the centre is (150, 100).
     */
    private static class Settings {
        float bgRadius;
        float ctrX, ctrY;
        int width;
        int height;
        
        public void update(View view) {
            width   = view.getMeasuredWidth();
            height  = view.getMeasuredHeight();
            bgRadius     = Math.min(width, height)/2f;
            ctrX     = width/2f;
            ctrY     = height/2f;
        }
    }

    public PTZControlView(Context context) {
        super(context);
        init(context, null);
    }

    public PTZControlView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public PTZControlView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public PTZControlView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attr) {
        paint   = new Paint();
        path    = new Path();
        gradientDrawable = new GradientDrawable();
        gradientDrawable.setOrientation(GradientDrawable.Orientation.TL_BR);
        gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
        gradientDrawable.setColors(gradientColors);
        
        // Gives the gradient stops white RGB, so the indicator starts as a white fade.
        setFocusFgColor(0xffffff);

        setPTZControlInterval(DEFAULT_INTERVAL);
    }
    
    public void setOnPTZControlDirectionChangedListener(OnPTZControlDirectionChangedListener l) {
        this.listener = l;
    }

    /**
     * Clamps short intervals up to the default, so setPTZControlInterval(100) stores 400 while 600
     * is kept as is.
     */
    public void setPTZControlInterval(long intervalInMills) {
        if (intervalInMills < DEFAULT_INTERVAL) {
            ptzControlInterval = DEFAULT_INTERVAL;
        }
        else {
            ptzControlInterval = intervalInMills;
        }
    }

    /**
     * Keeps each stop's alpha and replaces its RGB; for 0x123456 the stops become 0xff123456,
     * 0xaa123456, 0x55123456 and 0x00123456, and any alpha in the argument is dropped.
     */
    public void setFocusFgColor(int color) {
        for (int i = 0; i < gradientColors.length; ++i) {
            gradientColors[i] = GRADIENT_COLORS_ALPHA[i] |
                                (0x00ffffff & color);
        }

        gradientDrawable.setColors(gradientColors);
        postInvalidate();
    }

    public void setBackgroundStrokeColor(int color) {
        backgroundStrokeColor = color;
        postInvalidate();
    }

    @Override
    public void setBackgroundColor(int color) {
        backgroundColor = color;
        postInvalidate();
    }
    
    public void setArrowColor(int color) {
        arrowColor = color;
        postInvalidate();
    }
    
    public void setCenterCircle(int color) {
        centerStrokeColor = color;
        postInvalidate();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        ViewUtils.traceTouchEvent(getContext(), event, this);
        // Stops the parent view group from intercepting later events of this gesture, so the drag
        // keeps reaching this pad.
        getParent().requestDisallowInterceptTouchEvent(true);
        return super.dispatchTouchEvent(event);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        ViewUtils.traceTouchEvent(getContext(), event, this);
        int width = getMeasuredWidth();
        int height = getMeasuredHeight();
        // A view with no measured size cannot map a touch to a side, so default handling takes
        // over.
        if (width <= 0 || height <= 0)
            return super.onTouchEvent(event);

        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Returning true for the down event below keeps the move, up and cancel events of
                // the gesture coming to this view.
                ptzControlThread.start(event, width, height);
                break;
            case MotionEvent.ACTION_MOVE:
                ptzControlThread.update(event, width, height);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                ptzControlThread.stop();
                break;
            default:
                return super.onTouchEvent(event);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Sizes are re-read on every draw, so resizing needs no extra bookkeeping.
        settings.update(this);

        // Order matters: each later layer paints over the earlier ones, and the indicator ends on
        // top.
        drawBgStroke    (canvas);
        drawBg          (canvas);
        drawInnerCircle (canvas);
        drawArrows      (canvas);
        drawIndicator   (canvas);
    }

    private void drawIndicator(Canvas canvas) {
        if (!ptzControlThread.isIndicatorVisible())
            return;

        final int        direction  = ptzControlThread.getDirection();
        // The drawable covers the top-left quadrant, from the corner to the centre; the rotation
        // then turns it over the pressed side.
        gradientDrawable.setSize((int)settings.bgRadius, (int)settings.bgRadius);
        gradientDrawable.setBounds(0, 0, (int)settings.ctrX, (int)settings.ctrY);
        canvas.save();
        
        canvas.rotate(direction, settings.ctrX, settings.ctrY);
        gradientDrawable.setShape(GradientDrawable.RECTANGLE);
        gradientDrawable.draw(canvas);
        
        canvas.restore();
    }

    private void drawBgStroke(Canvas canvas) {
        // Ring width is a twentieth of the radius but at least 1 px; a radius of 100 gives a 5 px
        // ring drawn at radius 95.
        float pw     = Math.max(1f, settings.bgRadius /20);
        paint.setColor(backgroundStrokeColor);
        paint.setStrokeWidth(pw);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeCap(Paint.Cap.ROUND);
        canvas.drawCircle(settings.ctrX, settings.ctrY, settings.bgRadius*19/20, paint);
    }

    private void drawBg(Canvas canvas) {
        int r  = (int)(settings.bgRadius*19/20);
        paint.setColor(backgroundColor);
        paint.setAntiAlias(true);
        paint.setStrokeWidth(r);
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle(settings.ctrX, settings.ctrY, r, paint);
    }
    
    private void drawInnerCircle(Canvas canvas) {
        paint.setColor(centerStrokeColor);
        paint.setStrokeWidth(3);
        paint.setStyle(Paint.Style.STROKE);
        float r = settings.bgRadius / 2.0624225f;
        canvas.drawCircle(settings.ctrX, settings.ctrY, r, paint);
    }

    private void drawArrows(Canvas canvas) {
        final float r = settings.bgRadius;
        final float x = settings.ctrX, y = settings.ctrY;
        
        paint.setStyle(Paint.Style.FILL);
        paint.setColor(arrowColor);

        // pr is the distance from the centre to each arrow tip, and ar is the half-width of each
        // arrow base; both scale with the radius.
        float pr = r*(0.8866666666666667f);
        float ar = (float)(r * (Math.sqrt(2) * 21.12f / 2 / 75));
        
        path.reset();
        // Each triangle has its tip pr from the centre, pointing outward, and a base 2*ar wide set
        // ar back toward the centre.
        path.moveTo(x  , y-pr);
        path.lineTo(x-ar, y-pr+ar);
        path.lineTo(x+ar, y-pr+ar);
        path.close();
        canvas.drawPath(path, paint);
        
        path.moveTo(x  , y+pr);
        path.lineTo(x-ar, y+pr-ar);
        path.lineTo(x+ar, y+pr-ar);
        path.close();
        canvas.drawPath(path, paint);
        
        path.moveTo(x-pr, y  );
        path.lineTo(x-pr+ar, y-ar);
        path.lineTo(x-pr+ar, y+ar);
        path.close();
        canvas.drawPath(path, paint);
        
        path.moveTo(x+pr, y  );
        path.lineTo(x+pr-ar, y-ar);
        path.lineTo(x+pr-ar, y+ar);
        path.close();
        canvas.drawPath(path, paint);
    }

    /**
     * Runs on the worker thread, so listeners are called off the UI thread.
     */
    private void notifyPTZControl(final int direction) {
        LOG.info("direction:{}, has listener:{}", direction, listener == null ? "N" : "Y");
        if (listener != null)
            listener.onPTZControlDirectionChanged(direction);
    }

    private static class PTZControlThread implements Runnable {
        
        /**
         * Written by touch handling on the UI thread and read by the loop; volatile lets the loop
         * see stop() promptly.
         */
        private volatile boolean              running;
        private long                          lastPTZControlTimestamp = 0;
        private int                           lastDirection           = -1;
        private int                           currentDirection        = -1;
        private boolean                       indicatorVisible        = false;
        private WeakReference<PTZControlView> reference;
        private Thread thread;

        PTZControlThread(PTZControlView view) {
            running                 = false;
            lastPTZControlTimestamp = 0;
            lastDirection           = -1;
            currentDirection        = -1;
            indicatorVisible        = false;
            reference               = new WeakReference<PTZControlView>(view);
        }

        int getDirection() {
            return getRotateDegreeByDirection(currentDirection);
        }

        boolean isIndicatorVisible() {
            return indicatorVisible;
        }

        /**
         * Ends any earlier loop first, reads the direction at the down point, then resets the
         * timestamp to 0 so the loop's first pass reports at once.
         */
        void start(MotionEvent event, int width, int height) {
            stop();
            update(event, width, height);

            running                 = true;
            lastPTZControlTimestamp = 0;
            thread = new Thread(this);
            thread.start();
        }

        void stop() {
            try {
                running                 = false;
                indicatorVisible        = false;
                // Interrupting ends the loop's wait early, so it rechecks running without sitting
                // out the rest of the interval.
                thread.interrupt();
            } catch (Exception e) {}

            PTZControlView v = reference.get();
            if (v == null)
                return;

            v.postInvalidate();
        }

        void update(MotionEvent event, int width, int height) {
            synchronized (this) {
                PTZControlView v = reference.get();
                if (v == null)
                    return;

                // Keeps the previous direction so the loop can tell a change apart from a repeat;
                // a touch in no side's zone sets -1 and hides the indicator.
                lastDirection   = currentDirection;
                currentDirection     = getDirection(event, width, height);
                indicatorVisible = currentDirection != -1;

                v.postInvalidate();

                // Wakes the loop's wait so a new direction is reported without waiting out the
                // half-interval.
                notify();
            }
        }

        @Override
        public void run() {
            while (running) {
                final PTZControlView v = reference.get();
                if (v == null)
                    return;

                final long interval = v.ptzControlInterval;

                final long timestamp              = System.currentTimeMillis();
                // The timeout test fires when more than the interval has passed since the last
                // report, so a held direction is repeated about once per interval.
                final long lastControlElapsedTime = Math.abs(timestamp - lastPTZControlTimestamp);

                // A change counts only while a side is touched, so moving into a dead zone does
                // not trigger an immediate report.
                final boolean directionChanged = indicatorVisible && (lastDirection != currentDirection);
                final boolean timeout          = lastControlElapsedTime > interval;
                if (timeout || directionChanged) {
                    v.notifyPTZControl(currentDirection);
                    lastPTZControlTimestamp = timestamp;
                }

                synchronized (this) {
                    try {
                        // Waking twice per interval keeps repeats close to the interval; update's
                        // notify ends the wait sooner.
                        wait(interval / 2);
                    } catch (InterruptedException e) {
                        // Do nothing.
                    }
                }
            }
        }

        /**
         * Picks the side whose axis the offset from the centre leans toward; in a 200x200 view a
         * touch at (50, 100) is offset (-50, 0) and gives LEFT. The strict comparisons give -1 at
         * the exact centre and on both diagonals.
         */
        private static int getDirection(MotionEvent event, int w, int h) {
            int direction = -1;
            float centX = event.getX() - w / 2f;
            float centY = event.getY() - h / 2f;
            if (centX < 0 && -centX > Math.abs(centY)) {
                direction = OnPTZControlDirectionChangedListener.PTZ_DIRECTION_LEFT;
            } else if (centY < 0 && Math.abs(centX) < -centY) {
                direction = OnPTZControlDirectionChangedListener.PTZ_DIRECTION_TOP;
            } else if (centX > 0 && centX > Math.abs(centY)) {
                direction = OnPTZControlDirectionChangedListener.PTZ_DIRECTION_RIGHT;
            } else if (centY > 0 && Math.abs(centX) < centY) {
                direction = OnPTZControlDirectionChangedListener.PTZ_DIRECTION_BOTTOM;
            }

            return direction;
        }

        /**
         * Angles turn the top-left quadrant about the centre: 45 lays it over the top side and
         * each next side adds 90, with LEFT as -45. Unknown directions give 0.
         */
        private static int getRotateDegreeByDirection(int direction) {
            int degree = 0;
            switch (direction) {
                case OnPTZControlDirectionChangedListener.PTZ_DIRECTION_TOP:
                    degree = 45;
                    break;
                case OnPTZControlDirectionChangedListener.PTZ_DIRECTION_RIGHT:
                    degree = 135;
                    break;
                case OnPTZControlDirectionChangedListener.PTZ_DIRECTION_BOTTOM:
                    degree = 225;
                    break;
                case OnPTZControlDirectionChangedListener.PTZ_DIRECTION_LEFT:
                    degree = -45;
                    break;
            }
            return degree;
        }
    }

    public interface OnPTZControlDirectionChangedListener {

        public static final int PTZ_DIRECTION_UNKNOWN = -1;
        public static final int PTZ_DIRECTION_TOP = 0;
        public static final int PTZ_DIRECTION_RIGHT = 1;
        public static final int PTZ_DIRECTION_BOTTOM = 2;
        public static final int PTZ_DIRECTION_LEFT = 3;

        void onPTZControlDirectionChanged(int direction);
    }
}

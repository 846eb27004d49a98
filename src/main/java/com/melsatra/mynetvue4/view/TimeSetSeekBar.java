/*
 * A horizontally dragged ruler made of length copies of a scale-line bitmap, with a fixed cursor
 * bitmap and a caption centered under it. Dragging moves totalOffset between 0 and -maxOffset.
 * Each draw snaps that offset to a whole line width, draws the lines, and reports through the
 * listener the index whose segment starts at the center. setPosition stores a pending index that
 * the next onDraw turns into an offset, and init must set sizes before measuring.
 */
package com.melsatra.mynetvue4.view;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import com.melsatra.mynetvue4.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TimeSetSeekBar extends View {

    private static final Logger LOG = LoggerFactory.getLogger(TimeSetSeekBar.class.getSimpleName());

    /**
     * length is the number of scale segments; widgetOffset is the vertical gap in pixels, which is
     * added three times to the height.
     */
    private int length = 6;
    private float widgetOffset = 5;
    private float viewWidth;
    private float viewHeight;
    private Bitmap lineBitmap;
    private Bitmap cursorBitmap;
    /**
     * Horizontal scroll in pixels, kept between -maxOffset and 0. A value of 0 puts segment 0's
     * left edge at centerX.
     */
    private float totalOffset = 0;
    private float centerX = 0;
    private Paint paint;
    private float maxOffset = 0;
    private Paint mTextPaint;

    private int textSize = 40;
    private int textWidth;
    private int textHeight;
    private float lastX = 0;
    private String cursorText = "Start";

    /**
     * -1 means no position is pending.
     */
    private int originPosition = -1;
    private Activity activity;
    OnSetPositionChangeListener listener;

    public void setPositionChangeListener(OnSetPositionChangeListener listener){
        this.listener = listener;
    }

    /**
     * Only attributes present in the XML are visited. When attrs is given, both bitmaps come only
     * from tssCursor and tssScaleLine.
     */
    private void setAttrs(AttributeSet attrs) {
        TypedArray typedArray = this.getResources().obtainAttributes(attrs, R.styleable.TimeSetSeekBar);
        int count = typedArray.getIndexCount();
        int attr_name = 0;
        for (int i = 0; i < count; i++) {
            attr_name = typedArray.getIndex(i);
            // indices into R.styleable.TimeSetSeekBar
            switch (attr_name) {
                case R.styleable.TimeSetSeekBar_tssCursor:
                    cursorBitmap = ((BitmapDrawable) typedArray.getDrawable(attr_name)).getBitmap();
                    break;
                case R.styleable.TimeSetSeekBar_tssCursorOffset:
                    widgetOffset = typedArray.getInt(attr_name, 0);
                    break;
                case R.styleable.TimeSetSeekBar_tssCursorText:
                    cursorText = typedArray.getString(attr_name);
                    break;
                case R.styleable.TimeSetSeekBar_tssCursorTextSize:
                    textSize = typedArray.getInt(attr_name, 0);
                    break;
                case R.styleable.TimeSetSeekBar_tssOrigin:
                    originPosition = typedArray.getInt(attr_name, 0);
                    break;
                case R.styleable.TimeSetSeekBar_tssScaleLine:
                    lineBitmap = ((BitmapDrawable) typedArray.getDrawable(attr_name)).getBitmap();
                    break;
                case R.styleable.TimeSetSeekBar_tssScaleLength:
                    length = typedArray.getInt(attr_name, 0);
                    break;
            }
        }
        typedArray.recycle();
    }

    public TimeSetSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        activity = (Activity) context;
        init(activity, attrs);
    }

    public TimeSetSeekBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        activity = (Activity) context;
        init(activity, attrs);
    }

    public TimeSetSeekBar(Context context) {
        super(context);
        activity = (Activity) context;
        init(activity, null);
    }

    /**
     * Attributes are read before the paint is created and before the maxOffset and height
     * calculations, because those use textSize, length and both bitmaps.
     */
    private void init(Activity activity, AttributeSet attrs) {
        if (attrs != null) {
            setAttrs(attrs);
        } else {
            lineBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.line);
            cursorBitmap = BitmapFactory.decodeResource(getResources(), R.drawable.start);
        }
        paint = new Paint();
        paint.setAntiAlias(true);
        mTextPaint = new Paint(Paint.DITHER_FLAG);
        mTextPaint.setAntiAlias(true);
        // The typeface is loaded from an asset path held in a string resource.
        Typeface typeface = Typeface.createFromAsset(getContext().getAssets(), this.getResources().getString(R.string.NV_Fonts_Light));
        mTextPaint.setTypeface(typeface);
        mTextPaint.setTextSize(textSize);
        mTextPaint.setColor(Color.BLACK);
        // For example, 6 segments of 50 px give a maxOffset of 300.
        maxOffset = lineBitmap.getWidth() * length;
        getTextSize();
        measureViewHeight();
    }

    private void getTextSize() {
        if (mTextPaint == null || cursorText == null) return;
        Rect rect = new Rect();
        mTextPaint.getTextBounds(cursorText, 0, cursorText.length(), rect);
        textWidth = rect.width();
        textHeight = rect.height();
        LOG.info("cursor text width: {}, height: {}", textWidth, textHeight);
    }

    private void measureViewHeight() {
        // Example: a line of 40, a cursor of 30, text of 20 and an offset of 5 give 105. The line
        // is drawn at y 0, the cursor from y 45 to 75, and the caption baseline at 100.
        viewHeight = lineBitmap.getHeight() + cursorBitmap.getHeight() + textHeight + widgetOffset * 3;
        LOG.info("line height:{}, cursor image height:{}, cursor text height:{}, view height:{}", lineBitmap.getHeight(), cursorBitmap.getHeight(), textHeight, viewHeight);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Width follows the spec's size whatever its mode; height ignores the spec and uses the
        // value computed in init.
        viewWidth = MeasureSpec.getSize(widthMeasureSpec);
        centerX = viewWidth / 2f;
        setMeasuredDimension((int) viewWidth, (int) viewHeight);
    }

    private void initPosition() {
        if (originPosition != -1) {
            // For example, position 2 with 50 px lines gives -100, the offset that puts segment 2
            // at the center. Resetting to -1 applies it once, so later drags are kept.
            totalOffset = -originPosition * lineBitmap.getWidth();
            LOG.info("init offset = {}", totalOffset);
            originPosition = -1;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        initPosition();
        super.onDraw(canvas);
        refreshLine(canvas);
        drawCursor(canvas);
    }

    public int getLength() {
        return length;
    }

    public void setPosition(int position) {
        // Compares only with the pending value. postInvalidate can be called from any thread.
        if (originPosition != position) {
            originPosition = position;
            postInvalidate();
        }
    }

    private void refreshLine(Canvas canvas) {
        drawLine(canvas);
    }

    private void showNumber(int showNumber) {
        if (listener != null) {
            listener.onPositionChange(showNumber);
        }
    }

    private void drawLine(Canvas canvas) {
        if (totalOffset >= 0)
            totalOffset = 0;
        else if (totalOffset <= -maxOffset)
            totalOffset = -maxOffset;
        // The cast applies before the division, so the offset is truncated toward zero to whole
        // line widths. With 50 px lines, -120 gives -100, so the lines move in whole steps while
        // dragging.
        int offset = (int) totalOffset / lineBitmap.getWidth() * lineBitmap.getWidth();
        // The loop runs length+1 times. When i equals length nothing is drawn, but that index can
        // still be reported, which happens at the -maxOffset end.
        for (int i = 0; i <= length; i++) {
            float current = centerX + offset + lineBitmap.getWidth() * i;
            if (i < length) 
            	canvas.drawBitmap(lineBitmap, current, 0, paint);
            // Because offset is a multiple of the width, exactly one i matches, namely -offset /
            // width. The listener is called on every draw, even when the index has not changed.
            if (current >= centerX && current < (centerX + lineBitmap.getWidth())) {
                showNumber(i);
            }
        }
    }

    private void drawCursor(Canvas canvas) {
        // The cursor sits one gap below the lines and is centered on centerX using integer half
        // widths; the caption is centered the same way.
        canvas.drawBitmap(cursorBitmap, centerX - cursorBitmap.getWidth() / 2, lineBitmap.getHeight() + widgetOffset, paint);
        mTextPaint.setColor(Color.BLACK);
        canvas.drawText(cursorText,
                centerX - textWidth / 2,
                viewHeight - widgetOffset,
                mTextPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        super.onTouchEvent(event);
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                lastX = event.getX();
                break;

            case MotionEvent.ACTION_MOVE:
                // The offset follows the finger by the pixel distance since the last event,
                // clamped to the same bounds that drawLine uses.
                float offset = event.getX() - lastX;
                lastX = event.getX();
                totalOffset += offset;
                if (totalOffset > 0)
                    totalOffset = 0;
                else if (totalOffset < -maxOffset)
                    totalOffset = -maxOffset;
                invalidate();
                break;
        }
        // Returns true for every action, so the view keeps receiving the rest of the gesture.
        return true;
    }

    public interface OnSetPositionChangeListener {
        public void onPositionChange(int showNumber);
    }
}

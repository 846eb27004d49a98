package com.melsatra.android.view.autofix;

import android.content.Context;
import android.text.TextPaint;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * Text view that shrinks its text size until the text fits the view's width on one line. The
 * size set from XML or setTextSize is the largest it uses; it never goes below MIN_TEXT_SIZE_SP.
 */
public class AutoFitTextView extends AppCompatTextView {
    private static final float MIN_TEXT_SIZE_SP = 8f;

    /**
     * Scratch paint for trial sizes, so measuring never changes the view's own paint.
     */
    private TextPaint testPaint;
    private float maxTextSize;

    public AutoFitTextView(Context context) {
        this(context, null);
    }

    public AutoFitTextView(Context context, AttributeSet attrs) {
        this(context, attrs, android.R.attr.textViewStyle);
    }

    public AutoFitTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        testPaint = new TextPaint();
        maxTextSize = getTextSize();
    }

    @Override
    public void setTextSize(int unit, float size) {
        super.setTextSize(unit, size);
        // The new size becomes the ceiling for every later fit.
        maxTextSize = getTextSize();
        refitText(getText() == null ? "" : getText().toString(), getWidth());
    }

    /**
     * Steps down one pixel at a time from the largest size; e.g. a 16 px label that measures 120
     * px in a 100 px wide view ends at the first size whose width is 100 px or less.
     */
    private void refitText(String text, int viewWidth) {
        // The text view's constructor may set text before the fields here exist.
        if (testPaint == null || viewWidth <= 0 || text.isEmpty()) {
            return;
        }
        // Compound padding includes drawables, so only the text's own space counts.
        int available = viewWidth - getCompoundPaddingLeft() - getCompoundPaddingRight();
        if (available <= 0) {
            return;
        }
        // For example, 8 sp is 16 px at a scaled density of 2.
        float minSize = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, MIN_TEXT_SIZE_SP,
                getResources().getDisplayMetrics());
        float size = maxTextSize;
        testPaint.set(getPaint());
        testPaint.setTextSize(size);
        // Stops at the floor even if the text still overflows.
        while (size > minSize && testPaint.measureText(text) > available) {
            size -= 1;
            testPaint.setTextSize(size);
        }
        // super is used so this class's setTextSize does not replace maxTextSize with the shrunk
        // size. Math.max undoes a last step past the floor: 17 to 16 with a floor of 16.5 ends at
        // 16.5.
        super.setTextSize(TypedValue.COMPLEX_UNIT_PX, Math.max(size, minSize));
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        refitText(text == null ? "" : text.toString(), getWidth());
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        // Only the width affects the fit, so height-only changes are ignored.
        if (w != oldw) {
            refitText(getText() == null ? "" : getText().toString(), w);
        }
    }
}

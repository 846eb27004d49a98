package com.melsatra.android.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.ColorUtils;

/**
 * One tab of AlphaTabsIndicator: a label with its icon (android:drawableTop) whose colour moves
 * from grey to the company colour as the tab's page is selected, and an optional badge drawn at
 * the top right corner.
 */
public class AlphaTabView extends AppCompatTextView {
    private final int normalColor;
    private final int selectedColor;
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint badgeTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private String badgeText = null;

    public AlphaTabView(Context context) {
        this(context, null);
    }

    public AlphaTabView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AlphaTabView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        normalColor = ContextCompat.getColor(context, R.color.NV_08_Gray_Mid_01);
        selectedColor = ContextCompat.getColor(context, R.color.NV_01_Company);
        badgePaint.setColor(Color.RED);
        badgeTextPaint.setColor(Color.WHITE);
        badgeTextPaint.setTextAlign(Paint.Align.CENTER);
        // super has already read android:drawableTop from attrs, so the icon starts in normalColor
        // along with the text.
        setIconAlpha(0f);
    }

    /**
     * @param alpha 0 shows the tab unselected, 1 selected; values between blend the two colours
     *              while the pager scrolls.
     */
    public void setIconAlpha(float alpha) {
        // For example, 1.3 becomes 1 and -0.2 becomes 0; 0.5 gives the colour halfway between the
        // two.
        float ratio = Math.max(0f, Math.min(1f, alpha));
        int color = ColorUtils.blendARGB(normalColor, selectedColor, ratio);
        setTextColor(color);
        for (Drawable d : getCompoundDrawables()) {
            // mutate keeps the tint from reaching other views whose drawables come from the same
            // resource and share its state.
            if (d != null) d.mutate().setColorFilter(color, PorterDuff.Mode.SRC_IN);
        }
        invalidate();
    }

    public void showBadge(String text) {
        // A null text shows the dot, the same as "".
        badgeText = text == null ? "" : text;
        invalidate();
    }

    public void removeBadge() {
        badgeText = null;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (badgeText == null) return;
        // An empty text draws a small dot; any text draws a larger circle holding it.
        float radius = getTextSize() * (TextUtils.isEmpty(badgeText) ? 0.25f : 0.6f);
        // Example: with a text size of 40 px, the dot's radius is 10 and a text badge's is 24. The
        // circle then touches the right and top padding edges.
        float cx = getWidth() - getPaddingRight() - radius;
        float cy = getPaddingTop() + radius;
        canvas.drawCircle(cx, cy, radius, badgePaint);
        if (!TextUtils.isEmpty(badgeText)) {
            badgeTextPaint.setTextSize(radius);
            // drawText's y is the baseline, so shifting it down by a third of the radius roughly
            // centres the text. With radius 24, the text is 24 px and the baseline sits at cy + 8.
            canvas.drawText(badgeText, cx, cy + radius / 3, badgeTextPaint);
        }
    }
}

// Stand-in for BGABadgeView's cn.bingoogolapple.badgeview.BGABadgeViewHelper (no registry serves
// the version with this API). It keeps what badge a view shows and draws it at the view's top
// right corner; badges here are not draggable.
package cn.bingoogolapple.badgeview;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.TypedValue;
import android.view.View;

public class BGABadgeViewHelper {
    private final View view;
    private final Paint badgePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private final float pointRadius;
    private final float textPadding;

    private boolean showBadge;
    private String badgeText;
    private Bitmap badgeBitmap;
    private BGADragDismissDelegate dragDismissDelegate;

    public BGABadgeViewHelper(View view) {
        this.view = view;
        badgePaint.setColor(Color.RED);
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(dp(10));
        pointRadius = dp(4);
        textPadding = dp(3);
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, view.getResources().getDisplayMetrics());
    }

    public void showCirclePointBadge() {
        show(null, null);
    }

    public void showTextBadge(String text) {
        show(text, null);
    }

    public void showDrawableBadge(Bitmap bitmap) {
        show(null, bitmap);
    }

    public void hiddenBadge() {
        showBadge = false;
        view.postInvalidate();
    }

    private void show(String text, Bitmap bitmap) {
        badgeText = text;
        badgeBitmap = bitmap;
        showBadge = true;
        view.postInvalidate();
    }

    public boolean isShowBadge() {
        return showBadge;
    }

    public boolean isDraggable() {
        return false;
    }

    /**
     * Always false in this stub, which has no drag handling; the library reports here whether a
     * drag is in progress.
     */
    public boolean isDragging() {
        return false;
    }

    /**
     * The delegate is stored but never called in this stub, whereas the library calls its
     * onDismiss when a badge is dragged away.
     */
    public void setDragDismissDelegate(BGADragDismissDelegate delegate) {
        this.dragDismissDelegate = delegate;
    }

    /** Draws the badge over the view; the view calls this at the end of its onDraw. */
    public void drawBadge(Canvas canvas) {
        if (!showBadge) {
            return;
        }
        float right = view.getWidth() - view.getPaddingRight();
        float top = view.getPaddingTop();
        if (badgeBitmap != null) {
            canvas.drawBitmap(badgeBitmap, right - badgeBitmap.getWidth(), top, null);
        } else if (badgeText == null || badgeText.isEmpty()) {
            canvas.drawCircle(right - pointRadius, top + pointRadius, pointRadius, badgePaint);
        } else {
            Paint.FontMetrics fm = textPaint.getFontMetrics();
            float textHeight = fm.descent - fm.ascent;
            float height = textHeight + 2 * textPadding;
            float width = Math.max(height, textPaint.measureText(badgeText) + 2 * textPadding);
            rect.set(right - width, top, right, top + height);
            canvas.drawRoundRect(rect, height / 2, height / 2, badgePaint);
            canvas.drawText(badgeText, rect.centerX(), rect.top + textPadding - fm.ascent, textPaint);
        }
    }
}

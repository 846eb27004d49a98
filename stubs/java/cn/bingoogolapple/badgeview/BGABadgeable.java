// Stand-in for BGABadgeView's cn.bingoogolapple.badgeview.BGABadgeable (no registry serves the
// version with this API: the served bga-badgeview 1.1.3 differs).
package cn.bingoogolapple.badgeview;

import android.graphics.Bitmap;
import android.view.MotionEvent;

/** A view that can show a badge: a dot, a short text or a picture at its top right corner. */
public interface BGABadgeable {
    void showCirclePointBadge();

    void showTextBadge(String badgeText);

    void hiddenBadge();

    void showDrawableBadge(Bitmap bitmap);

    /** Hands the touch event to the view's own (non-badge) handling. */
    boolean callSuperOnTouchEvent(MotionEvent event);

    void setDragDismissDelegate(BGADragDismissDelegate delegate);

    boolean isShowBadge();

    boolean isDraggable();

    boolean isDragging();

    BGABadgeViewHelper getBadgeViewHelper();
}

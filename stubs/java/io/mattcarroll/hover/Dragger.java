// Stand-in for Hover's io.mattcarroll.hover.Dragger (no registry serves Hover).
package io.mattcarroll.hover;

import android.graphics.Point;

/** Lets the user drag something around the screen and reports the drag. */
public interface Dragger {
    void activate(DragListener dragListener, Point dragStartCenterPosition);

    void deactivate();

    void enableDebugMode(boolean isDebugMode);

    interface DragListener {
        void onPress(float x, float y);

        void onDragStart(float x, float y);

        void onDragTo(float x, float y);

        void onReleasedAt(float x, float y);

        void onTap();
    }
}

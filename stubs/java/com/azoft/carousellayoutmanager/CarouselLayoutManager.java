// Stand-in for CarouselLayoutManager's com.azoft.carousellayoutmanager.CarouselLayoutManager (no
// registry serves it). Lays the items out in one row (or column) around the centre of the list:
// the scroll position is measured in items, the item at it sits in the middle, and each other
// item is placed getCardOffsetByPositionDiff(its distance in items) pixels from the middle, the
// nearest drawn on top. Listeners hear when another item comes to the centre.
package com.azoft.carousellayoutmanager;

import android.graphics.PointF;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

public class CarouselLayoutManager extends RecyclerView.LayoutManager implements RecyclerView.SmoothScroller.ScrollVectorProvider {
    public static final int HORIZONTAL = RecyclerView.HORIZONTAL;
    public static final int VERTICAL = RecyclerView.VERTICAL;

    private final int orientation;
    private final boolean circleLayout;
    private final List<OnCenterItemSelectionListener> listeners = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    /** The scroll position in pixels: scrollItemSize per item. */
    private int scrollOffset;
    private int itemWidth;
    private int itemHeight;
    private int centerItem = RecyclerView.NO_POSITION;
    private int pendingPosition = RecyclerView.NO_POSITION;

    public CarouselLayoutManager(int orientation, boolean circleLayout) {
        if (orientation != HORIZONTAL && orientation != VERTICAL) {
            throw new IllegalArgumentException("orientation must be HORIZONTAL or VERTICAL");
        }
        this.orientation = orientation;
        this.circleLayout = circleLayout;
    }

    public interface OnCenterItemSelectionListener {
        /** The item at this adapter position is now the one in the centre. */
        void onCenterItemChanged(int adapterPosition);
    }

    public void addOnItemSelectionListener(OnCenterItemSelectionListener listener) {
        listeners.add(listener);
    }

    /** The size of one item along the scrolling direction, in pixels: one item of scroll. */
    public int getScrollItemSize() {
        return orientation == HORIZONTAL ? itemWidth : itemHeight;
    }

    /**
     * How far from the centre, in pixels, an item itemPositionDiff items away from the scroll
     * position goes (negative: before it). Here the items stand side by side.
     */
    protected int getCardOffsetByPositionDiff(float itemPositionDiff) {
        // Linear in this stub: items sit one full item size apart however far out, unlike the
        // library, whose offset draws farther items closer together.
        return Math.round(itemPositionDiff * getScrollItemSize());
    }

    /** The scroll that brings this item view to the centre, as the distance the view has to move. */
    public int getOffsetForCurrentView(View view) {
        int position = getPosition(view);
        int size = getScrollItemSize();
        if (circleLayout && getItemCount() > 0) {
            float diff = positionDiff(position, currentPosition());
            return Math.round(-diff * size);
        }
        return scrollOffset - position * size;
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean canScrollHorizontally() {
        return orientation == HORIZONTAL;
    }

    @Override
    public boolean canScrollVertically() {
        return orientation == VERTICAL;
    }

    @Override
    public void scrollToPosition(int position) {
        pendingPosition = position;
        requestLayout();
    }

    @Override
    public PointF computeScrollVectorForPosition(int targetPosition) {
        if (getChildCount() == 0) {
            return null;
        }
        float direction = circleLayout ? Math.signum(positionDiff(targetPosition, currentPosition()))
                : Math.signum(targetPosition - currentPosition());
        return orientation == HORIZONTAL ? new PointF(direction, 0) : new PointF(0, direction);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (state.getItemCount() == 0) {
            removeAndRecycleAllViews(recycler);
            scrollOffset = 0;
            selectCenter(RecyclerView.NO_POSITION);
            return;
        }
        if (itemWidth == 0 || itemHeight == 0) {
            View first = recycler.getViewForPosition(0);
            addView(first);
            measureChildWithMargins(first, 0, 0);
            itemWidth = getDecoratedMeasuredWidth(first);
            itemHeight = getDecoratedMeasuredHeight(first);
            removeAndRecycleView(first, recycler);
        }
        if (pendingPosition != RecyclerView.NO_POSITION) {
            scrollOffset = Math.max(0, Math.min(pendingPosition, state.getItemCount() - 1)) * getScrollItemSize();
            pendingPosition = RecyclerView.NO_POSITION;
        }
        scrollOffset = clampOffset(scrollOffset, state.getItemCount());
        fill(recycler, state);
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return orientation == HORIZONTAL ? scrollBy(dx, recycler, state) : 0;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        return orientation == VERTICAL ? scrollBy(dy, recycler, state) : 0;
    }

    private int scrollBy(int delta, RecyclerView.Recycler recycler, RecyclerView.State state) {
        if (getChildCount() == 0 || delta == 0) {
            return 0;
        }
        int next = clampOffset(scrollOffset + delta, state.getItemCount());
        int consumed = circleLayout ? delta : next - scrollOffset;
        scrollOffset = next;
        fill(recycler, state);
        return consumed;
    }

    private int clampOffset(int offset, int itemCount) {
        int size = getScrollItemSize();
        if (circleLayout) {
            int total = size * itemCount;
            return total == 0 ? 0 : ((offset % total) + total) % total;
        }
        return Math.max(0, Math.min(offset, Math.max(0, itemCount - 1) * size));
    }

    /** The scroll position in items. */
    private float currentPosition() {
        int size = getScrollItemSize();
        return size == 0 ? 0 : (float) scrollOffset / size;
    }

    /** How many items position is from the scroll position (the shorter way round in a circle). */
    private float positionDiff(int position, float current) {
        float diff = position - current;
        int count = getItemCount();
        if (circleLayout && count > 0) {
            diff = diff % count;
            if (diff > count / 2f) {
                diff -= count;
            } else if (diff < -count / 2f) {
                diff += count;
            }
        }
        return diff;
    }

    private void fill(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        float current = currentPosition();
        int half = (orientation == HORIZONTAL ? getWidth() : getHeight()) / 2;
        int reach = half + getScrollItemSize();
        List<int[]> placed = new ArrayList<>();
        int center = Math.round(current);
        // Items at increasing distance from the centre, on both sides, while they still land
        // within the list (each side at most the whole list once).
        for (int side = -1; side <= 1; side += 2) {
            for (int step = side < 0 ? 0 : 1; step <= count; step++) {
                int position = center + side * step;
                if (circleLayout) {
                    position = ((position % count) + count) % count;
                } else if (position < 0 || position >= count) {
                    break;
                }
                int offset = getCardOffsetByPositionDiff(positionDiff(position, current));
                if (Math.abs(offset) > reach) {
                    break;
                }
                boolean seen = false;
                for (int[] p : placed) {
                    seen |= p[0] == position;
                }
                if (!seen) {
                    placed.add(new int[] {position, offset});
                }
            }
        }
        // The farthest first, so the nearest are drawn over them.
        Collections.sort(placed, new Comparator<int[]>() {
            @Override
            public int compare(int[] a, int[] b) {
                return Integer.compare(Math.abs(b[1]), Math.abs(a[1]));
            }
        });
        for (int[] p : placed) {
            View view = recycler.getViewForPosition(p[0]);
            addView(view);
            measureChildWithMargins(view, 0, 0);
            int w = getDecoratedMeasuredWidth(view);
            int h = getDecoratedMeasuredHeight(view);
            if (orientation == HORIZONTAL) {
                int left = getWidth() / 2 + p[1] - w / 2;
                int top = (getHeight() - h) / 2;
                layoutDecoratedWithMargins(view, left, top, left + w, top + h);
            } else {
                int top = getHeight() / 2 + p[1] - h / 2;
                int left = (getWidth() - w) / 2;
                layoutDecoratedWithMargins(view, left, top, left + w, top + h);
            }
        }
        for (RecyclerView.ViewHolder holder : new ArrayList<>(recycler.getScrapList())) {
            recycler.recycleView(holder.itemView);
        }
        int selected = circleLayout ? ((center % count) + count) % count : Math.max(0, Math.min(center, count - 1));
        selectCenter(selected);
    }

    private void selectCenter(final int position) {
        if (position == centerItem) {
            return;
        }
        centerItem = position;
        if (position == RecyclerView.NO_POSITION) {
            return;
        }
        // Told after the layout pass, so listeners may scroll or change the list.
        handler.post(new Runnable() {
            @Override
            public void run() {
                for (OnCenterItemSelectionListener l : new ArrayList<>(listeners)) {
                    l.onCenterItemChanged(position);
                }
            }
        });
    }
}

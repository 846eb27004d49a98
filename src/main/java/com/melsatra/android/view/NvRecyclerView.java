/*
 * Behaves as a plain RecyclerView: the constructors pass straight to the superclass, and the one
 * override hands every intercept decision to RecyclerView, so scrolling and child touch handling
 * follow the base class.
 */
package com.melsatra.android.view;

import android.content.Context;
import android.graphics.PointF;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvRecyclerView extends RecyclerView {

    private static final Logger LOG = LoggerFactory.getLogger(NvRecyclerView.class.getSimpleName());
    private PointF positionDown = new PointF();
    private PointF positionMove = new PointF();
    private int widthAtActionDown = 0;

    public NvRecyclerView(Context context) {
        super(context);
    }

    public NvRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public NvRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {

        getParent();
        // The superclass alone decides interception, so no gesture is claimed or released here.
        return super.onInterceptTouchEvent(ev);
    }
}

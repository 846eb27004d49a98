/*
 * A ViewPager whose paging can be switched off. While forbiddenSwipe is true it neither intercepts
 * nor handles touch moves, and it asks its parent not to intercept either.
 */
package com.melsatra.mynetvue4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

import com.melsatra.android.view.ViewUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PhotoViewPager extends ViewPager {

	private static final Logger LOG = LoggerFactory.getLogger(PhotoViewPager.class.getSimpleName());

    private boolean forbiddenSwipe = false;

	public PhotoViewPager(Context context) {
		super(context);
	}

	public PhotoViewPager(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {
        ViewUtils.traceTouchEvent(getContext(), ev, this, forbiddenSwipe);
		// This runs on every event, so the parent's interception follows the flag even if it
		// changes mid-gesture; when the flag is false the parent may intercept again.
		getParent().requestDisallowInterceptTouchEvent(forbiddenSwipe);
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		try {
            ViewUtils.traceTouchEvent(getContext(), ev, this);
            // Short-circuiting skips the pager's own drag tracking while swiping is forbidden.
            return !forbiddenSwipe && super.onInterceptTouchEvent(ev);
		} catch (IllegalArgumentException e) {
			return false;
		}
	}

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        ViewUtils.traceTouchEvent(getContext(), ev, this);
        return !forbiddenSwipe && super.onTouchEvent(ev);
    }

    public void setForbiddenSwipe(boolean forbiddenSwipe) {
        this.forbiddenSwipe = forbiddenSwipe;
    }
}

/*
 * Builds a TagView for each tag given to setTags and adds it to a flexbox that wraps tags onto new
 * rows. setTags clears the stored list and all child views first, so each call replaces the whole
 * set. The colour and background set through the setters apply only to views built by later
 * setTags calls, not to tags already shown. Each view's click handler reads the listener field
 * when the tag is tapped, so a listener set after setTags still receives clicks.
 */
package com.melsatra.mynetvue4.view.tagvue;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import androidx.core.content.ContextCompat;

import com.google.android.flexbox.FlexWrap;
import com.google.android.flexbox.FlexboxLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * Tags laid out in rows that wrap; tapping a tag tells the listener which one.
 */
public class TagListView extends FlexboxLayout {

    public interface OnTagClickListener {
        void onTagClick(TagView view, Tag tag);
    }

    /**
     * Both values are in dp and are turned into pixels per screen by dp().
     */
    private static final int TAG_PADDING_DP = 8;
    private static final int TAG_MARGIN_DP = 4;

    private final List<Tag> tags = new ArrayList<>();
    private OnTagClickListener onTagClickListener;
    private int tagViewTextColorRes = 0;
    private int tagViewBackgroundRes = 0;

    public TagListView(Context context) {
        this(context, null);
    }

    public TagListView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public TagListView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Without WRAP, every tag would stay on a single line.
        setFlexWrap(FlexWrap.WRAP);
    }

    public void setOnTagClickListener(OnTagClickListener listener) {
        this.onTagClickListener = listener;
    }

    public void setTagViewTextColorRes(int colorRes) {
        this.tagViewTextColorRes = colorRes;
    }

    public void setTagViewBackgroundRes(int backgroundRes) {
        this.tagViewBackgroundRes = backgroundRes;
    }

    public void setTags(List<? extends Tag> list) {
        // The list and the child views are cleared together, so they always hold the same tags.
        tags.clear();
        removeAllViews();
        // A null list leaves the view empty.
        if (list == null) {
            return;
        }
        for (Tag tag : list) {
            addTag(tag);
        }
    }

    private void addTag(Tag tag) {
        tags.add(tag);
        TagView view = new TagView(getContext());
        int padding = dp(TAG_PADDING_DP);
        // Vertical padding is half the horizontal; at density 2.0, 8 dp gives 16 px at the sides
        // and 8 px at the top and bottom.
        view.setPadding(padding, padding / 2, padding, padding / 2);
        // Zero means no resource was set, and the TagView keeps its default colour.
        if (tagViewTextColorRes != 0) {
            view.setTextColor(ContextCompat.getColor(getContext(), tagViewTextColorRes));
        }
        if (tagViewBackgroundRes != 0) {
            view.setBackgroundResource(tagViewBackgroundRes);
        }
        // The tag's own background, if it has one, wins over the list's.
        view.setTagItem(tag);
        // The listener is read at tap time; while it is null, taps do nothing.
        view.setOnClickListener(v -> {
            if (onTagClickListener != null) {
                onTagClickListener.onTagClick(view, tag);
            }
        });
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        int margin = dp(TAG_MARGIN_DP);
        // Every tag gets a 4 dp margin on each side, so adjacent tags sit 8 dp apart.
        params.setMargins(margin, margin, margin, margin);
        addView(view, params);
    }

    private int dp(int value) {
        // applyDimension returns a float and the cast truncates it: 4 dp at density 2.625 is 10.5,
        // which gives 10 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}

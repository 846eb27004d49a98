package com.melsatra.mynetvue4.view.tagvue;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * One tag of a TagListView: its title, with the tag's own drawables and background if it has
 * any.
 */
public class TagView extends AppCompatTextView {
    private Tag tag;

    public TagView(Context context) {
        super(context);
    }

    public TagView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTagItem(Tag tag) {
        this.tag = tag;
        setText(tag.getTitle());
        // A zero resource id leaves that side without a drawable, so a tag with no drawables
        // clears any set by an earlier tag.
        setCompoundDrawablesWithIntrinsicBounds(tag.getLeftDrawableResId(), 0, tag.getRightDrawableResId(), 0);
        // A zero id leaves the current background as it is.
        if (tag.getBackgroundResId() != 0) {
            setBackgroundResource(tag.getBackgroundResId());
        }
    }

    public Tag getTagItem() {
        return tag;
    }
}

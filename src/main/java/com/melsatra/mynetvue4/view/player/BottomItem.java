/*
 * A vertical compound view that pairs a badge-capable icon with a caption, inflated from
 * R.layout.bottom_item. Only the icon takes taps: its click handler forwards to the listener
 * stored by setOnClickListener and passes this BottomItem as the source. The BGABadgeable calls
 * are delegated to the icon, except showTextBadge, which hides the badge for zero or non-numeric
 * text. XML attributes can set the icon drawable, the icon background and the caption at
 * construction.
 */
package com.melsatra.mynetvue4.view.player;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.bingoogolapple.badgeview.BGABadgeImageView;
import cn.bingoogolapple.badgeview.BGABadgeViewHelper;
import cn.bingoogolapple.badgeview.BGABadgeable;
import cn.bingoogolapple.badgeview.BGADragDismissDelegate;

import com.melsatra.android.view.ClickDelegate;
import com.melsatra.mynetvue4.R;

public class BottomItem extends LinearLayout implements BGABadgeable {

    private TextView text;
    private BGABadgeImageView imageIcon;
    /**
     * Held here instead of passed to super, so the icon's handler can reach it; while it is null,
     * taps do nothing.
     */
    private OnClickListener onClickListener;

    public BottomItem(Context context) {
        this(context, null);
    }

    public BottomItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs, defStyleAttr, 0);
    }

    /**
     * Only this constructor passes a non-zero defStyleRes to the attribute lookup; the others pass
     * 0.
     */
    public BottomItem(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs, defStyleAttr, defStyleRes);
    }

    private void init(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        setOrientation(VERTICAL);
        // Keeps the outer layout from consuming taps, so clicks register only on the icon.
        setClickable(false);

        // Attaches the layout's children to this view; the findViewById calls below depend on this
        // happening first.
        inflate(context, R.layout.bottom_item, this);
        this.imageIcon = (BGABadgeImageView)findViewById(R.id.item_icon);
        this.imageIcon.setClickable(true);
        this.text = (TextView)findViewById(R.id.item_text);

        final TypedArray attr = context.obtainStyledAttributes(attrs, R.styleable.BottomItem, defStyleAttr, defStyleRes);
        final int n = attr.getIndexCount();
        // Iterates only the attributes actually present, so unset ones keep the layout's defaults.
        for (int i = 0; i < n; i ++) {
            final int index = attr.getIndex(i);
            switch (index) {
            case R.styleable.BottomItem_biIcon:
                final Drawable d = attr.getDrawable(index);
                // A null drawable leaves the layout's default icon in place.
                if (d != null)
                    this.imageIcon.setImageDrawable(d);
                break;
            case R.styleable.BottomItem_biBackground:
                final Drawable background = attr.getDrawable(index);
                if (background != null)
                    this.imageIcon.setBackground(background);
                break;
            case R.styleable.BottomItem_biText:
                this.text.setText(attr.getText(index));
                break;
            }
        }
        // Returns the TypedArray to the framework, so attr must not be read after this line.
        attr.recycle();

        this.imageIcon.setOnClickListener(new ClickDelegate() {
            @Override
            protected void performClick(View v) {
                // The listener receives BottomItem.this rather than the icon, so it sees the same
                // view it was registered on.
                if (BottomItem.this.onClickListener != null)
                    BottomItem.this.onClickListener.onClick(BottomItem.this);
            }
        });
    }

    public void setText(CharSequence txt) {this.text.setText(txt);}
    public void setText(int resId) {this.text.setText(resId);}
    public void setImageResource(int resId) { this.imageIcon.setImageResource(resId);}

    @Override
    public void setOnClickListener(OnClickListener onClickListener) { this.onClickListener = onClickListener;}

    @Override
    public void showCirclePointBadge() { this.imageIcon.showCirclePointBadge();}

    @Override
    public void showTextBadge(String text) {
        int n = 0;
        // Any parse failure counts as zero: "abc", "", null and "99999999999" all end up hiding
        // the badge.
        try { n = Integer.parseInt(text);} catch (Exception e) { n = 0;}
        // "0" hides the badge; "3" shows "3"; "007" parses to 7, so the text "007" is shown as
        // given.
        if (n == 0)
            this.imageIcon.hiddenBadge();
        else
            this.imageIcon.showTextBadge(text);
    }

    @Override
    public void hiddenBadge() { this.imageIcon.hiddenBadge();}

    @Override
    public void showDrawableBadge(Bitmap bitmap) { this.imageIcon.showDrawableBadge(bitmap);}

    /**
     * Touch handling for badge dragging is delegated to the icon, which owns the badge.
     */
    @Override
    public boolean callSuperOnTouchEvent(MotionEvent motionEvent) { return this.imageIcon.callSuperOnTouchEvent(motionEvent);}

    @Override
    public void setDragDismissDelegate(BGADragDismissDelegate bgaDragDismissDelegate) { this.imageIcon.setDragDismissDelegate(bgaDragDismissDelegate);}

    @Override
    public boolean isShowBadge() { return this.imageIcon.isShowBadge();}

    @Override
    public boolean isDraggable() { return this.imageIcon.isDraggable();}

    @Override
    public boolean isDragging() { return this.imageIcon.isDragging();}

    @Override
    public BGABadgeViewHelper getBadgeViewHelper() { return this.imageIcon.getBadgeViewHelper();}
}

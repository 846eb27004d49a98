/*
 * Builds a labeled icon button from a data-bound layout, taking label text, text color, icon and
 * label visibility from XML attributes and offering setters for each. Clicks are routed only
 * through the image view. setSrc with a resource id tracks a checked state in the image's content
 * description by comparing each id against the first one it was given.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.melsatra.android.view.ClickDelegate;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerCommonButtonBinding;

public class CommonButton extends MediaRelativeLayout {
    private ViewCameraPlayerCommonButtonBinding binding;
    private int defaultImageRes;
    public CommonButton(Context context) { super(context); }
    public CommonButton(Context context, AttributeSet attrs) { super(context, attrs); }
    public CommonButton(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr); }
    public CommonButton(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) { super(context, attrs, defStyleAttr, defStyleRes); }

    @Override
    protected void init(Context context, AttributeSet attributeSet) {
        super.init(context, attributeSet);
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.view_camera_player_common_button, this, true);
        // Without XML attributes the view keeps its defaults: no label or icon is set, and touch
        // ignoring stays off because the setShouldAlwaysIgnoreTouchEvent(true) call below is
        // skipped.
        if(null == attributeSet) {
            return;
        }
        // The reads below use the positions in this array: 0 is text color, 1 is label text, 2 is
        // the icon and 3 is label visibility.
        TypedArray attr = context.obtainStyledAttributes(attributeSet,
                new int[]{android.R.attr.textColor,android.R.attr.text, R.attr.srcCompat, R.attr.nvTextVisible},0, 0);
        String labelText = attr.getString(1);
        // Text color falls back to NV_15_Black when absent. Label visibility defaults to true, and
        // the icon is applied only when one was given.
        int textColor= attr.getColor(0, ContextCompat.getColor(context, R.color.NV_15_Black));
        Drawable icon = attr.getDrawable(2);
        boolean visible = attr.getBoolean(3, true);
        attr.recycle();
        binding.setLabel(labelText);
        if(null != icon)
            binding.setIcon(icon);
        binding.setLabelVisible(visible);
        setTextColor(textColor);
        setShouldAlwaysIgnoreTouchEvent(true);
    }

    @Override
    public void setOnClickListener(final OnClickListener listener) {
        // Only the image view reacts to clicks
        this.setClickable(false);
        // The wrapped listener receives this CommonButton as the clicked view, not the image view.
        // A null listener still installs a delegate, which then does nothing.
        binding.imageView.setOnClickListener(new ClickDelegate() {
            @Override
            protected void performClick(View v) {
                if(null != listener)
                    listener.onClick(CommonButton.this);
            }
        });
    }

    public void setText(int resId) {
        binding.setLabel(getResources().getString(resId));
    }

    public void setTextColor(int color) {
        binding.textView.setTextColor(color);
    }

    public void setText(String text) {
        binding.setLabel(text);
    }

    public void setSrc(int drawable) {
        // The first id passed becomes the unchecked reference. For example, setSrc(A) gives
        // unchecked, setSrc(B) then gives checked, and setSrc(A) again gives unchecked. The
        // Drawable overloads leave the description untouched.
        if(0 == defaultImageRes) {
            defaultImageRes = drawable;
            binding.imageView.setContentDescription("unchecked");
        } else {
            binding.imageView.setContentDescription(drawable == defaultImageRes ?
                    "unchecked" : "checked");
        }
        binding.setIcon(getResources().getDrawable(drawable));
    }

    public void setSrc(Drawable drawable) {
        binding.setIcon(drawable);
    }

    public void setSrcCompat(int drawable) {
        setSrc(drawable);
    }

    public void setSrcCompat(Drawable drawable) {
        setSrc(drawable);
    }

    public void setNvTextVisible(boolean visible) {
        binding.setLabelVisible(visible);
    }

    public View getFloatingHostView() {
        return binding.imageView;
    }
}

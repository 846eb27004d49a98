/*
 * A clickable settings row with a title, right-side hint or badge text, an optional right icon and
 * a description, configured from common attributes or setters. Most values are stored in binding
 * variables that the layout reads. The title color, icon, padding and right-text visibility are
 * set on child views directly. Click listeners are wrapped in ClickWrapper unless they are already
 * ClickDelegate instances.
 */
package com.melsatra.mynetvue4.view.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;

import com.melsatra.android.view.ClickDelegate;
import com.melsatra.android.view.ClickWrapper;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ViewClickableItemBinding;

import org.slf4j.LoggerFactory;

public class NvClickableItem extends LinearLayout {
    private ViewClickableItemBinding binding;

    public NvClickableItem(Context context) {
        this(context, null);
    }

    public NvClickableItem(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NvClickableItem(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        setupAttr(attrs);
    }

    private void init() {
        // Before attributes are read, the right icon is set visible and the right text is set not
        // to display as a badge.
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_clickable_item, this, true);
        binding.setIconVisible(true);
        binding.setTxtAsBadge(false);
    }

    public void setNoHorizontalPadding() {
        final int vertical = getResources().getDimensionPixelOffset(R.dimen.device_setting_item_padding_vertical);
        // Keeps the vertical padding dimension but removes the left and right padding of the row
        // that has no description.
        binding.rootWithoutDescription.setPadding(0, vertical, 0, vertical);
    }

    private void setupAttr(AttributeSet attrs) {
        TypedArray ta = getContext().obtainStyledAttributes(attrs, R.styleable.NvCommon);
        setNvTitle(ta.getString(R.styleable.NvCommon_nvTitle));
        setNvHint(ta.getString(R.styleable.NvCommon_nvHint));
        setNvBadge(ta.getString(R.styleable.NvCommon_nvBadge));
        setNvAsBadge(ta.getBoolean(R.styleable.NvCommon_nvAsBadge, false));
        // The title color defaults to NV_15_Black when the attribute is absent, and the right icon
        // defaults to visible.
        setNvTitleColor(ta.getColor(R.styleable.NvCommon_nvTitleColor, ContextCompat.getColor(getContext(), R.color.NV_15_Black)));
        setNvShowRightBtn(ta.getBoolean(R.styleable.NvCommon_nvShowRightBtn, true));
        // Drawable lookup is guarded; any exception is logged and the icon keeps whatever the
        // layout set.
        try {
            setNvIcon(ta.getDrawable(R.styleable.NvCommon_nvIcon));
        } catch (Exception e) {
            LoggerFactory.getLogger(NvClickableItem.class.getSimpleName()).error(Throwables.getStackTraceAsString(e));
        }
        ta.recycle();
    }

    public void setNvTitleColor(int color) {
        binding.leftText.setTextColor(color);
    }

    public void setNvShowRightBtn(boolean show) {
        binding.setIconVisible(show);
    }

    public void setNvTitle(String leftText) {
        // Null keeps the layout's existing title.
        if (leftText == null) return;
        binding.leftText.setText(leftText);
    }

    public void setNvHint(int right) {
        setNvHint(getContext().getString(right));
    }

    /**
     * Null is stored as "" and leaves the right text's visibility as it was. Any non-null value
     * makes it visible, so setNvHint("") shows an empty right text.
     */
    public void setNvHint(String s) {
        if (s == null) {
            s = "";
        } else {
            binding.rightText.setVisibility(VISIBLE);
        }
        binding.setTxtHint(s);
    }

    /**
     * @return the title text, or null if the view is not bound
     */
    public String getNvTitleText() {
        if(binding == null || binding.leftText == null)
            return null;
        return binding.leftText.getText().toString();
    }

    /**
     * @return the hint text, or null if the view is not bound
     */
    public String getHintText() {
        if(binding == null) return null;
        return binding.getTxtHint();
    }

    public String getBadgeText() {
        return binding.getTxtBadge();
    }

    public void setNvIcon(Drawable drawable) {
        // A null drawable keeps the current icon.
        if (binding == null || drawable == null) return;
        binding.rightIcon.setImageDrawable(drawable);
    }


    public void setNvIcon(int resId) {
        if (binding == null) return;
        binding.rightIcon.setImageResource(resId);
    }

    /**
     * Passing false only changes the binding flag; it does not hide the right text.
     */
    public void setNvAsBadge(boolean asBadge) {
        binding.setTxtAsBadge(asBadge);
        if (asBadge) {
            binding.rightText.setVisibility(VISIBLE);
        }
    }

    public void setNvBadge(String s) {
        binding.setTxtBadge(s);
    }

    public void setNvDescription(int res) {
        setNvDescription(getContext().getString(res));
    }

    public void setNvDescription(String s) {
        binding.setNvDescription(s);
    }

    public void setNvDescriptionEnabled(boolean enabled) {
        binding.setNvDescriptionEnabled(enabled);
    }

    public void setNvRightTextSelectable(boolean selectable) {
        binding.rightText.setTextIsSelectable(selectable);
    }

    public boolean isNvDescriptionEnabled() {
        return binding.getNvDescriptionEnabled();
    }

    /**
     * ClickDelegate instances are used as they are; any other listener, null included, is passed
     * to a new ClickWrapper.
     */
    @Override
    public void setOnClickListener(View.OnClickListener l) {
        super.setOnClickListener(l instanceof ClickDelegate ? l : new ClickWrapper(l));
    }
}

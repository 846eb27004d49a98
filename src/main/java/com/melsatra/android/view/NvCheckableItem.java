/*
 * A compound row that inflates a data-bound layout holding an icon, a title and a checkbox. It
 * fills them from the NvCommon XML attributes at construction, and its setters then write straight
 * to the binding.
 */
package com.melsatra.android.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.melsatra.android.view.databinding.ViewCheckableItemBinding;

public class NvCheckableItem extends FrameLayout {

    private ViewCheckableItemBinding binding;

    public NvCheckableItem(Context context) {
        this(context, null);
    }

    public NvCheckableItem(Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * The layout must be inflated before setupAttr runs, because every setter it calls reaches
     * into the binding.
     */
    public NvCheckableItem(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
        setupAttr(attrs);
    }

    private void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_checkable_item, this, true);
        // Dialog styling starts off; setDialogStyleEnabled later passes a new value to the same
        // binding variable.
        binding.setDialogStyleEnabled(false);
    }

    private void setupAttr(@Nullable AttributeSet attrs) {
        TypedArray typedArray = getContext().obtainStyledAttributes(attrs, R.styleable.NvCommon);

        setNvTitle(typedArray.getString(R.styleable.NvCommon_nvTitle));
        setNvIcon(typedArray.getDrawable(R.styleable.NvCommon_nvIcon));
        // Without an nvChecked attribute the checkbox starts checked.
        setNvChecked(typedArray.getBoolean(R.styleable.NvCommon_nvChecked, true));

        typedArray.recycle();
    }

    public void setNvIcon(Drawable drawable) {
        // A null drawable leaves the current icon and its visibility as they are, so the icon is
        // shown only once a drawable arrives.
        if (drawable != null) {
            binding.icon.setImageDrawable(drawable);
            binding.icon.setVisibility(VISIBLE);
        }
    }

    public void setNvCheckedVisible(boolean visible) {
        binding.checkbox.setVisibility(visible ? VISIBLE : GONE);
    }

    public void setNvChecked(boolean nvChecked) {
        binding.checkbox.setChecked(nvChecked);
    }

    public void setNvTitle(String nvTitle) {
        // A null title keeps the existing text rather than clearing it.
        if (nvTitle != null) {
            binding.title.setText(nvTitle);
        }
    }

    public void setDialogStyleEnabled(boolean enable) {
        binding.setDialogStyleEnabled(enable);
    }
}

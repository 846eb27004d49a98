/*
 * A FrameLayout row with a title, an optional hint, a switch and an optional description, all
 * reached through the inflated ViewSwitchItemBinding. The constructors inflate before they apply
 * XML attributes, so every setter can rely on binding. The checked-change listener is set on the
 * switch and also kept weakly, so setNvCheckedQuiet can detach it and reattach it around a change
 * made in code.
 */
package com.melsatra.mynetvue4.view.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.method.MovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.databinding.DataBindingUtil;

import com.melsatra.client.utils.ReferenceUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ViewSwitchItemBinding;

import java.lang.ref.WeakReference;

public class NvSwitchItem extends FrameLayout {
    private ViewSwitchItemBinding binding;
    /**
     * Weak copy of the checked-change listener, kept so setNvCheckedQuiet can restore it after
     * muting the switch; it is null until setOnCheckedChangeListener is called.
     */
    private WeakReference<CompoundButton.OnCheckedChangeListener> listenerRef;

    public NvSwitchItem(@NonNull Context context) {
        this(context, null);
    }

    public NvSwitchItem(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NvSwitchItem(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // init must run before setupAttr, because every setter that setupAttr calls goes through
        // binding.
        init();
        setupAttr(attrs);
    }

    private void init() {
        binding = DataBindingUtil.inflate(LayoutInflater.from(getContext()), R.layout.view_switch_item, this,  true);
    }

    public void setNoHorizontalPadding(){
        // Clears all four paddings, top and bottom included, and only on the
        // rootWithoutDescription view.
        binding.rootWithoutDescription.setPadding(0, 0, 0, 0);
    }

    private void setupAttr(AttributeSet attrs) {
        // For attributes missing from XML, a null title or hint leaves the views untouched, and
        // checked and description-enabled default to false. No listener exists yet, so the initial
        // setNvChecked fires no callback.
        TypedArray style = getContext().obtainStyledAttributes(attrs, R.styleable.NvCommon);
        setNvTitle(style.getString(R.styleable.NvCommon_nvTitle));
        setNvHint(style.getString(R.styleable.NvCommon_nvHint));
        setNvChecked(style.getBoolean(R.styleable.NvCommon_nvChecked, false));
        setNvDescription(style.getString(R.styleable.NvCommon_nvDescription));
        setNvDescriptionEnabled(style.getBoolean(R.styleable.NvCommon_nvDescriptionEnabled, false));
        style.recycle();
    }

    public void setNvChecked(boolean isOn){
        binding.rightSwitch.setChecked(isOn);
    }

    public void setNvCheckedQuiet(boolean isChecked){
        // Removing the listener first lets setChecked change the state without calling back; the
        // stored listener is then handed back through ReferenceUtils.get.
        binding.rightSwitch.setOnCheckedChangeListener(null);
        setNvChecked(isChecked);
        binding.rightSwitch.setOnCheckedChangeListener(ReferenceUtils.get(listenerRef));
    }

    public void setNvTitle(String title){
        if (title != null) {
            binding.leftText.setText(title);
        }
    }

    public void setNvHint(String hint) {
        if (hint != null) {
            binding.leftHint.setText(hint);
            // The hint is only ever shown here and never hidden, so a null hint leaves its
            // visibility as it was.
            binding.leftHint.setVisibility(VISIBLE);
        }
    }

    public boolean isNvChecked(){
        return binding.rightSwitch.isChecked();
    }

    public void setOnSwitchClickListener(OnClickListener listener) {
        binding.rightSwitch.setOnClickListener(listener);
    }
    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        // The switch holds the listener strongly; listenerRef is only a weak copy for
        // setNvCheckedQuiet. Passing null removes the listener.
        listenerRef = new WeakReference<>(listener);
        binding.rightSwitch.setOnCheckedChangeListener(listener);
    }

    public void setNvDescription(@StringRes int resId) {
        setNvDescription(getContext().getString(resId));
    }

    public void setNvDescription(@Nullable CharSequence description) {
        binding.setNvDescription(description);
    }

    public void setNvDescriptionEnabled(boolean enabled) {
        binding.setNvDescriptionEnabled(enabled);
    }

    public void setNvDescriptionMovementMethod(MovementMethod movementMethod) {
        binding.description.setMovementMethod(movementMethod);
    }

    public boolean isNvDescriptionEnabled() {
        return binding.getNvDescriptionEnabled();
    }
}

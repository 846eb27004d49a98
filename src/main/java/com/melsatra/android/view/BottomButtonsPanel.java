/*
 * Composite view that inflates the bottom buttons layout into itself and drives it through a
 * BottomButtonsPanelModel bound to that layout. setPanelModel swaps the model on the binding, and
 * two setters route positive and negative button clicks through ClickWrapper. Listeners set on the
 * panel itself are ignored.
 */
package com.melsatra.android.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;

import com.melsatra.android.view.databinding.BottomButtonsPanelBinding;

import java.lang.ref.WeakReference;

public class BottomButtonsPanel extends LinearLayout {
    /**
     * Only a weak reference to the binding is held; the setters below silently do nothing once it
     * has been cleared.
     */
    private WeakReference<BottomButtonsPanelBinding> reference;
    /**
     * Starts with a default model, so the layout has values before setPanelModel is called.
     */
    private BottomButtonsPanelModel model = new BottomButtonsPanelModel();

    public BottomButtonsPanel(Context context) {
        super(context);
        init(context, null);
    }

    public BottomButtonsPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public BottomButtonsPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public BottomButtonsPanel(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    /**
     * Inflating with attachToParent true makes the layout's views children of this panel; the
     * model is set right away so its observable fields drive the buttons.
     */
    private void init(Context context, AttributeSet attrs) {
        BottomButtonsPanelBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context), R.layout.bottom_buttons_panel, this, true);
        binding.setModel(model);
        reference = new WeakReference<>(binding);
    }

    public void setPanelModel(BottomButtonsPanelModel newModel) {
        // The new model is stored even when the binding is gone, so getModel returns it either
        // way.
        model = newModel;
        BottomButtonsPanelBinding binding = reference.get();
        if (binding == null) return;
        binding.setModel(model);
    }

    public BottomButtonsPanelModel getModel() {
        return model;
    }

    public BottomButtonsPanel setOnPositiveButtonClickListener(OnClickListener listener) {
        BottomButtonsPanelBinding binding = reference.get();
        if (binding == null) return this;
        binding.positiveBtn.setOnClickListener(new ClickWrapper(listener));
        return this;
    }

    public BottomButtonsPanel setOnNegativeButtonClickListener(OnClickListener listener) {
        BottomButtonsPanelBinding binding = reference.get();
        if (binding == null) return this;
        binding.negativeBtn.setOnClickListener(new ClickWrapper(listener));
        return this;
    }

    /**
     * Any listener passed here is dropped; button clicks go only through the two setters above.
     */
    @Override
    public void setOnClickListener(@Nullable OnClickListener l) { }
}

/*
 * Custom RelativeLayout title bar that inflates a data-bound layout and drives it through one
 * Model of observable title, submittable and cancelable values. Every constructor funnels into
 * init, which binds the model and then copies any android:text attribute into the title. Later
 * setText calls and direct writes through getModel change the same observables, so the bound
 * layout follows them. Click listeners go to the bound OK and Cancel buttons, each wrapped in a
 * ClickWrapper.
 */
package com.melsatra.android.window;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.melsatra.android.view.ClickWrapper;
import com.melsatra.android.view.R;
import com.melsatra.android.view.databinding.WindowTitleBarBinding;

public class NvWindowTitleBar extends RelativeLayout {
    /**
     * Created once per view and bound in init; getModel hands out this same instance, so outside
     * changes reach the layout.
     */
    private final Model model = new Model();
    private WindowTitleBarBinding binding;

    public NvWindowTitleBar(Context context) {
        super(context);
        init(context, null);
    }

    public NvWindowTitleBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NvWindowTitleBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context, attrs);
    }

    public NvWindowTitleBar(Context context, AttributeSet attrs, int defStyle, int defStyleRes) {
        super(context, attrs, defStyle, defStyleRes);
        init(context, attrs);
    }

    private void init (Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // Passing this with attach set to true makes the inflated layout a child of the title bar
        // itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.window_title_bar, this, true);
        binding.setModel(model);

        // Any exception while reading attributes is swallowed, so the view is still created and
        // the title keeps its initial value.
        try {
            int[] attrsArray = new int[] {
                    android.R.attr.text
            };
            // Index 0 of the result corresponds to android.R.attr.text, the only attribute
            // requested.
            TypedArray ta = context.obtainStyledAttributes(attrs, attrsArray);
            CharSequence t = ta.getText(0);
            if(t != null) {
                model.title.set(t.toString());
            }
            ta.recycle();
        } catch (Exception ignore) {
        }
    }

    public void setText(int resId) {
        // Resolves the resource with the view's context and forwards to setText(String), so both
        // overloads update the title the same way.
        setText(getContext().getString(resId));
    }

    public void setText(String text) {
        model.title.set(text);
    }

    public Model getModel() {
        return model;
    }

    public void setOnSubmitClickListener(View.OnClickListener l) {
        // Relies on binding, which init sets; every constructor calls init, so any built instance
        // has it.
        binding.btnOk.setOnClickListener(new ClickWrapper(l));
    }

    public void setOnCancelClickListener(View.OnClickListener l) {
        binding.btnCancel.setOnClickListener(new ClickWrapper(l));
    }

    /**
     * Fields read by the bound layout; the title starts empty and both flags start true.
     */
    public static class Model {
        public ObservableField<String > title = new ObservableField<>("");
        public ObservableBoolean submittable = new ObservableBoolean(true);
        public ObservableBoolean cancelable = new ObservableBoolean(true);
    }
}

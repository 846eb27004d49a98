/*
 * Builds a compound input control: it inflates nv_edit_text into itself through data binding and
 * binds an NVEditTextModel that most setters write into, while colour and input type act on the
 * inner EditText nvEditTextMain. Two-way binding on the nvEditText attribute is supported:
 * getNvEditText reads the model's text, and setTextAttrChanged attaches a watcher that notifies
 * the binding after each edit. Setting a non-empty tip makes it visible and plays a short
 * horizontal shake. init must run before setupAttr, because the attribute setters use both the
 * binding and the model.
 */
package com.melsatra.mynetvue4.view;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.content.ContextCompat;
import androidx.databinding.BindingAdapter;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.InverseBindingAdapter;
import androidx.databinding.InverseBindingListener;

import com.melsatra.mynetvue4.NVEditTextBinding;
import com.melsatra.mynetvue4.R;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NVEditText extends LinearLayout {
    final static Logger LOG = LoggerFactory.getLogger(NVEditText.class.getSimpleName());

    private NVEditTextBinding binding;
    /**
     * Created during field initialisation, before any constructor body runs, so init can hand it
     * to the binding.
     */
    private NVEditTextModel model = new NVEditTextModel();
    private boolean alwaysShowTips = false;

    public final static int TYPE_TEXT = 0;
    public final static int TYPE_PASSWORD = 1;

    public NVEditText(Context context) {
        this(context, null);
    }

    public NVEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     *
     * context: inflate a layout
     * attrs: brings the attr from xml
     */
    public NVEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);

        setupAttr(context, attrs);
    }

    private void init(Context context) {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.nv_edit_text,
                this,
                true);
        binding.setModel(model);
    }

    private void setupAttr(Context context, AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.NVEditText);

        setNvEditText(a.getString(R.styleable.NVEditText_nvEditText));
        setNvEditTextHint(a.getString(R.styleable.NVEditText_nvEditTextHint));
        setNvEditTextTips(a.getString(R.styleable.NVEditText_nvEditTextTips));
        // Read after the tip is applied. The flag does not affect the initial tip; it only decides
        // whether later edits clear it.
        alwaysShowTips = a.getBoolean(R.styleable.NVEditText_nvEditTextAlwaysShowTips, false);
        setNvEditTextType(a.getInt(R.styleable.NVEditText_nvEditTextType, TYPE_TEXT));

        // Zero means no icon. The debug name lookup is skipped for zero, but zero is still stored
        // in the model.
        int iconResId = a.getResourceId(R.styleable.NVEditText_nvEditTextIcon, 0);
        if (iconResId != 0) {
            LOG.debug("NVEditText_nvEditTextIcon:{}", getIconName(iconResId));
        }
        setNvEditTextIcon(iconResId);

        // The default colour comes from R.color.edit_text through ContextCompat.
        setNvEditTextColor(a.getInt(R.styleable.NVEditText_nvEditTextColor, ContextCompat.getColor(context, R.color.edit_text)));

        a.recycle();
    }

    public void setNvEditTextIcon(int iconResId) {
        if (iconResId != 0) {
            LOG.debug("setNvEditTextIcon: {}", getIconName(iconResId));
        }

        model.iconResID.set(iconResId);
    }

    private String getIconName(int iconResId) {
        try {
            // For an unknown id this throws Resources.NotFoundException. The fallback returns the
            // id as a decimal string, so logging cannot fail.
            return getResources().getResourceEntryName(iconResId);
        } catch (Exception e) {
            return Integer.toString(iconResId);
        }
    }

    public void setNvEditTextHint(int resId) {
        // The resource-id overloads delegate to the String versions. An id that cannot be resolved
        // makes getString throw.
        setNvEditTextHint(getContext().getResources().getString(resId));
    }

    public void setNvEditTextHint(String hint) {
        if (hint == null) {
            // Null is turned into an empty string, so the model never holds null here.
            hint = "";
        }

        model.hint.set(hint);
    }

    public void setNvEditTextColor(int color) {
        // Applied directly to the EditText rather than through the model.
        binding.nvEditTextMain.setTextColor(color);
    }

    public void setNvEditTextTips(int tips) {
        setNvEditTextTips(getContext().getResources().getString(tips));
    }


    public void setNvEditTextTips(String tips) {
        if (tips == null) {
            tips = "";
        }

        model.tips.set(tips);
        // A null or empty tip hides the tip with GONE. A non-empty tip shakes the view on every
        // call, even if the text has not changed.
        if ("".equals(tips)) {
            model.tipsVisibility.set(GONE);
        } else {
            model.tipsVisibility.set(VISIBLE);
            nope().start();
        }
    }

    private ObjectAnimator nope() {
        // Example: xDelta 10 gives offsets 0, -5, 5, -10, 10, -5, 5, 0 pixels over 500 ms. The
        // halves use integer division, so an xDelta of 9 gives offsets of 4.
        int xDelta = getResources().getDimensionPixelOffset(R.dimen.nv_edit_text_animator_x);
        return ObjectAnimator.ofPropertyValuesHolder(
                this, PropertyValuesHolder.ofKeyframe(View.TRANSLATION_X,
                        Keyframe.ofFloat(0f, 0),
                        Keyframe.ofFloat(.10f, -xDelta / 2),
                        Keyframe.ofFloat(.26f, xDelta / 2),
                        Keyframe.ofFloat(.42f, -xDelta),
                        Keyframe.ofFloat(.58f, xDelta),
                        Keyframe.ofFloat(.74f, -xDelta / 2),
                        Keyframe.ofFloat(.90f, xDelta / 2),
                        Keyframe.ofFloat(1f, 0)
                )).setDuration(500);
    }

    public void setNvEditTextType(int type) {
        // The type is stored first because refreshTextType reads it from the model.
        model.type.set(type);
        model.refreshTextType(binding.nvEditTextMain);
    }

    public void setNvEditText(int value) {
        setNvEditText(getContext().getResources().getString(value));
    }

    public void setNvEditText(String value) {
        if (value == null) {
            value = "";
        }

        // An equal value is not written, so equal strings do not trigger a change notification.
        if (!value.equals(model.text.get())) {
            model.text.set(value);
        }
    }

    @InverseBindingAdapter(attribute = "nvEditText")
    public String getNvEditText() {
        return model.text.get();
    }

    @Override
    public void onWindowFocusChanged(boolean hasWindowFocus) {
        super.onWindowFocusChanged(hasWindowFocus);
    }

    @BindingAdapter(value = {"nvEditTextAttrChanged"})
    public void setTextAttrChanged(final InverseBindingListener inverseBindingListener) {
        // A null listener is ignored. Each non-null call adds another watcher, and none of them
        // are removed.
        if (inverseBindingListener != null) {
            NVTextWatcher textWatcher = new NVTextWatcher(inverseBindingListener);
            binding.nvEditTextMain.addTextChangedListener(textWatcher);
        }
    }


    /**
     * An inner class, so it reads alwaysShowTips and the model of the enclosing view.
     */
    public class NVTextWatcher implements TextWatcher {

        private InverseBindingListener mBindListener;

        NVTextWatcher(InverseBindingListener listener) {
            this.mBindListener = listener;
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // The binding is notified first, and then only the tip text is cleared; tipsVisibility
            // is left as it was.
            mBindListener.onChange();
            if (!alwaysShowTips) {
                model.tips.set("");
            }
        }
    }

}

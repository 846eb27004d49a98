/*
 * A LinearLayout that inflates the agreement layout, a checkbox and a text view, through data
 * binding and wraps them behind a small API. The constructors chain down to init, which inflates
 * the layout and then applies the nvTitle and nvChecked XML attributes from the NvCommon
 * styleable. The other methods read or change the checkbox state, or set the text, either as plain
 * text or as a spannable with clickable links.
 */
package com.melsatra.mynetvue4.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melsatra.mynetvue4.R;

public class AgreementLayoutV2 extends LinearLayout {
    private AgreementLayoutV2Binding binding;

    public AgreementLayoutV2(Context context) {
        this(context, null);
    }

    public AgreementLayoutV2(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AgreementLayoutV2(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    /**
     * Gives the same result as isNvChecked.
     */
    public boolean isAgree() {
        return this.binding.checkBox.isChecked();
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        // attachToRoot is true, so the inflated views become children of this layout, and the
        // binding is kept for later access.
        this.binding = DataBindingUtil.inflate(inflater, R.layout.layout_agreement, this, true);
        // The TypedArray must be recycled after both attributes are read; a missing nvChecked
        // attribute defaults to checked.
        TypedArray typedArray = this.getContext().obtainStyledAttributes(attrs, R.styleable.NvCommon);
        setNvTitle(typedArray.getString(R.styleable.NvCommon_nvTitle));
        setNvChecked(typedArray.getBoolean(R.styleable.NvCommon_nvChecked, true));
        typedArray.recycle();
    }

    public void setNvChecked(boolean checked) {
        this.binding.checkBox.setChecked(checked);
    }

    /**
     * A null title leaves the text from the layout in place.
     */
    public void setNvTitle(String title) {
        if (title != null) {
            this.binding.textView.setText(title);
        }
    }

    public boolean isNvChecked() {
        return this.binding.checkBox.isChecked();
    }

    /**
     * LinkMovementMethod makes the spans' click handlers fire, and the transparent highlight
     * removes the tap colour over the pressed link.
     */
    public void setSpannableText(SpannableString spannableString) {
        this.binding.textView.setText(spannableString);
        this.binding.textView.setHighlightColor(Color.TRANSPARENT);
        this.binding.textView.setMovementMethod(LinkMovementMethod.getInstance());
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener) {
        this.binding.checkBox.setOnCheckedChangeListener(listener);
    }
}

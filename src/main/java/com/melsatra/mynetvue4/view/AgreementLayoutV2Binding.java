/*
 * Data binding class for the agreement layout, exposing its checkbox and text view. Each overload
 * without a component argument passes DataBindingUtil's default component to the matching
 * deprecated overload, which inflates or binds the layout.
 */
package com.melsatra.mynetvue4.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class AgreementLayoutV2Binding extends ViewDataBinding {

    public final CheckBox checkBox;

    public final TextView textView;

    protected AgreementLayoutV2Binding(Object _bindingComponent, View _root, int _localFieldCount,
            CheckBox checkBox, TextView textView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.checkBox = checkBox;
        this.textView = textView;
    }

    public static AgreementLayoutV2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AgreementLayoutV2Binding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates layout_agreement into root, attached only when attachToRoot is true.
        return ViewDataBinding.<AgreementLayoutV2Binding>inflateInternal(inflater, R.layout.layout_agreement, root, attachToRoot, component);
    }
    public static AgreementLayoutV2Binding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AgreementLayoutV2Binding inflate(LayoutInflater inflater, Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view.
        return ViewDataBinding.<AgreementLayoutV2Binding>inflateInternal(inflater, R.layout.layout_agreement, null, false, component);
    }
    public static AgreementLayoutV2Binding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static AgreementLayoutV2Binding bind(View view, Object component) {
        // Binds an already inflated view of layout_agreement and casts the result to this type.
        return (AgreementLayoutV2Binding)bind(component, view, R.layout.layout_agreement);
    }
}

/*
 * Holds the view references for the change-password layout (R.layout.activity_change_password) and
 * the bindable ChangePassModel, and provides static factories that inflate or bind that layout. A
 * subclass supplies setModel; getModel returns whatever that setter stored. The overloads without
 * a component argument pass DataBindingUtil's default component to the deprecated overloads. Those
 * end in inflateInternal or the inherited bind, with the change-password layout id.
 */
package com.melsatra.mynetvue4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.ui.menu2.account.ChangePassModel;

public abstract class PasswordBinding extends ViewDataBinding {
    @NonNull
    public final com.melsatra.android.view.NVTextView centerTitle;
    @NonNull
    public final android.widget.EditText editTextConfirmPwd;
    @NonNull
    public final android.widget.EditText editTextNewPwd;
    @NonNull
    public final android.widget.EditText editTextOldPwd;
    @NonNull
    public final android.widget.TextView leftText;
    @NonNull
    public final com.melsatra.android.view.NVTextView rightText;
    @NonNull
    public final android.widget.LinearLayout titleBar;
    /**
     * Written by the subclass in setModel; stays null until a model is set.
     */
    @Bindable
    protected ChangePassModel mModel;

    protected PasswordBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.melsatra.android.view.NVTextView centerTitle
        , android.widget.EditText editTextConfirmPwd
        , android.widget.EditText editTextNewPwd
        , android.widget.EditText editTextOldPwd
        , android.widget.TextView leftText
        , com.melsatra.android.view.NVTextView rightText
        , android.widget.LinearLayout titleBar
    ) {
        // _localFieldCount sets how many observable fields the base class can track;
        // PasswordBindingImpl passes 4.
        super(_bindingComponent, _root, _localFieldCount);
        this.centerTitle = centerTitle;
        this.editTextConfirmPwd = editTextConfirmPwd;
        this.editTextNewPwd = editTextNewPwd;
        this.editTextOldPwd = editTextOldPwd;
        this.leftText = leftText;
        this.rightText = rightText;
        this.titleBar = titleBar;
    }
    public abstract void setModel(@Nullable ChangePassModel Model);
    @Nullable
    public ChangePassModel getModel() {
        return mModel;
    }

    @NonNull
    public static PasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Same as the four-argument form but with DataBindingUtil's default component, so callers
        // need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, root, attachToRoot, component);
    }
    @NonNull
    public static PasswordBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PasswordBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and without attaching, so the caller must add the root view to a
        // hierarchy itself.
        return ViewDataBinding.<PasswordBinding>inflateInternal(inflater, R.layout.activity_change_password, null, false, component);
    }
    @NonNull
    public static PasswordBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PasswordBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of an inflated activity_change_password layout.
        return (PasswordBinding)bind(component, view, R.layout.activity_change_password);
    }
}

/*
 * Declares the views and the model slot of the verification-code layout, along with the static
 * ways to obtain a binding for it. The constructor fills the four view fields once from the views
 * the subclass maps, and they never change afterward. mModel holds the VerificationCodeModel that
 * a concrete subclass stores in setModel and reads when it binds. The inflate overloads build
 * R.layout.v6_view_verification_code through inflateInternal, while bind wraps a view that already
 * holds that layout.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class V6ViewVerificationCodeBinding extends ViewDataBinding {
    @NonNull
    public final com.melsatra.android.view.NVStateButton btnConfirm;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnSendCode;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView btnSwitchChannel;
    @NonNull
    public final androidx.appcompat.widget.AppCompatEditText editCode;
    /**
     * Protected and bindable so subclasses write it in setModel; getModel only reads it back and
     * returns null until a model has been set.
     */
    @Bindable
    protected com.melsatra.mynetvue4.ui.v6.view.VerificationCodeModel mModel;

    protected V6ViewVerificationCodeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.melsatra.android.view.NVStateButton btnConfirm
        , androidx.appcompat.widget.AppCompatTextView btnSendCode
        , androidx.appcompat.widget.AppCompatTextView btnSwitchChannel
        , androidx.appcompat.widget.AppCompatEditText editCode
        ) {
        // _localFieldCount tells the base class how many observable slots the subclass will
        // register listeners in.
        super(_bindingComponent, _root, _localFieldCount);
        this.btnConfirm = btnConfirm;
        this.btnSendCode = btnSendCode;
        this.btnSwitchChannel = btnSwitchChannel;
        this.editCode = editCode;
    }
    public abstract void setModel(@Nullable com.melsatra.mynetvue4.ui.v6.view.VerificationCodeModel Model);
    @Nullable
    public com.melsatra.mynetvue4.ui.v6.view.VerificationCodeModel getModel() {
        return mModel;
    }

    @NonNull
    public static V6ViewVerificationCodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Uses the process-wide default component; the overload that takes an explicit component
        // is deprecated.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6ViewVerificationCodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<V6ViewVerificationCodeBinding>inflateInternal(inflater, R.layout.v6_view_verification_code, root, attachToRoot, component);
    }
    @NonNull
    public static V6ViewVerificationCodeBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static V6ViewVerificationCodeBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root is not attached to any ViewGroup
        // and the caller must add it.
        return ViewDataBinding.<V6ViewVerificationCodeBinding>inflateInternal(inflater, R.layout.v6_view_verification_code, null, false, component);
    }
    public static V6ViewVerificationCodeBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static V6ViewVerificationCodeBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must have been inflated from v6_view_verification_code, and the result is cast
        // to this type.
        return (V6ViewVerificationCodeBinding)bind(component, view, R.layout.v6_view_verification_code);
    }
}

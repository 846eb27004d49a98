package com.melsatra.mynetvue4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.ui.menu2.account.UserInfoActivity;
import com.melsatra.mynetvue4.view.NVTitleBar;

/**
 * Binding base for the account info screen (activity_user_info). It exposes the title bar and
 * holds the bound UserInfoActivity.Model.
 */
public abstract class UserInfoBinding extends ViewDataBinding {
    @NonNull
    public final NVTitleBar titleBar;
    // variables
    @Bindable
    protected UserInfoActivity.Model mModel;
    // Property setters
    public abstract void setModel(@Nullable UserInfoActivity.Model Model);
    //getters
    public UserInfoActivity.Model getModel() {
        return mModel;
    }
    // Static Methods
    /**
     * Inflates the layout into the given parent using the default binding component.
     * @param inflater The LayoutInflater used to inflate the View.
     * @param parent The ViewGroup into which the inflated View will be added.
     * @param attachToParent Whether the inflated View should be added to the ViewGroup.
     * @return The binding for the inflated hierarchy.
     */
    @NonNull
    public static UserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Uses the app-wide default DataBindingComponent. A null parent with attachToParent false
        // just inflates a detached tree.
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated Use {@link #inflate(LayoutInflater, ViewGroup, boolean)}
     */
    @Deprecated
    @NonNull
    public static UserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object bindingComponent) {
        return ViewDataBinding.<UserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, parent, attachToParent, bindingComponent);
    }
    /**
     * Inflates the layout without a parent using the default binding component.
     * @param inflater The LayoutInflater used to inflate the View.
     * @return The binding for the inflated hierarchy.
     */
    @NonNull
    public static UserInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated Use {@link #inflate(LayoutInflater)}
     */
    @Deprecated
    @NonNull
    public static UserInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Inflates with no parent, so layout params from the root are not applied against any
        // container.
        return ViewDataBinding.<UserInfoBinding>inflateInternal(inflater, R.layout.activity_user_info, null, false, bindingComponent);
    }
    @NonNull
    public static UserInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * @deprecated Use {@link #bind(View)}
     */
    @Deprecated
    @NonNull
    public static UserInfoBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must be the root of an inflated activity_user_info layout; binding other
        // layouts is rejected by the library.
        return (UserInfoBinding)bind(bindingComponent, view, R.layout.activity_user_info);
    }

    protected UserInfoBinding(@Nullable Object bindingComponent, @NonNull View root, int localFieldCount
        , @NonNull NVTitleBar titleBar
        ) {
        super(bindingComponent, root, localFieldCount);
        this.titleBar = titleBar;
    }
}

/*
 * Declares the view binding for the password-reset layout activity_reset_v2. It holds the layout's
 * input field, title bar and top button, plus the model and presenter variables. Every static
 * inflate and bind method ends in the library's inflate or bind call for that one layout and casts
 * the result to this type. Subclasses must implement setModel and setPresenter to store the
 * variables and schedule rebinding.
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

import com.melsatra.android.view.NVStateButton;
import com.melsatra.mynetvue4.ui.reset2.Reset2Model;
import com.melsatra.mynetvue4.ui.reset2.Reset2Presenter;
import com.melsatra.mynetvue4.view.NVEditText;
import com.melsatra.mynetvue4.view.NVTitleBar;

public abstract class Reset2Binding extends ViewDataBinding {

    // views
    @NonNull
    public final NVEditText text;
    @NonNull
    public final NVTitleBar titleBar;
    @NonNull
    public final NVStateButton topBtn;
    // variables
    @Bindable
    protected Reset2Model mModel;
    @Bindable
    protected Reset2Presenter mPresenter;

    /**
     * _localFieldCount is the number of observable slots the subclass will register; the three
     * views come from the subclass's mapped view array.
     */
    protected Reset2Binding(Object _bindingComponent, View _root, int _localFieldCount, @NonNull NVEditText text, @NonNull NVTitleBar titleBar, @NonNull NVStateButton topBtn) {
        super(_bindingComponent, _root, _localFieldCount);
        this.text = text;
        this.titleBar = titleBar;
        this.topBtn = topBtn;
    }
    @Nullable
    public Reset2Model getModel() {return mModel;}
    @Nullable
    public Reset2Presenter getPresenter() {return mPresenter;}
    /**
     * The getters only return the stored fields; pushing a value into the views happens in the
     * implementing setter.
     */
    public abstract void setModel(@Nullable Reset2Model Model);
    public abstract void setPresenter(@Nullable Reset2Presenter Presenter);

    @NonNull
    public static Reset2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default binding component set through DataBindingUtil, which may be null.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static Reset2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // attachToRoot follows the LayoutInflater meaning: when it is true, the inflated view is
        // added to root.
        return (Reset2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_reset_v2, root, attachToRoot, component);
    }
    @NonNull
    public static Reset2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static Reset2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Inflates with no parent and no attach, so the caller must add the returned root view
        // itself.
        return (Reset2Binding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_reset_v2, null, false, component);
    }
    public static Reset2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static Reset2Binding bind(@NonNull View view, @Nullable Object component) {
        // Binds an already inflated view of this layout and casts the result to this type.
        return (Reset2Binding)bind(component, view, R.layout.activity_reset_v2);
    }}

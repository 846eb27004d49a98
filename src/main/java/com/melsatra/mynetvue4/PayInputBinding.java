/*
 * Holds the view references for the add-card layout (R.layout.activity_add_card): a progress bar,
 * a card image, three entry fields, a help checkbox and an info text. It also holds the bindable
 * PayInputPresenter and provides static inflate and bind factories. The factories without a
 * component argument pass DataBindingUtil's default component to the deprecated overloads. Those
 * end in inflateInternal or the inherited bind, with the add-card layout id.
 */
package com.melsatra.mynetvue4;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.ui.pay.PayInputPresenter;

public abstract class PayInputBinding extends ViewDataBinding {
    @NonNull
    public final ProgressBar addCardPb;
    @NonNull
    public final ImageView cardIv;
    @NonNull
    public final EditText cvcEt;
    @NonNull
    public final EditText dateEt;
    @NonNull
    public final CheckBox helpInfo;
    @NonNull
    public final TextView infoTv;
    @NonNull
    public final EditText numberEt;
    /**
     * Set by the subclass in setPresenter; null until then, and getPresenter returns it as stored.
     */
    @Bindable
    protected PayInputPresenter mPresenter;

    protected PayInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ProgressBar addCardPb
        , ImageView cardIv
        , EditText cvcEt
        , EditText dateEt
        , CheckBox helpInfo
        , TextView infoTv
        , EditText numberEt
    ) {
        // The local field count is forwarded unchanged; PayInputBindingImpl passes 0.
        super(_bindingComponent, _root, _localFieldCount);
        this.addCardPb = addCardPb;
        this.cardIv = cardIv;
        this.cvcEt = cvcEt;
        this.dateEt = dateEt;
        this.helpInfo = helpInfo;
        this.infoTv = infoTv;
        this.numberEt = numberEt;
    }
    public abstract void setPresenter(@Nullable PayInputPresenter Presenter);
    @Nullable
    public PayInputPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static PayInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PayInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<PayInputBinding>inflateInternal(inflater, R.layout.activity_add_card, root, attachToRoot, component);
    }
    @NonNull
    public static PayInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PayInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach, so the caller places the returned root view itself.
        return ViewDataBinding.<PayInputBinding>inflateInternal(inflater, R.layout.activity_add_card, null, false, component);
    }
    @NonNull
    public static PayInputBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static PayInputBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast assumes the view is the root of an inflated activity_add_card layout.
        return (PayInputBinding)bind(component, view, R.layout.activity_add_card);
    }
}

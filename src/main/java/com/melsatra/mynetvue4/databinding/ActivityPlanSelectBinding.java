/*
 * Exposes the plan selection screen's views as public fields, along with a PlanSelectModel
 * variable: the auto-renew agreement, bottom button, two description texts, two plain Views, the
 * RecyclerView, a label and the title bar. The model lives in the @Bindable mModel field and
 * getModel reads it back, while setModel is abstract and left to the concrete binding. Every
 * inflate and bind overload resolves to activity_plan_select. The ones without a component pass
 * DataBindingUtil's default component.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActivityPlanSelectBinding extends ViewDataBinding {
    @NonNull
    public final com.melsatra.mynetvue4.view.AgreementLayoutV2 autoRenew;
    @NonNull
    public final com.melsatra.android.view.NVStateButton bottomBtn;
    @NonNull
    public final android.widget.TextView desc;
    @NonNull
    public final android.widget.TextView desc2;
    @NonNull
    public final View line1;
    @NonNull
    public final View line2;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView recyclerView;
    @NonNull
    public final android.widget.TextView selectPlanLabel;
    @NonNull
    public final com.melsatra.mynetvue4.view.NVTitleBar titleBar;
    /**
     * Null until a model is set; getModel returns this field as it is.
     */
    @Bindable
    protected com.melsatra.mynetvue4.ui.cloudservice.PlanSelectModel mModel;
    /**
     * Receives views already located in the layout from a concrete subclass; _localFieldCount is
     * passed straight to ViewDataBinding.
     */
    protected ActivityPlanSelectBinding(Object _bindingComponent, View _root, int _localFieldCount
        , com.melsatra.mynetvue4.view.AgreementLayoutV2 autoRenew
        , com.melsatra.android.view.NVStateButton bottomBtn
        , android.widget.TextView desc
        , android.widget.TextView desc2
        , View line1
        , View line2
        , androidx.recyclerview.widget.RecyclerView recyclerView
        , android.widget.TextView selectPlanLabel
        , com.melsatra.mynetvue4.view.NVTitleBar titleBar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.autoRenew = autoRenew;
        this.bottomBtn = bottomBtn;
        this.desc = desc;
        this.desc2 = desc2;
        this.line1 = line1;
        this.line2 = line2;
        this.recyclerView = recyclerView;
        this.selectPlanLabel = selectPlanLabel;
        this.titleBar = titleBar;
    }
    /**
     * Abstract here, so how a model reaches the views depends on the concrete binding; getModel
     * only reports what ends up in mModel.
     */
    public abstract void setModel(@Nullable com.melsatra.mynetvue4.ui.cloudservice.PlanSelectModel Model);
    @Nullable
    public com.melsatra.mynetvue4.ui.cloudservice.PlanSelectModel getModel() {
        return mModel;
    }
    /**
     * attachToRoot follows LayoutInflater: when true the layout is added to root, which may be
     * null.
     */
    @NonNull
    public static ActivityPlanSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPlanSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPlanSelectBinding>inflateInternal(inflater, com.melsatra.mynetvue4.R.layout.activity_plan_select, root, attachToRoot, component);
    }
    /**
     * Inflates without a parent and without attaching, so the caller adds the binding's root view
     * to a hierarchy.
     */
    @NonNull
    public static ActivityPlanSelectBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityPlanSelectBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivityPlanSelectBinding>inflateInternal(inflater, com.melsatra.mynetvue4.R.layout.activity_plan_select, null, false, component);
    }
    /**
     * Binds a view already inflated from activity_plan_select, using the default component.
     */
    public static ActivityPlanSelectBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityPlanSelectBinding bind(@NonNull View view, @Nullable Object component) {
        return (ActivityPlanSelectBinding)bind(component, view, com.melsatra.mynetvue4.R.layout.activity_plan_select);
    }
}

/*
 * Declares the views and the two bindable variables of the fragment_simple_player layout. It also
 * provides static factories that inflate or bind that layout as this type. The view references are
 * fixed once in the constructor. setModel and setPresenter are left to a subclass, and the getters
 * return the protected fields it fills. Every inflate and bind overload ends in ViewDataBinding
 * with R.layout.fragment_simple_player. The overloads without a component argument pass
 * DataBindingUtil's default component.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.VideoView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.common.SimplePlayerModel;
import com.melsatra.mynetvue4.ui.common.SimplePlayerPresenter;

public abstract class FragmentSimplePlayerBinding extends ViewDataBinding {

    // views
    @NonNull
    public final RelativeLayout controlBar;
    @NonNull
    public final View middleAnchor;
    @NonNull
    public final ImageView modeSwitcher;
    @NonNull
    public final ImageView playBtn;
    @NonNull
    public final ImageView speaker;
    @NonNull
    public final VideoView video;
    @NonNull
    public final SeekBar tracker;
    @NonNull
    public final TextView timeText;
    // variables
    @Bindable
    protected SimplePlayerModel mModel;

    @Bindable
    protected SimplePlayerPresenter mPresenter;

    /**
     * The parameter order puts timeText, tracker and video last, which differs from the field
     * order, so a subclass must pass the views in this order. _localFieldCount is the number of
     * observable slots the subclass will register.
     */
    protected FragmentSimplePlayerBinding(Object _bindingComponent, View _root, int _localFieldCount
            , RelativeLayout controlBar
            , View middleAnchor
            , ImageView modeSwitcher
            , ImageView playBtn
            , ImageView speaker
            , TextView timeText
            , SeekBar tracker
            , VideoView video
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.controlBar = controlBar;
        this.middleAnchor = middleAnchor;
        this.modeSwitcher = modeSwitcher;
        this.playBtn = playBtn;
        this.speaker = speaker;
        this.timeText = timeText;
        this.tracker = tracker;
            this.video = video;
    }

    /**
     * Implemented by a subclass. getModel returns mModel, which stays null until a subclass stores
     * a value.
     */
    public abstract void setModel(@Nullable SimplePlayerModel model);
    @Nullable
    public SimplePlayerModel getModel() {
        return mModel;
    }

    /**
     * Same arrangement as model: the subclass stores the value in mPresenter, and getPresenter
     * returns it, or null if none was stored.
     */
    public abstract void setPresenter(@Nullable SimplePlayerPresenter presenter);
    @Nullable
    public SimplePlayerPresenter getPresenter() {
        return mPresenter;
    }

    @NonNull
    public static FragmentSimplePlayerBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Delegates to the component overload, using DataBindingUtil's default component.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSimplePlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast assumes that the binding created for fragment_simple_player is a
        // FragmentSimplePlayerBinding.
        return (FragmentSimplePlayerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_simple_player, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentSimplePlayerBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSimplePlayerBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and attachToRoot false, so the returned root view is not attached
        // to any parent.
        return (FragmentSimplePlayerBinding) ViewDataBinding.inflateInternal(inflater, R.layout.fragment_simple_player, null, false, component);
    }
    @NonNull
    public static FragmentSimplePlayerBinding bind(View view) {
        // For a view already inflated from the layout. It delegates with the default component, as
        // inflate does.
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static FragmentSimplePlayerBinding bind(@NonNull View view, @Nullable Object component) {
        // Calls the inherited static bind with the layout id to obtain the binding for this view.
        return (FragmentSimplePlayerBinding) bind(component, view, R.layout.fragment_simple_player);
    }
}

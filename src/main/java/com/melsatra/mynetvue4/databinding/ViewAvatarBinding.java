/*
 * Declares the views and the model slot of the avatar layout, along with the static factories for
 * a binding to it. The constructor fills the root LinearLayout, the nickname and username text
 * views and the CircleImageView once from the mapped views. mModel holds the
 * AvatarView.AvatarModel that a subclass stores through setModel. inflate builds
 * R.layout.view_avatar through inflateInternal, and bind wraps a view that already holds that
 * layout.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public abstract class ViewAvatarBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.LinearLayout rootView;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvNickname;
    @NonNull
    public final androidx.appcompat.widget.AppCompatTextView tvUsername;
    @NonNull
    public final com.melsatra.mynetvue4.view.CircleImageView userImage;
    /**
     * Protected and bindable so subclasses write it in setModel; getModel returns null until a
     * model is set.
     */
    @Bindable
    protected com.melsatra.mynetvue4.view.AvatarView.AvatarModel mModel;

    protected ViewAvatarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout rootView
        , androidx.appcompat.widget.AppCompatTextView tvNickname
        , androidx.appcompat.widget.AppCompatTextView tvUsername
        , com.melsatra.mynetvue4.view.CircleImageView userImage
        ) {
        // _localFieldCount tells the base class how many observable slots the subclass registers.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootView = rootView;
        this.tvNickname = tvNickname;
        this.tvUsername = tvUsername;
        this.userImage = userImage;
    }
    public abstract void setModel(@Nullable com.melsatra.mynetvue4.view.AvatarView.AvatarModel Model);
    @Nullable
    public com.melsatra.mynetvue4.view.AvatarView.AvatarModel getModel() {
        return mModel;
    }

    @NonNull
    public static ViewAvatarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot) {
        // Fills in the default component; the overloads that take a component are deprecated.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewAvatarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable android.view.ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ViewAvatarBinding>inflateInternal(inflater, R.layout.view_avatar, root, attachToRoot, component);
    }
    @NonNull
    public static ViewAvatarBinding inflate(@NonNull android.view.LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ViewAvatarBinding inflate(@NonNull android.view.LayoutInflater inflater, @Nullable Object component) {
        // A null parent with attachToRoot false returns a detached root for the caller to add.
        return ViewDataBinding.<ViewAvatarBinding>inflateInternal(inflater, R.layout.view_avatar, null, false, component);
    }
    public static ViewAvatarBinding bind(@NonNull android.view.View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ViewAvatarBinding bind(@NonNull android.view.View view, @Nullable Object component) {
        // The view must come from view_avatar, and the result is cast to this type.
        return (ViewAvatarBinding)bind(component, view, R.layout.view_avatar);
    }
}

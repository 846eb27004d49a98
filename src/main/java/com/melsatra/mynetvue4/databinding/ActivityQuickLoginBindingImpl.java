/*
 * Connects the quick login screen's two buttons to a presenter. setPresenter stores it, sets dirty
 * bit 0x1 and requests a rebind. executeBindings later wraps the presenter in two reusable click
 * listeners and installs them on the buttons. invalidateAll sets bit 0x2 instead, which the same
 * 0x3 mask also catches, so a full refresh reinstalls the listeners. The dirty flags are changed
 * under the binding's own lock, and executeBindings snapshots and clears them before touching any
 * view.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

/**
 * Binds the quick login test screen: the share and scan buttons call the presenter's
 * shareAccount and loginWithQRCode; the QR code image is found by id.
 */
public class ActivityQuickLoginBindingImpl extends ActivityQuickLoginBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Only qr_code is looked up by id and lands in bindings slot 1; the root and the two
        // buttons fill slots 0, 2 and 3 without an entry here.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.qr_code, 1);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.Button mboundView2;
    @NonNull
    private final android.widget.Button mboundView3;
    /**
     * Each listener is created on the first pass that has a presenter and reused afterwards, with
     * setValue swapping in the current presenter.
     */
    private OnClickListenerImpl mPresenterShareAccountAndroidViewViewOnClickListener;
    private OnClickListenerImpl1 mPresenterLoginWithQRCodeAndroidViewViewOnClickListener;

    public ActivityQuickLoginBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 4 is the size of the array mapBindings fills: root, QR image and the two buttons.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private ActivityQuickLoginBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.Button) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.Button) bindings[3];
        this.mboundView3.setTag(null);
        setRootTag(root);
        // Sets bit 0x2, so the first pass sets the button listeners, to null if no presenter has
        // been set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only the id that setPresenter also passes to notifyPropertyChanged is accepted, and any
        // other id returns false. A variable of another type fails the cast with
        // ClassCastException.
        if (42 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.tests.QuickLoginActivity.QuickLoginPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.tests.QuickLoginActivity.QuickLoginPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // The presenter bit is set before notifying and requesting a rebind, so the following
            // pass sees the change. A null presenter sets it too, which leaves both buttons
            // without listeners.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The superclass was given 0 local fields, so there is nothing to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a setPresenter arriving during the pass sets a
            // fresh bit and triggers another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.tests.QuickLoginActivity.QuickLoginPresenter presenter = mPresenter;
        OnClickListenerImpl presenterShareAccountAndroidViewViewOnClickListener = null;
        OnClickListenerImpl1 presenterLoginWithQRCodeAndroidViewViewOnClickListener = null;

        if ((dirtyFlags & 0x3L) != 0) {
                // Example: after setPresenter(p) the flags are 0x1, 0x1 & 0x3 is non-zero, and
                // both cached listeners are pointed at p; setValue returns the listener itself
                // because p is non-null.
                if (presenter != null) {
                    // read presenter::shareAccount
                    presenterShareAccountAndroidViewViewOnClickListener = (((mPresenterShareAccountAndroidViewViewOnClickListener == null) ? (mPresenterShareAccountAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mPresenterShareAccountAndroidViewViewOnClickListener).setValue(presenter));
                    // read presenter::loginWithQRCode
                    presenterLoginWithQRCodeAndroidViewViewOnClickListener = (((mPresenterLoginWithQRCodeAndroidViewViewOnClickListener == null) ? (mPresenterLoginWithQRCodeAndroidViewViewOnClickListener = new OnClickListenerImpl1()) : mPresenterLoginWithQRCodeAndroidViewViewOnClickListener).setValue(presenter));
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {
            // With no presenter the buttons get no listener.
            this.mboundView2.setOnClickListener(presenterShareAccountAndroidViewViewOnClickListener);
            this.mboundView3.setOnClickListener(presenterLoginWithQRCodeAndroidViewViewOnClickListener);
        }
    }
    /**
     * Forwards a click to presenter.shareAccount; one instance is kept per binding.
     */
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private com.melsatra.mynetvue4.ui.tests.QuickLoginActivity.QuickLoginPresenter value;
        /**
         * Stores the presenter and returns this listener, or null for a null presenter, so the
         * result can go straight to setOnClickListener.
         */
        public OnClickListenerImpl setValue(com.melsatra.mynetvue4.ui.tests.QuickLoginActivity.QuickLoginPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Whenever this listener is installed, value holds a non-null presenter, because
            // executeBindings only calls setValue with one.
            this.value.shareAccount(arg0);
        }
    }
    /**
     * Forwards a click to presenter.loginWithQRCode; one instance is kept per binding.
     */
    public static class OnClickListenerImpl1 implements android.view.View.OnClickListener{
        private com.melsatra.mynetvue4.ui.tests.QuickLoginActivity.QuickLoginPresenter value;
        public OnClickListenerImpl1 setValue(com.melsatra.mynetvue4.ui.tests.QuickLoginActivity.QuickLoginPresenter value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.loginWithQRCode(arg0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}

/*
 * Binds the firmware-upgrade screen's layout so that pressing the title bar's left button calls
 * the presenter's back handler. One listener is created in the constructor and attached to the
 * title bar during the first binding pass. A bitmask marks what needs rebinding: bit 0x1 for a
 * presenter change and bit 0x2 for a full refresh. The presenter is read only when the button is
 * clicked, so replacing it never requires re-attaching the listener.
 */
package com.melsatra.mynetvue4.ui.device.preference.info;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class EspDeviceUpgradeActivityBindingImpl extends EspDeviceUpgradeActivityBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @NonNull
    private final android.view.View.OnClickListener mCallback1;

    public EspDeviceUpgradeActivityBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two views are mapped: index 0 is the root RelativeLayout and index 1 is the title bar
        // passed to the superclass.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private EspDeviceUpgradeActivityBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            );
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clearing the tags set at inflation keeps views that are already bound from being mapped
        // again.
        this.rootLayout.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        // Source id 1 is handed back to _internalCallbackOnClick, where it is not checked because
        // this is the only callback.
        mCallback1 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // Schedules the first binding pass, which attaches mCallback1 to the title bar.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing drops any pending presenter bit, which is harmless
                // because bit 0x2 already causes the only binding work.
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
        // 42 is the variable id this binding compares against for the presenter; any other id
        // returns false so the caller knows it was not consumed.
        if (42 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.preference.info.EspDeviceUpgradePresenter) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.preference.info.EspDeviceUpgradePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Sets the presenter bit, but executeBindings only acts on 0x2, so a new presenter
            // takes effect through the click callback rather than a rebind.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and clearing the flags under the lock means changes that arrive during
            // binding are kept for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.device.preference.info.EspDeviceUpgradePresenter Presenter = mPresenter;

        // The listener is attached only on a full refresh (bit 0x2), because it reads mPresenter
        // at click time.
        if ((dirtyFlags & 0x2L) != 0) {

            this.titleBar.setOnLeftBtnClick(mCallback1);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        com.melsatra.mynetvue4.ui.device.preference.info.EspDeviceUpgradePresenter Presenter = mPresenter;
        // presenter != null
        boolean PresenterJavaLangObjectNull = false;



        // Clicks that arrive before a presenter is set are ignored instead of throwing.
        PresenterJavaLangObjectNull = (Presenter) != (null);
        if (PresenterJavaLangObjectNull) {



            Presenter.onBackBtnClick(callbackArg_0);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): null
    flag mapping end*/
}

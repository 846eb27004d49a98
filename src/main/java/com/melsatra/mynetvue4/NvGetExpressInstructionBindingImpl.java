/*
 * Wires the title bar's left button and the clickable item of the
 * activity_setting_get_express_instruction layout to an NvGetExpressInstructionPresenter. No
 * observable fields are watched, so the only dirty bits are 0x1 for a new presenter and 0x2 for a
 * full refresh. The click listeners are installed once, on the full refresh, and look the
 * presenter up only when a click arrives. They route ids 1 and 2 to onBackPressed and
 * goSetExpressInstruction.
 */
package com.melsatra.mynetvue4;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class NvGetExpressInstructionBindingImpl extends NvGetExpressInstructionBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // With no id table, mapBindings finds all three bound views (root, title bar and clickable
        // item) by their layout tags.
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    // OnClickListener
    private final android.view.View.OnClickListener mCallback61;



    // onClick
    private final android.view.View.OnClickListener mCallback62;

    public NvGetExpressInstructionBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private NvGetExpressInstructionBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The count of observable fields is 0, so onFieldChange has nothing to handle and the
        // presenter itself is never observed.
        super(bindingComponent, root, 0
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            , (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        this.txtExpressInstruction.setTag(null);
        setRootTag(root);
        // listeners
        mCallback61 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // The ids 1 and 2 given to the two listeners are the sourceId values that
        // _internalCallbackOnClick switches on.
        mCallback62 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only 0x2 makes executeBindings change anything, so this is the path that
                // installs the listeners.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 42 is the variable id setPresenter reports. Other ids return false and change nothing.
        if (42 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.device.preference.ai.aipreferences.NvGetExpressInstructionPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.device.preference.ai.aipreferences.NvGetExpressInstructionPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 leads to a pass that updates no view, because the listeners fetch mPresenter
            // when clicked. A new presenter is used from the next click on, whether or not that
            // pass has run.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // presenter
        com.melsatra.mynetvue4.ui.device.preference.ai.aipreferences.NvGetExpressInstructionPresenter presenter = mPresenter;

        // A full refresh installs both listeners. A presenter change alone sets 0x1, which fails
        // this test and leaves the listeners as they are.
        if ((dirtyFlags & 0x2L) != 0) {
            // api target 1

            this.titleBar.setOnLeftBtnClick(mCallback61);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.txtExpressInstruction, mCallback62);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // A null presenter makes either click a no-op. The presenter is read on each click, so the
        // current one is always the one called.
        switch(sourceId) {
            case 1: {
                // presenter
                com.melsatra.mynetvue4.ui.device.preference.ai.aipreferences.NvGetExpressInstructionPresenter presenter = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull = false;



                presenterJavaLangObjectNull = (presenter) != (null);
                if (presenterJavaLangObjectNull) {


                    presenter.onBackPressed();
                }
                break;
            }
            case 2: {
                // presenter
                com.melsatra.mynetvue4.ui.device.preference.ai.aipreferences.NvGetExpressInstructionPresenter presenter2 = mPresenter;
                // presenter != null
                boolean presenterJavaLangObjectNull2 = false;



                presenterJavaLangObjectNull2 = (presenter2) != (null);
                if (presenterJavaLangObjectNull2) {


                    presenter2.goSetExpressInstruction();
                }
                break;
            }
        }
    }
}

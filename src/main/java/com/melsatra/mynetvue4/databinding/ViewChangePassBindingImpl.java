/*
 * Concrete change-password binding. The constructor finds the root LinearLayout and the eight
 * named views, then creates three OnCheckedChangeListener callbacks with source ids 1 to 3. The
 * first executeBindings attaches those callbacks to pwdCb, pwdCb2 and pwdCb3. Each check change is
 * routed by source id to ViewUtils.setEditTextVisibility for the matching password field. There
 * are no variables or observed fields, so the only dirty bit is 0x1 from invalidateAll.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.ViewUtils;
import com.melsatra.mynetvue4.R;

public class ViewChangePassBindingImpl extends ViewChangePassBinding implements com.melsatra.mynetvue4.generated.callback.OnCheckedChangeListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These views have ids but no binding expressions; mapBindings puts each one in the slot
        // given here, 4 to 8.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.old_pwd_panel, 4);
        sViewsWithIds.put(R.id.old_pwd, 5);
        sViewsWithIds.put(R.id.new_pwd, 6);
        sViewsWithIds.put(R.id.repeat_new_pwd, 7);
        sViewsWithIds.put(R.id.change_pb, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    // listeners
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback54;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback55;
    @Nullable
    private final android.widget.CompoundButton.OnCheckedChangeListener mCallback53;

    public ViewChangePassBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 slots: 0 is the root, 1 to 3 the checkboxes, and 4 to 8 the id-only views above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ViewChangePassBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 local fields: nothing observable is watched.
        super(bindingComponent, root, 0
            , (android.widget.ProgressBar) bindings[8]
            , (android.widget.EditText) bindings[6]
            , (android.widget.EditText) bindings[5]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.CheckBox) bindings[1]
            , (android.widget.CheckBox) bindings[2]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.EditText) bindings[7]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the layout tags used to locate these views; the id-only views keep theirs
        // untouched.
        this.mboundView0.setTag(null);
        this.pwdCb.setTag(null);
        this.pwdCb2.setTag(null);
        this.pwdCb3.setTag(null);
        setRootTag(root);
        // listeners
        mCallback54 = new com.melsatra.mynetvue4.generated.callback.OnCheckedChangeListener(this, 2);
        mCallback55 = new com.melsatra.mynetvue4.generated.callback.OnCheckedChangeListener(this, 3);
        mCallback53 = new com.melsatra.mynetvue4.generated.callback.OnCheckedChangeListener(this, 1);
        // Sets 0x1, so the first binding pass attaches the listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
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
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is never a change to handle, so nothing requests a rebind
        // this way.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x1 is set only by invalidateAll, so listeners are attached again on each full
        // invalidation. The null InverseBindingListener means the checked state is not written
        // back anywhere.
        if ((dirtyFlags & 0x1L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.pwdCb, mCallback53, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.pwdCb2, mCallback54, (androidx.databinding.InverseBindingListener)null);
            androidx.databinding.adapters.CompoundButtonBindingAdapter.setListeners(this.pwdCb3, mCallback55, (androidx.databinding.InverseBindingListener)null);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnCheckedChanged(int sourceId , android.widget.CompoundButton callbackArg_0, boolean callbackArg_1) {
        // each checkbox toggles the visibility of its password field
        switch(sourceId) {
            // callbackArg_1 is the new checked state and is passed on unchanged; source 1 targets
            // oldPwd.
            case 1: {
                ViewUtils.setEditTextVisibility(oldPwd, callbackArg_1);
                break;
            }
            // Source 2 targets newPwd and source 3 targets repeatNewPwd; an unknown id does
            // nothing.
            case 2: {
                ViewUtils.setEditTextVisibility(newPwd, callbackArg_1);
                break;
            }
            case 3: {
                ViewUtils.setEditTextVisibility(repeatNewPwd, callbackArg_1);
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

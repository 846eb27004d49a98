/*
 * Wraps the inflated login channels layout and exposes its logo, channel view, two icon buttons
 * and terms text as fields. mapBindings fills a six-slot array from the root and the five ids
 * below. The private constructor casts each slot into the superclass fields, tags the root and
 * marks the binding dirty. The queued pass, like every pass, only zeroes mDirtyFlags under the
 * instance lock.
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
 * Binding of the login channels screen: logo, channel buttons, the Apple and WeChat icons and
 * the terms text.
 * It has no variables; every view is found by id, so a binding pass only clears the dirty flag.
 */
public class V6ActivityLoginChannelsBindingImpl extends V6ActivityLoginChannelsBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids take slots 1 to 5 in the order listed; slot 0 belongs to the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.imgLogo, 1);
        sViewsWithIds.put(R.id.login_channels, 2);
        sViewsWithIds.put(R.id.btn_login_via_apple, 3);
        sViewsWithIds.put(R.id.btn_login_via_wechat, 4);
        sViewsWithIds.put(R.id.txt_terms, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public V6ActivityLoginChannelsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 6 is the root plus the five ids; the count and the map must change together.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private V6ActivityLoginChannelsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the superclass parameters: the two icons in slots 3 and 4 come first
        // and the logo in slot 1 after them.
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[4]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[1]
            , (com.melsatra.mynetvue4.ui.v6.view.LoginChannelsView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x1L;
        }
        // Queues the pass instead of running it here.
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
        // Any id is accepted and dropped, since the layout reads no variable.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): null
    flag mapping end*/
}

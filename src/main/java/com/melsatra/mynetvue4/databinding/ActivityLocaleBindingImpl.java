/*
 * Exposes the root ConstraintLayout and fifteen id-matched TextViews of a layout as fields, with
 * no variables or observables to bind. The constructor fills a sixteen-slot bindings array.
 * invalidateAll then sets the single dirty bit 0x1 and requests a rebind. executeBindings only
 * clears that bit, so the binding never writes text or visibility to these views.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

public class ActivityLocaleBindingImpl extends com.melsatra.mynetvue4.databinding.ActivityLocaleBinding {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1–15 as listed. The constructor casts each slot into a fixed superclass
        // argument position, so slots and argument order must stay aligned when a view is added or
        // removed.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.txt_locale, 1);
        sViewsWithIds.put(R.id.txt_display_name, 2);
        sViewsWithIds.put(R.id.txt_country, 3);
        sViewsWithIds.put(R.id.txt_display_country, 4);
        sViewsWithIds.put(R.id.txt_language, 5);
        sViewsWithIds.put(R.id.txt_display_language, 6);
        sViewsWithIds.put(R.id.txt_script, 7);
        sViewsWithIds.put(R.id.txt_display_script, 8);
        sViewsWithIds.put(R.id.txt_to_language_tag, 9);
        sViewsWithIds.put(R.id.txt_extension_keys, 10);
        sViewsWithIds.put(R.id.txt_variant, 11);
        sViewsWithIds.put(R.id.txt_display_variant, 12);
        sViewsWithIds.put(R.id.txt_iso3_country, 13);
        sViewsWithIds.put(R.id.txt_iso3_language, 14);
        sViewsWithIds.put(R.id.build, 15);
    }

    public ActivityLocaleBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is slot 0 for the root plus the 15 id entries. The count must cover the highest slot
        // used, 15.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    private ActivityLocaleBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local field slots, so no observable is ever registered and onFieldChange always
        // returns false.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[15]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[11]
            );
        // The root is the only view whose tag is cleared. The id-matched views are left as the
        // layout created them.
        this.constraintLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning rather than OR-ing is enough, because 0x1 is the only flag this
                // binding uses.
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
        // No variables exist, so nothing is stored, and the method returns true for any id.
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clears the flag so hasPendingBindings returns false. No view is updated.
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

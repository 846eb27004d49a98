/*
 * Wraps the inflated return-fix layout and gives typed access to its title bar, title texts and
 * six input fields. The public constructor calls mapBindings to collect the root plus ten id'd
 * views into an 11-slot array, and the private constructor hands those slots to the parent
 * constructor. No variable or observable is bound, so a rebind only clears mDirtyFlags and never
 * touches a view.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVTextView;
import com.melsatra.mynetvue4.R;

public class ActivityReturnFixBindingImpl extends ActivityReturnFixBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array; slot 0 is the root LinearLayout, so
        // numbering starts at 1 and ends at 10.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_bar, 1);
        sViewsWithIds.put(R.id.left_text, 2);
        sViewsWithIds.put(R.id.center_title, 3);
        sViewsWithIds.put(R.id.right_text, 4);
        sViewsWithIds.put(R.id.name_et, 5);
        sViewsWithIds.put(R.id.email_et, 6);
        sViewsWithIds.put(R.id.device_id_et, 7);
        sViewsWithIds.put(R.id.buy_info_et, 8);
        sViewsWithIds.put(R.id.reason_et, 9);
        sViewsWithIds.put(R.id.address_et, 10);
    }
    @NonNull
    private final LinearLayout mboundView0;

    public ActivityReturnFixBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 11 must equal the highest slot in sViewsWithIds plus one (ten ids plus the
        // root); a smaller count would leave no slot for address_et.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds));
    }
    private ActivityReturnFixBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slots are read by index but passed in the parent constructor's parameter order, so
        // bindings[10] (address_et) comes first; the 0 means no observable fields are tracked.
        super(bindingComponent, root, 0
            , (EditText) bindings[10]
            , (EditText) bindings[8]
            , (NVTextView) bindings[3]
            , (EditText) bindings[7]
            , (EditText) bindings[6]
            , (TextView) bindings[2]
            , (EditText) bindings[5]
            , (EditText) bindings[9]
            , (NVTextView) bindings[4]
            , (LinearLayout) bindings[1]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, the single bit 0x1 is enough to mark a pending rebind; any
                // non-zero value makes hasPendingBindings return true.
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
        // Every variable id is accepted and reported as set, yet nothing is stored, because no
        // layout expression reads a variable.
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
            // Clearing the flags is the whole rebind: there is no view value to compute.
            mDirtyFlags = 0;
        }
    }
    /**
     * The all-ones initial value is replaced by 0x1 when the constructor runs invalidateAll.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

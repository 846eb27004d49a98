/*
 * Concrete binding for activity_email_update that only looks up views: it holds no variables and
 * watches no fields, so a rebind never writes to the views. mapBindings fills six slots from the
 * root, index 0 being the root RelativeLayout and 1 to 5 the views listed in sViewsWithIds, which
 * the constructor hands to the parent in its field order. The only dirty bit is the one
 * invalidateAll sets, and executeBindings just clears it.
 */
package com.melsatra.mynetvue4.ui.menu2.account;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.NVTextView;
import com.melsatra.mynetvue4.R;

public class EmailUpdateActivityBindingImpl extends EmailUpdateActivityBinding {

    @Nullable
        private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
        private static final SparseIntArray sViewsWithIds;
        static {
            sIncludes = null;
            sViewsWithIds = new SparseIntArray();
            sViewsWithIds.put(R.id.title_bar, 1);
            sViewsWithIds.put(R.id.left_text, 2);
            sViewsWithIds.put(R.id.center_title, 3);
            sViewsWithIds.put(R.id.right_text, 4);
            sViewsWithIds.put(R.id.email, 5);
        }
        // views
        @NonNull
    private final RelativeLayout rootLayout;

        public EmailUpdateActivityBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
            // Six slots: the root plus the five id-mapped views.
            this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
        }
        private EmailUpdateActivityBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
            // Zero watched fields, matching onFieldChange, which reports no change for any slot.
            super(bindingComponent, root, 0
                , (NVTextView) bindings[3]
                , (AppCompatEditText) bindings[5]
                , (TextView) bindings[2]
                , (NVTextView) bindings[4]
                , (LinearLayout) bindings[1]
                );
            this.rootLayout = (RelativeLayout) bindings[0];
            this.rootLayout.setTag(null);
            setRootTag(root);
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
            // Returns true for every id without storing anything.
            boolean variableSet = true;
            return variableSet;
        }

        @Override
        protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
            return false;
        }

        @Override
        protected void executeBindings() {
            // Clearing the flags is all a rebind does, so hasPendingBindings turns false after the
            // first pass.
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

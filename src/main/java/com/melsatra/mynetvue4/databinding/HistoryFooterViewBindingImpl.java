/*
 * Shows one of two strings in the footer's status text, chosen by the adapter's mIsAllEventLoaded
 * ObservableBoolean. Dirty bits record what changed: 0x1 is the observed boolean, 0x2 is the
 * adapter variable and 0x4 is a full refresh. setAdapter and the boolean's change callback set
 * bits and request a rebind. executeBindings then takes and clears the bits, moves the listener to
 * the current boolean and writes the text. Because the listener follows whichever boolean the
 * current adapter holds, flipping that flag alone updates the footer without calling setAdapter
 * again.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

public class HistoryFooterViewBindingImpl extends HistoryFooterViewBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public HistoryFooterViewBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the LinearLayout root and 1 is the status TextView.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private HistoryFooterViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local field slot, index 0, is reserved for watching the adapter's ObservableBoolean.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.status.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 forces a rebind of everything; with 0x1 and 0x2 it makes the 0x7 mask tested
                // in executeBindings.
                mDirtyFlags = 0x4L;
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
        // Variable id 2 is the adapter; any other id is ignored and returns false.
        if (2 == variableId) {
            setAdapter((com.melsatra.mynetvue4.ui.history.HistoryListAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAdapter(@Nullable com.melsatra.mynetvue4.ui.history.HistoryListAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Property id 2 matches the id handled in setVariable, so observers of this binding see
        // the adapter change.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the only registered observable, so it is treated as the
                // mIsAllEventLoaded boolean.
                return onChangeAdapterMIsAllEventLoaded((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdapterMIsAllEventLoaded(androidx.databinding.ObservableBoolean AdapterMIsAllEventLoaded, int fieldId) {
        // Field id 0 is the whole-object change an ObservableBoolean sends when its value is set;
        // only then is 0x1 marked and true returned.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock lets a change that arrives during this pass set
            // bits again and trigger another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String adapterMIsAllEventLoadedJavaLangObjectNullStatusAndroidBooleanFalseStatusStatusAndroidBooleanTrueStatusAndroidContentResStringsLoadingMoreEventStatusAndroidContentResStringsNoOtherEvent = null;
        com.melsatra.mynetvue4.ui.history.HistoryListAdapter adapter = mAdapter;
        androidx.databinding.ObservableBoolean adapterMIsAllEventLoaded = null;
        boolean adapterMIsAllEventLoadedJavaLangObjectNullStatusBooleanFalseStatusStatusBooleanTrueStatusGetBoolean = false;

        // Any of the three bits (0x7) recomputes the text; the branches below repeat the same
        // mask.
        if ((dirtyFlags & 0x7L) != 0) {



                if (adapter != null) {
                    // read adapter.mIsAllEventLoaded
                    adapterMIsAllEventLoaded = adapter.mIsAllEventLoaded;
                }
                // Re-registering slot 0 moves the change listener from the previous boolean to the
                // current one, or drops it when the adapter or its field is null.
                updateRegistration(0, adapterMIsAllEventLoaded);


                // A null adapter or null boolean leaves the value false, so the loading_more_event
                // string is shown.
                if (adapterMIsAllEventLoaded != null) {
                    // read adapter.mIsAllEventLoaded.get()
                    adapterMIsAllEventLoadedJavaLangObjectNullStatusBooleanFalseStatusStatusBooleanTrueStatusGetBoolean = adapterMIsAllEventLoaded.get();
                }
                if((dirtyFlags & 0x7L) != 0) {
                    if(adapterMIsAllEventLoadedJavaLangObjectNullStatusBooleanFalseStatusStatusBooleanTrueStatusGetBoolean) {
                            // 0x10 and 0x8 only mark the chosen branch on the local copy and are
                            // not read again.
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read adapter.mIsAllEventLoaded ? R.string.no_other_event : R.string.loading_more_event
                adapterMIsAllEventLoadedJavaLangObjectNullStatusAndroidBooleanFalseStatusStatusAndroidBooleanTrueStatusAndroidContentResStringsLoadingMoreEventStatusAndroidContentResStringsNoOtherEvent = ((adapterMIsAllEventLoadedJavaLangObjectNullStatusBooleanFalseStatusStatusBooleanTrueStatusGetBoolean) ? (status.getResources().getString(R.string.no_other_event)) : (status.getResources().getString(R.string.loading_more_event)));
        }
        if ((dirtyFlags & 0x7L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.status, adapterMIsAllEventLoadedJavaLangObjectNullStatusAndroidBooleanFalseStatusStatusAndroidBooleanTrueStatusAndroidContentResStringsLoadingMoreEventStatusAndroidContentResStringsNoOtherEvent);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

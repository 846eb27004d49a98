/*
 * Binds one device row in a coupon device picker. The text comes from
 * adapter.getDeviceInfoStr(index), and a check image is visible only when the adapter's observable
 * mCurrentSelectNodeIndex equals this row's index. A click on the row calls
 * adapter.setSelectedItem(index). Both the setters and the registered ObservableInt mark bits in
 * mDirtyFlags and request a rebind. executeBindings takes the flags under the lock, registers the
 * current adapter's ObservableInt again and updates only the affected views, so a change of
 * selection refreshes the mark on each bound row without its variables being set again.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.generated.callback.OnClickListener;

public class SelectCouponDeviceListItemBindingImpl extends SelectCouponDeviceListItemBinding  implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    private final android.widget.ImageView mboundView1;
    // listeners
    @NonNull
    private final View.OnClickListener mCallback161;
    // dirty flag
    private long mDirtyFlags = -1L;

    public SelectCouponDeviceListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Collects 3 views. Slot 2 goes to the parent as deviceInfo, and slots 0 and 1 are kept as
        // the root layout and the selection image.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private SelectCouponDeviceListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is one observed field slot, filled by updateRegistration(0, ...) with the
        // adapter's selection ObservableInt.
        super(bindingComponent, root, 1
            , (android.widget.TextView) bindings[2]
            );
        this.deviceInfo.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (android.widget.ImageView) bindings[1];
        this.mboundView1.setTag(null);
        setRootTag(root);
        // listeners
        mCallback161 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 means a full refresh. The other bits are selection change 0x1, index 0x2 and
                // adapter 0x4.
                mDirtyFlags = 0x8L;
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
        if (22 == variableId) {
            // A null passed for the index fails when the Integer is unboxed to int; an unknown id
            // returns false and stores nothing.
            setIndex((java.lang.Integer) variable);
        }
        else if (2 == variableId) {
            setAdapter((com.melsatra.mynetvue4.ui.menu2.discovery.SelectCouponDeviceAdapter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIndex(int Index) {
        this.mIndex = Index;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(22);
        super.requestRebind();
    }
    @Override
    public void setAdapter(@Nullable com.melsatra.mynetvue4.ui.menu2.discovery.SelectCouponDeviceAdapter Adapter) {
        this.mAdapter = Adapter;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Local field 0 is the selection ObservableInt. A true result tells the base class that a
        // rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeAdapterMCurrentSelectNodeIndex((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeAdapterMCurrentSelectNodeIndex(androidx.databinding.ObservableInt AdapterMCurrentSelectNodeIndex, int fieldId) {
        // Only fieldId 0 marks the row dirty; any other field id is ignored and returns false.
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
            dirtyFlags = mDirtyFlags;
            // Copying and clearing under the lock means a selection change arriving during this
            // pass marks 0x1 again for the next pass.
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        // index
        int index = mIndex;
        // adapter
        com.melsatra.mynetvue4.ui.menu2.discovery.SelectCouponDeviceAdapter adapter = mAdapter;
        // adapter.getDeviceInfoStr(index)
        java.lang.String adapterGetDeviceInfoStrIndex = null;
        // selection mark is shown only for the selected row
        int mboundView1Visibility = View.VISIBLE;
        // adapter.mCurrentSelectNodeIndex
        androidx.databinding.ObservableInt adapterMCurrentSelectNodeIndex = null;
        // index == (adapter.mCurrentSelectNodeIndex.get())
        boolean indexIsSelected = false;
        // adapter.mCurrentSelectNodeIndex.get()
        int adapterMCurrentSelectNodeIndexGet = 0;

        if ((dirtyFlags & 0xfL) != 0) {
            // 0xe covers index, adapter or a full refresh, because only these change the text; a
            // pure selection change (0x1) leaves the text alone. With no adapter the text stays
            // null.
            if ((dirtyFlags & 0xeL) != 0 && adapter != null) {
                    // read adapter.getDeviceInfoStr(index)
                    adapterGetDeviceInfoStrIndex = adapter.getDeviceInfoStr(index);
            }
            if(adapter != null) {
                // read adapter.mCurrentSelectNodeIndex
                adapterMCurrentSelectNodeIndex = adapter.mCurrentSelectNodeIndex;
            }

            // Runs on every pass, so replacing the adapter moves the observation to the new
            // adapter's ObservableInt; with a null adapter, null is passed and no observable stays
            // registered.
            updateRegistration(0, adapterMCurrentSelectNodeIndex);

            if(adapterMCurrentSelectNodeIndex != null) {
                // read adapter.mCurrentSelectNodeIndex.get()
                adapterMCurrentSelectNodeIndexGet = adapterMCurrentSelectNodeIndex.get();
            }
            // For example, with selection 2 and index 2 the result is true and the mark stays
            // VISIBLE; with index 5 it becomes INVISIBLE and keeps its space. With no adapter the
            // selection reads as 0, so only index 0 matches.
            indexIsSelected = (adapterMCurrentSelectNodeIndexGet) == (index);
            if((dirtyFlags & 0xfL) != 0) {
                if(indexIsSelected) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }
            if (!indexIsSelected) {
                mboundView1Visibility = View.INVISIBLE;
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceInfo, adapterGetDeviceInfoStrIndex);
        }
        // The click listener is attached only on a full refresh, which the constructor triggers
        // once.
        if ((dirtyFlags & 0x8L) != 0) {
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView0, this.mCallback161);
        }
        // Visibility is written on any dirty bit, since every input affects the comparison.
        if ((dirtyFlags & 0xfL) != 0) {
            this.mboundView1.setVisibility(mboundView1Visibility);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg) {
        // localize variables for thread safety
        // adapter
        com.melsatra.mynetvue4.ui.menu2.discovery.SelectCouponDeviceAdapter adapter = mAdapter;
        // index
        int index = mIndex;
        // adapter != null
        boolean adapterJavaLangObjectNull = false;

        // Reads the adapter and index at click time, so a row that was rebound reports its current
        // index; with no adapter the click does nothing.
        adapterJavaLangObjectNull = (adapter) != (null);
        if (adapterJavaLangObjectNull) {
            adapter.setSelectedItem(index);
        }
    }
}

/*
 * Concrete binding for one SimpleClickableListItem row. Pending work is kept as bits in
 * mDirtyFlags: 0x1 when the item's name field changes, 0x2 when a new item is set, and 0x4 for a
 * full refresh. Setters mark a bit and request a rebind. executeBindings then takes and clears the
 * flags under the lock, re-observes item.name, writes the name into the NvClickableItem title and,
 * on a full refresh, installs the click callback that leads into _internalCallbackOnClick.
 */
package com.melsatra.mynetvue4.view.item;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SimpleClickableListItemBindingImpl extends SimpleClickableListItemBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.view.View.OnClickListener mCallback118;

    public SimpleClickableListItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds));
    }
    private SimpleClickableListItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (com.melsatra.mynetvue4.view.item.NvClickableItem) bindings[0]
            );
        this.feature.setTag(null);
        setRootTag(root);
        // listeners
        mCallback118 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces all flags with 0x4 alone, and this call in the constructor overwrites
                // the all-ones start value; executeBindings' 0x7 mask includes 0x4, so the title
                // is refreshed as well.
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
        // 26: binding id of the "item" variable
        if (26 == variableId) {
            setItem((SimpleClickableListItem) variable);
        }
        else {
            variableSet = false;
        }
            // Any variable id other than 26 is left unset and reported as false.
            return variableSet;
    }

    public void setItem(@Nullable SimpleClickableListItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Flag 0x2 makes the next executeBindings reread item.name and reset the title.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the item's name ObservableField, registered in executeBindings.
                return onChangeItemName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemName(androidx.databinding.ObservableField<java.lang.String> ItemName, int fieldId) {
        // 0: binding id for "all properties"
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
            // Copying and clearing the flags inside the lock means a setter that runs during this
            // rebind sets fresh bits for the next pass instead of losing them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.view.item.SimpleClickableListItem item = mItem;
        java.lang.String itemNameGet = null;
        androidx.databinding.ObservableField<java.lang.String> itemName = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (item != null) {
                    // read item.name
                    itemName = item.name;
                }
                // Moves the observer to the current item's name field; with a null item the
                // registration is null, so the previous field stops triggering rebinds.
                updateRegistration(0, itemName);


                if (itemName != null) {
                    // read item.name.get()
                    itemNameGet = itemName.get();
                }
        }
        if ((dirtyFlags & 0x4L) != 0) {

            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.feature, mCallback118);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // A null item or a null name yields a null title.
            this.feature.setNvTitle(itemNameGet);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.melsatra.mynetvue4.view.item.SimpleClickableListItem item = mItem;
        // item != null
        boolean itemJavaLangObjectNull = false;



        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {




            item.onClick(callbackArg_0, item);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.name
        flag 1 (0x2L): item
        flag 2 (0x4L): null
    flag mapping end*/
}

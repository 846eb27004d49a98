/*
 * Drives an account row from an ENvDrawerItemType and a new-message flag: the row's text, text
 * colour and icon follow the item, and a second image view is shown or hidden by the flag. Each
 * setter stores its value, ORs a bit into mDirtyFlags under the object lock and requests a rebind.
 * executeBindings later takes a snapshot of the flags, clears them and touches only the views
 * whose inputs changed. Bit 0x1 is the item, 0x2 is the flag and 0x4 is a full invalidate, so the
 * masks 0x5 and 0x6 both run after invalidateAll.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

public class V6ViewAccountItemBindingImpl extends V6ViewAccountItemBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;

    public V6ViewAccountItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings collects the 4 views that carry binding tags into an array, indexed as the
        // casts below use them: 0 root, 1 text, 2 badge image, 3 icon.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private V6ViewAccountItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (androidx.appcompat.widget.AppCompatImageView) bindings[3]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[1]
            );
        // Clears the tags that mapBindings used to find these views.
        this.itemIcon.setTag(null);
        this.itemText.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        setRootTag(root);
        // Sets the invalidate bit, so the first pass applies the starting values: a null item and
        // false.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Plain assignment rather than OR, because 0x4 is contained in both masks 0x5 and
                // 0x6 and so refreshes every view anyway.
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
        // These ids must match the ones the setters pass to notifyPropertyChanged (26 for item, 16
        // for hasNewMessage).
        if (26 == variableId) {
            setItem((com.melsatra.mynetvue4.view.drawer.item.ENvDrawerItemType) variable);
        }
        else if (16 == variableId) {
            // The cast unboxes the value, so it must be a non-null Boolean.
            setHasNewMessage((boolean) variable);
        }
        else {
            // Returning false tells the caller that this layout declares no variable with that id.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melsatra.mynetvue4.view.drawer.item.ENvDrawerItemType Item) {
        this.mItem = Item;
        synchronized(this) {
            // OR keeps bits from other pending changes, so one rebind after several setter calls
            // updates every affected view.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setHasNewMessage(boolean HasNewMessage) {
        this.mHasNewMessage = HasNewMessage;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(16);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the field count passed to super is 0), so no field
        // change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear happen under the lock. A setter that runs during this pass sets bits
            // for the next pass, and its change is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.view.drawer.item.ENvDrawerItemType item = mItem;
        boolean hasNewMessage = mHasNewMessage;
        java.lang.String itemGetTextItemTextColorGet = null;
        int itemGetTextColorItemTextColorGetContextGetColorGet = 0;
        int itemGetIconID = 0;
        int hasNewMessageViewVISIBLEViewINVISIBLE = 0;

        // For example, after only setHasNewMessage the flags are 0x2. Since 0x2 & 0x5 == 0, the
        // text and icon are left untouched.
        if ((dirtyFlags & 0x5L) != 0) {
                // With a null item, the text stays null, the colour stays 0 and the icon id stays
                // 0, and these values are still applied below.
                if (item != null) {
                    itemGetTextItemTextColorGet = item.getText(getRoot().getContext());
                    itemGetTextColorItemTextColorGetContextGetColorGet = item.getTextColor();
                    itemGetIconID = item.getIconID();
                }

                // resolve the color resource id into a color value
                if (item != null) {
                    // Context.getColor throws Resources.NotFoundException if the id does not name
                    // a colour.
                    itemGetTextColorItemTextColorGetContextGetColorGet = getRoot().getContext().getColor(itemGetTextColorItemTextColorGetContextGetColorGet);
                }
        }
        // Runs for the 0x2 or 0x4 bits only. INVISIBLE rather than GONE keeps the badge's space,
        // so the text does not shift when the flag changes.
        if ((dirtyFlags & 0x6L) != 0) {

                if((dirtyFlags & 0x6L) != 0) {
                    if(hasNewMessage) {
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x8L;
                    }
                }


                // read hasNewMessage ? View.VISIBLE : View.INVISIBLE
                hasNewMessageViewVISIBLEViewINVISIBLE = ((hasNewMessage) ? (android.view.View.VISIBLE) : (android.view.View.INVISIBLE));
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // Receives icon id 0 when the item is null.
            com.melsatra.android.utils.NvCommonBindingUtils.setSrcCompat(this.itemIcon, itemGetIconID);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.itemText, itemGetTextItemTextColorGet);
            // A colour of 0 is fully transparent ARGB, which applies when the item is null.
            this.itemText.setTextColor(itemGetTextColorItemTextColorGetContextGetColorGet);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // mboundView2 is the badge image at binding index 2, separate from itemIcon at index
            // 3.
            this.mboundView2.setVisibility(hasNewMessageViewVISIBLEViewINVISIBLE);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item
        flag 1 (0x2L): hasNewMessage
        flag 2 (0x4L): null
        flag 3 (0x8L): hasNewMessage ? View.VISIBLE : View.INVISIBLE
        flag 4 (0x10L): hasNewMessage ? View.VISIBLE : View.INVISIBLE
    flag mapping end*/
}

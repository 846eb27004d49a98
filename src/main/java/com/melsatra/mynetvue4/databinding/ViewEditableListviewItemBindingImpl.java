/*
 * Binds one row of an editable list: an ImageView selector inside a FrameLayout container under a
 * RelativeLayout root, driven by an item model and a list model. Setting either model, or a change
 * in one of three observed ObservableBoolean fields (list.centerSelector, list.inEditMode,
 * item.checked), ORs a bit into mDirtyFlags and requests a rebind. executeBindings then takes and
 * clears those bits under the lock and refreshes only the view properties whose mask bits are set.
 * A click on the root calls toggleChecked on whatever item is bound at that moment, and any change
 * to item.checked comes back through the same dirty-flag path.
 */
package com.melsatra.mynetvue4.databinding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.ViewBindingAdapter;

import com.melsatra.android.utils.NvCommonBindingUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.generated.callback.OnClickListener;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;
import com.melsatra.mynetvue4.view.listview.EditableListViewItemModel;
import com.melsatra.mynetvue4.view.listview.EditableListViewModel;

public class ViewEditableListviewItemBindingImpl extends ViewEditableListviewItemBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Both stay null because the layout has no included layouts and no views mapped by id
        // alone, so mapBindings finds the three views only through their binding tags.
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final RelativeLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback222;

    public ViewEditableListviewItemBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings returns the tagged views in index order, which the private constructor
        // casts: 0 is the root RelativeLayout, 1 the selector ImageView and 2 the container
        // FrameLayout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private ViewEditableListviewItemBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of observable slots this binding may register, matching local field
        // ids 0 to 2 used by updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (FrameLayout) bindings[2]
            , (ImageView) bindings[1]
            );
        // The binding tags have served their purpose once the views are mapped, so they are
        // cleared, and the root is tagged with this binding instead.
        this.container.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.selector.setTag(null);
        setRootTag(root);
        // listeners
        mCallback222 = new OnClickListener(this, 1);
        // This must run after mCallback222 is created, because the first executeBindings pass
        // attaches that listener to the root.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // The flags are assigned rather than ORed, and 0x20 lies in every mask tested in
            // executeBindings (0x2c, 0x31, 0x32 and 0x20), so one pass recomputes and reapplies
            // every view property.
            mDirtyFlags = 0x20L;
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
        // The ids 26 and 29 match those passed to notifyPropertyChanged in setItem and setList.
        // Any other id leaves the binding untouched and returns false, so the caller can tell the
        // variable was not taken.
        if (26 == variableId) {
            setItem((EditableListViewItemModel) variable);
        }
        else if (29 == variableId) {
            setList((EditableListViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable EditableListViewItemModel Item) {
        // Bit 0x8 lies only in mask 0x2c. A new item therefore moves the slot-2 registration to
        // its checked field and refreshes only the selector image and content description, while
        // the list-driven properties keep their values.
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setList(@Nullable EditableListViewModel List) {
        // Bit 0x10 lies in masks 0x31 and 0x32. A new list therefore re-registers slots 0 and 1
        // and refreshes the selector's centering and top margin as well as the container padding
        // and selector visibility.
        this.mList = List;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(29);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is list.centerSelector, 1 is
        // list.inEditMode and 2 is item.checked. An unknown slot reports no change, so no rebind
        // follows.
        switch (localFieldId) {
            case 0 :
                return onChangeListCenterSelector((ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeListInEditMode((ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeItemChecked((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeListCenterSelector(ObservableBoolean ListCenterSelector, int fieldId) {
        // An ObservableBoolean holds one value, so only fieldId 0, the all-properties id, marks it
        // dirty. Returning true tells the base class a rebind is needed.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeListInEditMode(ObservableBoolean ListInEditMode, int fieldId) {
        // Bit 0x2 lies only in mask 0x32, so toggling edit mode touches just the container padding
        // and the selector visibility.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemChecked(ObservableBoolean ItemChecked, int fieldId) {
        // Bit 0x4 lies only in mask 0x2c, so a checked change swaps just the selector drawable and
        // its content description.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed inside one lock, so a change that arrives while views are
        // being updated sets fresh bits and schedules another pass rather than being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EditableListViewItemModel item = mItem;
        EditableListViewModel list = mList;
        ObservableBoolean itemChecked = null;
        boolean itemCheckedGet = false;
        String itemCheckedContentDescription = null;
        Drawable itemCheckedDrawable = null;
        ObservableBoolean listCenterSelector = null;
        boolean centerVertical = false;
        boolean alignParentTop = false;
        float marginTop = 0;
        ObservableBoolean listInEditMode = null;
        boolean listInEditModeGet = false;
        float paddingEnd = 0;
        int listInEditModeVisibility = 0;

        int sdkInt = getBuildSdkInt();
        // Mask 0x2c is item.checked (0x4), item (0x8) and the full-refresh bit (0x20).
        if ((dirtyFlags & 0x2cL) != 0) {
                if (item != null) {
                    // read item.checked
                    itemChecked = item.checked;
                }
                // This runs even when itemChecked is null, so an earlier item's observable no
                // longer drives this row. With no item, the selector shows selector_noselect and
                // "unchecked".
                updateRegistration(2, itemChecked);

            if (itemChecked != null) {
                // read item.checked.get()
                    itemCheckedGet = itemChecked.get();
            }


            if((dirtyFlags & 0x2cL) != 0) {
                if(itemCheckedGet) {
                        dirtyFlags |= 0x800L;
                        dirtyFlags |= 0x8000L;
                }
                else {
                        dirtyFlags |= 0x400L;
                        dirtyFlags |= 0x4000L;
                }
            }
            itemCheckedDrawable = AppCompatResources.getDrawable(selector.getContext(), itemCheckedGet ? R.drawable.selector_selected_layers : R.drawable.selector_noselect);
            // For example, a checked value of true yields selector_selected_layers and "checked",
            // while false yields selector_noselect and "unchecked".
            itemCheckedContentDescription = itemCheckedGet ? "checked" : "unchecked";
        }
        // Mask 0x31 is list.centerSelector (0x1), list (0x10) and 0x20. When centerSelector is
        // true, the selector is centred vertically, not aligned to the top and given a nvued_0px
        // top margin. When it is false or no list is bound, it is aligned to the top with a
        // nvued_17px margin.
        if ((dirtyFlags & 0x31L) != 0) {

                if (list != null) {
                    // read list.centerSelector
                    listCenterSelector = list.centerSelector;
                }
                updateRegistration(0, listCenterSelector);

            if (listCenterSelector != null) {
                // read list.centerSelector.get()
                    centerVertical = listCenterSelector.get();
            }


            if((dirtyFlags & 0x31L) != 0) {
                if(centerVertical) {
                        dirtyFlags |= 0x200L;
                }
                else {
                        dirtyFlags |= 0x100L;
                }
            }
                // read (list.centerSelector.get()) ? (@dimen/nvued_0px) : (@dimen/nvued_17px)
                marginTop = (centerVertical ? (selector.getResources().getDimension(R.dimen.nvued_0px)) : (selector.getResources().getDimension(R.dimen.nvued_17px)));
                // read (!list.centerSelector.get())
                alignParentTop = !centerVertical;
        }
        // Mask 0x32 is list.inEditMode (0x2), list (0x10) and 0x20. In edit mode the selector is
        // VISIBLE and the container's end padding is nvued_0px. Otherwise, including when no list
        // is bound, the selector is GONE and the padding is nvued_30px.
        if ((dirtyFlags & 0x32L) != 0) {

                if (list != null) {
                    // read list.inEditMode
                    listInEditMode = list.inEditMode;
                }
                updateRegistration(1, listInEditMode);

            if (listInEditMode != null) {
                // read list.inEditMode.get()
                    listInEditModeGet = listInEditMode.get();
            }


            if((dirtyFlags & 0x32L) != 0) {
                if(listInEditModeGet) {
                        dirtyFlags |= 0x80L;
                        dirtyFlags |= 0x2000L;
                }
                else {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x1000L;
                }
            }
            // read (list.inEditMode.get()) ? (@dimen/nvued_0px) : (@dimen/nvued_30px)
            paddingEnd = (listInEditModeGet ? (container.getResources().getDimension(R.dimen.nvued_0px)) : (container.getResources().getDimension(R.dimen.nvued_30px)));
            // read (list.inEditMode.get()) ? (0) : (8)
            listInEditModeVisibility = (listInEditModeGet ? View.VISIBLE : View.GONE);
        }
        // Views are written only after every value is computed, and each group uses the same mask
        // that computed its inputs, so a view is touched only when one of its sources changed.
        if ((dirtyFlags & 0x32L) != 0) {
            ViewBindingAdapter.setPaddingEnd(this.container, paddingEnd);
            this.selector.setVisibility(listInEditModeVisibility);
        }
        if ((dirtyFlags & 0x20L) != 0) {
            // The listener is attached only on a full refresh. It stays valid across item changes
            // because the callback reads mItem when the click happens, not when it is bound.
            NvBindingUtils.setOnClick(this.mboundView0, mCallback222);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            NvCommonBindingUtils.setCenterVertical(this.selector, centerVertical);
            NvCommonBindingUtils.setAlignParentTop(this.selector, alignParentTop);
            NvCommonBindingUtils.setMarginTop(this.selector, marginTop);
        }
        // The content description is set only when the reported SDK level is at least 4, while the
        // drawable is set regardless.
        if ((dirtyFlags & 0x2cL) != 0) {
            // api target 4

            if (sdkInt >= 4) {
                this.selector.setContentDescription(itemCheckedContentDescription);
            }
            ImageViewBindingAdapter.setImageDrawable(this.selector, itemCheckedDrawable);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables for thread safety
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        EditableListViewItemModel item = mItem;


        // When no item is bound, the click is ignored. Otherwise toggleChecked runs, and any
        // resulting change to item.checked reaches onChangeItemChecked and refreshes the selector.
        itemJavaLangObjectNull = (item) != (null);
        if (itemJavaLangObjectNull) {



            // item.toggleChecked()
            item.toggleChecked();
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): list.centerSelector
        flag 1 (0x2L): list.inEditMode
        flag 2 (0x4L): item.checked
        flag 3 (0x8L): item
        flag 4 (0x10L): list
        flag 5 (0x20L): null
        flag 6 (0x40L): list.inEditMode.get()?0:8
        flag 7 (0x80L): list.inEditMode.get()?0:8
        flag 8 (0x100L): list.centerSelector.get()?@dimen/nvued_0px:@dimen/nvued_17px
        flag 9 (0x200L): list.centerSelector.get()?@dimen/nvued_0px:@dimen/nvued_17px
        flag 10 (0x400L): item.checked.get()?@drawable/selector_selected_layers:@drawable/selector_noselect
        flag 11 (0x800L): item.checked.get()?@drawable/selector_selected_layers:@drawable/selector_noselect
        flag 12 (0x1000L): list.inEditMode.get()?@dimen/nvued_0px:@dimen/nvued_30px
        flag 13 (0x2000L): list.inEditMode.get()?@dimen/nvued_0px:@dimen/nvued_30px
        flag 14 (0x4000L): item.checked.get()?"checked":"unchecked"
        flag 15 (0x8000L): item.checked.get()?"checked":"unchecked"
    flag mapping end*/
}

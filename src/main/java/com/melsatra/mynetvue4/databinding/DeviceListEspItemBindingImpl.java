/*
 * Fills a device list item's texts, icons and visibilities from a RenviZaHomeItem and forwards
 * taps on the title area to the presenter. Each of the item's six observables gets a listener slot
 * from 0 to 5, and a change on one sets its own dirty bit (0x1 to 0x20). setItem, setPresenter and
 * invalidateAll set 0x40, 0x80 and 0x100. executeBindings takes and clears the bits, re-reads only
 * the fields behind set bits, and adds temporary bits such as 0x100000, 0x200000 and 0x40000 to
 * decide which derived values it must still compute. The click callback reads mPresenter and mItem
 * at tap time, so a new presenter needs no view update.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class DeviceListEspItemBindingImpl extends DeviceListEspItemBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 10 to 12 hold views reached only by id; the constructor's casts place the views
        // with bound values in slots 0 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_image, 10);
        sViewsWithIds.put(R.id.name_panel, 11);
        sViewsWithIds.put(R.id.control_bar, 12);
    }
    // views
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback119;

    public DeviceListEspItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 13 is the length of the bindings array, one slot for each index 0 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DeviceListEspItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable slots, matching the updateRegistration calls for slots 0
        // to 5.
        super(bindingComponent, root, 6
            , (androidx.appcompat.widget.AppCompatImageView) bindings[10]
            , (com.melsatra.mynetvue4.ui.home.renviza.DeviceListItemControlBar) bindings[12]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[6]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[8]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[2]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[5]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[0]
            , (com.melsatra.android.view.ShadowedRelativeLayout) bindings[1]
            , (androidx.appcompat.widget.LinearLayoutCompat) bindings[11]
            );
        this.description.setTag(null);
        this.deviceType.setTag(null);
        // Unlike the other bound views, fgImage gets a string tag instead of null, so any code
        // reading its tag sees that value.
        this.fgImage.setTag("gonePressEffect");
        this.from.setTag(null);
        this.itemRoot.setTag(null);
        this.mainTitleLayout.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatImageView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback119 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // The click listener created just above passes source id 1 back to
        // _internalCallbackOnClick. This first full bind sets bit 0x100, the only bit that
        // attaches that listener to mainTitleLayout.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; every view mask in executeBindings includes 0x100, so
                // all views are recomputed.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, including the all-ones starting value.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 26 and 42 are the item and presenter variable ids, the same ones the setters pass to
        // notifyPropertyChanged; any other id returns false.
        if (26 == variableId) {
            setItem((com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem) variable);
        }
        else if (42 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.home.renviza.DeviceListPagePresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem Item) {
        this.mItem = Item;
        synchronized(this) {
            // Bit 0x40 is part of every item-derived mask, so a new item refreshes all texts,
            // icons and visibilities.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.home.renviza.DeviceListPagePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask in executeBindings includes 0x80 (the outer test uses 0x17f), so a new
            // presenter changes no view; the click handler reads mPresenter when the tap happens.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 deviceName, 1 description, 2
        // status, 3 typeVisible, 4 status0, 5 type.
        switch (localFieldId) {
            case 0 :
                return onChangeItemDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemStatus((androidx.databinding.ObservableField<com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem.Status>) object, fieldId);
            case 3 :
                return onChangeItemTypeVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeItemStatus0((androidx.databinding.ObservableField<com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem.Status>) object, fieldId);
            case 5 :
                return onChangeItemType((androidx.databinding.ObservableField<com.melsatra.client.ui.device.add.DeviceType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemDeviceName(androidx.databinding.ObservableField<java.lang.String> ItemDeviceName, int fieldId) {
        switch (fieldId) {
            // Field id 0 means the observable's whole value changed; returning true makes the base
            // class schedule a rebind. Bit 0x1 feeds mask 0x141, which sets the device name text.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemDescription(androidx.databinding.ObservableField<java.lang.String> ItemDescription, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x2 feeds mask 0x142, which sets the description text.
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemStatus(androidx.databinding.ObservableField<com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem.Status> ItemStatus, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x4 feeds mask 0x144, which sets the top-right status icon.
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemTypeVisible(androidx.databinding.ObservableBoolean ItemTypeVisible, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x8 feeds masks 0x148 (description visibility) and 0x168 (deviceType
                        // visibility).
                        mDirtyFlags |= 0x8L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemStatus0(androidx.databinding.ObservableField<com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem.Status> ItemStatus0, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x10 feeds mask 0x150, which sets the top-left status icon.
                        mDirtyFlags |= 0x10L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeItemType(androidx.databinding.ObservableField<com.melsatra.client.ui.device.add.DeviceType> ItemType, int fieldId) {
        switch (fieldId) {
            case 0: {
                synchronized(this) {
                        // Bit 0x20 feeds mask 0x160 (foreground image, type icon and their
                        // visibility) and also 0x168, because deviceType visibility depends on the
                        // type too.
                        mDirtyFlags |= 0x20L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Taking and clearing the flags under the lock means a change arriving during this
            // pass sets new bits for another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String itemDeviceName = null;
        java.lang.String itemFrom = null;
        android.graphics.drawable.Drawable itemStatusIconTopRight = null;
        java.lang.String itemDescription = null;
        com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem item = mItem;
        androidx.databinding.ObservableBoolean itemTypeVisible = null;
        com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem.Status itemStatusValue = null;
        com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem.Status itemStatus0Value = null;
        android.graphics.drawable.Drawable itemStatusIconTopLeft = null;
        boolean itemTypeVisibleGet = false;
        android.graphics.drawable.Drawable itemFgImgRes = null;
        int itemTypeVisibleViewVISIBLEViewGONE = 0;
        com.melsatra.mynetvue4.ui.home.renviza.DeviceListPagePresenter presenter = mPresenter;
        androidx.databinding.ObservableField<java.lang.String> itemDeviceName1 = null;
        androidx.databinding.ObservableField<java.lang.String> itemDescription1 = null;
        androidx.databinding.ObservableField<com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem.Status> itemStatus = null;
        androidx.databinding.ObservableField<com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem.Status> itemStatus0 = null;
        androidx.databinding.ObservableField<com.melsatra.client.ui.device.add.DeviceType> itemType = null;
        int itemTypeViewVISIBLEViewGONE = 0;
        int deviceTypeViewVISIBLEViewGONE = 0;
        com.melsatra.client.ui.device.add.DeviceType itemTypeValue = null;
        boolean itemTypeIsESPDevice = false;
        boolean itemTypeIsSocket = false;
        boolean itemTypeIsBulb = false;
        boolean itemTypeNotESPDevice = false;
        android.graphics.drawable.Drawable itemType0 = null;

        // 0x17f is every source bit except the presenter's 0x80, so when only the presenter
        // changed, nothing in this block runs.
        if ((dirtyFlags & 0x17fL) != 0) {


            if ((dirtyFlags & 0x141L) != 0) {

                    if (item != null) {
                        // read item.deviceName
                        itemDeviceName1 = item.deviceName;
                    }
                    // Moves the slot 0 listener to the current item's deviceName, or drops it when
                    // the item or its field is null.
                    updateRegistration(0, itemDeviceName1);


                    if (itemDeviceName1 != null) {
                        // read item.deviceName.get()
                        itemDeviceName = itemDeviceName1.get();
                    }
            }
            // from(context) is not observable, so it is re-read only when the item itself is set
            // or everything is invalidated (0x140).
            if ((dirtyFlags & 0x140L) != 0) {

                    if (item != null) {
                        // read item.from(context)
                        itemFrom = item.from(getRoot().getContext());
                    }
            }
            if ((dirtyFlags & 0x142L) != 0) {

                    if (item != null) {
                        // read item.description
                        itemDescription1 = item.description;
                    }
                    updateRegistration(1, itemDescription1);


                    if (itemDescription1 != null) {
                        // read item.description.get()
                        itemDescription = itemDescription1.get();
                    }
            }
            if ((dirtyFlags & 0x144L) != 0) {

                    if (item != null) {
                        // read item.status
                        itemStatus = item.status;
                    }
                    updateRegistration(2, itemStatus);


                    if (itemStatus != null) {
                        // read item.status.get()
                        itemStatusValue = itemStatus.get();
                    }


                    // With a null status, itemStatusIconTopRight stays null and that null is still
                    // passed to mboundView7 below.
                    if (itemStatusValue != null) {
                        // read item.status.get().getIconTopRight(context)
                        itemStatusIconTopRight = itemStatusValue.getIconTopRight(getRoot().getContext());
                    }
            }
            // Runs when typeVisible or type changed, because deviceType visibility combines both;
            // the narrower 0x148 checks inside apply only to description visibility.
            if ((dirtyFlags & 0x168L) != 0) {

                    if (item != null) {
                        // read item.typeVisible
                        itemTypeVisible = item.typeVisible;
                    }
                    updateRegistration(3, itemTypeVisible);


                    if (itemTypeVisible != null) {
                        // read item.typeVisible.get()
                        itemTypeVisibleGet = itemTypeVisible.get();
                    }
                if((dirtyFlags & 0x148L) != 0) {
                    if(itemTypeVisibleGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x168L) != 0) {
                    if(itemTypeVisibleGet) {
                            // 0x100000 requests the later step that reads item.type and computes
                            // the not-ESP value; it is set only when typeVisible is true, since
                            // otherwise that value is forced to false.
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                if((dirtyFlags & 0x148L) != 0) {

                    // read item.typeVisible.get() ? View.VISIBLE : View.GONE
                    itemTypeVisibleViewVISIBLEViewGONE = ((itemTypeVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
                }
            }
            if ((dirtyFlags & 0x150L) != 0) {

                    if (item != null) {
                        // read item.status0
                        itemStatus0 = item.status0;
                    }
                    updateRegistration(4, itemStatus0);


                    if (itemStatus0 != null) {
                        // read item.status0.get()
                        itemStatus0Value = itemStatus0.get();
                    }


                    if (itemStatus0Value != null) {
                        // read item.status0.get().getIconTopLeft(context)
                        itemStatusIconTopLeft = itemStatus0Value.getIconTopLeft(getRoot().getContext());
                    }
            }
            // Reads type and derives three things: isESPDevice (visibility of fgImage and
            // mboundView9), whether it equals SOCKET, and, further down, whether it equals BULB.
            if ((dirtyFlags & 0x160L) != 0) {

                    if (item != null) {
                        // read item.type
                        itemType = item.type;
                    }
                    updateRegistration(5, itemType);


                    if (itemType != null) {
                        // read item.type.get()
                        itemTypeValue = itemType.get();
                    }


                    if (itemTypeValue != null) {
                        // read item.type.get().isESPDevice()
                        itemTypeIsESPDevice = itemTypeValue.isESPDevice();
                    }
                // 0x40000 is set only for an ESP type and later triggers the getFgImageRes lookup.
                if(itemTypeIsESPDevice) {
                        dirtyFlags |= 0x10000L;
                        dirtyFlags |= 0x40000L;
                }
                else {
                        dirtyFlags |= 0x8000L;
                        dirtyFlags |= 0x20000L;
                }


                    // read item.type.get() == DeviceType.SOCKET
                    itemTypeIsSocket = itemTypeValue == com.melsatra.client.ui.device.add.DeviceType.SOCKET;
                if(itemTypeIsSocket) {
                        dirtyFlags |= 0x400000L;
                }
                else {
                        // 0x200000 asks for the BULB comparison only when the type is not SOCKET,
                        // because the socket icon wins in any case.
                        dirtyFlags |= 0x200000L;
                }


                    // read item.type.get().isESPDevice() ? View.VISIBLE : View.GONE
                    itemTypeViewVISIBLEViewGONE = ((itemTypeIsESPDevice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // Re-reads item.type because the 0x160 block is skipped when only typeVisible changed, yet
        // deviceType visibility still needs the not-ESP value; for example, typeVisible turning
        // true with dirty bit 0x8 sets 0x100000 and lands here.
        if ((dirtyFlags & 0x300000L) != 0) {

                if (item != null) {
                    // read item.type
                    itemType = item.type;
                }
                updateRegistration(5, itemType);


                if (itemType != null) {
                    // read item.type.get()
                    itemTypeValue = itemType.get();
                }
            if((dirtyFlags & 0x100000L) != 0) {

                        if (itemTypeValue != null) {
                            // read item.type.get().isESPDevice()
                            itemTypeIsESPDevice = itemTypeValue.isESPDevice();
                        }
                // The ESP follow-up bits are set again only when the type bits are dirty, matching
                // the earlier block.
                if((dirtyFlags & 0x160L) != 0) {
                    if(itemTypeIsESPDevice) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                }


                    // read !item.type.get().isESPDevice()
                    itemTypeNotESPDevice = !itemTypeIsESPDevice;
            }
            if((dirtyFlags & 0x200000L) != 0) {

                    // read item.type.get() == DeviceType.BULB
                    itemTypeIsBulb = itemTypeValue == com.melsatra.client.ui.device.add.DeviceType.BULB;
                if(itemTypeIsBulb) {
                        dirtyFlags |= 0x400L;
                }
                else {
                        dirtyFlags |= 0x200L;
                }
                // Only the bulb case loads a drawable here; any other type that is not a socket
                // leaves itemType0 null.
                if (itemTypeIsBulb) {
                    itemType0 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView9.getContext(), R.drawable.nv_v6_home_device_item_bulb);
                }
            }
        }
        // Example: typeVisible true with type BULB gives itemTypeNotESPDevice true, so deviceType
        // is VISIBLE; with typeVisible false the value is forced to false and deviceType is GONE
        // whatever the type.
        if ((dirtyFlags & 0x168L) != 0) {

                // read item.typeVisible.get() && !item.type.get().isESPDevice()
                itemTypeNotESPDevice = itemTypeVisibleGet ? itemTypeNotESPDevice : false;
            if(itemTypeNotESPDevice) {
                    dirtyFlags |= 0x1000L;
            }
            else {
                    dirtyFlags |= 0x800L;
            }


                deviceTypeViewVISIBLEViewGONE = ((itemTypeNotESPDevice) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x160L) != 0) {

                // socket icon takes precedence over the bulb icon
                if (itemTypeIsSocket) {
                    itemType0 = androidx.appcompat.content.res.AppCompatResources.getDrawable(this.mboundView9.getContext(), R.drawable.nv_v6_home_device_item_socket);
                }
        }
        else {
                // When the type bits are not dirty, itemType0 is cleared, but it is applied to
                // mboundView9 only under the same 0x160 mask, so this null never reaches the view.
                itemType0 = null;
        }
        // 0x40000 was set only when isESPDevice was true, so the foreground image is looked up
        // only for ESP types.
        if ((dirtyFlags & 0x40000L) != 0) {

                if (item != null) {
                    // read item.getFgImageRes(context)
                    itemFgImgRes = item.getFgImageRes(getRoot().getContext());
                }
        }
        // Clears the drawable unless the type was evaluated as ESP in this pass, so an item that
        // is not ESP passes null to fgImage.
        if ((dirtyFlags & 0x160L) == 0 || !itemTypeIsESPDevice) {
            itemFgImgRes = null;
        }
        if ((dirtyFlags & 0x142L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, itemDescription);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            this.description.setVisibility(itemTypeVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x168L) != 0) {

            this.deviceType.setVisibility(deviceTypeViewVISIBLEViewGONE);
        }
        // Example: a BULB item gets fgImage and mboundView9 set to GONE because isESPDevice is
        // false, although mboundView9 still receives the bulb drawable; an ESP item shows both
        // views and fgImage gets its getFgImageRes drawable.
        if ((dirtyFlags & 0x160L) != 0) {

            com.melsatra.android.utils.NvCommonBindingUtils.setSrcCompat(this.fgImage, itemFgImgRes);
            this.fgImage.setVisibility(itemTypeViewVISIBLEViewGONE);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView9, itemType0);
            this.mboundView9.setVisibility(itemTypeViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.from, itemFrom);
        }
        // Only invalidateAll or the all-ones starting value sets 0x100, so the click listener is
        // attached once per full invalidation, not on each item change.
        if ((dirtyFlags & 0x100L) != 0) {

            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mainTitleLayout, mCallback119);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            com.melsatra.android.utils.NvCommonBindingUtils.setSrcCompat(this.mboundView3, itemStatusIconTopLeft);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemDeviceName);
        }
        if ((dirtyFlags & 0x144L) != 0) {

            com.melsatra.android.utils.NvCommonBindingUtils.setSrcCompat(this.mboundView7, itemStatusIconTopRight);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        com.melsatra.mynetvue4.ui.home.renviza.DeviceListPagePresenter presenter = mPresenter;
        // sourceId is not checked because the listener created in the constructor, with id 1, is
        // the only click source.
        com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {




            // A null presenter makes the tap do nothing; item is passed on without a null check,
            // always with true as the second argument.
            presenter.onListItemClick(item, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Binds one device-list row to a RenviZaHomeItem and a DeviceListPagePresenter. A call to setItem
 * or setPresenter, or a change in any of six observable fields of the item, sets bits in
 * mDirtyFlags and requests a rebind. executeBindings then takes those bits and clears them,
 * recomputes only the values whose masks they hit, and writes the results into the row's views.
 * Derived conditions, such as the type being visible or not being a socket, add extra bits to the
 * local copy of the flags, and these gate further reads within the same pass. A click on the title
 * layout goes back through _internalCallbackOnClick to the presenter.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class DeviceListItemBindingImpl extends DeviceListItemBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Three views are found by resource id and placed in slots 10, 11 and 12 of the bindings
        // array; mapBindings fills slots 0 to 9 from the layout itself.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_image, 10);
        sViewsWithIds.put(R.id.name_panel, 11);
        sViewsWithIds.put(R.id.control_bar, 12);
    }
    // views
    @NonNull
    private final android.view.View mboundView3;
    /**
     * Views without a public field are held here under their slot numbers: mboundView4 shows the
     * device name, mboundView7 the status icon, mboundView9 the type drawable, and mboundView3
     * takes the status0 background.
     */
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView7;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView9;
    // listeners
    @Nullable
    private final android.view.View.OnClickListener mCallback28;

    public DeviceListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills 13 slots, 0 to 12, which matches the highest index, 12, used in the
        // constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private DeviceListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observable item fields that executeBindings registers later under
        // local ids 0 to 5.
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
        // fgImage gets a fixed string tag instead of having its tag cleared like the other views.
        this.fgImage.setTag("gonePressEffect");
        this.from.setTag(null);
        this.itemRoot.setTag(null);
        this.mainTitleLayout.setTag(null);
        this.mboundView3 = (android.view.View) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatTextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView9 = (androidx.appcompat.widget.AppCompatImageView) bindings[9];
        this.mboundView9.setTag(null);
        setRootTag(root);
        // listeners
        mCallback28 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // invalidateAll runs after mCallback28 is created, so the first binding pass, which
        // attaches that listener, has a non-null one to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 is the full-rebind bit: every mask in executeBindings includes it, so this
                // bit alone recomputes every view value and attaches the click listener again. It
                // also replaces the all-ones starting value.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True until executeBindings has used up every bit that is set.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 26 and 42 are the same ids that setItem and setPresenter report through
        // notifyPropertyChanged; any other id is not handled and returns false.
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
        // The field is written before the flag, so the pass that requestRebind triggers reads the
        // new item.
        this.mItem = Item;
        synchronized(this) {
            // 0x40 is part of every item-dependent mask, so a new item recomputes all values
            // derived from it and points each observable registration at the new item's fields.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.home.renviza.DeviceListPagePresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // No mask in executeBindings contains 0x80, so a new presenter updates no view; the
            // click handler reads mPresenter at the moment of the click instead.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the index that executeBindings passes to updateRegistration: 0
        // deviceName, 1 description, 2 status, 3 typeVisible, 4 status0, 5 type. Any other id
        // returns false, so no rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeItemDeviceName((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeItemDescription((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeItemStatus((androidx.databinding.ObservableField<com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem .Status>) object, fieldId);
            case 3 :
                return onChangeItemTypeVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeItemStatus0((androidx.databinding.ObservableField<com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem .Status>) object, fieldId);
            case 5 :
                return onChangeItemType((androidx.databinding.ObservableField<com.melsatra.client.ui.device.add.DeviceType>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeItemDeviceName(androidx.databinding.ObservableField<java.lang.String> ItemDeviceName, int fieldId) {
        // Each of these handlers has the same shape: only fieldId 0 sets the field's bit and
        // returns true to ask for a rebind, and any other field id is ignored.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemDescription(androidx.databinding.ObservableField<java.lang.String> ItemDescription, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemStatus(androidx.databinding.ObservableField<com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem .Status> ItemStatus, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemTypeVisible(androidx.databinding.ObservableBoolean ItemTypeVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemStatus0(androidx.databinding.ObservableField<com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem .Status> ItemStatus0, int fieldId) {
        // status0 has its own bit, 0x10, apart from the 0x4 used by status, so each of the two
        // icons is refreshed only when its own field changes.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeItemType(androidx.databinding.ObservableField<com.melsatra.client.ui.device.add.DeviceType> ItemType, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are copied and cleared under the lock, so a change that arrives during
            // this pass sets new bits for a later pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mItem is read once, so every read in this pass comes from the same item.
        com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem item = mItem;
        java.lang.String itemDeviceNameGet = null;
        java.lang.String from = null;
        androidx.databinding.ObservableBoolean itemTypeVisible = null;
        boolean typeVisibleGet = false;
        androidx.databinding.ObservableField<com.melsatra.client.ui.device.add.DeviceType> itemType = null;
        boolean typeESPDeviceGet = false;
        boolean typeESPDeviceGetNot = false;
        boolean typeVisibleGetTypeESPDeviceGetNot = false;
        int descriptionVisibility = 0;
        int deviceTypeVisibility = 0;
        int typeESPDeviceGetVisibility = 0;
        android.graphics.drawable.Drawable mboundView9AndroidDrawableNvV6HomeDeviceItemBulbMboundView9 = null;
        android.graphics.drawable.Drawable mboundView9Drawable = null;
        java.lang.String itemDescriptionGet = null;
        android.graphics.drawable.Drawable mboundView3ItemStatus0GetIconTopLeftMboundView = null;
        androidx.databinding.ObservableField<com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem .Status> itemStatus0 = null;
        android.graphics.drawable.Drawable itemStatusGetIconTopRightMboundView = null;
        androidx.databinding.ObservableField<com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem .Status> itemStatus = null;
        com.melsatra.mynetvue4.ui.home.renviza.DeviceListPagePresenter presenter = mPresenter;
        androidx.databinding.ObservableField<java.lang.String> itemDeviceName = null;
        androidx.databinding.ObservableField<java.lang.String> itemDescription = null;
        com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem.Status itemStatus0Get = null;
        com.melsatra.client.ui.device.add.DeviceType itemTypeGet = null;
        boolean itemTypeGetItemTypeISBULB = false;
        android.graphics.drawable.Drawable itemGetFgImageRes = null;
        android.graphics.drawable.Drawable fgImageDrawable = null;
        com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem.Status itemStatusGet = null;
        boolean itemTypeGetItemTypeISSOCKET = false;

        // 0x17f covers bits 0 to 6 plus 0x100, that is any item-field change, a new item or a full
        // rebind; the presenter bit 0x80 lies outside it.
        if ((dirtyFlags & 0x17fL) != 0) {

            if ((dirtyFlags & 0x141L) != 0) {

                if (item != null) {
                    // read item.deviceName
                    itemDeviceName = item.deviceName;
                }
                // Registering under local id 0 routes later deviceName changes to onFieldChange;
                // when item is null, null is registered, which drops the watch on the previous
                // item's field.
                updateRegistration(0, itemDeviceName);

                if (itemDeviceName != null) {
                    // read item.deviceName.get()
                    itemDeviceNameGet = itemDeviceName.get();
                }
            }
            // from is read only for a new item or a full rebind; it is the result of a method, not
            // an observable, so it does not refresh on its own.
            if ((dirtyFlags & 0x140L) != 0) {

                if (item != null) {
                    // read item.from(getRoot().getContext())
                    from = item.from(getRoot().getContext());
                }
            }
            if ((dirtyFlags & 0x142L) != 0) {

                if (item != null) {
                    // read item.description
                    itemDescription = item.description;
                }
                updateRegistration(1, itemDescription);

                if (itemDescription != null) {
                    // read item.description.get()
                    itemDescriptionGet = itemDescription.get();
                }
            }
            // status drives the icon on mboundView7; a null status value leaves that drawable
            // null.
            if ((dirtyFlags & 0x144L) != 0) {

                if (item != null) {
                    // read item.status
                    itemStatus = item.status;
                }
                updateRegistration(2, itemStatus);

                if (itemStatus != null) {
                    // read item.status.get()
                    itemStatusGet = itemStatus.get();
                }

                if (itemStatusGet != null) {
                    // read item.status.get().getIconTopRight(getRoot().getContext())
                    itemStatusGetIconTopRightMboundView = itemStatusGet.getIconTopRight(getRoot().getContext());
                }
            }
            // 0x168 joins typeVisible (0x8) and type (0x20) because the visibility of deviceType
            // depends on both.
            if ((dirtyFlags & 0x168L) != 0) {

                if (item != null) {
                    // read item.typeVisible
                    itemTypeVisible = item.typeVisible;
                }
                updateRegistration(3, itemTypeVisible);

                if (itemTypeVisible != null) {
                    // read item.typeVisible.get()
                    typeVisibleGet = itemTypeVisible.get();
                }
                // These bits only steer this pass: 0x4000 and 0x2000 record the typeVisible
                // result, and 0x100000 (typeVisible true) later makes the type be read even when
                // only typeVisible changed.
                if((dirtyFlags & 0x148L) != 0) {
                    if(typeVisibleGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }
                if((dirtyFlags & 0x168L) != 0) {
                    if(typeVisibleGet) {
                            dirtyFlags |= 0x100000L;
                    }
                    else {
                            dirtyFlags |= 0x80000L;
                    }
                }
                // description is shown only when typeVisible is true; false gives View.GONE.
                if ((dirtyFlags & 0x148L) != 0) {
                    // read item.typeVisible.get() ? View.VISIBLE : View.GONE
                    descriptionVisibility = ((typeVisibleGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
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
                    itemStatus0Get = itemStatus0.get();
                }

                // A null status0 value leaves the drawable null, so mboundView3 gets a null
                // background.
                if (itemStatus0Get != null) {
                    // read item.status0.get().getIconTopLeft(getRoot().getContext())
                    mboundView3ItemStatus0GetIconTopLeftMboundView = itemStatus0Get.getIconTopLeft(getRoot().getContext());
                }
            }
            // 0x160 covers a type change, a new item or a full rebind; everything the type views
            // need is recomputed in this block.
            if ((dirtyFlags & 0x160L) != 0) {

                if (item != null) {
                    // read item.type
                    itemType = item.type;
                }
                updateRegistration(5, itemType);

                if (itemType != null) {
                    // read item.type.get()
                    itemTypeGet = itemType.get();
                }

                // A null type leaves typeESPDeviceGet false, so fgImage and mboundView9 both end
                // up GONE.
                if (itemTypeGet != null) {
                    // read item.type.get().isESPDevice()
                    typeESPDeviceGet = itemTypeGet.isESPDevice();
                }
                // 0x40000 records an ESP device, and later it gates the getFgImageRes read.
                if((dirtyFlags & 0x160L) != 0) {
                    if(typeESPDeviceGet) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                }

                // read item.type.get() == DeviceType.SOCKET
                itemTypeGetItemTypeISSOCKET = itemTypeGet == com.melsatra.client.ui.device.add.DeviceType.SOCKET;
                // 0x200000 (not a socket) later gates the bulb check, so the bulb drawable is
                // looked up only when the socket drawable is not chosen.
                if((dirtyFlags & 0x160L) != 0) {
                    if(itemTypeGetItemTypeISSOCKET) {
                            dirtyFlags |= 0x400000L;
                    }
                    else {
                            dirtyFlags |= 0x200000L;
                    }
                }
                // read item.type.get().isESPDevice() ? View.VISIBLE : View.GONE
                typeESPDeviceGetVisibility = ((typeESPDeviceGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
        }
        // This block runs when typeVisible is true or the type is not a socket; the type is read
        // again here because a change to typeVisible alone skipped the 0x160 block above.
        if ((dirtyFlags & 0x300000L) != 0) {

                if (item != null) {
                    // read item.type
                    itemType = item.type;
                }
                updateRegistration(5, itemType);

                if (itemType != null) {
                    // read item.type.get()
                    itemTypeGet = itemType.get();
                }

            // The ESP test is needed only when typeVisible is true, to build the negation that
            // deviceType's visibility uses.
            if ((dirtyFlags & 0x100000L) != 0) {

                if (itemTypeGet != null) {
                    // read item.type.get().isESPDevice()
                    typeESPDeviceGet = itemTypeGet.isESPDevice();
                }
                if((dirtyFlags & 0x160L) != 0) {
                    if(typeESPDeviceGet) {
                            dirtyFlags |= 0x10000L;
                            dirtyFlags |= 0x40000L;
                    }
                    else {
                            dirtyFlags |= 0x8000L;
                            dirtyFlags |= 0x20000L;
                    }
                }
                // read !item.type.get().isESPDevice()
                typeESPDeviceGetNot = !typeESPDeviceGet;
            }
            if ((dirtyFlags & 0x200000L) != 0) {

                // read item.type.get() == DeviceType.BULB
                itemTypeGetItemTypeISBULB = itemTypeGet == com.melsatra.client.ui.device.add.DeviceType.BULB;
                // Example: type BULB makes itemTypeGetItemTypeISBULB true and loads the bulb
                // drawable; any other non-socket type, or a null type, leaves the drawable null.
                if((dirtyFlags & 0x200000L) != 0) {
                    if(itemTypeGetItemTypeISBULB) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // read item.type.get() == DeviceType.BULB ? @drawable/nv_v6_home_device_item_bulb : null
                mboundView9AndroidDrawableNvV6HomeDeviceItemBulbMboundView9 = ((itemTypeGetItemTypeISBULB) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView9.getContext(), R.drawable.nv_v6_home_device_item_bulb)) : (null));
            }
        }
        // deviceType is visible only when typeVisible is true and the type is not an ESP device:
        // typeVisible true with an ESP device gives GONE, typeVisible false gives GONE, and
        // typeVisible true with a null type gives VISIBLE.
        if ((dirtyFlags & 0x168L) != 0) {

                // read item.typeVisible.get() && !item.type.get().isESPDevice()
                typeVisibleGetTypeESPDeviceGetNot = ((typeVisibleGet) ? (typeESPDeviceGetNot) : (false));
                if((dirtyFlags & 0x168L) != 0) {
                    if(typeVisibleGetTypeESPDeviceGetNot) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }
            deviceTypeVisibility = ((typeVisibleGetTypeESPDeviceGetNot) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        // Socket wins over bulb: SOCKET picks the socket drawable, otherwise the result of the
        // bulb test is used, which is null for other types.
        if ((dirtyFlags & 0x160L) != 0) {

            // read item.type.get() == DeviceType.SOCKET ? @drawable/nv_v6_home_device_item_socket : bulb drawable
            mboundView9Drawable = ((itemTypeGetItemTypeISSOCKET) ? (androidx.appcompat.content.res.AppCompatResources.getDrawable(mboundView9.getContext(), R.drawable.nv_v6_home_device_item_socket)) : (mboundView9AndroidDrawableNvV6HomeDeviceItemBulbMboundView9));
        }
        // The foreground image is fetched only for an ESP device; for other types
        // itemGetFgImageRes stays null.
        if ((dirtyFlags & 0x40000L) != 0) {

                if (item != null) {
                    // read item.getFgImageRes(getRoot().getContext())
                    itemGetFgImageRes = item.getFgImageRes(getRoot().getContext());
                }
        }
        // Because fgImageDrawable is null for non-ESP types, fgImage is also hidden for them
        // through the shared visibility value.
        if ((dirtyFlags & 0x160L) != 0) {

            // read item.type.get().isESPDevice() ? item.getFgImageRes(getRoot().getContext()) : null
            fgImageDrawable = ((typeESPDeviceGet) ? (itemGetFgImageRes) : (null));
        }

        // All view writes come after all reads, and each sits under the same mask that produced
        // its value, so a view is touched only when one of its inputs changed.
        if ((dirtyFlags & 0x142L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.description, itemDescriptionGet);
        }
        if ((dirtyFlags & 0x148L) != 0) {

            this.description.setVisibility(descriptionVisibility);
        }
        if ((dirtyFlags & 0x168L) != 0) {

            this.deviceType.setVisibility(deviceTypeVisibility);
        }
        if ((dirtyFlags & 0x160L) != 0) {

            // fgImage and mboundView9 share one visibility value: both are shown only for ESP
            // devices.
            com.melsatra.android.utils.NvCommonBindingUtils.setSrcCompat(this.fgImage, fgImageDrawable);
            this.fgImage.setVisibility(typeESPDeviceGetVisibility);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView9, mboundView9Drawable);
            this.mboundView9.setVisibility(typeESPDeviceGetVisibility);
        }
        if ((dirtyFlags & 0x140L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.from, from);
        }
        if ((dirtyFlags & 0x100L) != 0) {

            // The listener is attached only on a full rebind (0x100); it reads mPresenter and
            // mItem when clicked, so later setItem or setPresenter calls need no new attach.
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mainTitleLayout, mCallback28);
        }
        if ((dirtyFlags & 0x150L) != 0) {

            androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.mboundView3, mboundView3ItemStatus0GetIconTopLeftMboundView);
        }
        if ((dirtyFlags & 0x141L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView4, itemDeviceNameGet);
        }
        // mboundView7's icon follows status, while mboundView3's background follows status0.
        if ((dirtyFlags & 0x144L) != 0) {

            com.melsatra.android.utils.NvCommonBindingUtils.setSrcCompat(this.mboundView7, itemStatusGetIconTopRightMboundView);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // sourceId and the clicked view are not used; with no presenter the click does nothing,
        // and a null item is still passed on to the presenter.
        com.melsatra.mynetvue4.ui.home.renviza.DeviceListPagePresenter presenter = mPresenter;
        com.melsatra.mynetvue4.ui.home.renviza.RenviZaHomeItem item = mItem;
        if (presenter != null) {
            presenter.onListItemClick(item, true);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): item.deviceName
        flag 1 (0x2L): item.description
        flag 2 (0x4L): item.status
        flag 3 (0x8L): item.typeVisible
        flag 4 (0x10L): item.status0
        flag 5 (0x20L): item.type
        flag 6 (0x40L): item
        flag 7 (0x80L): presenter
        flag 8 (0x100L): null
        flag 9 (0x200L): item.type.get() == DeviceType.BULB
        flag 10 (0x400L): item.type.get() == DeviceType.BULB
        flag 11 (0x800L): item.typeVisible.get() && !item.type.get().isESPDevice()
        flag 12 (0x1000L): item.typeVisible.get() && !item.type.get().isESPDevice()
        flag 13 (0x2000L): item.typeVisible.get() ? View.VISIBLE : View.GONE
        flag 14 (0x4000L): item.typeVisible.get() ? View.VISIBLE : View.GONE
        flag 15 (0x8000L): item.type.get().isESPDevice()
        flag 16 (0x10000L): item.type.get().isESPDevice()
        flag 17 (0x20000L): item.type.get().isESPDevice()
        flag 18 (0x40000L): item.type.get().isESPDevice()
        flag 19 (0x80000L): item.typeVisible.get()
        flag 20 (0x100000L): item.typeVisible.get()
        flag 21 (0x200000L): item.type.get() == DeviceType.SOCKET
        flag 22 (0x400000L): item.type.get() == DeviceType.SOCKET
    flag mapping end*/
}

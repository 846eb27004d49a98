/*
 * Fills a motion event row from a RenvizaMotionGeneralItem and forwards row clicks to a
 * RenvizaMotionPresenter. Setters and invalidateAll set bits in mDirtyFlags under the object's
 * lock and ask for a rebind; executeBindings then snapshots and clears those bits and updates only
 * the views whose bits are set. Presenter and item are read again at click time, so a click uses
 * the latest values even before a pending rebind has run.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.menu2.event.RenvizaMotionPresenter;
import com.melsatra.mynetvue4.ui.menu2.event.item.RenvizaMotionGeneralItem;

public class RenvizaMotionItemBindingImpl extends RenvizaMotionItemBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Views with ids but no binding expression are found by id; the values are their slots in
        // the bindings array given to the private constructor.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.item_border, 4);
        sViewsWithIds.put(R.id.item_image, 5);
    }
    /**
     * Bits: 0x1 item set, 0x2 presenter set, 0x4 full invalidation, 0x8 and 0x10 device name
     * present or null, 0x20 and 0x40 shared or own device; the last four exist only in
     * executeBindings' local copy.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.widget.RelativeLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener callback;

    public RenvizaMotionItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private RenvizaMotionItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root and slots 1 to 3 hold eventTime, deviceName and deviceOwnType; a
        // local field count of 0 means nothing is observed, so onFieldChange has no work.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.ImageView) bindings[5]
            );
        this.deviceName.setTag(null);
        this.deviceOwnType.setTag(null);
        this.eventTime.setTag(null);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        // listeners
        callback = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs; 0x4 alone still runs every block, because it is inside
                // the 0x5 mask as well as its own test.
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
        // 26 and 42 are the generated ids for item and presenter; any other id returns false, and
        // a value of the wrong type fails the cast.
        if (26 == variableId) {
            setItem((RenvizaMotionGeneralItem) variable);
        }
        else if (42 == variableId) {
            setPresenter((RenvizaMotionPresenter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setItem(@Nullable RenvizaMotionGeneralItem Item) {
        this.mItem = Item;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setPresenter(@Nullable RenvizaMotionPresenter Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(42);
        // Bit 0x2 has no block in executeBindings, so a presenter change alone updates no view;
        // the presenter is only read on click.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset under the same lock, so a setter running during binding sets its bit
        // again for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.menu2.event.item.RenvizaMotionEvent motionEvent = null;
        com.melsatra.mynetvue4.ui.menu2.event.item.RenvizaMotionGeneralItem item = mItem;
        java.lang.String textSerialNumber = null;
        java.lang.String eventMTime = null;
        java.lang.String textValue = null;
        boolean eventMIsMyDevice = false;
        java.lang.String eventMDeviceName = null;
        boolean eventMDeviceNameNull = false;

        // Example with a null item: motionEvent stays null, the own flag stays false so the shared
        // string is chosen, the name counts as null so 0x10 is set, yet the serial read is
        // skipped, leaving deviceName and eventTime with null text.
        if ((dirtyFlags & 0x5L) != 0) {



                if (item != null) {
                    // read item.motionEvent
                    motionEvent = item.getMotionEvent();
                }


                if (motionEvent != null) {
                    // read motionEvent.mTime
                    eventMTime = motionEvent.mTime;
                    // read motionEvent.mIsMyDevice
                    eventMIsMyDevice = motionEvent.mIsMyDevice;
                    // read motionEvent.mDeviceName
                    eventMDeviceName = motionEvent.mDeviceName;
                }
            if((dirtyFlags & 0x5L) != 0) {
                if(eventMIsMyDevice) {
                        dirtyFlags |= 0x40L;
                }
                else {
                        dirtyFlags |= 0x20L;
                }
            }


                // read motionEvent.mIsMyDevice ? @string/own : @string/shared
                textValue = ((eventMIsMyDevice) ? (deviceOwnType.getResources().getString(R.string.own)) : (deviceOwnType.getResources().getString(R.string.shared)));


                // read motionEvent.mDeviceName == null
                eventMDeviceNameNull = (eventMDeviceName) == (null);
            if((dirtyFlags & 0x5L) != 0) {
                if(eventMDeviceNameNull) {
                        dirtyFlags |= 0x10L;
                }
                else {
                        dirtyFlags |= 0x8L;
                }
            }
        }
        // Reached only when the device name was null, so the serial number is read only when it is
        // needed as the fallback.
        if ((dirtyFlags & 0x10L) != 0) {

                if (motionEvent != null) {
                    // read motionEvent.mSerialNumber
                    textSerialNumber = motionEvent.mSerialNumber;
                }
        }
        if ((dirtyFlags & 0x5L) != 0) {
            // without a device name the serial number is shown
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceName, (eventMDeviceNameNull) ? (textSerialNumber) : (eventMDeviceName));
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceOwnType, textValue);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.eventTime, eventMTime);
        }
        // The listener is attached only on full invalidation, since the callback object is fixed
        // for this binding's lifetime.
        if ((dirtyFlags & 0x4L) != 0) {
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.rootLayout, this.callback);
        }
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // presenter
        com.melsatra.mynetvue4.ui.menu2.event.RenvizaMotionPresenter presenter = mPresenter;
        // item
        com.melsatra.mynetvue4.ui.menu2.event.item.RenvizaMotionGeneralItem item = mItem;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            // A null presenter makes the click do nothing; a null item is passed on as it is.
            presenter.onItemClick(getRoot().getContext(), item);
        }
    }
}

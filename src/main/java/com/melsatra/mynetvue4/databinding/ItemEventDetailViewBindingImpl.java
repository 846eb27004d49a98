/*
 * Binds an event list row: a LinearLayout root with one clickable image that forwards taps to a
 * presenter together with the bound alarm event. setPresenter and setEvent store their values, set
 * a dirty bit, notify observers and request a rebind. executeBindings acts only on the
 * invalidate-all bit, attaching the click listener once. _internalCallbackOnClick reads the
 * presenter and event from the fields at tap time, so later setter calls take effect on the next
 * tap without rewiring the listener.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAlarmEvent;
import com.melsatra.mynetvue4.generated.callback.OnClickListener;
import com.melsatra.mynetvue4.ui.history.event.EventListPresenterInterface;
import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;

public class ItemEventDetailViewBindingImpl extends ItemEventDetailViewBinding implements OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback220;

    public ItemEventDetailViewBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots: 0 is the LinearLayout root and 1 is the image; no views are looked up by id.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private ItemEventDetailViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            );
        this.item.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback220 = new OnClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Variable ids route to the typed setters, 42 to setPresenter and 13 to setEvent; any
        // other id changes nothing and returns false. A value of the wrong type fails with a
        // ClassCastException.
        if (42 == variableId) {
            setPresenter((EventListPresenterInterface) variable);
        }
        else if (13 == variableId) {
            setEvent((NVLocalDeviceAlarmEvent) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setPresenter(@Nullable EventListPresenterInterface Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    public void setEvent(@Nullable NVLocalDeviceAlarmEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(13);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copy and clear the flags under the lock so a setter running during the pass sets
            // fresh bits and schedules another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        EventListPresenterInterface presenter = mPresenter;
        NVLocalDeviceAlarmEvent event = mEvent;

        // Only the invalidate-all bit 0x4 attaches the listener, so a setPresenter call (0x1) or a
        // setEvent call (0x2) leaves the view untouched. The listener sees the new values when the
        // row is tapped.
        if ((dirtyFlags & 0x4L) != 0) {

            NvBindingUtils.setOnClick(this.item, mCallback220);
        }
    }
    public final void _internalCallbackOnClick(int sourceId , View callbackArg_0) {
        // localize variables
        // presenter
        EventListPresenterInterface presenter = mPresenter;
        // event
        NVLocalDeviceAlarmEvent event = mEvent;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // With no presenter the tap does nothing; a null event is passed on as is, and the context
        // is taken from the row's root view.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {


            presenter.onListItemClick(getRoot().getContext(), event);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): presenter
        flag 1 (0x2L): event
        flag 2 (0x4L): null
    flag mapping end*/
}

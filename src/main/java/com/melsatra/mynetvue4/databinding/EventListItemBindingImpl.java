/*
 * Routes clicks on the item image to the presenter. Clicks reach _internalCallbackOnClick through
 * the OnClickListener built with source id 1, which reads the current presenter and event at click
 * time. setPresenter and setEvent set dirty bits 0x1 and 0x2 and request a rebind, but
 * executeBindings only acts on bit 0x4, which invalidateAll sets, so the click listener is
 * attached on the first full pass. Because the callback reads mPresenter and mEvent only when a
 * click happens, later setEvent calls take effect without attaching the listener again.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.ui.utils.NvBindingUtils;

public class EventListItemBindingImpl extends EventListItemBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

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
    private final android.widget.RelativeLayout mboundView0;
    // listeners
    private final View.OnClickListener mCallback162;

    // mDirtyFlags
    private long mDirtyFlags = -1L;

    public EventListItemBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private EventListItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[1]
            );
        // The item view keeps the tag "pressEffect" instead of having its binding tag cleared like
        // the root.
        this.item.setTag("pressEffect");
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // listeners
        mCallback162 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // mCallback162 is assigned just above, before this call, so the first binding pass has a
        // listener to attach.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the only bit executeBindings tests, so only a full refresh attaches the
                // listener.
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
        // Id 42 selects the presenter and id 13 the event; any other id returns false.
        if (42 == variableId) {
            setPresenter((com.melsatra.mynetvue4.ui.history.event.EventListPresenterInterface) variable);
        }
        else if (13 == variableId) {
            setEvent((com.melsatra.client.packet.rest.local.device.NVLocalDeviceAlarmEvent) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setPresenter(@Nullable com.melsatra.mynetvue4.ui.history.event.EventListPresenterInterface Presenter) {
        this.mPresenter = Presenter;
        synchronized(this) {
            // Bit 0x1 requests a pass that, lacking 0x4, changes no view; the new presenter is
            // picked up at the next click.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(42);
        super.requestRebind();
    }
    @Override
    public void setEvent(@Nullable com.melsatra.client.packet.rest.local.device.NVLocalDeviceAlarmEvent Event) {
        this.mEvent = Event;
        synchronized(this) {
            // Bit 0x2 works the same way: the stored event is read only when the item is clicked.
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.history.event.EventListPresenterInterface presenter = mPresenter;
        com.melsatra.client.packet.rest.local.device.NVLocalDeviceAlarmEvent event = mEvent;

        // Example: setEvent alone leaves dirtyFlags at 0x2, and 0x2 & 0x4 is zero, so nothing is
        // attached again.
        if ((dirtyFlags & 0x4L) != 0) {

            // The callback is handed to NvBindingUtils.setOnClick together with the item view.
            NvBindingUtils.setOnClick(this.item, mCallback162);
        }
    }
    /**
     * Receives clicks from mCallback162, whose source id is 1.
     */
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // event
        com.melsatra.client.packet.rest.local.device.NVLocalDeviceAlarmEvent event = mEvent;
        // presenter
        com.melsatra.mynetvue4.ui.history.event.EventListPresenterInterface presenter = mPresenter;
        // presenter != null
        boolean presenterJavaLangObjectNull = false;



        // With a null presenter the click is ignored; a null event is passed on as is.
        presenterJavaLangObjectNull = (presenter) != (null);
        if (presenterJavaLangObjectNull) {





            // The context comes from this binding's root view.
            presenter.onListItemClick(getRoot().getContext(),event);
        }
    }
}

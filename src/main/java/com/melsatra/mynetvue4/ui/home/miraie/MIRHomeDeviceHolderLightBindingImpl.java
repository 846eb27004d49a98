/*
 * Binds one light device row: it maps the inflated view tree into a 12-slot array, keeps the extra
 * views privately and owns three click listeners. Each setter stores its variable, ORs a bit into
 * mDirtyFlags and requests a rebind. executeBindings later snapshots and clears the bits and
 * refreshes only the views whose inputs changed. The device bit drives name, state text and
 * colour, status drawable and offline marker through MIRDeviceUtils, and the debug bit drives the
 * visibility of serial number and type icon. Clicks come back through _internalCallbackOnClick,
 * which sends them by source id to the router.
 */
package com.melsatra.mynetvue4.ui.home.miraie;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class MIRHomeDeviceHolderLightBindingImpl extends MIRHomeDeviceHolderLightBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // The layout includes no other layouts, so mapBindings gets no include table.
        sIncludes = null;
        // Views that have ids but no binding expressions get fixed slots after the bound ones:
        // device_state goes in slot 10 and snapshot in slot 11, so the array needs 12 entries.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.device_state, 10);
        sViewsWithIds.put(R.id.snapshot, 11);
    }
    // views
    @NonNull
    private final com.melsatra.android.view.ShadowedLinearLayout mboundView0;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView2;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView3;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView4;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView5;
    @NonNull
    private final android.widget.RelativeLayout mboundView6;
    @NonNull
    private final androidx.appcompat.widget.AppCompatImageView mboundView7;
    // listeners
    private final android.view.View.OnClickListener mCallback144;
    private final android.view.View.OnClickListener mCallback145;
    private final android.view.View.OnClickListener mCallback143;

    /**
     * Bit layout: 0x1 device, 0x2 debug flag, 0x4 router, 0x8 full refresh. The all-ones start
     * value is replaced by invalidateAll in the constructor.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;

    public MIRHomeDeviceHolderLightBindingImpl(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree once and returns the views in their slots. The
        // private constructor then casts each slot to its expected view type.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MIRHomeDeviceHolderLightBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.melsatra.android.view.NVTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            );
        // Clears the marker tag that mapBindings used to find the view, leaving the tag free for
        // other use.
        this.deviceName.setTag(null);
        this.deviceSerialNumber.setTag(null);
        this.deviceType.setTag(null);
        this.mboundView0 = (com.melsatra.android.view.ShadowedLinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (androidx.appcompat.widget.AppCompatImageView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (androidx.appcompat.widget.AppCompatTextView) bindings[3];
        this.mboundView3.setTag(null);
        this.mboundView4 = (androidx.appcompat.widget.AppCompatImageView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (androidx.appcompat.widget.AppCompatImageView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.RelativeLayout) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (androidx.appcompat.widget.AppCompatImageView) bindings[7];
        this.mboundView7.setTag(null);
        // Stores this binding on the root view so a later bind or lookup on that view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback144 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        mCallback145 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 3);
        mCallback143 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        // Sets only the full-refresh bit, so the first executeBindings fills every view and
        // attaches the click listeners.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x8 falls inside both masks that executeBindings tests (0x9 and 0xa) and also
                // matches the listener test, so every block runs.
                mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the router bit that changes no view, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 9, 8 and 43 are the same property ids the setters pass to notifyPropertyChanged. An
        // unknown id returns false, so the caller can try another binding.
        if (9 == variableId) {
            setDevice((com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode) variable);
        }
        else if (8 == variableId) {
            // The value is unboxed, so id 8 needs a non-null Boolean.
            setDebugUIVisible((boolean) variable);
        }
        else if (43 == variableId) {
            setRouter((com.melsatra.mynetvue4.ui.home.miraie.MIRHomeRouter) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDevice(@Nullable com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode Device) {
        this.mDevice = Device;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setDebugUIVisible(boolean DebugUIVisible) {
        this.mDebugUIVisible = DebugUIVisible;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    @Override
    public void setRouter(@Nullable com.melsatra.mynetvue4.ui.home.miraie.MIRHomeRouter Router) {
        this.mRouter = Router;
        synchronized(this) {
            // No view reads the router during binding, because the click handlers read mRouter at
            // click time. This bit therefore only makes a rebind pending.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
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
            // The flags are copied and cleared under the lock, so a setter that runs during
            // binding sets fresh bits for the next pass and is not lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode device = mDevice;
        java.lang.String deviceDeviceName = null;
        boolean deviceDebugUIVisible = mDebugUIVisible;
        int deviceDeviceStateColor = 0;
        int androidxDatabindingViewDataBindingSafeUnboxExpres = 0;
        int deviceVISIBLEViewGONE = 0;
        com.melsatra.mynetvue4.ui.home.miraie.MIRHomeRouter router = mRouter;
        android.graphics.drawable.Drawable deviceDeviceStatusDrawable = null;
        java.lang.String deviceDeviceState = null;
        boolean deviceDeviceStateMirStringDeviceStateOffline = false;

        // 0x9 means the device changed or a full refresh is due. For example, after setDevice
        // alone the flags are 0x1, so 0x1 & 0x9 is non-zero and the device views update. 0x1 & 0xa
        // is zero, so the visibilities stay as they are. 0x1 & 0x8 is zero, so the listeners are
        // not reattached.
        if ((dirtyFlags & 0x9L) != 0) {


                // With a null device the name stays null and the text is cleared, but the
                // MIRDeviceUtils calls below still receive the null device.
                if (device != null) {
                    // read device.deviceName
                    deviceDeviceName = device.getDeviceName();
                }
                // read com.melsatra.mynetvue4.ui.home.miraie.utils.MIRDeviceUtils.getDeviceStateColor(context, device)
                deviceDeviceStateColor = com.melsatra.mynetvue4.ui.home.miraie.utils.MIRDeviceUtils.getDeviceStateColor(getRoot().getContext(), device);
                // read com.melsatra.mynetvue4.ui.home.miraie.utils.MIRDeviceUtils.getDeviceStatusDrawable(context, device)
                deviceDeviceStatusDrawable = com.melsatra.mynetvue4.ui.home.miraie.utils.MIRDeviceUtils.getDeviceStatusDrawable(getRoot().getContext(), device);
                // read com.melsatra.mynetvue4.ui.home.miraie.utils.MIRDeviceUtils.isOffline(device)
                deviceDeviceStateMirStringDeviceStateOffline = com.melsatra.mynetvue4.ui.home.miraie.utils.MIRDeviceUtils.isOffline(device);
                // read com.melsatra.mynetvue4.ui.home.miraie.utils.MIRDeviceUtils.getDeviceState(context, device)
                deviceDeviceState = com.melsatra.mynetvue4.ui.home.miraie.utils.MIRDeviceUtils.getDeviceState(getRoot().getContext(), device);
            if((dirtyFlags & 0x9L) != 0) {
                if(deviceDeviceStateMirStringDeviceStateOffline) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }


                // read com.melsatra.mynetvue4.ui.home.miraie.utils.MIRDeviceUtils.isOffline(device) ? View.VISIBLE : View.GONE
                deviceVISIBLEViewGONE = (deviceDeviceStateMirStringDeviceStateOffline) ? View.VISIBLE : View.GONE;
        }
        // 0xa means the debug flag changed or a full refresh is due.
        if ((dirtyFlags & 0xaL) != 0) {
            if((dirtyFlags & 0xaL) != 0) {
                if(deviceDebugUIVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read debugUIVisible ? View.VISIBLE : View.GONE
                androidxDatabindingViewDataBindingSafeUnboxExpres = (deviceDebugUIVisible) ? View.VISIBLE : View.GONE;
        }
        // The listeners are final and read router and device when clicked, so attaching them once
        // on a full refresh is enough.
        if ((dirtyFlags & 0x8L) != 0) {

            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView4, mCallback143);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView5, mCallback144);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView6, mCallback145);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceName, deviceDeviceName);
            // mboundView2 is the offline marker whose visibility was worked out above.
            this.mboundView2.setVisibility(deviceVISIBLEViewGONE);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, deviceDeviceState);
            // The state text and its colour come from the same device snapshot, so they always
            // match.
            this.mboundView3.setTextColor(deviceDeviceStateColor);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView7, deviceDeviceStatusDrawable);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            // The serial number and the type icon share one visibility, both following the debug
            // flag.
            this.deviceSerialNumber.setVisibility(androidxDatabindingViewDataBindingSafeUnboxExpres);
            this.deviceType.setVisibility(androidxDatabindingViewDataBindingSafeUnboxExpres);
        }
    }
    // callback impls
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // The source id is the number given when the listener was built: 1 belongs to mboundView4,
        // 2 to mboundView5 and 3 to mboundView6.
        if (sourceId == 1) {
            // localize variables for thread safety
            com.melsatra.mynetvue4.ui.home.miraie.MIRHomeRouter router = mRouter;
            com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode device = mDevice;

            // If no router is set the click is ignored. The device may still be null and is passed
            // on as is.
            if (router != null) {
                router.switchLight(getRoot().getContext(), device);
            }
        }
        else if (sourceId == 2) {
            // localize variables for thread safety
            com.melsatra.mynetvue4.ui.home.miraie.MIRHomeRouter router = mRouter;
            com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode device = mDevice;

            if (router != null) {
                router.showSettings(getRoot().getContext(), device);
            }
        }
        else if (sourceId == 3) {
            // localize variables for thread safety
            com.melsatra.mynetvue4.ui.home.miraie.MIRHomeRouter router = mRouter;
            com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode device = mDevice;

            if (router != null) {
                // Unlike the other two actions, playback is asked for with the device alone and no
                // context.
                router.playLiveVideo(device);
            }
        }
    }
}

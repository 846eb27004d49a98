/*
 * Keeps the views of one smart-plug row in the home device list in step with three bound values: a
 * device node, a debug-UI switch and a router. Each setter stores its value, raises one bit in
 * mDirtyFlags and requests a rebind. executeBindings later copies and clears those bits under the
 * object lock and refreshes only the view groups whose bits are set. Three click listeners are
 * created in the constructor with this object and the ids that _internalCallbackOnClick switches
 * on. That method reads the current device and router at tap time and asks the router to switch
 * the plug, open settings or play live video.
 */
package com.melsatra.mynetvue4.ui.home.miraie;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

public class MIRHomeDeviceHolderPlugBindingImpl extends MIRHomeDeviceHolderPlugBinding implements com.melsatra.mynetvue4.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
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
    // click callbacks
    @Nullable
    private final android.view.View.OnClickListener mCallback3;
    @Nullable
    private final android.view.View.OnClickListener mCallback1;
    @Nullable
    private final android.view.View.OnClickListener mCallback2;

    public MIRHomeDeviceHolderPlugBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings fills a 12-slot array from the inflated tree, and the private constructor
        // picks each view out by slot, so slot numbers here and in the layout must agree.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private MIRHomeDeviceHolderPlugBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 passed on is the count of observable local fields, which matches onFieldChange
        // never reporting a change.
        super(bindingComponent, root, 0
            , (com.melsatra.android.view.NVTextView) bindings[1]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[10]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[9]
            , (android.widget.ImageView) bindings[11]
            );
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
        // Each view found by mapBindings has its tag cleared once it is stored, and setRootTag
        // then associates the root view with this binding.
        setRootTag(root);
        // listeners
        mCallback3 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 3);
        mCallback1 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 1);
        mCallback2 = new com.melsatra.mynetvue4.generated.callback.OnClickListener(this, 2);
        // Starts the first pass with only bit 0x8 set, which matches every mask in executeBindings
        // (0x9, 0xa and 0x8), so all views and click listeners are set up even before any variable
        // is given.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Plain assignment replaces any pending bits, but 0x8 on its own already makes
            // executeBindings refresh every view group.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any raised bit, whether from a setter or from invalidateAll, counts as pending until
            // executeBindings clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Ids 9, 8 and 43 are the same numbers the setters pass to notifyPropertyChanged; any
        // other id changes nothing and returns false, so the caller knows this binding has no such
        // variable.
        if (9 == variableId) {
            setDevice((com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode) variable);
        }
        else if (8 == variableId) {
            // The unboxing cast throws if null is given for id 8.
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

    /**
     * The node may be null: executeBindings hands it to MIRDeviceUtils as is, and only the
     * plug-switch click checks it before use.
     */
    public void setDevice(@Nullable com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode Device) {
        this.mDevice = Device;
        synchronized(this) {
            // Bit 0x1 drives the device-dependent views through mask 0x9 in executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    public void setDebugUIVisible(boolean DebugUIVisible) {
        this.mDebugUIVisible = DebugUIVisible;
        synchronized(this) {
            // Bit 0x2 drives the visibility of the serial-number and type views through mask 0xa.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(8);
        super.requestRebind();
    }
    public void setRouter(@Nullable com.melsatra.mynetvue4.ui.home.miraie.MIRHomeRouter Router) {
        this.mRouter = Router;
        synchronized(this) {
            // Bit 0x4 is in no refresh mask, because the router is read only when a click arrives,
            // so changing it repaints nothing.
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(43);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered, so no field change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copy-and-clear under the lock means a setter that runs after this point raises its bit
        // again and gets a later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Reading the fields once into locals keeps every view in this pass consistent, even if a
        // setter changes a field midway.
        com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode device = mDevice;
        boolean debugUIVisible = mDebugUIVisible;
        com.melsatra.mynetvue4.ui.home.miraie.MIRHomeRouter router = mRouter;
        int deviceDebugUIVisibleInt0 = 0;
        java.lang.String deviceDeviceName = null;
        boolean deviceIsOffline = false;
        int mboundView3AndroidStringDeviceStateAndroidViewColorDividerOrandroidViewColorOnPrimary = 0;
        java.lang.String deviceStateMboundView3AndroidStringDeviceState = null;
        int mboundView2AndroidVisibleAndroidGone = 0;
        android.graphics.drawable.Drawable mboundView7AndroidInfoOrAndroidSuccess = null;

        // Example: after setDevice alone the bits are 0x1. Because 0x1 & 0x9 is nonzero, this
        // block and the device view updates run. Because 0x1 & 0xa and 0x1 & 0x8 are zero, debug
        // visibility and click listeners are left as they were.
        if ((dirtyFlags & 0x9L) != 0) {


                if (device != null) {
                    // read device.deviceName
                    deviceDeviceName = device.getDeviceName();
                }
                // read com.melsatra.mynetvue4.ui.home.miraie.utils.MIRDeviceUtils.getDeviceStateColor(getRoot().getContext(), device)
                mboundView3AndroidStringDeviceStateAndroidViewColorDividerOrandroidViewColorOnPrimary = com.melsatra.mynetvue4.ui.home.miraie.utils.MIRDeviceUtils.getDeviceStateColor(getRoot().getContext(), device);
                // read com.melsatra.mynetvue4.ui.home.miraie.utils.MIRDeviceUtils.getDeviceStatusDrawable(getRoot().getContext(), device)
                mboundView7AndroidInfoOrAndroidSuccess = com.melsatra.mynetvue4.ui.home.miraie.utils.MIRDeviceUtils.getDeviceStatusDrawable(getRoot().getContext(), device);
                // read com.melsatra.mynetvue4.ui.home.miraie.utils.MIRDeviceUtils.isOffline(device)
                deviceIsOffline = com.melsatra.mynetvue4.ui.home.miraie.utils.MIRDeviceUtils.isOffline(device);
                // read com.melsatra.mynetvue4.ui.home.miraie.utils.MIRDeviceUtils.getDeviceState(getRoot().getContext(), device)
                deviceStateMboundView3AndroidStringDeviceState = com.melsatra.mynetvue4.ui.home.miraie.utils.MIRDeviceUtils.getDeviceState(getRoot().getContext(), device);
            if((dirtyFlags & 0x9L) != 0) {
                if(deviceIsOffline) {
                        dirtyFlags |= 0x20L;
                }
                else {
                        dirtyFlags |= 0x10L;
                }
            }

                // read MIRDeviceUtils.isOffline(device) ? View.VISIBLE : View.GONE
                mboundView2AndroidVisibleAndroidGone = ((deviceIsOffline) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            if((dirtyFlags & 0xaL) != 0) {
                if(debugUIVisible) {
                        dirtyFlags |= 0x80L;
                }
                else {
                        dirtyFlags |= 0x40L;
                }
            }

                // read debugUIVisible ? View.VISIBLE : View.GONE
                deviceDebugUIVisibleInt0 = ((debugUIVisible) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
        }
        if ((dirtyFlags & 0x9L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.deviceName, deviceDeviceName);
            this.mboundView2.setVisibility(mboundView2AndroidVisibleAndroidGone);
            // The state text and its colour come from the same device snapshot in the same pass.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, deviceStateMboundView3AndroidStringDeviceState);
            this.mboundView3.setTextColor(mboundView3AndroidStringDeviceStateAndroidViewColorDividerOrandroidViewColorOnPrimary);
            androidx.databinding.adapters.ImageViewBindingAdapter.setImageDrawable(this.mboundView7, mboundView7AndroidInfoOrAndroidSuccess);
        }
        if ((dirtyFlags & 0xaL) != 0) {

            this.deviceSerialNumber.setVisibility(deviceDebugUIVisibleInt0);
            this.deviceType.setVisibility(deviceDebugUIVisibleInt0);
        }
        // Only the 0x8 bit from invalidateAll attaches the click listeners; the listener objects
        // are final and read state at click time, so later variable changes need no reattaching.
        if ((dirtyFlags & 0x8L) != 0) {

            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView4, mCallback1);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView5, mCallback2);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setOnClick(this.mboundView6, mCallback3);
        }
    }
    // callback impls
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        switch(sourceId) {
            // The router is asked for the inverse of the node's current switchOn, so a plug
            // reading on is asked to turn off; nothing happens unless both router and device are
            // set.
            case 1: {
                // localize variables for thread safety
                // router
                com.melsatra.mynetvue4.ui.home.miraie.MIRHomeRouter router = mRouter;
                // device
                com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode device = mDevice;
                // router != null
                boolean routerJavaLangObjectNull = false;
                // device != null
                boolean deviceJavaLangObjectNull = false;
                // !device.switchOn
                boolean deviceSwitchOn = false;



                routerJavaLangObjectNull = (router) != (null);
                deviceJavaLangObjectNull = (device) != (null);
                if (routerJavaLangObjectNull) {
                    if (deviceJavaLangObjectNull) {

                        deviceSwitchOn = !device.switchOn;
                        router.switchPlug(getRoot().getContext(), device, deviceSwitchOn);
                    }
                }
                break;
            }
            // Opens settings whenever a router is set, passing the device even when it is null.
            case 2: {
                // localize variables for thread safety
                // router
                com.melsatra.mynetvue4.ui.home.miraie.MIRHomeRouter router = mRouter;
                // device
                com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode device = mDevice;
                // router != null
                boolean routerJavaLangObjectNull = false;



                routerJavaLangObjectNull = (router) != (null);
                if (routerJavaLangObjectNull) {


                    router.showSettings(getRoot().getContext(), device);
                }
                break;
            }
            // Asks the router to play live video for the current device; as with settings, only
            // the router is checked for null.
            case 3: {
                // localize variables for thread safety
                // router
                com.melsatra.mynetvue4.ui.home.miraie.MIRHomeRouter router = mRouter;
                // router != null
                boolean routerJavaLangObjectNull = false;
                // device
                com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode device = mDevice;



                routerJavaLangObjectNull = (router) != (null);
                if (routerJavaLangObjectNull) {


                    router.playLiveVideo(device);
                }
                break;
            }
        }
    }
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): device
        flag 1 (0x2L): debugUIVisible
        flag 2 (0x4L): router
        flag 3 (0x8L): null
        flag 4 (0x10L): MIRDeviceUtils.isOffline(device) ? View.VISIBLE : View.GONE
        flag 5 (0x20L): MIRDeviceUtils.isOffline(device) ? View.VISIBLE : View.GONE
        flag 6 (0x40L): debugUIVisible ? View.VISIBLE : View.GONE
        flag 7 (0x80L): debugUIVisible ? View.VISIBLE : View.GONE
    flag mapping end*/
}

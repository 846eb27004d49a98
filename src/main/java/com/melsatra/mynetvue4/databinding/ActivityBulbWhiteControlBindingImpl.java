/*
 * Declares the typed binding for a screen with a brightness seek bar, a ratio seek bar and a
 * progress ring, all driven by a BulbWhiteControlModel whose brightness, ratio and ringColor are
 * ObservableInt values. Setting the model, or a change in any of the three observed values, sets a
 * bit in mDirtyFlags under the object lock and asks for a rebind. executeBindings later takes and
 * clears those flags, re-registers listeners for the fields whose bits are set, reads their values
 * and writes them to the views. Bits: 0x1 brightness, 0x2 ratio, 0x4 ring colour, 0x8 model, 0x10
 * invalidate all.
 */
package com.melsatra.mynetvue4.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.melsatra.mynetvue4.R;

public class ActivityBulbWhiteControlBindingImpl extends ActivityBulbWhiteControlBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Only title_bar needs an id lookup; its view lands in slot 4 of the bindings array, which
        // the private constructor hands to the superclass as the title bar.
        sViewsWithIds.put(R.id.title_bar, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityBulbWhiteControlBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the inflated tree and fills a five-slot array: slots 0 to 3 hold the
        // root layout and the three model-driven views, and slot 4 holds the title bar found
        // through sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityBulbWhiteControlBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 3 is the count of observed local fields, matching the slots 0, 1 and 2 used by
        // updateRegistration and onFieldChange.
        super(bindingComponent, root, 3
            , (com.melsatra.mynetvue4.view.NvSeekBar) bindings[2]
            , (com.melsatra.android.view.ProgressRingView) bindings[1]
            , (com.melsatra.mynetvue4.view.NvSeekBar) bindings[3]
            , (com.melsatra.mynetvue4.view.NVTitleBar2) bindings[4]
            );
        // The binding tags that mapBindings matched on are cleared once the views are held in
        // fields.
        this.brightness.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.progressRingView.setTag(null);
        this.ratio.setTag(null);
        setRootTag(root);
        // Marks everything dirty so that the first executeBindings pass fills every view.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 lies inside each of the masks 0x19, 0x1a and 0x1c, so this one bit makes
                // the next pass refresh brightness, ratio and ring colour together; assigning
                // instead of OR-ing drops narrower bits, which this bit covers anyway.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any change is still waiting for executeBindings.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the variable id this layout uses for its model; any other id leaves the binding
        // unchanged and returns false.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.esp.BulbWhiteControlModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.esp.BulbWhiteControlModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // Bit 0x8 also lies in all three field masks, so a new model, or null, makes every
            // field be read again and moves its listener to the new model's observables.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration: 0 is brightness, 1 ratio, 2 ring
        // colour; a true return means a rebind is needed.
        switch (localFieldId) {
            case 0 :
                return onChangeModelBrightness((androidx.databinding.ObservableInt) object, fieldId);
            case 1 :
                return onChangeModelRatio((androidx.databinding.ObservableInt) object, fieldId);
            case 2 :
                return onChangeModelRingColor((androidx.databinding.ObservableInt) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelBrightness(androidx.databinding.ObservableInt ModelBrightness, int fieldId) {
        // ObservableInt reports its changes with BR._all, so only that id marks the field dirty;
        // any other id is ignored.
        if (fieldId == com.melsatra.mynetvue4.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRatio(androidx.databinding.ObservableInt ModelRatio, int fieldId) {
        if (fieldId == com.melsatra.mynetvue4.BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelRingColor(androidx.databinding.ObservableInt ModelRingColor, int fieldId) {
        if (fieldId == com.melsatra.mynetvue4.BR._all) {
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
        synchronized(this) {
            // Taking and zeroing the flags under the lock means a change that arrives while views
            // are being written sets fresh bits for a later pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        int modelRatio = 0;
        int modelRingColor = 0;
        com.melsatra.mynetvue4.ui.esp.BulbWhiteControlModel model = mModel;

        int brightGetValue = 0;
        androidx.databinding.ObservableInt modelBrightnessObservable = null;
        androidx.databinding.ObservableInt modelRatioObservable = null;
        androidx.databinding.ObservableInt modelRingColorGet = null;

        // 0x1f is the union of all five bits.
        if ((dirtyFlags & 0x1fL) != 0) {


            // Example: after setModel the flags are 0x8, and 0x8 & 0x19 is non-zero, so brightness
            // is read; after only a ratio change (0x2) this block is skipped.
            if ((dirtyFlags & 0x19L) != 0) {
                    // read model.brightness.get()
                if (model != null) {
                    // read model.brightness
                    modelBrightnessObservable = model.brightness;
                }

                // With a null model the observable is null, which drops the listener in slot 0 and
                // leaves brightGetValue at 0.
                updateRegistration(0, modelBrightnessObservable);

                if (modelBrightnessObservable != null) {
                    // read model.brightness.get()
                    brightGetValue = modelBrightnessObservable.get();
                }
            }
            if ((dirtyFlags & 0x1aL) != 0) {

                    // read model.ratio.get()
                    if (model != null) {
                        // read model.ratio
                        modelRatioObservable = model.ratio;
                    }
                updateRegistration(1, modelRatioObservable);
                if (modelRatioObservable != null) {
                    // read model.ratio.get()
                    modelRatio = modelRatioObservable.get();
                }
            }
            if ((dirtyFlags & 0x1cL) != 0) {

                    // read model.ringColor.get()
                    if (model != null) {
                        // read model.ringColor
                        modelRingColorGet = model.ringColor;
                    }
                updateRegistration(2, modelRingColorGet);

                if (modelRingColorGet != null) {
                    // read model.ringColor.get()
                    modelRingColor = modelRingColorGet.get();
                }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x19L) != 0) {

            // Uses the same mask as the read above, so the seek bar is written only when its value
            // was just read.
            this.brightness.setProgress(brightGetValue);
        }
        if ((dirtyFlags & 0x1cL) != 0) {


            // One ring colour sets both the ring's progress colour and, through the binding
            // utility, its outer shadow colour.
            this.progressRingView.setPrv_progress_color(modelRingColor);
            com.melsatra.mynetvue4.ui.utils.NvBindingUtils.setPrvOutterShadowColor(this.progressRingView, modelRingColor);
        }
        if ((dirtyFlags & 0x1aL) != 0) {

            this.ratio.setProgress(modelRatio);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

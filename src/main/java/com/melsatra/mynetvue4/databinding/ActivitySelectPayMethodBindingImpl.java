/*
 * Binds the pay method layout so that the buy button's enabled state follows model.enabled, an
 * ObservableBoolean. The dirty bits are 0x1 when enabled changes, 0x2 when a model is set and 0x4
 * for invalidateAll. executeBindings snapshots and clears the flags, then on any of the three bits
 * re-registers a listener on the current enabled observable and copies its value to btnBuy. When
 * that observable fires, onFieldChange sets 0x1, which leads to another rebind.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.NVStateButton;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.pay.PayStatusModel;
import com.melsatra.mynetvue4.view.NVTitleBar;

public class ActivitySelectPayMethodBindingImpl extends ActivitySelectPayMethodBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Slot 1 is the buy button, which carries a binding expression and is placed by tag rather
        // than id. Slot 0 is the root.
        sViewsWithIds.put(R.id.title_bar, 2);
        sViewsWithIds.put(R.id.amount_wrap, 3);
        sViewsWithIds.put(R.id.amount, 4);
        sViewsWithIds.put(R.id.pay_method_list, 5);
    }
    @NonNull
    private final RelativeLayout mboundView0;

    public ActivitySelectPayMethodBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: the root, the buy button and four id'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySelectPayMethodBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, local field 0, for model.enabled.
        super(bindingComponent, root, 1
            , (TextView) bindings[4]
            , (LinearLayout) bindings[3]
            , (NVStateButton) bindings[1]
            , (RecyclerView) bindings[5]
            , (NVTitleBar) bindings[2]
            );
        this.btnBuy.setTag(null);
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 sits above the two data bits, so the 0x7 mask sees a full invalidation as
                // well as either specific change.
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
        // Only id 31, the id also passed to notifyPropertyChanged, sets the model; other ids
        // return false.
        if (31 == variableId) {
            setModel((PayStatusModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable PayStatusModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // The lock keeps this bit from being lost while executeBindings is zeroing the flags.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            // Local field 0 is the enabled observable registered in executeBindings; no other slot
            // exists.
            case 0 :
                return onChangeModelEnabled((ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelEnabled(ObservableBoolean ModelEnabled, int fieldId) {
        switch (fieldId) {
            // fieldId 0 means the whole observable changed, which is how ObservableBoolean.set
            // reports. For example, enabled.set(false) sets bit 0x1, and returning true causes a
            // rebind that disables btnBuy.
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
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
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        PayStatusModel model = mModel;
        ObservableBoolean modelEnabled = null;
        boolean modelEnabledGet = false;

        // Any model, enabled or invalidation change recomputes the value, because each one can
        // change which observable or value applies.
        if ((dirtyFlags & 0x7L) != 0) {

                if (model != null) {
                    // read model.enabled
                    modelEnabled = model.enabled;
                }
                // Registration moves the listener from the previous observable to the current one,
                // or drops it when this is null, so an old model's enabled flag stops causing
                // rebinds.
                updateRegistration(0, modelEnabled);

                // With no model or no enabled observable, modelEnabledGet stays false, which
                // disables the button.
                if (modelEnabled != null) {
                    // read model.enabled.get()
                    modelEnabledGet = modelEnabled.get();
                }
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Written on every pass that has a dirty bit, including the first pass after
            // construction.
            this.btnBuy.setEnabled(modelEnabledGet);
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
}

/*
 * Keeps the plan selection screen in step with a PlanSelectModel. Its title, description and
 * discount tip are ObservableField<String> values, and its two visibility flags are
 * ObservableBoolean values. setModel marks the whole model dirty and requests a rebind, while a
 * change to one observed field marks only that field's bit through onFieldChange. executeBindings
 * then takes and clears the flags under the lock, re-reads and re-registers only the fields whose
 * mask matched, and writes results to the views afterwards. A null model, or any null field,
 * leaves the texts null and both the tip and the auto-renew row GONE.
 */
package com.melsatra.mynetvue4.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

/**
 * Binds the plan selection screen to one PlanSelectModel: the title, the description, the
 * discount tip and whether the tip and the auto-renew row show. The buy button calls the
 * activity's buy(View) through android:onClick. Bits 0x1 to 0x10 are the local field ids, 0x20
 * marks a new model and 0x40 a full invalidate.
 */
public class ActivityPlanSelectBindingImpl extends ActivityPlanSelectBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Views with no binding expression are found by id: divider lines, label, list and bottom
        // button in slots 3, 4, 5, 6 and 9. Slots 1, 2, 7 and 8 (title bar, desc, desc2,
        // auto-renew row) are bound and are located through their binding tags instead.
        sViewsWithIds.put(R.id.line1, 3);
        sViewsWithIds.put(R.id.select_plan_label, 4);
        sViewsWithIds.put(R.id.recyclerView, 5);
        sViewsWithIds.put(R.id.line2, 6);
        sViewsWithIds.put(R.id.bottom_btn, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPlanSelectBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Ten slots, 0 to 9, covering the root and all nine typed views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityPlanSelectBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 5 is the number of local observable fields, ids 0 to 4. These match the cases in
        // onFieldChange and the first five dirty bits.
        super(bindingComponent, root, 5
            , (com.melsatra.mynetvue4.view.AgreementLayoutV2) bindings[8]
            , (com.melsatra.android.view.NVStateButton) bindings[9]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[7]
            , (android.view.View) bindings[3]
            , (android.view.View) bindings[6]
            , (androidx.recyclerview.widget.RecyclerView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (com.melsatra.mynetvue4.view.NVTitleBar) bindings[1]
            );
        // The four bound views lose their binding tags here, after mapBindings has used them to
        // find the views.
        this.autoRenew.setTag(null);
        this.desc.setTag(null);
        this.desc2.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.titleBar.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x40 is in every mask executeBindings tests, so a full invalidate rewrites
                // every bound view. That includes the fixed auto-renew title, which nothing else
                // refreshes.
                mDirtyFlags = 0x40L;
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
        // 31: id of the model variable
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.cloudservice.PlanSelectModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setModel(@Nullable com.melsatra.mynetvue4.ui.cloudservice.PlanSelectModel Model) {
        // Only the reference is stored. Field registrations move to the new model's observables
        // during the next executeBindings.
        this.mModel = Model;
        synchronized(this) {
            // 0x20 is also in every mask, so a new model, or null, refreshes all five bindings.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration. Each case casts to the type
        // registered there and marks one dirty bit.
        switch (localFieldId) {
            case 0 :
                return onChangeModelTitle((androidx.databinding.ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeModelDesc((androidx.databinding.ObservableField<String>) object, fieldId);
            case 2 :
                return onChangeModelDiscountTips((androidx.databinding.ObservableField<String>) object, fieldId);
            case 3 :
                return onChangeModelDiscountTipsVisible((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelAutoRenewVisible((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are copied and zeroed in one locked step. A change arriving mid-pass sets new bits
        // and is handled by the following pass rather than lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.melsatra.mynetvue4.ui.cloudservice.PlanSelectModel model = mModel;
        String modelTitleGet = null;
        String modelDescGet = null;
        String modelDiscountTipsGet = null;
        int modelDiscountTipsVisibleViewVISIBLEViewGONE = 0;
        int modelAutoRenewVisibleViewVISIBLEViewGONE = 0;

        // 0x61 is full invalidate 0x40, new model 0x20 or title changed 0x1. Example: only
        // model.title.set(...) ran, so onChangeModelTitle set 0x1 and dirtyFlags is 0x1. This
        // block and the title write at the end run, and the other four blocks are skipped.
        if ((dirtyFlags & 0x61L) != 0) {
            androidx.databinding.ObservableField<String> modelTitle = null;
            if (model != null) {
                // read model.title
                modelTitle = model.title;
            }
            // Watches the current title field under local id 0 and drops any listener on a
            // previous model's field. With null, nothing is watched.
            updateRegistration(0, modelTitle);
            if (modelTitle != null) {
                // read model.title.get()
                modelTitleGet = modelTitle.get();
            }
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.ObservableField<String> modelDesc = null;
            if (model != null) {
                // read model.desc
                modelDesc = model.desc;
            }
            updateRegistration(1, modelDesc);
            if (modelDesc != null) {
                // read model.desc.get()
                modelDescGet = modelDesc.get();
            }
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.ObservableField<String> modelDiscountTips = null;
            if (model != null) {
                // read model.discountTips
                modelDiscountTips = model.discountTips;
            }
            updateRegistration(2, modelDiscountTips);
            if (modelDiscountTips != null) {
                // read model.discountTips.get()
                modelDiscountTipsGet = modelDiscountTips.get();
            }
        }
        if ((dirtyFlags & 0x68L) != 0) {
            androidx.databinding.ObservableBoolean modelDiscountTipsVisible = null;
            if (model != null) {
                // read model.discountTipsVisible
                modelDiscountTipsVisible = model.discountTipsVisible;
            }
            updateRegistration(3, modelDiscountTipsVisible);
            // Defaults to false so a missing model or flag hides the tip.
            boolean modelDiscountTipsVisibleGet = false;
            if (modelDiscountTipsVisible != null) {
                // read model.discountTipsVisible.get()
                modelDiscountTipsVisibleGet = modelDiscountTipsVisible.get();
            }
            // read model.discountTipsVisible.get() ? View.VISIBLE : View.GONE
            modelDiscountTipsVisibleViewVISIBLEViewGONE = ((modelDiscountTipsVisibleGet) ? (View.VISIBLE) : (View.GONE));
        }
        if ((dirtyFlags & 0x70L) != 0) {
            androidx.databinding.ObservableBoolean modelAutoRenewVisible = null;
            if (model != null) {
                // read model.autoRenewVisible
                modelAutoRenewVisible = model.autoRenewVisible;
            }
            updateRegistration(4, modelAutoRenewVisible);
            boolean modelAutoRenewVisibleGet = false;
            if (modelAutoRenewVisible != null) {
                // read model.autoRenewVisible.get()
                modelAutoRenewVisibleGet = modelAutoRenewVisible.get();
            }
            // read model.autoRenewVisible.get() ? View.VISIBLE : View.GONE
            modelAutoRenewVisibleViewVISIBLEViewGONE = ((modelAutoRenewVisibleGet) ? (View.VISIBLE) : (View.GONE));
        }
        // batch finished
        if ((dirtyFlags & 0x40L) != 0) {
            // the auto-renew row always carries the same title
            this.autoRenew.setNvTitle(this.autoRenew.getResources().getString(R.string.CloudServiceOn_Text_StartAutoRenew));
        }
        // View writes come after all reads and use the same masks, so each view is touched only
        // when one of its inputs changed.
        if ((dirtyFlags & 0x70L) != 0) {
            this.autoRenew.setVisibility(modelAutoRenewVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc, modelDescGet);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.desc2, modelDiscountTipsGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            this.desc2.setVisibility(modelDiscountTipsVisibleViewVISIBLEViewGONE);
        }
        if ((dirtyFlags & 0x61L) != 0) {
            // The title bar shows whatever model.title holds, including null when there is no
            // model.
            this.titleBar.setTitleText(modelTitleGet);
        }
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<String> ModelTitle, int fieldId) {
        // Field id 0 is what ObservableField and ObservableBoolean report on set(), meaning the
        // whole value changed. Any other id is ignored and returns false, so no rebind is
        // scheduled.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDesc(androidx.databinding.ObservableField<String> ModelDesc, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Marks only the description bit, so the next pass re-reads desc and writes
                    // its text without touching other views.
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDiscountTips(androidx.databinding.ObservableField<String> ModelDiscountTips, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x4 drives both the tip text read and the desc2 text write.
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelDiscountTipsVisible(androidx.databinding.ObservableBoolean ModelDiscountTipsVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Bit 0x8 re-evaluates the tip's VISIBLE/GONE choice without re-reading its
                    // text.
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelAutoRenewVisible(androidx.databinding.ObservableBoolean ModelAutoRenewVisible, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.title
        flag 1 (0x2L): model.desc
        flag 2 (0x4L): model.discountTips
        flag 3 (0x8L): model.discountTipsVisible
        flag 4 (0x10L): model.autoRenewVisible
        flag 5 (0x20L): model
        flag 6 (0x40L): null
    flag mapping end*/
}

/*
 * Binds one PackageModel to a plan row: title, price text, crossed-out original price and selected
 * background. Changes to the model's observables, and setModel, set bits in mDirtyFlags and
 * request a rebind. executeBindings then takes and clears those bits, re-reads and re-registers
 * only the fields in dirty groups, and writes only the views that depend on them. The price text
 * shows discountPrice in red when useDiscount is true and price otherwise; originPrice shows price
 * only with a discount. selected swaps the planMonth background.
 */
package com.melsatra.mynetvue4.ui.cloudservice;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ViewDataBinding;

import com.melsatra.mynetvue4.R;

public class ItemCloudServicePackageBindingImpl extends ItemCloudServicePackageBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    @NonNull
    private final android.widget.RelativeLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;

    public ItemCloudServicePackageBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Gathers the five bound views into an array: 0 is the root, 1 is planMonth, 2 is the
        // title, 3 is the price text and 4 is originPrice.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ItemCloudServicePackageBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 5
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[1]
            );
        this.mboundView0 = (android.widget.RelativeLayout) bindings[0];
        // Clears the binding tags on each bound view once its reference has been taken.
        this.mboundView0.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        this.originPrice.setTag(null);
        this.planMonth.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value of mDirtyFlags with 0x40 and binds everything on the
        // first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 falls inside every mask that executeBindings tests, so this one bit forces
                // all views to refresh.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any bit still set means a rebind is pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 31 is the only variable id this binding accepts; any other id returns false and leaves
        // the model unchanged.
        if (31 == variableId) {
            setModel((com.melsatra.mynetvue4.ui.cloudservice.PackageModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setModel(@Nullable com.melsatra.mynetvue4.ui.cloudservice.PackageModel Model) {
        this.mModel = Model;
        synchronized(this) {
            // 0x20 is also inside every mask, so a new model re-reads all fields and moves all
            // listener registrations to the new model's observables.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId matches the id given to updateRegistration in executeBindings, for example
        // 1 for price and 4 for selected.
        switch (localFieldId) {
            case 0 :
                return onChangeModelDiscountPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeModelPrice((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeModelTitle((androidx.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeModelUseDiscount((androidx.databinding.ObservableBoolean) object, fieldId);
            case 4 :
                return onChangeModelSelected((androidx.databinding.ObservableBoolean) object, fieldId);
        }
        return false;
    }
    private boolean onChangeModelDiscountPrice(androidx.databinding.ObservableField<java.lang.String> ModelDiscountPrice, int fieldId) {
        // Only fieldId 0 marks the flag; any other id is ignored and returns false.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelPrice(androidx.databinding.ObservableField<java.lang.String> ModelPrice, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelTitle(androidx.databinding.ObservableField<java.lang.String> ModelTitle, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelUseDiscount(androidx.databinding.ObservableBoolean ModelUseDiscount, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeModelSelected(androidx.databinding.ObservableBoolean ModelSelected, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The flags are read and cleared under the lock, so a change that arrives during
            // binding sets new bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String modelDiscountPriceGet = null;
        java.lang.String modelPriceGet = null;
        java.lang.String modelTitleGet = null;
        com.melsatra.mynetvue4.ui.cloudservice.PackageModel model = mModel;
        ObservableField<String> modelPrice = null;
        int modelUseDiscountTextColor = 0;
        int modelUseDiscountVisibility = 0;
        boolean modelUseDiscountGet = false;
        Drawable modelSelectedPlanBackground = null;
        boolean modelSelectedGet = false;

        // 0x7f covers flags 0 to 6: any observable, the model itself or a full invalidation.
        if ((dirtyFlags & 0x7fL) != 0) {
            if ((dirtyFlags & 0x62L) != 0) {
                    if (model != null) {
                        // read model.price
                        modelPrice = model.price;
                    }
                    // Registers this binding on the observable under id 1, so its later changes
                    // come back through onFieldChange.
                    updateRegistration(1, modelPrice);
                    if (modelPrice != null) {
                        modelPriceGet = modelPrice.get();
                    }
            }
            if ((dirtyFlags & 0x64L) != 0) {
                    ObservableField<String> modelTitle = null;
                    if (model != null) {
                        // read model.title
                        modelTitle = model.title;
                    }
                    updateRegistration(2, modelTitle);
                    if (modelTitle != null) {
                        modelTitleGet = modelTitle.get();
                    }
            }
            // 0x6b gathers everything the price text depends on: discountPrice, price,
            // useDiscount, the model and the full-refresh bit. Example: only useDiscount changes
            // (0x8), so the 0x62 and 0x64 blocks are skipped and this block runs.
            if ((dirtyFlags & 0x6bL) != 0) {
                    ObservableBoolean modelUseDiscount = null;
                    if (model != null) {
                        // read model.useDiscount
                        modelUseDiscount = model.useDiscount;
                    }
                    updateRegistration(3, modelUseDiscount);
                    if (modelUseDiscount != null) {
                        modelUseDiscountGet = modelUseDiscount.get();
                    }
                if((dirtyFlags & 0x68L) != 0) {
                    if(modelUseDiscountGet) {
                            dirtyFlags |= 0x100L;
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x80L;
                            dirtyFlags |= 0x200L;
                    }
                }
                if((dirtyFlags & 0x6bL) != 0) {
                    // Chooses which source the price text uses. 0x4000 means read discountPrice
                    // and 0x2000 means read price, and the two blocks after this one act on that
                    // choice.
                    if(modelUseDiscountGet) {
                            dirtyFlags |= 0x4000L;
                    }
                    else {
                            dirtyFlags |= 0x2000L;
                    }
                }

                if ((dirtyFlags & 0x68L) != 0) {
                    // read model.useDiscount ? @color/nv_ued_badge_red : @color/NV_15_Black
                    modelUseDiscountTextColor = ((modelUseDiscountGet) ? (getColorFromResource(mboundView3, R.color.nv_ued_badge_red)) : (getColorFromResource(mboundView3, R.color.NV_15_Black)));
                    // read model.useDiscount ? View.VISIBLE : View.GONE
                    modelUseDiscountVisibility = ((modelUseDiscountGet) ? (View.VISIBLE) : (View.GONE));
                }
            }
            if ((dirtyFlags & 0x70L) != 0) {

                    ObservableBoolean modelSelected = null;
                    if (model != null) {
                        // read model.selected
                        modelSelected = model.selected;
                    }
                    updateRegistration(4, modelSelected);
                    if (modelSelected != null) {
                        modelSelectedGet = modelSelected.get();
                    }
                if((dirtyFlags & 0x70L) != 0) {
                    if(modelSelectedGet) {
                            dirtyFlags |= 0x1000L;
                    }
                    else {
                            dirtyFlags |= 0x800L;
                    }
                }

                // read model.selected ? @drawable/cloudservice_plan_bg_active_layers : @drawable/cloudservice_plan_bg
                modelSelectedPlanBackground = ((modelSelectedGet) ? (AppCompatResources.getDrawable(planMonth.getContext(), R.drawable.cloudservice_plan_bg_active_layers)) : (AppCompatResources.getDrawable(planMonth.getContext(), R.drawable.cloudservice_plan_bg)));
            }
        }
        // discountPrice is read and registered only when the discount is in use. Continuing the
        // example with useDiscount true, this block reads discountPrice and the 0x2000 block is
        // skipped.
        if ((dirtyFlags & 0x4000L) != 0) {

                ObservableField<String> modelDiscountPrice = null;
                if (model != null) {
                    // read model.discountPrice
                    modelDiscountPrice = model.discountPrice;
                }
                updateRegistration(0, modelDiscountPrice);
                if (modelDiscountPrice != null) {
                    modelDiscountPriceGet = modelDiscountPrice.get();
                }
        }
        // With useDiscount false, price is read here even if the 0x62 block did not run. The next
        // block then copies it into the text that is shown.
        if ((dirtyFlags & 0x2000L) != 0) {

                if (model != null) {
                    // read model.price
                    modelPrice = model.price;
                }
                updateRegistration(1, modelPrice);
                if (modelPrice != null) {
                    modelPriceGet = modelPrice.get();
                }
        }

            if ((dirtyFlags & 0x6bL) != 0) {
                // without a discount the plain price is shown
                if (!modelUseDiscountGet) {
                    modelDiscountPriceGet = modelPriceGet;
                }
            }
        if ((dirtyFlags & 0x70L) != 0) {
                // Each view is written only when its own group is dirty, so a change to title
                // (0x4) touches only mboundView2.
                androidx.databinding.adapters.ViewBindingAdapter.setBackground(this.planMonth, modelSelectedPlanBackground);
        }
        if ((dirtyFlags & 0x64L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, modelTitleGet);
        }
        if ((dirtyFlags & 0x68L) != 0) {
            // The colour and the visibility of originPrice change together, both driven by
            // useDiscount.
            this.mboundView3.setTextColor(modelUseDiscountTextColor);
            this.originPrice.setVisibility(modelUseDiscountVisibility);
        }
        if ((dirtyFlags & 0x6bL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, modelDiscountPriceGet);
        }
        if ((dirtyFlags & 0x62L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.originPrice, modelPriceGet);
        }
    }
    /**
     * One bit per source, as mapped below. The all-ones start value is replaced by invalidateAll
     * in the constructor, and every access goes through synchronized(this).
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): model.discountPrice
        flag 1 (0x2L): model.price
        flag 2 (0x4L): model.title
        flag 3 (0x8L): model.useDiscount
        flag 4 (0x10L): model.selected
        flag 5 (0x20L): model
        flag 6 (0x40L): null
        flags 7-10 (0x80L-0x400L): model.useDiscount text colour and visibility branches
        flags 11-12 (0x800L, 0x1000L): model.selected ? @drawable/cloudservice_plan_bg_active_layers : @drawable/cloudservice_plan_bg
        flags 13-14 (0x2000L, 0x4000L): model.useDiscount ? model.discountPrice : model.price
    flag mapping end*/
}

/*
 * Shows purchasable service packages as single-choice cards and keeps the parent PlanSelectModel
 * in step with the chosen one. Tapping a card marks as selected only the package whose position
 * matches the tapped one. It then copies that package's auto-renew state, auto-charge ability and
 * discount flag into the parent model. notifyRenewStateChanged pushes a switch change back down to
 * the selected package.
 */
package com.melsatra.mynetvue4.ui.cloudservice;

import android.content.Context;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;

import com.melsatra.android.view.BindingRecyclerViewAdapter;
import com.melsatra.android.view.BindingViewHolder;
import com.melsatra.android.view.ClickDelegate;
import com.melsatra.mynetvue4.R;

import java.util.ArrayList;
import java.util.List;

public class PackageAdapter extends BindingRecyclerViewAdapter<ItemCloudServicePackageBinding, PackageModel> {

    /**
     * Screen model that card taps write into; the activity binds the same instance to its layout.
     */
    private final PlanSelectModel parentModel;

    public PackageAdapter(PlanSelectModel model) {
        this.parentModel = model;
    }

    @Override
    protected List<PackageModel> onCreateDataSet() {
        return new ArrayList<>();
    }

    @Override
    protected void onBindViewHolder(ViewGroup group, ItemCloudServicePackageBinding binding, BindingViewHolder<ItemCloudServicePackageBinding> viewHolder, int position) {
        List<PackageModel> models = getDataSet();
        final PackageModel itemModel = models.get(position);
        // OR-ing the flag keeps the view's existing paint flags while adding the strike-through on
        // the original price.
        binding.originPrice.setPaintFlags(binding.originPrice.getPaintFlags() |Paint.STRIKE_THRU_TEXT_FLAG);
        binding.getRoot().setOnClickListener(new ClickDelegate() {
            @Override
            protected void performClick(View v) {
                PackageModel checkedModel = null;
                // Every package compares its own position with the tapped one, so with unique
                // positions exactly one ends up selected; tapping position 2 clears 0 and 1 and
                // sets 2.
                for (PackageModel model: models) {
                    model.checkSelected(itemModel.getPosition());
                    if (model.selected.get()) checkedModel = model;
                }
                // A tap on a position no package holds leaves nothing selected, and the parent
                // model is then left unchanged.
                if (checkedModel == null) return;
                boolean ableToAutoCharge = checkedModel.getServicePrice().ableToAutoCharge;
                parentModel.autoRenew.set(checkedModel.autoRenew.get());
                parentModel.autoRenewVisible.set(ableToAutoCharge);
                parentModel.discountTipsVisible.set(checkedModel.useDiscount.get());
            }
        });
        binding.setModel(itemModel);
    }

    public void notifyRenewStateChanged(Context context, boolean checked) {
        PackageModel checkedModel = getSelectedModel();
        if (checkedModel == null) return;
        checkedModel.updateAutoRenew(context, checked);
    }

    /**
     * Returns the first selected package, or null when none is selected or the list is empty; the
     * renew switch and the buy action both go through it.
     */
    public PackageModel getSelectedModel() {
        List<PackageModel> models = getDataSet();
        for (PackageModel model: models) {
            if (!model.selected.get()) continue;
            return model;
        }
        return null;
    }

    @Override
    protected int getLayoutId(int i) {
        return R.layout.item_cloud_service_package;
    }
}

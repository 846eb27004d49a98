/*
 * Fills the lab features list and handles its navigation. The constructor wires a vertical list
 * adapter into the binding's recycler view and adds a human detection entry only when the model
 * reports support. When nothing qualifies, it falls back to a single placeholder row. A tap on a
 * real row opens that feature's settings screen for the device's serial number. The context is
 * held weakly, so back and navigation calls do nothing once it is gone.
 */
package com.melsatra.mynetvue4.ui.device.preference.lab;

import android.content.Context;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.melsatra.android.activity.NvFragmentActivityTpl;
import com.melsatra.android.view.BindingRecyclerViewAdapter;
import com.melsatra.android.view.BindingViewHolder;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.router.IntentBuilder;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

public class LabFeaturesPresenter {
    private final WeakReference<Context> context;
    private final LabFeaturesModel model;

    public LabFeaturesPresenter(Context context, LabFeaturesActivityBinding binding, LabFeaturesModel model) {
        this.context = new WeakReference<>(context);
        this.model = model;

        final LabFeaturesAdapter adapter = new LabFeaturesAdapter(context);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(context));
        binding.recyclerView.setAdapter(adapter);

        final List<LabFeature> features = new ArrayList<>();

        // Support is read once here, so a later change to the flag does not alter the list.
        if (model.supportHumanDetection.get()) {
            features.add(new LabFeature(context.getString(R.string.HumanDetection_Text_Title), feature -> showHumanDetectionPreferences()));
        }

        // The placeholder has no entry, so tapping it calls nothing.
        if (features.isEmpty()) features.add(adapter.emptyFeature);
        adapter.update(features);
    }

    private Context getContext() {
        return context.get();
    }

    public void onBackPressed() {
        final Context context = getContext();
        // Back is handled only when the context is still alive and is an NvFragmentActivityTpl.
        if (!(context instanceof NvFragmentActivityTpl)) return;
        ((NvFragmentActivityTpl) context).onBackPressedSupport();
    }

    static class LabFeaturesAdapter extends BindingRecyclerViewAdapter<LabFeatureItemBinding, LabFeature> {
        final LabFeature emptyFeature;

        LabFeaturesAdapter(Context context) {
            emptyFeature = new LabFeature(context.getString(R.string.HumanDetection_Text_NoNewFeatures), null);
        }

        @Override
        protected List<LabFeature> onCreateDataSet() {
            return new ArrayList<>();
        }

        @Override
        protected void onBindViewHolder(ViewGroup parent, LabFeatureItemBinding binding, BindingViewHolder<LabFeatureItemBinding> viewHolder, int position) {
            final LabFeature feature = getDataSet().get(position);
            binding.setModel(feature);
            // The placeholder is matched by identity and hides its right button, since it leads
            // nowhere.
            if (emptyFeature == feature) binding.feature.setNvShowRightBtn(false);
        }

        @Override
        protected int getLayoutId(int viewType) {
            return R.layout.item_device_lab_feature;
        }
    }

    public void showHumanDetectionPreferences() {
        final Context context = getContext();
        if (context == null) return;
        new IntentBuilder(context, HumanDetectionPreferencesActivity.class).serialNum(model.getSerialNumber()).start(context);
    }
}

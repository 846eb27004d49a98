/*
 * Recycler adapter that renders each model as a radio button and keeps the selection state in the
 * models themselves. Binding stamps each row's position into its model. A click then runs check on
 * every model with the clicked model's group and position, and passes the list to the listener.
 * select lets callers mark models in code and then redraws all rows.
 */
package com.melsatra.android.view.radio;

import android.view.View;
import android.view.ViewGroup;

import com.melsatra.android.view.BindingRecyclerViewAdapter;
import com.melsatra.android.view.BindingViewHolder;
import com.melsatra.android.view.ClickDelegate;
import com.melsatra.android.view.NVStateButton;
import com.melsatra.android.view.R;
import com.melsatra.android.view.databinding.NvRadioButtonBinding;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvRadioButtonAdapter<T extends NvRadioButtonModel> extends BindingRecyclerViewAdapter<NvRadioButtonBinding, T> {
    private static final Logger LOG = LoggerFactory.getLogger(NvRadioButtonAdapter.class.getSimpleName());
    private OnNvRadioButtonClickListener<T> listener;

    public NvRadioButtonAdapter(List<T> dataSet) {
        super(dataSet);
    }

    public NvRadioButtonAdapter<T> withListener(OnNvRadioButtonClickListener<T> listener) {
        this.listener = listener;
        return this;
    }

    public void select(ModelMatcher<T> matcher) {
        List<T> dataSet = getDataSet();
        // A null matcher or a null or empty list does nothing, not even a redraw; the matcher
        // returns nothing, so any selection change must come from its side effects on the models.
        if (matcher != null && dataSet != null && !dataSet.isEmpty()) {
            for (T model :dataSet) {
                matcher.match(model);
            }
            this.notifyDataSetChanged();
        }
    }

    @Override
    protected List<T> onCreateDataSet() {
        return new ArrayList<>();
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.nv_radio_button;
    }

    @Override
    protected void onBindViewHolder(ViewGroup parent,
                                    NvRadioButtonBinding binding,
                                    BindingViewHolder<NvRadioButtonBinding> holder,
                                    int position) {
        final List<T> dataSet = getDataSet();
        final T currentModel = dataSet.get(position);
        // The click handler reads the position back from the model, so this must run on every
        // bind; a stale position would check the wrong row.
        currentModel.withPosition(position);
        binding.setModel(currentModel);
        binding.nvRadioButton.setOnClickListener(new ClickDelegate() {
            @Override
            protected void performClick(View v) {
                int currentGroup = currentModel.getGroup();
                int currentPosition = currentModel.getPosition();
                for (NvRadioButtonModel model : dataSet) {
                    // Clears the models in other groups and flips only the clicked one; the flags
                    // are observable, so bound rows update without notifying the adapter.
                    model.check(currentGroup, currentPosition);
                }
                if (listener == null) {
                    LOG.warn("listener null");
                } else {
                    // The clicked view is cast to NVStateButton, so the layout's nvRadioButton
                    // must be one.
                    listener.onNvRadioButtonClick((NVStateButton) v, dataSet, currentModel);
                }
            }
        });
    }

    public interface ModelMatcher<T> {
        void match(T model);
    }
}

/*
 * Titled panel that lays radio buttons out in a three-column grid below a container for optional
 * description views. Construction inflates the data-bound layout, binds the panel model and
 * installs the grid. The binding is held only through a weak reference, and each later call
 * returns quietly, or returns null, once the binding can no longer be read. Callers pass in an
 * adapter through setup and can read it back with getAdapter.
 */
package com.melsatra.android.view.radio;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.R;
import com.melsatra.android.view.databinding.NvRadioButtonPanelBinding;

import java.lang.ref.WeakReference;

public class NvRadioButtonPanel extends LinearLayout {

    /**
     * Created once and bound in init; getModel returns this same instance, so changes to the title
     * show in the layout.
     */
    private final NvRadioButtonPanelModel model = new NvRadioButtonPanelModel();
    private WeakReference<NvRadioButtonPanelBinding> reference;
    public NvRadioButtonPanel(Context context) {
        super(context);
        init(context, null);
    }

    public NvRadioButtonPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public NvRadioButtonPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    public NvRadioButtonPanel(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        NvRadioButtonPanelBinding binding = DataBindingUtil.inflate(inflater, R.layout.nv_radio_button_panel, this, true);
        binding.setModel(model);
        // The span count of 3 is fixed here; setup only swaps the adapter.
        GridLayoutManager layoutManager = new GridLayoutManager(context, 3);
        binding.recyclerView.setLayoutManager(layoutManager);
        reference = new WeakReference<>(binding);
    }

    public void addDescriptionView(View descriptionView) {
        NvRadioButtonPanelBinding binding = reference == null ? null : reference.get();
        if (binding == null) {
            return;
        }
        // Only adds the view; this method does not change the model's descriptionVisible flag.
        binding.descriptionContainer.addView(descriptionView);
    }

    public NvRadioButtonPanelModel getModel() {
        return model;
    }

    public <T extends NvRadioButtonModel> void setup(NvRadioButtonAdapter<T> adapter) {
        NvRadioButtonPanelBinding binding = reference == null ? null : reference.get();
        if (binding == null) {
            return;
        }
        binding.recyclerView.setAdapter(adapter);
    }

    public NvRadioButtonAdapter getAdapter() {
        NvRadioButtonPanelBinding binding = reference == null ? null : reference.get();
        if (binding == null) {
            return null;
        }
        RecyclerView.Adapter adapter = binding.recyclerView.getAdapter();
        // An adapter of any other type, or no adapter at all, yields null, the same as a lost
        // binding.
        return adapter instanceof NvRadioButtonAdapter ? ((NvRadioButtonAdapter) adapter) : null;
    }
}

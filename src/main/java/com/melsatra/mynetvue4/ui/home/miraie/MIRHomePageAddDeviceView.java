/*
 * Shows the add-device tab as a two-column grid of products. Every constructor calls init, which
 * inflates the page, installs the inner adapter and starts loading the product config off the main
 * thread. The load runs again each time the tab is activated, and any earlier load is cancelled
 * first. Tapping a cell starts the add-device flow for the product at that position.
 */
package com.melsatra.mynetvue4.ui.home.miraie;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.android.view.BindingRecyclerViewAdapter;
import com.melsatra.android.view.BindingViewHolder;
import com.melsatra.android.view.ClickDelegate;
import com.melsatra.client.ui.device.add.config.flow.FlowType;
import com.melsatra.client.ui.device.add.config.product.Product;
import com.melsatra.client.ui.device.add.router.AddDeviceUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MIRHomePageAddDeviceView extends MIRHomePageView {

    private MIRHomeAddDevicePageBinding binding;
    private static final Logger LOG = LoggerFactory.getLogger(MIRHomePageAddDeviceView.class.getSimpleName());
    private Disposable taskLoadProducts;

    public MIRHomePageAddDeviceView(Context context) {
        super(context);
        init(context);
    }

    public MIRHomePageAddDeviceView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public MIRHomePageAddDeviceView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context);
    }

    public MIRHomePageAddDeviceView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context);
    }

    private void init(Context context) {
        LayoutInflater inflater  = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.mir_home_add_device_page, this, true);
        // 2 is the number of grid columns.
        final GridLayoutManager manager = new GridLayoutManager(context, 2);
        binding.recyclerView.setLayoutManager(manager);
        binding.recyclerView.setAdapter(new Adapter());
        // First load happens at construction; later loads come from onActivationStateChanged.
        refresh();
    }

    @Override
    public void onActivationStateChanged(boolean activated) {
        // Deactivation leaves the grid and any load in progress as they are.
        if (!activated) return;
        refresh();
    }

    private static class Adapter extends BindingRecyclerViewAdapter<MIRHomeAddDevicePageListItemBinding, Product> {
        @Override
        protected List<Product> onCreateDataSet() {
            return new ArrayList<>();
        }

        @Override
        protected void onBindViewHolder(ViewGroup parent, MIRHomeAddDevicePageListItemBinding binding, BindingViewHolder<MIRHomeAddDevicePageListItemBinding> holder, final int position) {
            binding.getRoot().setOnClickListener(new ClickDelegate() {
                @Override
                protected void performClick(View v) {
                    // The product is read from the data set as it is at click time, using the
                    // position captured when the row was bound.
                    final Product product = getDataSet().get(position);
                    AddDeviceUtils.startup(v.getContext(), product, FlowType.ADD_DEVICE);
                }
            });
        }

        @Override
        protected int getLayoutId(int viewType) {
            return R.layout.mir_home_add_device_page_list_item;
        }
    }

    private void refresh() {
        // Disposing the earlier task means only the latest load can update the grid.
        RxJavaUtils.unsubscribe(taskLoadProducts);
        // The config is read through subscribeOnIO; the second lambda handles the result and the
        // third logs failures with the full stack trace, leaving the grid as it was.
        taskLoadProducts = RxJavaUtils.subscribeOnIO(() -> AddDeviceUtils.loadProductConfig(getContext()), config -> {
            // A missing config, or one with no products, keeps the current list unchanged.
            if (config == null || !config.hasProducts()) {
                LOG.warn("config null");
                return;
            }
            final RecyclerView.Adapter recyclerViewAdapter = binding.recyclerView.getAdapter();
            // The instanceof check means products go only to the inner Adapter; any other adapter
            // on the recycler view is left alone.
            if (recyclerViewAdapter instanceof Adapter) {
                ((Adapter)recyclerViewAdapter).update(config.products);
            }
        }, throwable -> LOG.error("{}", Throwables.getStackTraceAsString(throwable)));
    }
}

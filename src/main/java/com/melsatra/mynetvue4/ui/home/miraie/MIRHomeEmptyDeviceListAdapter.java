/*
 * Shows a single placeholder row in place of the device list, with an empty data set and an item
 * count fixed at 1. Tapping the row's image forwards the click to the add-device listener unless
 * offline mode is set; in offline mode the tap does nothing.
 */
package com.melsatra.mynetvue4.ui.home.miraie;

import android.view.View;
import android.view.ViewGroup;

import com.melsatra.android.view.BindingRecyclerViewAdapter;
import com.melsatra.android.view.BindingViewHolder;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.home.HomeEmptyDeviceListBinding;

import java.util.Collections;
import java.util.List;

public final class MIRHomeEmptyDeviceListAdapter extends BindingRecyclerViewAdapter<HomeEmptyDeviceListBinding, Void> {

    private boolean isShowOfflineView;
    private final View.OnClickListener onClickListener;


    public MIRHomeEmptyDeviceListAdapter(View.OnClickListener onAddDeviceClickListener) {
        // The flag is read at click time, so setOfflineView changes click behaviour without
        // rebinding the listener; a null listener is allowed.
        onClickListener = (view) -> {
            if (isShowOfflineView) {
                return;
            }
            if (onAddDeviceClickListener != null) {
                onAddDeviceClickListener.onClick(view);
            }
        };
    }

    @Override
    protected List<Void> onCreateDataSet() {
        return Collections.emptyList();
    }

    @Override
    protected void onBindViewHolder(ViewGroup parent, HomeEmptyDeviceListBinding binding, BindingViewHolder<HomeEmptyDeviceListBinding> holder, int position) {
        // The offline look is applied only here, so a later setOfflineView shows only after the
        // row is rebound.
        binding.setOffline(isShowOfflineView);
        binding.image.setOnClickListener(onClickListener);
    }

    @Override
    protected int getLayoutId(int viewType) {
        return R.layout.mynetvue_home_empty_list;
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    public void setOfflineView(boolean showOfflineView) {
        isShowOfflineView = showOfflineView;
    }
}

/*
 * Placeholder adapter that shows four loading rows with the device_list_item_loading layout; the
 * data set holds only nulls and binding does nothing, so each row is the static layout.
 */
package com.melsatra.mynetvue4.ui.home.renviza

import android.view.ViewGroup

import com.melsatra.android.view.BindingRecyclerViewAdapter
import com.melsatra.android.view.BindingViewHolder
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.DeviceListItemLoadingBinding

class DeviceListLoadingAdapter :
    BindingRecyclerViewAdapter<DeviceListItemLoadingBinding, Nothing>(){

    override fun onCreateDataSet(): List<Nothing?> {
        // Four null entries give exactly four rows, and Nothing? allows no other value.
        return listOf(null, null, null, null)
    }

    override fun getLayoutId(viewType: Int): Int = R.layout.device_list_item_loading

    override fun onBindViewHolder(
        parent: ViewGroup,
        binding: DeviceListItemLoadingBinding,
        holder: BindingViewHolder<DeviceListItemLoadingBinding>,
        position: Int,
    ) {
        // do nothing
    }
}

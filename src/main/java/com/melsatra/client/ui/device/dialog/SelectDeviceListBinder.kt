/*
 * Attaches the given adapter to the device list with a vertical LinearLayoutManager when the
 * dialog binds.
 */
package com.melsatra.client.ui.device.dialog

import android.content.Context
import android.view.ViewGroup

import androidx.recyclerview.widget.LinearLayoutManager

import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.client.ui.device.add.databinding.ViewSelectSupportRelatedDeviceBinding

private class SelectDeviceListBinder(val context: Context, val adapter: SelectorAdapter<*>, val items: List<*>)
    : (NVDialogFragment, ViewSelectSupportRelatedDeviceBinding) -> Unit {
    override fun invoke(fragment: NVDialogFragment, binding: ViewSelectSupportRelatedDeviceBinding) {
        binding.deviceList.run {
            // The this@ qualifiers are needed because inside run, context and adapter would
            // otherwise resolve to the RecyclerView's own members.
            layoutManager = LinearLayoutManager(this@SelectDeviceListBinder.context)
            adapter = this@SelectDeviceListBinder.adapter
        }
        binding.deviceList.let {
            // With fewer than five items, the list height becomes WRAP_CONTENT so it shrinks to
            // fit; with five or more, the layout's height stays. For example, 3 items wrap and 7
            // keep it.
            if (items.size < 5) {
                it.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            }
        }
    }
}

/*
 * Wraps one NvCheckableItem row and exposes it as item for SelectorAdapter's binding.
 */
package com.melsatra.client.ui.device.dialog

import androidx.recyclerview.widget.RecyclerView

import com.melsatra.android.view.NvCheckableItem

class ViewHolder(item: NvCheckableItem) : RecyclerView.ViewHolder(item) {
    var item: NvCheckableItem = item
}

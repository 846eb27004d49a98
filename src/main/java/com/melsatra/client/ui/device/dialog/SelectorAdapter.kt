/*
 * Shows SelectableItem values as checkable rows in a RecyclerView, in single- or multi-choice
 * mode. update replaces both the list and the mode. A row click flips that item's checked flag,
 * passes the item to the callback, clears the other rows in single mode and redraws every row.
 * selections reads back the checked positions. Items are held by reference, so flag changes made
 * here are visible to the caller's own objects.
 */
package com.melsatra.client.ui.device.dialog

import android.view.View
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.melsatra.android.view.ClickDelegate
import com.melsatra.android.view.NvCheckableItem

class SelectorAdapter<T : SelectableItem>(
    private val dialogStyle: Boolean = false,
    private val callback: (T) -> Unit
) : RecyclerView.Adapter<ViewHolder>() {
    private val values = mutableListOf<T>()
    /**
     * Single choice is the default until update sets the mode.
     */
    private var single = true

    fun update(data: Collection<T>, singleChoice: Boolean) {
        synchronized(values) {
            single = singleChoice
            values.clear()
            values.addAll(data)
            notifyDataSetChanged()
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        NvCheckableItem(parent.context).apply {
            layoutParams = ViewGroup.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
        }
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val valueWrapper = values[position]
        holder.item.setDialogStyleEnabled(dialogStyle)
        holder.item.setNvTitle(valueWrapper.value)
        holder.item.setNvChecked(valueWrapper.checked)
        holder.item.setOnClickListener(object: ClickDelegate() {
            override fun performClick(v: View) {
                // In single mode, tapping the row that is already checked is ignored and the
                // callback is not called.
                if (single && valueWrapper.checked) {
                    // do nothing for single if already checked
                    return
                }
                valueWrapper.checked = !valueWrapper.checked
                // The callback runs after the flip but before the other rows are cleared, so in
                // single mode it can still see another item checked.
                callback.invoke(valueWrapper)
                if (valueWrapper.checked && single) {
                    for (item in values) {
                        if (item != valueWrapper) {
                            item.checked = false
                        }
                    }
                }
                notifyDataSetChanged()
            }
        })
    }

    override fun getItemCount(): Int = values.size

    /**
     * Returns zero-based positions of checked items in list order, e.g. [0, 2] when the first and
     * third are checked, or an empty list when none are.
     */
    fun selections(): ArrayList<Int> {
        val collection = ArrayList<Int>()
        var index = 0
        for (item in values) {
            if (item.checked) {
                collection.add(index)
            }
            index++
        }
        return collection
    }
}

/*
 * Base holder shared by item and footer rows; the binding's root view becomes the row view.
 */
package com.melsatra.mynetvue4.ui.history

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView

open class HistoryListAdapterViewHolder(binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root)

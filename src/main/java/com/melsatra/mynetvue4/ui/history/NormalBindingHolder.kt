/*
 * Row holder that keeps the event item binding for HistoryListAdapter to fill on bind.
 */
package com.melsatra.mynetvue4.ui.history

import com.melsatra.mynetvue4.databinding.HistoryItemV2Binding

class NormalBindingHolder(var binding: HistoryItemV2Binding) : HistoryListAdapterViewHolder(binding)

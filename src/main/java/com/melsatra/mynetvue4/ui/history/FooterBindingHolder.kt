/*
 * Row holder for the history list footer that keeps the footer's view binding.
 */
package com.melsatra.mynetvue4.ui.history

import com.melsatra.mynetvue4.databinding.HistoryFooterViewBinding

class FooterBindingHolder(
        var binding: HistoryFooterViewBinding) : HistoryListAdapterViewHolder(binding)

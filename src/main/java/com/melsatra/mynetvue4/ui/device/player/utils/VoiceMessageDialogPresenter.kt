/*
 * Lists voice message strings in the dialog's RecyclerView and records which one is chosen. The
 * presenter sets the layout manager, animator and adapter once, at construction. The adapter gives
 * each item binding the presenter, its position and the adapter itself, so an item can look up its
 * text and report a pick through selectMessage. selectMessage stores the selection on the dialog
 * binding, and selection reads it back from there.
 */
package com.melsatra.mynetvue4.ui.device.player.utils

import android.content.Context
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.melsatra.android.view.BindingRecyclerViewAdapter
import com.melsatra.android.view.BindingViewHolder
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.ui.device.player.view.NvUiCameraLeaveAMessageBinding
import com.melsatra.mynetvue4.ui.device.player.view.NvUiCameraLeaveAMessageItemBinding

class VoiceMessageDialogPresenter internal constructor(
    context: Context?,
    binding: NvUiCameraLeaveAMessageBinding,
    voiceMessages: List<String>) {

    val binding: NvUiCameraLeaveAMessageBinding

    val selection: Int
        get() = binding.selection

    init {
        this.binding = binding

        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(context)
            itemAnimator = DefaultItemAnimator()
            adapter = VoiceMessageAdapter(this@VoiceMessageDialogPresenter,
                    voiceMessages)
        }
    }

    /**
     * notifyDataSetChanged redraws every row, so the row that was selected before refreshes along
     * with the new one.
     */
    fun selectMessage(selectedVoiceMessage: String?, position: Int) {
        binding.selection = position
        binding.selectedVoiceMessage = selectedVoiceMessage
        binding.recyclerView.adapter?.notifyDataSetChanged()
    }

    class VoiceMessageAdapter(
            private val presenter: VoiceMessageDialogPresenter,
            voiceMessages: List<String>)
        : BindingRecyclerViewAdapter<NvUiCameraLeaveAMessageItemBinding, String>() {

        /**
         * The messages are loaded once, through update, when the adapter is built.
         */
        init {
            update(voiceMessages)
        }

        override fun onCreateDataSet(): List<String> {
            return ArrayList()
        }

        override fun onCreateViewHolder(
                binding: NvUiCameraLeaveAMessageItemBinding,
                viewType: Int
        ): BindingViewHolder<NvUiCameraLeaveAMessageItemBinding> {
            // Set once for each created holder. Rebinding changes only the position and adapter.
            binding.presenter = presenter
            return super.onCreateViewHolder(binding, viewType)
        }

        override fun onBindViewHolder(
                parent: ViewGroup,
                binding: NvUiCameraLeaveAMessageItemBinding,
                holder: BindingViewHolder<NvUiCameraLeaveAMessageItemBinding>,
                position: Int) {
            // Updated on every bind because recycled holders move to other positions.
            binding.position = position
            binding.adapter = this
        }

        /**
         * Returns null when dataSet is null or the position is out of range. For example, with 3
         * items, position 3 or -1 gives null and position 2 gives the last message.
         */
        fun getItem(position: Int): String? {
            return if (dataSet == null) null
            else if (position < 0 || dataSet.size <= position) null
            else dataSet[position]

        }

        @LayoutRes
        override
        fun getLayoutId(viewType: Int): Int {
            return R.layout.dialog_doorbell_voice_message_item
        }
    }

}

/*
 * Recycler adapter that renders a dialog's button configs, giving the last entry the final-button
 * layout and every earlier one the common layout. Both view types are bound by the same
 * bindButton. It sets the label, attaches the optional enable controller, and installs a click
 * listener that may dismiss the dialog before running the config's callback.
 */
package com.melsatra.android.dialog

import android.view.View
import androidx.databinding.ViewDataBinding
import com.melsatra.android.view.BindingViewHolder
import com.melsatra.android.view.MultiBindingRecyclerViewAdapter
import com.melsatra.android.view.NVStateButton
import com.melsatra.android.view.R
import com.melsatra.android.view.databinding.DialogCommonButtonBinding
import com.melsatra.android.view.databinding.DialogFinalButtonBinding
import org.slf4j.LoggerFactory

class DialogButtonListAdapter(private val dialog: NVDialogFragment,
                              data: List<DialogButtonConfig>) : MultiBindingRecyclerViewAdapter<DialogButtonConfig>(data) {

    companion object {
        private val LOG = LoggerFactory.getLogger(DialogButtonListAdapter::class.java.simpleName)
        private const val VIEW_TYPE_COMMON_BUTTON = 0
        private const val VIEW_TYPE_FINAL_BUTTON = 1
    }

    override fun onCreateDataSet(): List<DialogButtonConfig> {
        return ArrayList()
    }

    override fun getItemViewType(position: Int): Int {
        // With three items, for example, positions 0 and 1 are common and 2 is final; a single
        // item is always final.
        return if (position < itemCount - 1) {
            VIEW_TYPE_COMMON_BUTTON
        } else VIEW_TYPE_FINAL_BUTTON
    }

    override fun getLayoutId(viewType: Int): Int {
        return when (viewType) {
            VIEW_TYPE_COMMON_BUTTON -> R.layout.dialog_common_button
            VIEW_TYPE_FINAL_BUTTON -> R.layout.dialog_final_button
            else -> R.layout.dialog_common_button
        }
    }

    override fun onBindViewHolder(binding: ViewDataBinding, holder: BindingViewHolder<*>, position: Int) {
        when (holder.viewType) {
            VIEW_TYPE_COMMON_BUTTON -> {
                val b = binding as DialogCommonButtonBinding
                val item = dataSet[position]
                // A null entry at this position throws.
                bindCommonViewHolder(b, item!!)
            }
            VIEW_TYPE_FINAL_BUTTON -> {
                val b = binding as DialogFinalButtonBinding
                val item = dataSet[position]
                bindFinalViewHolder(b, item!!)
            }
            else -> {
                // Unknown view types fall back to the common binding, matching the layout fallback
                // in getLayoutId.
                val b = binding as DialogCommonButtonBinding
                val item = dataSet[position]
                bindCommonViewHolder(b, item!!)
            }
        }
    }

    private fun bindFinalViewHolder(binding: DialogFinalButtonBinding, config: DialogButtonConfig) {
        val button = binding.button
        bindButton(button, config)
    }

    private fun bindCommonViewHolder(binding: DialogCommonButtonBinding, config: DialogButtonConfig) {
        val button = binding.button
        bindButton(button, config)
    }

    private fun bindButton(button: NVStateButton, config: DialogButtonConfig) {
        // A non-empty text wins over textId, and a non-zero textId is resolved through the
        // button's context; with neither, the label is empty. So text "" with textId set uses the
        // resource.
        val buttonText = when {
            config.text != null && config.text != "" -> config.text
            config.textId != null && config.textId != 0 -> button.context.getString(config.textId!!)
            else -> ""
        }
        button.text = buttonText

        if (config.controller != null) {
            button.setEnableStateController(config.controller)
        }
        button.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View) {
                // Dismiss is called before the handler runs, and the handler then receives the
                // dialog, the clicked view and the config's tag.
                if (config.closeDialogWhenClicked) {
                    dialog.dismiss(view.context)
                }
                LOG.info("Dialog_" + dialog.dialogTag + ", btnClk: " + button.text)
                if (config.onButtonClick != null) {
                    config.onButtonClick?.invoke(dialog, view, config.tag)
                }
            }
        })
    }

}

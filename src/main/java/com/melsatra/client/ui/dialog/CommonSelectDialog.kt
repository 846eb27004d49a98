/*
 * Builds NVDialogFragments whose bindingCallback fills the inflated layout once the fragment binds
 * it. One variant lists text rows and reports the tapped row's index, and the other shows a color
 * palette and reports the chosen color. Both dismiss the dialog before passing the result to the
 * caller's callback. The list variant returns the fragment for the caller to show, while the
 * palette variant shows it at once under the tag "color-palette".
 */
package com.melsatra.client.ui.dialog

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout

import androidx.annotation.StringRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.view.ClickDelegate
import com.melsatra.android.view.ColorPalette.OnColorSelectedListener
import com.melsatra.client.ui.device.add.R
import com.melsatra.client.ui.device.add.databinding.DialogColorPaletteBinding
import com.melsatra.client.ui.device.add.databinding.ViewDialogCommonSelectListBinding
import com.melsatra.client.ui.device.add.databinding.ViewDialogCommonSelectListItemBinding

/**
 * Create a custom style dialog
 */
object CommonSelectDialog {

    /**
     * Show common select dialog shortcut
     */
    @JvmStatic
    fun create(context: Context, @StringRes title: Int, items: List<String>, handler: ((Int) -> Unit)? = null): NVDialogFragment {
        return create(context, context.getString(title), items, handler)
    }

    @JvmStatic
    fun create(context: Context, title: String?, items: List<String>, handler: ((Int) -> Unit)? = null): NVDialogFragment {
        // Rows exist only once the fragment binds R.layout.view_dialog_common_select_list, and an
        // empty items list gives a dialog with just the title. Only a row click calls handler, so
        // a dialog closed any other way reports nothing.
        return NVDialogFragment.create(DialogConfig(
            context = context,
            layoutId = R.layout.view_dialog_common_select_list,
            cancelable = true,
            bindingCallback = { dialog: NVDialogFragment?, bindingView: ViewDataBinding? ->
                val binding = (bindingView as ViewDialogCommonSelectListBinding)
                binding.contentTitle.text = title

                val itemHeight = context.resources.getDimensionPixelSize(R.dimen.nvued_55px)
                val layoutInflater = LayoutInflater.from(context)
                for (i in items.indices) {
                    // Each row is inflated without a parent and attached by addView, so its size
                    // comes from the explicit MATCH_PARENT width and the fixed R.dimen.nvued_55px
                    // height.
                    val inflatedBindingView = DataBindingUtil
                        .inflate<ViewDataBinding>(layoutInflater, R.layout.view_dialog_common_select_list_item, null, false)
                    val inflatedBinding = (inflatedBindingView as ViewDialogCommonSelectListItemBinding)
                    inflatedBinding.text.text = items[i]
                    // The handler receives the row's index in items, so a tap on the third row
                    // reports 2.
                    val position = i
                    inflatedBinding.text.setOnClickListener(object : ClickDelegate() {
                        override fun performClick(view: View) {
                            // With a null handler a tap only closes the dialog, and with a null
                            // dialog only the handler runs.
                            dialog?.dismiss(context)
                            handler?.invoke(position)
                        }
                    })
                    binding.contentView.addView(inflatedBinding.root, LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT, itemHeight))
                }
            }
        ))
    }

    /**
     * Show a color picker dialog
     */
    fun showColorPicker(context: Context, titleResId: Int, contentResId: Int, l: OnColorSelectedListener?) {
        showColorPicker(context, context.getString(titleResId), context.getString(contentResId), l)
    }

    @JvmStatic
    fun showColorPicker(context: Context, title: String?, content: String?, l: OnColorSelectedListener?) {
        NVDialogFragment.create(DialogConfig(
            context = context,
            layoutId = R.layout.dialog_color_palette,
            bindingCallback = { dialog: NVDialogFragment?, bindingView: ViewDataBinding? ->
                val binding = (bindingView as DialogColorPaletteBinding)
                binding.dlgTitle.text = title
                binding.dlgContent.text = content
                binding.colorPalette.setListener(object : OnColorSelectedListener {
                    // Closes the palette first, then forwards the color int to the optional
                    // listener.
                    override fun onColorSelected(color: Int) {
                        dialog?.dismiss(context)
                        l?.onColorSelected(color)
                    }
                })
            }
        )).show(context, "color-palette")
    }

}

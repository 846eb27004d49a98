/*
 * Holds the settings for one dialog and folds the alias constructor arguments into the main
 * properties once, in init. Text is resolved on each read, from a set string or else a resource
 * id. The image size is copied onto a view only when one was given.
 */
package com.melsatra.android.dialog

import android.content.Context
import android.view.View
import android.widget.ImageView
import androidx.databinding.ViewDataBinding
import com.melsatra.android.view.R

class DialogConfig (val context: Context,
                    var nvTag: String? = null,
                    var title: String? = null,
                    var titleId: Int? = 0,
                    var message: String? = null,
                    var messageId: Int? = 0,
                    var imageId: Int? = 0,
                    var imageWidth: Int? = undefinedSize,
                    var imageHeight: Int? = undefinedSize,
                    var imagePreparedListener: ((iv: ImageView) -> Unit)? = null,
                    var styleId: Int? = defaultStyle,
                    var layoutId: Int? = defaultLayout,
                    var replaceLayout: Boolean? = false,
                    cancelable: Boolean = true,
                    var canceledOnBackPressed: Boolean? = false,
                    var cancelOnClickOutside: Boolean? = false,
                    var finishActivityOnDismiss: Boolean? = false,
                    var updateHeightMagic: Boolean? = false,
                    var bindingCallback: ((nvDialog: NVDialogFragment?, binding: ViewDataBinding?) -> Unit)? = null,
                    var dismissCallback: ((nvDialog: NVDialogFragment?, context: Context?) -> Unit)? = null,
                    var onViewBinding: ((nvDialog: NVDialogFragment, binding: ViewDataBinding) -> Unit)? = null,
                    // Other names the app's screens give the settings above
                    titleRes: Int = 0, titleResId: Int = 0, contentRes: Int = 0, content: String? = null, msg: String? = null,
                    layoutRes: Int = 0, isCancelable: Boolean = true,
                    canceledOnTouchOutside: Boolean? = null, cancelableOutside: Boolean? = null
) {
    // Both flags must be true, so isCancelable = false overrides cancelable = true.
    val cancelable: Boolean = cancelable && isCancelable

    init {
        if (titleRes != 0) this.titleId = titleRes
        // Runs after titleRes, so titleResId wins when both are non-zero.
        if (titleResId != 0) this.titleId = titleResId
        if (contentRes != 0) this.messageId = contentRes
        if (layoutRes != 0) this.layoutId = layoutRes
        // The first non-null of message, content and msg wins. An empty string still counts as set
        // here.
        this.message = message ?: content ?: msg
        // The aliases, when given, take priority over cancelOnClickOutside, whose own value is
        // only the last fallback.
        this.cancelOnClickOutside = canceledOnTouchOutside ?: cancelableOutside ?: cancelOnClickOutside
    }

    // Getters compute these on each access rather than storing them.
    companion object {
        val defaultStyle: Int
            get() = R.style.CommonDialogStyle
        val defaultLayout: Int
            get() = R.layout.add_device_image_dialog_view
        val undefinedSize: Int
            get() = 0
    }

    val titleText: String
        get() = getText(title, titleId, "")
    // Unlike titleText, this falls back to "-" when neither message nor messageId is usable.
    val content: String
        get() = getText(message, messageId, "-")

    fun applyWidth(view: View) {
        imageWidth?.let {
            // A null or zero size leaves the view's current width untouched. The view must already
            // have layout params.
            if (it != undefinedSize) {
                view.layoutParams.width = it
            }
        }
    }

    fun applyHeight(view: View) {
        imageHeight?.let {
            if (it != undefinedSize) {
                view.layoutParams.height = it
            }
        }
    }

    // Falls back to the string resource, then to the hint, when no text is set
    private fun getText(str: String?, id: Int?, hint: String): String {
        // An empty string counts as unset. Title "" with titleId 0 gives the hint, and with a
        // non-zero titleId it gives that resource's string.
        if (str == null || str == "") {
            return if (id == null || id == 0) {hint} else { context.getString(id) }
        }
        return str
    }
}

/*
 * Inflates a data-binding layout into a full-width, focusable PopupWindow with a dimmed background
 * and shows it at the bottom centre. The optional binder runs inside the constructor, before the
 * height is fixed, so it can choose full height.
 */
package com.melsatra.android.window

import android.app.Activity
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import android.widget.PopupWindow

open class NVPopupWindow<T:ViewDataBinding> @JvmOverloads constructor(context: Context, layout:Int, binder:((window: NVPopupWindow<T>, view:View, binding:T) -> Unit)? = null) : PopupWindow(context) {

    /**
     * Declared above the init block so its false default is set before the binder runs. Placed
     * below it, the initializer would reset a value the binder had set.
     */
    private var matchParentHeight:Boolean = false

    fun withHeightMatchParent(matchParent:Boolean):NVPopupWindow<*> {
        matchParentHeight = matchParent
        return this
    }

    protected val binding: T? = DataBindingUtil.inflate(LayoutInflater.from(context), layout, null, false)

    init {
        require(binding != null)
        contentView = binding.root
        bindWith(binder)
        width = ViewGroup.LayoutParams.MATCH_PARENT
        // Read after bindWith so that a binder's withHeightMatchParent call takes effect. Calling
        // it after construction does not change the height.
        height = if(matchParentHeight) ViewGroup.LayoutParams.MATCH_PARENT else ViewGroup.LayoutParams.WRAP_CONTENT
        isFocusable = true
        // semi-transparent black backdrop
        setBackgroundDrawable(ColorDrawable(0x80000000.toInt()))
    }

    fun bindWith(binder:((window: NVPopupWindow<T>, view:View, binding:T) -> Unit)? = null) {
        binder?.invoke(this, binding!!.root, binding)
    }

    fun showAtBottomOf(activity: Activity) {
        showAtBottomOf(activity.window.decorView)
    }

    fun showAtBottomOf(anchor: View) {
        showAtLocation(anchor, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
    }

    companion object {
        fun dismiss(window: NVPopupWindow<*>?) {
            window ?: return
            window.dismiss()
        }
    }
}

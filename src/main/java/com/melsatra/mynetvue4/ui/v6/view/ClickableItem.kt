/*
 * A ConstraintLayout row that inflates a title, value and icon layout, fills them from the
 * NvCommon XML attributes when it is built, and lets code replace each one later through setter
 * pairs that take a value or a resource id.
 */
package com.melsatra.mynetvue4.ui.v6.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.melsatra.android.utils.doInflate
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.V6ViewClickableItemBinding

class ClickableItem @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: V6ViewClickableItemBinding = doInflate(R.layout.v6_view_clickable_item) {
        // The attributes are read inside the inflate block, so the child views already exist when
        // their text and icon are set.
        val array = this@ClickableItem.context.obtainStyledAttributes(attrs, R.styleable.NvCommon)
        itemText.text = array.getString(R.styleable.NvCommon_nvTitle)
        itemValue.text = array.getString(R.styleable.NvCommon_nvValue)
        try {
            // Any exception from loading the icon is dropped, which keeps the layout's own icon
            // and still reaches recycle below.
            itemIcon.setImageDrawable(array.getDrawable(R.styleable.NvCommon_nvIcon))
        } catch (e: Exception) {
        }
        array.recycle()
    }

    fun setNvTitle(text: String?) {
        binding.itemText.text = text
    }

    fun setNvTitle(text: Int) {
        // The Int is treated as a string resource id, and an unknown id throws
        // Resources.NotFoundException.
        setNvTitle(context.getString(text))
    }

    fun setNvValue(text: String?) {
        binding.itemValue.text = text
    }

    fun setNvValue(text: Int) {
        setNvValue(context.getString(text))
    }

    fun setNvIcon(drawable: Drawable?) {
        // A null drawable keeps the current icon rather than clearing it.
        drawable?.let { binding.itemIcon.setImageDrawable(drawable) }
    }

    fun setNvIcon(imageRes: Int) {
        binding.itemIcon.setImageResource(imageRes)
    }

}

/*
 * Builds a popup that binds a CouponDetailModel to its layout, fills a flexbox list with the
 * model's descriptions, and sends close, navigate and link clicks to the model's callbacks. All
 * setup runs in the lambda passed to NVPopupWindow, which receives the window and binding. The
 * window is cast back to CouponDetailWindow before each callback.
 */
package com.melsatra.mynetvue4.ui.window

import android.content.Context
import android.view.ViewGroup

import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.melsatra.android.utils.onClicked
import com.melsatra.android.view.BindingRecyclerViewAdapter
import com.melsatra.android.view.BindingViewHolder
import com.melsatra.android.window.NVPopupWindow
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.V6DescriptionItemBinding
import com.melsatra.mynetvue4.databinding.WindowCouponDetailBinding

class CouponDetailWindow(context: Context, model: CouponDetailModel): NVPopupWindow<WindowCouponDetailBinding>(context, R.layout.window_coupon_detail, { window, _, binding ->
    binding.model = model
    val adapter = object : BindingRecyclerViewAdapter<V6DescriptionItemBinding, String>() {
        override fun onCreateDataSet() = mutableListOf<String>()

        override fun onBindViewHolder(parent: ViewGroup?, binding: V6DescriptionItemBinding?, holder: BindingViewHolder<V6DescriptionItemBinding>, position: Int) {
            binding?.let {
                // dataSet holds the strings passed to update below, and position indexes it
                // directly.
                it.txtDescription.text = dataSet[position]
            }
        }

        override fun getLayoutId(viewType: Int) = R.layout.v6_description_item

    }
    val manager = FlexboxLayoutManager(context)
    /**
     * SPACE_AROUND spreads the description items evenly along each wrapped row.
     */
    manager.justifyContent = JustifyContent.SPACE_AROUND
    binding.descriptionsList.layoutManager = manager
    binding.descriptionsList.adapter = adapter
    adapter.update(model.descriptions)
    binding.btnClose.onClicked {
        model.onClose?.apply {
            // invoke returns Unit, which is never null, so whenever onClose is set the handler
            // returns here and dismiss is skipped.
            if (invoke(context, window as CouponDetailWindow) != null) {
                return@onClicked
            }
        }
        NVPopupWindow.dismiss(window)
    }
    binding.btnNavigate.onClicked {
        model.onButtonClicked?.invoke(context, window as CouponDetailWindow)
    }
    binding.txtLink.onClicked {
        model.onTextLinkClicked?.invoke(context, window as CouponDetailWindow)
    }
})

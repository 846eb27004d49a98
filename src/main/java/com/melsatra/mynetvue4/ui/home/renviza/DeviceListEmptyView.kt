/*
 * Shown when the home device list has no devices. It inflates its layout, binds a model whose
 * flags come from a feature switch, and starts the add-device flow from its button.
 */
package com.melsatra.mynetvue4.ui.home.renviza

import android.content.Context
import android.util.AttributeSet
import android.widget.RelativeLayout
import androidx.databinding.ObservableBoolean
import com.melsatra.android.utils.doInflate
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.databinding.DeviceListEmptyViewBinding
import com.melsatra.mynetvue4.utils.AppUtils

class DeviceListEmptyView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    RelativeLayout(context, attrs, defStyleAttr) {

    private var binding: DeviceListEmptyViewBinding = doInflate(R.layout.device_list_empty_view) {
        model = Model(AppFeatures.USE_SIMPLE_EMPTY_DEVICE_LIST_UI)
        btnAddDevice.setOnClickListener {
            AppUtils.startAddDeviceFlow(context)
        }
    }

    /**
     * Setting simplify hides the tips and store sections and shows the placeholder instead. The
     * default shows tips and store and hides the placeholder.
     */
    class Model(simplify: Boolean = false) {
        val hasTips = ObservableBoolean(!simplify)
        val hasStore = ObservableBoolean(!simplify)
        val hasPlaceHolder = ObservableBoolean(simplify)
    }
}

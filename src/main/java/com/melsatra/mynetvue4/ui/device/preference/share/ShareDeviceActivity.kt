/*
 * Screen showing how a device is shared, with a pull-to-refresh list. onCreate binds the layout
 * and makes a pull start presenter.fetchData, ending the refresh animation in its callback. A
 * model and presenter are built and bound only when a device node is found. Otherwise the screen
 * has no presenter, and a refresh fetches nothing. Each onResume asks the layout for an automatic
 * refresh, so data reloads whenever the screen comes back.
 */
package com.melsatra.mynetvue4.ui.device.preference.share

import android.content.Context
import android.os.Bundle
import android.view.View
import com.melsatra.android.view.pulltorefresh.NVHeader
import com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.ActivitySettingShareBinding
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.utils.ActivityUtils
import `in`.srain.cube.views.ptr.PtrFrameLayout
import kotlin.jvm.JvmStatic

class ShareDeviceActivity: BaseDeviceSettingActivity() {

    override fun onDeviceSettingComponentBuilt(component: DeviceSettingComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    private var binding: ActivitySettingShareBinding? = null
    private var model: ShareDeviceModel? = null
    private var presenter: ShareDevicePresenter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The local binding is captured by the refresh handler, so the callback never depends on
        // the nullable field.
        val binding = ActivityUtils.bindContentView<ActivitySettingShareBinding>(this, R.layout.activity_setting_share)
        binding.ptrLayout.setup(NVHeader(this), object : NvPtrFrameLayout.NvPtrDefaultHandler() {
            override fun onRefreshBegin(frame: PtrFrameLayout) {
                presenter?.fetchData { binding.ptrLayout.refreshComplete() }
            }
        })
        this.binding = binding
        val model = ShareDeviceModel()
        // Without a device node the layout gets no model or presenter, and both fields stay null.
        deviceNode?.let {
            val presenter = ShareDevicePresenter(this, model, binding, it, deviceManager)
            binding.model = model
            binding.presenter = presenter
            this.model = model
            this.presenter = presenter
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, including the first, so the first load happens here and not
        // in onCreate.
        binding?.ptrLayout?.delayAutoRefresh()
    }

    fun onBackClick(@Suppress("UNUSED_PARAMETER") view: View?) {
        finish()
    }

    companion object {

        /**
         * This makes start callable from Java as a static method on the class.
         */
        @JvmStatic
        fun start(context: Context?, serialNumber: String?) {
            IntentBuilder(context, ShareDeviceActivity::class.java)
                    .serialNum(serialNumber)
                    .start(context)
        }
    }
}

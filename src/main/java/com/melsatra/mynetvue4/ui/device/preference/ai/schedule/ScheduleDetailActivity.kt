/*
 * Shows the details of one schedule entry and lets the user copy a field's text. The companion's
 * start passes the device serial number and the item through IntentBuilder;
 * onRenviZaXComponentBuilt reads the item back from the extras, and onCreate hands it to the
 * data-bound layout. copyToClipboard is a click handler that copies a row's title and hint and
 * confirms this with a dialog.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.schedule

import android.os.Bundle
import android.view.View

import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.utils.AndroidUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.di.base.BaseRenviZaXActivity
import com.melsatra.mynetvue4.di.component.RenviZaXComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.utils.ActivityUtils
import com.melsatra.mynetvue4.view.item.NvClickableItem

import java.util.Locale

class ScheduleDetailActivity : BaseRenviZaXActivity() {
    private var binding: ScheduleDetailActivityBinding? = null
    /**
     * Null when the launching intent carried no item; the binding then receives null.
     */
    private var scheduleItem: ScheduleListItem? = null

    companion object {
        @JvmStatic
        fun start(activity: BaseActivity?, device: NVLocalDeviceNode, scheduleItem: ScheduleListItem?) {
            // newTask() is always applied, whatever activity starts this screen.
            IntentBuilder(activity, ScheduleDetailActivity::class.java).serialNum(device.serialNumber)
                    .scheduleListItem(scheduleItem).newTask().start(activity)
        }
    }

    override fun onRenviZaXComponentBuilt(component: RenviZaXComponent, parser: ExtrasParser) {
        scheduleItem = parser.scheduleListItem()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityUtils.bindContentView(this, R.layout.activity_netvuex_schedule_detail)
        // Safe call because binding is only assigned here; setItem drives all the displayed
        // fields.
        binding?.setItem(scheduleItem)
    }

    fun onTitleBackPressed(v: View?) {
        onBackPressedSupport()
    }

    fun copyToClipboard(v: View) {
        // Clicks from any view other than NvClickableItem are ignored, because only that type has
        // a title and hint.
        if (v !is NvClickableItem) {
            return
        }
        val nvTitleText = v.nvTitleText
        val hint = v.hintText
        AndroidUtils.copyToClipboard(v.context, nvTitleText, hint)
        val suffix = getString(R.string.Common_Dialog_Text_Copied).lowercase(Locale.getDefault())
        // The tag includes the title, so copying different rows gives each dialog its own tag. For
        // a title "Name" the message is "Name " followed by the lowercased copied string.
        NVDialogFragment.Companion.create(DialogConfig(this, msg = "${nvTitleText} ${suffix}")).show(this, "${nvTitleText}copied")
    }
}

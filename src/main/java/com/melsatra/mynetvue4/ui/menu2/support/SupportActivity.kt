/*
 * Wires the support menu's four entries: two go to a SupportPresenter and two launch plain
 * activities. The presenter is built in onCreate from the previous-title extra, which defaults to
 * an empty string, and is kept in a field for the activity's life. The class is open, so
 * subclasses inherit this wiring.
 */
package com.melsatra.mynetvue4.ui.menu2.support

import android.content.Intent
import android.os.Bundle
import com.melsatra.android.utils.onClicked
import com.melsatra.client.ui.device.add.router.RoutingAction
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.di.base.BaseUserActivity
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.utils.ActivityUtils

/**
 * The support menu: call us, live chat, the FAQ and the return-and-replace form.
 */
open class SupportActivity : BaseUserActivity() {

    private var presenter: SupportPresenter? = null

    override fun onUserComponentBuilt(component: UserComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding: SupportActivityBinding = ActivityUtils.bindContentView(this, R.layout.activity_menu_support)
        // the add-device flow names the page it came from, for the chat's pre-chat info
        val presenter = SupportPresenter(this, intent.getStringExtra(RoutingAction.PARAM_PREVIOUS_TITLE) ?: "")
        // The click lambdas capture the non-null local rather than the nullable field, so they
        // need no null check.
        this.presenter = presenter
        binding.titleBar.setOnLeftBtnClick { finish() }
        binding.callUs.onClicked { presenter.showCallTipsDialog(this) }
        binding.liveChat.onClicked { presenter.startChat(this) }
        // FAQ and return-and-replace open with bare intents that carry none of this screen's
        // extras.
        binding.faq.onClicked { startActivity(Intent(this, FAQActivity::class.java)) }
        binding.returnAndReplace.onClicked { startActivity(Intent(this, ReturnFixActivity::class.java)) }
    }
}

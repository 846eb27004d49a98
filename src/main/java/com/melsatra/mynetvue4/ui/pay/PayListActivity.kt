/*
 * Screen for the user's payment cards. onCreate binds the layout, creates a PayListModel and a
 * PayListPresenter backed by the payment manager from NvManagers, and gives both to the binding.
 * The presenter reloads data on every resume and is released on destroy. The title bar's back and
 * right buttons route here.
 */
package com.melsatra.mynetvue4.ui.pay

import android.app.Activity
import android.os.Bundle
import android.view.View
import com.melsatra.client.api.NvManagers
import com.melsatra.mynetvue4.PayListBinding
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.di.base.BaseUserActivity
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.utils.ActivityUtils

class PayListActivity : BaseUserActivity() {

    companion object {
        @JvmStatic
        fun start(activity: Activity) {
            IntentBuilder(activity, PayListActivity::class.java).start(activity)
        }
    }

    private var binding: PayListBinding? = null
    var presenter: PayListPresenter? = null

    override fun onUserComponentBuilt(component: UserComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This local shadows the binding field, which is set from it just below.
        val binding = ActivityUtils.bindContentView<PayListBinding>(this, R.layout.activity_pay_list)
        val model = PayListModel()
        this.binding = binding
        this.presenter = PayListPresenter(
            this,
            model,
            this.binding!!,
            NvManagers.checkIfUpdate(this).pay()
        )
        binding.model = model
        binding.presenter = this.presenter
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the list refreshes each time the screen comes back into view.
        presenter?.fetchData()
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.release()
    }

    /**
     * Both title handlers take a View so the layout's click bindings can call them; the view
     * itself is not used.
     */
    fun onTitleBackPressed(v: View) {
        onBackPressed()
    }

    fun onTitleRightClick(v: View) {
        presenter?.toggleEdit()
    }
}

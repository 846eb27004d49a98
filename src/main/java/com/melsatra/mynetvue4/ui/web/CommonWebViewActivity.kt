/*
 * Shows one web page full screen from routing extras. onCreate injects title, url and editable,
 * builds or reuses a CommonWebViewModel, binds it to the inflated layout and hands both to a
 * CommonWebViewPresenter, which loads the base URL. Back presses go to the presenter first and
 * fall through to the default handling only when it reports nothing was handled, and onDestroy
 * releases the presenter.
 */
package com.melsatra.mynetvue4.ui.web

import android.content.Context
import android.os.Bundle
import com.melsatra.android.router.Router
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.databinding.CommonWebViewBinding
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.RouterUtils
import com.melsatra.mynetvue4.utils.bindContentView

class CommonWebViewActivity : BaseActivity() {
    @JvmField
    var title: String? = null
    @JvmField
    var url: String? = null
    @JvmField
    var editable = false

    private var binding: CommonWebViewBinding? = null
    private var presenter: CommonWebViewPresenter? = null
    private var model: CommonWebViewModel? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before the model is built, because the model reads title, url and editable.
        Router.inject(this)
        val binding = bindContentView(this, R.layout.common_web_view) as CommonWebViewBinding
        // A missing title gives an empty tag and base title, and a missing url gives an empty base
        // URL; the last argument turns on loading display for the first URL.
        val model = model ?: CommonWebViewModel(title ?: "", title ?: "", url ?: "", true)
        model.pageClosable.set(true)
        model.hasInput.set(editable)
        binding.model = model
        // The presenter gets a callback that ignores both of its arguments.
        val presenter = CommonWebViewPresenter(binding, model) { _, _ ->  }
        this.model = model
        this.binding = binding
        this.presenter = presenter
        presenter.loadBaseUrl()
    }

    override fun onBackPressedSupport() {
        // A null presenter counts as unhandled, so the default back behaviour still runs.
        val handled = presenter?.goBack()?: false
        if(!handled) {
            super.onBackPressedSupport()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        presenter?.release()
    }

    override fun onAppComponentBuilt(component: AppComponent, parser: ExtrasParser) {}

    companion object {
        @JvmStatic
        @JvmOverloads
        fun start(context: Context, title: String = "", url: String = "", newTask: Boolean = false, urlEditable: Boolean = false) {
            // Opening goes through RouterUtils, which receives only the title, the URL and the
            // editable flag.
            RouterUtils.openURLWithWebView(title, url, urlEditable)
        }
    }
}

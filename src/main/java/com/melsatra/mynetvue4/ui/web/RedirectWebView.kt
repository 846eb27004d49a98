/*
 * Embeds the shared web view layout in a RelativeLayout, with its title bar hidden. setModel binds
 * a model and creates a RedirectWebViewPresenter for it; load then asks that presenter to load the
 * base URL. Calls must come in that order, because load does nothing while no presenter exists.
 */
package com.melsatra.mynetvue4.ui.web

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.CommonWebViewBinding

class RedirectWebView : RelativeLayout {
    private var binding: CommonWebViewBinding? = null
    private var presenter: RedirectWebViewPresenter? = null

    constructor(context: Context): super(context) {
        init(context, null)
    }

    constructor(context: Context, attrs: AttributeSet?): super(context, attrs) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int): super(context, attrs, defStyleAttr) {
        init(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int): super(context, attrs, defStyleAttr, defStyleRes) {
        init(context, attrs)
    }

    /**
     * Every constructor routes here, so the layout is always inflated once per view.
     */
    private fun init(context: Context, attrs: AttributeSet?) {
        val inflater = LayoutInflater.from(context)
        // attachToRoot is true, so the inflated layout becomes this view's child.
        binding = DataBindingUtil.inflate(inflater, R.layout.common_web_view, this, true)
        binding?.titleBar?.visibility = GONE
    }

    fun setModel(model: CommonWebViewModel?) {
        binding?.let {
            it.model = model
            // Each call replaces the presenter, and the model passed on may be null.
            presenter = RedirectWebViewPresenter(it, model)
        }
    }

    fun load(finishRunnable: Runnable?) {
        // The runnable is handed to the presenter's loadBaseUrl.
        presenter?.loadBaseUrl(finishRunnable)
    }
}

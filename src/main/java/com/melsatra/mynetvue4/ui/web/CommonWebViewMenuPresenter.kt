package com.melsatra.mynetvue4.ui.web

import android.view.View

/**
 * Menu actions for a web page, each receiving the clicked view.
 */
interface CommonWebViewMenuPresenter {
    fun share(view: View)
    fun refresh(view: View)
    fun closePage(view: View)
    fun openUrlWithWebBrowser(view: View)
}

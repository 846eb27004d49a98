/*
 * Custom title bar that inflates its data-bound layout, fills a TitleBarModel from the nvTitle XML
 * attribute and binds that model. Later setNvTitle calls change the observable text, and the bound
 * view updates itself. The back button first asks an optional proxy installed by goBack, then
 * finishes the hosting Activity.
 */
package com.melsatra.mynetvue4.ui.v6.view

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout
import androidx.annotation.StringRes
import com.melsatra.android.utils.doInflate
import com.melsatra.android.utils.onClicked
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.V6ViewTitleBarBinding

class TitleBar @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val gModel = TitleBarModel()
    /**
     * Set by goBack; a false result keeps the screen open.
     */
    private var goBackProxy: ((View) -> Boolean)? = null

    init {
        doInflate<V6ViewTitleBarBinding>(R.layout.v6_view_title_bar) {
            val typedArray = this@TitleBar.context.obtainStyledAttributes(attrs, R.styleable.NvCommon)
            // An absent title attribute yields null, which the field accepts.
            gModel.text.set(typedArray.getString(R.styleable.NvCommon_nvTitle))
            typedArray.recycle()
            model = gModel
            btnBack.onClicked {
                // With no proxy the result defaults to true, and finish is only called when the
                // context really is an Activity.
                val doGoBack = goBackProxy?.invoke(it) ?: true
                if (doGoBack && context is Activity) {
                    context.finish()
                }
            }
        }
    }

    fun goBack(doGoBack: (View) -> Boolean) {
        goBackProxy = doGoBack
    }

    fun setNvTitle(@StringRes textId: Int) {
        gModel.text.set(context.getString(textId))
    }

    fun setNvTitle(text: String) {
        gModel.text.set(text)
    }
}

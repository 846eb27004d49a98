/*
 * Hover menu panel that inflates a settings layout and gives its binding a presenter, whose
 * back-door action starts BackDoorActivity and then collapses the hover menu. The presenter
 * reaches the content, and the content reaches the controller, only through weak references, so
 * once either is cleared the collapse silently does nothing.
 */
package com.melsatra.mynetvue4.ui.hover.nvsettings

import android.annotation.SuppressLint
import android.content.Context
import android.view.View
import android.widget.FrameLayout
import com.melsatra.android.utils.doInflate
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.ui.tests.BackDoorActivity
import io.mattcarroll.hover.Content
import io.mattcarroll.hover.HoverViewController
import java.lang.ref.WeakReference

@SuppressLint("ViewConstructor")
class NVSettingsHoverContent(context: Context, hoverControl: HoverViewController)
    : FrameLayout(context), Content {
    /**
     * Inflated into this layout, which is the content's view; the presenter is set on the binding
     * inside the init block.
     */
    private val binding: NVSettingsHoverContentBinding = doInflate(R.layout.hover_view_nvsettings){
        presenter = Presenter(this@NVSettingsHoverContent)
    }

    /**
     * Held weakly so this content does not keep the controller alive; if it has been collected,
     * doCollapse skips the call.
     */
    private val mHoverCtrlRef: WeakReference<HoverViewController> = WeakReference(hoverControl)
    private fun doCollapse() {
        mHoverCtrlRef.get()?.collapse()
    }

    class Presenter(content: NVSettingsHoverContent) {
        var reference: WeakReference<NVSettingsHoverContent> = WeakReference(content)

        private fun collapse() {
            reference.get()?.doCollapse()
        }

        fun openBackDoor(view: View) {
            BackDoorActivity.start(view.context)
            // The activity is started first, and the menu is collapsed only after the start
            // request has been made.
            collapse()
        }
    }
    override fun getView(): View = this
    override fun isFullscreen(): Boolean = false
    override fun onShown() = Unit
    override fun onHidden() = Unit
}

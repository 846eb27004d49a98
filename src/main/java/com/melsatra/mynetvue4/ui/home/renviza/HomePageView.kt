package com.melsatra.mynetvue4.ui.home.renviza

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.databinding.ViewDataBinding
import com.melsatra.android.fragment.NvFragmentTpl
import com.melsatra.mynetvue4.base.BaseActivity

/**
 * One page of the home pager (see [HomePageTab]): a fragment that inflates its data-bound layout,
 * hands the binding to [initWithBinding] once the view exists, reports being shown or hidden
 * through [onActivationStateChanged] and lets go of its resources in [release] with its view.
 */
abstract class HomePageView<B : ViewDataBinding> : NvFragmentTpl() {

    private var attachedContext: Context? = null

    abstract fun initWithBinding(context: Context, binding: B)

    abstract fun onActivationStateChanged(active: Boolean)

    abstract fun release()

    /**
     * True when the page consumed the back press.
     */
    abstract fun goBack(): Boolean

    /**
     * Results of activities started from the home screen reach every page.
     */
    open fun onHomeActivityResult(activity: BaseActivity, requestCode: Int, resultCode: Int, data: Intent?) {
    }

    /**
     * Runs [exec] on the page's binding; nothing runs before the view is created.
     */
    @Suppress("UNCHECKED_CAST")
    protected fun bindingExec(exec: B.() -> Unit) {
        (binding as? B)?.apply(exec)
    }

    /**
     * Pages use their context from callbacks that can come after the page is detached, so the
     * context it was last attached to stays available.
     */
    override fun getContext(): Context {
        return super.getContext() ?: attachedContext ?: throw IllegalStateException("$this not attached to a context.")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        attachedContext = context
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs once for each created view, so a page whose view is rebuilt is initialised again.
        bindingExec { initWithBinding(view.context, this) }
    }

    override fun onResume() {
        super.onResume()
        // Active follows resume and pause, so a page in a paused activity counts as inactive.
        onActivationStateChanged(true)
    }

    override fun onPause() {
        super.onPause()
        onActivationStateChanged(false)
    }

    override fun onDestroyView() {
        // Released before super.onDestroyView, while the binding and views still exist.
        release()
        super.onDestroyView()
    }
}

/*
 * Inflates a data-binding layout and calls the subclass hook autoRequestData by two routes: from
 * setUserVisibleHint once the view exists, and from onResume on the first resume, or on every
 * resume if the subclass opts in. onCreateView fills binding, nvTag and isViewCreated, and the
 * visibility route depends on them. The other lifecycle overrides only call super and log.
 */
package com.melsatra.android.fragment

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.Fragment
import com.melsatra.client.utils.StringUtils
import org.slf4j.Logger
import org.slf4j.LoggerFactory

abstract class NvFragmentBase protected constructor() : Fragment() {
    protected open val LOG: Logger = LoggerFactory.getLogger(javaClass.simpleName)
    /**
     * Only onResume clears this, after it has requested data. setUserVisibleHint leaves it alone,
     * so a request driven by visibility still leaves the first resume to request again.
     */
    private var isFirstLoad = true
    /**
     * Only this class can write it, and it only ever sets it to true, in onCreateView.
     */
    protected var isViewCreated = false
        private set
    protected var binding: ViewDataBinding?= null

    protected var nvTag = "-"
        private set

    @LayoutRes
    abstract fun getLayoutResourceId(): Int
    protected open fun autoRequestData(){}
    protected open fun attachToRootOnInflatingView(): Boolean {
        return false
    }

    protected open fun isAutoRequestDataOnVisible(): Boolean {
        return true
    }
    protected open fun isAutoRequestDataOnResume(): Boolean {
        return false
    }

    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        val activity = this.getActivity()
        // All five checks must pass: the activity exists, it is not finishing, the subclass opts
        // in (the default is true), the view is inflated, and the hint is now true. A hint that
        // arrives before onCreateView is dropped.
        if (activity != null && !activity.isFinishing && isAutoRequestDataOnVisible()
            && isViewCreated && userVisibleHint) {
            LOG.info("$nvTag: autoRequestData@setUserVisibleHint")
            autoRequestData()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        LOG.debug("onCreate()")
    }

    override fun onStart() {
        super.onStart()
        LOG.debug("$nvTag: onStart()")
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val layoutResId = this.getLayoutResourceId()
        // A layout id of 0 keeps the "-" log prefix.
        nvTag = if (layoutResId != 0) resources.getResourceEntryName(layoutResId) else "-"
        LOG.debug("$nvTag: onCreateView()")
        val binding: ViewDataBinding = DataBindingUtil.inflate(inflater, layoutResId, container, this.attachToRootOnInflatingView())
        this.binding = binding
        isViewCreated = true

        return binding.root
    }


    override fun onAttach(context: Context) {
        super.onAttach(context)
        LOG.debug("onAttach(Context)")
    }
    override fun onAttachFragment(childFragment: Fragment) {
        super.onAttachFragment(childFragment)
        LOG.debug("$nvTag: child:" + StringUtils.getClassSimpleName(childFragment))
    }
    override fun onResume() {
        super.onResume()
        // Equal to (isFirstLoad || isAutoRequestDataOnResume()) && activity != null. With the
        // defaults, the first resume gives true and later resumes give false. An override
        // returning true makes it request on every resume.
        val autoRequestData = !(!this.isFirstLoad && !this.isAutoRequestDataOnResume()) && this.activity != null
        LOG.debug("$nvTag: onResume(), autoRequestData=$autoRequestData, firstLoad:${this.isFirstLoad}")
        if (autoRequestData) {
            this.autoRequestData()
            isFirstLoad = false
        }
    }

    override fun onPause() {
        super.onPause()
        LOG.debug("$nvTag: onPause()")
    }
    override fun onStop() {
        super.onStop()
        LOG.debug("$nvTag: onStop()")
    }

    override fun onDetach() {
        super.onDetach()
        LOG.debug("$nvTag: onDetach()")
    }
    override fun onDestroy() {
        super.onDestroy()
        LOG.debug("$nvTag: onDestroy()")
    }

    companion object {
        private val DEBUGGABLE = true
    }
}

/*
 * Plugs the Fragmentation library into NvFragmentBase. One SupportFragmentDelegate, built with
 * this fragment, receives the lifecycle callbacks overridden here and answers the ISupportFragment
 * methods, so navigation and visibility state live in the delegate. Lookup helpers query
 * SupportHelper against the parent or child fragment manager, and some log and return null rather
 * than fail. notifyVisibilityChanged pushes a flag into a child of a given class through the open
 * onVisibilityChanged hook. The companion builds fragments by reflection and attaches an arguments
 * bundle even when none is given.
 */
package com.melsatra.android.fragment

import android.app.Activity
import android.os.Bundle
import android.view.View
import android.view.animation.Animation
import androidx.annotation.AnimatorRes
import androidx.fragment.app.FragmentActivity
import com.melsatra.client.utils.Throwables
import me.yokeyword.fragmentation.ExtraTransaction
import me.yokeyword.fragmentation.ISupportFragment
import me.yokeyword.fragmentation.ISupportFragment.LaunchMode
import me.yokeyword.fragmentation.SupportFragmentDelegate
import me.yokeyword.fragmentation.SupportHelper
import me.yokeyword.fragmentation.anim.FragmentAnimator
import org.slf4j.Logger
import org.slf4j.LoggerFactory

abstract class NvFragmentTpl : NvFragmentBase(), ISupportFragment {
    /**
     * Widened to public; like the base logger, it is named after the runtime subclass's simple
     * name.
     */
    public override val LOG: Logger = LoggerFactory.getLogger(this.javaClass.simpleName)
    /**
     * One delegate for the fragment's whole lifetime; each ISupportFragment method below forwards
     * to it, and it gets its lifecycle input only from the forwarding overrides in this class.
     */
    val mDelegate = SupportFragmentDelegate(this)
    /**
     * Null until onAttach(Activity) runs; after that it holds the activity the delegate recorded.
     */
    protected var _mActivity: FragmentActivity? = null

    override fun getSupportDelegate(): SupportFragmentDelegate {
        return mDelegate
    }

    /**
     * Hands out the delegate's transaction builder, which removeFragment also uses.
     */
    override fun extraTransaction(): ExtraTransaction {
        return mDelegate.extraTransaction()
    }

    /**
     * androidx's onAttach(Context) calls this overload when the host is an activity, so it runs
     * inside NvFragmentBase.onAttach's super call. The delegate must attach before _mActivity is
     * read from it.
     */
    override fun onAttach(activity: Activity) {
        super<NvFragmentBase>.onAttach(activity)
        mDelegate.onAttach(activity)
        _mActivity = mDelegate.activity
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super<NvFragmentBase>.onCreate(savedInstanceState)
        mDelegate.onCreate(savedInstanceState)
    }

    override fun onCreateAnimation(transit: Int, enter: Boolean, nextAnim: Int): Animation? {
        return mDelegate.onCreateAnimation(transit, enter, nextAnim)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super<NvFragmentBase>.onActivityCreated(savedInstanceState)
        mDelegate.onActivityCreated(savedInstanceState)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super<NvFragmentBase>.onSaveInstanceState(outState)
        mDelegate.onSaveInstanceState(outState)
    }

    /**
     * The base runs first, so a resume-driven autoRequestData happens before the delegate handles
     * onResume.
     */
    override fun onResume() {
        super<NvFragmentBase>.onResume()
        mDelegate.onResume()
    }

    override fun onPause() {
        super<NvFragmentBase>.onPause()
        mDelegate.onPause()
    }

    /**
     * Teardown reverses the order: the delegate handles view and fragment destruction before the
     * base class does.
     */
    override fun onDestroyView() {
        mDelegate.onDestroyView()
        super<NvFragmentBase>.onDestroyView()
    }

    override fun onDestroy() {
        mDelegate.onDestroy()
        super<NvFragmentBase>.onDestroy()
    }

    override fun onHiddenChanged(hidden: Boolean) {
        super<NvFragmentBase>.onHiddenChanged(hidden)
        mDelegate.onHiddenChanged(hidden)
    }

    /**
     * The base may call autoRequestData before the delegate has been given the new hint.
     */
    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super<NvFragmentBase>.setUserVisibleHint(isVisibleToUser)
        mDelegate.setUserVisibleHint(isVisibleToUser)
    }

    /**
     * 加入到队列中执行
     */
    @Deprecated("Use {@link #post(Runnable)} instead.")
    override fun enqueueAction(runnable: Runnable) {
        mDelegate.enqueueAction(runnable)
    }

    /**
     * 加入到队列中执行
     */
    override fun post(runnable: Runnable) {
        mDelegate.post(runnable)
    }

    /**
     * 显示动画执行完毕的回调
     */
    override fun onEnterAnimationEnd(savedInstanceState: Bundle?) {
        mDelegate.onEnterAnimationEnd(savedInstanceState)
    }

    override fun onLazyInitView(savedInstanceState: Bundle?) {
        mDelegate.onLazyInitView(savedInstanceState)
    }

    /**
     * Fragment可视状态的触发事件
     */
    override fun onSupportVisible() {
        mDelegate.onSupportVisible()
    }

    /**
     * Fragment不可见状态下的事件
     */
    override fun onSupportInvisible() {
        mDelegate.onSupportInvisible()
    }

    override fun isSupportVisible(): Boolean {
        return mDelegate.isSupportVisible
    }

    /**
     * 入栈动画 设置
     */
    override fun onCreateFragmentAnimator(): FragmentAnimator {
        return mDelegate.onCreateFragmentAnimator()
    }

    override fun getFragmentAnimator(): FragmentAnimator {
        return mDelegate.fragmentAnimator
    }

    /**
     * 设定当前Fragmentation的动画
     */
    override fun setFragmentAnimator(fragmentAnimator: FragmentAnimator) {
        mDelegate.fragmentAnimator = fragmentAnimator
    }

    override fun onBackPressedSupport(): Boolean {
        return mDelegate.onBackPressedSupport()
    }

    override fun setFragmentResult(resultCode: Int, bundle: Bundle) {
        mDelegate.setFragmentResult(resultCode, bundle)
    }

    override fun onFragmentResult(requestCode: Int, resultCode: Int, data: Bundle) {
        mDelegate.onFragmentResult(requestCode, resultCode, data)
    }

    /**
     * 接收start方法传递过来的bundle,成为启动模式为singleTask时调用的start方法
     */
    override fun onNewBundle(args: Bundle) {
        mDelegate.onNewBundle(args)
    }

    override fun putNewBundle(newBundle: Bundle) {
        mDelegate.putNewBundle(newBundle)
    }

    protected fun hideSoftInput() {
        mDelegate.hideSoftInput()
    }

    /**
     * 显示输入法
     */
    protected fun showSoftInput(view: View?) {
        mDelegate.showSoftInput(view)
    }


    /**
     * 移除某Fragment, 不会redraw 栈顶, 所以需手动redraw
     */
    fun removeFragment(fragment: ISupportFragment?) {
        // A null target is logged and ignored instead of being passed to the transaction.
        if (fragment == null) {
            LOG.warn("fragment null")
            return
        }

        mDelegate.extraTransaction().remove(fragment, false)
    }

    fun remove() {
        // Removes this fragment itself through the same path, with the same missing redraw of the
        // stack top.
        removeFragment(this)
    }

    /**
     * @param containerId 容器id
     * @param toFragment  目标Fragment
     */
    fun loadRootFragment(containerId: Int, toFragment: ISupportFragment?) {
        mDelegate.loadRootFragment(containerId, toFragment)
    }

    /**
     * @param containerId         容器id
     * @param toFragment          目标Fragment
     * @param addToBackStack      是否添加到栈
     * @param allowAnim           是否允许转场动画
     */
    fun loadRootFragment(containerId: Int, toFragment: ISupportFragment?, addToBackStack: Boolean, allowAnim: Boolean) {
        mDelegate.loadRootFragment(containerId, toFragment, addToBackStack, allowAnim)
    }

    /**
     * 加载多个根Fragment
     */
    fun loadMultipleRootFragment(containerId: Int, showPosition: Int, vararg toFragments: ISupportFragment) {
        mDelegate.loadMultipleRootFragment(containerId, showPosition, *toFragments)
    }

    /**
     * show一个Fragment,hide其他同栈所有Fragment
     * 使用该方法时，要确保同级栈内无多余的Fragment,(只有通过loadMultipleRootFragment()加载的Fragment)
     *
     *
     * 建议使用更明确的 {@link #showHideFragment(ISupportFragment showFragment, ISupportFragment hideFragment)}
     *
     * @param showFragment 需要show的Fragment
     */
    fun showHideFragment(showFragment: ISupportFragment?) {
        mDelegate.showHideFragment(showFragment)
    }

    /**
     * show一个Fragment,hide一个Fragment ; 主要用于类似微信主页那种 切换tab的情况
     */
    fun showHideFragment(showFragment: ISupportFragment?, hideFragment: ISupportFragment?) {
        mDelegate.showHideFragment(showFragment, hideFragment)
    }

    /**
     * 启动目标Fragment
     */
    fun start(toFragment: ISupportFragment?) {
        mDelegate.start(toFragment)
    }

    /**
     * @param launchMode Similar to Activity's LaunchMode.
     */
    fun start(toFragment: ISupportFragment?, @LaunchMode launchMode: Int) {
        mDelegate.start(toFragment, launchMode)
    }

    /**
     * 启动目标Fragment,并接受回调结果
     * 回调结果在 目标Fragment的onFragmentResult()中接收
     * requestCode 请求码(用于在onFragmentResult中接收返回结果时，标识是哪个fragment的返回结果)
     */
    fun startForResult(toFragment: ISupportFragment?, requestCode: Int) {
        mDelegate.startForResult(toFragment, requestCode)
    }

    fun startWithPop(toFragment: ISupportFragment?) {
        mDelegate.startWithPop(toFragment)
    }

    /**
     * 出栈到目标fragment
     *
     * @param targetFragmentClass   目标fragment
     * @param includeTargetFragment 是否包含该fragment
     */
    fun startWithPopTo(toFragment: ISupportFragment?, targetFragmentClass: Class<*>?, includeTargetFragment: Boolean) {
        mDelegate.startWithPopTo(toFragment, targetFragmentClass, includeTargetFragment)
    }

    fun replaceFragment(toFragment: ISupportFragment?, addToBackStack: Boolean) {
        mDelegate.replaceFragment(toFragment, addToBackStack)
    }

    fun pop() {
        mDelegate.pop()
    }

    fun popChild() {
        mDelegate.popChild()
    }

    /**
     * 出栈到目标fragment
     *
     * @param targetFragmentClass   目标fragment
     * @param includeTargetFragment 是否包含该fragment
     */
    fun popTo(targetFragmentClass: Class<*>?, includeTargetFragment: Boolean) {
        mDelegate.popTo(targetFragmentClass, includeTargetFragment)
    }


    /**
     * 出栈到目标fragment
     *
     * @param targetFragmentClass     目标fragment
     * @param includeTargetFragment   是否包含该fragment
     * @param afterPopTransactionRunnable 在出栈后, 进行的FragmentTransaction操作
     */
    fun popTo(targetFragmentClass: Class<*>?, includeTargetFragment: Boolean, afterPopTransactionRunnable: Runnable?) {
        mDelegate.popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable)
    }

    /**
     * @param popAnim                 自定义pop时的动画
     */
    fun popTo(targetFragmentClass: Class<*>?, includeTargetFragment: Boolean, afterPopTransactionRunnable: Runnable?, @AnimatorRes popAnim: Int) {
        mDelegate.popTo(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable, popAnim)
    }

    fun popToChild(targetFragmentClass: Class<*>?, includeTargetFragment: Boolean) {
        mDelegate.popToChild(targetFragmentClass, includeTargetFragment)
    }

    fun popToChild(targetFragmentClass: Class<*>?, includeTargetFragment: Boolean, afterPopTransactionRunnable: Runnable?) {
        mDelegate.popToChild(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable)
    }

    fun popToChild(targetFragmentClass: Class<*>?, includeTargetFragment: Boolean, afterPopTransactionRunnable: Runnable?, @AnimatorRes popAnim: Int) {
        mDelegate.popToChild(targetFragmentClass, includeTargetFragment, afterPopTransactionRunnable, popAnim)
    }

    /**
     * Returns null with a warning when the fragment is not attached to a fragment manager, instead
     * of passing null to SupportHelper.
     */
    fun getActiveFragment(): ISupportFragment? {
        if (fragmentManager == null) {
            LOG.warn("fragment manager null!")
            return null
        }
        return SupportHelper.getActiveFragment(fragmentManager)
    }

    /**
     * 获取该fragment现在最浅层级的fragment
     */
    fun getTopFragment(): ISupportFragment? {
        if (fragmentManager == null) {
            LOG.warn("fragment manager null!")
            return null
        }
        return SupportHelper.getTopFragment(fragmentManager)
    }

    /**
     * Searches this fragment's own child fragments, while getTopFragment searches the manager this
     * fragment sits in.
     */
    fun getTopChildFragment(): ISupportFragment? {
        if (fragmentManager == null) {
            LOG.warn("fragment manager null!")
            return null
        }
        return SupportHelper.getTopFragment(childFragmentManager)
    }

    /**
     * Looked up on each read, so the result follows the current back stack.
     */
    val preFragment: ISupportFragment?
        get() {
            // Declared nullable, so the root fragment of a stack yields null here.
            return SupportHelper.getPreFragment(this)
        }


    /**
     * Searches the manager this fragment belongs to for an instance of fragmentClass; unlike the
     * getters above, it has no null check before the call.
     */
    fun <T : ISupportFragment> findFragment(fragmentClass: Class<T>?): T? {
        return SupportHelper.findFragment(fragmentManager, fragmentClass)
    }

    /**
     * childFragmentManager throws IllegalStateException when the fragment has no host. That, and
     * any other lookup exception, is logged and becomes null, so callers get the same result for a
     * failure and a missing fragment.
     */
    fun <T : ISupportFragment>findChildFragment(fragmentClass: Class<T>?): T? {
        var fragment: T? = null
        try {
            fragment = SupportHelper.findFragment(childFragmentManager, fragmentClass)
        } catch (e: Exception) {
            LOG.warn("err:{}", Throwables.getStackTraceAsString(e))
        }
        return fragment
    }

    /**
     * Reports whether the fragment is currently added. setActive below is an empty hook and does
     * not change this result.
     */
    open fun isActive(): Boolean {
        return this.isAdded
    }

    open fun setActive(active: Boolean) {
    }

    /**
     * Open hook that notifyVisibilityChanged calls on a child fragment; this default only logs.
     */
    open fun onVisibilityChanged(visible: Boolean) {
        LOG.debug("tag:{}: visible:{}", nvTag, visible)
    }

    /**
     * A null class, a missing child or a thrown exception ends with a log line and no callback,
     * because exceptions are caught here.
     */
    protected fun <T : NvFragmentTpl> notifyVisibilityChanged(clazz: Class<T>?, visible: Boolean) {
        val simpleClassName = if (clazz != null) clazz.simpleName else null
        try {
            val fragment = this.findChildFragment(clazz)
            if (fragment == null) {
                LOG.warn("fragment null: class:{}, visible:{}", simpleClassName, visible)
                return
            }

            LOG.debug("fragment:{}, visible:{}", simpleClassName, visible)
            fragment.onVisibilityChanged(visible)
        } catch (e: Exception) {
            // The values are spread from an explicit array so SLF4J receives them as its varargs,
            // with the stack trace passed as a string.
            LOG.error("class:{}, visible:{}, err:{}", *arrayOf<Any?>(simpleClassName, visible, Throwables.getStackTraceAsString(e)))
        }
    }

    companion object {
        /**
         * One shared empty Bundle; every fragment created without args receives its own copy of it,
         * so no two fragments share an arguments bundle.
         */
        private val EMPTY_BUNDLE = Bundle()

        @JvmStatic
        fun <T : NvFragmentTpl?> newInstance(clazz: Class<T>): T? {
            return newInstance(clazz, null)
        }

        @JvmStatic
        fun <T : NvFragmentTpl?> newInstance(clazz: Class<T>, args: Bundle?): T? {
            val logger = LoggerFactory.getLogger(clazz.simpleName)
            var fragment: T? = null
            try {
                fragment = clazz.newInstance()
                var requestArgs = args
                if (requestArgs == null) {
                    // Clearing first makes the copy start empty even if the shared bundle was ever
                    // given entries.
                    EMPTY_BUNDLE.clear()
                    requestArgs = Bundle(EMPTY_BUNDLE)
                }
                // The ?. is needed only because T's bound is nullable; clazz.newInstance() either
                // returns an object or throws.
                fragment?.setArguments(requestArgs)
            } catch (e: Exception) {
                logger.error("err:{}", Throwables.getStackTraceAsString(e))
                fragment = null
            }

            return fragment
        }
    }
}

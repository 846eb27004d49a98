/*
 * Wires the home screen's tab indicator to a ViewPager2 whose pages are the HomePageView instances
 * built by HomePageTab.createPages. Selecting a tab moves the pager to that tab's stored index,
 * and a page change checks the matching tab and refreshes the profile badge, so both widgets stay
 * in step. Companion extensions on the binding reach the live pages through its presenter and
 * route device, coupon and refresh updates to the devices page, doing nothing when no presenter is
 * bound. release must be called to undo the callback registration made during construction.
 */
package com.melsatra.mynetvue4.ui.home.renviza

import android.content.Intent
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import androidx.viewpager2.widget.ViewPager2
import com.melsatra.android.activity.NvActivityTpl
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.utils.RxUtils
import com.melsatra.client.api.DeviceNodeManager
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.ui.utils.NvDiscoveryHelper
import com.melsatra.mynetvue4.utils.PreferencesUtils

class HomeRenvizaPresenter(
    activity: FragmentActivity,
    binding: HomeRenviZaBinding,
    backDoorEntryListener: View.OnClickListener,
    discoveryObserver: NvDiscoveryHelper.DiscoveryDataObserver
) {
    private val onPageChangeCallback = OnPageChangeCallback(binding)
    /**
     * Built once per presenter; a page's position in this list equals its tab's index, which the
     * adapter and both listeners rely on.
     */
    private var pageViews: List<HomePageView<*>> = HomePageTab.createPages()

    init {
        // Each setup runs only if that tab's page was created, meaning the tab was visible.
        HomePageTab.DEVICES.findPage(pageViews) { it.setup(backDoorEntryListener) }
        HomePageTab.DISCOVERY.findPage(pageViews) { it.observer = discoveryObserver }

        // Jumps without animation; ids of hidden or unknown tabs are ignored because getTabById
        // returns null for them.
        binding.tabsIndicator.setOnCheckedChangeListener { _, tabId ->
            HomePageTab.getTabById(tabId)?.let { tab ->
                binding.viewPager.setCurrentItem(tab.index, false)
            }
        }

        binding.viewPager.registerOnPageChangeCallback(onPageChangeCallback)
        binding.viewPager.adapter = FragmentPagerAdapter(activity, pageViews)
        // A limit equal to the page count keeps every page retained on either side of the current
        // one instead of dropping distant pages.
        binding.viewPager.offscreenPageLimit = pageViews.size
    }

    /**
     * Forwards the result to every page regardless of request code.
     */
    fun onActivityResult(activity: BaseActivity, requestCode: Int, resultCode: Int, data: Intent?) {
        pageViews.forEach { pageView ->
            pageView.onHomeActivityResult(activity, requestCode, resultCode, data)
        }
    }

    private class OnPageChangeCallback(
        private val binding: HomeRenviZaBinding
    ) : ViewPager2.OnPageChangeCallback() {
        override fun onPageSelected(position: Int) {
            super.onPageSelected(position)
            // A result of 0 means no tab owns the position, so nothing is checked.
            HomePageTab.getIdByPosition(position).takeIf { it != 0 }?.apply { binding.tabsIndicator.check(this) }
            // The coupon badge is re-read from preferences on every page change.
            HomePageTab.PROFILE.badged.set(PreferencesUtils.isNewCouponAvailable(RxUtils.getContext(binding)))
        }
    }

    /**
     * Passing a null activity throws at construction because of the non-null assertion.
     */
    class FragmentPagerAdapter(
        fragmentActivity: FragmentActivity?,
        private val pageViews: List<HomePageView<*>>
    ) : FragmentStateAdapter(fragmentActivity!!) {
        /**
         * Hands back the already-built page instance rather than creating a new one, so the
         * position must stay a valid index into pageViews.
         */
        override fun createFragment(position: Int): Fragment = pageViews[position]
        override fun getItemCount() = pageViews.size
        fun goBack(position: Int) = pageViews[position].goBack()
    }

    companion object {
        fun HomeRenviZaBinding.deleteDevice(manager: DeviceNodeManager, device: NVLocalDeviceNode?) {
            // A null device is dropped before any page lookup.
            if (device == null) return
            presenter?.pageViews?.apply { HomePageTab.DEVICES.findPage(this) { it.deleteDevice(manager, device) } }
        }

        fun HomeRenviZaBinding.updateCouponExpirationTip(activity: NvActivityTpl, hasExpiringCoupon: Boolean) {
            presenter?.apply {
                // The update is skipped when the callback's flag is true, and otherwise reaches
                // the devices page only if that page exists.
                RxJavaUtils.runOnUiThreadAfterResumed(activity) { destroy ->
                    if (destroy == true) return@runOnUiThreadAfterResumed
                    HomePageTab.DEVICES.findPage(pageViews) { it.updateCouponExpirationTip(hasExpiringCoupon) }
                }
            }
        }

        fun HomeRenviZaBinding.refreshDeviceList(activity: NvActivityTpl) {
            presenter?.apply {
                RxJavaUtils.runOnUiThreadAfterResumed(activity) { destroy ->
                    if (destroy == true) return@runOnUiThreadAfterResumed
                    HomePageTab.DEVICES.findPage(pageViews) { it.delayAutoRefresh() }
                }
            }
        }

        /**
         * Returns false when the adapter is not this presenter's type, for example before one is
         * set; otherwise the current page decides.
         */
        fun HomeRenviZaBinding.goBack(): Boolean {
            return when (val adapter = viewPager.adapter) {
                is FragmentPagerAdapter -> adapter.goBack(viewPager.currentItem)
                else -> false
            }
        }

        /**
         * Pairs with the registration in init; with no presenter bound, nothing is unregistered.
         */
        fun HomeRenviZaBinding.release() {
            presenter?.apply {
                viewPager.unregisterOnPageChangeCallback(onPageChangeCallback)
            }
        }
    }
}

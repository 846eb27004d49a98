/*
 * Describes the fixed set of home-screen tabs and turns the visible ones into page instances.
 * createPages walks values in declared order and creates a page for each visible tab, storing its
 * position in the resulting list; hidden tabs get index -1. Lookups then run both ways: a pager
 * position or a tab id maps back to a tab through that stored index, and a tab finds its live page
 * by exact runtime class. Index values mean nothing until createPages has run, since every tab
 * starts at -1.
 */
package com.melsatra.mynetvue4.ui.home.renviza

import androidx.annotation.IdRes
import androidx.databinding.ObservableBoolean
import androidx.databinding.ViewDataBinding
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.view.drawer.NVHomeDrawer

/**
 * @see HomePageView
 */
@Suppress("UNCHECKED_CAST")
class HomePageTab<T : HomePageView<*>>(
    @IdRes val id: Int,
    var index: Int = -1,
    val visible: ObservableBoolean = ObservableBoolean(true),
    val badged: ObservableBoolean = ObservableBoolean(false),
    val clazz: Class<T> // Used to check the instance type of HomePageView
) {
    /**
     * Marks the tab shown and records its pager position before creating the page reflectively, so
     * clazz needs a public no-argument constructor.
     */
    private fun createPage(index: Int): T {
        visible.set(true)
        this.index = index
        return clazz.newInstance()
    }

    private fun destroyPage() {
        visible.set(false)
        index = -1
    }

    fun findPage(pages: List<HomePageView<*>>, onPageFound: (T) -> Unit) {
        // Matches the exact runtime class, so subclasses do not match, and tabs sharing a class
        // (DEVICES and OEM_DEVICES) both resolve to the earliest page of that class.
        pages.firstOrNull { it::class.java == clazz }?.apply { onPageFound(this as T) }
    }

    companion object {
        /**
         * Display a list of the user's devices.
         */
        @JvmField
        val DEVICES = HomePageTab(id = R.id.tab_home, clazz = DeviceListPageView::class.java)

        /**
         * Display a list of the user's OEM devices.
         */
        @JvmField
        val OEM_DEVICES = HomePageTab(id = R.id.tab_oem_home, clazz = DeviceListPageView::class.java)

        /**
         * Device discovery page.
         */
        @JvmField
        val DISCOVERY = HomePageTab(id = R.id.tab_discovery, clazz = DiscoveryPageView::class.java)

        /**
         * Services page.
         */
        @JvmField
        val SERVICES = HomePageTab(id = R.id.tab_services, clazz = ServicesPageView::class.java)

        /**
         * Store page.
         */
        @JvmField
        val STORE = HomePageTab(id = R.id.tab_store, clazz = StorePageView::class.java)

        /**
         * Profile drawer page.
         */
        @JvmField
        val PROFILE = HomePageTab(id = R.id.tab_profile, clazz = NVHomeDrawer::class.java)

        @JvmField
        val values: List<HomePageTab<out HomePageView<out ViewDataBinding>>> =
            listOf(DEVICES, OEM_DEVICES, DISCOVERY, SERVICES, STORE, PROFILE)

        @JvmStatic
        fun createPages(): List<HomePageView<*>> = ArrayList<HomePageView<*>>().apply {
            values.forEach { tab ->
                when {
                    // Positions come from the list size at that moment, so visible tabs get
                    // consecutive indices: with OEM_DEVICES hidden, DEVICES is 0, DISCOVERY 1,
                    // SERVICES 2, STORE 3 and PROFILE 4.
                    tab.visible.get() -> add(tab.createPage(size))
                    else -> tab.destroyPage()
                }
            }
        }

        @JvmStatic
        fun List<HomePageView<*>>.findPage(tab: HomePageTab<*>, onPageFound: HomePageView<*>.() -> Unit) {
            firstOrNull { it::class.java == tab.clazz }?.apply(onPageFound)
        }

        @JvmStatic
        @IdRes
        fun getIdByPosition(position: Int): Int {
            // Hidden tabs hold -1 and never match a real position; 0 is returned when no tab owns
            // the position.
            return values.firstOrNull { it.index == position }?.id ?: 0
        }

        @JvmStatic
        fun getTabById(@IdRes id: Int): HomePageTab<*>? {
            // Yields null both for unknown ids and for tabs that are not visible.
            return values.firstOrNull { it.id == id }?.takeIf { it.visible.get() }
        }
    }
}

/*
 * Builds a hover menu from a map of tabs to content, turning each entry into a section whose tab
 * is an icon view picked for that tab. Section order follows the map's key iteration order, and
 * the first section is also the fixed section. Icons are tinted with the given colours, except the
 * app logo, and raised by 8 dp where elevation is supported.
 */
package com.melsatra.mynetvue4.ui.hover

import android.content.Context
import android.os.Build
import android.util.TypedValue
import android.view.View

import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes

import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.ui.hover.ui.DemoTabView

import io.mattcarroll.hover.Content
import io.mattcarroll.hover.HoverMenu

/**
 * Example [HoverMenu].
 */
class DemoHoverMenu : HoverMenu {
    private val context: Context
    private val menuId: String
    /**
     * The element type is nullable, but the constructor only adds non-null sections.
     */
    private val sections: MutableList<Section?> =
        ArrayList()

    constructor(
        context: Context,
        menuId: String,
        @ColorInt accentColor: Int,
        @ColorInt baseColor: Int,
        data: Map<HoverTab, Content>
    ) {
        this.context = context
        this.menuId = menuId
        // The map's key order decides each section's index, which getSection(index) and
        // getFixedSection both depend on.
        for (tab in data.keys) {
            sections.add(
                Section(
                    SectionId(tab.name),
                    createTabView(tab, accentColor, baseColor),
                    data[tab]!!
                )
            )
        }
    }

    private fun createTabView(
        tab: HoverTab?,
        @ColorInt backgroundColor: Int,
        @ColorInt iconColor: Int
    ): View {
        // Throws for a null tab and for any tab without an icon mapping below, so every key in the
        // map must be one of the four listed tabs.
        return if (tab == null) {
            throw RuntimeException("Unknown tab selected")
        } else when (tab) {
            HoverTab.APP_STATE_ID ->  createTabView(R.drawable.account, backgroundColor, iconColor)
            HoverTab.NV_SETTINGS ->  createTabView(R.drawable.settings, backgroundColor, iconColor)
            HoverTab.NV_APP_LOGO ->  createTabView(R.mipmap.appicon, backgroundColor, iconColor)
            HoverTab.SELECT_COLOR_ID ->  createTabView(R.drawable.add_device, backgroundColor, iconColor)
            else -> {
                throw RuntimeException("Unknown tab selected: $tab")
            }
        }
    }

    private fun createTabView(
        @DrawableRes tabBitmapRes: Int,
        @ColorInt backgroundColor: Int,
        @ColorInt iconColor: Int
    ): View {
        val resources = context.resources
        // Converts 8 dp to pixels and truncates the result; at density 2.0 this gives 16 px.
        val elevation = TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP,
            8F,
            resources.displayMetrics
        ).toInt()
        val view = DemoTabView(
            context,
            resources.getDrawable(R.drawable.tab_background),
            resources.getDrawable(tabBitmapRes)
        )
        // The app logo keeps its own colours
        if (tabBitmapRes != R.mipmap.appicon) {
            view.setTabBackgroundColor(backgroundColor)
            view.setTabForegroundColor(iconColor)
        }
        // View elevation exists only from Lollipop on, so older devices get no shadow.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.elevation = elevation.toFloat()
        }
        return view
    }

    override fun getId(): String? {
        return menuId
    }

    override fun getSectionCount(): Int {
        return sections.size
    }

    override fun getSection(index: Int): Section {
        return sections[index]!!
    }

    /**
     * Linear search by id equality; returns null when no section matches.
     */
    override fun getSection(sectionId: SectionId): Section? {
        for (section in sections) {
            if (section!!.id == sectionId) {
                return section
            }
        }
        return null
    }

    /**
     * Returns a copy, so callers cannot change the menu's own list.
     */
    override fun getSections(): MutableList<Section?> {
        return ArrayList(sections)
    }

    /**
     * Throws IndexOutOfBoundsException if the map given to the constructor was empty.
     */
    override fun getFixedSection(): Section? {
        return sections[0]
    }
}

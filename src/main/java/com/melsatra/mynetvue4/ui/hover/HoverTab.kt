package com.melsatra.mynetvue4.ui.hover

/**
 * Identifies the tabs that we display for the [DemoHoverMenu].
 */
enum class HoverTab {

    /**
     * Pinned tab that launches your app's Activity.
     */
    NV_APP_LOGO,

    /**
     * Tab that lets you pick a new color for the Hover UI.
     */
    SELECT_COLOR_ID,

    /**
     * Tab that displays the state of you app, including the Activity stack, services, etc.
     */
    APP_STATE_ID,

    /**
     * Tab that shows the app's settings.
     */
    NV_SETTINGS
}

package com.melsatra.mynetvue4.ui.device.preference.info

/**
 * UI-level states set on the model, separate from the device's own firmware upgrade states.
 */
enum class DeviceUpgradeState {
    CHECKING,           // a query request is executing
    NO_UPGRADE,         // no need to upgrade
    UPGRADE_PREPARED,   // need to get permission to upgrade
    UPGRADING,          // request has been accepted, and is upgrading
    UPGRADE_DONE        // upgrade success
}

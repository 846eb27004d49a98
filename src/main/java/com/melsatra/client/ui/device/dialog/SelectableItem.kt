/*
 * A display string plus a mutable checked flag, which SelectorAdapter toggles in place.
 */
package com.melsatra.client.ui.device.dialog

open class SelectableItem(
    val value: String,
    var checked: Boolean = false,
)

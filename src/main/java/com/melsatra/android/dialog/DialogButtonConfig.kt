/*
 * Describes one dialog button: its label as a string or resource id, a click handler with tag, an
 * optional enable controller, and whether a click dismisses the dialog.
 */
package com.melsatra.android.dialog

import android.view.View
import com.melsatra.android.view.NVStateButton

class DialogButtonConfig (
        var text: String? = null,
        var textId: Int? = null,
        var onButtonClick: Function3<NVDialogFragment, View, String?, Unit>? = null,
        var tag: String? = null,
        val controller: NVStateButton.EnableStateController? = null,
        var closeDialogWhenClicked: Boolean = true

                              )

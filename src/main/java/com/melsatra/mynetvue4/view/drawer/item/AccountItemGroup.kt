/*
 * Lists the drawer group kinds, each with a code and a display string resource.
 */
package com.melsatra.mynetvue4.view.drawer.item

import com.melsatra.mynetvue4.R

enum class AccountItemGroup(val code: String, val nameId: Int) {
    ACCOUNT("ACCOUNT", R.string.MeV2_Text_AccountSettings),
    SUPPORT("SUPPORT", R.string.MeV2_Text_Supports),
    MORE("MORE", R.string.MeV2_Text_More);

    companion object {
        /**
         * Matches constant names exactly, and unknown text throws.
         */
        fun parse(text: String): AccountItemGroup {
            return valueOf(text)
        }
    }
}

package com.melsatra.mynetvue4.utils

import android.text.TextUtils
import android.widget.TextView

object TextViewUtils {

    /**
     * Keeps the text on one line and ends it with "..." when it does not fit.
     */
    @JvmStatic
    fun setTextViewEllipsize(textView: TextView?) {
        textView ?: return
        textView.setSingleLine(true)
        textView.ellipsize = TextUtils.TruncateAt.END
    }
}

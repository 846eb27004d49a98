package com.melsatra.android.utils

import android.content.Context
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.melsatra.android.view.R

fun Context.getSpannableString(
    textId: Int,
    fuzzyKeywords: Collection<Any>, underlineKeywords: Boolean = false,
    actions: Map<String, ((widget: View, keyword: String) -> Unit)?>? = null,
    vararg formatArgs: Any
): SpannableString {
    val src = getString(textId, *formatArgs)
    // formatArgs are passed on again so their text values in the formatted string get highlighted
    // along with the keywords.
    return getSpannableString(src, fuzzyKeywords, underlineKeywords, actions, *formatArgs)
}

fun Context.getSpannableString(
    text: String,
    fuzzyKeywords: Collection<Any>, underlineKeywords: Boolean = false,
    actions: Map<String, ((widget: View, keyword: String) -> Unit)?>? = null,
    vararg formatArgs: Any
): SpannableString {
    // Int keywords are taken as string resource ids; if lookup fails the number itself is searched
    // for instead.
    val keywords = fuzzyKeywords.map {
        if (it is Int) {
            try {
                getString(it)
            } catch (exception: Exception) {
                exception.printStackTrace()
                it.toString()
            }
        } else {
            it.toString()
        }
    }
    val args = formatArgs.map {
        it.toString()
    }
    // Keywords come first, then format args; each is highlighted independently, so overlapping
    // matches stack spans.
    val ss = (keywords + args).toTypedArray()
    return with(SpannableString(text)) {
        highlight(this, this@getSpannableString, underlineKeywords, actions, *ss)
    }
}

fun Context.getSpannableStringByResource(
    textId: Int,
    underlineKeywords: Boolean = false,
    vararg formatArgs: Int
): SpannableString {
    // Each format arg is a string resource id, resolved once and used both to format and to
    // highlight.
    val args = formatArgs.map {
        getString(it)
    }.toTypedArray()
    val src = getString(textId, *args)
    val spannable = SpannableString(src)
    return highlight(spannable, this, underlineKeywords, null, *args)
}

private fun highlight(
    spannable: SpannableString, context: Context, underlineKeywords: Boolean = false,
    actions: Map<String, ((widget: View, keyword: String) -> Unit)?>? = null,
    vararg keywords: String
): SpannableString {
    keywords.forEach {
        // Only the first occurrence of each keyword is styled; an empty keyword matches at 0 with
        // zero length.
        val start = spannable.indexOf(it)
        val end = start + it.length
        if (start >= 0 && end <= spannable.length) {
            // A keyword with an action becomes clickable, and its underline then follows
            // underlineKeywords through updateDrawState.
            if (actions != null && actions[it] != null) {
                val span = object : ClickableSpan() {
                    override fun onClick(widget: View) {
                        actions[it]?.invoke(widget, it)
                    }

                    override fun updateDrawState(ds: TextPaint) {
                        super.updateDrawState(ds)
                        ds.isUnderlineText = underlineKeywords
                    }
                }
                spannable.setSpan(span, start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
            } else if (underlineKeywords) {
                spannable.setSpan(UnderlineSpan(), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // Every matched keyword gets the company color, whether or not it is clickable or
            // underlined.
            spannable.setSpan(
                ForegroundColorSpan(
                    ContextCompat.getColor(context, R.color.NV_01_Company)
                ), start, end, SPAN_EXCLUSIVE_EXCLUSIVE
            )
        }
    }
    return spannable
}

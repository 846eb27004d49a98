/*
 * Context helpers: fetching system services, finding the Activity behind a Context, and building
 * text whose keywords are coloured with NV_01_Company and can be underlined or clickable. The
 * getSpannableString overloads turn keywords (an Int is read as a string resource id, anything
 * else via toString) and format arguments into one list of strings. The private highlight function
 * then styles the first occurrence of each string.
 */
package com.melsatra.android.utils

import android.app.Activity
import android.content.Context
import android.content.ContextWrapper
import android.os.Build
import android.text.SpannableString
import android.text.Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
import android.text.TextPaint
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.text.style.UnderlineSpan
import android.view.View
import androidx.core.content.ContextCompat
import com.melsatra.android.view.R
import org.slf4j.LoggerFactory

object ContextUtils {
    @JvmStatic
    fun <T> getSystemService(context: Context, serviceName: String): T {
        // WIFI_SERVICE is looked up on the application context; every other service is looked up
        // on the given context.
        val service = if (serviceName in listOf(Context.WIFI_SERVICE))
            context.applicationContext.getSystemService(serviceName)
        else context.getSystemService(serviceName)
        // The cast is unchecked, so a T that does not match surfaces as a ClassCastException where
        // the result is used.
        return service as T
    }

    @JvmStatic
    fun getContextCompat(view: View): Context {
        return getContextCompat(view.context)
    }

    @JvmStatic
    fun getContextCompat(context: Context): Context {
        // Below LOLLIPOP the context is always unwrapped; on later versions an Activity is
        // returned directly, and anything else is unwrapped.
        return if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            getUnwrappedContext(context)
        } else (context as? Activity) ?: getUnwrappedContext(context)
    }

    // 沿ContextWrapper链向下查找Activity，找不到则抛出异常
    private fun getUnwrappedContext(ctx: Context): Context {
        // The starting class name is captured first, so the error message names the context that
        // was passed in, not the last one reached.
        val originalContext = ctx.javaClass.name
        var context = ctx
        // The loop follows base contexts until it reaches an Activity; a context that is not a
        // ContextWrapper ends the loop and throws.
        while (context is ContextWrapper) {
            if (context is Activity) {
                return context
            }
            context = context.getBaseContext()
            LoggerFactory.getLogger("ContextUtils").debug("---:{}", context.javaClass.name)
        }
        throw IllegalStateException(
            String.format(
                "The %s's Context is not an Activity.",
                originalContext
            )
        )
    }
}

fun Context.getSpannableString(
    textId: Int,
    fuzzyKeywords: Collection<Any>, underlineKeywords: Boolean = false,
    actions: Map<String, ((widget: View, keyword: String) -> Unit)?>? = null,
    vararg formatArgs: Any
): SpannableString {
    val src = getString(textId, *formatArgs)
    // formatArgs are passed on as well, so their string forms are highlighted too: "Hi %1$s" with
    // "Bob" gives "Hi Bob" with "Bob" coloured.
    return getSpannableString(src, fuzzyKeywords, underlineKeywords, actions, *formatArgs)
}

fun Context.getSpannableString(
    text: String,
    fuzzyKeywords: Collection<Any>, underlineKeywords: Boolean = false,
    actions: Map<String, ((widget: View, keyword: String) -> Unit)?>? = null,
    vararg formatArgs: Any
): SpannableString {
    val keywords = fuzzyKeywords.map {
        if (it is Int) {
            // If the resource lookup fails, the number's own text is used as the keyword.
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
    // Keywords come before format arguments; each string is styled separately by highlight.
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
    // formatArgs are string resource ids, resolved once and used both as format arguments and as
    // keywords; with no actions, no click spans are made.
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
        // indexOf returns -1 when the keyword is absent, which the range check below rejects.
        val start = spannable.indexOf(it)
        val end = start + it.length
        if (start >= 0 && end <= spannable.length) {
            // A click span is added only when actions maps this exact string to a non-null lambda;
            // its underline follows underlineKeywords.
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
                // Without an action, an underline is added only if underlineKeywords is set.
                spannable.setSpan(UnderlineSpan(), start, end, SPAN_EXCLUSIVE_EXCLUSIVE)
            }
            // Every keyword that is found gets the colour, whether or not it is clickable or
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

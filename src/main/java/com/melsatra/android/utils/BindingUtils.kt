/*
 * Extension helpers for Android views and contexts: toasts, data-binding inflation, click and
 * attach-state listeners, text watchers tied to attachment, a password visibility toggle, and text
 * with clickable coloured keywords. Inflation helpers create the binding first, then run the
 * optional setup block on it before returning it. The two getSpannableString overloads chain: the
 * resource version formats the string with the keyword texts, then hands the result to the String
 * version, which spans each keyword. clickableText installs LinkMovementMethod and sets that text,
 * so the keywords can receive taps.
 */
package com.melsatra.android.utils

import android.app.Activity
import android.content.Context
import android.text.Editable
import android.text.InputType
import android.text.SpannableString
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast

import androidx.annotation.ColorRes
import androidx.annotation.LayoutRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.view.ClickDelegate

/**
 * toast
 */
fun Context.createLoading() = NVDialogFragment.newProgressDialog(this)
/**
 * Each toast helper is shown right away; the variants differ only in whether the text comes as a
 * resource id or a String, and in LENGTH_SHORT versus LENGTH_LONG.
 */
fun Context.toast(@StringRes textId: Int) = Toast.makeText(this, textId, Toast.LENGTH_SHORT).show()
fun Context.toast(text: String) = Toast.makeText(this, text, Toast.LENGTH_SHORT).show()
fun Context.longToast(@StringRes textId: Int) = Toast.makeText(this, textId, Toast.LENGTH_LONG).show()
fun Context.longToast(text: String) = Toast.makeText(this, text, Toast.LENGTH_LONG).show()

fun <B : ViewDataBinding> Activity.bindContentView(
    @LayoutRes layoutId: Int,
    setup: (B.() -> Unit)? = null
): B {
    // DataBindingUtil.setContentView replaces the activity's content with the inflated layout;
    // setup then runs with the binding as receiver, before the binding is returned.
    val binding: B = DataBindingUtil.setContentView(this, layoutId)
    setup?.invoke(binding)
    return binding
}

fun View.backgroundColor(@ColorRes colorId: Int) {
    // With a null context nothing happens; otherwise the colour resource is resolved to a colour
    // int before being applied.
    context?.let {
        setBackgroundColor(ContextCompat.getColor(it, colorId))
    }
}

fun View.inflater(): LayoutInflater = LayoutInflater.from(context)

/**
 * 快速设置点击
 */
infix fun View.onClicked(action: (View) -> Unit) {
    // Clicks go through ClickDelegate.performClick, which forwards the view to action; this
    // replaces any earlier click listener on the view.
    setOnClickListener(object : ClickDelegate() {
        override fun performClick(v: View) {
            action(v)
        }
    })
}

/**
 * 快速设置Attach监听
 */
fun View.attachChanged(attach: ((Boolean) -> Unit)? = null) {
    // No initial callback is made if the view is already attached; only later attach and detach
    // events are reported.
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            attach?.invoke(true)
        }

        override fun onViewDetachedFromWindow(v: View) {
            attach?.invoke(false)
            // The listener removes itself on the first detach, so at most one detach, and nothing
            // after it, is ever reported.
            this@attachChanged.removeOnAttachStateChangeListener(this)
        }
    })
}

/**
 * Inflate
 */
fun <B : ViewDataBinding> Activity.doInflate(
    @LayoutRes layoutId: Int,
    attachToParent: Boolean = true,
    parent: ViewGroup? = null,
    setup: (B.() -> Unit)? = null
): B = layoutInflater.doInflate(layoutId, attachToParent, parent, setup)

fun <B : ViewDataBinding> LayoutInflater.doInflate(
    @LayoutRes layoutId: Int,
    attachToParent: Boolean = true,
    parent: ViewGroup? = null,
    setup: (B.() -> Unit)? = null
): B {
    // With the default null parent there is no root to attach to, so attachToParent has no effect
    // and the view is returned unattached.
    val binding: B = DataBindingUtil.inflate(this, layoutId, parent, attachToParent)
    setup?.invoke(binding)
    return binding
}

/**
 * Inflate
 */
fun <B : ViewDataBinding> ViewGroup.doInflate(
    @LayoutRes layoutId: Int,
    attachToParent: Boolean = true,
    parent: ViewGroup? = null,
    setup: (B.() -> Unit)? = null
): B {
    // The parent defaults to the receiver, so by default the layout is inflated into this
    // ViewGroup using its own context's inflater.
    val binding: B = DataBindingUtil.inflate(inflater(), layoutId, parent ?: this, attachToParent)
    setup?.invoke(binding)
    return binding
}

/**
 * EditText操作
 */
/**
 * 监听
 */
fun TextView.watch(
    before: ((CharSequence, Int, Int, Int) -> Unit)? = null,
    changed: ((CharSequence, Int, Int, Int) -> Unit)? = null,
    after: ((Editable) -> Unit)? = null
) {
    // A single watcher instance is built so the same object can be added and removed on each
    // attach and detach.
    val textWatcher = object : android.text.TextWatcher {
        override fun afterTextChanged(s: Editable) {
            after?.invoke(s)
        }

        override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
            before?.invoke(s, start, count, after)
        }

        override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
            changed?.invoke(s, start, before, count)
        }
    }
    // onViewAttachedToWindow only fires on the next attach, so a view that is already attached
    // must get the watcher here; from then on text events arrive only while the view is attached.
    if (isAttachedToWindow) addTextChangedListener(textWatcher)
    addOnAttachStateChangeListener(object : View.OnAttachStateChangeListener {
        override fun onViewAttachedToWindow(v: View) {
            addTextChangedListener(textWatcher)
        }

        override fun onViewDetachedFromWindow(v: View) {
            removeTextChangedListener(textWatcher)
        }
    })
}

/**
 * 绑定密码检测
 */
fun EditText.bindPasswordChecker(check: CheckBox) {
    inputType = InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
    // The field starts hidden and the box unchecked, so both states agree before the listener
    // below is set.
    check.isChecked = false
    check.setOnCheckedChangeListener { _, value ->
        val lastPosition = selectionStart
        inputType = if (value) InputType.TYPE_CLASS_TEXT
        else InputType.TYPE_CLASS_TEXT or InputType.TYPE_TEXT_VARIATION_PASSWORD
        setSelection(lastPosition)
    }
}

fun Context.getSpannableString(
    @StringRes resId: Int,
    vararg keywordsBinding: ClickableText
): SpannableString {
    val keywordsRes = keywordsBinding.map {
        it.text
    }.toTypedArray()
    // Keyword texts fill the resource's placeholders: for "Agree to %1$s" and
    // ClickableText("Terms"), the paragraph becomes "Agree to Terms" and then "Terms" is spanned.
    val paragraph = getString(resId, *keywordsRes)
    return getSpannableString(paragraph, *keywordsBinding)
}

fun Context.getSpannableString(
    paragraph: String,
    vararg keywordsBinding: ClickableText
): SpannableString {

    val spannableString = SpannableString(paragraph)
    keywordsBinding.forEach { keyword ->
        val start = paragraph.indexOf(keyword.text)
        if (start < 0) return@forEach
        val end = start + keyword.text.length
        spannableString.setSpan(
            object : ClickableSpan() {
                override fun onClick(widget: View) {
                    // If onClicked is null, a tap does nothing, but the keyword is still coloured.
                    keyword.onClicked?.invoke(widget)
                }

                override fun updateDrawState(ds: TextPaint) {
                    // The super call applies the default link styling; the underline is then set
                    // per keyword, and the colour comes from the ForegroundColorSpan added below.
                    super.updateDrawState(ds)
                    //按配置设置下划线
                    ds.isUnderlineText = keyword.isUnderlineText
                }
            },
            start, //起始位置
            end, //结束位置
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
        )
        spannableString.setSpan(
            ForegroundColorSpan(ContextCompat.getColor(this, keyword.colorId)),
            start,
            end,
            Spanned.SPAN_EXCLUSIVE_EXCLUSIVE,
        )
    }
    return spannableString
}

fun TextView.clickableText(
    paragraph: String,
    vararg keywordsBinding: ClickableText
) {
    // Without LinkMovementMethod the ClickableSpans would be drawn but would never receive taps.
    this.movementMethod = LinkMovementMethod.getInstance()
    this.text = context.getSpannableString(paragraph, *keywordsBinding)
}

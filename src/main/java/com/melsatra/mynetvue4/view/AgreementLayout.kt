/*
 * Builds an agreement row: a checkbox plus text whose terms part opens an agreement dialog when
 * tapped. Every constructor runs init, which inflates the layout into this view through data
 * binding and wires the clickable text, so binding is set before isAgree or checkButtonEnable is
 * used. A caller can pass a button to checkButtonEnable to keep it disabled until the box is
 * ticked.
 */
package com.melsatra.mynetvue4.view

import android.content.Context
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.melsatra.android.view.ClickDelegate
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.utils.DialogUtils

class AgreementLayout : LinearLayout {
    private lateinit var binding: AgreementLayoutV2Binding

    val isAgree: Boolean
        get() = binding.checkBox.isChecked

    constructor(context: Context): super(context) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        init(context)
    }

    constructor(context: Context, attrs: AttributeSet?, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(context)
    }

    private fun init(context: Context) {
        binding = DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.layout_agreement,
                this,
                true)
        setTextViewClick(binding.textView)
    }

    private fun setTextViewClick(textView: TextView) {
        val string: String = context.getString(R.string.OAuth_Text_UserTerms)
        val spannableString = SpannableString(string)
        // The span covers the whole terms string (0 to its length), so only that part is tappable,
        // not the agreement text appended before it.
        spannableString.setSpan(object : ClickableSpan() {
            override fun onClick(view: View) {
                // The view's context must be a BaseActivity; any other context makes this cast
                // throw.
                DialogUtils.showAgreementTips(context as BaseActivity)
            }

            override fun updateDrawState(ds: TextPaint) {
                super.updateDrawState(ds)
                ds.isUnderlineText = false
                ds.color = context.resources.getColor(R.color.NV_01_Company)
            }
        }, 0, string.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        with(textView) {
            append(this@AgreementLayout.context.getString(R.string.OAuth_Text_Agreement))
            append(spannableString)
            highlightColor = Color.TRANSPARENT
            // Without LinkMovementMethod the ClickableSpan gets no touch events; the transparent
            // highlight hides the press tint.
            movementMethod = LinkMovementMethod.getInstance()
        }
    }

    fun checkButtonEnable(host: View?) {
        if (host == null) return
        // The host starts disabled, and each checkbox click sets it to the checked state; this
        // replaces any click listener already set on the checkbox.
        host.isEnabled = false
        binding.checkBox.setOnClickListener(object : ClickDelegate() {
            override fun performClick(v: View) {
                host.isEnabled = binding.checkBox.isChecked
            }
        })
    }
}

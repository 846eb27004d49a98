/*
 * Feedback screen where the user types a message and taps a send button, which posts the text
 * through the account manager on an IO thread. A progress dialog opens in the first consumer and
 * closes in the Action. A success dialog follows, and its button closes the screen; errors go to
 * ExceptionUtils. The text field's touch listener keeps the parent from taking over gestures while
 * a finger is down, so the field can scroll its own text.
 */
package com.melsatra.mynetvue4.ui.menu2.support

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.view.ClickDelegate
import com.melsatra.client.api.NvManagers
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.utils.ActivityUtils
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.util.concurrent.Callable

class FeedBackActivity : BaseActivity() {

    private var editText: EditText? = null

    private var progress: NVDialogFragment? = null

    override fun onAppComponentBuilt(component: AppComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityUtils.setContentViewWithoutBinding(this, R.layout.activity_feedback)
        editText = findViewById<EditText>(R.id.feed_back_et)
        editText?.setOnTouchListener(View.OnTouchListener { v, event ->
            if (v.id == R.id.feed_back_et) {
                // Until the finger lifts, the parent may not intercept touch events, so drags
                // scroll the field's text rather than the enclosing view.
                v.parent.requestDisallowInterceptTouchEvent(true)
                // Masking with ACTION_MASK strips the pointer-index bits, so the comparison also
                // holds for events from multi-touch gestures.
                when (event.action and MotionEvent.ACTION_MASK) {
                    MotionEvent.ACTION_UP -> v.parent
                        .requestDisallowInterceptTouchEvent(false)
                }
            }
            // Returning false leaves the event to the EditText's own handling, so focus, cursor
            // placement and scrolling still work.
            false
        })
        val postionBtn = findViewById<View>(R.id.postion_btn)
        postionBtn.setOnClickListener(object : ClickDelegate() {
            override fun performClick(v: View) {
                onSendClick(v)
            }
        })
    }

    fun onSendClick(@Suppress("UNUSED_PARAMETER") v:View?) {
        // Empty text returns without any request, but text of only spaces is still sent.
        if (editText!!.text.toString().isEmpty()) {
            return
        }

        val activity = this
        RxJavaUtils.subscribeOnIO<Boolean>(Callable {
            NvManagers.checkIfUpdate(this).account()
                .feedback(editText!!.text.toString())
            return@Callable true
        }, Consumer {
            // The progress dialog is created here and dismissed only in the Action below; the last
            // two consumers handle success and failure.
            progress = NVDialogFragment.newProgressDialog(activity)
            progress?.show(this, "progress")
        }, Action {
            progress?.dismiss(activity)
        },
            Consumer {
                NVDialogFragment
                    .create(DialogConfig(activity, messageId = R.string.success_str,
                        cancelable = true, canceledOnTouchOutside = true))
                    .addButton(null, R.string.dialog_got_it, { _, _, _ -> activity.finish() })
                    .show(activity, "success")
            },
            Consumer { throwable -> ExceptionUtils.handle(this, throwable) })
    }

    fun onMoreClick(@Suppress("UNUSED_PARAMETER") view:View?) {
        finish()
    }

    companion object {
        /**
         * Launches the screen with a plain intent that carries no extras.
         */
        fun start(activity: Activity) {
            activity.startActivity(Intent(activity, FeedBackActivity::class.java))
        }
    }
}

/*
 * A test screen exercises three things: a data-bound enabled flag, a simulated slow request shown
 * behind a progress dialog, and a flexbox grid of sharing targets that can grow or shrink.
 * onCreate binds the layout to Model, wires the buttons, and fills the Adapter with ten items. The
 * task field is shared by the buy click and onDestroy, so a new click replaces the running request
 * and teardown cancels it.
 */
package com.melsatra.mynetvue4.ui.tests

import android.os.Bundle
import android.view.View
import androidx.databinding.ObservableBoolean
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.view.ClickDelegate
import com.melsatra.client.utils.MathUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.analytics.share.SharingTarget
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.databinding.ActivityTestBinding
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.ui.window.SharingWindow
import com.melsatra.mynetvue4.utils.bindContentView
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.util.Arrays
import java.util.concurrent.Callable
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class TestActivity : BaseActivity() {

    companion object {
        internal val LOG: Logger = LoggerFactory.getLogger(TestActivity::class.java.simpleName)
    }

    val model = Model()
    /**
     * Holds the request currently running, or null before the first buy click.
     */
    var task: Disposable? = null

    override fun onAppComponentBuilt(component: AppComponent, parser: ExtrasParser) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val binding: ActivityTestBinding = bindContentView(R.layout.activity_test)

        binding.model = model

        binding.toggler.setOnClickListener {
            model.enabled.set(!model.enabled.get())
        }

        binding.btnBuy.setOnClickListener(object : ClickDelegate() {
            override fun performClick(v: View) {
                // Cleared before the request starts; both the success and the error consumer set
                // it back to true.
                model.enabled.set(false)
                val d = NVDialogFragment.newProgressDialog(this@TestActivity)
                // Cancels any earlier request, so repeated clicks do not stack background sleeps.
                RxJavaUtils.unsubscribe(task)
                // The first Consumer shows the dialog. The other two both dismiss it and re-enable
                // the model; one logs the response and one logs the stack trace.
                task = RxJavaUtils.subscribeOnIO(Callable {
                    // simulated slow request
                    Thread.sleep((1 * 1000).toLong())
                    true
                }, Consumer {
                    d.show(this@TestActivity, "loading")
                }, Consumer {
                    NVDialogFragment.dismissDialog(this@TestActivity, d)
                    model.enabled.set(true)
                    TestActivity.LOG.debug("response")
                }, Consumer {
                    NVDialogFragment.dismissDialog(this@TestActivity, d)
                    model.enabled.set(true)
                    TestActivity.LOG.debug("{}", Throwables.getStackTraceAsString(it))
                })
            }
        })

        val manager = FlexboxLayoutManager(this)
        // Leaves equal space around each item within a flex row.
        manager.justifyContent = JustifyContent.SPACE_AROUND
        binding.recyclerView.layoutManager = manager

        val adapter = Adapter {
            TestActivity.LOG.error("target: {}", it)
        }
        val list: ArrayList<SharingWindow.SharingTargetItem> = ArrayList()
        // Every item gets the same fixed pixel size, taken from dimension resources.
        val w = resources.getDimensionPixelOffset(R.dimen.nvued_118px)
        val h = resources.getDimensionPixelOffset(R.dimen.nvued_90px)
        // Ten items, cycling through the same three targets.
        Arrays.asList(SharingTarget.FACEBOOK, SharingTarget.CAUGHT_ON_RENVIZA,
                SharingTarget.MORE,
                SharingTarget.FACEBOOK, SharingTarget.CAUGHT_ON_RENVIZA,
                SharingTarget.MORE,
                SharingTarget.FACEBOOK, SharingTarget.CAUGHT_ON_RENVIZA,
                SharingTarget.MORE, SharingTarget.FACEBOOK).forEach {
            list.add(SharingWindow.SharingTargetItem(w, h, it))
        }
        adapter.update(list)
        binding.recyclerView.adapter = adapter

        binding.add.setOnClickListener {
            // Picks an index bounded by the last enum position, so values()[index] stays within
            // the array.
            val index = MathUtils.random(0, SharingTarget.values().size - 1)
            adapter.add(SharingWindow.SharingTargetItem(w, h,
                    SharingTarget.values()[index]))
        }
        binding.remove.setOnClickListener {
            adapter.remove()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Stops a pending request so its callbacks do not run against a destroyed activity.
        RxJavaUtils.unsubscribe(task)
    }

    class Model {
        /**
         * Exposes the observable as a plain Java field for the generated binding class.
         */
        @JvmField
        var enabled = ObservableBoolean(true)
    }

    class Adapter(callback: ((target: SharingTarget) -> Unit)? = null) :
            SharingWindow.SharingListAdapter(callback) {

        fun add(thing: SharingWindow.SharingTargetItem) {
            dataSet.add(thing)
            // After the append, the new item sits at the last index.
            notifyItemInserted(itemCount - 1)
        }

        /**
         * By default removes the last item. Positions out of range are ignored; on an empty list
         * the default of -1 fails the check, so nothing happens.
         */
        fun remove(position: Int = itemCount - 1) {
            if (position >= 0 && position < itemCount) {
                dataSet.removeAt(position)
                // itemCount is already reduced here; for example, removing position 9 of 10
                // notifies position 9.
                notifyItemRemoved(itemCount)
                // Rebinds from the removed position onward so the items after it refresh.
                notifyItemRangeChanged(position, itemCount)
            }
        }

    }
}

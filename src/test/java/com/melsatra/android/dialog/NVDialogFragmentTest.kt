/*
 * Each test builds a Host activity, shows an NVDialogFragment on it and runs the main looper with
 * idle(), so the queued add and remove transactions finish before the assertions. buttonsOf lays
 * out the button RecyclerView by hand to get its item views. Each check reads the dialog's views
 * by the ids of the default layout.
 */
package com.melsatra.android.dialog

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.view.KeyEvent
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.melsatra.android.activity.BaseCommonActivity
import com.melsatra.android.view.NVStateButton
import com.melsatra.android.view.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * NVDialogFragment as the screens use it: a dialog built from a DialogConfig with buttons added,
 * shown on an activity, closed by its button before the button's handler runs; and the loading
 * dialog, which the back key closes only once that is allowed.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class NVDialogFragmentTest {

    class Host : BaseCommonActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // The theme is set before super.onCreate, because AppCompat views and dialogs need an
            // AppCompat theme.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            setContentView(FrameLayout(this))
        }

        /**
         * Fixed answers to the hooks that BaseCommonActivity asks of its subclasses.
         */
        override fun getStatusBarColor(): Int = Color.BLUE

        override fun isScalpelLayoutEnabled(ctx: Context): Boolean = false
    }

    /**
     * Runs every task queued on the main looper, including pending fragment transactions and
     * dismissals.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun buttonsOf(list: RecyclerView): List<NVStateButton> {
        // A list that was never laid out has no children. Measuring it 600 wide and at most 400
        // tall, then laying it out, makes the adapter bind its items.
        if (list.childCount == 0) {
            list.measure(View.MeasureSpec.makeMeasureSpec(600, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.AT_MOST))
            list.layout(0, 0, 600, list.measuredHeight)
        }
        // Each item view holds its NVStateButton under R.id.button, in the order the buttons were
        // added.
        return (0 until list.childCount).map { list.getChildAt(it).findViewById(R.id.button) }
    }

    @Test
    fun buttonClosesTheDialogThenRunsItsHandler() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        var clickedTag: String? = null
        // Set by the Delete handler to whether the dialog was still showing when the handler ran.
        var shownWhenClicked = true
        var dismissedWith: Context? = null
        val dialog = NVDialogFragment.create(DialogConfig(activity, title = "Delete the clip?", message = "It cannot be restored."))
        // The Cancel button has no handler and closes the dialog on click by default.
        dialog.addButton(text = "Cancel")
                .addButton(text = "Delete", tag = "delete", onButtonClick = { d, _, tag ->
                    clickedTag = tag
                    shownWhenClicked = d.dialog?.isShowing == true
                })
                .onDismiss { _, context -> dismissedWith = context }
                .show(activity, "confirm")
        idle()

        assertSame(dialog, activity.supportFragmentManager.findFragmentByTag("confirm"))
        val view = dialog.requireView()
        assertEquals("Delete the clip?", view.findViewById<TextView>(R.id.content_title).text.toString())
        assertEquals("It cannot be restored.", view.findViewById<TextView>(R.id.content_message).text.toString())
        // The config has neither an imageId nor an image listener, so the image view is GONE.
        assertEquals(View.GONE, view.findViewById<View>(R.id.image_content).visibility)
        val buttons = buttonsOf(view.findViewById(R.id.recycler_view))
        assertEquals(listOf("Cancel", "Delete"), buttons.map { it.text.toString() })

        buttons[1].performClick()
        idle()

        assertEquals("delete", clickedTag)
        // The handler saw the dialog already closed, which shows that closing comes before the
        // handler.
        assertFalse(shownWhenClicked)
        // onDismiss hands over the activity the dialog was attached to.
        assertSame(activity, dismissedWith)
        assertNull(activity.supportFragmentManager.findFragmentByTag("confirm"))
    }

    @Test
    fun aSecondShowBeforeTheFirstIsAddedIsIgnored() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val dialog = NVDialogFragment.create(DialogConfig(activity, title = "Delete the clip?"))
        // a quick double tap: both shows run before the add transaction does
        assertTrue(dialog.show(activity, "confirm"))
        // The first show committed an add that has not run yet, so showPending makes the second
        // show return false.
        assertFalse(dialog.show(activity, "confirm"))
        idle()

        assertTrue(dialog.isAdded)
        // Counted by identity: the fragment manager holds exactly one copy of the dialog.
        assertEquals(1, activity.supportFragmentManager.fragments.count { it === dialog })
    }

    @Test
    fun loadingDialogClosesOnBackOnlyOnceAllowed() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val loading = NVDialogFragment.newProgressDialog(activity)
        loading.show(activity, "loading")
        idle()
        // The fragment's Dialog receives the key events directly, as its window would.
        val window = loading.dialog!!

        fun pressBack() {
            window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
            window.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
            idle()
        }

        // The dialog is not cancelable and canceledOnBackPressed is unset, so the key listener
        // passes the event on and the Dialog ignores it.
        pressBack()
        assertTrue(window.isShowing)
        assertTrue(loading.isAdded)

        loading.canceledOnBackPressed(true)
        // Now the listener consumes both events and dismisses on UP, which removes the fragment.
        pressBack()
        assertFalse(loading.isAdded)
    }
}

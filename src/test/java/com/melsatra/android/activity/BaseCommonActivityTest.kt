/*
 * Robolectric tests that run a minimal BaseCommonActivity subclass through its lifecycle and then
 * check the window and the fragment back stack. Host supplies a theme, a blue status bar colour
 * and a container view with a fixed id. The second test commits two fragments into that container
 * and presses back three times. It idles the main looper after each step, so queued fragment work
 * runs before the counts are read.
 */
package com.melsatra.android.activity

import android.app.Application
import android.content.Context
import android.graphics.Color
import android.os.Bundle
import android.os.Looper
import android.widget.FrameLayout
import androidx.fragment.app.Fragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The base of every screen: the status bar takes the screen's colour once its content is set, and
 * back pops the fragments a screen stacked before it closes the screen.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BaseCommonActivityTest {

    class Host : BaseCommonActivity() {
        override fun onCreate(savedInstanceState: Bundle?) {
            // Set before super.onCreate so the theme is in place before the window and its decor
            // are created.
            setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light_NoActionBar)
            super.onCreate(savedInstanceState)
            // Gives the fragment transactions a container with the CONTAINER id.
            setContentView(FrameLayout(this).apply { id = CONTAINER })
        }

        /**
         * Blue is what the first test expects to find on the window.
         */
        override fun getStatusBarColor(): Int = Color.BLUE

        override fun isScalpelLayoutEnabled(ctx: Context): Boolean = false
    }

    companion object {
        /**
         * Any id works here as long as no other view in Host uses it.
         */
        const val CONTAINER = 0x0c0ffee
    }

    @Test
    fun statusBarTakesTheScreenColourWhenContentIsSet() {
        // setup() runs create, start, resume and visible, so the content view and window colour
        // exist before the assertion.
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        assertEquals(Color.BLUE, activity.window.statusBarColor)
    }

    @Test
    fun backPopsStackedFragmentsThenFinishes() {
        val activity = Robolectric.buildActivity(Host::class.java).setup().get()
        val fragments = activity.supportFragmentManager
        for (name in listOf("first", "second")) {
            fragments.beginTransaction().replace(CONTAINER, Fragment()).addToBackStack(name).commit()
            // Without idling, the committed transaction would still be queued and the count would
            // lag behind.
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals(2, fragments.backStackEntryCount)

        // Each back press pops one entry, 2 to 1 and then 1 to 0, and the activity stays open both
        // times.
        for (left in listOf(1, 0)) {
            activity.onBackPressed()
            shadowOf(Looper.getMainLooper()).idle()
            assertEquals(left, fragments.backStackEntryCount)
            assertFalse(activity.isFinishing)
        }

        // nothing left to pop: back now closes the screen
        activity.onBackPressed()
        shadowOf(Looper.getMainLooper()).idle()
        // isFinishing turns true once finish() has been called, before the activity is destroyed.
        assertTrue(activity.isFinishing)
    }
}

/*
 * Inflates the module's custom views and data-binding layouts under Robolectric and checks what
 * each one shows. Every test builds a view from the shared themed application context, or inflates
 * one with the shared inflater. It then reaches the inner widgets either by id or through the
 * binding attached to the view's first child. Bound values only reach the widgets after
 * executePendingBindings. Click handling depends on the main looper's clock having moved past the
 * click guard first.
 */
package com.melsatra.android.view

import android.app.Application
import android.content.Context
import android.os.Looper
import android.os.Parcelable
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import com.melsatra.android.view.databinding.DialogCommonButtonBinding
import com.melsatra.android.view.databinding.DialogCommonButtonBindingImpl
import com.melsatra.android.view.databinding.NvlabViewTimePickerBinding
import com.melsatra.android.view.databinding.ViewNvSwitchBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.time.Duration

/**
 * The view module's views inflated from its layouts: each reads its attributes and works through the
 * binding its layout gives.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ViewsFromLayoutsTest {

    /**
     * AppCompat widgets fail to inflate without an AppCompat theme, so the application context
     * gets one before any view is built.
     */
    private val context: Context = RuntimeEnvironment.getApplication().apply {
        setTheme(androidx.appcompat.R.style.Theme_AppCompat_Light)
    }
    private val inflater = LayoutInflater.from(context)

    @Test
    fun dialogButtonTakesItsStateColoursFromTheLayout() {
        // The FrameLayout supplies layout params for the root, and false keeps the root
        // unattached.
        val binding: DialogCommonButtonBinding =
                DataBindingUtil.inflate(inflater, R.layout.dialog_common_button, FrameLayout(context), false)
        // Checks that data binding returned the generated implementation class for this layout,
        // not some other binding.
        assertTrue(binding is DialogCommonButtonBindingImpl)
        val colors = binding.button.textColors
        // A state set holding only state_enabled picks the enabled colour from the selector. The 0
        // is returned only if no entry matches.
        val normal = colors.getColorForState(intArrayOf(android.R.attr.state_enabled), 0)
        // a disabled button in a focused window
        val unable = colors.getColorForState(intArrayOf(android.R.attr.state_window_focused), 0)
        // The enabled text colour must equal the NV_01_Company resource colour, and the disabled
        // one must equal NV_08_Gray_Mid_01.
        assertEquals(ContextCompat.getColor(context, R.color.NV_01_Company), normal)
        assertEquals(ContextCompat.getColor(context, R.color.NV_08_Gray_Mid_01), unable)
    }

    @Test
    fun checkableItemReadsTitleAndCheckedAndStartsCheckedWithout() {
        // Robolectric builds the AttributeSet the view would get from XML, so nvTitle and
        // nvChecked are read exactly as a layout would pass them.
        val titled = NvCheckableItem(context, Robolectric.buildAttributeSet()
                .addAttribute(R.attr.nvTitle, "Motion alerts").addAttribute(R.attr.nvChecked, "false").build())
        assertEquals("Motion alerts", titled.findViewById<android.widget.TextView>(R.id.title).text.toString())
        assertFalse(titled.findViewById<android.widget.CheckBox>(R.id.checkbox).isChecked)

        // With no nvChecked attribute the checkbox starts checked. Only an explicit "false" clears
        // it.
        val plain = NvCheckableItem(context, Robolectric.buildAttributeSet().build())
        assertTrue(plain.findViewById<android.widget.CheckBox>(R.id.checkbox).isChecked)
    }

    @Test
    fun timePickerShowsAfternoonHoursOnATwelveHourDial() {
        val picker = TimePicker(context)
        // Switching to the 12-hour dial before setting the hour makes the columns show the
        // converted value.
        picker.setIs24HoursView(false)
        // For example, hour 15 shows as 3 in the hour column with the AM/PM column at 1, while
        // currentHour still reports 15.
        picker.setCurrentHour(15)
        // The picker's content is a bound layout, so its number columns are read through the
        // binding on the first child.
        val columns = DataBindingUtil.getBinding<NvlabViewTimePickerBinding>(picker.getChildAt(0))!!
        assertEquals(3, columns.hour.value)
        assertEquals(1, columns.amPm.value)
        assertEquals(15, picker.currentHour)

        // midnight shows as 12 AM
        picker.setCurrentHour(0)
        // Hour 0 maps to 12 on the dial with the AM/PM column at 0, and currentHour gives back 0,
        // not 12.
        assertEquals(12, columns.hour.value)
        assertEquals(0, columns.amPm.value)
        assertEquals(0, picker.currentHour)
    }

    @Test
    fun switchHeldByItsListenerShowsLoadingUntilConfirmed() {
        // A listener that returns true takes over the change: clicking does not flip the box, and
        // a loading animation shows until setChecked confirms.
        val switch = NvSwitch(context)
        switch.setOnCheckedChangeListener { true }
        // The switch is built from a bound layout, so the checkbox and animation view are reached
        // through its first child's binding.
        val binding = DataBindingUtil.getBinding<ViewNvSwitchBinding>(switch.getChildAt(0))!!
        // ClickDelegate drops a click within 300 ms of the (zero) time of the one before
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))

        binding.checkBox.performClick()
        // Bound visibility and checked values are applied only when bindings execute, so the
        // checks run right after forcing them.
        binding.executePendingBindings()
        assertFalse(binding.checkBox.isChecked)
        // After the click the box is still unchecked, and the lottie view is visible while the
        // state waits to be confirmed.
        assertEquals(View.VISIBLE, binding.lottie.visibility)

        switch.setChecked(true)
        binding.executePendingBindings()
        assertTrue(binding.checkBox.isChecked)
        // setChecked(true) both checks the box and hides the animation.
        assertEquals(View.GONE, binding.lottie.visibility)
    }

    @Test
    fun dayPickerKeepsItsDaysAndShowsTheDaySet() {
        val picker = PlayerTimePicker(context)
        // Seven days give picker values 0 to 6, so maxValue is 6.
        picker.setDaysLimited(7)
        val days = picker.findViewById<NumberPicker>(R.id.day_picker)
        // When reversed, the day count is mirrored against maxValue: day 2 shows at value 6 − 2 =
        // 4, and day reads back as 2.
        picker.setDayReversed(true)
        assertEquals(6, days.maxValue)

        // two days ago: the oldest day comes first, today last
        picker.setDay(2)
        assertEquals(2, picker.day)
        assertEquals(4, days.value)
    }

    @Test
    fun tabsIndicatorComesBackFromItsSavedState() {
        // View state is saved and restored by view id, so both indicators get the same freshly
        // generated id.
        val tabsId = View.generateViewId()
        val saved = SparseArray<Parcelable>()
        // The test has no assertions. It passes as long as saving one indicator's state and
        // restoring it into another throws nothing.
        AlphaTabsIndicator(context).apply { id = tabsId }.saveHierarchyState(saved)
        // as on recreation: a new indicator with the same id reads the state back
        AlphaTabsIndicator(context).apply { id = tabsId }.restoreHierarchyState(saved)
    }
}

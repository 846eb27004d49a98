/*
 * Shows a time picker in a popup and reports the chosen days-ago, hour and minute to a listener.
 * The init block binds the layout, sets up the picker's day range and copies the picker's starting
 * values into the binding as a saved snapshot. Cancel and submit both run
 * performWindowButtonClick. Submit makes the picker's current values the new snapshot. Cancel
 * writes the snapshot back into the picker. Either way, the listener is then called and the popup
 * is dismissed. setHour and setMinute depend on binding having been assigned by the bindWith
 * callback, and `!!` throws while it is still null.
 */
package com.melsatra.mynetvue4.ui.device.player.playback.windows

import android.content.Context
import android.view.View
import com.melsatra.android.window.NVPopupWindow
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.ui.camera.player.playback.WindowCameraPlaybackTimePickerBinding
import java.util.TimeZone
import org.slf4j.LoggerFactory

class TimePickerWindow(
        context: Context,
        timeZone: TimeZone,
        title: String,
        daysLimited: Int,
        listener: OnTimePickedListener) {

    interface OnTimePickedListener {
        fun onTimePicked(daysAgo: Int, hour: Int, minute: Int, confirmed: Boolean)
    }

    private val window: NVPopupWindow<WindowCameraPlaybackTimePickerBinding> =
            NVPopupWindow(context, R.layout.window_time_picker)

    /**
     * Assigned only inside the bindWith callback, so it is null until that callback has run.
     */
    private var binding: WindowCameraPlaybackTimePickerBinding? = null

    private val mHasViewed = true

    /**
     * Resolves the title string resource, then delegates to the primary constructor.
     */
    constructor(context: Context, timeZone: TimeZone, titleTextId: Int, daysLimited: Int, listener: OnTimePickedListener):
            this(context, timeZone, context.getString(titleTextId), daysLimited, listener) {}

    fun setHour(hour: Int): TimePickerWindow {
        binding!!.playerTimePicker.hour = hour
        return this
    }

    fun setMinute(minute: Int): TimePickerWindow {
        binding!!.playerTimePicker.minute = minute
        return this
    }

    init {
        window.bindWith { _, _, _binding ->
            binding = _binding
            _binding.titleText = title

            // A zero or negative limit hides the day column, and any positive limit is passed on
            // together with the time zone.
            if (daysLimited <= 0) {
                _binding.playerTimePicker.setDayVisible(false)
            } else  {
                _binding.playerTimePicker.setDaysLimited(timeZone, daysLimited)
            }
            _binding.playerTimePicker.setPickerBackgroundEnable(false)
            // This listener only logs scrolling, so nothing is stored until a button is pressed.
            _binding.playerTimePicker.setOnTimeChangedListener { _, daysAgo, hour, minute ->
                LOG.info("daysAgo:{}, hour:{}, min:{}", daysAgo, hour, minute)
            }

            _binding.titleBar.setOnCancelClickListener { performWindowButtonClick(_binding, false, listener) }
            _binding.titleBar.setOnSubmitClickListener { performWindowButtonClick(_binding, true, listener) }

            // This snapshot is the baseline that a later cancel restores.
            val d: Int = _binding.playerTimePicker.day
            val h: Int = _binding.playerTimePicker.hour
            val m: Int = _binding.playerTimePicker.minute
            _binding.daysAgo = d
            _binding.hour = h
            _binding.minute = m
        }
    }

    internal fun performWindowButtonClick(
            binding: WindowCameraPlaybackTimePickerBinding, confirmed: Boolean, listener: OnTimePickedListener?) {
        // The binding holds the last committed values, and the picker holds the current,
        // uncommitted selection.
        var daysAgo: Int = binding.daysAgo
        var hour: Int = binding.hour
        var minute: Int = binding.minute

        val day = binding.playerTimePicker.day
        val hour_ = binding.playerTimePicker.hour
        val min = binding.playerTimePicker.minute

        LOG.info("daysAgo:{} -> {}, hour:{} ->{}, min:{} -> {}", daysAgo, day, hour, hour_, minute, min)

        // On submit, the picker's values are reported and also saved as the new snapshot for later
        // cancels.
        if (confirmed) {
            daysAgo = day
            hour = hour_
            minute = min

            binding.daysAgo = day
            binding.hour = hour_
            binding.minute = min
        } else {

            if (daysAgo != day) {
                // Only fields that differ are written back. The day is written as the stored value
                // minus one when isDayReversed is true and plus one otherwise, so a stored 3
                // becomes 4 on a non-reversed picker.
                binding.playerTimePicker.day = daysAgo + if (binding.playerTimePicker.isDayReversed) -1 else 1
            }

            if (hour != hour_) {
                binding.playerTimePicker.hour = hour
            }

            if (minute != min) {
                binding.playerTimePicker.minute = minute
            }
        }

        // On cancel, the listener receives the previous snapshot. On submit, it receives the new
        // values.
        listener?.onTimePicked(daysAgo, hour, minute, confirmed)

        dismiss(this)
    }

    fun showAt(anchor: View?): TimePickerWindow {
        if (!(mHasViewed && window != null)) {
            throw IllegalStateException("Invalid params: hasViewed:${mHasViewed}, window:${if (window==null) "N" else "Y"}")
        }

        // A null anchor throws instead of being ignored.
        if (anchor == null) {
            throw IllegalArgumentException("Cannot show HangUpFeedback window on a null View!")
        }

        if (window != null) {
            window.showAtBottomOf(anchor)
        }

        return this
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(TimePickerWindow::class.java.simpleName)

        /**
         * Returns true only when a non-null window was showing and has been dismissed, and returns
         * false for null or an already hidden window.
         */
        fun dismiss(ui: TimePickerWindow?): Boolean {
            if (null != ui && null != ui.window && ui.window.isShowing()) {
                ui.window.dismiss()
                return true
            }
            return false
        }
    }
}

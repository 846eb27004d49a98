/*
 * Screen for creating a schedule for one device: a name, one day and a start and end time. The
 * activity binds the layout to a Model that holds the observable form state and to a Presenter
 * that handles the buttons. Typing and confirming a picker both rerun Model.checkSubmittable.
 * Submitting turns the day and times into timestamps in the device's time zone, creates the
 * schedule through DeviceManager, and on success opens ScheduleDetailActivity. On destroy the
 * activity releases the Presenter's pending request.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.schedule

import android.content.Context
import android.os.Bundle
import android.text.Editable
import android.text.TextUtils
import android.text.TextWatcher
import androidx.databinding.ObservableBoolean
import androidx.databinding.ObservableField
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.DeviceManager
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.packet.rest.local.device.NVLocalOpenDoorSchedule
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.NvDateTimeUtils
import com.melsatra.client.utils.NvTimeZoneUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.di.base.BaseRenviZaXActivity
import com.melsatra.mynetvue4.di.component.RenviZaXComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.router.IntentBuilder
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated.ScheduleUtils
import com.melsatra.mynetvue4.utils.ActivityUtils
import io.reactivex.disposables.Disposable
import java.lang.ref.WeakReference
import java.text.DateFormat
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Registers itself as the name field's TextWatcher, so each edit rechecks whether the form can be
 * submitted.
 */
class NewScheduleActivity : BaseRenviZaXActivity(), TextWatcher {

    companion object {
        /**
         * Picker types shared by Model and Presenter. Start and end time use the same time picker
         * widget and differ only in which field receives the result.
         */
        private const val PICKER_FOR_DATE = 0
        private const val PICKER_FOR_START_TIME = 1
        private const val PICKER_FOR_END_TIME = 2

        private val LOG: Logger = LoggerFactory.getLogger(NewScheduleActivity::class.java.simpleName)

        @JvmStatic
        fun start(context: Context?, device: NVLocalDeviceNode) {
            // Only the device serial number travels in the intent.
            IntentBuilder(context, NewScheduleActivity::class.java)
                .serialNum(device.serialNumber)
                .start(context)
        }
    }

    /**
     * Null until onCreate. The presenter reaches the picker widgets through this field.
     */
    private var binding: NewScheduleActivityBinding? = null

    override fun onRenviZaXComponentBuilt(component: RenviZaXComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityUtils.bindContentView<NewScheduleActivityBinding>(this, R.layout.activity_netvuex_new_schedule)
        val model = Model()
        val presenter = Presenter(this, NvManagers.checkIfUpdate(this).device(), model)
        binding.model = model
        binding.presenter = presenter
        this.binding = binding

        // The day column of the time picker is hidden because the day comes from the separate date
        // picker.
        binding.datePicker.setPickerBackgroundEnable(false)
        binding.timePicker.setPickerBackgroundEnable(false)
        binding.timePicker.setDayVisible(false)
        binding.editName.addTextChangedListener(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        binding?.let {
            // Removing the watcher and releasing the presenter drops the pending create
            // subscription along with the screen.
            it.editName.removeTextChangedListener(this)
            it.presenter?.release()
        }
    }

    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
        // Before onCreate sets the binding, this is a no-op.
        binding?.model?.checkSubmittable(s.toString())
    }

    override fun afterTextChanged(s: Editable) {
    }

    override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {
    }

    class Model {
        @JvmField val datePicked = ObservableField("")
        @JvmField val startTimePicked = ObservableField("")
        @JvmField val endTimePicked = ObservableField("")
        /**
         * "year:month:day" text built with the picker's zero-based month. getTimestamps splits it,
         * and invalidateInput checks this field rather than datePicked.
         */
        var dateFormatted = ""

        /**
         * Remembers which picker is open, so a later confirm writes the result to the matching
         * field.
         */
        private var pickerType = 0
        var cachedName :String? = ""
        @JvmField val submittable = ObservableBoolean(false)
        @JvmField val datePickerVisible = ObservableBoolean(false)
        @JvmField val timePickerVisible = ObservableBoolean(false)

        /**
         * Shows at most one picker. An unknown type is still stored but leaves visibility
         * unchanged.
         */
        fun showDateOrTimePicker(type: Int) {
            pickerType = type
            when (type) {
                PICKER_FOR_DATE -> {
                    datePickerVisible.set(true)
                    timePickerVisible.set(false)
                }
                PICKER_FOR_START_TIME -> {
                    datePickerVisible.set(false)
                    timePickerVisible.set(true)
                }
                PICKER_FOR_END_TIME -> {
                    datePickerVisible.set(false)
                    timePickerVisible.set(true)
                }
            }
        }

        /**
         * Both pickers are hidden first. A date pick ignores the time argument, and a time pick
         * ignores both date arguments.
         */
        fun updateDateTimeAfterPicked(date: String, time: String, dateFormatted: String) {
            datePickerVisible.set(false)
            timePickerVisible.set(false)
            when (pickerType) {
                PICKER_FOR_DATE -> {
                    datePicked.set(date)
                    this.dateFormatted = dateFormatted
                }
                PICKER_FOR_START_TIME -> {
                    startTimePicked.set(time)
                }
                PICKER_FOR_END_TIME -> {
                    endTimePicked.set(time)
                }
            }
            // Reruns the check with the last typed name, so the submit state reflects the new date
            // or time.
            checkSubmittable(cachedName)
        }

        /**
         * Caches the name and clears submittable when it is empty. If a time field is null it
         * returns without touching submittable. Otherwise it needs a date and both times, with
         * start strictly before end: "09:05" and "17:30" pass, while "10:00" and "09:59" or two
         * equal times fail.
         */
        fun checkSubmittable(text: String?) {
            cachedName = text
            if (TextUtils.isEmpty(text)) {
                submittable.set(false)
            } else {
                val startTime = startTimePicked.get()
                val endTime = endTimePicked.get()
                if (startTime == null || endTime == null) {
                    return
                }

                if (TextUtils.isEmpty(datePicked.get()) || TextUtils.isEmpty(startTime) || TextUtils.isEmpty(endTime)) {
                    submittable.set(false)
                } else {
                    // "HH:mm" strings compare in chronological order
                    submittable.set(startTime < endTime)
                }
            }
        }
    }

    /**
     * Holds the activity only weakly. Each action fetches it first and quietly does nothing once
     * it is gone.
     */
    class Presenter(activity: NewScheduleActivity, private val deviceManager: DeviceManager, private val model: Model) {
        private val reference: WeakReference<NewScheduleActivity> = WeakReference(activity)
        /**
         * The single create request in flight. A new submit cancels the old one before replacing
         * it.
         */
        private var disposeNewSchedule: Disposable? = null


        fun release() {
            RxJavaUtils.unsubscribe(disposeNewSchedule)
        }

        fun getActivity(): NewScheduleActivity? {
            return reference.get()
        }

        /**
         * Hides the keyboard and opens the picker. For a time picker it presets the stored
         * "HH:mm", so "08:45" gives hour 8 and minute 45. An empty value falls back to the current
         * time, and a parse error is swallowed, leaving the picker as it was.
         */
        fun pickDateTime(type: Int) {
            val activity = getActivity() ?: return
            activity.hideSoftInput()
            model.showDateOrTimePicker(type)
            if (type == PICKER_FOR_START_TIME || type == PICKER_FOR_END_TIME) {
                try {
                    var time = (if (type == PICKER_FOR_START_TIME) model.startTimePicked.get() else model.endTimePicked.get()) ?: return
                    if (TextUtils.isEmpty(time) || !time.contains(":")) {
                        time = TIME_FORMAT.format(Date())
                    }
                    val hourMinute = time.split(":")
                    activity.binding?.let {
                        it.timePicker.setHour(hourMinute[0].toInt())
                        it.timePicker.setMinute(hourMinute[1].toInt())
                    }
                } catch (ignored: Exception) {}
            }
        }

        fun cancelDateTimePicker() {
            model.datePickerVisible.set(false)
            model.timePickerVisible.set(false)
        }

        /**
         * Reads both pickers whatever type is open. Model.updateDateTimeAfterPicked keeps only the
         * part that matches pickerType.
         */
        fun confirmDateTimePicker() {
            val activity = getActivity() ?: return
            val binding = activity.binding ?: return
            var year: Int
            var month: Int
            var day: Int
            binding.datePicker.also {
                year = it.year
                month = it.month
                day = it.dayOfMonth
            }
            binding.timePicker.also {
                val hour = it.hour
                val minute = it.minute
                val date = NvDateTimeUtils.formatDate(year, month, day)
                // Fields are unpadded and colon-separated, and the month stays zero-based. For
                // example, month 0 and day 7 end in ":0:7".
                val formatted = String.format(Locale.getDefault(), "%d:%d:%d", year, month, day)
                // Zero padding turns 9 and 5 into "09:05", which keeps the string comparison in
                // checkSubmittable chronological.
                val time = String.format(Locale.getDefault(), "%02d:%02d", hour, minute)
                model.updateDateTimeAfterPicked(date, time, formatted)
            }
        }

        fun cancelNewSchedule() {
            getActivity()?.onBackPressedSupport()
        }

        /**
         * Checks run in this order: required fields, a name that is not blank, a start in the
         * future, then start before end. Only after all of them pass does the request start.
         */
        fun submitNewSchedule() {
            if (invalidateInput()) {
                return
            }
            val activity = getActivity() ?: return
            val node = activity.deviceNode ?: return
            model.cachedName?.let {
                // Strips spaces and control characters only for this test. The untrimmed cached
                // name is what gets sent and stored.
                val trimTxt = it.trim { ch -> ch <= ' ' }
                if (trimTxt.isEmpty()) {
                    NVDialogFragment
                        .create(activity, R.string.schedule_name_invalid)
                        .addButton(null, R.string.dialog_got_it)
                        .show(activity, "NewSchedule")
                    return
                }
            }
            // The device's time zone is used so the picked times are read as the device's local
            // clock, not the phone's.
            val tz: TimeZone = NvTimeZoneUtils.getTimezoneCompat(node)
            val timestamps = getTimestamps(tz)
            val current = System.currentTimeMillis()
            // The start must be strictly later than now. Equal counts as past.
            if (timestamps[0] <= current) {
                NVDialogFragment
                    .create(activity, R.string.schedule_start_time_tips)
                    .addButton(null, R.string.dialog_got_it)
                    .show(activity, "NewSchedule")
                return
            }
            if (timestamps[0] >= timestamps[1]) {
                NVDialogFragment
                    .create(activity, R.string.schedule_start_end_time_tips)
                    .addButton(null, R.string.dialog_got_it)
                    .show(activity, "NewSchedule")
                return
            }

            val dialog = NVDialogFragment.newProgressDialog(activity)
            // Cancels any earlier request before starting a new one, so a double tap leaves only
            // one live subscription.
            RxJavaUtils.unsubscribe(disposeNewSchedule)
            // The first lambda makes the request and builds the list item. The second shows the
            // loading dialog, the third handles success, and the last handles errors.
            disposeNewSchedule = RxJavaUtils.subscribeOnIO(
                {
                    val response = deviceManager.createSchedule(node.webEndpoint, node.serialNumber, model.cachedName, timestamps[0], timestamps[1])
                    // The new schedule takes its code from the server response and starts with
                    // status 0.
                    val schedule = NVLocalOpenDoorSchedule.newBuilder()
                        .withCode(response.code)
                        .withName(model.cachedName)
                        .withStartTime(timestamps[0])
                        .withEndTime(timestamps[1])
                        .withStatus(0)
                        .build()
                    ScheduleListItem(activity, schedule, tz)
            }, {dialog.show(activity, "loading")}, {item ->
                dialog.dismiss(activity)
                // Re-reads the device node. If it or the item is null, the dialog closes and the
                // screen stays open.
                val device = activity.deviceNode
                if (device != null && item != null) {
                    ScheduleDetailActivity.start(activity, device, item)
                    activity.finish()
                }
                }) { e ->
                dialog.dismiss(activity)
                // Dismissing before handing the error on means the dialog never outlives a
                // failure.
                ExceptionUtils.handle(activity, e)
            }
        }

        /**
         * Returns true when something is missing, which makes submitNewSchedule stop silently
         * without a dialog.
         */
        private fun invalidateInput(): Boolean {
            return (TextUtils.isEmpty(model.cachedName)
                    || TextUtils.isEmpty(model.dateFormatted)
                    || TextUtils.isEmpty(model.startTimePicked.get())
                    || TextUtils.isEmpty(model.endTimePicked.get()))
        }

        /**
         * Expects the fields already checked by invalidateInput: "09:05" splits into hour 9 and
         * minute 5. Both timestamps use the same day, and the result is [start, end].
         */
        fun getTimestamps(timeZone: TimeZone): LongArray {
            val dateTmp = model.dateFormatted
            val startTimeTmp = model.startTimePicked.get()
            val endTimeTmp = model.endTimePicked.get()

            val datePieces = dateTmp.split(":")
            val startPieces = startTimeTmp!!.split(":")
            val endPieces = endTimeTmp!!.split(":")
            val year = datePieces[0].toInt()
            // the date picker's month is zero-based
            val month = datePieces[1].toInt() + 1
            val day = datePieces[2].toInt()
            val beginHour = startPieces[0].toInt()
            val beginMinute = startPieces[1].toInt()
            val endHour = endPieces[0].toInt()
            val endMinute = endPieces[1].toInt()

            val beginTs = ScheduleUtils.getTimestampFromDateTime(year, month, day, beginHour, beginMinute, timeZone)
            val endTs = ScheduleUtils.getTimestampFromDateTime(year, month, day, endHour, endMinute, timeZone)
            LOG.info("date:{}, time:{}->{}, ts:{}->{}", dateTmp, startTimeTmp, endTimeTmp, beginTs, endTs)
            return longArrayOf(beginTs, endTs)
        }

        companion object {
            /**
             * Used only to fill an empty time picker with the current hour and minute.
             */
            private val TIME_FORMAT: DateFormat = SimpleDateFormat("HH:mm")
        }
    }

}

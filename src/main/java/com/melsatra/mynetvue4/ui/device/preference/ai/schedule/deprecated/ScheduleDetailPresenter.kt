/*
 * Drives a screen that creates, shares and deletes one time-limited door schedule on a device.
 * Picker dialogs write the chosen date and times into the shared ScheduleDetailModel, both as
 * numbers and as observable display strings. addSchedule turns those fields into timestamps in the
 * device's timezone, checks them and posts a create request on an IO thread. Once that succeeds,
 * the model holds the returned schedule, and sharePwd and deleteSchedule act on it. Both requests
 * show a progress dialog while running and pass errors to ExceptionUtils.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated

import androidx.core.app.ShareCompat
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.DialogFlow
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.DeviceManager
import com.melsatra.client.packet.rest.local.device.NVLocalOpenDoorSchedule
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.NvTimeZoneUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.ScheduleDatePickerBinding
import com.melsatra.mynetvue4.databinding.ScheduleTimePickerBinding
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * The pickers, addSchedule and sharePwd do nothing when mActivity is null, but the request
 * callbacks dereference it with !!.
 */
class ScheduleDetailPresenter(private val mActivity: ScheduleDetailActivity?,
                              private val mModel: ScheduleDetailModel,
                              private val mDeviceManager: DeviceManager) {

    /**
     * Add and delete share this dialog field, and each request start replaces it with a new
     * progress dialog.
     */
    private var mProgressDialog: NVDialogFragment? = null
    /**
     * Holding each subscription lets a repeated call cancel the earlier request before it starts a
     * new one.
     */
    private var taskAddSchedule: Disposable? = null
    private var taskDeleteSchedule: Disposable? = null

    /*显示日期选择 控件*/
    fun selectDate() {
        if (null != mActivity) {
            // DatePicker months are zero-based, hence the +1. For 5 March 2024 the picker gives
            // month 2, mMonth becomes 3, and the display string is "05/03/2024".
            val dialogFlowBinding = DialogFlow<ScheduleDatePickerBinding>(onNext = { _, datePickerBinding ->
                mModel.mYear = datePickerBinding.datePicker.year
                mModel.mMonth = datePickerBinding.datePicker.month + 1
                mModel.mDay = datePickerBinding.datePicker.dayOfMonth
                mModel.mDate.set(java.lang.String.format("%02d", mModel.mDay) + "/" + java.lang.String.format("%02d", mModel.mMonth) + "/" + mModel.mYear)
            })
            NVDialogFragment.create(DialogConfig(mActivity,
                    layoutId = R.layout.schedule_date_picker,
                    onViewBinding = { dialog, binding -> dialogFlowBinding.handleViewBinding(dialog, binding) }))
                    .addButton(null, R.string.dialog_cancel)
                    .addButton(null, R.string.pass_comfrom, { dialog, _, _ -> dialogFlowBinding.next(dialog) })
                    .show(mActivity, "select-date")
        }
    }

    /*显示时间选择 控件*/
    fun showTimePickerDialog(action: (dialog: NVDialogFragment, binding: ScheduleTimePickerBinding) -> Unit) {
        if (null != mActivity) {
            // The view-binding hook switches the picker to 24-hour mode, so hours run 0 to 23. The
            // caller's action runs only when the confirm button triggers next.
            val dialogFlowBinding = DialogFlow(onViewBinding = { _: NVDialogFragment, timePickerBinding: ScheduleTimePickerBinding ->  timePickerBinding.timePicker.setIs24HourView(true)}, onNext = action)
            NVDialogFragment.create(DialogConfig(mActivity,
                    layoutId = R.layout.schedule_time_picker,
                    onViewBinding = { dialog, binding -> dialogFlowBinding.handleViewBinding(dialog, binding)}))
                    .addButton(null, R.string.dialog_cancel)
                    .addButton(null, R.string.pass_comfrom, { dialog, _, _ -> dialogFlowBinding.next(dialog) })
                    .show(mActivity, "time-picker")
        }
    }

    /*显示开始时间 选择*/
    fun selectStartTime() {

        // A picked 9:05 is stored as 9 and 5 and shown as "09:05".
        showTimePickerDialog { _, binding ->
            mModel.mStartHour = binding.timePicker.currentHour
            mModel.mStartMin = binding.timePicker.currentMinute
            mModel.mStartTime.set(java.lang.String.format("%02d", mModel.mStartHour) + ":" + java.lang.String.format("%02d", mModel.mStartMin))
        }
    }

    /*显示结束时间 选择*/
    fun selectEndTime() {
        showTimePickerDialog { _, binding ->
            mModel.mEndHour = binding.timePicker.currentHour
            mModel.mEndMin = binding.timePicker.currentMinute
            mModel.mEndTime.set(java.lang.String.format("%02d", mModel.mEndHour) + ":" + java.lang.String.format("%02d", mModel.mEndMin))
        }
    }

    fun addSchedule() {
        if (null != mActivity) {
           // Start and end share one date and both use the device's timezone, not the phone's. The
           // end must therefore fall later on the same day.
           val timezone = NvTimeZoneUtils.getTimezoneCompat(mModel.mNode)
            mModel.mStartTimeStamp = ScheduleUtils.getTimestampFromDateTime(mModel.mYear, mModel.mMonth, mModel.mDay , mModel.mStartHour, mModel.mStartMin, timezone)
            mModel.mEndTimeStamp = ScheduleUtils.getTimestampFromDateTime(mModel.mYear, mModel.mMonth, mModel.mDay, mModel.mEndHour, mModel.mEndMin, timezone)
            var tips: Int? = null
            // The checks run in order and only the first failure is shown. For example, start
            // 10:00 with end 09:00 shows the start/end tip even when the start is also in the
            // past.
            if (mModel.mStartTimeStamp >= mModel.mEndTimeStamp) {
                tips = R.string.schedule_start_end_time_tips
            }
            else if (mModel.mStartTimeStamp <= ScheduleUtils.getCurrTimeZoneTimestamp(timezone)) {
                tips = R.string.schedule_start_time_tips
            }
            else if (!ScheduleUtils.isNameValid(mModel.mName.get())) {
               tips = R.string.schedule_name_invalid
            }
            else {
                // The request is sent only when every check passes. In that case tips stays null,
                // so no tip dialog appears.
                sendAddScheduleRequest()
            }

            //show tips
            if (tips != null) {
                NVDialogFragment.create(DialogConfig(mActivity,
                        messageId = tips)).show(mActivity, "tips")
            }
        }
    }

    private fun sendAddScheduleRequest() {
        RxJavaUtils.unsubscribe(taskAddSchedule)
        // The first block runs on the IO thread. The consumers that follow handle subscription
        // start (show progress), success and error.
        taskAddSchedule = RxJavaUtils.subscribeOnIO({
            mDeviceManager.createSchedule(mModel.mNode.webEndpoint, mModel.mNode.serialNumber, mModel.mName.get(), mModel.mStartTimeStamp, mModel.mEndTimeStamp)
        }, Consumer {
            mProgressDialog = NVDialogFragment.newProgressDialog(mActivity!!)
            mProgressDialog?.show(mActivity, "loading")
        }, Consumer {
            if (it != null) {
                // The local record copies the name and timestamps that were sent, takes the code
                // from the response and starts with status 0.
                val schedule = NVLocalOpenDoorSchedule.newBuilder().withName(mModel.mName.get()).withCode(it.code).withStartTime(mModel.mStartTimeStamp).withEndTime(mModel.mEndTimeStamp).withStatus(0).build()
                mModel.mSchedule.set(schedule)
                // This runs only when the response is non-null. The progress dialog is dismissed
                // either way.
                mActivity!!.showDeleteView()
            }
            mProgressDialog?.dismiss(mActivity)
        }, Consumer {
            mProgressDialog?.dismiss(mActivity)
            ExceptionUtils.handle(mActivity, it)
        })
    }

    fun sharePwd() {
        if (null != mActivity) {
            val shareIntent = ShareCompat.IntentBuilder.from(mActivity)
                    .setType("text/plain")
                    .setText(mModel.mSchedule.get()!!.code)
                    .intent
            // The intent is started only when some app can handle text/plain. Otherwise the share
            // silently does nothing.
            if (shareIntent.resolveActivity(mActivity.packageManager) != null) {
                mActivity.startActivity(shareIntent)
            }
        } else {
            LOG.warn("activity obj is null,can not send share intent")
        }
    }

    fun deleteSchedule() {
        RxJavaUtils.unsubscribe(taskDeleteSchedule)
        taskDeleteSchedule = RxJavaUtils.subscribeOnIO({
            // The result of the call is ignored. Returning true lets the success consumer run and
            // close the screen.
            mDeviceManager.deleteSchedule(mModel.mNode.webEndpoint, mModel.mNode.serialNumber, mModel.mSchedule.get())
            true
        }, Consumer {
            mProgressDialog = NVDialogFragment.newProgressDialog(mActivity!!)
            mProgressDialog?.show(mActivity, "loading")
        }, Consumer {
            // On success the activity finishes, so the user leaves the screen after deletion.
            mProgressDialog?.dismiss(mActivity)
            mActivity!!.finish()
        }, Consumer {
            mProgressDialog?.dismiss(mActivity)
            ExceptionUtils.handle(mActivity, it)
        })
    }

    companion object {
        /**
         * The logger is named by the class's simple name.
         */
        val LOG: Logger = LoggerFactory.getLogger(ScheduleDetailPresenter::class.java.simpleName)
    }

}

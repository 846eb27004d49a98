/*
 * Drives a screen shown for a cloud service that is not yet active. It loads service info for the
 * model's device on an IO thread behind a progress dialog, then fills the model's observable
 * title, description and trial flag. From there the user either goes to plan selection or, after a
 * confirmation dialog, starts a trial and moves on to the purchased screen. Each background task
 * keeps its own Disposable: a repeat call cancels the earlier one, and release() cancels both when
 * the screen goes away.
 */
package com.melsatra.mynetvue4.ui.cloudservice

import com.melsatra.android.activity.NvActivityTpl
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceStatus
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2
import com.melsatra.client.packet.rest.local.request.ServiceInfoRequest
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.ReferenceUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.ui.device.service.CloudServiceUtils
import com.melsatra.mynetvue4.ui.pay.PayUtils
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Action
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference
import java.text.DateFormat
import java.util.Calendar
import java.util.concurrent.Callable
import org.slf4j.LoggerFactory

class NotPurchasedPresenter internal constructor(activity: NvActivityTpl, private val model: NotPurchasedModel) {
    private var disposableGetServiceInfo: Disposable? = null
    private var disposableStartTrial: Disposable? = null
    private val dateFormat = DateFormat.getDateInstance(DateFormat.MEDIUM)
    /**
     * Holds the activity weakly so a pending background task does not keep it alive; every public
     * method checks the result of context against null before using it.
     */
    private val reference: WeakReference<NvActivityTpl>

    val context: NvActivityTpl
        get() = ReferenceUtils.get(reference)

    init {
        this.reference = WeakReference(activity)
    }

    /**
     * If the model already holds service info, the request is built from it; otherwise it is built
     * from group. On success the result replaces model.serviceInfo, and notifyServiceInfoPrepared
     * then runs next. Nothing happens if the activity is gone.
     */
    fun fetchServiceInfo(group: ECloudServiceGroup?, next: Runnable?) {
        val activity = context
        if (activity != null) {
            val dialog = NVDialogFragment.newProgressDialog(activity)
            // Cancels a request still in flight, so two responses cannot race to overwrite
            // model.serviceInfo.
            RxJavaUtils.unsubscribe(disposableGetServiceInfo)
            disposableGetServiceInfo = RxJavaUtils.subscribeOnIO(/*call*/Callable {
                val device = model.device
                val manager = NvManagers.SERVICE.cloud()
                val serviceInfo = model.serviceInfo

                if (serviceInfo != null) {
                    manager.getServiceInfo(ServiceInfoRequest(device, serviceInfo))
                } else {
                    manager.getServiceInfo(ServiceInfoRequest(device, group))
                }
            }, /*onSubscribe*/Consumer { disposable ->
                dialog.show(activity, "loading")
            }, /*onTerminate*/Action {
                // Runs on both success and error, so the progress dialog never stays open.
                dialog.dismiss(activity)
            }, /*onNext*/Consumer<ServiceInfoV2> { result ->
                model.serviceInfo = result;
                notifyServiceInfoPrepared(next)
            }, /*onError*/Consumer { e ->
                ExceptionUtils.handle(activity, e)
            })
        }
    }

    fun release() {
        RxJavaUtils.unsubscribe(disposableStartTrial)
        RxJavaUtils.unsubscribe(disposableGetServiceInfo)
    }

    /**
     * Also usable without a fetch when the model already has service info. With no service info,
     * nothing is set and next is not run.
     */
    fun notifyServiceInfoPrepared(next: Runnable?) {
        val context = context
        if (context != null && model.serviceInfo != null) {
            model.title.set(CloudServiceUtils.getName(context, model.serviceInfo!!.type))
            model.desc.set(CloudServiceUtils.getServiceOffDescription(context, model.serviceInfo!!.type))
            // True only for BEFORE_TRIAL status; every other status hides the trial option.
            model.canStartTrial.set(model.serviceInfo!!.serviceStatus === ECloudServiceStatus.BEFORE_TRIAL)

            if (next != null) {
                next.run()
            }
        }
    }

    fun buy() {
        val context = context
        if (context != null) {
            PlanSelectActivity.start(context, model.serialNumber, model.serviceInfo)
            // Finishes this screen so going back from plan selection skips it.
            context.finish()
        }
    }

    fun startTrial() {
        val activity = context
        if (activity != null) {
            val assignedInfo = model.serviceInfo
            // Requires service info to be loaded first; the !! throws otherwise.
            val name = CloudServiceUtils.getName(activity, assignedInfo!!.type)
            val content = activity.getString(R.string.CloudServiceOff_TrialDialog_Content, name, getTrialPeriodString(assignedInfo))
            // The negative button closes the whole activity, while the positive one starts the
            // trial request.
            NVDialogFragment.create(DialogConfig(activity, null, null, R.string.CloudServiceOff_TrialDialog_Title, content)).addButton(null, R.string.CloudServiceOff_TrialDialog_Btn_Negative, { _, _, _ -> activity.finish() }).addButton(null, R.string.CloudServiceOff_TrialDialog_Btn_Positive, { _, _, _ -> doStartTrial(activity) }).show(activity, "start-trial")
        }
    }

    private fun getTrialPeriodString(assignedInfo: ServiceInfoV2): String {
        val instance = Calendar.getInstance()
        // The trial day count minus one gives the trial's last day, counting today. With 30 days
        // starting on the 1st, 29 days are added, so the date shown is the 30th.
        instance.add(Calendar.DATE, PayUtils.getTrialDaysByServiceGroup(assignedInfo.type) - 1)
        // The leading space separates the date from the text before it in the dialog string.
        return String.format(" %s", dateFormat.format(instance.getTime()))
    }

    private fun doStartTrial(activity: NvActivityTpl) {
        val serviceInfo = model.serviceInfo
        val device = model.device
        val dialog = NVDialogFragment.newProgressDialog(activity)
        RxJavaUtils.unsubscribe(disposableStartTrial)
        // serviceInfo and device are read once, before subscribing, so the request and the later
        // navigation use the same values.
        disposableStartTrial = RxJavaUtils.subscribeOnIO(/*call*/Callable {
            val manager = NvManagers.SERVICE.cloud()
            // Groups handled only by logging still return true, so onNext navigates to the
            // purchased screen for them as well.
            when (serviceInfo!!.type) {
                ECloudServiceGroup.MOTION_RECORDING, ECloudServiceGroup.ADVANCED_MOTION_RECORDING -> LOG.warn("{} not support trial yet!", serviceInfo!!.type)
                ECloudServiceGroup.FULL_RECORDING -> manager.startFullRecordService(device!!.webEndpoint, device.deviceID)
                ECloudServiceGroup.RING_RECORDING -> manager.startCloudService(device!!.webEndpoint, device.deviceID)
                else -> LOG.warn("{} not support trial yet!", serviceInfo!!.type)
            }
            true
        }, /*onSubscribe*/Consumer { disposable ->
            dialog.show(activity, "loading")
        }, /*onTerminate*/Action {
            dialog.dismiss(activity)
        }, /*onNext*/Consumer<Boolean> { result ->
            jumpToPurchased(activity, device!!, serviceInfo!!)
        }, /*onError*/Consumer { e ->
            ExceptionUtils.handle(activity, e, true)
        })
    }

    private fun jumpToPurchased(activity: NvActivityTpl, device: NVLocalDeviceNode, serviceInfo: ServiceInfoV2) {
        PurchasedActivity.start(activity, device.serialNumber, serviceInfo)
        // Closes this screen so back navigation from the purchased screen does not return here.
        activity.finish()
    }

    companion object {
        /**
         * The logger is named with the simple class name, not the fully qualified one.
         */
        private val LOG = LoggerFactory.getLogger(NotPurchasedPresenter::class.java.simpleName)
    }
}

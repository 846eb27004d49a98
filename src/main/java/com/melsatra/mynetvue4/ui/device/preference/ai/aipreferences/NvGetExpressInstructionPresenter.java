/*
 * Presenter for the express instruction screen that loads the device's instruction in the
 * background and shows it in the bound view. resume cancels any earlier load and starts a new one
 * on the io scheduler with a progress dialog, and the result is delivered on the main thread;
 * pause cancels the load. The last shown instruction, or a default message, is kept and passed on
 * when goSetExpressInstruction opens the editing screen.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.aipreferences;

import android.text.TextUtils;

import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.utils.ExceptionUtils;
import com.melsatra.client.utils.FastJSONUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.NvGetExpressInstructionBinding;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.utils.DialogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvGetExpressInstructionPresenter {
    private static final Logger LOG                 = LoggerFactory.getLogger(NvGetExpressInstructionPresenter.class.getSimpleName());

    private BaseActivity                        activity;
    private final DeviceManager                 deviceManager;
    private final NVLocalDeviceNode             deviceNode;
    private final NvGetExpressInstructionBinding binding;
    private NVDialogFragment                    mProgressDialog;
    /**
     * Starts as the no-message string resource and is replaced only by a non-empty instruction
     * from the device, so the edit screen receives one or the other.
     */
    private String                              instruction;
    private Disposable subscription;

    public NvGetExpressInstructionPresenter(BaseActivity act, NvGetExpressInstructionBinding b, DeviceManager dm, NVLocalDeviceNode node) {
        this.activity = act;
        this.binding = b;
        this.deviceManager = dm;
        this.deviceNode = node;
        // Reads the default string through the activity, so act must not be null when the
        // presenter is built.
        this.instruction = getContext().getString(R.string.devsetting_ai_preferences_no_message);
    }

    public BaseActivity getContext() {
        return activity;
    }

    public void onBackPressed() {
        if(activity == null) {
            LOG.error("Cannot finish activity!");
            return;
        }
        activity.onBackPressed();
    }

    /**
     * Passes the currently held instruction. If this runs before a load finishes, the edit screen
     * gets the default message.
     */
    public void goSetExpressInstruction() {
        if(deviceNode == null) {
            LOG.error("node null!!!");
            return;
        }
        NvSetExpressInstructionActivity.start(getContext(), deviceNode.serialNumber, instruction);
    }

    /**
     * Returns without loading when there is no device manager. Otherwise it dismisses any leftover
     * dialog and cancels the earlier subscription first, so repeated resumes leave at most one
     * load pending.
     */
    void resume() {
        if(deviceManager == null) return;
        DialogUtils.dismissDialog(getContext(), mProgressDialog);
        RxJavaUtils.unsubscribe(subscription);
        // The callable runs on an io thread because of subscribeOn. doOnSubscribe keeps the new
        // progress dialog in mProgressDialog so that both result paths can dismiss it.
        subscription = Observable.fromCallable(() -> {
            final String serialNumber = deviceNode.serialNumber;
            return deviceManager.getExpressInstruction(null, serialNumber);
        })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> (mProgressDialog = NVDialogFragment.newProgressDialog(getContext())).show(getContext(), "get-express-instruction"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(response -> {
                    DialogUtils.dismissDialog(getContext(), mProgressDialog);
                    LOG.info("response:{}", FastJSONUtils.toJSONString(response));
                    // An empty or null instruction keeps the previous value, so the title shows
                    // the default message or the last non-empty instruction.
                    if (!TextUtils.isEmpty(response.instruction)) {
                        instruction = response.instruction;
                    }
                    binding.txtExpressInstruction.setNvTitle(instruction);
                }, e -> {
                    // On error the dialog is closed and the exception goes to
                    // ExceptionUtils.handle; the title is left unchanged.
                    DialogUtils.dismissDialog(getContext(), mProgressDialog);
                    LOG.error("{}", Throwables.getStackTraceAsString(e));
                    ExceptionUtils.handle(getContext(), e);
                });
    }

    /**
     * Cancels a load that is still running so its result is not delivered after the screen pauses.
     * A dialog left open is dismissed at the start of the next resume.
     */
    public void pause() {
        RxJavaUtils.unsubscribe(subscription);
    }
}

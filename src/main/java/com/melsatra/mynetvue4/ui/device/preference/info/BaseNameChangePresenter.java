/*
 * Sends a device rename to the server off the main thread, shows a progress dialog while it runs
 * and reports the result on the main thread. canSend gates the request and sendRenameRequest
 * builds and starts the RxJava chain. Subclasses react to success through updateNameSuccess, while
 * failures are logged and passed to the shared exception handler.
 */
package com.melsatra.mynetvue4.ui.device.preference.info;

import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.utils.ExceptionUtils;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.utils.NVUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class BaseNameChangePresenter {

    private static final Logger LOG = LoggerFactory.getLogger(BaseNameChangePresenter.class);

    private DeviceManager mDeviceSettingManager;

    private NVDialogFragment mProgress;

    private BaseActivity changeActivity;

    public BaseNameChangePresenter(BaseActivity changeActivity, DeviceManager mDeviceSettingManager) {
        this.changeActivity = changeActivity;
        this.mDeviceSettingManager = mDeviceSettingManager;
    }

    public abstract void updateNameSuccess();

    /**
     * A null name is treated as empty, so null and whitespace-only input such as "   " both return
     * false before NVUtils validation is consulted.
     */
    public boolean canSend(String name) {
        if (name == null) {
            name = "";
        }
        return !name.trim().isEmpty() && NVUtils.validateDeviceName(name);
    }

    /**
     * Returns null without contacting the server when the name fails canSend, so callers must
     * null-check before disposing.
     */
    public Disposable sendRenameRequest(final String webEndpoint, final long id, final String newName) {
        if (!canSend(newName)) {
            return null;
        }
        return Observable
                .fromCallable(() -> {
                    mDeviceSettingManager.update(webEndpoint, id, newName);
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(disposable -> (mProgress = NVDialogFragment.newProgressDialog(changeActivity))
                                                                         .show(changeActivity, "loading"))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> {
                    mProgress.dismiss(changeActivity);
                    updateNameSuccess();
                }, e -> {
                    mProgress.dismiss(changeActivity);
                    LOG.info("modify device name failed, {}", e.getMessage());
                    ExceptionUtils.handle(changeActivity, e, true);
                });
    }
}

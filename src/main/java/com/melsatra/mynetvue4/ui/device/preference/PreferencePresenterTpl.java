/*
 * Drives loading and saving of one preference type for a device. getPreference issues an
 * asynchronous read on an IO thread with this presenter as the callback while a progress dialog
 * shows; setPreference will not submit until a read has been issued, then writes the
 * subclass-built preference and reports the single send result on the main thread. A listener
 * added to the device node on resume forwards matching changes from the device to
 * onPreferenceReceived and is removed on pause. release disposes pending reads and writes.
 */
package com.melsatra.mynetvue4.ui.device.preference;

import android.content.res.Configuration;

import androidx.core.util.Pair;

import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.INvPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.device.NvLocalDevicePreferenceListenerTpl;
import com.melsatra.client.service.camera.preference.NvCameraPreferenceService;
import com.melsatra.client.service.camera.preference.NvCameraPreferenceServiceParams;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.client.service.preference.INvPreferenceServiceCallback;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.utils.ExceptionUtils;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.lang.ref.WeakReference;
import java.lang.reflect.ParameterizedType;

import kotlin.Unit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class PreferencePresenterTpl<P extends INvPreference> implements INvPreferenceServiceCallback<P> {

    protected final Logger LOG = LoggerFactory.getLogger(this.getClass().getSimpleName());
    protected PreferenceActivityTpl<P> mContext;
    protected PreferenceModelTpl<P> mModel;
    private   Disposable mGetSettingDisposable;
    private   Disposable mSetSettingDisposable;
    private NVDialogFragment mProgressDialog;
    private AccountManager mAccountManager;
    /**
     * Set once a read request has been issued without error; setPreference refuses to submit until
     * then, and onBackPressed skips submitting.
     */
    private boolean mHasGotSetting = false;
    /**
     * Starts true so the first resume loads; onPause sets it back to true, so clearing it only
     * skips a resume that follows the clear with no pause in between.
     */
    private boolean shouldUpdatePreferencesOnNextResumed = true;

    public PreferencePresenterTpl(PreferenceActivityTpl<P> activity,
                               PreferenceModelTpl<P> model, AccountManager accountManager) {
        this.mContext = activity;
        this.mModel = model;
        this.mAccountManager = accountManager;
        // The concrete subclass must extend this class directly with a concrete preference type,
        // otherwise the cast to ParameterizedType or Class fails; the class found here filters the
        // device listener.
        final ParameterizedType pt = (ParameterizedType) this.getClass().getGenericSuperclass();
        final Class<P> pClazz = (Class<P>) pt.getActualTypeArguments()[0];
        listener = new SimpleNvLocalDevicePreferenceListener(this, pClazz);
    }

    protected <T extends PreferenceActivityTpl<P>> T getActivity() {
        return (T) mContext;
    }

    protected <T extends PreferenceModelTpl<P>> T getModel() {
        return (T) mModel;
    }


    protected boolean shouldUpdatePreferencesOnNextResumed() {
        return shouldUpdatePreferencesOnNextResumed;
    }

    public void setShouldUpdatePreferencesOnNextResumed(boolean shouldUpdatePreferencesOnNextResumed) {
        this.shouldUpdatePreferencesOnNextResumed = shouldUpdatePreferencesOnNextResumed;
    }

    protected void onConfigurationChanged(Configuration newConfig) {

    }

    public void onResume(boolean shouldSetupShadowInfoChangedListener) {
        if (shouldUpdatePreferencesOnNextResumed()) {
            getPreference();
        }

        // Registration is matched by removal in onPause; both take the same flag from the
        // activity's overridable method, so adds and removes stay paired.
        if (shouldSetupShadowInfoChangedListener) {
            mModel.mDevNode.addPreferenceListeners(listener);
        }
    }

    public void onPause(boolean shouldSetupShadowInfoChangedListener) {
        if (shouldSetupShadowInfoChangedListener) {
            mModel.mDevNode.removePreferenceListeners(listener);
        }
        setShouldUpdatePreferencesOnNextResumed(true);
    }

    protected PreferenceActivityTpl<P> getContext() {
        return mContext;
    }

    protected boolean shouldCheckPreferenceBeforeASubmission() {
        return true;
    }

    protected void requestBeforeGetPreference(AccountManager accountManager) throws NVAPIException {

    }

    protected abstract P getNewPreference(P newPreference) throws NVAPIException, CloneNotSupportedException;
    protected void onPreferenceSubmitResult(ENvPreferenceServiceResult result, P preference, NVLocalDeviceNode node) {}

    public boolean getPreference() {
        if (mAccountManager == null) {
            return false;
        }

        // Any earlier dialog and read are dropped first, so repeated calls leave only the newest
        // request and one dialog.
        DialogUtils.dismissDialog(getContext(), mProgressDialog);
        RxJavaUtils.unsubscribe(mGetSettingDisposable);
        mGetSettingDisposable = Observable.fromCallable(() -> {
            requestBeforeGetPreference(mAccountManager);
            // Same reflection rule as the constructor, applied to the model: its class must
            // directly extend PreferenceModelTpl with a concrete type, which selects the stream to
            // read.
            final ParameterizedType pt = (ParameterizedType) mModel.getClass().getGenericSuperclass();
            final Class<P> pClazz = (Class<P>) pt.getActualTypeArguments()[0];
            NvCameraPreferenceServiceParams params = new NvCameraPreferenceServiceParams(mModel.mDevNode);
            NvCameraPreferenceService<P> service = new NvCameraPreferenceService<>(params);
            // The read is asynchronous; returning true only means the request was issued, and the
            // data arrives through this presenter's callback methods.
            service.readPreferenceAsync(NvCameraPreferenceService.getPreferenceStream(pClazz), PreferencePresenterTpl.this);
            return true;
        }).subscribeOn(Schedulers.io())
        .doOnSubscribe(disposable -> {
            mProgressDialog = NVDialogFragment.newProgressDialog(getContext());
            mProgressDialog.show(getContext(), "getFunction");
        })
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(ret -> {
            DialogUtils.dismissDialog(getContext(), mProgressDialog);
            // Readiness is marked when the request returns, independent of when the callback data
            // arrives.
            mHasGotSetting = true;
        }, throwable -> {
            DialogUtils.dismissDialog(getContext(), mProgressDialog);
            ExceptionUtils.handle(getContext(), throwable);
        });
        return true;
    }

    /**
     * 提交数据
     * */
    public void setPreference() {
        setPreference(true);
    }

    /**
     * With finish true, a SUCCESS result closes the activity; any other result leaves it open.
     */
    public void setPreference(boolean finish) {

        // Without a prior read, a load-failed dialog offers to retry the read or to close the
        // screen, and nothing is submitted.
        if (shouldCheckPreferenceBeforeASubmission() && !mHasGotSetting) {
            DialogUtils.showDataLoadFailed(getContext(), "get-preference",
                    d -> {
                        getPreference();
                        return Unit.INSTANCE;
                    },
                    d -> {
                        getContext().finish();
                        return Unit.INSTANCE;
                    });
            return;
        }

        if (mModel == null) {
            return;
        }

        if (!validate()) {
            return;
        }

        DialogUtils.dismissDialog(getContext(), mProgressDialog);
        RxJavaUtils.unsubscribe(mSetSettingDisposable);
        mSetSettingDisposable = RxJavaUtils.<Pair<ENvPreferenceServiceResult, P>>createOnIO(emitter -> {
            // getNewPreference turns the model's current preference into the object that is
            // written; the stream type again comes from the model's declared type argument.
            final ParameterizedType pt = (ParameterizedType) mModel.getClass().getGenericSuperclass();
            final Class<P> pClazz = (Class<P>) pt.getActualTypeArguments()[0];
            NvCameraPreferenceServiceParams params = new NvCameraPreferenceServiceParams(mModel.mDevNode);
            NvCameraPreferenceService<P> service = new NvCameraPreferenceService<>(params);
            service.writePreferenceAsync(
                getNewPreference(mModel.getPreference()),
                NvCameraPreferenceService.getPreferenceStream(pClazz), new INvPreferenceServiceCallback<P>() {
                    @Override
                    public void onPreferenceSent(ENvPreferenceServiceResult result, P param) {
                        // Only the first send result is delivered because the stream completes
                        // right after it; received callbacks are ignored for a write.
                        emitter.onNext(new Pair<>(result, param));
                        emitter.onComplete();
                    }

                    @Override
                    public void onPreferenceReceived(ENvPreferenceServiceResult result, P param) {
                    }
                });
        }, disposable -> {
            mProgressDialog = NVDialogFragment.newProgressDialog(getContext());
            mProgressDialog.show(getContext(), "setFunctionSetting");
        }, ret -> {
            // The subclass hook sees the result before the dialog closes; for example SUCCESS with
            // finish true then finishes the activity, while FAILED leaves it open.
            onPreferenceSubmitResult(ret.first, ret.second, mModel.mDevNode);
            DialogUtils.dismissDialog(getContext(), mProgressDialog);
            if (ret.first == ENvPreferenceServiceResult.SUCCESS && finish) {
                getContext().finish();
            }
        }, throwable -> {
            // On error the hook is told FAILED with the model's current preference, since there is
            // no device reply to pass.
            onPreferenceSubmitResult(ENvPreferenceServiceResult.FAILED,
                    mModel.getPreference(), mModel.mDevNode);
            DialogUtils.dismissDialog(getContext(), mProgressDialog);
            ExceptionUtils.handle(getContext(), throwable, false);
        });
    }

    /**
     * 校验数据
     * 子类可指定校验逻辑
     * */
    protected boolean validate() {
        return true;
    }

    protected boolean hasGotSetting() {
        return mHasGotSetting;
    }

    /**
     * Returns false when a loaded and changed preference is being submitted, leaving closing to a
     * successful write; otherwise finishes the activity when finish is true and a context exists,
     * and returns true. For example, loaded and changed gives false with no finish yet, while not
     * loaded gives true and finishes.
     */
    public boolean onBackPressed(boolean finish) {
        if (hasGotSetting() && isPreferenceChangedOnBackPressed()) {
            setPreference();
            return false;

        } else {
            /** 由于存在isPreferenceChangedOnBackPressed()返回false的情况，则会直接返回，不执行setPreference() */
            if (finish && getContext() != null) {
                getContext().finish();
            }
            return true;
        }
    }

    protected abstract boolean isPreferenceChangedOnBackPressed();

    /**
     * Disposes the pending read and write subscriptions so their main-thread handlers are not run
     * afterwards.
     */
    public void release() {
        RxJavaUtils.unsubscribe(mGetSettingDisposable);
        RxJavaUtils.unsubscribe(mSetSettingDisposable);
    }

    /**
     * Created in the constructor with the reflected preference class, then added to and removed
     * from the device node on resume and pause.
     */
    private final PreferencePresenterTpl<P>.SimpleNvLocalDevicePreferenceListener listener;

    private class SimpleNvLocalDevicePreferenceListener extends NvLocalDevicePreferenceListenerTpl {

        private WeakReference<PreferencePresenterTpl> reference;

        public SimpleNvLocalDevicePreferenceListener(PreferencePresenterTpl presenter, Class clazz) {
            super(clazz);
            reference = new WeakReference<>(presenter);
        }

        @Override
        public void onDevicePreferenceUpdated(NVLocalDeviceNode shadow, INvPreference preference) {
            PreferencePresenterTpl presenter = reference.get();
            // Updates are ignored once the presenter has been collected or when the event carries
            // no preference.
            if (presenter != null && preference != null) {
                LOG.debug("shadow.sn: {}, presenter.sn:{}, pref:{}", shadow.getSerialNumber(), presenter.mModel.getSerialNumber(), preference.getClass().getSimpleName());
                // Forwarded only when the update is for this model's device, matched by serial
                // number, and differs from the preference the model holds, so an echo of the
                // current value is not passed on again.
                if (presenter.mModel.getSerialNumber().equals(shadow.getSerialNumber())
                        && !presenter.mModel.getPreference().equals(preference)) {
                    onPreferenceReceived(ENvPreferenceServiceResult.SUCCESS, (P)preference);
                }
            } else {
                LOG.warn("ignore preference updated: sn={}, presenter:{}, pref:{}", shadow.getSerialNumber(), StringUtils.check(presenter), StringUtils.check(preference));
            }
        }

    }
}

/*
 * Hosts a device preference screen: once the base activity has supplied a device node, onCreate
 * builds a model, then a presenter, through subclass factories and hands over to the subclass's
 * onCreate(ExtrasParser). Lifecycle events are forwarded to the presenter, which may reload
 * settings on resume and subscribes to device preference updates unless
 * shouldSetupShadowInfoChangedListener returns false. The model's online flag comes from the
 * device node when there is one, otherwise from the extras, and it is written back when state is
 * saved.
 */
package com.melsatra.mynetvue4.ui.device.preference;

import android.content.res.Configuration;
import android.os.Bundle;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.INvPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.di.base.BaseDeviceSettingActivity;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.InstanceStateSaver;

public abstract class PreferenceActivityTpl<P extends INvPreference>  extends BaseDeviceSettingActivity {

    protected PreferencePresenterTpl<P>        mPresenter;
    public    PreferenceModelTpl<P>            mModel;


    @Override
    public void onInstanceStateReadable(ExtrasParser parser) throws Exception {
        super.onInstanceStateReadable(parser);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // When finishOn reports true, setup stops here and mModel and mPresenter stay null; the
        // lifecycle methods below check for that.
        if (finishOn(deviceNode, "node_injected failed")) {
            LOG.error("{}: node_injected= null !!!", this.getClass().getSimpleName());
            return;
        }

        ExtrasParser parser = null;
        // A failing parser is only logged, so parser may be null when passed to newModel,
        // updateModel and the subclass hooks.
        try {
            parser = new ExtrasParser(savedInstanceState, getIntent());
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }

        mModel = newModel(parser, deviceNode);
        updateModel(parser);

        // The model must exist first because the presenter is built around it; the subclass hook
        // runs last, with both in place.
        mPresenter = newPresenter(parser, mModel, getAccountManager());
        onCreate(parser);
    }

    protected abstract PreferenceModelTpl<P> newModel(ExtrasParser extrasParser, NVLocalDeviceNode node);
    protected abstract PreferencePresenterTpl<P> newPresenter(ExtrasParser parser, PreferenceModelTpl<P> model, AccountManager accountManager);
    protected abstract void onCreate(ExtrasParser parser);


    /**
     * Unchecked cast to whatever subclass type the caller infers; a mismatch shows up as a
     * ClassCastException at the call site.
     */
    protected <T extends PreferenceModelTpl<P>> T getModel() {
        return (T) mModel;
    }

    protected <T extends PreferencePresenterTpl<P>> T getPresenter() {
        return (T) mPresenter;
    }


    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        if (mPresenter != null) {
            mPresenter.onConfigurationChanged(newConfig);
        }
    }


    protected boolean shouldSetupShadowInfoChangedListener() {
        return true;
    }


    @Override
    protected void onResume() {
        super.onResume();

        if (mPresenter != null) {
            mPresenter.onResume(shouldSetupShadowInfoChangedListener());
        }
        // A null parser means only the device node is consulted, so each resume refreshes the
        // online flag from the node.
        updateModel(null);
    }


    @Override
    protected void onPause() {
        super.onPause();
        if (mPresenter != null) {
            mPresenter.onPause(shouldSetupShadowInfoChangedListener());
        }
    }

    @Override
    protected void onSaveInstanceState(InstanceStateSaver stateSaver) {
        super.onSaveInstanceState(stateSaver);
        if (mModel != null) {
            // Pairs with extrasParser.online(), which updateModel reads only when there is no
            // device node.
            stateSaver.online(mModel.isOnline);
        }
    }

    @Override
    public void onBackPressedSupport() {
        super.onBackPressedSupport();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            mPresenter.release();
        }
    }

    /**
     * The device node wins over the parser: with both present the parser is ignored, and with
     * neither the flag keeps its last value.
     */
    private void updateModel(ExtrasParser extrasParser) {
        if (mModel != null) {
            if (deviceNode != null) {
                mModel.updateDeviceStatus(this, deviceNode);

            } else if (extrasParser != null) {
                mModel.setOnline(extrasParser.online());
            }
        } else {
            LOG.error("{}: parse model field failed !!! model={}, parser={}", this.getClass().getSimpleName(), mModel, extrasParser);
        }
    }
}

/*
 * Shows a back-door settings screen. A BackDoorFragment fills the content container, one button
 * opens a QR code generation dialog, and another opens the device ID scanner path once the camera
 * permission is granted. Scan results reach onActivityResult and are shown in a dialog after the
 * activity resumes. The fragment gates the back key: the press is swallowed while server settings
 * have changed or a logout is needed, and performSuperBackPressed runs the default handling on
 * request.
 */
package com.melsatra.mynetvue4.ui.tests;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.android.utils.permission.ENvAppPermission;
import com.melsatra.client.ui.device.add.config.FlowConfig;
import com.melsatra.client.ui.device.add.config.flow.FlowType;
import com.melsatra.client.ui.device.add.router.RoutingAction;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.di.component.AppComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.player.utils.PlayerDialogs;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

public class BackDoorActivity extends BaseActivity {

    private BackDoorActivityBinding binding;
    private BackDoorFragment         fragment;
    private NVDialogFragment         progressBar;

    boolean enableTestServer;

    @Override
    public void onAppComponentBuilt(AppComponent component, ExtrasParser extrasParser) throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reset to false on every creation of this screen.
        PreferencesUtils.setBoolean(this, "nvbd_enable_scalpel_layout", false);

        binding = ActivityUtils.bindContentView(this, R.layout.activity_backdoor);
        binding.setOnGenerateQRCode(v -> PlayerDialogs.showQRCodeGenerateDialog(this));
        binding.setOnScanQRCode    (v -> checkPermissionGranted(ENvAppPermission.CAMERA, (permission, granted) -> {
            if (granted) {
                RoutingAction.OPEN_PATH.perform(this, new FlowConfig(FlowType.UNKNOWN), "/AddDeviceV3/DeviceIDScanner");
            } else {
                LOG.info("permission {} is not granted!", permission.getName());
            }
        }));

        fragment = new BackDoorFragment();
        getFragmentManager().beginTransaction().replace(R.id.backdoor_content, fragment).commit();


        enableTestServer = BackDoorFragment.isTestServerEnabled(this);
        LOG.info("enableTestServer:{}", enableTestServer);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Waits for the resumed state before showing the dialog, since results arrive before
        // onResume; a cancelled wait shows nothing.
        RxJavaUtils.runOnUiThreadAfterResumed(this, onCancel -> {
            if (!onCancel)
                PlayerDialogs.showQRCodeScanResultDialog(this, requestCode, resultCode, data);
        });
    }

    /**
     * Each call replaces progressBar, so hideLoading dismisses only the latest dialog.
     */
    void showLoading() {
        progressBar = NVDialogFragment.newProgressDialog(this);
        progressBar.show(this, "loading");
    }

    void hideLoading() {
        DialogUtils.dismissDialog(this, progressBar);
    }

    @Override
    public void onBackPressedSupport() {
        if (performBackPressed())
            performSuperBackPressed();
    }

    /**
     * True only if there is no fragment, or if its server settings are unchanged and no logout is
     * needed; false swallows the back press.
     */
    private boolean performBackPressed() {
        if (fragment != null) {
            if (fragment.isServersSettingChanged(this))
                return false;

            return !fragment.needLogout();
        }

        return true;
    }

    /**
     * Package-private so other code in this package can run the default back handling after a
     * swallowed press.
     */
    void performSuperBackPressed() {
        super.onBackPressedSupport();
    }

    /**
     * A null context is ignored; the intent starts a new task and clears activities above an
     * existing instance.
     */
    public static void start(Context context) {
        if (context == null)
            return;

        new IntentBuilder(context, BackDoorActivity.class)
                .newTask()
                .clearTop()
                .start(context);
    }
}

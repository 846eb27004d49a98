/*
 * Shows a camera's motion-detection zones as a 12-cell toggle grid laid over the device's last
 * screenshot, and saves the chosen cells. The presenter loads the preference into the model and
 * then calls initZoneData, which fills the adapter from the model's zones. On save, the presenter
 * reads the current selection back through getCurrZoneList.
 */
package com.melsatra.mynetvue4.ui.device.preference.motion;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraMotionPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.MotionZoneBinding;
import com.melsatra.mynetvue4.di.component.DeviceSettingComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceActivityTpl;
import com.melsatra.mynetvue4.ui.device.preference.PreferenceModelTpl;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.NVUtils;

import java.util.Set;

public class MotionZoneActivity extends PreferenceActivityTpl<NvCameraMotionPreference> {

  /**
   * The adapter takes this as its row count, so the grid has 3 rows and 12 / 3 = 4 columns.
   */
  private static final int GRID_HORIZONTAL = 3;
  private static final int GRID_VERTICAL = 4;

  private MotionZoneBinding mBinding;
  private MotionZoneAdapter mAdapter;

  @Override
  protected void onDeviceSettingComponentBuilt(DeviceSettingComponent component, ExtrasParser extrasParser) throws Exception {
    component.inject(this);
  }

  @Override
  protected MotionZoneModel newModel(ExtrasParser extrasParser, NVLocalDeviceNode deviceNode) {
    return new MotionZoneModel(deviceNode);
  }

  @Override
  protected MotionZonePresenter newPresenter(ExtrasParser extrasParser, PreferenceModelTpl<NvCameraMotionPreference> model, AccountManager accountManager) {
    return new MotionZonePresenter(
        this,
        (MotionZoneModel) getModel(),
        accountManager
    );
  }

  @Override
  protected void onCreate(ExtrasParser Extra) {
    // The binding must exist before the adapter is attached, and before initZoneData uses
    // mBinding.previewImage.
    mBinding = ActivityUtils.bindContentView(this, R.layout.motion_zone_activity);

    // The total is 4 * 3 = 12 cells, numbered 0 to 11, and each index is a zone id.
    mAdapter = new MotionZoneAdapter(GRID_HORIZONTAL, GRID_VERTICAL * GRID_HORIZONTAL);
    // The span of 4 matches the 12 / 3 = 4 columns that the adapter computes when it sizes each
    // cell.
    GridLayoutManager grid = new GridLayoutManager(this, 4);
    mBinding.zoneGridList.setAdapter(mAdapter);
    mBinding.zoneGridList.setLayoutManager(grid);
  }

  public void initZoneData() {
    // Posted to the UI thread because the presenter calls this from its preference callbacks.
    // Adapter and view changes must run on the UI thread.
    runOnUiThread(() -> {
      mAdapter.update(getModel().getPreference().zones);
      NVUtils.setDeviceLastScreenshotAsBackground(mBinding.previewImage, deviceNode.getSerialNumber());
    });
  }

  /**
   * Returns the indexes whose cells are currently on, as a fresh set built on each call.
   */
  public Set<Integer> getCurrZoneList() {
    return mAdapter.getEnabledList();
  }

  public void onBackClick(View view) {
    finish();
  }

  public void onSave(View view) {
    getPresenter().setPreference(true);
  }

  /**
   * Passes the device serial as the intent extra that the base activity uses to resolve
   * deviceNode.
   */
  public static void start(Context context, String deviceSerial) {
    new IntentBuilder(context, MotionZoneActivity.class).serialNum(deviceSerial).start(context);
  }
}

/*
 * Moves the motion-zone preference between the model and MotionZoneActivity. When a preference
 * arrives it is stored and the grid is refreshed. On save, a copy of the current preference is
 * built with the grid's selection. The back-press check compares that selection with the stored
 * zones.
 */
package com.melsatra.mynetvue4.ui.device.preference.motion;

import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraMotionPreference;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl;

public class MotionZonePresenter extends PreferencePresenterTpl<NvCameraMotionPreference> {

  MotionZonePresenter(MotionZoneActivity context, MotionZoneModel model, AccountManager accountManager) {
    super(context, model, accountManager);
  }

  @Override
  protected NvCameraMotionPreference getNewPreference(NvCameraMotionPreference currentPreference) throws CloneNotSupportedException {
    // The copy leaves the model's preference unchanged until onPreferenceSent reports success.
    NvCameraMotionPreference motionPreference = (NvCameraMotionPreference) currentPreference.clone();
    // Saving zones always also switches motion detection on.
    motionPreference.on = true;
    motionPreference.zones = getActivity().getCurrZoneList();
    return motionPreference;
  }

  @Override
  protected boolean isPreferenceChangedOnBackPressed() {
    return !getActivity().getCurrZoneList().equals(mModel.getPreference().zones);
  }

  @Override
  public void onPreferenceReceived(ENvPreferenceServiceResult result, NvCameraMotionPreference preference) {
    // If loading failed, a newly constructed preference is stored instead, so the grid can still
    // be filled.
    preference = result == ENvPreferenceServiceResult.FAILED ? new NvCameraMotionPreference() : preference;
    mModel.setPreference(preference);
    getActivity().initZoneData();
  }

  @Override
  public void onPreferenceSent(ENvPreferenceServiceResult result, NvCameraMotionPreference preference) {
    if (result == ENvPreferenceServiceResult.SUCCESS) {
      mModel.setPreference(preference);
    } else {
      // On failure the model still holds the old preference, so redrawing the grid discards the
      // user's unsaved edits.
      getActivity().initZoneData();
    }
  }

  @Override
  protected MotionZoneActivity getActivity() {
    return (MotionZoneActivity) super.getActivity();
  }
}

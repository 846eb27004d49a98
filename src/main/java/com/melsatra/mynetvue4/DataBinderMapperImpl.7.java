package com.melsatra.mynetvue4;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.melsatra.mynetvue4.databinding.NVSeekItemBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerAudioOnlyCoverBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerCommonButtonBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerControlBarBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerDoorbellControlPanelBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerDynamicExposureGuideBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerLiveControlPanelBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerOsdBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerPluginsPanelBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerPtzPanelBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerRecentRecordBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerRecordingBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerVideoLoadingBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewChangePassBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewClickableItemBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewEditableListviewBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewEditableListviewItemBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewHistoryMotionDetailItemBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewHomeListAdvertisementBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewLightTimeInputBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewMediaPlayerBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewMotionVideoAdvertisementItemBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewNetworkTipsBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewNvSeekBarBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewNvTitleBarBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewPayListItemBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewPlaybackEventFiltersDescriptionBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewPlaybackSdcardStatusBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewSettingShareItemBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewSwitchItemBindingImpl;
import com.melsatra.mynetvue4.databinding.WindowCouponDetailBindingImpl;
import com.melsatra.mynetvue4.databinding.WindowPlaybackFiltersBindingImpl;
import com.melsatra.mynetvue4.databinding.WindowSharingBindingImpl;
import com.melsatra.mynetvue4.databinding.WindowSharingItemBindingImpl;
import com.melsatra.mynetvue4.ui.camera.player.playback.WindowCameraPlaybackTimePickerBindingImpl;
import com.melsatra.mynetvue4.ui.device.player.view.NvUiCameraPlayerMediaInfoViewBindingImpl;
import com.melsatra.mynetvue4.ui.device.player.view.NvUiCameraPlayerPTZGuideViewBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.wifi.DeviceOnlineWiFiListDescriptionBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.wifi.DeviceOnlineWiFiListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps public layout resource ids to dense internal ids numbered 1 to 239. The capacity of 239
   * matches the highest internal case, 239. Any unmapped layout reads back as 0.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(239);

  /**
   * Covers internal ids 201 to 239, which is bucket 4 in getDataBinder. Each case accepts only the
   * one tag string that names its layout with the "_0" suffix and throws IllegalArgumentException
   * on any other tag. An id with no case here returns null.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The case numbers must match the values stored in INTERNAL_LAYOUT_ID_LOOKUP for the same
    // layouts. A shifted number would pair a layout with the wrong tag check and binding class.
    switch(internalId) {
      case  201: {
        if ("layout/view_camera_player_audio_only_cover_0".equals(tag)) {
          return new ViewCameraPlayerAudioOnlyCoverBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_camera_player_audio_only_cover is invalid. Received: " + tag);
      }
      case  202: {
        if ("layout/view_camera_player_common_button_0".equals(tag)) {
          return new ViewCameraPlayerCommonButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_camera_player_common_button is invalid. Received: " + tag);
      }
      case  203: {
        if ("layout/view_camera_player_control_bar_0".equals(tag)) {
          return new ViewCameraPlayerControlBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_camera_player_control_bar is invalid. Received: " + tag);
      }
      case  204: {
        if ("layout/view_camera_player_doorbell_control_panel_0".equals(tag)) {
          return new ViewCameraPlayerDoorbellControlPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_camera_player_doorbell_control_panel is invalid. Received: " + tag);
      }
      case  205: {
        if ("layout/view_camera_player_dynamic_exposure_guide_0".equals(tag)) {
          return new ViewCameraPlayerDynamicExposureGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_camera_player_dynamic_exposure_guide is invalid. Received: " + tag);
      }
      case  206: {
        if ("layout/view_camera_player_live_control_panel_0".equals(tag)) {
          return new ViewCameraPlayerLiveControlPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_camera_player_live_control_panel is invalid. Received: " + tag);
      }
      // The binding class name does not follow the layout name here, so the tag string decides the
      // match, not the class name.
      case  207: {
        if ("layout/view_camera_player_media_info_0".equals(tag)) {
          return new NvUiCameraPlayerMediaInfoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_camera_player_media_info is invalid. Received: " + tag);
      }
      case  208: {
        if ("layout/view_camera_player_osd_0".equals(tag)) {
          return new ViewCameraPlayerOsdBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_camera_player_osd is invalid. Received: " + tag);
      }
      case  209: {
        if ("layout/view_camera_player_plugins_panel_0".equals(tag)) {
          return new ViewCameraPlayerPluginsPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_camera_player_plugins_panel is invalid. Received: " + tag);
      }
      case  210: {
        if ("layout/view_camera_player_ptz_guide_0".equals(tag)) {
          return new NvUiCameraPlayerPTZGuideViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_camera_player_ptz_guide is invalid. Received: " + tag);
      }
      case  211: {
        if ("layout/view_camera_player_ptz_panel_0".equals(tag)) {
          return new ViewCameraPlayerPtzPanelBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_camera_player_ptz_panel is invalid. Received: " + tag);
      }
      case  212: {
        if ("layout/view_camera_player_recent_record_0".equals(tag)) {
          return new ViewCameraPlayerRecentRecordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_camera_player_recent_record is invalid. Received: " + tag);
      }
      case  213: {
        if ("layout/view_camera_player_recording_0".equals(tag)) {
          return new ViewCameraPlayerRecordingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_camera_player_recording is invalid. Received: " + tag);
      }
      case  214: {
        if ("layout/view_camera_player_video_loading_0".equals(tag)) {
          return new ViewCameraPlayerVideoLoadingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_camera_player_video_loading is invalid. Received: " + tag);
      }
      case  215: {
        if ("layout/view_change_pass_0".equals(tag)) {
          return new ViewChangePassBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_change_pass is invalid. Received: " + tag);
      }
      case  216: {
        if ("layout/view_clickable_item_0".equals(tag)) {
          return new ViewClickableItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_clickable_item is invalid. Received: " + tag);
      }
      case  217: {
        if ("layout/view_device_online_wifi_list_description_0".equals(tag)) {
          return new DeviceOnlineWiFiListDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_device_online_wifi_list_description is invalid. Received: " + tag);
      }
      case  218: {
        if ("layout/view_device_online_wifi_list_item_0".equals(tag)) {
          return new DeviceOnlineWiFiListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_device_online_wifi_list_item is invalid. Received: " + tag);
      }
      case  219: {
        if ("layout/view_editable_listview_0".equals(tag)) {
          return new ViewEditableListviewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_editable_listview is invalid. Received: " + tag);
      }
      case  220: {
        if ("layout/view_editable_listview_item_0".equals(tag)) {
          return new ViewEditableListviewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_editable_listview_item is invalid. Received: " + tag);
      }
      case  221: {
        if ("layout/view_history_motion_detail_item_0".equals(tag)) {
          return new ViewHistoryMotionDetailItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_history_motion_detail_item is invalid. Received: " + tag);
      }
      case  222: {
        if ("layout/view_home_list_advertisement_0".equals(tag)) {
          return new ViewHomeListAdvertisementBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_home_list_advertisement is invalid. Received: " + tag);
      }
      case  223: {
        if ("layout/view_light_time_input_0".equals(tag)) {
          return new ViewLightTimeInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_light_time_input is invalid. Received: " + tag);
      }
      case  224: {
        if ("layout/view_media_player_0".equals(tag)) {
          return new ViewMediaPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_media_player is invalid. Received: " + tag);
      }
      case  225: {
        if ("layout/view_motion_video_advertisement_item_0".equals(tag)) {
          return new ViewMotionVideoAdvertisementItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_motion_video_advertisement_item is invalid. Received: " + tag);
      }
      case  226: {
        if ("layout/view_network_tips_0".equals(tag)) {
          return new ViewNetworkTipsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_network_tips is invalid. Received: " + tag);
      }
      case  227: {
        if ("layout/view_nv_seek_bar_0".equals(tag)) {
          return new ViewNvSeekBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_nv_seek_bar is invalid. Received: " + tag);
      }
      case  228: {
        if ("layout/view_nv_title_bar_0".equals(tag)) {
          return new ViewNvTitleBarBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_nv_title_bar is invalid. Received: " + tag);
      }
      case  229: {
        if ("layout/view_pay_list_item_0".equals(tag)) {
          return new ViewPayListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_pay_list_item is invalid. Received: " + tag);
      }
      case  230: {
        if ("layout/view_playback_event_filters_description_0".equals(tag)) {
          return new ViewPlaybackEventFiltersDescriptionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_playback_event_filters_description is invalid. Received: " + tag);
      }
      case  231: {
        if ("layout/view_playback_sdcard_status_0".equals(tag)) {
          return new ViewPlaybackSdcardStatusBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_playback_sdcard_status is invalid. Received: " + tag);
      }
      // The tag "view_seek_item" maps to NVSeekItemBindingImpl. A rename on either side has to
      // keep this pairing.
      case  232: {
        if ("layout/view_seek_item_0".equals(tag)) {
          return new NVSeekItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_seek_item is invalid. Received: " + tag);
      }
      case  233: {
        if ("layout/view_setting_share_item_0".equals(tag)) {
          return new ViewSettingShareItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_setting_share_item is invalid. Received: " + tag);
      }
      case  234: {
        if ("layout/view_switch_item_0".equals(tag)) {
          return new ViewSwitchItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_switch_item is invalid. Received: " + tag);
      }
      case  235: {
        if ("layout/window_coupon_detail_0".equals(tag)) {
          return new WindowCouponDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_coupon_detail is invalid. Received: " + tag);
      }
      case  236: {
        if ("layout/window_playback_filters_0".equals(tag)) {
          return new WindowPlaybackFiltersBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_playback_filters is invalid. Received: " + tag);
      }
      case  237: {
        if ("layout/window_sharing_0".equals(tag)) {
          return new WindowSharingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_sharing is invalid. Received: " + tag);
      }
      case  238: {
        if ("layout/window_sharing_item_0".equals(tag)) {
          return new WindowSharingItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_sharing_item is invalid. Received: " + tag);
      }
      case  239: {
        if ("layout/window_time_picker_0".equals(tag)) {
          return new WindowCameraPlaybackTimePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_time_picker is invalid. Received: " + tag);
      }
    }
    // This is reached only for ids in bucket 4 with no case. Null tells the caller that this
    // mapper built nothing.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a key it does not hold. That is why every internal id
    // starts at 1 and any value of 0 or less means this module has no binding for the layout.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // When the id is 0, this mapper returns null so that another mapper can answer for the layout.
    if(localizedLayoutId > 0) {
      // The view's tag holds the layout name and variant, such as "layout/view_nv_title_bar_0".
      // The per-bucket methods check it against the internal id before building a binding.
      final Object tag = view.getTag();
      // A missing tag fails loudly here instead of later in a case. A wrong but non-null tag is
      // caught by the matching case, which throws IllegalArgumentException.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each internalGetViewDataBinding method handles a block of 50 internal ids.
      switch((localizedLayoutId - 1) / 50) {
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // Null or empty input returns null before any lookup, so views[0] below is never read on an
    // empty array.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. The tag rule is the same as for a single view, but
      // no case in this method builds a binding. After the check it always returns null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag maps to 0, which is the same "not found" value as an unknown tag. This keeps 0
    // free of any real layout.
    if (tag == null) {
      return 0;
    }
    // An absent key yields null from the map, and the next line turns that into 0 so the result
    // can be returned as an int.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // This returns whatever InnerBrLookup holds for the id, including null when the id is unknown.
    // No fallback is applied.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 3 equals the number of mappers added below.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The other modules' mappers are listed so that layouts whose ids are not in this module's
    // table can be resolved by them.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melsatra.android.view.DataBinderMapperImpl());
    result.add(new com.melsatra.client.ui.device.add.DataBinderMapperImpl());
    return result;
  }

  /**
   * Kept in a nested class so its map is built only when getLayoutId first touches it, not when
   * the outer class loads. Its initial capacity of 239 matches the number of internal layout ids.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(239);
  }
}

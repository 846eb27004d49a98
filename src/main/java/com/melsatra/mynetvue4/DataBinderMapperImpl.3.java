package com.melsatra.mynetvue4;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Maps a layout id and the view's root tag to the generated binding class for that layout. The
 * switch is split into chunks of fifty ids per method, and this class holds only the chunk for ids
 * 1 to 50.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Creates the binding implementation for layout ids 1 to 50 after checking the view's tag.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // Ids outside 1 to 50 match no case and fall through to the final return, so a caller gets
    // null rather than an exception for an id this chunk does not cover.
    switch(internalId) {
      case 1: {
        // The tag string must match exactly, including the "layout/" prefix and the "_0" suffix. A
        // null tag fails equals and so reaches the throw, never the constructor.
        if ("layout/activity_add_bank_card_0".equals(tag)) {
          // Each case returns a fresh binding built over the given view and component. Nothing is
          // cached, so two calls with the same view create two bindings.
          return new com.melsatra.mynetvue4.databinding.ActivityAddBankCardBindingImpl(component, view);
        }
        // A known id with the wrong or missing tag is a hard error, not a null. This keeps a view
        // inflated from another layout from being bound to fields it does not have. The message
        // carries the received tag to show which layout the view really came from.
        throw new IllegalArgumentException("The tag for activity_add_bank_card is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_add_card_0".equals(tag)) {
          // The class name here differs from the layout name, and the class sits outside the
          // databinding package. The tag check still uses the layout file name, so renaming the
          // class does not change the tag that must match.
          return new com.melsatra.mynetvue4.PayInputBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_add_card is invalid. Received: " + tag);
      }
      case 3: {
        if ("layout/activity_advertise_0".equals(tag)) {
          return new com.melsatra.mynetvue4.databinding.ActivityAdvertiseBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_advertise is invalid. Received: " + tag);
      }
      case 4: {
        if ("layout/activity_autorenew_confirm_0".equals(tag)) {
          return new com.melsatra.mynetvue4.databinding.ActivityAutorenewConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_autorenew_confirm is invalid. Received: " + tag);
      }
      case 5: {
        if ("layout/activity_autorenew_setting_0".equals(tag)) {
          return new com.melsatra.mynetvue4.databinding.ActivityAutorenewSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_autorenew_setting is invalid. Received: " + tag);
      }
      case 6: {
        if ("layout/activity_backdoor_0".equals(tag)) {
          // This binding class lives in a UI package, not the databinding package. Moving it means
          // updating this fully qualified name, since it is written out in full rather than
          // imported.
          return new com.melsatra.mynetvue4.ui.tests.BackDoorActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_backdoor is invalid. Received: " + tag);
      }
      case 7: {
        if ("layout/activity_bulb_color_control_0".equals(tag)) {
          return new com.melsatra.mynetvue4.databinding.ActivityBulbColorControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bulb_color_control is invalid. Received: " + tag);
      }
      case 8: {
        if ("layout/activity_bulb_home_0".equals(tag)) {
          return new com.melsatra.mynetvue4.databinding.ActivityBulbHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bulb_home is invalid. Received: " + tag);
      }
      case 9: {
        if ("layout/activity_bulb_white_control_0".equals(tag)) {
          return new com.melsatra.mynetvue4.databinding.ActivityBulbWhiteControlBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_bulb_white_control is invalid. Received: " + tag);
      }
      case 10: {
        if ("layout/activity_camera_doorbell_player_0".equals(tag)) {
          return new com.melsatra.mynetvue4.databinding.ActivityCameraDoorbellPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_doorbell_player is invalid. Received: " + tag);
      }
      case 11: {
        if ("layout/activity_camera_live_player_0".equals(tag)) {
          return new com.melsatra.mynetvue4.databinding.ActivityCameraLivePlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_live_player is invalid. Received: " + tag);
      }
      case 12: {
        if ("layout/activity_camera_playback_player_0".equals(tag)) {
          return new com.melsatra.mynetvue4.databinding.ActivityCameraPlaybackPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_camera_playback_player is invalid. Received: " + tag);
      }
      case 13: {
        if ("layout/activity_change_device_name_0".equals(tag)) {
          return new com.melsatra.mynetvue4.databinding.ActivityChangeDeviceNameBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_device_name is invalid. Received: " + tag);
      }
      case 14: {
        if ("layout/activity_change_password_0".equals(tag)) {
          // The class name does not follow the layout name. To find the layout for a binding,
          // search by the tag string, not by the class name.
          return new com.melsatra.mynetvue4.PasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_cloudservice_no_purchased_0".equals(tag)) {
          // The binding class name here does not follow from the layout name either. Keep the tag
          // and the class paired exactly as written.
          return new com.melsatra.mynetvue4.ui.cloudservice.NotPurchasedActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cloudservice_no_purchased is invalid. Received: " + tag);
      }
      case 16: {
        if ("layout/activity_cloudservice_purchased_0".equals(tag)) {
          return new com.melsatra.mynetvue4.databinding.ActivityCloudservicePurchasedBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_cloudservice_purchased is invalid. Received: " + tag);
      }
      case 17: {
        if ("layout/activity_common_selector_0".equals(tag)) {
          return new com.melsatra.mynetvue4.databinding.ActivityCommonSelectorBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_selector is invalid. Received: " + tag);
      }
      case 18: {
        if ("layout/activity_common_time_period_edit_0".equals(tag)) {
          return new com.melsatra.mynetvue4.databinding.ActivityCommonTimePeriodEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_time_period_edit is invalid. Received: " + tag);
      }
      case 19: {
        if ("layout/activity_common_timer_edit_0".equals(tag)) {
          return new com.melsatra.mynetvue4.databinding.ActivityCommonTimerEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_common_timer_edit is invalid. Received: " + tag);
      }
      case 20: {
        if ("layout/activity_create_general_notification_0".equals(tag)) {
          return new com.melsatra.mynetvue4.databinding.ActivityCreateGeneralNotificationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_create_general_notification is invalid. Received: " + tag);
      }
      case 21: {
        if ("layout/activity_device_info_0".equals(tag)) {
          return new com.melsatra.mynetvue4.databinding.ActivityDeviceInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_info is invalid. Received: " + tag);
      }
      case 22: {
        if ("layout/activity_device_lab_features_preferences_0".equals(tag)) {
          // The tag check is independent of the package path. Only the layout file name in the tag
          // decides a match.
          return new com.melsatra.mynetvue4.ui.device.preference.lab.LabFeaturesActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_lab_features_preferences is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_device_lab_human_detection_preferences_0".equals(tag)) {
          return new com.melsatra.mynetvue4.ui.device.preference.lab.HumanDetectionPreferencesActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_lab_human_detection_preferences is invalid. Received: " + tag);
      }
      case 24: {
        if ("layout/activity_device_light_settings_0".equals(tag)) {
          return new com.melsatra.mynetvue4.databinding.ActivityDeviceLightSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_light_settings is invalid. Received: " + tag);
      }
      case 25: {
        if ("layout/activity_device_light_timer_settings_0".equals(tag)) {
          return new com.melsatra.mynetvue4.ui.device.preference.light.DeviceLightTimerSettingsActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_light_timer_settings is invalid. Received: " + tag);
      }
      case 26: {
        if ("layout/activity_device_offline_wifi_config_0".equals(tag)) {
          return new com.melsatra.mynetvue4.databinding.ActivityDeviceOfflineWifiConfigBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_offline_wifi_config is invalid. Received: " + tag);
      }
      case 27: {
        if ("layout/activity_device_online_wifi_config_0".equals(tag)) {
          return new com.melsatra.mynetvue4.ui.device.preference.wifi.DeviceOnlineWiFiConfigActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_online_wifi_config is invalid. Received: " + tag);
      }
      case 28: {
        if ("layout/activity_device_online_wifi_list_0".equals(tag)) {
          return new com.melsatra.mynetvue4.ui.device.preference.wifi.DeviceOnlineWiFiListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_online_wifi_list is invalid. Received: " + tag);
      }
      case 29: {
        if ("layout/activity_device_time_preference_0".equals(tag)) {
          return new com.melsatra.mynetvue4.ui.device.preference.time.DeviceTimePreferenceActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_time_preference is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/activity_device_upgrade_0".equals(tag)) {
          return new com.melsatra.mynetvue4.ui.device.preference.info.DeviceUpgradeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_upgrade is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/activity_email_state_0".equals(tag)) {
          return new com.melsatra.mynetvue4.ui.menu2.account.EmailStateActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_email_state is invalid. Received: " + tag);
      }
      case 32: {
        if ("layout/activity_email_update_0".equals(tag)) {
          return new com.melsatra.mynetvue4.ui.menu2.account.EmailUpdateActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_email_update is invalid. Received: " + tag);
      }
      case 33: {
        if ("layout/activity_esp_device_upgrade_0".equals(tag)) {
          return new com.melsatra.mynetvue4.ui.device.preference.info.EspDeviceUpgradeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_esp_device_upgrade is invalid. Received: " + tag);
      }
      case 34: {
        if ("layout/activity_esp_device_upgrade_demo_0".equals(tag)) {
          return new com.melsatra.mynetvue4.ui.device.preference.info.EspDeviceUpgradeDemoActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_esp_device_upgrade_demo is invalid. Received: " + tag);
      }
      case 35: {
        if ("layout/activity_faq_0".equals(tag)) {
          return new com.melsatra.mynetvue4.ui.menu2.support.FAQActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_faq is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/activity_function_chime_duration_setting_0".equals(tag)) {
          // The class name does not follow the layout name
          // activity_function_chime_duration_setting. The pairing is fixed here, not derived from
          // either name.
          return new com.melsatra.mynetvue4.databinding.NvUiCameraChimeDurationPreferenceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_function_chime_duration_setting is invalid. Received: " + tag);
      }
      case 37: {
        if ("layout/activity_function_doorbell_setting_0".equals(tag)) {
          return new com.melsatra.mynetvue4.databinding.ActivityFunctionDoorbellSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_function_doorbell_setting is invalid. Received: " + tag);
      }
      case 38: {
        if ("layout/activity_general_settings_0".equals(tag)) {
          return new com.melsatra.mynetvue4.databinding.ActivityGeneralSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_general_settings is invalid. Received: " + tag);
      }
      case 39: {
        if ("layout/activity_guide_0".equals(tag)) {
          return new com.melsatra.mynetvue4.databinding.ActivityGuideBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_guide is invalid. Received: " + tag);
      }
      case 40: {
        if ("layout/activity_history_motion_detail_0".equals(tag)) {
          return new com.melsatra.mynetvue4.databinding.ActivityHistoryMotionDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_history_motion_detail is invalid. Received: " + tag);
      }
      case 41: {
        if ("layout/activity_history_oem_0".equals(tag)) {
          // The binding class does not share the layout's name and sits outside the databinding
          // package.
          return new com.melsatra.mynetvue4.DaySelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_history_oem is invalid. Received: " + tag);
      }
      case 42: {
        if ("layout/activity_history_ring_detail_0".equals(tag)) {
          return new com.melsatra.mynetvue4.databinding.ActivityHistoryRingDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_history_ring_detail is invalid. Received: " + tag);
      }
      case 43: {
        if ("layout/activity_home_miraie_0".equals(tag)) {
          return new com.melsatra.mynetvue4.ui.home.miraie.MIRHomeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_miraie is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/activity_home_renviza_0".equals(tag)) {
          return new com.melsatra.mynetvue4.ui.home.renviza.HomeRenviZaBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_renviza is invalid. Received: " + tag);
      }
      case 45: {
        if ("layout/activity_local_media_player_0".equals(tag)) {
          return new com.melsatra.mynetvue4.databinding.ActivityLocalMediaPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_local_media_player is invalid. Received: " + tag);
      }
      case 46: {
        if ("layout/activity_locale_0".equals(tag)) {
          return new com.melsatra.mynetvue4.databinding.ActivityLocaleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_locale is invalid. Received: " + tag);
      }
      case 47: {
        if ("layout/activity_login_oauth_0".equals(tag)) {
          return new com.melsatra.mynetvue4.databinding.ActivityLoginOauthBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_oauth is invalid. Received: " + tag);
      }
      case 48: {
        if ("layout/activity_login_v2_0".equals(tag)) {
          // The class name does not follow the layout name, and the class sits outside the
          // databinding package.
          return new com.melsatra.mynetvue4.Login2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_v2 is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/activity_menu_support_0".equals(tag)) {
          return new com.melsatra.mynetvue4.ui.menu2.support.SupportActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_menu_support is invalid. Received: " + tag);
      }
      case 50: {
        if ("layout/activity_motion_set_0".equals(tag)) {
          return new com.melsatra.mynetvue4.databinding.ActivityMotionSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_motion_set is invalid. Received: " + tag);
      }
    }
    // Reached only when the id is not between 1 and 50. Every matched id either returns a binding
    // or throws, so null here always means the id belongs to another chunk or to no layout.
    return null;
  }

}

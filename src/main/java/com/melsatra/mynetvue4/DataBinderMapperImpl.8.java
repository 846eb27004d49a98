package com.melsatra.mynetvue4;

import androidx.databinding.DataBinderMapper;
import java.util.HashMap;

/**
 * Extends the data binding library's DataBinderMapper. Its only member shown here is a table from
 * layout tag strings to layout resource ids. Nothing in this file reads the table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps layout tags to layout resource ids for the data binding mapper.
   */
  private static class InnerLayoutIdLookup {
    /**
     * The table holds exactly 239 entries, one per put below, so the initial capacity equals the
     * entry count. java.util.HashMap rounds a requested capacity of 239 up to a 256-slot table.
     * With the default 0.75 load factor, that table resizes after 192 entries (256 * 0.75 = 192).
     * So filling all 239 entries causes one rehash to 512 slots. The map is mutable and shared
     * through a static field. Any later put or remove changes what every reader sees.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(239);

    static {
      // Every key has the form "layout/" + resource name + "_0", and every value is the R.layout
      // id with that same name. For example, "layout/activity_add_bank_card_0" maps to
      // R.layout.activity_add_bank_card. A lookup must use this exact string. HashMap matching is
      // exact, so a different prefix, case or numeric suffix finds nothing. A missing key makes
      // get return null, not a default id, and unboxing that null to int throws
      // NullPointerException. Each key appears only once. A repeated key in a put would silently
      // replace the earlier id, because HashMap keeps only the last value for a key.
      sKeys.put("layout/activity_add_bank_card_0", com.melsatra.mynetvue4.R.layout.activity_add_bank_card);
      sKeys.put("layout/activity_add_card_0", com.melsatra.mynetvue4.R.layout.activity_add_card);
      sKeys.put("layout/activity_advertise_0", com.melsatra.mynetvue4.R.layout.activity_advertise);
      sKeys.put("layout/activity_autorenew_confirm_0", com.melsatra.mynetvue4.R.layout.activity_autorenew_confirm);
      sKeys.put("layout/activity_autorenew_setting_0", com.melsatra.mynetvue4.R.layout.activity_autorenew_setting);
      sKeys.put("layout/activity_backdoor_0", com.melsatra.mynetvue4.R.layout.activity_backdoor);
      sKeys.put("layout/activity_bulb_color_control_0", com.melsatra.mynetvue4.R.layout.activity_bulb_color_control);
      sKeys.put("layout/activity_bulb_home_0", com.melsatra.mynetvue4.R.layout.activity_bulb_home);
      sKeys.put("layout/activity_bulb_white_control_0", com.melsatra.mynetvue4.R.layout.activity_bulb_white_control);
      sKeys.put("layout/activity_camera_doorbell_player_0", com.melsatra.mynetvue4.R.layout.activity_camera_doorbell_player);
      sKeys.put("layout/activity_camera_live_player_0", com.melsatra.mynetvue4.R.layout.activity_camera_live_player);
      sKeys.put("layout/activity_camera_playback_player_0", com.melsatra.mynetvue4.R.layout.activity_camera_playback_player);
      sKeys.put("layout/activity_change_device_name_0", com.melsatra.mynetvue4.R.layout.activity_change_device_name);
      sKeys.put("layout/activity_change_password_0", com.melsatra.mynetvue4.R.layout.activity_change_password);
      sKeys.put("layout/activity_cloudservice_no_purchased_0", com.melsatra.mynetvue4.R.layout.activity_cloudservice_no_purchased);
      sKeys.put("layout/activity_cloudservice_purchased_0", com.melsatra.mynetvue4.R.layout.activity_cloudservice_purchased);
      sKeys.put("layout/activity_common_selector_0", com.melsatra.mynetvue4.R.layout.activity_common_selector);
      sKeys.put("layout/activity_common_time_period_edit_0", com.melsatra.mynetvue4.R.layout.activity_common_time_period_edit);
      sKeys.put("layout/activity_common_timer_edit_0", com.melsatra.mynetvue4.R.layout.activity_common_timer_edit);
      sKeys.put("layout/activity_create_general_notification_0", com.melsatra.mynetvue4.R.layout.activity_create_general_notification);
      sKeys.put("layout/activity_device_info_0", com.melsatra.mynetvue4.R.layout.activity_device_info);
      sKeys.put("layout/activity_device_lab_features_preferences_0", com.melsatra.mynetvue4.R.layout.activity_device_lab_features_preferences);
      sKeys.put("layout/activity_device_lab_human_detection_preferences_0", com.melsatra.mynetvue4.R.layout.activity_device_lab_human_detection_preferences);
      sKeys.put("layout/activity_device_light_settings_0", com.melsatra.mynetvue4.R.layout.activity_device_light_settings);
      sKeys.put("layout/activity_device_light_timer_settings_0", com.melsatra.mynetvue4.R.layout.activity_device_light_timer_settings);
      sKeys.put("layout/activity_device_offline_wifi_config_0", com.melsatra.mynetvue4.R.layout.activity_device_offline_wifi_config);
      sKeys.put("layout/activity_device_online_wifi_config_0", com.melsatra.mynetvue4.R.layout.activity_device_online_wifi_config);
      sKeys.put("layout/activity_device_online_wifi_list_0", com.melsatra.mynetvue4.R.layout.activity_device_online_wifi_list);
      sKeys.put("layout/activity_device_time_preference_0", com.melsatra.mynetvue4.R.layout.activity_device_time_preference);
      sKeys.put("layout/activity_device_upgrade_0", com.melsatra.mynetvue4.R.layout.activity_device_upgrade);
      sKeys.put("layout/activity_email_state_0", com.melsatra.mynetvue4.R.layout.activity_email_state);
      sKeys.put("layout/activity_email_update_0", com.melsatra.mynetvue4.R.layout.activity_email_update);
      sKeys.put("layout/activity_esp_device_upgrade_0", com.melsatra.mynetvue4.R.layout.activity_esp_device_upgrade);
      sKeys.put("layout/activity_esp_device_upgrade_demo_0", com.melsatra.mynetvue4.R.layout.activity_esp_device_upgrade_demo);
      sKeys.put("layout/activity_faq_0", com.melsatra.mynetvue4.R.layout.activity_faq);
      sKeys.put("layout/activity_function_chime_duration_setting_0", com.melsatra.mynetvue4.R.layout.activity_function_chime_duration_setting);
      sKeys.put("layout/activity_function_doorbell_setting_0", com.melsatra.mynetvue4.R.layout.activity_function_doorbell_setting);
      sKeys.put("layout/activity_general_settings_0", com.melsatra.mynetvue4.R.layout.activity_general_settings);
      sKeys.put("layout/activity_guide_0", com.melsatra.mynetvue4.R.layout.activity_guide);
      sKeys.put("layout/activity_history_motion_detail_0", com.melsatra.mynetvue4.R.layout.activity_history_motion_detail);
      sKeys.put("layout/activity_history_oem_0", com.melsatra.mynetvue4.R.layout.activity_history_oem);
      sKeys.put("layout/activity_history_ring_detail_0", com.melsatra.mynetvue4.R.layout.activity_history_ring_detail);
      // Two home layouts are both listed, each under its own key. Adding or removing one leaves
      // the other's entry unaffected.
      sKeys.put("layout/activity_home_miraie_0", com.melsatra.mynetvue4.R.layout.activity_home_miraie);
      sKeys.put("layout/activity_home_renviza_0", com.melsatra.mynetvue4.R.layout.activity_home_renviza);
      sKeys.put("layout/activity_local_media_player_0", com.melsatra.mynetvue4.R.layout.activity_local_media_player);
      sKeys.put("layout/activity_locale_0", com.melsatra.mynetvue4.R.layout.activity_locale);
      sKeys.put("layout/activity_login_oauth_0", com.melsatra.mynetvue4.R.layout.activity_login_oauth);
      sKeys.put("layout/activity_login_v2_0", com.melsatra.mynetvue4.R.layout.activity_login_v2);
      sKeys.put("layout/activity_menu_support_0", com.melsatra.mynetvue4.R.layout.activity_menu_support);
      sKeys.put("layout/activity_motion_set_0", com.melsatra.mynetvue4.R.layout.activity_motion_set);
      sKeys.put("layout/activity_motion_time_0", com.melsatra.mynetvue4.R.layout.activity_motion_time);
      // The key is built from the full resource name, so "activity_motion_time_2" gives
      // "layout/activity_motion_time_2_0". This is distinct from "layout/activity_motion_time_0"
      // above. Only the final "_0" is the shared suffix, and any digits before it belong to the
      // resource name.
      sKeys.put("layout/activity_motion_time_2_0", com.melsatra.mynetvue4.R.layout.activity_motion_time_2);
      sKeys.put("layout/activity_motion_video_settings_0", com.melsatra.mynetvue4.R.layout.activity_motion_video_settings);
      sKeys.put("layout/activity_multi_cameras_player_0", com.melsatra.mynetvue4.R.layout.activity_multi_cameras_player);
      sKeys.put("layout/activity_my_coupon_0", com.melsatra.mynetvue4.R.layout.activity_my_coupon);
      sKeys.put("layout/activity_netvuex_new_schedule_0", com.melsatra.mynetvue4.R.layout.activity_netvuex_new_schedule);
      sKeys.put("layout/activity_netvuex_schedule_detail_0", com.melsatra.mynetvue4.R.layout.activity_netvuex_schedule_detail);
      sKeys.put("layout/activity_netvuex_schedule_list_0", com.melsatra.mynetvue4.R.layout.activity_netvuex_schedule_list);
      sKeys.put("layout/activity_order_confirm_0", com.melsatra.mynetvue4.R.layout.activity_order_confirm);
      sKeys.put("layout/activity_order_list_0", com.melsatra.mynetvue4.R.layout.activity_order_list);
      sKeys.put("layout/activity_pay_list_0", com.melsatra.mynetvue4.R.layout.activity_pay_list);
      sKeys.put("layout/activity_photo_show_0", com.melsatra.mynetvue4.R.layout.activity_photo_show);
      sKeys.put("layout/activity_plan_select_0", com.melsatra.mynetvue4.R.layout.activity_plan_select);
      sKeys.put("layout/activity_quick_add_device_0", com.melsatra.mynetvue4.R.layout.activity_quick_add_device);
      sKeys.put("layout/activity_quick_login_0", com.melsatra.mynetvue4.R.layout.activity_quick_login);
      sKeys.put("layout/activity_register_v2_0", com.melsatra.mynetvue4.R.layout.activity_register_v2);
      sKeys.put("layout/activity_reset_v2_0", com.melsatra.mynetvue4.R.layout.activity_reset_v2);
      sKeys.put("layout/activity_return_fix_0", com.melsatra.mynetvue4.R.layout.activity_return_fix);
      sKeys.put("layout/activity_select_coupon_device_0", com.melsatra.mynetvue4.R.layout.activity_select_coupon_device);
      sKeys.put("layout/activity_select_pay_method_0", com.melsatra.mynetvue4.R.layout.activity_select_pay_method);
      sKeys.put("layout/activity_select_service_type_0", com.melsatra.mynetvue4.R.layout.activity_select_service_type);
      sKeys.put("layout/activity_setting_character_0", com.melsatra.mynetvue4.R.layout.activity_setting_character);
      sKeys.put("layout/activity_setting_get_express_instruction_0", com.melsatra.mynetvue4.R.layout.activity_setting_get_express_instruction);
      sKeys.put("layout/activity_setting_set_express_instruction_0", com.melsatra.mynetvue4.R.layout.activity_setting_set_express_instruction);
      sKeys.put("layout/activity_setting_share_0", com.melsatra.mynetvue4.R.layout.activity_setting_share);
      sKeys.put("layout/activity_simple_help_0", com.melsatra.mynetvue4.R.layout.activity_simple_help);
      sKeys.put("layout/activity_simple_player_fullscreen_0", com.melsatra.mynetvue4.R.layout.activity_simple_player_fullscreen);
      sKeys.put("layout/activity_sleep_timer_0", com.melsatra.mynetvue4.R.layout.activity_sleep_timer);
      sKeys.put("layout/activity_socket_countdown_0", com.melsatra.mynetvue4.R.layout.activity_socket_countdown);
      sKeys.put("layout/activity_socket_home_0", com.melsatra.mynetvue4.R.layout.activity_socket_home);
      sKeys.put("layout/activity_switch_timer_0", com.melsatra.mynetvue4.R.layout.activity_switch_timer);
      // Test layouts get entries exactly like the others, so they resolve at runtime just as any
      // other layout tag does.
      sKeys.put("layout/activity_test_0", com.melsatra.mynetvue4.R.layout.activity_test);
      sKeys.put("layout/activity_test_coupon_detail_window_0", com.melsatra.mynetvue4.R.layout.activity_test_coupon_detail_window);
      sKeys.put("layout/activity_test_dialog_0", com.melsatra.mynetvue4.R.layout.activity_test_dialog);
      sKeys.put("layout/activity_tf_card_setting_0", com.melsatra.mynetvue4.R.layout.activity_tf_card_setting);
      sKeys.put("layout/activity_update_text_0", com.melsatra.mynetvue4.R.layout.activity_update_text);
      sKeys.put("layout/activity_user_info_0", com.melsatra.mynetvue4.R.layout.activity_user_info);
      // "activity_user_info_v2" and "activity_user_info" each need their own entry. The "_v2" is
      // part of the resource name, not part of the tag suffix.
      sKeys.put("layout/activity_user_info_v2_0", com.melsatra.mynetvue4.R.layout.activity_user_info_v2);
      sKeys.put("layout/activity_welcome_animation_0", com.melsatra.mynetvue4.R.layout.activity_welcome_animation);
      sKeys.put("layout/activity_wifi_noise_and_signal_strength_preference_0", com.melsatra.mynetvue4.R.layout.activity_wifi_noise_and_signal_strength_preference);
      sKeys.put("layout/advertise_banner_view_0", com.melsatra.mynetvue4.R.layout.advertise_banner_view);
      sKeys.put("layout/advertise_popup_layout_0", com.melsatra.mynetvue4.R.layout.advertise_popup_layout);
      sKeys.put("layout/banner_list_item_0", com.melsatra.mynetvue4.R.layout.banner_list_item);
      sKeys.put("layout/banner_view_0", com.melsatra.mynetvue4.R.layout.banner_view);
      sKeys.put("layout/banner_view_item_0", com.melsatra.mynetvue4.R.layout.banner_view_item);
      sKeys.put("layout/check_add_device_state_item_0", com.melsatra.mynetvue4.R.layout.check_add_device_state_item);
      sKeys.put("layout/common_web_view_0", com.melsatra.mynetvue4.R.layout.common_web_view);
      sKeys.put("layout/common_web_view_popup_window_0", com.melsatra.mynetvue4.R.layout.common_web_view_popup_window);
      sKeys.put("layout/coupon_list_item_0", com.melsatra.mynetvue4.R.layout.coupon_list_item);
      sKeys.put("layout/day_select_item_0", com.melsatra.mynetvue4.R.layout.day_select_item);
      sKeys.put("layout/device_list_empty_view_0", com.melsatra.mynetvue4.R.layout.device_list_empty_view);
      sKeys.put("layout/device_list_esp_item_0", com.melsatra.mynetvue4.R.layout.device_list_esp_item);
      sKeys.put("layout/device_list_header_0", com.melsatra.mynetvue4.R.layout.device_list_header);
      sKeys.put("layout/device_list_item_0", com.melsatra.mynetvue4.R.layout.device_list_item);
      sKeys.put("layout/device_list_item_control_bar_0", com.melsatra.mynetvue4.R.layout.device_list_item_control_bar);
      sKeys.put("layout/device_list_item_loading_0", com.melsatra.mynetvue4.R.layout.device_list_item_loading);
      sKeys.put("layout/device_list_page_view_0", com.melsatra.mynetvue4.R.layout.device_list_page_view);
      sKeys.put("layout/dialog_agreement_0", com.melsatra.mynetvue4.R.layout.dialog_agreement);
      sKeys.put("layout/dialog_agreement_login_0", com.melsatra.mynetvue4.R.layout.dialog_agreement_login);
      sKeys.put("layout/dialog_camera_player_recording_result_0", com.melsatra.mynetvue4.R.layout.dialog_camera_player_recording_result);
      sKeys.put("layout/dialog_camera_player_snapshot_result_0", com.melsatra.mynetvue4.R.layout.dialog_camera_player_snapshot_result);
      sKeys.put("layout/dialog_device_upgrade_tip_0", com.melsatra.mynetvue4.R.layout.dialog_device_upgrade_tip);
      sKeys.put("layout/dialog_doorbell_unlock_the_door_0", com.melsatra.mynetvue4.R.layout.dialog_doorbell_unlock_the_door);
      sKeys.put("layout/dialog_doorbell_voice_message_0", com.melsatra.mynetvue4.R.layout.dialog_doorbell_voice_message);
      sKeys.put("layout/dialog_doorbell_voice_message_item_0", com.melsatra.mynetvue4.R.layout.dialog_doorbell_voice_message_item);
      sKeys.put("layout/dialog_new_client_version_0", com.melsatra.mynetvue4.R.layout.dialog_new_client_version);
      sKeys.put("layout/dialog_qrcode_generate_0", com.melsatra.mynetvue4.R.layout.dialog_qrcode_generate);
      sKeys.put("layout/dialog_update_contact_0", com.melsatra.mynetvue4.R.layout.dialog_update_contact);
      sKeys.put("layout/edit_device_name_view_0", com.melsatra.mynetvue4.R.layout.edit_device_name_view);
      sKeys.put("layout/event_detail_activity_0", com.melsatra.mynetvue4.R.layout.event_detail_activity);
      sKeys.put("layout/event_list_activity_0", com.melsatra.mynetvue4.R.layout.event_list_activity);
      sKeys.put("layout/event_list_item_0", com.melsatra.mynetvue4.R.layout.event_list_item);
      sKeys.put("layout/fragment_camera_cloud_storage_playback_0", com.melsatra.mynetvue4.R.layout.fragment_camera_cloud_storage_playback);
      sKeys.put("layout/fragment_camera_playback_player_0", com.melsatra.mynetvue4.R.layout.fragment_camera_playback_player);
      sKeys.put("layout/fragment_camera_player_0", com.melsatra.mynetvue4.R.layout.fragment_camera_player);
      sKeys.put("layout/fragment_camera_sdcard_playback_0", com.melsatra.mynetvue4.R.layout.fragment_camera_sdcard_playback);
      sKeys.put("layout/fragment_playback_plugin_panel_0", com.melsatra.mynetvue4.R.layout.fragment_playback_plugin_panel);
      sKeys.put("layout/fragment_simple_camera_player_0", com.melsatra.mynetvue4.R.layout.fragment_simple_camera_player);
      sKeys.put("layout/fragment_simple_player_0", com.melsatra.mynetvue4.R.layout.fragment_simple_player);
      sKeys.put("layout/guide_page_0", com.melsatra.mynetvue4.R.layout.guide_page);
      sKeys.put("layout/history_activity_0", com.melsatra.mynetvue4.R.layout.history_activity);
      sKeys.put("layout/history_activity_v2_0", com.melsatra.mynetvue4.R.layout.history_activity_v2);
      sKeys.put("layout/history_detail_activity_0", com.melsatra.mynetvue4.R.layout.history_detail_activity);
      sKeys.put("layout/history_footer_view_0", com.melsatra.mynetvue4.R.layout.history_footer_view);
      sKeys.put("layout/history_item_v2_0", com.melsatra.mynetvue4.R.layout.history_item_v2);
      sKeys.put("layout/history_list_fragment_0", com.melsatra.mynetvue4.R.layout.history_list_fragment);
      sKeys.put("layout/hover_view_applauncher_0", com.melsatra.mynetvue4.R.layout.hover_view_applauncher);
      sKeys.put("layout/hover_view_nvsettings_0", com.melsatra.mynetvue4.R.layout.hover_view_nvsettings);
      sKeys.put("layout/include_history_detail_bottom_bar_0", com.melsatra.mynetvue4.R.layout.include_history_detail_bottom_bar);
      sKeys.put("layout/item_cloud_service_package_0", com.melsatra.mynetvue4.R.layout.item_cloud_service_package);
      sKeys.put("layout/item_device_lab_feature_0", com.melsatra.mynetvue4.R.layout.item_device_lab_feature);
      sKeys.put("layout/item_event_detail_view_0", com.melsatra.mynetvue4.R.layout.item_event_detail_view);
      sKeys.put("layout/item_lan_device_0", com.melsatra.mynetvue4.R.layout.item_lan_device);
      sKeys.put("layout/item_netvuex_schedule_list_item_0", com.melsatra.mynetvue4.R.layout.item_netvuex_schedule_list_item);
      sKeys.put("layout/item_photo_0", com.melsatra.mynetvue4.R.layout.item_photo);
      sKeys.put("layout/layout_agreement_0", com.melsatra.mynetvue4.R.layout.layout_agreement);
      sKeys.put("layout/mir_home_account_page_0", com.melsatra.mynetvue4.R.layout.mir_home_account_page);
      sKeys.put("layout/mir_home_account_page_menu_item_0", com.melsatra.mynetvue4.R.layout.mir_home_account_page_menu_item);
      sKeys.put("layout/mir_home_add_device_page_0", com.melsatra.mynetvue4.R.layout.mir_home_add_device_page);
      sKeys.put("layout/mir_home_device_list_page_0", com.melsatra.mynetvue4.R.layout.mir_home_device_list_page);
      sKeys.put("layout/mir_home_page_device_list_camera_item_0", com.melsatra.mynetvue4.R.layout.mir_home_page_device_list_camera_item);
      sKeys.put("layout/mir_home_page_device_list_light_item_0", com.melsatra.mynetvue4.R.layout.mir_home_page_device_list_light_item);
      sKeys.put("layout/mir_home_page_device_list_plug_item_0", com.melsatra.mynetvue4.R.layout.mir_home_page_device_list_plug_item);
      sKeys.put("layout/mir_window_add_device_methods_0", com.melsatra.mynetvue4.R.layout.mir_window_add_device_methods);
      sKeys.put("layout/motion_sensitivity_activity_0", com.melsatra.mynetvue4.R.layout.motion_sensitivity_activity);
      sKeys.put("layout/motion_zone_activity_0", com.melsatra.mynetvue4.R.layout.motion_zone_activity);
      sKeys.put("layout/motion_zone_grid_item_0", com.melsatra.mynetvue4.R.layout.motion_zone_grid_item);
      sKeys.put("layout/mynetvue_home_empty_list_0", com.melsatra.mynetvue4.R.layout.mynetvue_home_empty_list);
      sKeys.put("layout/renviza_motion_activity_0", com.melsatra.mynetvue4.R.layout.renviza_motion_activity);
      sKeys.put("layout/renviza_motion_date_item_0", com.melsatra.mynetvue4.R.layout.renviza_motion_date_item);
      sKeys.put("layout/renviza_motion_item_0", com.melsatra.mynetvue4.R.layout.renviza_motion_item);
      sKeys.put("layout/renviza_motion_list_footer_0", com.melsatra.mynetvue4.R.layout.renviza_motion_list_footer);
      sKeys.put("layout/netvuex_activity_0", com.melsatra.mynetvue4.R.layout.netvuex_activity);
      sKeys.put("layout/nv_drawer_item_0", com.melsatra.mynetvue4.R.layout.nv_drawer_item);
      sKeys.put("layout/nv_edit_text_0", com.melsatra.mynetvue4.R.layout.nv_edit_text);
      sKeys.put("layout/nv_home_drawer_0", com.melsatra.mynetvue4.R.layout.nv_home_drawer);
      sKeys.put("layout/nv_item_view_0", com.melsatra.mynetvue4.R.layout.nv_item_view);
      sKeys.put("layout/nv_title_bar_layout_0", com.melsatra.mynetvue4.R.layout.nv_title_bar_layout);
      sKeys.put("layout/order_list_item_0", com.melsatra.mynetvue4.R.layout.order_list_item);
      sKeys.put("layout/schedule_date_picker_0", com.melsatra.mynetvue4.R.layout.schedule_date_picker);
      sKeys.put("layout/schedule_detail_activity_0", com.melsatra.mynetvue4.R.layout.schedule_detail_activity);
      sKeys.put("layout/schedule_item_0", com.melsatra.mynetvue4.R.layout.schedule_item);
      sKeys.put("layout/schedule_list_activity_0", com.melsatra.mynetvue4.R.layout.schedule_list_activity);
      sKeys.put("layout/schedule_time_picker_0", com.melsatra.mynetvue4.R.layout.schedule_time_picker);
      sKeys.put("layout/select_coupon_device_list_item_0", com.melsatra.mynetvue4.R.layout.select_coupon_device_list_item);
      sKeys.put("layout/simple_clickable_item_0", com.melsatra.mynetvue4.R.layout.simple_clickable_item);
      sKeys.put("layout/single_text_item_0", com.melsatra.mynetvue4.R.layout.single_text_item);
      sKeys.put("layout/user_profile_page_view_0", com.melsatra.mynetvue4.R.layout.user_profile_page_view);
      // The "v6_" prefix is part of the resource names here. Keys keep it, for example
      // "layout/v6_activity_about_0".
      sKeys.put("layout/v6_activity_about_0", com.melsatra.mynetvue4.R.layout.v6_activity_about);
      sKeys.put("layout/v6_activity_account_info_display_0", com.melsatra.mynetvue4.R.layout.v6_activity_account_info_display);
      sKeys.put("layout/v6_activity_account_info_input_0", com.melsatra.mynetvue4.R.layout.v6_activity_account_info_input);
      sKeys.put("layout/v6_activity_login_channels_0", com.melsatra.mynetvue4.R.layout.v6_activity_login_channels);
      sKeys.put("layout/v6_activity_login_with_password_0", com.melsatra.mynetvue4.R.layout.v6_activity_login_with_password);
      sKeys.put("layout/v6_activity_send_code_0", com.melsatra.mynetvue4.R.layout.v6_activity_send_code);
      sKeys.put("layout/v6_activity_update_password_0", com.melsatra.mynetvue4.R.layout.v6_activity_update_password);
      sKeys.put("layout/v6_description_item_0", com.melsatra.mynetvue4.R.layout.v6_description_item);
      sKeys.put("layout/v6_view_account_item_0", com.melsatra.mynetvue4.R.layout.v6_view_account_item);
      sKeys.put("layout/v6_view_account_item_footer_0", com.melsatra.mynetvue4.R.layout.v6_view_account_item_footer);
      sKeys.put("layout/v6_view_account_item_group_0", com.melsatra.mynetvue4.R.layout.v6_view_account_item_group);
      sKeys.put("layout/v6_view_account_item_header_0", com.melsatra.mynetvue4.R.layout.v6_view_account_item_header);
      sKeys.put("layout/v6_view_avatar_item_0", com.melsatra.mynetvue4.R.layout.v6_view_avatar_item);
      sKeys.put("layout/v6_view_clickable_item_0", com.melsatra.mynetvue4.R.layout.v6_view_clickable_item);
      sKeys.put("layout/v6_view_login_channels_0", com.melsatra.mynetvue4.R.layout.v6_view_login_channels);
      sKeys.put("layout/v6_view_login_with_password_0", com.melsatra.mynetvue4.R.layout.v6_view_login_with_password);
      sKeys.put("layout/v6_view_title_bar_0", com.melsatra.mynetvue4.R.layout.v6_view_title_bar);
      sKeys.put("layout/v6_view_verification_code_0", com.melsatra.mynetvue4.R.layout.v6_view_verification_code);
      sKeys.put("layout/view_avatar_0", com.melsatra.mynetvue4.R.layout.view_avatar);
      sKeys.put("layout/view_calendar_item_0", com.melsatra.mynetvue4.R.layout.view_calendar_item);
      sKeys.put("layout/view_camera_player_0", com.melsatra.mynetvue4.R.layout.view_camera_player);
      sKeys.put("layout/view_camera_player_audio_only_button_0", com.melsatra.mynetvue4.R.layout.view_camera_player_audio_only_button);
      sKeys.put("layout/view_camera_player_audio_only_cover_0", com.melsatra.mynetvue4.R.layout.view_camera_player_audio_only_cover);
      sKeys.put("layout/view_camera_player_common_button_0", com.melsatra.mynetvue4.R.layout.view_camera_player_common_button);
      sKeys.put("layout/view_camera_player_control_bar_0", com.melsatra.mynetvue4.R.layout.view_camera_player_control_bar);
      sKeys.put("layout/view_camera_player_doorbell_control_panel_0", com.melsatra.mynetvue4.R.layout.view_camera_player_doorbell_control_panel);
      sKeys.put("layout/view_camera_player_dynamic_exposure_guide_0", com.melsatra.mynetvue4.R.layout.view_camera_player_dynamic_exposure_guide);
      sKeys.put("layout/view_camera_player_live_control_panel_0", com.melsatra.mynetvue4.R.layout.view_camera_player_live_control_panel);
      sKeys.put("layout/view_camera_player_media_info_0", com.melsatra.mynetvue4.R.layout.view_camera_player_media_info);
      sKeys.put("layout/view_camera_player_osd_0", com.melsatra.mynetvue4.R.layout.view_camera_player_osd);
      sKeys.put("layout/view_camera_player_plugins_panel_0", com.melsatra.mynetvue4.R.layout.view_camera_player_plugins_panel);
      sKeys.put("layout/view_camera_player_ptz_guide_0", com.melsatra.mynetvue4.R.layout.view_camera_player_ptz_guide);
      sKeys.put("layout/view_camera_player_ptz_panel_0", com.melsatra.mynetvue4.R.layout.view_camera_player_ptz_panel);
      sKeys.put("layout/view_camera_player_recent_record_0", com.melsatra.mynetvue4.R.layout.view_camera_player_recent_record);
      sKeys.put("layout/view_camera_player_recording_0", com.melsatra.mynetvue4.R.layout.view_camera_player_recording);
      sKeys.put("layout/view_camera_player_video_loading_0", com.melsatra.mynetvue4.R.layout.view_camera_player_video_loading);
      sKeys.put("layout/view_change_pass_0", com.melsatra.mynetvue4.R.layout.view_change_pass);
      sKeys.put("layout/view_clickable_item_0", com.melsatra.mynetvue4.R.layout.view_clickable_item);
      sKeys.put("layout/view_device_online_wifi_list_description_0", com.melsatra.mynetvue4.R.layout.view_device_online_wifi_list_description);
      sKeys.put("layout/view_device_online_wifi_list_item_0", com.melsatra.mynetvue4.R.layout.view_device_online_wifi_list_item);
      sKeys.put("layout/view_editable_listview_0", com.melsatra.mynetvue4.R.layout.view_editable_listview);
      sKeys.put("layout/view_editable_listview_item_0", com.melsatra.mynetvue4.R.layout.view_editable_listview_item);
      sKeys.put("layout/view_history_motion_detail_item_0", com.melsatra.mynetvue4.R.layout.view_history_motion_detail_item);
      sKeys.put("layout/view_home_list_advertisement_0", com.melsatra.mynetvue4.R.layout.view_home_list_advertisement);
      sKeys.put("layout/view_light_time_input_0", com.melsatra.mynetvue4.R.layout.view_light_time_input);
      sKeys.put("layout/view_media_player_0", com.melsatra.mynetvue4.R.layout.view_media_player);
      sKeys.put("layout/view_motion_video_advertisement_item_0", com.melsatra.mynetvue4.R.layout.view_motion_video_advertisement_item);
      sKeys.put("layout/view_network_tips_0", com.melsatra.mynetvue4.R.layout.view_network_tips);
      sKeys.put("layout/view_nv_seek_bar_0", com.melsatra.mynetvue4.R.layout.view_nv_seek_bar);
      sKeys.put("layout/view_nv_title_bar_0", com.melsatra.mynetvue4.R.layout.view_nv_title_bar);
      sKeys.put("layout/view_pay_list_item_0", com.melsatra.mynetvue4.R.layout.view_pay_list_item);
      sKeys.put("layout/view_playback_event_filters_description_0", com.melsatra.mynetvue4.R.layout.view_playback_event_filters_description);
      sKeys.put("layout/view_playback_sdcard_status_0", com.melsatra.mynetvue4.R.layout.view_playback_sdcard_status);
      sKeys.put("layout/view_seek_item_0", com.melsatra.mynetvue4.R.layout.view_seek_item);
      sKeys.put("layout/view_setting_share_item_0", com.melsatra.mynetvue4.R.layout.view_setting_share_item);
      sKeys.put("layout/view_switch_item_0", com.melsatra.mynetvue4.R.layout.view_switch_item);
      sKeys.put("layout/window_coupon_detail_0", com.melsatra.mynetvue4.R.layout.window_coupon_detail);
      sKeys.put("layout/window_playback_filters_0", com.melsatra.mynetvue4.R.layout.window_playback_filters);
      sKeys.put("layout/window_sharing_0", com.melsatra.mynetvue4.R.layout.window_sharing);
      sKeys.put("layout/window_sharing_item_0", com.melsatra.mynetvue4.R.layout.window_sharing_item);
      // Last entry, and it completes the count of 239 that sized the map. If entries are added or
      // removed, the capacity argument no longer matches the entry count. Lookups stay correct
      // either way; only the resizing behaviour changes.
      sKeys.put("layout/window_time_picker_0", com.melsatra.mynetvue4.R.layout.window_time_picker);
    }
  }
}

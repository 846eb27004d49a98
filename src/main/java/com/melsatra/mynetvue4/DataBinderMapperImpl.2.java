package com.melsatra.mynetvue4;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

// Builds the static lookup table that maps each layout resource id to an internal integer id.
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * The capacity of 239 equals the number of entries added below, so the array never has to grow
   * while the class is initialised. If layouts are added, raise this number to match; otherwise
   * the array reallocates as it fills. Nothing fails, but the sizing stops matching the table.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(239);

  static {
    // This static block runs once, when the class is first loaded, and is the only place that
    // writes to the table. Entries are listed in alphabetical order of layout name, and the
    // internal ids run 1, 2, 3 and so on in that same order with no gaps. Each internal id must
    // stay unique. If two layouts shared a value, code that tells layouts apart by internal id
    // could not distinguish them. If the same layout key were put twice, the later put would
    // silently replace the earlier value.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_add_bank_card, 1);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_add_card, 2);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_advertise, 3);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_autorenew_confirm, 4);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_autorenew_setting, 5);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_backdoor, 6);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_bulb_color_control, 7);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_bulb_home, 8);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_bulb_white_control, 9);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_camera_doorbell_player, 10);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_camera_live_player, 11);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_camera_playback_player, 12);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_change_device_name, 13);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_change_password, 14);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_cloudservice_no_purchased, 15);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_cloudservice_purchased, 16);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_common_selector, 17);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_common_time_period_edit, 18);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_common_timer_edit, 19);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_create_general_notification, 20);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_device_info, 21);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_device_lab_features_preferences, 22);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_device_lab_human_detection_preferences, 23);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_device_light_settings, 24);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_device_light_timer_settings, 25);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_device_offline_wifi_config, 26);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_device_online_wifi_config, 27);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_device_online_wifi_list, 28);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_device_time_preference, 29);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_device_upgrade, 30);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_email_state, 31);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_email_update, 32);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_esp_device_upgrade, 33);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_esp_device_upgrade_demo, 34);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_faq, 35);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_function_chime_duration_setting, 36);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_function_doorbell_setting, 37);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_general_settings, 38);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_guide, 39);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_history_motion_detail, 40);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_history_oem, 41);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_history_ring_detail, 42);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_home_miraie, 43);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_home_renviza, 44);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_local_media_player, 45);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_locale, 46);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_login_oauth, 47);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_login_v2, 48);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_menu_support, 49);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_motion_set, 50);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_motion_time, 51);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_motion_time_2, 52);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_motion_video_settings, 53);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_multi_cameras_player, 54);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_my_coupon, 55);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_netvuex_new_schedule, 56);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_netvuex_schedule_detail, 57);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_netvuex_schedule_list, 58);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_order_confirm, 59);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_order_list, 60);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_pay_list, 61);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_photo_show, 62);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_plan_select, 63);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_quick_add_device, 64);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_quick_login, 65);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_register_v2, 66);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_reset_v2, 67);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_return_fix, 68);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_select_coupon_device, 69);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_select_pay_method, 70);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_select_service_type, 71);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_setting_character, 72);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_setting_get_express_instruction, 73);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_setting_set_express_instruction, 74);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_setting_share, 75);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_simple_help, 76);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_simple_player_fullscreen, 77);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_sleep_timer, 78);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_socket_countdown, 79);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_socket_home, 80);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_switch_timer, 81);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_test, 82);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_test_coupon_detail_window, 83);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_test_dialog, 84);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_tf_card_setting, 85);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_update_text, 86);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_user_info, 87);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_user_info_v2, 88);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_welcome_animation, 89);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_wifi_noise_and_signal_strength_preference, 90);
        // From here on the keys are views, list items, dialogs, fragments and windows rather than
        // activity layouts. They use the same numbering scheme and simply continue the count from
        // 91.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.advertise_banner_view, 91);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.advertise_popup_layout, 92);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.banner_list_item, 93);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.banner_view, 94);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.banner_view_item, 95);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.check_add_device_state_item, 96);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.common_web_view, 97);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.common_web_view_popup_window, 98);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.coupon_list_item, 99);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.day_select_item, 100);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.device_list_empty_view, 101);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.device_list_esp_item, 102);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.device_list_header, 103);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.device_list_item, 104);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.device_list_item_control_bar, 105);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.device_list_item_loading, 106);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.device_list_page_view, 107);
        // Dialog layouts are registered in the same table as activities. The table does not record
        // what kind of screen a layout belongs to, only its layout id and its internal number.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.dialog_agreement, 108);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.dialog_agreement_login, 109);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.dialog_camera_player_recording_result, 110);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.dialog_camera_player_snapshot_result, 111);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.dialog_device_upgrade_tip, 112);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.dialog_doorbell_unlock_the_door, 113);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.dialog_doorbell_voice_message, 114);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.dialog_doorbell_voice_message_item, 115);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.dialog_new_client_version, 116);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.dialog_qrcode_generate, 117);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.dialog_update_contact, 118);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.edit_device_name_view, 119);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.event_detail_activity, 120);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.event_list_activity, 121);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.event_list_item, 122);
        // Several layouts have versioned names, such as history_activity and history_activity_v2.
        // Each has its own resource id, so each gets its own entry and number rather than sharing
        // one.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.fragment_camera_cloud_storage_playback, 123);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.fragment_camera_playback_player, 124);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.fragment_camera_player, 125);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.fragment_camera_sdcard_playback, 126);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.fragment_playback_plugin_panel, 127);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.fragment_simple_camera_player, 128);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.fragment_simple_player, 129);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.guide_page, 130);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.history_activity, 131);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.history_activity_v2, 132);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.history_detail_activity, 133);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.history_footer_view, 134);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.history_item_v2, 135);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.history_list_fragment, 136);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.hover_view_applauncher, 137);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.hover_view_nvsettings, 138);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.include_history_detail_bottom_bar, 139);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.item_cloud_service_package, 140);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.item_device_lab_feature, 141);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.item_event_detail_view, 142);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.item_lan_device, 143);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.item_netvuex_schedule_list_item, 144);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.item_photo, 145);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.layout_agreement, 146);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.mir_home_account_page, 147);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.mir_home_account_page_menu_item, 148);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.mir_home_add_device_page, 149);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.mir_home_device_list_page, 150);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.mir_home_page_device_list_camera_item, 151);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.mir_home_page_device_list_light_item, 152);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.mir_home_page_device_list_plug_item, 153);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.mir_window_add_device_methods, 154);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.motion_sensitivity_activity, 155);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.motion_zone_activity, 156);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.motion_zone_grid_item, 157);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.mynetvue_home_empty_list, 158);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.renviza_motion_activity, 159);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.renviza_motion_date_item, 160);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.renviza_motion_item, 161);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.renviza_motion_list_footer, 162);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.netvuex_activity, 163);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.nv_drawer_item, 164);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.nv_edit_text, 165);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.nv_home_drawer, 166);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.nv_item_view, 167);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.nv_title_bar_layout, 168);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.order_list_item, 169);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.schedule_date_picker, 170);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.schedule_detail_activity, 171);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.schedule_item, 172);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.schedule_list_activity, 173);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.schedule_time_picker, 174);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.select_coupon_device_list_item, 175);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.simple_clickable_item, 176);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.single_text_item, 177);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.user_profile_page_view, 178);
        // The v6_ prefixed layouts are distinct resources from similarly named ones elsewhere in
        // the list, such as view_clickable_item and v6_view_clickable_item. Each needs its own
        // entry. Merging them would lose one of the two mappings.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.v6_activity_about, 179);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.v6_activity_account_info_display, 180);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.v6_activity_account_info_input, 181);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.v6_activity_login_channels, 182);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.v6_activity_login_with_password, 183);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.v6_activity_send_code, 184);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.v6_activity_update_password, 185);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.v6_description_item, 186);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.v6_view_account_item, 187);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.v6_view_account_item_footer, 188);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.v6_view_account_item_group, 189);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.v6_view_account_item_header, 190);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.v6_view_avatar_item, 191);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.v6_view_clickable_item, 192);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.v6_view_login_channels, 193);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.v6_view_login_with_password, 194);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.v6_view_title_bar, 195);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.v6_view_verification_code, 196);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_avatar, 197);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_calendar_item, 198);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_camera_player, 199);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_camera_player_audio_only_button, 200);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_camera_player_audio_only_cover, 201);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_camera_player_common_button, 202);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_camera_player_control_bar, 203);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_camera_player_doorbell_control_panel, 204);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_camera_player_dynamic_exposure_guide, 205);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_camera_player_live_control_panel, 206);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_camera_player_media_info, 207);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_camera_player_osd, 208);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_camera_player_plugins_panel, 209);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_camera_player_ptz_guide, 210);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_camera_player_ptz_panel, 211);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_camera_player_recent_record, 212);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_camera_player_recording, 213);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_camera_player_video_loading, 214);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_change_pass, 215);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_clickable_item, 216);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_device_online_wifi_list_description, 217);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_device_online_wifi_list_item, 218);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_editable_listview, 219);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_editable_listview_item, 220);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_history_motion_detail_item, 221);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_home_list_advertisement, 222);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_light_time_input, 223);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_media_player, 224);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_motion_video_advertisement_item, 225);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_network_tips, 226);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_nv_seek_bar, 227);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_nv_title_bar, 228);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_pay_list_item, 229);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_playback_event_filters_description, 230);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_playback_sdcard_status, 231);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_seek_item, 232);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_setting_share_item, 233);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.view_switch_item, 234);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.window_coupon_detail, 235);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.window_playback_filters, 236);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.window_sharing, 237);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.window_sharing_item, 238);
        // This is the last entry, and its value must equal both the entry count and the capacity
        // given when the array was created. Here all three are 239. A mismatch after an edit
        // suggests an entry was skipped, duplicated or numbered out of sequence.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.window_time_picker, 239);
  }
}

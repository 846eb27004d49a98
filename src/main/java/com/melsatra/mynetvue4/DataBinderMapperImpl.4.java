package com.melsatra.mynetvue4;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.melsatra.mynetvue4.databinding.ActivityMotionTime2BindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityMotionVideoSettingsBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityMultiCamerasPlayerBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityMyCouponBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityOrderConfirmBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityOrderListBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityPlanSelectBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityQuickAddDeviceBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityQuickLoginBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityReturnFixBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivitySelectCouponDeviceBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivitySelectPayMethodBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivitySelectServiceTypeBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivitySettingShareBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivitySimpleHelpBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivitySimplePlayerFullscreenBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivitySleepTimerBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivitySocketCountdownBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivitySocketHomeBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivitySwitchTimerBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityTestBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityTestCouponDetailWindowBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityTestDialogBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityUpdateTextBindingImpl;
import com.melsatra.mynetvue4.databinding.ActivityUserInfoV2BindingImpl;
import com.melsatra.mynetvue4.databinding.AdvertiseBannerViewBindingImpl;
import com.melsatra.mynetvue4.databinding.AdvertisePopupLayoutBindingImpl;
import com.melsatra.mynetvue4.databinding.BannerListItemBindingImpl;
import com.melsatra.mynetvue4.databinding.BannerViewBindingImpl;
import com.melsatra.mynetvue4.databinding.BannerViewItemBindingImpl;
import com.melsatra.mynetvue4.databinding.CharacterSettingBindingImpl;
import com.melsatra.mynetvue4.databinding.CheckAddDeviceStateItemBindingImpl;
import com.melsatra.mynetvue4.databinding.CommonWebViewBindingImpl;
import com.melsatra.mynetvue4.databinding.CommonWebViewPopupWindowBindingImpl;
import com.melsatra.mynetvue4.databinding.CouponListItemBindingImpl;
import com.melsatra.mynetvue4.databinding.DaySelectItemBindingImpl;
import com.melsatra.mynetvue4.databinding.MotionTimeBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.NewScheduleActivityBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleDetailActivityBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListActivityBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.tfcard.TFCardPreferenceActivityBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.wifi.WiFiNoiseAndSignalStrengthPreferenceActivityBindingImpl;
import com.melsatra.mynetvue4.ui.welcome2.ActivityWelcomeAnimationBindingImpl;

/**
 * Binding implementations are created only through this id-and-tag check, so one layout's binding
 * is never attached to a view inflated from another layout.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  // Maps layout ids 51 to 100, checked against their layout tag, to the matching generated
  // binding implementation, and returns null for any other id.
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The ids 51 to 100 follow the alphabetical order of the layout names, from
    // activity_motion_time to day_select_item. Inserting a layout shifts every later id, so ids
    // and cases must be changed together.
    switch(internalId) {
      // Each case uses the same pattern. The tag stored on the layout's root view must equal
      // "layout/<name>_0", or the view is rejected. The string literal is the receiver of equals,
      // so a null tag compares false and ends in the exception instead of a NullPointerException.
      case 51:
        if ("layout/activity_motion_time_0".equals(tag)) {
          return new MotionTimeBindingImpl(component, view);
        }
        // A matching id with a mismatched tag is a hard failure rather than a null return. Callers
        // can then tell "wrong layout" apart from "id not handled here". The message includes the
        // received tag, which may be null, for diagnosis.
        throw new IllegalArgumentException("The tag for activity_motion_time is invalid. Received: " + tag);
      case 52:
        if ("layout/activity_motion_time_2_0".equals(tag)) {
          return new ActivityMotionTime2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_motion_time_2 is invalid. Received: " + tag);
      case 53:
        if ("layout/activity_motion_video_settings_0".equals(tag)) {
          return new ActivityMotionVideoSettingsBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_motion_video_settings is invalid. Received: " + tag);
      case 54:
        if ("layout/activity_multi_cameras_player_0".equals(tag)) {
          return new ActivityMultiCamerasPlayerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_multi_cameras_player is invalid. Received: " + tag);
      case 55:
        if ("layout/activity_my_coupon_0".equals(tag)) {
          return new ActivityMyCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_coupon is invalid. Received: " + tag);
      case 56:
        // This layout name differs from the binding class name, which is kept in the schedule UI
        // package. Renaming either side means updating this case, because the tag string and the
        // class are linked only here.
        if ("layout/activity_netvuex_new_schedule_0".equals(tag)) {
          return new NewScheduleActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_netvuex_new_schedule is invalid. Received: " + tag);
      case 57:
        if ("layout/activity_netvuex_schedule_detail_0".equals(tag)) {
          return new ScheduleDetailActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_netvuex_schedule_detail is invalid. Received: " + tag);
      case 58:
        if ("layout/activity_netvuex_schedule_list_0".equals(tag)) {
          return new ScheduleListActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_netvuex_schedule_list is invalid. Received: " + tag);
      case 59:
        if ("layout/activity_order_confirm_0".equals(tag)) {
          return new ActivityOrderConfirmBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_confirm is invalid. Received: " + tag);
      case 60:
        if ("layout/activity_order_list_0".equals(tag)) {
          return new ActivityOrderListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_order_list is invalid. Received: " + tag);
      case 61:
        if ("layout/activity_pay_list_0".equals(tag)) {
          // Here too the binding class name does not follow the layout name. The tag string and
          // not the class name decides the match.
          return new PayListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_list is invalid. Received: " + tag);
      case 62:
        if ("layout/activity_photo_show_0".equals(tag)) {
          return new PhotoShowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_photo_show is invalid. Received: " + tag);
      case 63:
        if ("layout/activity_plan_select_0".equals(tag)) {
          return new ActivityPlanSelectBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_plan_select is invalid. Received: " + tag);
      case 64:
        if ("layout/activity_quick_add_device_0".equals(tag)) {
          return new ActivityQuickAddDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_quick_add_device is invalid. Received: " + tag);
      case 65:
        if ("layout/activity_quick_login_0".equals(tag)) {
          return new ActivityQuickLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_quick_login is invalid. Received: " + tag);
      case 66:
        // The "_v2" layout maps to a differently named binding class. Keep the tag and the class
        // in step if either is renamed.
        if ("layout/activity_register_v2_0".equals(tag)) {
          return new Register2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_register_v2 is invalid. Received: " + tag);
      case 67:
        if ("layout/activity_reset_v2_0".equals(tag)) {
          return new Reset2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_reset_v2 is invalid. Received: " + tag);
      case 68:
        if ("layout/activity_return_fix_0".equals(tag)) {
          return new ActivityReturnFixBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_return_fix is invalid. Received: " + tag);
      case 69:
        if ("layout/activity_select_coupon_device_0".equals(tag)) {
          return new ActivitySelectCouponDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_coupon_device is invalid. Received: " + tag);
      case 70:
        if ("layout/activity_select_pay_method_0".equals(tag)) {
          return new ActivitySelectPayMethodBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_pay_method is invalid. Received: " + tag);
      case 71:
        if ("layout/activity_select_service_type_0".equals(tag)) {
          return new ActivitySelectServiceTypeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_select_service_type is invalid. Received: " + tag);
      case 72:
        // The layout is named activity_setting_character, but the binding is
        // CharacterSettingBindingImpl. Only the tag comparison links them.
        if ("layout/activity_setting_character_0".equals(tag)) {
          return new CharacterSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_character is invalid. Received: " + tag);
      case 73:
        // The get and set express-instruction layouts (73 and 74) have separate bindings with
        // near-identical tags. Mixing their ids would throw here instead of binding the wrong
        // class.
        if ("layout/activity_setting_get_express_instruction_0".equals(tag)) {
          return new NvGetExpressInstructionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_get_express_instruction is invalid. Received: " + tag);
      case 74:
        if ("layout/activity_setting_set_express_instruction_0".equals(tag)) {
          return new NvSetExpressInstructionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_set_express_instruction is invalid. Received: " + tag);
      case 75:
        if ("layout/activity_setting_share_0".equals(tag)) {
          return new ActivitySettingShareBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_share is invalid. Received: " + tag);
      case 76:
        if ("layout/activity_simple_help_0".equals(tag)) {
          return new ActivitySimpleHelpBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_simple_help is invalid. Received: " + tag);
      case 77:
        if ("layout/activity_simple_player_fullscreen_0".equals(tag)) {
          return new ActivitySimplePlayerFullscreenBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_simple_player_fullscreen is invalid. Received: " + tag);
      case 78:
        if ("layout/activity_sleep_timer_0".equals(tag)) {
          return new ActivitySleepTimerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_sleep_timer is invalid. Received: " + tag);
      case 79:
        if ("layout/activity_socket_countdown_0".equals(tag)) {
          return new ActivitySocketCountdownBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_socket_countdown is invalid. Received: " + tag);
      case 80:
        if ("layout/activity_socket_home_0".equals(tag)) {
          return new ActivitySocketHomeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_socket_home is invalid. Received: " + tag);
      case 81:
        if ("layout/activity_switch_timer_0".equals(tag)) {
          return new ActivitySwitchTimerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_switch_timer is invalid. Received: " + tag);
      case 82:
        if ("layout/activity_test_0".equals(tag)) {
          return new ActivityTestBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test is invalid. Received: " + tag);
      case 83:
        if ("layout/activity_test_coupon_detail_window_0".equals(tag)) {
          return new ActivityTestCouponDetailWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_coupon_detail_window is invalid. Received: " + tag);
      case 84:
        if ("layout/activity_test_dialog_0".equals(tag)) {
          return new ActivityTestDialogBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_test_dialog is invalid. Received: " + tag);
      case 85:
        // The TF card layout maps to a binding in the tfcard preference package, not in the
        // databinding package.
        if ("layout/activity_tf_card_setting_0".equals(tag)) {
          return new TFCardPreferenceActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tf_card_setting is invalid. Received: " + tag);
      case 86:
        if ("layout/activity_update_text_0".equals(tag)) {
          return new ActivityUpdateTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_text is invalid. Received: " + tag);
      // Ids 87 and 88 both start with activity_user_info. Equality on the full tag, including the
      // "_0" suffix, keeps "activity_user_info_0" from matching the v2 layout.
      case 87:
        if ("layout/activity_user_info_0".equals(tag)) {
          return new UserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
      case 88:
        if ("layout/activity_user_info_v2_0".equals(tag)) {
          return new ActivityUserInfoV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info_v2 is invalid. Received: " + tag);
      case 89:
        // This binding is in the welcome2 UI package. Only the tag string ties it to
        // activity_welcome_animation.
        if ("layout/activity_welcome_animation_0".equals(tag)) {
          return new ActivityWelcomeAnimationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome_animation is invalid. Received: " + tag);
      case 90:
        // This long layout name maps to a binding in the wifi preference package. The tag literal
        // must match the layout file name exactly, including underscores.
        if ("layout/activity_wifi_noise_and_signal_strength_preference_0".equals(tag)) {
          return new WiFiNoiseAndSignalStrengthPreferenceActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_wifi_noise_and_signal_strength_preference is invalid. Received: " + tag);
      case 91:
        if ("layout/advertise_banner_view_0".equals(tag)) {
          return new AdvertiseBannerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for advertise_banner_view is invalid. Received: " + tag);
      case 92:
        if ("layout/advertise_popup_layout_0".equals(tag)) {
          return new AdvertisePopupLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for advertise_popup_layout is invalid. Received: " + tag);
      case 93:
        if ("layout/banner_list_item_0".equals(tag)) {
          return new BannerListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for banner_list_item is invalid. Received: " + tag);
      case 94:
        if ("layout/banner_view_0".equals(tag)) {
          return new BannerViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for banner_view is invalid. Received: " + tag);
      case 95:
        if ("layout/banner_view_item_0".equals(tag)) {
          return new BannerViewItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for banner_view_item is invalid. Received: " + tag);
      case 96:
        if ("layout/check_add_device_state_item_0".equals(tag)) {
          return new CheckAddDeviceStateItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for check_add_device_state_item is invalid. Received: " + tag);
      case 97:
        if ("layout/common_web_view_0".equals(tag)) {
          return new CommonWebViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_web_view is invalid. Received: " + tag);
      case 98:
        if ("layout/common_web_view_popup_window_0".equals(tag)) {
          return new CommonWebViewPopupWindowBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for common_web_view_popup_window is invalid. Received: " + tag);
      case 99:
        if ("layout/coupon_list_item_0".equals(tag)) {
          return new CouponListItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for coupon_list_item is invalid. Received: " + tag);
      case 100:
        if ("layout/day_select_item_0".equals(tag)) {
          return new DaySelectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for day_select_item is invalid. Received: " + tag);
    }
    // Any id outside 51 to 100 falls through to null without touching the tag. A null return means
    // "not handled by this range" rather than an error.
    return null;
  }

}

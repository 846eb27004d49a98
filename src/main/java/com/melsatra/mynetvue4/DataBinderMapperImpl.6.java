package com.melsatra.mynetvue4;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.melsatra.mynetvue4.databinding.MotionSensitivityBindingImpl;
import com.melsatra.mynetvue4.databinding.MotionZoneBindingImpl;
import com.melsatra.mynetvue4.databinding.MotionZoneGridItemBindingImpl;
import com.melsatra.mynetvue4.databinding.NVItemBindingImpl;
import com.melsatra.mynetvue4.databinding.RenvizaMotionActivityBindingImpl;
import com.melsatra.mynetvue4.databinding.RenvizaMotionDateItemBindingImpl;
import com.melsatra.mynetvue4.databinding.RenvizaMotionItemBindingImpl;
import com.melsatra.mynetvue4.databinding.RenvizaMotionListFooterBindingImpl;
import com.melsatra.mynetvue4.databinding.RenvizaXSettingBindingImpl;
import com.melsatra.mynetvue4.databinding.OrderListItemBindingImpl;
import com.melsatra.mynetvue4.databinding.ScheduleDatePickerBindingImpl;
import com.melsatra.mynetvue4.databinding.ScheduleItemBindingImpl;
import com.melsatra.mynetvue4.databinding.ScheduleTimePickerBindingImpl;
import com.melsatra.mynetvue4.databinding.SelectCouponDeviceListItemBindingImpl;
import com.melsatra.mynetvue4.databinding.SingleTextItemBindingImpl;
import com.melsatra.mynetvue4.databinding.UserProfilePageViewBindingImpl;
import com.melsatra.mynetvue4.databinding.V6ActivityAboutBindingImpl;
import com.melsatra.mynetvue4.databinding.V6ActivityAccountInfoDisplayBindingImpl;
import com.melsatra.mynetvue4.databinding.V6ActivityAccountInfoInputBindingImpl;
import com.melsatra.mynetvue4.databinding.V6ActivityLoginChannelsBindingImpl;
import com.melsatra.mynetvue4.databinding.V6ActivityLoginWithPasswordBindingImpl;
import com.melsatra.mynetvue4.databinding.V6ActivitySendCodeBindingImpl;
import com.melsatra.mynetvue4.databinding.V6ActivityUpdatePasswordBindingImpl;
import com.melsatra.mynetvue4.databinding.V6DescriptionItemBindingImpl;
import com.melsatra.mynetvue4.databinding.V6ViewAccountItemBindingImpl;
import com.melsatra.mynetvue4.databinding.V6ViewAccountItemFooterBindingImpl;
import com.melsatra.mynetvue4.databinding.V6ViewAccountItemGroupBindingImpl;
import com.melsatra.mynetvue4.databinding.V6ViewAccountItemHeaderBindingImpl;
import com.melsatra.mynetvue4.databinding.V6ViewAvatarItemBindingImpl;
import com.melsatra.mynetvue4.databinding.V6ViewClickableItemBindingImpl;
import com.melsatra.mynetvue4.databinding.V6ViewLoginChannelsBindingImpl;
import com.melsatra.mynetvue4.databinding.V6ViewLoginWithPasswordBindingImpl;
import com.melsatra.mynetvue4.databinding.V6ViewTitleBarBindingImpl;
import com.melsatra.mynetvue4.databinding.V6ViewVerificationCodeBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewAvatarBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewCalendarItemBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerAudioOnlyButtonBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerBindingImpl;
import com.melsatra.mynetvue4.ui.device.add.MIRAddDeviceMethodsWindowBindingImpl;
import com.melsatra.mynetvue4.ui.home.HomeEmptyDeviceListBindingImpl;
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeDeviceHolderCameraBindingImpl;
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeDeviceHolderLightBindingImpl;
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeDeviceHolderPlugBindingImpl;
import com.melsatra.mynetvue4.view.NVTitleBarBindingImpl;
import com.melsatra.mynetvue4.view.drawer.NVHomeDrawerBindingImpl;
import com.melsatra.mynetvue4.view.item.SimpleClickableListItemBindingImpl;

/**
 * Generated Android data binding mapper that turns a layout's internal id plus the root view's tag
 * into the matching binding class. The id range split into internalGetViewDataBinding3 keeps each
 * switch method small enough for the bytecode size limit per method, so new layouts belong in
 * whichever range method covers their id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    /**
     * Maps layout ids 151 to 200 to their generated binding classes, checking the view tag
     * before creating the binding.
     */
    private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
            int internalId, Object tag) {
        // Ids here are internal indices assigned in alphabetical order of layout file name, not
        // R.layout values. Adding, removing or renaming a layout shifts every id after it, so the
        // numbers and the tag strings must be regenerated together rather than edited by hand.
        switch (internalId) {
            // Each case accepts exactly one tag, the layout's resource path with the "_0" suffix
            // that marks its default configuration. A layout with alternate resource folders would
            // need one branch per tag variant; every case shown has only the single default.
            case 151: {
                // The literal is the receiver of equals so a null tag simply fails the check and
                // reaches the throw below instead of raising a NullPointerException. A view
                // without a binding tag therefore always ends in IllegalArgumentException for ids
                // 151 to 200.
                if ("layout/mir_home_page_device_list_camera_item_0".equals(tag)) {
                    return new MIRHomeDeviceHolderCameraBindingImpl(component, view);
                }
                // A tag mismatch means the view was inflated from a different layout than the id
                // claims, and building a binding on it would look up child views that are not
                // there. Throwing here surfaces that mismatch at inflate time, with the received
                // tag in the message for diagnosis.
                throw new IllegalArgumentException("The tag for mir_home_page_device_list_camera_item is invalid. Received: " + tag);
            }
            case 152: {
                if ("layout/mir_home_page_device_list_light_item_0".equals(tag)) {
                    return new MIRHomeDeviceHolderLightBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mir_home_page_device_list_light_item is invalid. Received: " + tag);
            }
            case 153: {
                if ("layout/mir_home_page_device_list_plug_item_0".equals(tag)) {
                    return new MIRHomeDeviceHolderPlugBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mir_home_page_device_list_plug_item is invalid. Received: " + tag);
            }
            case 154: {
                if ("layout/mir_window_add_device_methods_0".equals(tag)) {
                    return new MIRAddDeviceMethodsWindowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mir_window_add_device_methods is invalid. Received: " + tag);
            }
            case 155: {
                if ("layout/motion_sensitivity_activity_0".equals(tag)) {
                    return new MotionSensitivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for motion_sensitivity_activity is invalid. Received: " + tag);
            }
            case 156: {
                if ("layout/motion_zone_activity_0".equals(tag)) {
                    return new MotionZoneBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for motion_zone_activity is invalid. Received: " + tag);
            }
            case 157: {
                if ("layout/motion_zone_grid_item_0".equals(tag)) {
                    return new MotionZoneGridItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for motion_zone_grid_item is invalid. Received: " + tag);
            }
            case 158: {
                if ("layout/mynetvue_home_empty_list_0".equals(tag)) {
                    return new HomeEmptyDeviceListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mynetvue_home_empty_list is invalid. Received: " + tag);
            }
            case 159: {
                if ("layout/renviza_motion_activity_0".equals(tag)) {
                    return new RenvizaMotionActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for renviza_motion_activity is invalid. Received: " + tag);
            }
            case 160: {
                if ("layout/renviza_motion_date_item_0".equals(tag)) {
                    return new RenvizaMotionDateItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for renviza_motion_date_item is invalid. Received: " + tag);
            }
            case 161: {
                if ("layout/renviza_motion_item_0".equals(tag)) {
                    return new RenvizaMotionItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for renviza_motion_item is invalid. Received: " + tag);
            }
            case 162: {
                if ("layout/renviza_motion_list_footer_0".equals(tag)) {
                    return new RenvizaMotionListFooterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for renviza_motion_list_footer is invalid. Received: " + tag);
            }
            case 163: {
                if ("layout/netvuex_activity_0".equals(tag)) {
                    return new RenvizaXSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for netvuex_activity is invalid. Received: " + tag);
            }
            case 164: {
                if ("layout/nv_drawer_item_0".equals(tag)) {
                    // NVDrawerItemBindingImpl and NVEditTextBindingImpl below are not among this
                    // file's imports, so they must resolve from this package itself for the file
                    // to compile. Moving either class elsewhere requires adding its import here.
                    return new NVDrawerItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for nv_drawer_item is invalid. Received: " + tag);
            }
            case 165: {
                if ("layout/nv_edit_text_0".equals(tag)) {
                    return new NVEditTextBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for nv_edit_text is invalid. Received: " + tag);
            }
            case 166: {
                if ("layout/nv_home_drawer_0".equals(tag)) {
                    return new NVHomeDrawerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for nv_home_drawer is invalid. Received: " + tag);
            }
            case 167: {
                if ("layout/nv_item_view_0".equals(tag)) {
                    return new NVItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for nv_item_view is invalid. Received: " + tag);
            }
            case 168: {
                if ("layout/nv_title_bar_layout_0".equals(tag)) {
                    return new NVTitleBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for nv_title_bar_layout is invalid. Received: " + tag);
            }
            case 169: {
                if ("layout/order_list_item_0".equals(tag)) {
                    return new OrderListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for order_list_item is invalid. Received: " + tag);
            }
            case 170: {
                if ("layout/schedule_date_picker_0".equals(tag)) {
                    return new ScheduleDatePickerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_date_picker is invalid. Received: " + tag);
            }
            case 171: {
                if ("layout/schedule_detail_activity_0".equals(tag)) {
                    // The fully qualified name is used inline instead of an import; the
                    // constructed class is the same databinding package class as the imported
                    // ones.
                    return new com.melsatra.mynetvue4.databinding.ScheduleDetailActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_detail_activity is invalid. Received: " + tag);
            }
            case 172: {
                if ("layout/schedule_item_0".equals(tag)) {
                    return new ScheduleItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_item is invalid. Received: " + tag);
            }
            case 173: {
                if ("layout/schedule_list_activity_0".equals(tag)) {
                    return new com.melsatra.mynetvue4.databinding.ScheduleListActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_list_activity is invalid. Received: " + tag);
            }
            case 174: {
                if ("layout/schedule_time_picker_0".equals(tag)) {
                    return new ScheduleTimePickerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_time_picker is invalid. Received: " + tag);
            }
            case 175: {
                if ("layout/select_coupon_device_list_item_0".equals(tag)) {
                    return new SelectCouponDeviceListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for select_coupon_device_list_item is invalid. Received: " + tag);
            }
            case 176: {
                if ("layout/simple_clickable_item_0".equals(tag)) {
                    return new SimpleClickableListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for simple_clickable_item is invalid. Received: " + tag);
            }
            case 177: {
                if ("layout/single_text_item_0".equals(tag)) {
                    return new SingleTextItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for single_text_item is invalid. Received: " + tag);
            }
            case 178: {
                if ("layout/user_profile_page_view_0".equals(tag)) {
                    return new UserProfilePageViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for user_profile_page_view is invalid. Received: " + tag);
            }
            case 179: {
                if ("layout/v6_activity_about_0".equals(tag)) {
                    return new V6ActivityAboutBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for v6_activity_about is invalid. Received: " + tag);
            }
            case 180: {
                if ("layout/v6_activity_account_info_display_0".equals(tag)) {
                    return new V6ActivityAccountInfoDisplayBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for v6_activity_account_info_display is invalid. Received: " + tag);
            }
            case 181: {
                if ("layout/v6_activity_account_info_input_0".equals(tag)) {
                    return new V6ActivityAccountInfoInputBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for v6_activity_account_info_input is invalid. Received: " + tag);
            }
            case 182: {
                if ("layout/v6_activity_login_channels_0".equals(tag)) {
                    return new V6ActivityLoginChannelsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for v6_activity_login_channels is invalid. Received: " + tag);
            }
            case 183: {
                if ("layout/v6_activity_login_with_password_0".equals(tag)) {
                    return new V6ActivityLoginWithPasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for v6_activity_login_with_password is invalid. Received: " + tag);
            }
            case 184: {
                if ("layout/v6_activity_send_code_0".equals(tag)) {
                    return new V6ActivitySendCodeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for v6_activity_send_code is invalid. Received: " + tag);
            }
            case 185: {
                if ("layout/v6_activity_update_password_0".equals(tag)) {
                    return new V6ActivityUpdatePasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for v6_activity_update_password is invalid. Received: " + tag);
            }
            case 186: {
                if ("layout/v6_description_item_0".equals(tag)) {
                    return new V6DescriptionItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for v6_description_item is invalid. Received: " + tag);
            }
            case 187: {
                if ("layout/v6_view_account_item_0".equals(tag)) {
                    return new V6ViewAccountItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for v6_view_account_item is invalid. Received: " + tag);
            }
            case 188: {
                if ("layout/v6_view_account_item_footer_0".equals(tag)) {
                    return new V6ViewAccountItemFooterBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for v6_view_account_item_footer is invalid. Received: " + tag);
            }
            case 189: {
                if ("layout/v6_view_account_item_group_0".equals(tag)) {
                    return new V6ViewAccountItemGroupBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for v6_view_account_item_group is invalid. Received: " + tag);
            }
            case 190: {
                if ("layout/v6_view_account_item_header_0".equals(tag)) {
                    return new V6ViewAccountItemHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for v6_view_account_item_header is invalid. Received: " + tag);
            }
            case 191: {
                if ("layout/v6_view_avatar_item_0".equals(tag)) {
                    return new V6ViewAvatarItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for v6_view_avatar_item is invalid. Received: " + tag);
            }
            case 192: {
                if ("layout/v6_view_clickable_item_0".equals(tag)) {
                    return new V6ViewClickableItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for v6_view_clickable_item is invalid. Received: " + tag);
            }
            case 193: {
                if ("layout/v6_view_login_channels_0".equals(tag)) {
                    return new V6ViewLoginChannelsBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for v6_view_login_channels is invalid. Received: " + tag);
            }
            case 194: {
                if ("layout/v6_view_login_with_password_0".equals(tag)) {
                    return new V6ViewLoginWithPasswordBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for v6_view_login_with_password is invalid. Received: " + tag);
            }
            case 195: {
                if ("layout/v6_view_title_bar_0".equals(tag)) {
                    return new V6ViewTitleBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for v6_view_title_bar is invalid. Received: " + tag);
            }
            case 196: {
                if ("layout/v6_view_verification_code_0".equals(tag)) {
                    return new V6ViewVerificationCodeBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for v6_view_verification_code is invalid. Received: " + tag);
            }
            case 197: {
                if ("layout/view_avatar_0".equals(tag)) {
                    return new ViewAvatarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_avatar is invalid. Received: " + tag);
            }
            case 198: {
                if ("layout/view_calendar_item_0".equals(tag)) {
                    return new ViewCalendarItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_calendar_item is invalid. Received: " + tag);
            }
            case 199: {
                if ("layout/view_camera_player_0".equals(tag)) {
                    return new ViewCameraPlayerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_camera_player is invalid. Received: " + tag);
            }
            case 200: {
                if ("layout/view_camera_player_audio_only_button_0".equals(tag)) {
                    return new ViewCameraPlayerAudioOnlyButtonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_camera_player_audio_only_button is invalid. Received: " + tag);
            }
        }
        // Reached only when the id falls outside 151 to 200, since every case inside that range
        // either returns or throws. A null result tells the caller that this method does not
        // handle the id, which keeps it distinct from a bad tag.
        return null;
    }
}

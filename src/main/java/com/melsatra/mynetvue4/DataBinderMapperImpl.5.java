package com.melsatra.mynetvue4;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import com.melsatra.mynetvue4.databinding.DeviceListEmptyViewBindingImpl;
import com.melsatra.mynetvue4.databinding.DeviceListEspItemBindingImpl;
import com.melsatra.mynetvue4.databinding.DeviceListHeaderBindingImpl;
import com.melsatra.mynetvue4.databinding.DeviceListItemBindingImpl;
import com.melsatra.mynetvue4.databinding.DeviceListItemControlBarBindingImpl;
import com.melsatra.mynetvue4.databinding.DeviceListItemLoadingBindingImpl;
import com.melsatra.mynetvue4.databinding.DialogUpdateContactBindingImpl;
import com.melsatra.mynetvue4.databinding.EditDeviceNameViewBindingImpl;
import com.melsatra.mynetvue4.databinding.EventDetailActivityBindingImpl;
import com.melsatra.mynetvue4.databinding.EventListActivityBindingImpl;
import com.melsatra.mynetvue4.databinding.EventListItemBindingImpl;
import com.melsatra.mynetvue4.databinding.FragmentCameraCloudStoragePlaybackBindingImpl;
import com.melsatra.mynetvue4.databinding.FragmentCameraPlaybackPlayerBindingImpl;
import com.melsatra.mynetvue4.databinding.FragmentCameraPlayerBindingImpl;
import com.melsatra.mynetvue4.databinding.FragmentCameraSdcardPlaybackBindingImpl;
import com.melsatra.mynetvue4.databinding.FragmentPlaybackPluginPanelBindingImpl;
import com.melsatra.mynetvue4.databinding.FragmentSimpleCameraPlayerBindingImpl;
import com.melsatra.mynetvue4.databinding.FragmentSimplePlayerBindingImpl;
import com.melsatra.mynetvue4.databinding.GuidePageBindingImpl;
import com.melsatra.mynetvue4.databinding.HistoryActivityBindingImpl;
import com.melsatra.mynetvue4.databinding.HistoryActivityV2BindingImpl;
import com.melsatra.mynetvue4.databinding.HistoryDetailActivityBindingImpl;
import com.melsatra.mynetvue4.databinding.HistoryFooterViewBindingImpl;
import com.melsatra.mynetvue4.databinding.HistoryItemV2BindingImpl;
import com.melsatra.mynetvue4.databinding.HistoryListFragmentBindingImpl;
import com.melsatra.mynetvue4.databinding.IncludeHistoryDetailBottomBarBindingImpl;
import com.melsatra.mynetvue4.databinding.ItemEventDetailViewBindingImpl;
import com.melsatra.mynetvue4.databinding.ItemLanDeviceBindingImpl;
import com.melsatra.mynetvue4.ui.cloudservice.ItemCloudServicePackageBindingImpl;
import com.melsatra.mynetvue4.ui.device.player.view.NvUiCameraLeaveAMessageBindingImpl;
import com.melsatra.mynetvue4.ui.device.player.view.NvUiCameraLeaveAMessageItemBindingImpl;
import com.melsatra.mynetvue4.ui.device.player.view.NvUiCameraPlayerRecordingResultDialogBindingImpl;
import com.melsatra.mynetvue4.ui.device.player.view.NvUiCameraPlayerSnapshotResultDialogBindingImpl;
import com.melsatra.mynetvue4.ui.device.player.view.NvUiCameraPlayerUnlockDoorBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListItemBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.info.DialogDeviceUpgradeTipBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.lab.LabFeatureItemBindingImpl;
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeAccountPageBindingImpl;
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeAccountPageMenuItemBindingImpl;
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeAddDevicePageBindingImpl;
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeDeviceListPageBindingImpl;
import com.melsatra.mynetvue4.ui.home.renviza.DeviceListPageViewBindingImpl;
import com.melsatra.mynetvue4.ui.home.renviza.QRCodeGenerateDialogBindingImpl;
import com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContentBindingImpl;
import com.melsatra.mynetvue4.ui.hover.nvsettings.NVSettingsHoverContentBindingImpl;
import com.melsatra.mynetvue4.ui.update.DialogNewClientVersionBindingImpl;
import com.melsatra.mynetvue4.utils.DialogAgreementBindingImpl;
import com.melsatra.mynetvue4.view.AgreementLayoutV2BindingImpl;
import com.melsatra.mynetvue4.view.dialog.DialogAgreementLoginBindingImpl;

/**
 * Turns a layout's internal index plus the view's tag into the matching generated binding object.
 * This method covers only indices 101 through 150.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

    // Maps layout IDs to the matching generated binding implementations,
    // checking each tag before creating one.
    private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
            View view, int internalId, Object tag) {
        // Each case number is tied to exactly one layout. Renumbering a case, or reusing one,
        // sends a view to the wrong binding class unless every place that produces these indices
        // changes with it.
        switch(internalId) {
            case 101: {
                // The literal is called with equals, never the tag, so a null tag does not throw a
                // NullPointerException. It fails the match and reaches the
                // IllegalArgumentException below.
                if ("layout/device_list_empty_view_0".equals(tag)) {
                    return new DeviceListEmptyViewBindingImpl(component, view);
                }
                // A matching index with a wrong tag is a hard failure and never falls through to a
                // later case. The message includes the received value, which reads "null" when no
                // tag was set.
                throw new IllegalArgumentException("The tag for device_list_empty_view is invalid. Received: " + tag);
            }
            // Every case has the same shape: compare the tag, construct the binding, otherwise
            // throw. A new layout needs its own case built this way, not a shared fallback.
            case  102: {
                if ("layout/device_list_esp_item_0".equals(tag)) {
                    return new DeviceListEspItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for device_list_esp_item is invalid. Received: " + tag);
            }
            case  103: {
                if ("layout/device_list_header_0".equals(tag)) {
                    return new DeviceListHeaderBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for device_list_header is invalid. Received: " + tag);
            }
            case  104: {
                if ("layout/device_list_item_0".equals(tag)) {
                    return new DeviceListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for device_list_item is invalid. Received: " + tag);
            }
            case  105: {
                if ("layout/device_list_item_control_bar_0".equals(tag)) {
                    return new DeviceListItemControlBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for device_list_item_control_bar is invalid. Received: " + tag);
            }
            case  106: {
                if ("layout/device_list_item_loading_0".equals(tag)) {
                    return new DeviceListItemLoadingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for device_list_item_loading is invalid. Received: " + tag);
            }
            case  107: {
                if ("layout/device_list_page_view_0".equals(tag)) {
                    return new DeviceListPageViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for device_list_page_view is invalid. Received: " + tag);
            }
            case  108: {
                if ("layout/dialog_agreement_0".equals(tag)) {
                    // The tag follows the layout file name, dialog_camera_player_recording_result,
                    // not the binding class name. Search by the layout name when tracing a bad-tag
                    // error.
                    return new DialogAgreementBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_agreement is invalid. Received: " + tag);
            }
            // Both doorbell voice message layouts map to classes named "LeaveAMessage". The
            // "_item" layout pairs with the "Item" class, so keep these two cases distinct.
            case  109: {
                if ("layout/dialog_agreement_login_0".equals(tag)) {
                    return new DialogAgreementLoginBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_agreement_login is invalid. Received: " + tag);
            }
            case  110: {
                if ("layout/dialog_camera_player_recording_result_0".equals(tag)) {
                    return new NvUiCameraPlayerRecordingResultDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_camera_player_recording_result is invalid. Received: " + tag);
            }
            case  111: {
                if ("layout/dialog_camera_player_snapshot_result_0".equals(tag)) {
                    return new NvUiCameraPlayerSnapshotResultDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_camera_player_snapshot_result is invalid. Received: " + tag);
            }
            case  112: {
                if ("layout/dialog_device_upgrade_tip_0".equals(tag)) {
                    return new DialogDeviceUpgradeTipBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_device_upgrade_tip is invalid. Received: " + tag);
            }
            case  113: {
                if ("layout/dialog_doorbell_unlock_the_door_0".equals(tag)) {
                    return new NvUiCameraPlayerUnlockDoorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_doorbell_unlock_the_door is invalid. Received: " + tag);
            }
            // The layout name contains "netvuex", but the class is ScheduleListItemBindingImpl.
            // Match on the tag string exactly as written.
            case  114: {
                if ("layout/dialog_doorbell_voice_message_0".equals(tag)) {
                    // The layout layout_agreement maps to the V2 class, so its tag reads
                    // "layout/layout_agreement_0" with "layout" appearing twice.
                    return new NvUiCameraLeaveAMessageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_doorbell_voice_message is invalid. Received: " + tag);
            }
            case  115: {
                if ("layout/dialog_doorbell_voice_message_item_0".equals(tag)) {
                    return new NvUiCameraLeaveAMessageItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_doorbell_voice_message_item is invalid. Received: " + tag);
            }
            case  116: {
                if ("layout/dialog_new_client_version_0".equals(tag)) {
                    return new DialogNewClientVersionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_new_client_version is invalid. Received: " + tag);
            }
            case  117: {
                if ("layout/dialog_qrcode_generate_0".equals(tag)) {
                    return new QRCodeGenerateDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_qrcode_generate is invalid. Received: " + tag);
            }
            case  118: {
                if ("layout/dialog_update_contact_0".equals(tag)) {
                    return new DialogUpdateContactBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_update_contact is invalid. Received: " + tag);
            }
            case  119: {
                if ("layout/edit_device_name_view_0".equals(tag)) {
                    return new EditDeviceNameViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for edit_device_name_view is invalid. Received: " + tag);
            }
            case  120: {
                if ("layout/event_detail_activity_0".equals(tag)) {
                    return new EventDetailActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for event_detail_activity is invalid. Received: " + tag);
            }
            case  121: {
                if ("layout/event_list_activity_0".equals(tag)) {
                    return new EventListActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for event_list_activity is invalid. Received: " + tag);
            }
            case  122: {
                if ("layout/event_list_item_0".equals(tag)) {
                    return new EventListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for event_list_item is invalid. Received: " + tag);
            }
            case  123: {
                if ("layout/fragment_camera_cloud_storage_playback_0".equals(tag)) {
                    return new FragmentCameraCloudStoragePlaybackBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_camera_cloud_storage_playback is invalid. Received: " + tag);
            }
            case  124: {
                if ("layout/fragment_camera_playback_player_0".equals(tag)) {
                    return new FragmentCameraPlaybackPlayerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_camera_playback_player is invalid. Received: " + tag);
            }
            case  125: {
                if ("layout/fragment_camera_player_0".equals(tag)) {
                    return new FragmentCameraPlayerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_camera_player is invalid. Received: " + tag);
            }
            case  126: {
                if ("layout/fragment_camera_sdcard_playback_0".equals(tag)) {
                    return new FragmentCameraSdcardPlaybackBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_camera_sdcard_playback is invalid. Received: " + tag);
            }
            case  127: {
                if ("layout/fragment_playback_plugin_panel_0".equals(tag)) {
                    return new FragmentPlaybackPluginPanelBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_playback_plugin_panel is invalid. Received: " + tag);
            }
            case  128: {
                if ("layout/fragment_simple_camera_player_0".equals(tag)) {
                    return new FragmentSimpleCameraPlayerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_simple_camera_player is invalid. Received: " + tag);
            }
            case  129: {
                if ("layout/fragment_simple_player_0".equals(tag)) {
                    return new FragmentSimplePlayerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for fragment_simple_player is invalid. Received: " + tag);
            }
            case  130: {
                if ("layout/guide_page_0".equals(tag)) {
                    return new GuidePageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for guide_page is invalid. Received: " + tag);
            }
            case  131: {
                if ("layout/history_activity_0".equals(tag)) {
                    return new HistoryActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for history_activity is invalid. Received: " + tag);
            }
            case  132: {
                if ("layout/history_activity_v2_0".equals(tag)) {
                    return new HistoryActivityV2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for history_activity_v2 is invalid. Received: " + tag);
            }
            case  133: {
                if ("layout/history_detail_activity_0".equals(tag)) {
                    return new HistoryDetailActivityBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for history_detail_activity is invalid. Received: " + tag);
            }
            case  134: {
                if ("layout/history_footer_view_0".equals(tag)) {
                    return new HistoryFooterViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for history_footer_view is invalid. Received: " + tag);
            }
            case  135: {
                if ("layout/history_item_v2_0".equals(tag)) {
                    return new HistoryItemV2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for history_item_v2 is invalid. Received: " + tag);
            }
            case  136: {
                if ("layout/history_list_fragment_0".equals(tag)) {
                    return new HistoryListFragmentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for history_list_fragment is invalid. Received: " + tag);
            }
            case  137: {
                if ("layout/hover_view_applauncher_0".equals(tag)) {
                    return new AppLauncherContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for hover_view_applauncher is invalid. Received: " + tag);
            }
            case  138: {
                if ("layout/hover_view_nvsettings_0".equals(tag)) {
                    return new NVSettingsHoverContentBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for hover_view_nvsettings is invalid. Received: " + tag);
            }
            case  139: {
                if ("layout/include_history_detail_bottom_bar_0".equals(tag)) {
                    return new IncludeHistoryDetailBottomBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for include_history_detail_bottom_bar is invalid. Received: " + tag);
            }
            case  140: {
                if ("layout/item_cloud_service_package_0".equals(tag)) {
                    return new ItemCloudServicePackageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_cloud_service_package is invalid. Received: " + tag);
            }
            case  141: {
                if ("layout/item_device_lab_feature_0".equals(tag)) {
                    return new LabFeatureItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_device_lab_feature is invalid. Received: " + tag);
            }
            case  142: {
                if ("layout/item_event_detail_view_0".equals(tag)) {
                    return new ItemEventDetailViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_event_detail_view is invalid. Received: " + tag);
            }
            case  143: {
                if ("layout/item_lan_device_0".equals(tag)) {
                    return new ItemLanDeviceBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_lan_device is invalid. Received: " + tag);
            }
            case  144: {
                if ("layout/item_netvuex_schedule_list_item_0".equals(tag)) {
                    return new ScheduleListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_netvuex_schedule_list_item is invalid. Received: " + tag);
            }
            case  145: {
                if ("layout/item_photo_0".equals(tag)) {
                    return new PhotoItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_photo is invalid. Received: " + tag);
            }
            case  146: {
                if ("layout/layout_agreement_0".equals(tag)) {
                    return new AgreementLayoutV2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_agreement is invalid. Received: " + tag);
            }
            case  147: {
                if ("layout/mir_home_account_page_0".equals(tag)) {
                    return new MIRHomeAccountPageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mir_home_account_page is invalid. Received: " + tag);
            }
            case  148: {
                if ("layout/mir_home_account_page_menu_item_0".equals(tag)) {
                    return new MIRHomeAccountPageMenuItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mir_home_account_page_menu_item is invalid. Received: " + tag);
            }
            case  149: {
                if ("layout/mir_home_add_device_page_0".equals(tag)) {
                    return new MIRHomeAddDevicePageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mir_home_add_device_page is invalid. Received: " + tag);
            }
            case  150: {
                if ("layout/mir_home_device_list_page_0".equals(tag)) {
                    return new MIRHomeDeviceListPageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mir_home_device_list_page is invalid. Received: " + tag);
            }
        }
        // Indices outside 101 to 150 skip the switch and return null instead of throwing. Callers
        // must treat null as "not handled here", not as an error.
        return null;
    }
}

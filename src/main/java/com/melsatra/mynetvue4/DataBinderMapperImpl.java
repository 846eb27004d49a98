/*
 * Turns a layout id and an inflated root view into the ViewDataBinding for that layout, and
 * answers the reverse queries the data-binding runtime makes. getDataBinder looks the layout id up
 * in a static SparseIntArray to get an internal id from 1 to 239, reads the root view's tag, and
 * passes both to one of five range methods chosen by (id - 1) / 50. That method compares the tag
 * with the expected "layout/<name>_0" string before it constructs the binding. getLayoutId goes
 * the other way, from such a tag string to the layout id, through a lazily built HashMap, and
 * convertBrIdToString turns a variable id into its name. collectDependencies returns three further
 * mappers, and every table is filled once in a static initializer and only read afterwards.
 */
package com.melsatra.mynetvue4;

import android.util.SparseArray;
import android.util.SparseIntArray;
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
import com.melsatra.mynetvue4.databinding.MotionSensitivityBindingImpl;
import com.melsatra.mynetvue4.databinding.MotionTimeBindingImpl;
import com.melsatra.mynetvue4.databinding.MotionZoneBindingImpl;
import com.melsatra.mynetvue4.databinding.MotionZoneGridItemBindingImpl;
import com.melsatra.mynetvue4.databinding.NVItemBindingImpl;
import com.melsatra.mynetvue4.databinding.NVSeekItemBindingImpl;
import com.melsatra.mynetvue4.databinding.OrderListItemBindingImpl;
import com.melsatra.mynetvue4.databinding.RenvizaMotionActivityBindingImpl;
import com.melsatra.mynetvue4.databinding.RenvizaMotionDateItemBindingImpl;
import com.melsatra.mynetvue4.databinding.RenvizaMotionItemBindingImpl;
import com.melsatra.mynetvue4.databinding.RenvizaMotionListFooterBindingImpl;
import com.melsatra.mynetvue4.databinding.RenvizaXSettingBindingImpl;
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
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerAudioOnlyCoverBindingImpl;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerBindingImpl;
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
import com.melsatra.mynetvue4.ui.cloudservice.ItemCloudServicePackageBindingImpl;
import com.melsatra.mynetvue4.ui.device.add.MIRAddDeviceMethodsWindowBindingImpl;
import com.melsatra.mynetvue4.ui.device.player.view.NvUiCameraLeaveAMessageBindingImpl;
import com.melsatra.mynetvue4.ui.device.player.view.NvUiCameraLeaveAMessageItemBindingImpl;
import com.melsatra.mynetvue4.ui.device.player.view.NvUiCameraPlayerMediaInfoViewBindingImpl;
import com.melsatra.mynetvue4.ui.device.player.view.NvUiCameraPlayerPTZGuideViewBindingImpl;
import com.melsatra.mynetvue4.ui.device.player.view.NvUiCameraPlayerRecordingResultDialogBindingImpl;
import com.melsatra.mynetvue4.ui.device.player.view.NvUiCameraPlayerSnapshotResultDialogBindingImpl;
import com.melsatra.mynetvue4.ui.device.player.view.NvUiCameraPlayerUnlockDoorBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.NewScheduleActivityBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleDetailActivityBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListActivityBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListItemBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.info.DialogDeviceUpgradeTipBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.lab.LabFeatureItemBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.tfcard.TFCardPreferenceActivityBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.wifi.DeviceOnlineWiFiListDescriptionBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.wifi.DeviceOnlineWiFiListItemBindingImpl;
import com.melsatra.mynetvue4.ui.device.preference.wifi.WiFiNoiseAndSignalStrengthPreferenceActivityBindingImpl;
import com.melsatra.mynetvue4.ui.home.HomeEmptyDeviceListBindingImpl;
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeAccountPageBindingImpl;
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeAccountPageMenuItemBindingImpl;
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeAddDevicePageBindingImpl;
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeDeviceHolderCameraBindingImpl;
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeDeviceHolderLightBindingImpl;
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeDeviceHolderPlugBindingImpl;
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeDeviceListPageBindingImpl;
import com.melsatra.mynetvue4.ui.home.renviza.DeviceListPageViewBindingImpl;
import com.melsatra.mynetvue4.ui.home.renviza.QRCodeGenerateDialogBindingImpl;
import com.melsatra.mynetvue4.ui.hover.applaunch.AppLauncherContentBindingImpl;
import com.melsatra.mynetvue4.ui.hover.nvsettings.NVSettingsHoverContentBindingImpl;
import com.melsatra.mynetvue4.ui.update.DialogNewClientVersionBindingImpl;
import com.melsatra.mynetvue4.ui.welcome2.ActivityWelcomeAnimationBindingImpl;
import com.melsatra.mynetvue4.utils.DialogAgreementBindingImpl;
import com.melsatra.mynetvue4.view.AgreementLayoutV2BindingImpl;
import com.melsatra.mynetvue4.view.NVTitleBarBindingImpl;
import com.melsatra.mynetvue4.view.dialog.DialogAgreementLoginBindingImpl;
import com.melsatra.mynetvue4.view.drawer.NVHomeDrawerBindingImpl;
import com.melsatra.mynetvue4.view.item.SimpleClickableListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps layouts to integer codes. Each code is a private constant, and the lookup table that
 * follows them holds one entry per code. A layout's internal id plus the root view's tag then
 * selects the matching generated binding class; the id range is split into
 * internalGetViewDataBinding0 to internalGetViewDataBinding4, fifty ids each, which keeps every
 * switch method small enough for the bytecode size limit per method, so new layouts belong in
 * whichever range method covers their id. Binding implementations are created only through this
 * id-and-tag check, so one layout's binding is never attached to a view inflated from another
 * layout. Data-binding variable ids map to their names in the numbering used by the generated
 * binding classes, so renumbering them breaks lookups by id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Internal ids start at 1 because SparseIntArray.get returns 0 for an absent key, and
   * getDataBinder reads 0 as "not one of this mapper's layouts". Each constant must equal both the
   * value stored for its layout in INTERNAL_LAYOUT_ID_LOOKUP and the case label that builds its
   * binding. The switches use the bare numbers rather than these names, so changing a constant
   * alone changes no behaviour.
   */
  private static final int LAYOUT_ACTIVITYADDBANKCARD = 1;

  /**
   * Id 2 is registered for activity_add_card, yet its case builds PayInputBindingImpl. The binding
   * class therefore cannot be derived from this constant's name or from the layout name.
   */
  private static final int LAYOUT_ACTIVITYADDCARD = 2;

  private static final int LAYOUT_ACTIVITYADVERTISE = 3;

  private static final int LAYOUT_ACTIVITYAUTORENEWCONFIRM = 4;

  private static final int LAYOUT_ACTIVITYAUTORENEWSETTING = 5;

  private static final int LAYOUT_ACTIVITYBACKDOOR = 6;

  private static final int LAYOUT_ACTIVITYBULBCOLORCONTROL = 7;

  private static final int LAYOUT_ACTIVITYBULBHOME = 8;

  private static final int LAYOUT_ACTIVITYBULBWHITECONTROL = 9;

  private static final int LAYOUT_ACTIVITYCAMERADOORBELLPLAYER = 10;

  private static final int LAYOUT_ACTIVITYCAMERALIVEPLAYER = 11;

  private static final int LAYOUT_ACTIVITYCAMERAPLAYBACKPLAYER = 12;

  private static final int LAYOUT_ACTIVITYCHANGEDEVICENAME = 13;

  /**
   * Id 14 belongs to activity_change_password, whose case builds PasswordBindingImpl from the
   * package root, not a class in the databinding package.
   */
  private static final int LAYOUT_ACTIVITYCHANGEPASSWORD = 14;

  private static final int LAYOUT_ACTIVITYCLOUDSERVICENOPURCHASED = 15;

  private static final int LAYOUT_ACTIVITYCLOUDSERVICEPURCHASED = 16;

  private static final int LAYOUT_ACTIVITYCOMMONSELECTOR = 17;

  private static final int LAYOUT_ACTIVITYCOMMONTIMEPERIODEDIT = 18;

  private static final int LAYOUT_ACTIVITYCOMMONTIMEREDIT = 19;

  private static final int LAYOUT_ACTIVITYCREATEGENERALNOTIFICATION = 20;

  private static final int LAYOUT_ACTIVITYDEVICEINFO = 21;

  private static final int LAYOUT_ACTIVITYDEVICELABFEATURESPREFERENCES = 22;

  private static final int LAYOUT_ACTIVITYDEVICELABHUMANDETECTIONPREFERENCES = 23;

  private static final int LAYOUT_ACTIVITYDEVICELIGHTSETTINGS = 24;

  private static final int LAYOUT_ACTIVITYDEVICELIGHTTIMERSETTINGS = 25;

  private static final int LAYOUT_ACTIVITYDEVICEOFFLINEWIFICONFIG = 26;

  private static final int LAYOUT_ACTIVITYDEVICEONLINEWIFICONFIG = 27;

  private static final int LAYOUT_ACTIVITYDEVICEONLINEWIFILIST = 28;

  private static final int LAYOUT_ACTIVITYDEVICETIMEPREFERENCE = 29;

  private static final int LAYOUT_ACTIVITYDEVICEUPGRADE = 30;

  private static final int LAYOUT_ACTIVITYEMAILSTATE = 31;

  private static final int LAYOUT_ACTIVITYEMAILUPDATE = 32;

  private static final int LAYOUT_ACTIVITYESPDEVICEUPGRADE = 33;

  private static final int LAYOUT_ACTIVITYESPDEVICEUPGRADEDEMO = 34;

  private static final int LAYOUT_ACTIVITYFAQ = 35;

  private static final int LAYOUT_ACTIVITYFUNCTIONCHIMEDURATIONSETTING = 36;

  private static final int LAYOUT_ACTIVITYFUNCTIONDOORBELLSETTING = 37;

  private static final int LAYOUT_ACTIVITYGENERALSETTINGS = 38;

  private static final int LAYOUT_ACTIVITYGUIDE = 39;

  private static final int LAYOUT_ACTIVITYHISTORYMOTIONDETAIL = 40;

  private static final int LAYOUT_ACTIVITYHISTORYOEM = 41;

  private static final int LAYOUT_ACTIVITYHISTORYRINGDETAIL = 42;

  private static final int LAYOUT_ACTIVITYHOMEMIRAIE = 43;

  /**
   * The constant's name differs from its layout: the static table registers activity_home_renviza
   * under 44, and case 44 checks that layout's tag and builds HomeRenviZaBindingImpl. Trace a
   * layout by its number, not by this name.
   */
  private static final int LAYOUT_ACTIVITYHOMENETVUE = 44;

  private static final int LAYOUT_ACTIVITYLOCALMEDIAPLAYER = 45;

  private static final int LAYOUT_ACTIVITYLOCALE = 46;

  private static final int LAYOUT_ACTIVITYLOGINOAUTH = 47;

  private static final int LAYOUT_ACTIVITYLOGINV2 = 48;

  private static final int LAYOUT_ACTIVITYMENUSUPPORT = 49;

  /**
   * 50 is the last id of the first block. (50 - 1) / 50 = 0 in integer division, so getDataBinder
   * sends it to internalGetViewDataBinding0.
   */
  private static final int LAYOUT_ACTIVITYMOTIONSET = 50;

  /**
   * 51 opens the second block, since (51 - 1) / 50 = 1 selects internalGetViewDataBinding1.
   * Renumbering a layout across this boundary means moving its case into the other range method
   * too, or it would end at that method's null return.
   */
  private static final int LAYOUT_ACTIVITYMOTIONTIME = 51;

  private static final int LAYOUT_ACTIVITYMOTIONTIME2 = 52;

  private static final int LAYOUT_ACTIVITYMOTIONVIDEOSETTINGS = 53;

  private static final int LAYOUT_ACTIVITYMULTICAMERASPLAYER = 54;

  private static final int LAYOUT_ACTIVITYMYCOUPON = 55;

  private static final int LAYOUT_ACTIVITYNETVUEXNEWSCHEDULE = 56;

  private static final int LAYOUT_ACTIVITYNETVUEXSCHEDULEDETAIL = 57;

  private static final int LAYOUT_ACTIVITYNETVUEXSCHEDULELIST = 58;

  private static final int LAYOUT_ACTIVITYORDERCONFIRM = 59;

  private static final int LAYOUT_ACTIVITYORDERLIST = 60;

  private static final int LAYOUT_ACTIVITYPAYLIST = 61;

  private static final int LAYOUT_ACTIVITYPHOTOSHOW = 62;

  private static final int LAYOUT_ACTIVITYPLANSELECT = 63;

  private static final int LAYOUT_ACTIVITYQUICKADDDEVICE = 64;

  private static final int LAYOUT_ACTIVITYQUICKLOGIN = 65;

  private static final int LAYOUT_ACTIVITYREGISTERV2 = 66;

  private static final int LAYOUT_ACTIVITYRESETV2 = 67;

  private static final int LAYOUT_ACTIVITYRETURNFIX = 68;

  private static final int LAYOUT_ACTIVITYSELECTCOUPONDEVICE = 69;

  private static final int LAYOUT_ACTIVITYSELECTPAYMETHOD = 70;

  private static final int LAYOUT_ACTIVITYSELECTSERVICETYPE = 71;

  private static final int LAYOUT_ACTIVITYSETTINGCHARACTER = 72;

  private static final int LAYOUT_ACTIVITYSETTINGGETEXPRESSINSTRUCTION = 73;

  private static final int LAYOUT_ACTIVITYSETTINGSETEXPRESSINSTRUCTION = 74;

  private static final int LAYOUT_ACTIVITYSETTINGSHARE = 75;

  private static final int LAYOUT_ACTIVITYSIMPLEHELP = 76;

  private static final int LAYOUT_ACTIVITYSIMPLEPLAYERFULLSCREEN = 77;

  private static final int LAYOUT_ACTIVITYSLEEPTIMER = 78;

  private static final int LAYOUT_ACTIVITYSOCKETCOUNTDOWN = 79;

  private static final int LAYOUT_ACTIVITYSOCKETHOME = 80;

  private static final int LAYOUT_ACTIVITYSWITCHTIMER = 81;

  private static final int LAYOUT_ACTIVITYTEST = 82;

  private static final int LAYOUT_ACTIVITYTESTCOUPONDETAILWINDOW = 83;

  private static final int LAYOUT_ACTIVITYTESTDIALOG = 84;

  private static final int LAYOUT_ACTIVITYTFCARDSETTING = 85;

  private static final int LAYOUT_ACTIVITYUPDATETEXT = 86;

  private static final int LAYOUT_ACTIVITYUSERINFO = 87;

  private static final int LAYOUT_ACTIVITYUSERINFOV2 = 88;

  private static final int LAYOUT_ACTIVITYWELCOMEANIMATION = 89;

  private static final int LAYOUT_ACTIVITYWIFINOISEANDSIGNALSTRENGTHPREFERENCE = 90;

  private static final int LAYOUT_ADVERTISEBANNERVIEW = 91;

  private static final int LAYOUT_ADVERTISEPOPUPLAYOUT = 92;

  private static final int LAYOUT_BANNERLISTITEM = 93;

  private static final int LAYOUT_BANNERVIEW = 94;

  private static final int LAYOUT_BANNERVIEWITEM = 95;

  private static final int LAYOUT_CHECKADDDEVICESTATEITEM = 96;

  private static final int LAYOUT_COMMONWEBVIEW = 97;

  private static final int LAYOUT_COMMONWEBVIEWPOPUPWINDOW = 98;

  private static final int LAYOUT_COUPONLISTITEM = 99;

  /**
   * 100 closes the second block. (100 - 1) / 50 = 1 still routes it to
   * internalGetViewDataBinding1, not to the third method.
   */
  private static final int LAYOUT_DAYSELECTITEM = 100;

  /**
   * 101 is the first id of the third block: (101 - 1) / 50 = 2, handled by
   * internalGetViewDataBinding2.
   */
  private static final int LAYOUT_DEVICELISTEMPTYVIEW = 101;

  private static final int LAYOUT_DEVICELISTESPITEM = 102;

  private static final int LAYOUT_DEVICELISTHEADER = 103;

  private static final int LAYOUT_DEVICELISTITEM = 104;

  private static final int LAYOUT_DEVICELISTITEMCONTROLBAR = 105;

  private static final int LAYOUT_DEVICELISTITEMLOADING = 106;

  private static final int LAYOUT_DEVICELISTPAGEVIEW = 107;

  private static final int LAYOUT_DIALOGAGREEMENT = 108;

  private static final int LAYOUT_DIALOGAGREEMENTLOGIN = 109;

  private static final int LAYOUT_DIALOGCAMERAPLAYERRECORDINGRESULT = 110;

  private static final int LAYOUT_DIALOGCAMERAPLAYERSNAPSHOTRESULT = 111;

  private static final int LAYOUT_DIALOGDEVICEUPGRADETIP = 112;

  private static final int LAYOUT_DIALOGDOORBELLUNLOCKTHEDOOR = 113;

  private static final int LAYOUT_DIALOGDOORBELLVOICEMESSAGE = 114;

  private static final int LAYOUT_DIALOGDOORBELLVOICEMESSAGEITEM = 115;

  private static final int LAYOUT_DIALOGNEWCLIENTVERSION = 116;

  private static final int LAYOUT_DIALOGQRCODEGENERATE = 117;

  private static final int LAYOUT_DIALOGUPDATECONTACT = 118;

  private static final int LAYOUT_EDITDEVICENAMEVIEW = 119;

  private static final int LAYOUT_EVENTDETAILACTIVITY = 120;

  private static final int LAYOUT_EVENTLISTACTIVITY = 121;

  private static final int LAYOUT_EVENTLISTITEM = 122;

  private static final int LAYOUT_FRAGMENTCAMERACLOUDSTORAGEPLAYBACK = 123;

  private static final int LAYOUT_FRAGMENTCAMERAPLAYBACKPLAYER = 124;

  private static final int LAYOUT_FRAGMENTCAMERAPLAYER = 125;

  private static final int LAYOUT_FRAGMENTCAMERASDCARDPLAYBACK = 126;

  private static final int LAYOUT_FRAGMENTPLAYBACKPLUGINPANEL = 127;

  private static final int LAYOUT_FRAGMENTSIMPLECAMERAPLAYER = 128;

  private static final int LAYOUT_FRAGMENTSIMPLEPLAYER = 129;

  private static final int LAYOUT_GUIDEPAGE = 130;

  private static final int LAYOUT_HISTORYACTIVITY = 131;

  private static final int LAYOUT_HISTORYACTIVITYV2 = 132;

  private static final int LAYOUT_HISTORYDETAILACTIVITY = 133;

  private static final int LAYOUT_HISTORYFOOTERVIEW = 134;

  private static final int LAYOUT_HISTORYITEMV2 = 135;

  private static final int LAYOUT_HISTORYLISTFRAGMENT = 136;

  private static final int LAYOUT_HOVERVIEWAPPLAUNCHER = 137;

  private static final int LAYOUT_HOVERVIEWNVSETTINGS = 138;

  private static final int LAYOUT_INCLUDEHISTORYDETAILBOTTOMBAR = 139;

  private static final int LAYOUT_ITEMCLOUDSERVICEPACKAGE = 140;

  private static final int LAYOUT_ITEMDEVICELABFEATURE = 141;

  private static final int LAYOUT_ITEMEVENTDETAILVIEW = 142;

  private static final int LAYOUT_ITEMLANDEVICE = 143;

  private static final int LAYOUT_ITEMNETVUEXSCHEDULELISTITEM = 144;

  private static final int LAYOUT_ITEMPHOTO = 145;

  private static final int LAYOUT_LAYOUTAGREEMENT = 146;

  private static final int LAYOUT_MIRHOMEACCOUNTPAGE = 147;

  private static final int LAYOUT_MIRHOMEACCOUNTPAGEMENUITEM = 148;

  private static final int LAYOUT_MIRHOMEADDDEVICEPAGE = 149;

  /**
   * 150 is the last id of the third block, because (150 - 1) / 50 = 2.
   */
  private static final int LAYOUT_MIRHOMEDEVICELISTPAGE = 150;

  /**
   * 151 begins the fourth block. (151 - 1) / 50 = 3 sends it to internalGetViewDataBinding3.
   */
  private static final int LAYOUT_MIRHOMEPAGEDEVICELISTCAMERAITEM = 151;

  private static final int LAYOUT_MIRHOMEPAGEDEVICELISTLIGHTITEM = 152;

  private static final int LAYOUT_MIRHOMEPAGEDEVICELISTPLUGITEM = 153;

  private static final int LAYOUT_MIRWINDOWADDDEVICEMETHODS = 154;

  private static final int LAYOUT_MOTIONSENSITIVITYACTIVITY = 155;

  private static final int LAYOUT_MOTIONZONEACTIVITY = 156;

  private static final int LAYOUT_MOTIONZONEGRIDITEM = 157;

  private static final int LAYOUT_MYNETVUEHOMEEMPTYLIST = 158;

  /**
   * Constants 159 to 162 are named NETVUEMOTION*, but the static table stores the renviza_motion_*
   * layouts under these values, and their cases build the Renviza*BindingImpl classes.
   */
  private static final int LAYOUT_NETVUEMOTIONACTIVITY = 159;

  private static final int LAYOUT_NETVUEMOTIONDATEITEM = 160;

  private static final int LAYOUT_NETVUEMOTIONITEM = 161;

  private static final int LAYOUT_NETVUEMOTIONLISTFOOTER = 162;

  /**
   * 163 pairs with the netvuex_activity layout in the table, and its case builds
   * RenvizaXSettingBindingImpl, so layout, constant and class each carry a different name.
   */
  private static final int LAYOUT_NETVUEXACTIVITY = 163;

  private static final int LAYOUT_NVDRAWERITEM = 164;

  private static final int LAYOUT_NVEDITTEXT = 165;

  private static final int LAYOUT_NVHOMEDRAWER = 166;

  private static final int LAYOUT_NVITEMVIEW = 167;

  private static final int LAYOUT_NVTITLEBARLAYOUT = 168;

  private static final int LAYOUT_ORDERLISTITEM = 169;

  private static final int LAYOUT_SCHEDULEDATEPICKER = 170;

  private static final int LAYOUT_SCHEDULEDETAILACTIVITY = 171;

  private static final int LAYOUT_SCHEDULEITEM = 172;

  private static final int LAYOUT_SCHEDULELISTACTIVITY = 173;

  private static final int LAYOUT_SCHEDULETIMEPICKER = 174;

  private static final int LAYOUT_SELECTCOUPONDEVICELISTITEM = 175;

  private static final int LAYOUT_SIMPLECLICKABLEITEM = 176;

  private static final int LAYOUT_SINGLETEXTITEM = 177;

  private static final int LAYOUT_USERPROFILEPAGEVIEW = 178;

  private static final int LAYOUT_V6ACTIVITYABOUT = 179;

  private static final int LAYOUT_V6ACTIVITYACCOUNTINFODISPLAY = 180;

  private static final int LAYOUT_V6ACTIVITYACCOUNTINFOINPUT = 181;

  private static final int LAYOUT_V6ACTIVITYLOGINCHANNELS = 182;

  private static final int LAYOUT_V6ACTIVITYLOGINWITHPASSWORD = 183;

  private static final int LAYOUT_V6ACTIVITYSENDCODE = 184;

  private static final int LAYOUT_V6ACTIVITYUPDATEPASSWORD = 185;

  private static final int LAYOUT_V6DESCRIPTIONITEM = 186;

  private static final int LAYOUT_V6VIEWACCOUNTITEM = 187;

  private static final int LAYOUT_V6VIEWACCOUNTITEMFOOTER = 188;

  private static final int LAYOUT_V6VIEWACCOUNTITEMGROUP = 189;

  private static final int LAYOUT_V6VIEWACCOUNTITEMHEADER = 190;

  private static final int LAYOUT_V6VIEWAVATARITEM = 191;

  private static final int LAYOUT_V6VIEWCLICKABLEITEM = 192;

  private static final int LAYOUT_V6VIEWLOGINCHANNELS = 193;

  private static final int LAYOUT_V6VIEWLOGINWITHPASSWORD = 194;

  private static final int LAYOUT_V6VIEWTITLEBAR = 195;

  private static final int LAYOUT_V6VIEWVERIFICATIONCODE = 196;

  private static final int LAYOUT_VIEWAVATAR = 197;

  private static final int LAYOUT_VIEWCALENDARITEM = 198;

  /**
   * 200 is the last id of the fourth block: (200 - 1) / 50 = 3.
   */
  private static final int LAYOUT_VIEWCAMERAPLAYER = 199;

  /**
   * 201 starts the fifth and last block. (201 - 1) / 50 = 4 is served by
   * internalGetViewDataBinding4.
   */
  private static final int LAYOUT_VIEWCAMERAPLAYERAUDIOONLYBUTTON = 200;

  private static final int LAYOUT_VIEWCAMERAPLAYERAUDIOONLYCOVER = 201;

  private static final int LAYOUT_VIEWCAMERAPLAYERCOMMONBUTTON = 202;

  private static final int LAYOUT_VIEWCAMERAPLAYERCONTROLBAR = 203;

  private static final int LAYOUT_VIEWCAMERAPLAYERDOORBELLCONTROLPANEL = 204;

  private static final int LAYOUT_VIEWCAMERAPLAYERDYNAMICEXPOSUREGUIDE = 205;

  private static final int LAYOUT_VIEWCAMERAPLAYERLIVECONTROLPANEL = 206;

  private static final int LAYOUT_VIEWCAMERAPLAYERMEDIAINFO = 207;

  private static final int LAYOUT_VIEWCAMERAPLAYEROSD = 208;

  private static final int LAYOUT_VIEWCAMERAPLAYERPLUGINSPANEL = 209;

  private static final int LAYOUT_VIEWCAMERAPLAYERPTZGUIDE = 210;

  private static final int LAYOUT_VIEWCAMERAPLAYERPTZPANEL = 211;

  private static final int LAYOUT_VIEWCAMERAPLAYERRECENTRECORD = 212;

  private static final int LAYOUT_VIEWCAMERAPLAYERRECORDING = 213;

  private static final int LAYOUT_VIEWCAMERAPLAYERVIDEOLOADING = 214;

  private static final int LAYOUT_VIEWCHANGEPASS = 215;

  private static final int LAYOUT_VIEWCLICKABLEITEM = 216;

  private static final int LAYOUT_VIEWDEVICEONLINEWIFILISTDESCRIPTION = 217;

  private static final int LAYOUT_VIEWDEVICEONLINEWIFILISTITEM = 218;

  private static final int LAYOUT_VIEWEDITABLELISTVIEW = 219;

  private static final int LAYOUT_VIEWEDITABLELISTVIEWITEM = 220;

  private static final int LAYOUT_VIEWHISTORYMOTIONDETAILITEM = 221;

  private static final int LAYOUT_VIEWHOMELISTADVERTISEMENT = 222;

  private static final int LAYOUT_VIEWLIGHTTIMEINPUT = 223;

  private static final int LAYOUT_VIEWMEDIAPLAYER = 224;

  private static final int LAYOUT_VIEWMOTIONVIDEOADVERTISEMENTITEM = 225;

  private static final int LAYOUT_VIEWNETWORKTIPS = 226;

  private static final int LAYOUT_VIEWNVSEEKBAR = 227;

  private static final int LAYOUT_VIEWNVTITLEBAR = 228;

  private static final int LAYOUT_VIEWPAYLISTITEM = 229;

  private static final int LAYOUT_VIEWPLAYBACKEVENTFILTERSDESCRIPTION = 230;

  private static final int LAYOUT_VIEWPLAYBACKSDCARDSTATUS = 231;

  private static final int LAYOUT_VIEWSEEKITEM = 232;

  private static final int LAYOUT_VIEWSETTINGSHAREITEM = 233;

  private static final int LAYOUT_VIEWSWITCHITEM = 234;

  private static final int LAYOUT_WINDOWCOUPONDETAIL = 235;

  private static final int LAYOUT_WINDOWPLAYBACKFILTERS = 236;

  private static final int LAYOUT_WINDOWSHARING = 237;

  private static final int LAYOUT_WINDOWSHARINGITEM = 238;

  /**
   * 239 is both the highest id and the number of layouts registered. (239 - 1) / 50 = 4 keeps it
   * in the last block. An id of 251 or more would compute block 5, which getDataBinder's switch
   * has no case for, so it would come back as null with no error.
   */
  private static final int LAYOUT_WINDOWTIMEPICKER = 239;

  /**
   * Keys are the R.layout values and values are the internal ids declared above. The constructor
   * argument only presizes storage for the 239 entries. A layout id never put here reads back as
   * 0, which is what the > 0 checks in both getDataBinder overloads rely on.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(239);

  // Builds the static lookup table that maps each layout resource id to an internal integer id.
  static {
    // Every value put here must be unique and lie within 1 to 239. If two layouts shared one
    // value, both would reach the same case, and the second layout's tag would fail that case's
    // string check and throw IllegalArgumentException.
    INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_add_bank_card, 1);
        // The value 2 sends activity_add_card to the case that builds PayInputBindingImpl.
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
        // Stored under 44, whose constant is named LAYOUT_ACTIVITYHOMENETVUE. Case 44 builds
        // HomeRenviZaBindingImpl for this layout.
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
        // activity_welcome_animation gets 89, which lands in the second block: (89 - 1) / 50 = 1.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_welcome_animation, 89);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.activity_wifi_noise_and_signal_strength_preference, 90);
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
        // The renviza_motion_* entries take 159 to 162 and break the alphabetical order the rest
        // of the table follows. SparseIntArray keeps its keys sorted on its own, so the order of
        // put calls does not affect lookups; only the stored value matters.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.renviza_motion_activity, 159);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.renviza_motion_date_item, 160);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.renviza_motion_item, 161);
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.renviza_motion_list_footer, 162);
        // netvuex_activity sits after the renviza entries with value 163, and case 163 checks the
        // tag "layout/netvuex_activity_0".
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
        // This is the last entry, so the table holds exactly the 239 entries it was presized for.
        // Adding a layout means a new value 240, a new constant, a new case in
        // internalGetViewDataBinding4 and a new key in InnerLayoutIdLookup.
        INTERNAL_LAYOUT_ID_LOOKUP.put(com.melsatra.mynetvue4.R.layout.window_time_picker, 239);
  }

  /**
   * Creates the binding implementation for layout ids 1 to 50 after checking the view's tag.
   */
  private final ViewDataBinding internalGetViewDataBinding0(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // internalId came from INTERNAL_LAYOUT_ID_LOOKUP and was routed here because (internalId - 1)
    // / 50 was 0. Each case either returns a new binding or throws, so control never runs from one
    // case into the next.
    switch(internalId) {
      // The string literal is the receiver of equals. A tag that is not a String therefore
      // compares false and reaches the IllegalArgumentException rather than failing with a
      // ClassCastException.
      case 1: {
        if ("layout/activity_add_bank_card_0".equals(tag)) {
          // Every class in this method is written fully qualified, so none of them needs an import
          // at the top of the file.
          return new com.melsatra.mynetvue4.databinding.ActivityAddBankCardBindingImpl(component, view);
        }
        // String concatenation calls the tag's toString, so the message shows whatever object was
        // found on the root view. A null tag never gets this far, because getDataBinder rejects it
        // first.
        throw new IllegalArgumentException("The tag for activity_add_bank_card is invalid. Received: " + tag);
      }
      case 2: {
        if ("layout/activity_add_card_0".equals(tag)) {
          // activity_add_card is bound by PayInputBindingImpl from the com.melsatra.mynetvue4 root
          // package. A search for a class named after this layout will not find it.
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
      // Ids 3 to 5 follow the common pattern, where the binding class is the layout name in camel
      // case plus BindingImpl, in the databinding package.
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
          // The activity_backdoor binding is BackDoorActivityBindingImpl under ui.tests. The words
          // are reordered and the package differs from the databinding package used by its
          // neighbours.
          return new com.melsatra.mynetvue4.ui.tests.BackDoorActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_backdoor is invalid. Received: " + tag);
      }
      // Ids 7 to 9 each have their own tag string. A view inflated from one of these layouts fails
      // the check in the other two cases, so their bindings cannot be swapped.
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
        // Only the exact text with the layout/ prefix and the _0 suffix passes. Any other tag
        // text, even one that names the same layout in another form, throws.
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
        // Example: the id 12 reaches this case through getDataBinder as (12 - 1) / 50 = 0, that
        // is, the first range method.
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
          // activity_change_password is bound by PasswordBindingImpl from the package root, not by
          // a databinding-package class.
          return new com.melsatra.mynetvue4.PasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_change_password is invalid. Received: " + tag);
      }
      case 15: {
        if ("layout/activity_cloudservice_no_purchased_0".equals(tag)) {
          // activity_cloudservice_no_purchased uses NotPurchasedActivityBindingImpl under
          // ui.cloudservice, while its sibling at id 16 uses
          // ActivityCloudservicePurchasedBindingImpl from the databinding package.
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
        // Ids 17 to 21 all use databinding-package classes named after their layouts.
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
          // activity_device_lab_features_preferences is bound by LabFeaturesActivityBindingImpl in
          // ui.device.preference.lab. The same package also holds LabFeatureItemBindingImpl, which
          // case 141 uses for a different layout.
          return new com.melsatra.mynetvue4.ui.device.preference.lab.LabFeaturesActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_lab_features_preferences is invalid. Received: " + tag);
      }
      case 23: {
        if ("layout/activity_device_lab_human_detection_preferences_0".equals(tag)) {
          // The human-detection preferences layout is also bound by a class under
          // ui.device.preference.lab, and its name starts with HumanDetection instead of the
          // layout words.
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
          // Id 25 is built by DeviceLightTimerSettingsActivityBindingImpl in
          // ui.device.preference.light, while id 24 right above uses a databinding-package class.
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
          // Ids 27 and 28 use classes from ui.device.preference.wifi, the same package as the ids
          // 90, 217 and 218 bindings used further on.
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
          // activity_device_time_preference maps to DeviceTimePreferenceActivityBindingImpl under
          // ui.device.preference.time.
          return new com.melsatra.mynetvue4.ui.device.preference.time.DeviceTimePreferenceActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_time_preference is invalid. Received: " + tag);
      }
      case 30: {
        if ("layout/activity_device_upgrade_0".equals(tag)) {
          // Ids 30, 33 and 34 take their bindings from ui.device.preference.info, which also
          // supplies DialogDeviceUpgradeTipBindingImpl for id 112.
          return new com.melsatra.mynetvue4.ui.device.preference.info.DeviceUpgradeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_device_upgrade is invalid. Received: " + tag);
      }
      case 31: {
        if ("layout/activity_email_state_0".equals(tag)) {
          // Ids 31 and 32 use classes from ui.menu2.account, whose names put the words Activity
          // and BindingImpl after the layout words.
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
          // activity_faq is built by FAQActivityBindingImpl in ui.menu2.support, the package that
          // also supplies SupportActivityBindingImpl for id 49.
          return new com.melsatra.mynetvue4.ui.menu2.support.FAQActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_faq is invalid. Received: " + tag);
      }
      case 36: {
        if ("layout/activity_function_chime_duration_setting_0".equals(tag)) {
          // activity_function_chime_duration_setting is bound by
          // NvUiCameraChimeDurationPreferenceBindingImpl, whose name shares little with the
          // layout, although it sits in the databinding package.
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
          // activity_history_oem maps to DaySelectBindingImpl in the package root. It is a
          // separate class from DaySelectItemBindingImpl, which case 100 builds for
          // day_select_item.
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
          // activity_home_miraie uses MIRHomeActivityBindingImpl from ui.home.miraie, the package
          // that also holds the MIRHome* classes for ids 147 to 153.
          return new com.melsatra.mynetvue4.ui.home.miraie.MIRHomeActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_home_miraie is invalid. Received: " + tag);
      }
      case 44: {
        if ("layout/activity_home_renviza_0".equals(tag)) {
          // Reached for id 44, whose constant carries a different name. The tag and the class both
          // follow the renviza layout name.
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
          // activity_login_v2 is bound by Login2BindingImpl from the package root, so the layout's
          // v2 suffix shows up as a 2 in the class name.
          return new com.melsatra.mynetvue4.Login2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_login_v2 is invalid. Received: " + tag);
      }
      case 49: {
        if ("layout/activity_menu_support_0".equals(tag)) {
          // activity_menu_support maps to SupportActivityBindingImpl in ui.menu2.support.
          return new com.melsatra.mynetvue4.ui.menu2.support.SupportActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_menu_support is invalid. Received: " + tag);
      }
      // Id 50 is the last case in this method. Id 51 gives (51 - 1) / 50 = 1 and goes to
      // internalGetViewDataBinding1.
      case 50: {
        if ("layout/activity_motion_set_0".equals(tag)) {
          return new com.melsatra.mynetvue4.databinding.ActivityMotionSetBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_motion_set is invalid. Received: " + tag);
      }
    }
    // Reached only for an internalId without a case here. getDataBinder routes only ids 1 to 50 to
    // this method, so with the current table this line is not hit.
    return null;
  }

  // Maps layout ids 51 to 100, checked against their layout tag, to the matching generated
  // binding implementation, and returns null for any other id.
  private final ViewDataBinding internalGetViewDataBinding1(DataBindingComponent component,
      View view, int internalId, Object tag) {
    // The cases here have no braces and no break. Each one ends in return or throw, so a new case
    // must do the same, or it would run on into the next case's code.
    switch(internalId) {
      case 51:
        if ("layout/activity_motion_time_0".equals(tag)) {
          // activity_motion_time is bound by MotionTimeBindingImpl, imported from the databinding
          // package. Its neighbour activity_motion_time_2 uses ActivityMotionTime2BindingImpl, so
          // the two layouts follow different naming schemes.
          return new MotionTimeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_motion_time is invalid. Received: " + tag);
      case 52:
        if ("layout/activity_motion_time_2_0".equals(tag)) {
          return new ActivityMotionTime2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_motion_time_2 is invalid. Received: " + tag);
      case 53:
        if ("layout/activity_motion_video_settings_0".equals(tag)) {
          // Unlike the first range method, the classes here are mostly referred to by simple name
          // and rely on the imports at the top of the file.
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
          // Example: activity_my_coupon is id 55, and (55 - 1) / 50 = 1 brings it to this method.
          return new ActivityMyCouponBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_my_coupon is invalid. Received: " + tag);
      case 56:
        if ("layout/activity_netvuex_new_schedule_0".equals(tag)) {
          // Ids 56 to 58 use classes imported from ui.device.preference.ai.schedule. The
          // databinding package has its own ScheduleDetailActivityBindingImpl and
          // ScheduleListActivityBindingImpl, which the fourth range method must therefore write
          // out in full.
          return new NewScheduleActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_netvuex_new_schedule is invalid. Received: " + tag);
      case 57:
        if ("layout/activity_netvuex_schedule_detail_0".equals(tag)) {
          // This simple name resolves to the imported ui.device.preference.ai.schedule class, not
          // to the databinding class of the same name that case 171 builds for
          // schedule_detail_activity.
          return new ScheduleDetailActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_netvuex_schedule_detail is invalid. Received: " + tag);
      case 58:
        if ("layout/activity_netvuex_schedule_list_0".equals(tag)) {
          // Also resolves to the imported ai.schedule class. Case 173 needs the fully qualified
          // databinding name for schedule_list_activity because this simple name is already taken
          // by the import.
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
          // PayListBindingImpl is neither imported nor qualified, so Java resolves it in this
          // file's own package, com.melsatra.mynetvue4. The same holds for PhotoShowBindingImpl,
          // Register2BindingImpl, Reset2BindingImpl, NvGetExpressInstructionBindingImpl,
          // NvSetExpressInstructionBindingImpl and UserInfoBindingImpl below.
          return new PayListBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_pay_list is invalid. Received: " + tag);
      case 62:
        if ("layout/activity_photo_show_0".equals(tag)) {
          // activity_photo_show maps to PhotoShowBindingImpl in the package root. The related item
          // layout at id 145 uses PhotoItemBindingImpl from the same package.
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
          // Ids 63 to 65 use databinding-package classes named after their layouts.
          return new ActivityQuickAddDeviceBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_quick_add_device is invalid. Received: " + tag);
      case 65:
        if ("layout/activity_quick_login_0".equals(tag)) {
          return new ActivityQuickLoginBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_quick_login is invalid. Received: " + tag);
      case 66:
        if ("layout/activity_register_v2_0".equals(tag)) {
          // activity_register_v2 maps to Register2BindingImpl and activity_reset_v2 to
          // Reset2BindingImpl, so the v2 suffix of each layout becomes a 2 in the class name.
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
          // Ids 69 to 71 are selection screens whose classes all come from the databinding package
          // through imports.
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
        if ("layout/activity_setting_character_0".equals(tag)) {
          // activity_setting_character is bound by CharacterSettingBindingImpl, imported from the
          // databinding package, with the words of the layout name reordered.
          return new CharacterSettingBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_setting_character is invalid. Received: " + tag);
      case 73:
        if ("layout/activity_setting_get_express_instruction_0".equals(tag)) {
          // Ids 73 and 74 use NvGetExpressInstructionBindingImpl and
          // NvSetExpressInstructionBindingImpl, both resolved in this file's package because they
          // are neither imported nor qualified.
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
          // Example: activity_simple_player_fullscreen is id 77, and (77 - 1) / 50 = 1 keeps it in
          // this method.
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
          // Ids 78 to 81 all bind timer or socket screens with imported databinding classes of
          // matching names.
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
          // Ids 82 to 84 bind test layouts. They are matched and constructed exactly like every
          // other layout.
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
        if ("layout/activity_tf_card_setting_0".equals(tag)) {
          // activity_tf_card_setting is bound by TFCardPreferenceActivityBindingImpl, imported
          // from ui.device.preference.tfcard.
          return new TFCardPreferenceActivityBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_tf_card_setting is invalid. Received: " + tag);
      case 86:
        if ("layout/activity_update_text_0".equals(tag)) {
          return new ActivityUpdateTextBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_update_text is invalid. Received: " + tag);
      case 87:
        if ("layout/activity_user_info_0".equals(tag)) {
          // activity_user_info uses UserInfoBindingImpl from this file's package, while
          // activity_user_info_v2 below uses the imported databinding class
          // ActivityUserInfoV2BindingImpl. The two layouts are bound by unrelated classes.
          return new UserInfoBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info is invalid. Received: " + tag);
      case 88:
        if ("layout/activity_user_info_v2_0".equals(tag)) {
          return new ActivityUserInfoV2BindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_user_info_v2 is invalid. Received: " + tag);
      case 89:
        if ("layout/activity_welcome_animation_0".equals(tag)) {
          // The welcome animation binding is imported from ui.welcome2 rather than from the
          // databinding package, even though its name follows the layout.
          return new ActivityWelcomeAnimationBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for activity_welcome_animation is invalid. Received: " + tag);
      case 90:
        if ("layout/activity_wifi_noise_and_signal_strength_preference_0".equals(tag)) {
          // WiFiNoiseAndSignalStrengthPreferenceActivityBindingImpl comes from
          // ui.device.preference.wifi, the same package as the bindings for ids 27, 28, 217 and
          // 218.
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
          // Ids 91 to 95 are advertisement and banner layouts, all bound by databinding-package
          // classes named after the layout.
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
          // Ids 97 and 98 are two web-view layouts with separate tags. A popup-window view passed
          // with id 97 fails the check and throws.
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
        // Id 100 closes this block: (100 - 1) / 50 = 1. day_select_item's binding is
        // DaySelectItemBindingImpl, distinct from the DaySelectBindingImpl of case 41.
        if ("layout/day_select_item_0".equals(tag)) {
          return new DaySelectItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for day_select_item is invalid. Received: " + tag);
    }
    // Reached only for ids outside 51 to 100, which getDataBinder never routes here.
    return null;
  }

    // Maps layout IDs to the matching generated binding implementations,
    // checking each tag before creating one.
    private final ViewDataBinding internalGetViewDataBinding2(DataBindingComponent component,
            View view, int internalId, Object tag) {
        // Routed here when (internalId - 1) / 50 is 2, which covers ids 101 to 150. The cases keep
        // braces, so each is its own scope, and each still ends in return or throw.
        switch(internalId) {
            case 101: {
                if ("layout/device_list_empty_view_0".equals(tag)) {
                    // device_list_empty_view is the first id of this block, 101, and its class is
                    // imported from the databinding package.
                    return new DeviceListEmptyViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for device_list_empty_view is invalid. Received: " + tag);
            }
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
                    // Ids 102 to 106 are device-list pieces, each with its own tag, so a header
                    // view cannot be bound as an item view.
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
                    // device_list_page_view is bound by DeviceListPageViewBindingImpl, imported
                    // from ui.home.renviza, not from the databinding package.
                    return new DeviceListPageViewBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for device_list_page_view is invalid. Received: " + tag);
            }
            case  108: {
                if ("layout/dialog_agreement_0".equals(tag)) {
                    // dialog_agreement uses DialogAgreementBindingImpl from the utils package. The
                    // next case, dialog_agreement_login, uses DialogAgreementLoginBindingImpl from
                    // view.dialog, so the two agreement dialogs live in different packages.
                    return new DialogAgreementBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_agreement is invalid. Received: " + tag);
            }
            case  109: {
                if ("layout/dialog_agreement_login_0".equals(tag)) {
                    return new DialogAgreementLoginBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_agreement_login is invalid. Received: " + tag);
            }
            case  110: {
                if ("layout/dialog_camera_player_recording_result_0".equals(tag)) {
                    // Ids 110, 111, 113, 114 and 115 are bound by NvUiCameraPlayer* or
                    // NvUiCameraLeaveAMessage* classes from ui.device.player.view. Their names do
                    // not follow the dialog_* layout names.
                    return new NvUiCameraPlayerRecordingResultDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_camera_player_recording_result is invalid. Received: " + tag);
            }
            case  111: {
                if ("layout/dialog_camera_player_snapshot_result_0".equals(tag)) {
                    // dialog_camera_player_snapshot_result maps to
                    // NvUiCameraPlayerSnapshotResultDialogBindingImpl, which moves the word Dialog
                    // to the end of the class name.
                    return new NvUiCameraPlayerSnapshotResultDialogBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_camera_player_snapshot_result is invalid. Received: " + tag);
            }
            case  112: {
                if ("layout/dialog_device_upgrade_tip_0".equals(tag)) {
                    // dialog_device_upgrade_tip uses DialogDeviceUpgradeTipBindingImpl from
                    // ui.device.preference.info.
                    return new DialogDeviceUpgradeTipBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_device_upgrade_tip is invalid. Received: " + tag);
            }
            case  113: {
                if ("layout/dialog_doorbell_unlock_the_door_0".equals(tag)) {
                    // dialog_doorbell_unlock_the_door is bound by
                    // NvUiCameraPlayerUnlockDoorBindingImpl, so a search by layout name will not
                    // find this class.
                    return new NvUiCameraPlayerUnlockDoorBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_doorbell_unlock_the_door is invalid. Received: " + tag);
            }
            case  114: {
                if ("layout/dialog_doorbell_voice_message_0".equals(tag)) {
                    // dialog_doorbell_voice_message maps to NvUiCameraLeaveAMessageBindingImpl,
                    // and its item layout at id 115 maps to
                    // NvUiCameraLeaveAMessageItemBindingImpl.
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
                    // dialog_new_client_version is bound by DialogNewClientVersionBindingImpl from
                    // ui.update.
                    return new DialogNewClientVersionBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for dialog_new_client_version is invalid. Received: " + tag);
            }
            case  117: {
                if ("layout/dialog_qrcode_generate_0".equals(tag)) {
                    // dialog_qrcode_generate uses QRCodeGenerateDialogBindingImpl from
                    // ui.home.renviza, which reverses the word order of the layout name.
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
                    // Example: edit_device_name_view is id 119, and (119 - 1) / 50 = 2 keeps it in
                    // this method.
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
                    // Ids 120 to 122 are the event screens, bound by imported databinding classes
                    // that match the layout names.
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
                    // Ids 123 to 129 are fragment layouts. Their bindings are built the same way
                    // as the activity layouts; the mapper does not distinguish fragment layouts in
                    // any way.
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
                    // Ids 131 to 136 are history layouts. history_activity and history_activity_v2
                    // have separate tags and separate classes.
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
                    // hover_view_applauncher is bound by AppLauncherContentBindingImpl from
                    // ui.hover.applaunch. The next case, hover_view_nvsettings, uses
                    // NVSettingsHoverContentBindingImpl from ui.hover.nvsettings.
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
                    // include_history_detail_bottom_bar is id 139. Even a layout meant for
                    // inclusion gets its own case and tag check here.
                    return new IncludeHistoryDetailBottomBarBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for include_history_detail_bottom_bar is invalid. Received: " + tag);
            }
            case  140: {
                if ("layout/item_cloud_service_package_0".equals(tag)) {
                    // item_cloud_service_package is bound by ItemCloudServicePackageBindingImpl
                    // from ui.cloudservice, the package of NotPurchasedActivityBindingImpl for id
                    // 15.
                    return new ItemCloudServicePackageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_cloud_service_package is invalid. Received: " + tag);
            }
            case  141: {
                if ("layout/item_device_lab_feature_0".equals(tag)) {
                    // item_device_lab_feature uses LabFeatureItemBindingImpl from
                    // ui.device.preference.lab, distinct from LabFeaturesActivityBindingImpl for
                    // id 22.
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
                    // item_netvuex_schedule_list_item maps to ScheduleListItemBindingImpl from
                    // ui.device.preference.ai.schedule. schedule_item at id 172 uses the unrelated
                    // ScheduleItemBindingImpl from the databinding package.
                    return new ScheduleListItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_netvuex_schedule_list_item is invalid. Received: " + tag);
            }
            case  145: {
                if ("layout/item_photo_0".equals(tag)) {
                    // PhotoItemBindingImpl is neither imported nor qualified, so it resolves in
                    // this file's own package.
                    return new PhotoItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for item_photo is invalid. Received: " + tag);
            }
            case  146: {
                if ("layout/layout_agreement_0".equals(tag)) {
                    // layout_agreement is bound by AgreementLayoutV2BindingImpl from the view
                    // package, with a V2 in the class name that the layout name lacks.
                    return new AgreementLayoutV2BindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for layout_agreement is invalid. Received: " + tag);
            }
            case  147: {
                if ("layout/mir_home_account_page_0".equals(tag)) {
                    // Ids 147 to 150 use MIRHome* classes imported from ui.home.miraie, the
                    // package of id 43's MIRHomeActivityBindingImpl.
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
                // Id 150 is the last case of this block. Id 151 gives (151 - 1) / 50 = 3 and moves
                // to internalGetViewDataBinding3.
                if ("layout/mir_home_device_list_page_0".equals(tag)) {
                    return new MIRHomeDeviceListPageBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mir_home_device_list_page is invalid. Received: " + tag);
            }
        }
        // Reached only for ids outside 101 to 150, which getDataBinder does not route here.
        return null;
    }

    /**
     * Maps layout ids 151 to 200 to their generated binding classes, checking the view tag
     * before creating the binding.
     */
    private final ViewDataBinding internalGetViewDataBinding3(DataBindingComponent component, View view,
            int internalId, Object tag) {
        // Covers ids 151 to 200, reached when (internalId - 1) / 50 equals 3. As in the method
        // above, every braced case ends in return or throw.
        switch (internalId) {
            case 151: {
                if ("layout/mir_home_page_device_list_camera_item_0".equals(tag)) {
                    // mir_home_page_device_list_camera_item is bound by
                    // MIRHomeDeviceHolderCameraBindingImpl. Ids 152 and 153 follow the same
                    // DeviceHolder naming for the light and plug items.
                    return new MIRHomeDeviceHolderCameraBindingImpl(component, view);
                }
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
                    // mir_window_add_device_methods uses MIRAddDeviceMethodsWindowBindingImpl,
                    // imported from com.melsatra.mynetvue4.ui.device.add.
                    return new MIRAddDeviceMethodsWindowBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mir_window_add_device_methods is invalid. Received: " + tag);
            }
            case 155: {
                if ("layout/motion_sensitivity_activity_0".equals(tag)) {
                    // motion_sensitivity_activity maps to MotionSensitivityBindingImpl and
                    // motion_zone_activity to MotionZoneBindingImpl. Both drop the word Activity
                    // from the class name.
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
                    // motion_zone_grid_item keeps the layout name in its class,
                    // MotionZoneGridItemBindingImpl, unlike the two motion activities above.
                    return new MotionZoneGridItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for motion_zone_grid_item is invalid. Received: " + tag);
            }
            case 158: {
                if ("layout/mynetvue_home_empty_list_0".equals(tag)) {
                    // mynetvue_home_empty_list is bound by HomeEmptyDeviceListBindingImpl from
                    // ui.home, a name unrelated to the layout's.
                    return new HomeEmptyDeviceListBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for mynetvue_home_empty_list is invalid. Received: " + tag);
            }
            case 159: {
                if ("layout/renviza_motion_activity_0".equals(tag)) {
                    // Ids 159 to 162 check renviza_motion_* tags and build Renviza*BindingImpl
                    // classes from the databinding package, although their constants are named
                    // NETVUEMOTION*.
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
                    // netvuex_activity is bound by RenvizaXSettingBindingImpl, so the layout name,
                    // the constant name and the class name all differ.
                    return new RenvizaXSettingBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for netvuex_activity is invalid. Received: " + tag);
            }
            case 164: {
                if ("layout/nv_drawer_item_0".equals(tag)) {
                    // NVDrawerItemBindingImpl and, in the next case, NVEditTextBindingImpl are
                    // neither imported nor qualified, so they resolve in this file's own package.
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
                    // nv_home_drawer uses NVHomeDrawerBindingImpl, imported from view.drawer.
                    return new NVHomeDrawerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for nv_home_drawer is invalid. Received: " + tag);
            }
            case 167: {
                if ("layout/nv_item_view_0".equals(tag)) {
                    // nv_item_view is bound by NVItemBindingImpl, imported from the databinding
                    // package.
                    return new NVItemBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for nv_item_view is invalid. Received: " + tag);
            }
            case 168: {
                if ("layout/nv_title_bar_layout_0".equals(tag)) {
                    // nv_title_bar_layout uses NVTitleBarBindingImpl from the view package.
                    // view_nv_title_bar at id 228 is a different layout with its own class,
                    // ViewNvTitleBarBindingImpl.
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
                    // Ids 170, 172 and 174 use imported databinding classes. The two cases between
                    // them cannot rely on their imported simple names.
                    return new ScheduleDatePickerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for schedule_date_picker is invalid. Received: " + tag);
            }
            case 171: {
                if ("layout/schedule_detail_activity_0".equals(tag)) {
                    // Written out in full because the simple name
                    // ScheduleDetailActivityBindingImpl is already imported from
                    // ui.device.preference.ai.schedule and used for id 57. Dropping the qualifier
                    // would build the wrong class for this layout.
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
                    // Fully qualified for the same reason. The simple name refers to the
                    // ai.schedule class imported for id 58.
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
                    // simple_clickable_item is bound by SimpleClickableListItemBindingImpl from
                    // view.item. v6_view_clickable_item and view_clickable_item are separate
                    // layouts with separate classes.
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
                    // Ids 179 to 196 are the v6 screens and views, all bound by V6*BindingImpl
                    // classes imported from the databinding package.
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
                    // Example: v6_activity_login_channels is id 182, and (182 - 1) / 50 = 3 routes
                    // it here.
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
                    // v6_view_login_channels at id 193 is a separate layout from
                    // v6_activity_login_channels at id 182, each with its own tag and class.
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
                    // Ids 197 and 198 are small view layouts bound by imported databinding classes
                    // named after them.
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
                    // view_camera_player starts the camera player family, which runs from id 199
                    // to 214 and so spans this method and the next.
                    return new ViewCameraPlayerBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_camera_player is invalid. Received: " + tag);
            }
            case 200: {
                if ("layout/view_camera_player_audio_only_button_0".equals(tag)) {
                    // Id 200 is the last case here. Id 201 gives (201 - 1) / 50 = 4 and moves to
                    // internalGetViewDataBinding4.
                    return new ViewCameraPlayerAudioOnlyButtonBindingImpl(component, view);
                }
                throw new IllegalArgumentException("The tag for view_camera_player_audio_only_button is invalid. Received: " + tag);
            }
        }
        // Reached only for ids outside 151 to 200, which getDataBinder does not route here.
        return null;
    }

  /**
   * Builds bindings for ids 201 to 239, the last block. Ids 240 to 250 would also be routed here,
   * since (id - 1) / 50 = 4, but they have no case and would end at the null return.
   */
  private final ViewDataBinding internalGetViewDataBinding4(DataBindingComponent component,
      View view, int internalId, Object tag) {
    switch(internalId) {
      case  201: {
        if ("layout/view_camera_player_audio_only_cover_0".equals(tag)) {
          // view_camera_player_audio_only_cover continues the camera player views started in the
          // method above. Its class is imported from the databinding package.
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
          // Ids 202 to 206 are camera player panels and buttons, each with its own tag, so none of
          // these views can be bound with a sibling's class.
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
      case  207: {
        if ("layout/view_camera_player_media_info_0".equals(tag)) {
          // view_camera_player_media_info is bound by NvUiCameraPlayerMediaInfoViewBindingImpl
          // from ui.device.player.view, whose name does not follow the layout.
          return new NvUiCameraPlayerMediaInfoViewBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_camera_player_media_info is invalid. Received: " + tag);
      }
      case  208: {
        if ("layout/view_camera_player_osd_0".equals(tag)) {
          // view_camera_player_osd keeps the usual naming and comes from the databinding package.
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
          // view_camera_player_ptz_guide uses NvUiCameraPlayerPTZGuideViewBindingImpl from
          // ui.device.player.view. The ptz panel in the next case uses a databinding-package
          // class.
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
          // Example: view_camera_player_recording is id 213, and (213 - 1) / 50 = 4 routes it to
          // this method.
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
          // view_clickable_item is id 216 and is distinct from simple_clickable_item at 176 and
          // v6_view_clickable_item at 192.
          return new ViewClickableItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for view_clickable_item is invalid. Received: " + tag);
      }
      case  217: {
        if ("layout/view_device_online_wifi_list_description_0".equals(tag)) {
          // Ids 217 and 218 use DeviceOnlineWiFiListDescriptionBindingImpl and
          // DeviceOnlineWiFiListItemBindingImpl from ui.device.preference.wifi. Their names drop
          // the layout's view_ prefix.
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
          // The editable list view and its item layout, ids 219 and 220, are bound by separate
          // imported databinding classes.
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
          // Ids 221 to 226 follow the usual naming, with classes imported from the databinding
          // package.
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
          // view_nv_seek_bar is bound by ViewNvSeekBarBindingImpl. view_seek_item at id 232 uses
          // NVSeekItemBindingImpl, so the two seek layouts do not share a class.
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
          // Ids 229 to 231 are list and playback views whose classes match their layout names.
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
      case  232: {
        if ("layout/view_seek_item_0".equals(tag)) {
          // view_seek_item maps to NVSeekItemBindingImpl, imported from the databinding package,
          // which replaces the View prefix with NV.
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
          // Ids 235 to 238 are window layouts bound by databinding-package classes named after
          // them.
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
          // window_time_picker, the highest id at 239, is bound by
          // WindowCameraPlaybackTimePickerBindingImpl from ui.camera.player.playback rather than
          // by a databinding-package class.
          return new WindowCameraPlaybackTimePickerBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for window_time_picker is invalid. Received: " + tag);
      }
    }
    // Reached only for ids 240 to 250, none of which the table currently holds.
    return null;
  }

  /**
   * Entry point for a single root view. It returns null without error when layoutId is not in
   * INTERNAL_LAYOUT_ID_LOOKUP, so a caller that holds several mappers can try another one. It
   * throws when the layout is known but the view's tag is missing or does not match.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A layout id that is not in the table reads back as 0. Example: R.layout.activity_locale
    // yields 46.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Zero means the layout is not one of this mapper's. Every registered value is at least 1, so
    // the branch runs exactly for known layouts.
    if(localizedLayoutId > 0) {
      // The range methods compare this tag with a fixed "layout/<name>_0" string. Reading it once
      // here means each range method gets the same object.
      final Object tag = view.getTag();
      // A missing tag is rejected before any range method runs, so the range methods never see
      // null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each internalGetViewDataBinding method handles a block of 50 internal ids.
      switch((localizedLayoutId - 1) / 50) {
        // Example: 46 gives (46 - 1) / 50 = 0, so activity_locale is built by the first method.
        // Integer division truncates, which puts ids 1 to 50 in block 0.
        case 0: {
          return internalGetViewDataBinding0(component, view, localizedLayoutId, tag);
        }
        // Example: activity_pay_list is 61, and 60 / 50 = 1 selects the second method.
        case 1: {
          return internalGetViewDataBinding1(component, view, localizedLayoutId, tag);
        }
        // Example: dialog_qrcode_generate is 117, and 116 / 50 = 2 selects the third method.
        case 2: {
          return internalGetViewDataBinding2(component, view, localizedLayoutId, tag);
        }
        // Example: netvuex_activity is 163, and 162 / 50 = 3 selects the fourth method.
        case 3: {
          return internalGetViewDataBinding3(component, view, localizedLayoutId, tag);
        }
        // Example: window_time_picker is 239, and 238 / 50 = 4 selects the fifth method.
        case 4: {
          return internalGetViewDataBinding4(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Reached for layout ids the table does not hold, and for any computed block above 4, which
    // the switch has no case for.
    return null;
  }

  /**
   * Overload for an array of root views instead of a single one. It uses the same table and the
   * same missing-tag rule as the single-view form, but reads only the first view.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array returns null before the table is consulted, so views[0] below always
    // has an element to read.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view form. An id that is not registered reads as 0 and skips the
    // tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is read. The remaining views in the array are not inspected.
      final Object tag = views[0].getTag();
      // A known layout whose first view has no tag throws here, just as in the single-view form.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverse of the tag check. Given a tag string such as "layout/activity_locale_0", it returns
   * the R.layout.activity_locale value, which getDataBinder accepts as layoutId.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 before the map is touched, so InnerLayoutIdLookup is not initialized by
    // this call.
    if (tag == null) {
      return 0;
    }
    // HashMap.get returns null for any string that is not an exact key, for example one with a
    // suffix other than _0 or without the layout/ prefix.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // Unboxing happens only after the null check, so an unknown tag yields 0 instead of a
    // NullPointerException. 0 is the same "not found" value the layout table uses.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a variable id to its name through InnerBrLookup, and the first call initializes that
   * nested class. An id without an entry gives null, since SparseArray.get returns null for absent
   * keys. Example: 9 gives "device", and 60 gives null.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Lists further mappers for layouts this one does not register. A new instance of each is
   * created on every call, and the list is not cached.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Presized for exactly the three mappers added below, so the list does not grow while they are
    // added.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    // The androidx databinding baseAdapters mapper is listed first, ahead of the two com.melsatra
    // mappers.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // A mapper from the com.melsatra.android.view package. Its layouts are not in this class's
    // tables.
    result.add(new com.melsatra.android.view.DataBinderMapperImpl());
    // This mapper lives under com.melsatra.client, a different package root from the
    // com.melsatra.mynetvue4.ui.device.add package imported above.
    result.add(new com.melsatra.client.ui.device.add.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holds data-binding variable names keyed by id. Its static block runs on the first access to
   * sKeys, which only convertBrIdToString makes, so the table is built only when a name is first
   * requested.
   */
  private static class InnerBrLookup {
    /**
     * Presized for the 60 keys, 0 to 59, put below.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(60);

    static {
      // SparseArray keeps its keys sorted no matter the insertion order, so putting 1 before 0
      // changes no lookup. The names for ids 1 to 59 are in ascending character-code order, which
      // places the capitalized SSIDInputted ahead of the lowercase adapter.
      sKeys.put(1, "SSIDInputted");
      // Id 0 is the name "_all". Every other name has an id of 1 or more.
      sKeys.put(0, "_all");
      sKeys.put(2, "adapter");
      sKeys.put(3, "controllable");
      sKeys.put(4, "coupon");
      sKeys.put(5, "coverVisible");
      sKeys.put(6, "dataMap");
      sKeys.put(7, "daysAgo");
      sKeys.put(8, "debugUIVisible");
      // Example of a lookup: convertBrIdToString(9) returns "device" from this entry.
      sKeys.put(9, "device");
      sKeys.put(10, "dialogStyleEnabled");
      sKeys.put(11, "duration");
      sKeys.put(12, "enable");
      sKeys.put(13, "event");
      sKeys.put(14, "filter");
      sKeys.put(15, "forbiddenSwipe");
      sKeys.put(16, "hasNewMessage");
      sKeys.put(17, "homeModel");
      sKeys.put(18, "hour");
      sKeys.put(19, "icon");
      sKeys.put(20, "iconVisible");
      sKeys.put(21, "inSmallSize");
      sKeys.put(22, "index");
      sKeys.put(23, "isEncrypted");
      sKeys.put(24, "isIndicatorVisible");
      sKeys.put(25, "isShopURLVisible");
      sKeys.put(26, "item");
      sKeys.put(27, "label");
      sKeys.put(28, "labelVisible");
      sKeys.put(29, "list");
      // Ids 30 and 31 show the ordering rule: "minute" sorts before "model" by character code.
      sKeys.put(30, "minute");
      sKeys.put(31, "model");
      sKeys.put(32, "nvDescription");
      sKeys.put(33, "nvDescriptionEnabled");
      sKeys.put(34, "offline");
      sKeys.put(35, "onGenerateQRCode");
      sKeys.put(36, "onScanQRCode");
      sKeys.put(37, "order");
      sKeys.put(38, "panelModel");
      sKeys.put(39, "platform");
      sKeys.put(40, "playerModel");
      sKeys.put(41, "position");
      sKeys.put(42, "presenter");
      // Id 44 is "scheduleType" here, which has nothing to do with layout id 44. The two
      // numberings are independent tables.
      sKeys.put(43, "router");
      sKeys.put(44, "scheduleType");
      sKeys.put(45, "scheduledDateTime");
      sKeys.put(46, "selectedVoiceMessage");
      sKeys.put(47, "selection");
      sKeys.put(48, "showRingEvent");
      sKeys.put(49, "signalLevel");
      sKeys.put(50, "singleText");
      sKeys.put(51, "starter");
      sKeys.put(52, "titleText");
      sKeys.put(53, "txtAsBadge");
      sKeys.put(54, "txtBadge");
      sKeys.put(55, "txtHint");
      sKeys.put(56, "uiModel");
      sKeys.put(57, "upgradeLaterBtnVisible");
      sKeys.put(58, "videoClipEnabled");
      // 59 is the highest id, one below the presized capacity of 60. Any larger id reads back as
      // null.
      sKeys.put(59, "visitorName");
    }
  }

  /**
   * Maps layout tags to layout resource ids for the data binding mapper. Kept in a nested class
   * so its map is built only when getLayoutId first touches it, not when the outer class loads.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are the exact tag strings the range methods compare against, and values are the
     * R.layout values. 239 is only an initial capacity: HashMap rounds it up to 256 and, at the
     * default load factor of 0.75, resizes after 192 entries, so the map grows once while this
     * block fills it.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(239);

    static {
      // Each key must equal the string literal in the matching case. Otherwise a tag that
      // getLayoutId resolves would still be rejected by getDataBinder with
      // IllegalArgumentException.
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
      sKeys.put("layout/activity_home_miraie_0", com.melsatra.mynetvue4.R.layout.activity_home_miraie);
      // The key for activity_home_renviza leads to the layout registered under internal id 44.
      sKeys.put("layout/activity_home_renviza_0", com.melsatra.mynetvue4.R.layout.activity_home_renviza);
      sKeys.put("layout/activity_local_media_player_0", com.melsatra.mynetvue4.R.layout.activity_local_media_player);
      sKeys.put("layout/activity_locale_0", com.melsatra.mynetvue4.R.layout.activity_locale);
      sKeys.put("layout/activity_login_oauth_0", com.melsatra.mynetvue4.R.layout.activity_login_oauth);
      sKeys.put("layout/activity_login_v2_0", com.melsatra.mynetvue4.R.layout.activity_login_v2);
      sKeys.put("layout/activity_menu_support_0", com.melsatra.mynetvue4.R.layout.activity_menu_support);
      sKeys.put("layout/activity_motion_set_0", com.melsatra.mynetvue4.R.layout.activity_motion_set);
      // Example: "layout/activity_motion_time_0" resolves to R.layout.activity_motion_time, which
      // the layout table then turns into 51.
      sKeys.put("layout/activity_motion_time_0", com.melsatra.mynetvue4.R.layout.activity_motion_time);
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
      sKeys.put("layout/activity_test_0", com.melsatra.mynetvue4.R.layout.activity_test);
      sKeys.put("layout/activity_test_coupon_detail_window_0", com.melsatra.mynetvue4.R.layout.activity_test_coupon_detail_window);
      sKeys.put("layout/activity_test_dialog_0", com.melsatra.mynetvue4.R.layout.activity_test_dialog);
      sKeys.put("layout/activity_tf_card_setting_0", com.melsatra.mynetvue4.R.layout.activity_tf_card_setting);
      sKeys.put("layout/activity_update_text_0", com.melsatra.mynetvue4.R.layout.activity_update_text);
      sKeys.put("layout/activity_user_info_0", com.melsatra.mynetvue4.R.layout.activity_user_info);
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
      // Resolves the netvuex_activity tag, whose layout is bound by RenvizaXSettingBindingImpl.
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
      // This is the last of 239 keys, one per registered layout, so every case in the range
      // methods has a matching key here.
      sKeys.put("layout/window_time_picker_0", com.melsatra.mynetvue4.R.layout.window_time_picker);
    }
  }
}

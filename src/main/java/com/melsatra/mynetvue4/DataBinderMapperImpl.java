package com.melsatra.mynetvue4;

import android.util.SparseIntArray;

import androidx.databinding.DataBinderMapper;

/**
 * Maps layouts to integer codes. Each code is a private constant, and the lookup table at the
 * bottom is sized to hold one entry per code. The class declares the constants and the table but
 * fills nothing into the table itself.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Codes start at 1, not 0. SparseIntArray.get returns 0 for a key it does not hold, so with no
   * code equal to 0, a result of 0 can only mean "no mapping" and is never mistaken for a real
   * layout.
   */
  private static final int LAYOUT_ACTIVITYADDBANKCARD = 1;

  /**
   * Codes rise by exactly one per constant and follow the alphabetical order of the names. Adding
   * a name in the middle means renumbering every constant after it and keeping the table capacity
   * in step.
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

  private static final int LAYOUT_ACTIVITYHOMENETVUE = 44;

  private static final int LAYOUT_ACTIVITYLOCALMEDIAPLAYER = 45;

  private static final int LAYOUT_ACTIVITYLOCALE = 46;

  private static final int LAYOUT_ACTIVITYLOGINOAUTH = 47;

  private static final int LAYOUT_ACTIVITYLOGINV2 = 48;

  private static final int LAYOUT_ACTIVITYMENUSUPPORT = 49;

  private static final int LAYOUT_ACTIVITYMOTIONSET = 50;

  private static final int LAYOUT_ACTIVITYMOTIONTIME = 51;

  /**
   * This is a separate code from LAYOUT_ACTIVITYMOTIONTIME. The two names differ only by the
   * trailing digit, so an edit meant for one can easily land on the other.
   */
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

  /**
   * The ACTIVITY entries end here. The codes continue without a gap into views, items, dialogs and
   * windows, because numbering follows the name alone, not the kind of layout.
   */
  private static final int LAYOUT_ADVERTISEBANNERVIEW = 91;

  private static final int LAYOUT_ADVERTISEPOPUPLAYOUT = 92;

  private static final int LAYOUT_BANNERLISTITEM = 93;

  private static final int LAYOUT_BANNERVIEW = 94;

  private static final int LAYOUT_BANNERVIEWITEM = 95;

  private static final int LAYOUT_CHECKADDDEVICESTATEITEM = 96;

  private static final int LAYOUT_COMMONWEBVIEW = 97;

  private static final int LAYOUT_COMMONWEBVIEWPOPUPWINDOW = 98;

  private static final int LAYOUT_COUPONLISTITEM = 99;

  private static final int LAYOUT_DAYSELECTITEM = 100;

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

  private static final int LAYOUT_MIRHOMEDEVICELISTPAGE = 150;

  private static final int LAYOUT_MIRHOMEPAGEDEVICELISTCAMERAITEM = 151;

  private static final int LAYOUT_MIRHOMEPAGEDEVICELISTLIGHTITEM = 152;

  private static final int LAYOUT_MIRHOMEPAGEDEVICELISTPLUGITEM = 153;

  private static final int LAYOUT_MIRWINDOWADDDEVICEMETHODS = 154;

  private static final int LAYOUT_MOTIONSENSITIVITYACTIVITY = 155;

  private static final int LAYOUT_MOTIONZONEACTIVITY = 156;

  private static final int LAYOUT_MOTIONZONEGRIDITEM = 157;

  private static final int LAYOUT_MYNETVUEHOMEEMPTYLIST = 158;

  private static final int LAYOUT_NETVUEMOTIONACTIVITY = 159;

  private static final int LAYOUT_NETVUEMOTIONDATEITEM = 160;

  private static final int LAYOUT_NETVUEMOTIONITEM = 161;

  private static final int LAYOUT_NETVUEMOTIONLISTFOOTER = 162;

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

  /**
   * The V6-prefixed names sort between USERPROFILEPAGEVIEW and VIEWAVATAR because the digit comes
   * right after "V". Sorting is by the full name, including digits and prefixes.
   */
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

  /**
   * VIEWAVATAR (197) and V6VIEWAVATARITEM (191) are distinct codes. Any shared or similar names
   * still each get their own number.
   */
  private static final int LAYOUT_VIEWAVATAR = 197;

  private static final int LAYOUT_VIEWCALENDARITEM = 198;

  private static final int LAYOUT_VIEWCAMERAPLAYER = 199;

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
   * This is the highest code, 239. It must equal the number of constants, which is the value
   * passed as the capacity of INTERNAL_LAYOUT_ID_LOOKUP.
   */
  private static final int LAYOUT_WINDOWTIMEPICKER = 239;

  /**
   * The capacity 239 matches the count of codes above, 1 through 239, so filling one entry per
   * code needs no resizing. The capacity is only a starting size; SparseIntArray grows if more
   * keys are put, so a mismatch costs allocations, not correctness. The table is static and final,
   * so every instance of this class shares the one array, and the reference cannot be replaced,
   * though its contents can still change. Keys put into it are meant to map to the codes above. A
   * lookup for a key that was never put returns 0, which matches no code.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(239);
}

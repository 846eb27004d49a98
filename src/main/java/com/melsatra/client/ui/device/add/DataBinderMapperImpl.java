/*
 * Resolves Android data-binding objects for this module's layouts: given a layout resource id and
 * an inflated root view, it picks the matching binding class and constructs it. A layout id first
 * passes through a static table that turns it into a small local number. A switch on that number
 * then checks the root view's tag against the expected "layout/<name>_0" string before creating
 * the binding. Two nested holder classes serve the reverse lookup, from tag string to layout id,
 * and the lookup from a numeric binding id to its property name. The mapper also lists two other
 * mappers as dependencies, which the data-binding library consults alongside this one.
 */
package com.melsatra.client.ui.device.add;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceDeviceInfoBindingImpl;
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceEspConnectBindingImpl;
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceEspPickWifiBindingImpl;
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceHelpDocumentBindingImpl;
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceInputWifiInfoBindingImpl;
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceProductsBindingImpl;
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceQrCodeBigImageBindingImpl;
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceQrCodeImageBindingImpl;
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceSetNameBindingImpl;
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceShowCaseBindingImpl;
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceShowCaseLiteBindingImpl;
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceTerminalTplBindingImpl;
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceTplBindingImpl;
import com.melsatra.client.ui.device.add.databinding.ActivityLottieTestBindingImpl;
import com.melsatra.client.ui.device.add.databinding.ActivityScanSerialNumberBindingImpl;
import com.melsatra.client.ui.device.add.databinding.DialogColorPaletteBindingImpl;
import com.melsatra.client.ui.device.add.databinding.ItemAddDeviceCategoryBindingImpl;
import com.melsatra.client.ui.device.add.databinding.ItemAddDeviceTestSoundBindingImpl;
import com.melsatra.client.ui.device.add.databinding.SimpleListBindingImpl;
import com.melsatra.client.ui.device.add.databinding.ViewDialogCommonSelectListBindingImpl;
import com.melsatra.client.ui.device.add.databinding.ViewDialogCommonSelectListItemBindingImpl;
import com.melsatra.client.ui.device.add.databinding.ViewInputDeviceIdBindingImpl;
import com.melsatra.client.ui.device.add.databinding.ViewInputWifiInfoBindingImpl;
import com.melsatra.client.ui.device.add.databinding.ViewSelectSupportRelatedDeviceBindingImpl;
import com.melsatra.client.ui.device.add.databinding.ViewSimpleWifiListItemBindingImpl;
import com.melsatra.mynetvue4.ui.home.miraie.MIRHomeAddDevicePageListItemBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds no instance state. All tables are static, filled once during class initialization and only
 * read afterwards, so every instance answers the same way.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local numbers run from 1 to 26 with no gaps. 0 is kept free because SparseIntArray.get returns
   * 0 for a missing key, and getDataBinder reads 0 as "not a layout of this module". Adding a
   * layout needs an unused number here, a put in the static block, a case in the switch and a tag
   * entry in InnerLayoutIdLookup.
   */
  private static final int LAYOUT_ACTIVITYADDDEVICEDEVICEINFO = 1;

  private static final int LAYOUT_ACTIVITYADDDEVICEESPCONNECT = 2;

  private static final int LAYOUT_ACTIVITYADDDEVICEESPPICKWIFI = 3;

  private static final int LAYOUT_ACTIVITYADDDEVICEHELPDOCUMENT = 4;

  private static final int LAYOUT_ACTIVITYADDDEVICEINPUTWIFIINFO = 5;

  private static final int LAYOUT_ACTIVITYADDDEVICEPRODUCTS = 6;

  private static final int LAYOUT_ACTIVITYADDDEVICEQRCODEBIGIMAGE = 7;

  private static final int LAYOUT_ACTIVITYADDDEVICEQRCODEIMAGE = 8;

  private static final int LAYOUT_ACTIVITYADDDEVICESETNAME = 9;

  private static final int LAYOUT_ACTIVITYADDDEVICESHOWCASE = 10;

  private static final int LAYOUT_ACTIVITYADDDEVICESHOWCASELITE = 11;

  private static final int LAYOUT_ACTIVITYADDDEVICETERMINALTPL = 12;

  private static final int LAYOUT_ACTIVITYADDDEVICETPL = 13;

  private static final int LAYOUT_ACTIVITYLOTTIETEST = 14;

  private static final int LAYOUT_ACTIVITYSCANSERIALNUMBER = 15;

  private static final int LAYOUT_DIALOGCOLORPALETTE = 16;

  private static final int LAYOUT_ITEMADDDEVICECATEGORY = 17;

  private static final int LAYOUT_ITEMADDDEVICETESTSOUND = 18;

  /**
   * Unlike the others, number 19 belongs to a layout whose binding class is imported from a
   * different package. It still takes its place in the same numbering sequence.
   */
  private static final int LAYOUT_MIRHOMEADDDEVICEPAGELISTITEM = 19;

  private static final int LAYOUT_SIMPLELIST = 20;

  private static final int LAYOUT_VIEWDIALOGCOMMONSELECTLIST = 21;

  private static final int LAYOUT_VIEWDIALOGCOMMONSELECTLISTITEM = 22;

  private static final int LAYOUT_VIEWINPUTDEVICEID = 23;

  private static final int LAYOUT_VIEWINPUTWIFIINFO = 24;

  private static final int LAYOUT_VIEWSELECTSUPPORTRELATEDDEVICE = 25;

  /**
   * This is the highest local number, and the capacity 26 given to both layout tables matches this
   * count.
   */
  private static final int LAYOUT_VIEWSIMPLEWIFILISTITEM = 26;

  /**
   * Keys are R.layout resource ids and values are the local numbers above. The initial capacity 26
   * equals the number of puts in the static block, so the array should not need to grow.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(26);

  static {
    // Each layout id maps to a distinct local number. Putting the same key twice would keep only
    // the last value and silently send that layout to another switch case.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_device_device_info, LAYOUT_ACTIVITYADDDEVICEDEVICEINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_device_esp_connect, LAYOUT_ACTIVITYADDDEVICEESPCONNECT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_device_esp_pick_wifi, LAYOUT_ACTIVITYADDDEVICEESPPICKWIFI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_device_help_document, LAYOUT_ACTIVITYADDDEVICEHELPDOCUMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_device_input_wifi_info, LAYOUT_ACTIVITYADDDEVICEINPUTWIFIINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_device_products, LAYOUT_ACTIVITYADDDEVICEPRODUCTS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_device_qr_code_big_image, LAYOUT_ACTIVITYADDDEVICEQRCODEBIGIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_device_qr_code_image, LAYOUT_ACTIVITYADDDEVICEQRCODEIMAGE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_device_set_name, LAYOUT_ACTIVITYADDDEVICESETNAME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_device_show_case, LAYOUT_ACTIVITYADDDEVICESHOWCASE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_device_show_case_lite, LAYOUT_ACTIVITYADDDEVICESHOWCASELITE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_device_terminal_tpl, LAYOUT_ACTIVITYADDDEVICETERMINALTPL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_add_device_tpl, LAYOUT_ACTIVITYADDDEVICETPL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_lottie_test, LAYOUT_ACTIVITYLOTTIETEST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.activity_scan_serial_number, LAYOUT_ACTIVITYSCANSERIALNUMBER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_color_palette, LAYOUT_DIALOGCOLORPALETTE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_device_category, LAYOUT_ITEMADDDEVICECATEGORY);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.item_add_device_test_sound, LAYOUT_ITEMADDDEVICETESTSOUND);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.mir_home_add_device_page_list_item, LAYOUT_MIRHOMEADDDEVICEPAGELISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.simple_list, LAYOUT_SIMPLELIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_common_select_list, LAYOUT_VIEWDIALOGCOMMONSELECTLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_dialog_common_select_list_item, LAYOUT_VIEWDIALOGCOMMONSELECTLISTITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_input_device_id, LAYOUT_VIEWINPUTDEVICEID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_input_wifi_info, LAYOUT_VIEWINPUTWIFIINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_select_support_related_device, LAYOUT_VIEWSELECTSUPPORTRELATEDDEVICE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_simple_wifi_list_item, LAYOUT_VIEWSIMPLEWIFILISTITEM);
  }

  /**
   * Builds the binding for a single root view. For example, R.layout.simple_list maps to 20, the
   * tag must then equal "layout/simple_list_0", and a SimpleListBindingImpl is returned. A tag of
   * "layout/simple_list_1" throws IllegalArgumentException instead. A layout id missing from the
   * table yields 0, and the method returns null without reading the tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // Any layout id that was never put, including ids that belong to other modules, comes back as
    // 0.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    // Because local numbers start at 1, this positive test cleanly separates this module's layouts
    // from the 0 default.
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so views inflated from other layouts are never
      // asked for one here.
      final Object tag = view.getTag();
      // A known layout whose root has no tag cannot be matched to a binding. That case is a hard
      // error rather than a null result.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case compares a String literal with the tag through equals, so a tag that is not a
      // String simply fails to match. Every case either returns a binding or throws, so no known
      // layout reaches the final return null.
      switch(localizedLayoutId) {
        case  LAYOUT_ACTIVITYADDDEVICEDEVICEINFO: {
          // The "_0" suffix is part of the key. It must equal the corresponding entry in
          // InnerLayoutIdLookup exactly, or getLayoutId and this check will disagree.
          if ("layout/activity_add_device_device_info_0".equals(tag)) {
            return new ActivityAddDeviceDeviceInfoBindingImpl(component, view);
          }
          // The message quotes the received tag, which shows which layout the view actually came
          // from when it is bound with the wrong layout id.
          throw new IllegalArgumentException("The tag for activity_add_device_device_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDDEVICEESPCONNECT: {
          if ("layout/activity_add_device_esp_connect_0".equals(tag)) {
            return new ActivityAddDeviceEspConnectBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_device_esp_connect is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDDEVICEESPPICKWIFI: {
          if ("layout/activity_add_device_esp_pick_wifi_0".equals(tag)) {
            return new ActivityAddDeviceEspPickWifiBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_device_esp_pick_wifi is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDDEVICEHELPDOCUMENT: {
          if ("layout/activity_add_device_help_document_0".equals(tag)) {
            return new ActivityAddDeviceHelpDocumentBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_device_help_document is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDDEVICEINPUTWIFIINFO: {
          if ("layout/activity_add_device_input_wifi_info_0".equals(tag)) {
            return new ActivityAddDeviceInputWifiInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_device_input_wifi_info is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDDEVICEPRODUCTS: {
          if ("layout/activity_add_device_products_0".equals(tag)) {
            return new ActivityAddDeviceProductsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_device_products is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDDEVICEQRCODEBIGIMAGE: {
          if ("layout/activity_add_device_qr_code_big_image_0".equals(tag)) {
            return new ActivityAddDeviceQrCodeBigImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_device_qr_code_big_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDDEVICEQRCODEIMAGE: {
          if ("layout/activity_add_device_qr_code_image_0".equals(tag)) {
            return new ActivityAddDeviceQrCodeImageBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_device_qr_code_image is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDDEVICESETNAME: {
          if ("layout/activity_add_device_set_name_0".equals(tag)) {
            return new ActivityAddDeviceSetNameBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_device_set_name is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDDEVICESHOWCASE: {
          if ("layout/activity_add_device_show_case_0".equals(tag)) {
            return new ActivityAddDeviceShowCaseBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_device_show_case is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDDEVICESHOWCASELITE: {
          if ("layout/activity_add_device_show_case_lite_0".equals(tag)) {
            return new ActivityAddDeviceShowCaseLiteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_device_show_case_lite is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDDEVICETERMINALTPL: {
          if ("layout/activity_add_device_terminal_tpl_0".equals(tag)) {
            return new ActivityAddDeviceTerminalTplBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_device_terminal_tpl is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYADDDEVICETPL: {
          if ("layout/activity_add_device_tpl_0".equals(tag)) {
            return new ActivityAddDeviceTplBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_add_device_tpl is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYLOTTIETEST: {
          if ("layout/activity_lottie_test_0".equals(tag)) {
            return new ActivityLottieTestBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_lottie_test is invalid. Received: " + tag);
        }
        case  LAYOUT_ACTIVITYSCANSERIALNUMBER: {
          if ("layout/activity_scan_serial_number_0".equals(tag)) {
            return new ActivityScanSerialNumberBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_scan_serial_number is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOLORPALETTE: {
          if ("layout/dialog_color_palette_0".equals(tag)) {
            return new DialogColorPaletteBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_color_palette is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDDEVICECATEGORY: {
          if ("layout/item_add_device_category_0".equals(tag)) {
            return new ItemAddDeviceCategoryBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_device_category is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMADDDEVICETESTSOUND: {
          if ("layout/item_add_device_test_sound_0".equals(tag)) {
            return new ItemAddDeviceTestSoundBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for item_add_device_test_sound is invalid. Received: " + tag);
        }
        // This case constructs a binding class imported from another package, so renaming or
        // moving that class also affects this mapper.
        case  LAYOUT_MIRHOMEADDDEVICEPAGELISTITEM: {
          if ("layout/mir_home_add_device_page_list_item_0".equals(tag)) {
            return new MIRHomeAddDevicePageListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for mir_home_add_device_page_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_SIMPLELIST: {
          if ("layout/simple_list_0".equals(tag)) {
            return new SimpleListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for simple_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIALOGCOMMONSELECTLIST: {
          if ("layout/view_dialog_common_select_list_0".equals(tag)) {
            return new ViewDialogCommonSelectListBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_common_select_list is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWDIALOGCOMMONSELECTLISTITEM: {
          if ("layout/view_dialog_common_select_list_item_0".equals(tag)) {
            return new ViewDialogCommonSelectListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_dialog_common_select_list_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINPUTDEVICEID: {
          if ("layout/view_input_device_id_0".equals(tag)) {
            return new ViewInputDeviceIdBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_input_device_id is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWINPUTWIFIINFO: {
          if ("layout/view_input_wifi_info_0".equals(tag)) {
            return new ViewInputWifiInfoBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_input_wifi_info is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSELECTSUPPORTRELATEDDEVICE: {
          if ("layout/view_select_support_related_device_0".equals(tag)) {
            return new ViewSelectSupportRelatedDeviceBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_select_support_related_device is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWSIMPLEWIFILISTITEM: {
          if ("layout/view_simple_wifi_list_item_0".equals(tag)) {
            return new ViewSimpleWifiListItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_simple_wifi_list_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in the table. Returning null tells the caller that
    // this mapper has no binding for it.
    return null;
  }

  /**
   * Variant for a root made of several views. It returns null for a null or empty array. For known
   * layouts it only checks that the first view has a tag, and it constructs no binding, so every
   * call that does not throw returns null.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // This early return runs before any table lookup, which guarantees that views[0] below exists.
    if(views == null || views.length == 0) {
      return null;
    }
    // The same rule applies as in the single-view overload: unknown layout ids come back as 0 and
    // skip the tag check.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is examined; the remaining views are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  /**
   * Reverses the tag check in getDataBinder by mapping a root tag string back to its R.layout id.
   * For example, "layout/view_input_wifi_info_0" gives R.layout.view_input_wifi_info. A null tag,
   * an unknown tag or a tag with a different suffix gives 0.
   */
  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // The first access to InnerLayoutIdLookup runs its static initializer, so the HashMap is built
    // on demand rather than when this class loads.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The Integer is unboxed only when it is present, because unboxing a null value would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Maps a numeric binding id to its property name through InnerBrLookup. Ids outside 0 to 5
   * produce null, since SparseArray.get returns null for a missing key, and the result is returned
   * as is.
   */
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  /**
   * Each call builds a new list holding fresh mapper instances, so a caller that changes the list
   * does not affect later calls. The capacity of 2 matches the two entries added.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    // The data-binding library's base adapters mapper is added first, followed by the mapper from
    // the other view package named in the next line.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.melsatra.android.view.DataBinderMapperImpl());
    return result;
  }

  /**
   * Holder for the table from binding ids to property names. As a separate nested class, it is
   * initialized only on the first convertBrIdToString call.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(6);

    static {
      // Id 0 is the "_all" entry, and ids 1 to 5 follow in character-code order of their names,
      // uppercase first. The numbers must match the binding ids the binding classes use, and the
      // capacity 6 equals these six entries.
      sKeys.put(0, "_all");
      sKeys.put(1, "SSIDInputted");
      sKeys.put(2, "dialogStyleEnabled");
      sKeys.put(3, "isEncrypted");
      sKeys.put(4, "model");
      sKeys.put(5, "signalLevel");
    }
  }

  /**
   * Holder for the tag-to-layout map used by getLayoutId. Because getLayoutId returns early on a
   * null tag, this map is built only on the first call with a non-null tag.
   */
  private static class InnerLayoutIdLookup {
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(26);

    static {
      // Each key is the same literal that the matching switch case in getDataBinder expects. Each
      // value is the same R.layout id registered in INTERNAL_LAYOUT_ID_LOOKUP, which keeps the
      // three tables in one-to-one correspondence across 26 entries.
      sKeys.put("layout/activity_add_device_device_info_0", R.layout.activity_add_device_device_info);
      sKeys.put("layout/activity_add_device_esp_connect_0", R.layout.activity_add_device_esp_connect);
      sKeys.put("layout/activity_add_device_esp_pick_wifi_0", R.layout.activity_add_device_esp_pick_wifi);
      sKeys.put("layout/activity_add_device_help_document_0", R.layout.activity_add_device_help_document);
      sKeys.put("layout/activity_add_device_input_wifi_info_0", R.layout.activity_add_device_input_wifi_info);
      sKeys.put("layout/activity_add_device_products_0", R.layout.activity_add_device_products);
      sKeys.put("layout/activity_add_device_qr_code_big_image_0", R.layout.activity_add_device_qr_code_big_image);
      sKeys.put("layout/activity_add_device_qr_code_image_0", R.layout.activity_add_device_qr_code_image);
      sKeys.put("layout/activity_add_device_set_name_0", R.layout.activity_add_device_set_name);
      sKeys.put("layout/activity_add_device_show_case_0", R.layout.activity_add_device_show_case);
      sKeys.put("layout/activity_add_device_show_case_lite_0", R.layout.activity_add_device_show_case_lite);
      sKeys.put("layout/activity_add_device_terminal_tpl_0", R.layout.activity_add_device_terminal_tpl);
      sKeys.put("layout/activity_add_device_tpl_0", R.layout.activity_add_device_tpl);
      sKeys.put("layout/activity_lottie_test_0", R.layout.activity_lottie_test);
      sKeys.put("layout/activity_scan_serial_number_0", R.layout.activity_scan_serial_number);
      sKeys.put("layout/dialog_color_palette_0", R.layout.dialog_color_palette);
      sKeys.put("layout/item_add_device_category_0", R.layout.item_add_device_category);
      sKeys.put("layout/item_add_device_test_sound_0", R.layout.item_add_device_test_sound);
      // The tag for the layout whose binding lives in another package uses the same
      // "layout/<name>_0" form as every other entry.
      sKeys.put("layout/mir_home_add_device_page_list_item_0", R.layout.mir_home_add_device_page_list_item);
      sKeys.put("layout/simple_list_0", R.layout.simple_list);
      sKeys.put("layout/view_dialog_common_select_list_0", R.layout.view_dialog_common_select_list);
      sKeys.put("layout/view_dialog_common_select_list_item_0", R.layout.view_dialog_common_select_list_item);
      sKeys.put("layout/view_input_device_id_0", R.layout.view_input_device_id);
      sKeys.put("layout/view_input_wifi_info_0", R.layout.view_input_wifi_info);
      sKeys.put("layout/view_select_support_related_device_0", R.layout.view_select_support_related_device);
      sKeys.put("layout/view_simple_wifi_list_item_0", R.layout.view_simple_wifi_list_item);
    }
  }
}

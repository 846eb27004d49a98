/*
 * Maps this module's layout resources and root view tags to their data binding classes, and hands
 * other layouts to the base adapters mapper. A layout resource id is first translated through
 * INTERNAL_LAYOUT_ID_LOOKUP into a small local constant. That constant picks a switch branch,
 * which checks the root view's tag against the expected "layout/<name>_0" string before building
 * the matching binding. getLayoutId works in the reverse direction, turning such a tag back into a
 * resource id through InnerLayoutIdLookup, and convertBrIdToString names binding variable ids
 * through InnerBrLookup. All tables are static, filled once in static initializers and only read
 * afterwards, so every instance shares them.
 */
package com.melsatra.android.view;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.databinding.AddDeviceImageDialogViewBindingImpl;
import com.melsatra.android.view.databinding.BottomButtonsPanelBindingImpl;
import com.melsatra.android.view.databinding.CommonPopupWindowBindingImpl;
import com.melsatra.android.view.databinding.CommonPopupWindowItemBindingImpl;
import com.melsatra.android.view.databinding.DialogCommonButtonBindingImpl;
import com.melsatra.android.view.databinding.DialogFinalButtonBindingImpl;
import com.melsatra.android.view.databinding.NvPullToRefreshHeaderBindingImpl;
import com.melsatra.android.view.databinding.NvRadioButtonBindingImpl;
import com.melsatra.android.view.databinding.NvRadioButtonPanelBindingImpl;
import com.melsatra.android.view.databinding.NvlabViewDayTimePickerBindingImpl;
import com.melsatra.android.view.databinding.NvlabViewTimePickerBindingImpl;
import com.melsatra.android.view.databinding.ProgressDialogBindingImpl;
import com.melsatra.android.view.databinding.ProgressDialogBlackBindingImpl;
import com.melsatra.android.view.databinding.ViewBubbleViewBindingImpl;
import com.melsatra.android.view.databinding.ViewCheckableItemBindingImpl;
import com.melsatra.android.view.databinding.ViewNvSwitchBindingImpl;
import com.melsatra.android.view.databinding.WindowTitleBarBindingImpl;
import com.melsatra.mynetvue4.view.dialog.NVDialogFragmentTextLinkBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Local layout constants start at 1 because SparseIntArray.get returns 0 for a missing key, and
   * getDataBinder reads 0 as "not one of these layouts". Each value must stay unique and positive
   * and must have its own case in the switch.
   */
  private static final int LAYOUT_ADDDEVICEIMAGEDIALOGVIEW = 1;

  private static final int LAYOUT_BOTTOMBUTTONSPANEL = 2;

  private static final int LAYOUT_COMMONPOPUPWINDOW = 3;

  private static final int LAYOUT_COMMONPOPUPWINDOWITEM = 4;

  private static final int LAYOUT_DIALOGCOMMONBUTTON = 5;

  private static final int LAYOUT_DIALOGFINALBUTTON = 6;

  private static final int LAYOUT_DIALOGTEXTLINK = 7;

  private static final int LAYOUT_NVPULLTOREFRESHHEADER = 8;

  private static final int LAYOUT_NVRADIOBUTTON = 9;

  private static final int LAYOUT_NVRADIOBUTTONPANEL = 10;

  private static final int LAYOUT_NVLABVIEWDAYTIMEPICKER = 11;

  private static final int LAYOUT_NVLABVIEWTIMEPICKER = 12;

  private static final int LAYOUT_PROGRESSDIALOG = 13;

  private static final int LAYOUT_PROGRESSDIALOGBLACK = 14;

  private static final int LAYOUT_VIEWBUBBLEVIEW = 15;

  private static final int LAYOUT_VIEWCHECKABLEITEM = 16;

  private static final int LAYOUT_VIEWNVSWITCH = 17;

  private static final int LAYOUT_WINDOWTITLEBAR = 18;

  /**
   * Translates R.layout resource ids into the local constants above. The capacity of 18 matches
   * the number of entries put in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Every layout registered here needs a matching switch case in getDataBinder and a tag entry
    // in InnerLayoutIdLookup. Otherwise a known layout falls through the switch and quietly gets a
    // null binding.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.add_device_image_dialog_view, LAYOUT_ADDDEVICEIMAGEDIALOGVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.bottom_buttons_panel, LAYOUT_BOTTOMBUTTONSPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_popup_window, LAYOUT_COMMONPOPUPWINDOW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.common_popup_window_item, LAYOUT_COMMONPOPUPWINDOWITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_common_button, LAYOUT_DIALOGCOMMONBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_final_button, LAYOUT_DIALOGFINALBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.dialog_text_link, LAYOUT_DIALOGTEXTLINK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nv_pull_to_refresh_header, LAYOUT_NVPULLTOREFRESHHEADER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nv_radio_button, LAYOUT_NVRADIOBUTTON);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nv_radio_button_panel, LAYOUT_NVRADIOBUTTONPANEL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nvlab_view_day_time_picker, LAYOUT_NVLABVIEWDAYTIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.nvlab_view_time_picker, LAYOUT_NVLABVIEWTIMEPICKER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_dialog, LAYOUT_PROGRESSDIALOG);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.progress_dialog_black, LAYOUT_PROGRESSDIALOGBLACK);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_bubble_view, LAYOUT_VIEWBUBBLEVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_checkable_item, LAYOUT_VIEWCHECKABLEITEM);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.view_nv_switch, LAYOUT_VIEWNVSWITCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.window_title_bar, LAYOUT_WINDOWTITLEBAR);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // For a layout id that was never put in the table, get returns the default 0, so the whole
    // block is skipped and the method returns null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the root view's tag is read. A null tag on a layout from this table means the view
      // was not inflated with its binding tag, so it fails at once instead of building a
      // half-wired binding.
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_ADDDEVICEIMAGEDIALOGVIEW: {
          // The literal is the receiver of equals, so a tag that is not a String, or a String with
          // a different suffix such as "_1", fails the match and reaches the
          // IllegalArgumentException, which reports the tag it received.
          if ("layout/add_device_image_dialog_view_0".equals(tag)) {
            return new AddDeviceImageDialogViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for add_device_image_dialog_view is invalid. Received: " + tag);
        }
        case  LAYOUT_BOTTOMBUTTONSPANEL: {
          if ("layout/bottom_buttons_panel_0".equals(tag)) {
            return new BottomButtonsPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for bottom_buttons_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONPOPUPWINDOW: {
          if ("layout/common_popup_window_0".equals(tag)) {
            return new CommonPopupWindowBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_popup_window is invalid. Received: " + tag);
        }
        case  LAYOUT_COMMONPOPUPWINDOWITEM: {
          if ("layout/common_popup_window_item_0".equals(tag)) {
            return new CommonPopupWindowItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for common_popup_window_item is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGCOMMONBUTTON: {
          if ("layout/dialog_common_button_0".equals(tag)) {
            return new DialogCommonButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_common_button is invalid. Received: " + tag);
        }
        case  LAYOUT_DIALOGFINALBUTTON: {
          if ("layout/dialog_final_button_0".equals(tag)) {
            return new DialogFinalButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_final_button is invalid. Received: " + tag);
        }
        // This branch builds a class from a different package whose name does not follow the
        // layout name, unlike every other case, so its import must be kept in step with this line.
        case  LAYOUT_DIALOGTEXTLINK: {
          if ("layout/dialog_text_link_0".equals(tag)) {
            return new NVDialogFragmentTextLinkBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for dialog_text_link is invalid. Received: " + tag);
        }
        case  LAYOUT_NVPULLTOREFRESHHEADER: {
          if ("layout/nv_pull_to_refresh_header_0".equals(tag)) {
            return new NvPullToRefreshHeaderBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nv_pull_to_refresh_header is invalid. Received: " + tag);
        }
        case  LAYOUT_NVRADIOBUTTON: {
          if ("layout/nv_radio_button_0".equals(tag)) {
            return new NvRadioButtonBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nv_radio_button is invalid. Received: " + tag);
        }
        case  LAYOUT_NVRADIOBUTTONPANEL: {
          if ("layout/nv_radio_button_panel_0".equals(tag)) {
            return new NvRadioButtonPanelBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nv_radio_button_panel is invalid. Received: " + tag);
        }
        case  LAYOUT_NVLABVIEWDAYTIMEPICKER: {
          if ("layout/nvlab_view_day_time_picker_0".equals(tag)) {
            return new NvlabViewDayTimePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nvlab_view_day_time_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_NVLABVIEWTIMEPICKER: {
          if ("layout/nvlab_view_time_picker_0".equals(tag)) {
            return new NvlabViewTimePickerBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for nvlab_view_time_picker is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESSDIALOG: {
          if ("layout/progress_dialog_0".equals(tag)) {
            return new ProgressDialogBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for progress_dialog is invalid. Received: " + tag);
        }
        case  LAYOUT_PROGRESSDIALOGBLACK: {
          if ("layout/progress_dialog_black_0".equals(tag)) {
            return new ProgressDialogBlackBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for progress_dialog_black is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWBUBBLEVIEW: {
          if ("layout/view_bubble_view_0".equals(tag)) {
            return new ViewBubbleViewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_bubble_view is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWCHECKABLEITEM: {
          if ("layout/view_checkable_item_0".equals(tag)) {
            return new ViewCheckableItemBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_checkable_item is invalid. Received: " + tag);
        }
        case  LAYOUT_VIEWNVSWITCH: {
          if ("layout/view_nv_switch_0".equals(tag)) {
            return new ViewNvSwitchBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for view_nv_switch is invalid. Received: " + tag);
        }
        case  LAYOUT_WINDOWTITLEBAR: {
          if ("layout/window_title_bar_0".equals(tag)) {
            return new WindowTitleBarBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for window_title_bar is invalid. Received: " + tag);
        }
      }
    }
    // Reached for layout ids this mapper does not know, and also for a local constant that has no
    // case in the switch.
    return null;
  }

  /**
   * Multi-root variant. It returns null for a null or empty array. For a known layout it only
   * insists that the first view carries a tag, and it returns null on every path that does not
   * throw.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0, the same result as an unknown tag, so callers treat 0 as "no layout
    // found".
    if (tag == null) {
      return 0;
    }
    // Example: "layout/progress_dialog_0" yields R.layout.progress_dialog, while
    // "layout/progress_dialog_1" is absent and yields null, which becomes 0. The null check avoids
    // unboxing a null Integer.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for an id with no entry. For example, 1 gives
    // "dialogStyleEnabled", 0 gives "_all", and 3 gives null.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Lists the base adapters mapper as the only dependency, so that mapper can be consulted for
    // layouts and binding ids this class does not cover. The capacity of 1 matches the single
    // entry.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * Nested holder class. Its static block runs on the first access to sKeys, so the table is built
   * on the first convertBrIdToString call rather than when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Index is the binding variable id and value is its name. Ids run 0 to 2 with no gaps.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(3);

    static {
      sKeys.put(0, "_all");
      sKeys.put(1, "dialogStyleEnabled");
      sKeys.put(2, "model");
    }
  }

  /**
   * Also built lazily, on the first getLayoutId call. Its keys must equal, character for
   * character, the tag literals checked in getDataBinder, or a tag that binds correctly would
   * still map to 0 here.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Holds the same 18 layouts as INTERNAL_LAYOUT_ID_LOOKUP, keyed by tag instead of resource id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      // Each value is the raw R.layout id, not the local constant, so getLayoutId returns
      // something that can be passed straight back into getDataBinder.
      sKeys.put("layout/add_device_image_dialog_view_0", R.layout.add_device_image_dialog_view);
      sKeys.put("layout/bottom_buttons_panel_0", R.layout.bottom_buttons_panel);
      sKeys.put("layout/common_popup_window_0", R.layout.common_popup_window);
      sKeys.put("layout/common_popup_window_item_0", R.layout.common_popup_window_item);
      sKeys.put("layout/dialog_common_button_0", R.layout.dialog_common_button);
      sKeys.put("layout/dialog_final_button_0", R.layout.dialog_final_button);
      sKeys.put("layout/dialog_text_link_0", R.layout.dialog_text_link);
      sKeys.put("layout/nv_pull_to_refresh_header_0", R.layout.nv_pull_to_refresh_header);
      sKeys.put("layout/nv_radio_button_0", R.layout.nv_radio_button);
      sKeys.put("layout/nv_radio_button_panel_0", R.layout.nv_radio_button_panel);
      sKeys.put("layout/nvlab_view_day_time_picker_0", R.layout.nvlab_view_day_time_picker);
      sKeys.put("layout/nvlab_view_time_picker_0", R.layout.nvlab_view_time_picker);
      sKeys.put("layout/progress_dialog_0", R.layout.progress_dialog);
      sKeys.put("layout/progress_dialog_black_0", R.layout.progress_dialog_black);
      sKeys.put("layout/view_bubble_view_0", R.layout.view_bubble_view);
      sKeys.put("layout/view_checkable_item_0", R.layout.view_checkable_item);
      sKeys.put("layout/view_nv_switch_0", R.layout.view_nv_switch);
      sKeys.put("layout/window_title_bar_0", R.layout.window_title_bar);
    }
  }
}

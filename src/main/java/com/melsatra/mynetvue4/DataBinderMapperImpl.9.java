package com.melsatra.mynetvue4;

import android.util.SparseArray;

import androidx.databinding.DataBinderMapper;

/**
 * Maps data-binding variable ids to their names; the ids match the numbering used by the generated
 * binding classes, so renumbering here breaks lookups by id.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Nested holder class, so the table is built only when first accessed, through the JVM's lazy
   * class initialization.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 60 matches the ids 0 through 59 put below; adding a key past that lets the array
     * grow, not fail.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(60);

    static {
      // Insertion order does not matter; SparseArray keeps keys sorted, so id 1 before id 0 is
      // harmless.
      sKeys.put(1, "SSIDInputted");
      // Id 0, "_all", is reserved for the case where every bound property changed at once.
      sKeys.put(0, "_all");
      sKeys.put(2, "adapter");
      sKeys.put(3, "controllable");
      sKeys.put(4, "coupon");
      sKeys.put(5, "coverVisible");
      sKeys.put(6, "dataMap");
      sKeys.put(7, "daysAgo");
      sKeys.put(8, "debugUIVisible");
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
      sKeys.put(59, "visitorName");
    }
  }

}

/*
 * Stores two add-device flags as booleans in the app's default shared preferences, with one setter
 * and one getter per key. Setters save through apply, and getters return false for a key that was
 * never written. Both keys share the default preferences file, so their names must not clash with
 * other keys stored there.
 */
package com.melsatra.client.ui.device.add.preference;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class AddDevicePreferences {
  public static void setZenDeskSupported(Context context, boolean supported) {
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
    SharedPreferences.Editor editor = pref.edit();
    editor.putBoolean("AddDevice_ZenDesk_Supported", supported);
    // apply returns without waiting for the disk write, but a read right after it already sees the
    // new value.
    editor.apply();
  }

  public static boolean isZenDeskSupported(Context context) {
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
    return pref.getBoolean("AddDevice_ZenDesk_Supported", false);
  }

  public static void setAppUIDebugEnabled(Context context, boolean enabled) {
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
    SharedPreferences.Editor editor = pref.edit();
    editor.putBoolean("AddDevice_UI_Debug", enabled);
    editor.apply();
  }

  public static boolean isAppUIDebugEnabled(Context context) {
    SharedPreferences pref = PreferenceManager.getDefaultSharedPreferences(context);
    return pref.getBoolean("AddDevice_UI_Debug", false);
  }
}

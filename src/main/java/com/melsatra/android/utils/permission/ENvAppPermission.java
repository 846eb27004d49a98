/*
 * Defines the app's permission groups, pairing each with its own request code (2001 to 2007) and
 * its Android manifest permission strings. ALL is built once at enum load by
 * generateAllPermissions, so its contents depend on the device's API level. Callers read the code
 * and the strings through the getters.
 */
package com.melsatra.android.utils.permission;

import android.Manifest;
import android.os.Build;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

/**
 *
 *
 * 应用的所有权限都必须在这里定义
 *
 */
public enum ENvAppPermission {

    /**
     * 相机权限
     */
    CAMERA(2001, new String[] {Manifest.permission.CAMERA}),
    /**
     * 录音权限
     */
    RECORD(2002, new String[] {Manifest.permission.RECORD_AUDIO}),
    /**
     * 储存权限
     */
    STORAGE(2003, new String[] {Manifest.permission.WRITE_EXTERNAL_STORAGE}),

    /**
     * 获取wifi名称和连接状态
     */
    WIFI_STATE(2004, new String[] {Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_WIFI_STATE}),


    ACCOUNT(2005, new String[] {
            Manifest.permission.ACCOUNT_MANAGER, Manifest.permission.WRITE_SYNC_SETTINGS
    }),

    DOOR_BELL(2006, new String[]{Manifest.permission.READ_PHONE_STATE, Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.INTERNET}),


    /**
     * The static helper runs while the constants are being created, which works because it touches
     * no static fields of this enum.
     */
    ALL(2007, generateAllPermissions());


    final int requestCode;
    /**
     * getPermissions returns this same array rather than a copy, so callers share it.
     */
    String[] permissions;

    ENvAppPermission(int requestCode, String[] permissions) {

        this.permissions = permissions;
        this.requestCode = requestCode;
    }

    public int getRequestCode() {
        return requestCode;
    }

    public List<String> getPermissionsList() {
        // Arrays.asList gives a fixed-size list backed by the array, so add or remove throws.
        return Arrays.asList(permissions);
    }

    public String[] getPermissions() {
        return permissions;
    }

    /**
     * Uses the first entry as the name, e.g. WIFI_STATE gives ACCESS_FINE_LOCATION; an empty array
     * would throw here.
     */
    public String getName() {
        return permissions[0];
    }


    private static String[] generateAllPermissions() {
        List<String> permissions = new ArrayList<>();
        Collections.addAll(permissions, // support permission
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA,
                Manifest.permission.INTERNET,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.ACCESS_WIFI_STATE,
                Manifest.permission.ACCESS_NETWORK_STATE,
                Manifest.permission.ACCOUNT_MANAGER, Manifest.permission.WRITE_SYNC_SETTINGS
        );
        // Location is left out on Q (API 29) and newer, so ALL holds 8 strings there and 10 on
        // older devices.
        if (android.os.Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            Collections.addAll(permissions, // location permission
                    Manifest.permission.ACCESS_FINE_LOCATION,
                    Manifest.permission.ACCESS_COARSE_LOCATION
            );
        }
        return permissions.toArray(new String[permissions.size()]);
    }
}

/*
 * Receives whether the permissions of a requested ENvAppPermission group were granted.
 */
package com.melsatra.android.utils.permission;

public interface NvAppPermissionCallback {

    void onAppPermissionGrantedResult(ENvAppPermission permission, boolean isGranted);

}

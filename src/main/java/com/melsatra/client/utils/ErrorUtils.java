/*
 * Turns an NVBusinessUtil validation result into a localized message. OK maps to null, each listed
 * username, password, email, camera-name and camera-id error maps to its own string resource, and
 * any other code gets a generic invalid-input text.
 */
package com.melsatra.client.utils;

import android.content.Context;

import com.melsatra.client.R;
import com.melsatra.client.packet.rest.business.util.NVBusinessUtil;

/**
 * Texts for the result codes of the NVBusinessUtil validators.
 */
public class ErrorUtils {
    private ErrorUtils() {}

    /**
     * A null result means the input passed, so callers can test for null to tell success from
     * failure.
     */
    public static String getMessageByUtilCode(int code, Context context) {
        final int resId;
        switch (code) {
            case NVBusinessUtil.OK:
                // This returns before context is used, so a null context is accepted when the code
                // is OK.
                return null;
            case NVBusinessUtil.ERR_USERNAME_TOO_SHORT:       resId = R.string.client_error_username_too_short; break;
            case NVBusinessUtil.ERR_USERNAME_TOO_LONG:        resId = R.string.client_error_username_too_long; break;
            case NVBusinessUtil.ERR_USERNAME_INVALID_FORMAT:  resId = R.string.client_error_username_invalid; break;
            case NVBusinessUtil.ERR_PASSWORD_TOO_SHORT:       resId = R.string.client_error_password_too_short; break;
            case NVBusinessUtil.ERR_PASSWORD_TOO_LONG:        resId = R.string.client_error_password_too_long; break;
            case NVBusinessUtil.ERR_EMAIL_TOO_SHORT:          resId = R.string.client_error_email_too_short; break;
            case NVBusinessUtil.ERR_EMAIL_TOO_LONG:           resId = R.string.client_error_email_too_long; break;
            case NVBusinessUtil.ERR_EMAIL_INVALID_FORMAT:     resId = R.string.client_error_email_invalid; break;
            case NVBusinessUtil.ERR_CAMERANAME_TOO_SHORT:     resId = R.string.client_error_camera_name_too_short; break;
            case NVBusinessUtil.ERR_CAMERANAME_TOO_LONG:      resId = R.string.client_error_camera_name_too_long; break;
            case NVBusinessUtil.ERR_CAMERAID_TOO_SHORT:       resId = R.string.client_error_camera_id_too_short; break;
            case NVBusinessUtil.ERR_CAMERAID_TOO_LONG:        resId = R.string.client_error_camera_id_too_long; break;
            // A code not listed above gets the generic text instead of failing.
            default:                                          resId = R.string.client_error_invalid_input; break;
        }
        // Every code except OK reaches this lookup, so those codes need a non-null context.
        return context.getString(resId);
    }
}

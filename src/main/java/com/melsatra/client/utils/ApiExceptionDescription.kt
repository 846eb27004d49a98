/*
 * Maps server error codes to enum constants that carry a string resource id, and turns an
 * NVAPIException, a code or a constant into a localized message. Calls go from getMessage through
 * parse to the resource text. When parse finds no matching constant, it records the code in the
 * companion's shared errorCode, and getMessage later prints that number in front of the UNKNOWN
 * text. That field is shared and written only on a miss, so the number shown for UNKNOWN comes
 * from the latest failed parse, and parse must run just before formatting.
 */
package com.melsatra.client.utils

import android.content.Context
import com.melsatra.client.packet.common.ENvReturnResult
import com.melsatra.client.service.rest.NVAPIException
import com.melsatra.client.ui.device.add.R
import kotlin.jvm.JvmStatic
import org.slf4j.LoggerFactory

/**
 * CODE is the numeric error from the server and RESID is the string resource shown for it; each
 * CODE appears once, so a lookup can match only one constant.
 */
enum class ApiExceptionDescription(val CODE: Int, val RESID: Int) {
    UNKNOWN(-1, R.string.NVErrorCode_Uknown), USERNAME_NOT_EXIST(40002, R.string.NVErrorCode_2), USERNAME_IN_USED(
            40003, R.string.NVErrorCode_3), EMAIL_IN_USED(
            40004, R.string.NVErrorCode_4), USERNAME_OR_PASSWD_WRONG(40005, R.string.NVErrorCode_5), SERVER_INTERNAL_ERROR(
            40009, R.string.NVErrorCode_9), DEVICE_IN_USED(40012, R.string.NVErrorCode_12), DEVICE_INFO_WRONG(
            40013, R.string.NVErrorCode_13), NOT_DEVICE_OWNNER(40014, R.string.NVErrorCode_14), DEVICE_NOT_SHARED(
            40015, R.string.NVErrorCode_15), DEVICE_OFFLINE(40018, R.string.NVErrorCode_18), EMAIL_OR_USERNAME_NOT_MATCHED(
            40026, R.string.NVErrorCode_26), EMAIL_SENT_RESET_PASSWD(40027, R.string.NVErrorCode_27), DEVICE_ALREADY_BOUND(
            40028, R.string.NVErrorCode_28), DEVICE_ALREADY_SHARED(40029, R.string.NVErrorCode_29), DEVICE_SHARED_TO_OWNER(
            40030, R.string.NVErrorCode_30), UPDATING_SERVER(40055, R.string.NVErrorCode_55), DEVICE_ALREADY_DELETED(
            40062, R.string.NVErrorCode_62), CARD_NOT_EXIST_OR_DELETED(
            40063, R.string.NVErrorCode_63), CARD_INVALID(40064, R.string.NVErrorCode_64), CARD_ADD_FAILED(
            40065, R.string.NVErrorCode_65), PAYMENT_FAILURE(40066, R.string.NVErrorCode_66), CARD_ALREADY_ADDED(
            40068, R.string.NVErrorCode_68), CLOUD_SERVICE_INVALID(
            40080, R.string.NVErrorCode_80), CLOUD_SERVICE_ALREADY_ACTIVATED(
            40083, R.string.NVErrorCode_83), SERVER_REJECT(90006, R.string.NVErrorCode_ServerBusy), NEED_LOGIN(
            90001, R.string.error_code_no_user_err), POOR_NETWORK(
            90003, R.string.NVErrorCode_Network), AUTH_FAILED(
            90004, R.string.error_code_sign_err), ERR_PASSWORD_NOT_MATCH(
            40127, R.string.NVErrorCode_127),
    ERR_OPERATION_TOO_OFTEN(40129, R.string.NVErrorCode_129),
    IN_AUTO_CHARGE_DAY(40135, R.string.NVErrorCode_135),
    CARD_INVALID_2(40141, R.string.NVErrorCode_141),
    AUTO_CHANGE_ALREADY_ENABLED(40142, R.string.NVErrorCode_142),
    INVALID_VERIFY_CODE(40171, R.string.NVErrorCode_171),
    VERIFY_CODE_RATE_LIMIT(40172, R.string.NVErrorCode_172),
    NEED_IDENTIFY(40173, R.string.NVErrorCode_173),
    TIME_NO_EMPTY(91003, R.string.time_no_empty);

    companion object {

        /**
         * Holds the last code that matched no constant, or -1 after a null exception; it starts at
         * 0 and is not reset when a later parse succeeds.
         */
        private var errorCode: Int = 0
        private val LOG = LoggerFactory.getLogger(ApiExceptionDescription::class.java.simpleName)

        @JvmStatic
        fun parse(exception: NVAPIException?): ApiExceptionDescription {
            if (exception != null) {
                return parse(exception.errorCode)
            } else {
                errorCode = UNKNOWN.CODE
                return UNKNOWN
            }
        }

        @JvmStatic
        fun parse(code: Int): ApiExceptionDescription {
            val descs = values()

            // Scans in declaration order; parse(-1) matches UNKNOWN here and returns before
            // errorCode is written, so the earlier value stays in place.
            for (i in descs.indices) {
                val desc = descs[i]
                if (desc.CODE == code) {
                    return desc
                }
            }
            // Example: parse(12345) stores 12345 and returns UNKNOWN, so the next getMessage shows
            // "12345: " followed by the unknown-error text.
            errorCode = code
            return ApiExceptionDescription.UNKNOWN
        }

        @JvmStatic
        fun getMessage(context: Context?, statusCode: Int, result: ENvReturnResult?): String? {
            // Wraps the status and result in a new NVAPIException so the code is resolved through
            // the same parse path as a thrown exception.
            return getMessage(context, NVAPIException(statusCode, result, "---"))
        }

        @JvmStatic
        fun getMessage(context: Context?, e: NVAPIException?): String? {
            if (context == null) {
                LOG.error("Cannot getString on a null context object!")
                return null
            } else {
                return getMessage(context, parse(e))
            }
        }

        @JvmStatic
        fun getMessage(context: Context?, desc: ApiExceptionDescription?): String? {
            if (context != null && desc != null) {
                // Only UNKNOWN gets the numeric prefix; calling this directly with UNKNOWN before
                // any parse shows "0: ".
                return if (ApiExceptionDescription.UNKNOWN == desc) String.format(
                        "%d: %s", errorCode, context.getString(desc.RESID)
                ) else context.getString(desc.RESID)
            } else {
                return null
            }
        }
    }
}

/*
 * Maps the integer result codes of the remote API to named constants, and back, for Jackson and
 * for exception handling. Jackson writes a constant as its code through getCode and reads a code
 * through parse, which falls back to UNKNOWN for any number without a constant. A code that parse
 * cannot map is kept in the shared static errorCode, which getErrorCode hands out once and then
 * resets to UNKNOWN's code. The match helpers compare an NVAPIException's code with an expected
 * constant by passing that code through the same parse.
 */
package com.melsatra.client.packet.common;

import com.fasterxml.jackson.annotation.JsonCreator;
import com.fasterxml.jackson.annotation.JsonValue;
import com.melsatra.client.service.rest.NVAPIException;

public enum ENvReturnResult {

    /**
     * Each constant carries an explicit wire code rather than its ordinal; the codes skip 143, 144
     * and 174 to 299, among others, so ordinal and code differ from EMAIL_ACTIVATED onward.
     */
    OK(0),
    ERR_INVALID_PARAM(1),
    ERR_USER_NOT_EXISTS(2),
    ERR_USERNAME_ALREADY_EXISTS(3),
    ERR_EMAIL_ALREADY_EXISTS(4),
    ERR_USER_PW_NOT_MATCH(5),
    ERR_ACTION_NOT_SUPPORT(6),
    ERR_SEED_TIMEOUT(7),
    ERR_SEED_HASH_NOT_MATCH(8),
    ERR_SERVER_INTERNAL_ERROR(9),
    ERR_ALREADY_FRIENDS(10),
    ERR_FACEBOOK_USER(11),
    ERR_DEVICE_ALREADY_REGISTERED_TO_ANOTHER_USER(12),
    ERR_DEVICE_NOT_EXISTS(13),
    ERR_DEVICE_USER_NOT_MATCH(14),
    ERR_DEVICE_NOT_SHARE_TO_YOU(15),
    ERR_USER_NOT_AUTH_BY_SESSION(16),
    ERR_TCPLAN_IMPOSSIBLE(17),
    ERR_DEVICE_NOT_ONLINE(18),
    ERR_TRAN_SERVER_NOT_EXISTS(19),
    ERR_TRAN_SERVER_ALREADY_LOGIN(20),
    ERR_TRAN_SERVER_PASSWORD_NOT_MATCH(21),
    ERR_NO_TRAN_SERVER_AVAILABLE(22),
    WARNING_RENRENUID_NOT_FOUND(23),
    WARNING_FRIENDSHIP_ALREADY_EXISTS(24),
    WARNING_FACEBOOKUID_NOT_FOUND(25),
    ERR_USER_EMAIL_NOT_MATCH(26),
    ERR_RECOVER_PASSWORD_TOO_OFTEN(27),
    ERR_DEVICE_ALREADY_REG_TO_THIS_USER(28),
    ERR_DEVICE_ALREADY_SHARE_TO_THIS_USER(29),
    ERR_DEVICE_CANNOT_SHARE_TO_OWNER(30),
    ERR_USER_TARGET_NOT_EXISTS(31),
    ERR_APP_NOT_EXISTS(32),
    ERR_APP_NOT_MATCH(33),
    ERR_APP_NOT_PERMITED(34),
    ERR_CLIENT_NOT_EXISTS(35),
    ERR_CLIENT_NOT_MATCH(36),
    ERR_PAIR_AUTH_FAILED(37),
    ERR_CAMERA_ALREADY_PAIRED(38),
    ERR_CAMERA_NOT_PAIRED(39),
    ERR_CONNECT_MQ_SERVER_ERROR(40),
    ERR_INVITATION_CODE_ERROR(41),
    ERR_INVALID_PACKET(42),
    ERR_SHARING_NOT_EXISTS(43),
    ERR_PASSWORD_RESET_CODE_ERROR(44),
    ERR_BM_ACCOUNT_DISABLED(45),
    ERR_BM_ACCOUNT_WAITING_FOR_ADMIN(46),
    ERR_BM_PERMISSION_NOT_FOUND(47),
    ERR_BM_ACCOUNT_NEED_UPDATE_CREDENTIAL(48),
    ERR_FIRMWARE_UPGRADE_TEST_NOT_EXISTS(49),
    ERR_FIRMWARE_UPGRADE_TEST_CREATION_FAILURE(50),
    ERR_DISTRIBUTOR_NOT_EXISTS(51),
    ERR_DISTRIBUTOR_NOT_MATCH(52),
    ERR_DISTRIBUTOR_NOT_PERMITED(53),
    ERR_DISTRIBUTOR_APP_NOT_COMPATIBLE(54),
    ERR_UPDATING_SERVER(55),
    ERR_CREATING_SNSENDPOINT(56),
    ERR_USER_TEMP_PW_EXPIRE(57),
    ERR_USER_TEMP_PW_TOKEN_NOT_EXISTS(58),
    ERR_LOGIN_TOKEN_INVALID(59),
    ERR_CLIENT_UCID_INVALID(60),
    ERR_DEVICE_EVENT_NOT_EXISTS(61),
    ERR_DEVICE_HAS_NO_OWNER(62),
    ERR_BANKCARD_NOT_EXISTS(63),
    ERR_BANKCARD_USER_NOT_MATCH(64),
    ERR_CREATE_STRIPE_CUSTOMER(65),
    ERR_STRIPE_CHARGE(66),
    ERR_STRIPE_REFUND(67),
    ERR_BANKCARD_ALREADY_EXISTS(68),
    ERR_EVENT_NOT_SUPPORT(69),
    ERR_SNS_APP_NOT_EXISTS(70),
    ERR_SNS_UTIL_NOT_EXISTS(71),
    ERR_USER_NO_PERMISSION(72),
    ERR_USER_SIGNATURE_INVALID(73),
    ERR_CLIENT_UDID_INVALID(74),
    ERR_CALCULATE_USER_SIGNATURE(75),
    ERR_APP_WEB_REGION_NOT_MATCH(76),
    ERR_UPDATE_OWNER_TO_CENTRALDB(77),
    ERR_REGION_NOT_EXISTS(78),
    ERR_DEVICE_IS_LOCKED(79),
    ERR_DEVICE_SERVICE_NOT_EXISTS(80),
    ERR_CLIENT_VERSION_NOT_EXISTS(81),
    ERR_S3_BUCKET_NOT_EXISTS(82),
    ERR_DEVICE_SERVICE_ALREADY_EXISTS(83),
    ERR_TIME_INVALID(84),
    ERR_SERIALNUMBER_INVALID(85),
    EER_SERVER_BUSY(86),
    ERR_ELASTICSEARCH_TIME_OUT(87),
    ERR_PUSH_PLATFORM_IS_UNKNOWN(88),
    ERR_EMOJI_IS_NOT_VALID_PERMITTED(89),
    ERR_DEVICE(90),
    ERR_INVAILD_LOGTYPE(91),
    ERR_INVAILD_USERNAME(92),
    ERR_INVAILD_EMAIL(93),
    ERR_INVAILD_NICKNAME(94),
    ERR_INVAILD_DEVICE_ID(95),
    ERR_INVAILD_DISTRIBUTOR(96),
    ERR_INVALID_SERIALNUMBER(97),
    ERR_INVALID_PUSHPLATFORM(98),
    ERR_START_END_TIME_INVALID(99),
    ERR_PERMISSION_NOT_EXISTS(100),
    ERR_ROLE_NOT_EXISTS(101),
    ERR_PATCH_PUBLISHED(102),
    ERR_PATCH_NOT_NEWEST(103),
    ERR_DELETE_TOO_MANY_ITEMS(104),
    ERR_DELETE_NO_ITEMS(105),
    ERR_DEVICE_CREDENTIALS(106),
    ERR_USER_PW_SAME_TO_USER_NAME(107),
    ERR_USER_PW_TOO_COMMON(108),
    ERR_SERVICE_PRICE_EXISTS(109),
    ERR_SERVICE_PRICE_NOT_EXIST(110),
    ERR_SERVICE_PURCHASE_STATEGY_NOT_EXIST(111),
    ERR_PRICE_NOT_EXISTS(112),
    ERR_USER_TOKEN_EXPIRE(113),
    ERR_SERVICE_NOT_SUPPORTED(114),
    ERR_WECHAT_CODE_INVALID(115),
    ERR_FACEBOOK_TOKEN_INVALID(116),
    ERR_REFRESH_TOKEN_NOT_MATCH(117),
    ERR_REFRESH_TOKEN_EXPIRED(118),
    ERR_ORDER_NOT_EXISTS(119),
    ERR_TRADE_FAIL(120),
    ERR_PAY_METHOD_NOT_SUPPORTED(121),
    ERR_EXCHANGE_RATE_NOT_EXIST(122),
    ERR_FULL_RECORD_TRIAL_HAS_BEGUN(123),
    ERR_ALREADY_JOINED_THE_ACTIVITY(124),
    ERR_COUPON_HAS_BEEN_USED(125),
    ERR_COUPON_AVAILABLE_TIME_INVALID(126),
    ERR_PASSWORD_NOT_MATCH(127),
    ERR_USER_HAS_NEVER_LOGIN(128),
    ERR_OPERATION_TOO_OFTEN(129),
    ERR_INVALID_VERIFICATION_CODE(130),
    VERIFICATION_CODE_EXPIRED(131),
    MOTION_CALL_TRIAL_HAS_BEGUN(132),
    MOTION_CALL_SERVICE_NEVER_PURCHASED(133),
    SERVICE_NOT_SUPPORTED_IN_THIS_REGION(134),
    IN_AUTO_CHARGE_DAY(135),
    SERVICE_TYPE_INVALID(136),
    RECORD_TRIAL_NOT_ALLOWED(137),
    OWN_DEVICE_UP_TO_LIMIT(138),
    SHARED_DEVICE_UP_TO_LIMIT(139),
    XXX(140),
    CARD_INVALID_2(141),
    AUTO_CHANGE_ALREADY_ENABLED(142),
    EMAIL_ACTIVATED(145),
    SDCARD_FORMAT_NOT_SUPPORTED(146),
    NO_STRIPE_CUSTOMER_BOUND(147),
    OPERATION_CONFLICT(148),
    UPGRADE_SOLUTION_EXPIRE(149),
    SERVICE_ALREADY_CHANGED(150),
    SUBSCRIPTION_EXPIRED(151),
    SUBSCRIPTION_CANCELLED(152),
    EXCEED_MAX_DEVICES(153),
    DEVICE_NOT_SUPPORTED_BY_SERVICE(154),
    SUBSCRIPTION_HAVE_NOT_BEEN_CANCELLED(155),
    CALL_APPLE_FAILED(156),
    BANKCARD_IN_USE(157),
    USED_NEW_CLOUD_SERVICE(158),
    COUPON_NOT_APPLICABLE(159),
    APPLE_INFO_NOT_FOUND(160),
    STRIPE_CARD_DECLINED(161),
    SSO_INVALID_CODE(162),
    SSO_INVALID_REDIRECT_URL(163),
    DEVICE_ALREADY_EXISTS(164),
    INVALID_SECRET(165),
    FACTORY_AND_SN_NOT_MATCH(166),
    SN_NOT_IN_PLAN(167),
    OLD_SERVICE_NOT_EXPIRED(168),
    UNKNOWN_PAYMENT_METHOD(169),
    INVALID_STATUS(170),
    INVALID_VERIFICATION_CODE(171),
    VERIFICATION_CODE_RATE_LIMIT(172),
    NEED_IDENTIFY(173),


    ERR_DEAD_LINE(300),

    /**
     * Fallback that parse returns for any unlisted or negative code, and the value getErrorCode
     * resets errorCode to.
     */
    UNKNOWN(1000),
    IOT_READ_TIMEOUT(1001),
    IOT_WRITE_TIMEOUT(1002),
    IOT_INVALID_RESULT(1003),
    IOT_CLIENT_OFFLINE(1004),

    /** Camera preference time is invalid. */
    CLI_CAMERA_PREFERENCE_TIME_INVALID(1005),

    ;

    private final int code;
    /**
     * Last code that parse could not map, shared by all callers; it stays 0 until a parse first
     * fails, and a successful parse does not clear it.
     */
    public static int errorCode;

    private ENvReturnResult(int code) {
        this.code = code;
    }

    /**
     * Jackson writes a constant as this number rather than as its name.
     */
    @JsonValue
    public int getCode() {
        return code;
    }

    /**
     * Jackson uses this when reading a JSON integer; it never throws and never returns null.
     */
    @JsonCreator
    public static ENvReturnResult parse(int code) {
        // Negative codes and 1000 itself skip the scan; 1000 is recorded in errorCode even though
        // it has a constant.
        if (code < 0 || code==UNKNOWN.code) {
            errorCode=code;
            return UNKNOWN;
        }
        // Linear scan over every constant: parse(145) returns EMAIL_ACTIVATED, while parse(143)
        // finds nothing and falls through.
        for(ENvReturnResult r : ENvReturnResult.values()) {
            if(code == r.code) {
                return r;
            }
        }
        // For an unlisted code, remember it so getErrorCode can report the raw number, for example
        // 143, behind the UNKNOWN result.
        errorCode=code;
        return UNKNOWN;
    }

    /**
     * Uses the same mapping as the int form, so an exception with an unlisted code yields UNKNOWN
     * and updates errorCode.
     */
    public static ENvReturnResult parse(NVAPIException apiEx) {
        return parse(apiEx.getCodeResult());
    }

    /**
     * Any throwable that is not an NVAPIException, including null, gives false.
     */
    public static boolean match(Throwable e, ENvReturnResult r) {
        return e instanceof NVAPIException && match((NVAPIException) e, r);

    }

    /**
     * Returns false for a null exception or a null expected result; otherwise matching goes
     * through parse, so asking for UNKNOWN also matches every unlisted code, and each call can
     * overwrite errorCode.
     */
    public static boolean match(NVAPIException e, ENvReturnResult r) {
        return e != null
                && r != null
                && parse(e) == r;
    }

    /**
     * Read-and-reset: returns the last unmapped code and sets errorCode back to 1000, so a second
     * call with no failed parse in between returns 1000.
     */
    public static int getErrorCode() {
        int lastErrCode=errorCode;
        errorCode=UNKNOWN.code;
        return lastErrCode;
    }

}

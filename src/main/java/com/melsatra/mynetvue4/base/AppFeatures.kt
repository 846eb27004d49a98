/*
 * Holds app-wide feature switches and settings read from the application's manifest meta-data,
 * with built-in defaults for any missing key. Callers run init once with a Context. It overwrites
 * every mutable property from the meta-data Bundle, then pushes the Zendesk flag into
 * AddDevicePreferences; until then, reads see the initial values. Setters are private, so init is
 * the only writer. Some private values are exposed only in processed form: configureWelcomePage
 * unpacks the welcome animation string and the tourist shop flag, and the two menu getters parse
 * stored JSON arrays into drawer configuration objects.
 */
package com.melsatra.mynetvue4.base

import android.content.Context
import android.util.Log

import com.melsatra.client.ui.device.add.preference.AddDevicePreferences
import com.melsatra.client.utils.AndroidUtils
import com.melsatra.client.utils.FastJSONUtils
import com.melsatra.client.utils.javaSimpleName
import com.melsatra.mynetvue4.view.drawer.DrawerItemPair
import com.melsatra.mynetvue4.view.drawer.item.AccountGroupConfig

/**
 * As a Kotlin object, every property here is process-wide state shared by all callers.
 */
object AppFeatures {
  /**
   * These are compile-time constants that init never reads from meta-data, so changing them needs
   * a rebuild.
   */
  const val ENABLE_CAUGHT_ON_RENVIZA = true
  const val NEW_CLOUD_SERVICE_ENABLED = true

  const val ENABLE_SEE_LESS_OFTEN = true

  /**
   * These flags start false, and Bundle.getBoolean without a default also returns false for a
   * missing key, so an absent meta-data entry leaves them off.
   */
  var USE_ACCOUNT_PAGE_APP_VERSION                = false ; private set
  var USE_NEW_CLOUD_SERVICE                       = false ; private set
  var USE_3RD_PARTY_PLATFORMS_PAYMENT             = false ; private set
  var USE_ZENDESK                                 = false ; private set
  var USE_PHONE_NUMBER_REGISTRATION               = false ; private set
  var USE_SIMPLE_EMPTY_DEVICE_LIST_UI             = false ; private set
  var USE_FACEBOOK_SHARING                        = false ; private set
  var USE_COUPON_FEATURES                         = false ; private set
  var USE_MULTI_UPGRADE_CHANNELS                  = false ; private set
  var USE_OAUTH2_ENTRY_V1                         = false ; private set
  /**
   * This flag is private, so other code reads it only through configureWelcomePage.
   */
  private var USE_TOURIST_SHOP_ENTRY              = false
  var USE_ICON_IN_FRONT_OF_EDITOR_001             = false ; private set
  var USE_FIRST_SIGN_IN_PROMPT                    = false ; private set
  var USE_LEFT_TITLE                              = false ; private set
  var USE_CHANGE_PASSWORD                         = false ; private set
  var USE_LAB_FEATURES                            = false ; private set
  var USE_TERMS_OF_SERVICE_DIALOG                 = false ; private set
  var USE_ADVERTISE_FROM_SYNC_CONFIG              = false ; private set
  var USE_CUSTOMER_SERVICE_HOT_LINE               = false ; private set
  var USE_CUSTOMER_SERVICE_HOT_LINE_ALL_DAY       = false ; private set
  var USE_CUSTOMER_SERVICE_HOT_LINE_DIALOG        = false ; private set

  private const val EMPTY_JSON                   = "{}"
  private const val EMPTY_JSON_ARRAY             = "[]"

  /**
   * These flags start true, and init reads each with an explicit true default so a missing key
   * keeps them on instead of turning them off.
   */
  var USE_EMAIL_VALIDATION_STATE                  = true  ; private set
  var USE_EXTERNAL_TERMS_OF_SERVICE               = true  ; private set
  var USE_NICKNAME_TIPS                           = true  ; private set
  var USE_PIN_TO_TOP_DEVICE_PREFERENCE            = true  ; private set
  var USE_PLAINTEXT_ACCOUNT_PASSWORD              = true  ; private set
  var USE_PROMOTION_ENTRY                         = true  ; private set
  var USE_RETURN_AND_REPLACEMENT                  = true  ; private set

  /**
   * Taken from the USER_PASSWORD_LENGTH meta-data integer, with 6 when the key is absent.
   */
  var USER_PASSWORD_LENGTH                        = 6     ; private set
  /**
   * Raw JSON array text that only the two account menu getters read.
   */
  private var ACCOUNT_PAGE_MENU_V1                = EMPTY_JSON_ARRAY
  private var ACCOUNT_PAGE_MENU_V2                = EMPTY_JSON_ARRAY
  var CUSTOMER_SERVICE_TIME                       = "08:00;17:00;1111111;PST"    ; private set

  private const val REGEX_EMAIL_DEFAULT                   = """[A-Z0-9a-z._%+-]+@[A-Za-z0-9.-]+\.[A-Za-z]{2,64}"""
  /**
   * The lookaheads require at least one uppercase letter, one lowercase letter and one digit
   * anywhere in the string; this pattern sets no length.
   */
  private const val REGEX_USER_PASSWORD_DEFAULT           = """^(?:(?=.*[A-Z])(?=.*[a-z])(?=.*[0-9])).*"""

  var REGEX_EMAIL                             = REGEX_EMAIL_DEFAULT ; private set
  var REGEX_USER_PASSWORD                     = REGEX_USER_PASSWORD_DEFAULT ; private set
  var URL_ALEXA_SKILL                             = ""    ; private set
  var VIDEO_HOW_TO_FIND_ACCOUNT                   = ""    ; private set
  /**
   * Pipe-separated fields that configureWelcomePage reads; that method shows how each field maps
   * to a value.
   */
  private var WELCOME_PAGE_ANIMATIONS             = "0|0|0;0"

  /**
   * Must run before other code reads these properties. If the app info is null, the Elvis branch
   * logs an error. It also does so when the metaData Bundle is null, because the inner let then
   * yields null. In both cases every property keeps its current value.
   */
  fun init(context: Context) {
    AndroidUtils.getAppInfo(context)?.let { appInfo ->
      appInfo.metaData?.let { metaData ->
        USE_3RD_PARTY_PLATFORMS_PAYMENT           = metaData.getBoolean("USE_3RD_PARTY_PLATFORMS_PAYMENT")
        USE_ACCOUNT_PAGE_APP_VERSION              = metaData.getBoolean("USE_ACCOUNT_PAGE_APP_VERSION")
        USE_ADVERTISE_FROM_SYNC_CONFIG            = metaData.getBoolean("USE_ADVERTISE_FROM_SYNC_CONFIG")
        USE_CHANGE_PASSWORD                       = metaData.getBoolean("USE_CHANGE_PASSWORD")
        USE_COUPON_FEATURES                       = metaData.getBoolean("USE_COUPON_FEATURES")
        USE_CUSTOMER_SERVICE_HOT_LINE             = metaData.getBoolean("USE_CUSTOMER_SERVICE_HOT_LINE")
        USE_CUSTOMER_SERVICE_HOT_LINE_ALL_DAY     = metaData.getBoolean("USE_CUSTOMER_SERVICE_HOT_LINE_ALL_DAY")
        USE_CUSTOMER_SERVICE_HOT_LINE_DIALOG      = metaData.getBoolean("USE_CUSTOMER_SERVICE_HOT_LINE_DIALOG")
        // Two-argument getBoolean returns the given default for a missing key, which matches the
        // field's true initial value.
        USE_EMAIL_VALIDATION_STATE                = metaData.getBoolean("USE_EMAIL_VALIDATION_STATE", true)
        USE_EXTERNAL_TERMS_OF_SERVICE             = metaData.getBoolean("USE_EXTERNAL_TERMS_OF_SERVICE", true)
        USE_FACEBOOK_SHARING                      = metaData.getBoolean("USE_FACEBOOK_SHARING")
        USE_FIRST_SIGN_IN_PROMPT                  = metaData.getBoolean("USE_FIRST_SIGN_IN_PROMPT")
        USE_ICON_IN_FRONT_OF_EDITOR_001           = metaData.getBoolean("USE_ICON_IN_FRONT_OF_EDITOR_001")
        USE_LAB_FEATURES                          = metaData.getBoolean("USE_LAB_FEATURES")
        USE_LEFT_TITLE                            = metaData.getBoolean("USE_LEFT_TITLE")
        USE_MULTI_UPGRADE_CHANNELS                = metaData.getBoolean("USE_MULTI_UPGRADE_CHANNELS")
        USE_NEW_CLOUD_SERVICE                     = metaData.getBoolean("USE_NEW_CLOUD_SERVICE")
        USE_NICKNAME_TIPS                         = metaData.getBoolean("USE_NICKNAME_TIPS", true)
        USE_OAUTH2_ENTRY_V1                       = metaData.getBoolean("USE_OAUTH2_ENTRY_V1")
        USE_PHONE_NUMBER_REGISTRATION             = metaData.getBoolean("USE_PHONE_NUMBER_REGISTRATION")
        USE_PLAINTEXT_ACCOUNT_PASSWORD            = metaData.getBoolean("USE_PLAINTEXT_ACCOUNT_PASSWORD", true)
        USE_PIN_TO_TOP_DEVICE_PREFERENCE          = metaData.getBoolean("USE_PIN_TO_TOP_DEVICE_PREFERENCE", true)
        USE_PROMOTION_ENTRY                       = metaData.getBoolean("USE_PROMOTION_ENTRY", true)
        USE_RETURN_AND_REPLACEMENT                = metaData.getBoolean("USE_RETURN_AND_REPLACEMENT", true)
        USE_SIMPLE_EMPTY_DEVICE_LIST_UI           = metaData.getBoolean("USE_SIMPLE_EMPTY_DEVICE_LIST_UI")
        USE_TERMS_OF_SERVICE_DIALOG               = metaData.getBoolean("USE_TERMS_OF_SERVICE_DIALOG")
        USE_TOURIST_SHOP_ENTRY                    = metaData.getBoolean("USE_TOURIST_SHOP_ENTRY")
        USE_ZENDESK                               = metaData.getBoolean("USE_ZENDESK")
        USER_PASSWORD_LENGTH                      = metaData.getInt("USER_PASSWORD_LENGTH", 6)
        // getString with a default returns that default when the key is missing, so both menu
        // strings fall back to an empty JSON array.
        ACCOUNT_PAGE_MENU_V1                      = metaData.getString("ACCOUNT_PAGE_MENU_V1", EMPTY_JSON_ARRAY)
        ACCOUNT_PAGE_MENU_V2                      = metaData.getString("ACCOUNT_PAGE_MENU_V2", EMPTY_JSON_ARRAY)
        CUSTOMER_SERVICE_TIME                     = metaData.getString("CUSTOMER_SERVICE_TIME", "08:00;17:00;1111111;PST")
        REGEX_EMAIL                               = metaData.getString("REGEX_EMAIL", REGEX_EMAIL_DEFAULT)
        REGEX_USER_PASSWORD                       = metaData.getString("REGEX_USER_PASSWORD", REGEX_USER_PASSWORD_DEFAULT)
        URL_ALEXA_SKILL                           = metaData.getString("URL_ALEXA_SKILL", "")
        VIDEO_HOW_TO_FIND_ACCOUNT                 = metaData.getString("VIDEO_HOW_TO_FIND_ACCOUNT", "")
        WELCOME_PAGE_ANIMATIONS                   = metaData.getString("WELCOME_PAGE_ANIMATIONS", "0|0|0;0")
        Log.i(javaSimpleName, "DONE")
      }
    } ?: Log.e(javaSimpleName, "No metaData found")

    // This runs outside the metadata branch, so it is called even when no metaData was found,
    // passing whatever USE_ZENDESK holds then.
    AddDevicePreferences.setZenDeskSupported(context, USE_ZENDESK)
  }

  /**
   * Splits WELCOME_PAGE_ANIMATIONS on "|" and passes, in order, the tourist shop flag, the OAuth2
   * entry flag, whether field 0 equals "1", whether field 1 equals "1", and field 2, or "0;0" when
   * it is absent. For example, "1|0" gives true, false, "0;0", and the default "0|0|0;0" gives
   * false, false, "0;0". Size checks guard each index, so short strings do not throw.
   */
  fun configureWelcomePage(callback: (Boolean, Boolean, Boolean, Boolean, String) -> Unit) {
    val items = WELCOME_PAGE_ANIMATIONS.split("|")
    callback.invoke(
      USE_TOURIST_SHOP_ENTRY,
      USE_OAUTH2_ENTRY_V1,
      items.isNotEmpty() && items[0] == "1",
      items.size > 1 && items[1] == "1",
      if (items.size > 2) items[2] else "0;0",
    )
  }

  /**
   * Parses the stored JSON text anew on each call, so results reflect the values set by init.
   */
  fun getAccountMenuConfigV1(): List<DrawerItemPair> =
    FastJSONUtils.parseArray(ACCOUNT_PAGE_MENU_V1, DrawerItemPair::class.java)

  fun getAccountMenuConfigV2(): List<AccountGroupConfig> =
    FastJSONUtils.parseArray(ACCOUNT_PAGE_MENU_V2, AccountGroupConfig::class.java)
}

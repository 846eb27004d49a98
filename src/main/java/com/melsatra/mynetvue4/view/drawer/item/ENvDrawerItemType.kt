/*
 * Defines each drawer and profile entry with its icon, label, optional route and text colour, plus
 * hooks that constants can override. On each tap the adapter in AccountItemGroupView calls the
 * hooks in a fixed order: clearNewMessage first, then shouldInterceptRoutingFromProfilePage, and
 * getRouterPath only when that returns false. Each constant overrides only the hooks it needs, so
 * routing can depend on UI mode, feature flags, preferences or string resources. parse turns
 * config names into constants.
 */
package com.melsatra.mynetvue4.view.drawer.item

import android.content.Context
import android.text.TextUtils
import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.utils.IntentUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.ui.home.HomeActivityDialogUtils
import com.melsatra.mynetvue4.ui.web.WebViewUtils
import com.melsatra.mynetvue4.utils.OEMUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import kotlin.jvm.JvmStatic
import org.slf4j.LoggerFactory

enum class ENvDrawerItemType(
        val iconID: Int,
        protected val textID: Int,
        private val routerPath: String?,
        val textColor: Int = R.color.NV_UED_Black
) {

    // ---------------- Account Everything ----------------
    ACCOUNT(iconID = R.drawable.icon_account, textID = R.string.UserProfile_Text_Title, routerPath = null) {
        // Picks one of two account screens, depending on whether the neutral UI is in use.
        override fun getRouterPath(context: Context): String? {
            return if (OEMUtils.useNeutralUI()) "/menu/account_v2" else "/menu/account"
        }
    },
    LOGOUT(iconID = R.drawable.icon_logout, textID = R.string.Drawer_Text_Logout, routerPath = null, textColor = R.color.NV_03_Warning) {
        // The context is cast to BaseActivity, so any other context type throws; returning true
        // stops the adapter before any routing.
        override fun shouldInterceptRoutingFromProfilePage(context: Context): Boolean {
            HomeActivityDialogUtils.logout(context as BaseActivity)
            return true
        }
    },

    EVENT(iconID = R.drawable.icon_event, textID = R.string.Drawer_Text_Events, routerPath = "/menu/event"),

    // ---------------- Buy Subscription Everything ----------------
    MY_ORDER(iconID = R.drawable.nv_v6_user_profile_item_order, textID = R.string.Drawer_Text_Orders, routerPath = "/menu/my_order") {
        // Shown when the neutral UI is on or the service plan is off.
        override fun isVisibleOnProfilePage(context: Context) = OEMUtils.useNeutralUI() || !PreferencesUtils.isServicePlanEnabled(context)
        override fun shouldInterceptRoutingFromProfilePage(context: Context): Boolean {
            // With the service plan enabled, the orders open in a web view instead of through the
            // router path.
            if (PreferencesUtils.isServicePlanEnabled(context)) {
                WebViewUtils.showOrders(context)
                return true
            }
            return false
        }
    },
    MY_COUPONS(iconID = R.drawable.nv_v6_user_profile_item_coupon, textID = R.string.Drawer_Text_MyCoupons, routerPath = null) {
        override fun isVisibleOnProfilePage(context: Context) = PreferencesUtils.isServicePlanEnabled(context)
        // This entry always intercepts, so routerPath can stay null; the badge follows the stored
        // new-coupon flag and is reset on tap.
        override fun shouldInterceptRoutingFromProfilePage(context: Context): Boolean {
            WebViewUtils.showCoupons(context)
            return true
        }
        override fun hasNewMessage(context: Context): Boolean {
            return PreferencesUtils.isNewCouponAvailable(context)
        }

        override fun clearNewMessage(context: Context) {
            PreferencesUtils.setNewCouponAvailable(context, false)
        }
    },

    DISCOVERY(iconID = R.drawable.icon_discovery, textID = R.string.Drawer_Text_Discovery, routerPath = "/menu/discovery") {
        override fun hasNewMessage(context: Context): Boolean {
            // A badge needs both the promotion feature flag and the new-activities preference to
            // be set.
            return AppFeatures.USE_PROMOTION_ENTRY && PreferencesUtils.hasNewActivities(context)
        }

        override fun isVisibleOnProfilePage(context: Context) = false
    },
    /**
     * The route starts with http, so the adapter sends it to the browser instead of the router.
     */
    FORUM(iconID = R.drawable.icon_forum, textID = R.string.Drawer_Text_Forum, routerPath = "https://forums.vendor.example"),
    REVIEWER_PROGRAM(iconID = R.drawable.icon_review_program, textID = R.string.Drawer_Text_ReviewerProgram, routerPath = "https://vendor.example/pages/reviewerprogram?utm_source=androidapp"),
    ALEXA(iconID = R.drawable.nv_v6_user_profile_item_alexa, textID = R.string.Drawer_Text_Alexa, routerPath = "/menu/alexa") {
        override fun shouldInterceptRoutingFromProfilePage(context: Context): Boolean {
            // A non-empty skill URL opens in the browser; an empty URL or a logged exception
            // returns false, so the adapter falls back to the router path.
            try {
                val url = AppFeatures.URL_ALEXA_SKILL
                if (!TextUtils.isEmpty(url)) {
                    IntentUtils.browse(context, url)
                    return true
                }
            } catch (e: Exception) {
                LOG.error(Throwables.getStackTraceAsString(e))
            }
            return false
        }
    },
    FAQ(iconID = R.drawable.nv_v6_user_profile_item_faq, textID = R.string.Supports_Text_FAQ, routerPath = null) {
        override fun getRouterPath(context: Context): String? {
            // Uses the Zendesk URL from app config when that feature is on, and an in-app route
            // otherwise.
            return if (AppFeatures.USE_ZENDESK) NVAppConfig.getZendeskUrl(context) else  "/menu/faq_without_zendesk"
        }

        override fun shouldInterceptRoutingFromProfilePage(context: Context): Boolean {
            // Only a faq_url resource that begins with http intercepts the tap; otherwise the
            // route from getRouterPath is used.
            val url = context.getString(R.string.faq_url)
            if (!TextUtils.isEmpty(url) && url.startsWith("http")) {
                IntentUtils.browse(context, url)
                return true
            }
            return false
        }
    },
    SUPPORT(iconID = R.drawable.nv_v6_user_profile_item_support, textID = R.string.Drawer_Text_Supports, routerPath = null) {
        override fun getRouterPath(context: Context): String? {
            return "/menu/support"
        }

        // Under the neutral UI the label reuses the string that the SUPPORT group header uses.
        override fun getText(context: Context): String {
            return if (OEMUtils.useNeutralUI()) {
                context.getString(R.string.MeV2_Text_Supports)
            } else {
                super.getText(context)
            }
        }
    },

    MORE(iconID = R.drawable.nv_v6_user_profile_item_about, textID = R.string.Drawer_Text_More, routerPath = "/menu/more"),
    /**
     * It has no route and no interception override, so a tap on it in the adapter navigates
     * nowhere.
     */
    LANGUAGE(iconID = R.drawable.nv_v6_user_profile_item_language, textID = R.string.MeV2_Text_LanguageSetting, routerPath = null),
    ABOUT(iconID = R.drawable.nv_v6_user_profile_item_about, textID = R.string.MeV2_Text_AboutApp, routerPath = "/menu/more_v2") {
        override fun getText(context: Context): String {
            // The label resource is a format string filled in with the app name.
            return context.getString(textID, context.getString(R.string.app_name))
        }
    },
    TERMS_OF_SERVICE(iconID = R.drawable.icon_terms_of_service, textID = R.string.More_Text_UserTerms, routerPath = "/account/TermsOfService");

    /**
     * The defaults are: visible, label from textID, the constructor's route, no interception and
     * no badge; clearNewMessage does nothing.
     */
    open fun isVisibleOnProfilePage(context: Context) = true
    open fun getText(context: Context): String {
        return context.getString(textID)
    }
    open fun getRouterPath(context: Context): String? {
        return routerPath
    }
    open fun shouldInterceptRoutingFromProfilePage(context: Context): Boolean {
        return false
    }
    open fun hasNewMessage(context: Context): Boolean {
        return false
    }
    open fun clearNewMessage(context: Context) {

    }

    companion object {
        private val LOG = LoggerFactory.getLogger(ENvDrawerItemType::class.java.simpleName)

        @JvmStatic
        fun parse(type: String?): ENvDrawerItemType {
            // A null name throws NullPointerException from the !!, and an unknown name throws
            // IllegalArgumentException from valueOf.
            return valueOf(type!!)
        }
    }
}

/*
 * Builds the account drawer page for the home screen. initWithBinding gets the account manager,
 * creates the presenter over the shared model, sets the app version line by feature flag, and
 * fills the item container from the V2 menu config, or from the V1 config when V2 is empty. The
 * model instance is shared by this page, the presenter and the binding, so values set here or in
 * the presenter show in the layout. onResume and activation refresh the names, each item's
 * new-message state and the avatar, and activity results go to the avatar.
 */
package com.melsatra.mynetvue4.view.drawer

import android.content.Context
import android.content.Intent
import android.util.Pair
import android.view.View
import com.melsatra.android.utils.backgroundColor
import com.melsatra.client.api.AccountManager
import com.melsatra.client.api.NvManagers
import com.melsatra.client.api.keyManager
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential
import com.melsatra.client.utils.AndroidUtils
import com.melsatra.client.utils.StringUtils
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.ui.home.renviza.HomePageView
import com.melsatra.mynetvue4.utils.OEMUtils
import com.melsatra.mynetvue4.view.drawer.item.AccountItemGroupView
import com.melsatra.mynetvue4.view.drawer.item.ENvDrawerItemStyle
import com.melsatra.mynetvue4.view.drawer.item.ENvDrawerItemType
import com.melsatra.mynetvue4.view.drawer.item.NVDrawerItem

class NVHomeDrawer : HomePageView<NVHomeDrawerBinding>() {

    private lateinit var presenter: NVHomeDrawerPresenter

    private var model = NVHomeDrawerModel()

    private lateinit var accountManager: AccountManager

    /**
     * Read again through keyManager on every access instead of being cached, so onResume sees
     * whatever credential is current then.
     */
    private val credential: NVUserCredential
        get() {
            val ret: NVUserCredential = keyManager {
                userCredential
            }
            return ret
        }

    override fun initWithBinding(context: Context, binding: NVHomeDrawerBinding) {
        accountManager = NvManagers.checkIfUpdate(context).account()
        LOG.debug("accountMgr:{}, credential:{}", StringUtils.check(accountManager), StringUtils.check(credential))

        // The presenter's init writes nickname and username into this same model, so it must get
        // the instance that is bound below.
        presenter = NVHomeDrawerPresenter(this, model)

        if (AppFeatures.USE_ACCOUNT_PAGE_APP_VERSION) {
            model.appInfoVisible.set(true)
            // Version name followed by the code in parentheses, for example name 4.1.0 and code
            // 410 give "4.1.0 (410)".
            model.appVersion.set("${AndroidUtils.getAppVersionName(context)} (${AndroidUtils.getAppVersionCode(context)})")
        } else {
            model.appInfoVisible.set(false)
        }
        bindingExec {
            // Binding variables receive the page's model and presenter, so layout expressions read
            // from the same objects this class updates.
            model = this@NVHomeDrawer.model
            presenter = this@NVHomeDrawer.presenter
            if (OEMUtils.useNeutralUI()) {
                contentContainer.backgroundColor(R.color.NV_05_Gray)
            }
            // The logout button is hidden whenever the neutral UI is in use and shown otherwise.
            btnLogout.visibility = if (OEMUtils.useNeutralUI()) View.GONE else View.VISIBLE
            val accountMenuConfigV2 = AppFeatures.getAccountMenuConfigV2()
            // A non-empty V2 config wins, and V1 is read only when V2 has no entries.
            if (accountMenuConfigV2.isNotEmpty()) {
                accountMenuConfigV2.forEach { config ->
                    itemContainer.addView(AccountItemGroupView(context).update(config))
                }
            } else {
                val items: MutableList<Pair<ENvDrawerItemType, ENvDrawerItemStyle>> = mutableListOf()
                // Folds into items as the accumulator. Each type string goes through parse, and
                // the style string goes through enum valueOf, which throws
                // IllegalArgumentException when it matches no constant name.
                AppFeatures.getAccountMenuConfigV1().fold(items) { ret, pair ->
                    val type = ENvDrawerItemType.parse(pair.type)
                    val style = ENvDrawerItemStyle.valueOf(pair.style)
                    // Pairs whose type is not visible on the profile page are dropped. The rest
                    // keep their config order.
                    if (type.isVisibleOnProfilePage(context)) {
                        ret.add(Pair(type, style))
                    }
                    ret
                }
                items.forEach {
                    itemContainer.addView(NVDrawerItem(this@NVHomeDrawer.context, it.first, it.second))
                }
            }
        }
    }

    override fun onActivationStateChanged(active: Boolean) {
        // Items are only refreshed when the page becomes active, and deactivation does nothing.
        if (active) {
            checkNewMessageForItems()
        }
    }

    override fun onResume() {
        super.onResume()
        val nickName = credential.nickName ?: ""
        // A null or empty nickname shows the Drawer_Text_Nickname placeholder instead.
        model.nickname.set(if (nickName.isEmpty()) resources.getString(R.string.Drawer_Text_Nickname) else nickName)
        // A null name becomes an empty string, so the field is never set to null here.
        val usernameOrEmail = credential.visibleNamePreferEmail ?: ""
        model.username.set(usernameOrEmail)
        checkNewMessageForItems()
        bindingExec {
            avatar.update()
        }
    }

    private fun checkNewMessageForItems() {
        bindingExec {
            // Walks the children by index. Plain drawer items check for new messages, grouped
            // items refresh, and any other view type is skipped.
            repeat(itemContainer.childCount) { i ->
                val view = itemContainer.getChildAt(i)
                if (view != null) {
                    if (view is NVDrawerItem) {
                        view.checkNewMessage(context)
                    } else if (view is AccountItemGroupView) {
                        view.refresh()
                    }
                }
            }
        }
    }

    override fun onHomeActivityResult(activity: BaseActivity, requestCode: Int, resultCode: Int, data: Intent?) {
        super.onHomeActivityResult(activity, requestCode, resultCode, data)
        bindingExec {
            // Forwards the result to the avatar view after the base handling.
            avatar.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun getLayoutResourceId(): Int {
        return R.layout.nv_home_drawer
    }

    override fun release() {

    }

    override fun goBack(): Boolean {
        return false
    }
}

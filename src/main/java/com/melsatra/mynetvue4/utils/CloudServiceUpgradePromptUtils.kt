/*
 * Decides whether to show a cloud service upgrade dialog, and builds it. checkIfDisplay first
 * checks a preference gate. It then loads monthly old-plan upgrade solutions on an IO thread and
 * turns them into a saving in cents through calculateSavedMoney and getOldPlanPriceByNewPlanKey.
 * The success consumer passes that saving to showUpgradePrompt. markAsPrompted is the shared end
 * state: it runs when no solutions exist and on every dialog button click.
 */
package com.melsatra.mynetvue4.utils

import android.content.Context
import android.view.View
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.NvManagers
import com.melsatra.client.packet.rest.local.pojo.CloudServicePaymentCycle
import com.melsatra.client.packet.rest.local.pojo.CloudServiceUpgradeKey
import com.melsatra.client.packet.rest.local.pojo.CloudServiceUpgradeSolution
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.router.RouterUtils
import com.melsatra.mynetvue4.ui.web.WebViewUtils
import io.reactivex.functions.Consumer
import org.slf4j.LoggerFactory

object CloudServiceUpgradePromptUtils {
    private val LOG = LoggerFactory.getLogger(CloudServiceUpgradePromptUtils::class.java.simpleName)

    /**
     * Nothing is fetched when the preference gate says no. Fetch errors are logged with their
     * stack trace and handed to ExceptionUtils with the context.
     */
    fun checkIfDisplay(context: Context) {
        if(!PreferencesUtils.shouldDisplayCloudServiceUpgradePrompt(context)) {
            LOG.info("ignore cloud service prompt before upgrade")
            return
        }

        RxJavaUtils.subscribeOnIO(
                { ->
                    val upgradeSolutions = NvManagers.SERVICE.cloud().getOldPlanUpgradeResolutions(CloudServicePaymentCycle.MONTHLY)
                    // -1 is a sentinel for no solutions: the prompt is marked as done and no
                    // dialog is shown. A null result in the consumer falls back to 0, which gives
                    // the dialog without an amount.
                    return@subscribeOnIO if (upgradeSolutions.isEmpty()) -1 else calculateSavedMoney(upgradeSolutions)
                }
                ,
                Consumer<Int> { moneySaved ->
                    if(moneySaved == -1) markAsPrompted(context)
                    else showUpgradePrompt(context, moneySaved ?: 0)
                },
                Consumer<Throwable> { error ->
                    LOG.error(Throwables.getStackTraceAsString(error))
                    ExceptionUtils.handle(context, error)
                }
        )
    }

    internal fun showUpgradePrompt(context: Context, moneySaved: Int) {
        // moneySaved is in cents, so 4788 becomes "47.88"; the same string fills both the title
        // and the content templates.
        val savedMoneyStr = String.format("%.2f", moneySaved / 100.0f)
        // Zero or negative savings select the strings without an amount, for both title and
        // message.
        val title = if (moneySaved <= 0)
            context.getString(R.string.UpgradeCloudService_Dialog_WithoutSaveMoney_Title)
        else
            String.format(context.getString(R.string.UpgradeCloudService_Dialog_WithSaveMoney_Title), savedMoneyStr)
        val msg = if (moneySaved <= 0)
            context.getString(R.string.UpgradeCloudService_Dialog_WithoutSaveMoney_Content)
        else
            String.format(context.getString(R.string.UpgradeCloudService_Dialog_WithSaveMoney_Content), savedMoneyStr)

        // One callback serves all three buttons and tells them apart by tag. Every click, cancel
        // included, first marks the prompt as shown; a tag not listed does only that.
        val clickCallback = { fragment: NVDialogFragment, view: View, which: String? ->
            markAsPrompted(context)
            when(which) {
                "cancel" -> {}
                "learnMore" -> RouterUtils.openURLWithBrowser(context, WebViewUtils.getProtectPlansUrl(context), false)
                "upgradeNow" -> RouterUtils.openURLWithWebView(WebViewUtils.getFormerSubscriptionsUpgradeUrl(context))
            }

        }
        // The tags given here must match the strings in the callback's when branches.
        NVDialogFragment
                .create(DialogConfig(context = context, title = title, msg = msg))
                .addButton(tag = "cancel", textRes = R.string.UpgradeCloudService_Dialog_Positive, onButtonClick = clickCallback)
                .addButton(tag = "learnMore", textRes = R.string.UpgradeCloudService_Dialog_Option, onButtonClick = clickCallback)
                .addButton(tag = "upgradeNow", textRes = R.string.UpgradeCloudService_Dialog_UpgradeNow, onButtonClick = clickCallback)
                .show(context, "CloudServiceUpgradePrompt")
    }

    /**
     * Sums the saving in cents over all solutions. A missing plan counts as one camera and a
     * missing price as 0, and only monthly prices are multiplied by 12. Example: FULL_RECORD,
     * monthly, 2 cameras, new price 999 gives (2*699 - 999)*12 = 4788. A solution dearer than the
     * old items adds a negative amount, so the sum can reach zero or below.
     */
    internal fun calculateSavedMoney(solutions: List<CloudServiceUpgradeSolution>): Int {
        //Price of a specific solution = ((cameraNum * oldSignalItemPrice) - newSolutionPrice(current price)) * 12(if monthly)
        //Total money saved = sum(price of specific solutions)
        var savedMonthlyMoney = 0
        for(solution in solutions) {
            val cameraNum = solution.plan?.maxDevices ?: 1
            val newPrice = solution.price?.price ?: 0
            val paymentCycle = solution.price?.type ?: CloudServicePaymentCycle.UNKNOWN
            var timesOfMonth =  1
            if(paymentCycle == CloudServicePaymentCycle.MONTHLY) timesOfMonth = 12
            val oldSignalItemPrice = getOldPlanPriceByNewPlanKey(solution)
            //converts monthly prices to yearly
            savedMonthlyMoney += ((cameraNum * oldSignalItemPrice) - newPrice) * timesOfMonth
        }
        return savedMonthlyMoney
    }

    /**
     * Returns the old single-item price in cents for the solution's service key and its new
     * price's payment cycle. An unknown cycle or any other key yields 0, so that solution only
     * subtracts its new price.
     */
    private fun getOldPlanPriceByNewPlanKey(solution: CloudServiceUpgradeSolution): Int {
        val paymentCycle = solution.price?.type ?: CloudServicePaymentCycle.UNKNOWN
        when (solution.serviceKey) {
            CloudServiceUpgradeKey.FULL_RECORD -> {
                return when(paymentCycle) {
                    CloudServicePaymentCycle.MONTHLY -> 699//$6.99
                    CloudServicePaymentCycle.YEARLY -> 6999//$69.99
                    CloudServicePaymentCycle.UNKNOWN -> 0
                }
            }
            CloudServiceUpgradeKey.EVENT_RECORD -> {
                return when(paymentCycle) {
                    CloudServicePaymentCycle.MONTHLY -> 199//$1.99
                    CloudServicePaymentCycle.YEARLY -> 1990//$19.90
                    CloudServicePaymentCycle.UNKNOWN -> 0
                }
            }
            CloudServiceUpgradeKey.HUMAN_DETECTION_AWS -> {
                return when(paymentCycle) {
                    CloudServicePaymentCycle.MONTHLY -> 499//$4.99
                    CloudServicePaymentCycle.YEARLY -> 4999//$49.99
                    CloudServicePaymentCycle.UNKNOWN -> 0
                }
            }
            else -> return 0
        }
    }

    /**
     * The only preference write in this object, reached both from the no-solutions path and from
     * every button.
     */
    internal fun markAsPrompted(context: Context) {
        PreferencesUtils.setCloudServiceUpgradePromptTimeExpired(context)
    }
}

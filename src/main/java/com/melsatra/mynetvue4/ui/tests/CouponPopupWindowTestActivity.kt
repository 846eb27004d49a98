/*
 * Lets a tester try out coupon displays in two ways. A list of generated coupon messages posts a
 * big-text notification when an entry is tapped. A button builds a coupon from the toggles and
 * radio groups held in CouponTestModel and shows it in a popup window. generateTestData hands each
 * coupon to a callback that fills the list before the adapter is updated. The last popup is kept
 * in a field so it can be dismissed before the next one opens.
 */
package com.melsatra.mynetvue4.ui.tests

import android.app.PendingIntent
import android.content.Context
import android.os.Bundle
import android.widget.RadioButton
import androidx.recyclerview.widget.LinearLayoutManager
import com.melsatra.android.utils.onClicked
import com.melsatra.android.utils.toast
import com.melsatra.client.packet.rest.local.pojo.NVPushPlatform
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.ActivityTestCouponDetailWindowBinding
import com.melsatra.mynetvue4.di.base.BaseUserActivity
import com.melsatra.mynetvue4.di.component.UserComponent
import com.melsatra.mynetvue4.notification.NotificationTemplate
import com.melsatra.mynetvue4.notification.NotificationUtils
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.service.push.NvCloudCouponMessage
import com.melsatra.mynetvue4.ui.window.CouponDetailWindow
import com.melsatra.mynetvue4.utils.CouponUtils
import com.melsatra.mynetvue4.utils.bindContentView
import com.melsatra.mynetvue4.view.item.NvClickableItem
import com.melsatra.mynetvue4.view.item.SimpleClickableListItem
import com.melsatra.mynetvue4.view.item.SimpleClickableListItemAdapter
import com.melsatra.mynetvue4.view.item.SimpleClickableListItemOnClickListener

class CouponPopupWindowTestActivity : BaseUserActivity() {
    /**
     * Bound into the layout as its model, so its observable flags follow the on-screen toggles
     * that toMessage later reads.
     */
    private val gModel = CouponTestModel()
    /**
     * Last window handed back by displayCouponWindow; stays null until the button has been pressed
     * once.
     */
    private var window: CouponDetailWindow? = null

    override fun onUserComponentBuilt(component: UserComponent, parser: ExtrasParser) {
        component.inject(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        bindContentView<ActivityTestCouponDetailWindowBinding>(R.layout.activity_test_coupon_detail_window) {
            model = gModel

            val adapter = SimpleClickableListItemAdapter<NvCloudCouponMessage, MessageItem>()
            recyclerView.layoutManager = LinearLayoutManager(this@CouponPopupWindowTestActivity)
            recyclerView.adapter = adapter

            val simpleClickableListItemOnClickListener = object : SimpleClickableListItemOnClickListener<NvCloudCouponMessage> {
                override fun onClick(item: NvClickableItem, clickable: SimpleClickableListItem<NvCloudCouponMessage>, data: NvCloudCouponMessage) {
                    // Builds the notification from the GENERAL template and the tapped coupon,
                    // then passes the one-shot PendingIntent flag to showBigText.
                    val notification = NotificationTemplate.GENERAL.create(this@CouponPopupWindowTestActivity, data)
                    NotificationUtils.showBigText(this@CouponPopupWindowTestActivity, notification, PendingIntent.FLAG_ONE_SHOT)
                }
            }

            val items = ArrayList<MessageItem>()
            // The callback runs synchronously for each generated coupon, so items is complete when
            // adapter.update receives it.
            generateTestData(this@CouponPopupWindowTestActivity) {
                items.add(MessageItem(it, simpleClickableListItemOnClickListener))
            }
            adapter.update(items)

            // Only toasts the chosen label; the value actually sent is read from the group later
            // by toMessage, and a cleared group yields a null label.
            serviceTypes.setOnCheckedChangeListener { group, checkId ->
                val selected = group.findViewById<RadioButton>(checkId)
                toast("serviceType: "+selected?.text)
            }

            btnShowWindow onClicked {
                // Dismisses any open popup first; the callback below then replaces the stored
                // reference with the new window.
                window?.dismiss()
                // Here this is the layout binding, whose radio groups toMessage reads.
                val coupon = gModel.toMessage(this)
                LOG.debug("message: $coupon")

                CouponUtils.displayCouponWindow(this@CouponPopupWindowTestActivity, coupon) {
                    window = it
                }
            }
        }
    }

    private fun generateTestData(context: Context, callback: ((NvCloudCouponMessage) -> Unit)? = null) {
        // Drops the milliseconds, e.g. 12345678 becomes 12345000.
        val now = (System.currentTimeMillis() / 1000) * 1000
        val serviceTypes = listOf("full_record", "event_record", "human_detection_aws")
        val planTypes = listOf("level1", "level2", "level3", "level4", "level5")
        val couponTypes = listOf("day", "money", "discount")
        val couponValues = listOf(1, 5, 30, 50, 60, 80, 365, 721, 1095)
        // Offsets from now are 0, 5 h plus 10 s, 1 day plus 10 s, 3 days, and 120 h plus 10 s.
        val expireAts = listOf(now, now + 3600000L * 5 + 10 * 1000L, now + 86400000L + 10 * 1000L, now + 86400000L * 3, now + 3600000L * 120 + 10 * 1000L)
        val trials = listOf(true, false)
        val onlyForUpgrades = listOf(false, true)

        // Nine coupons, one per value, with each attribute list cycled by index modulo its size.
        // For example, index 7 gets event_record, level3, expireAts[2], not trial, showDialog
        // true, money and value 721.
        couponValues.forEachIndexed { index, i ->
            val coupon = NvCloudCouponMessage(NVPushPlatform.FCM)
            coupon.serviceType = serviceTypes[index % serviceTypes.size]
            coupon.planType = planTypes[index % planTypes.size]
            coupon.expireAt = expireAts[index % expireAts.size]
            coupon.isTrial = trials[index % trials.size]
            coupon.showDialog = onlyForUpgrades[index % onlyForUpgrades.size]
            coupon.couponType = couponTypes[index % couponTypes.size]
            coupon.couponValue = i

            // The first two entries are read as title and content, so the result must hold at
            // least two; they are only logged.
            val briefInfo = CouponUtils.getBriefInfo(context, coupon)
            val (title, content) = briefInfo[0] to briefInfo[1]
            LOG.debug("coupon: title: $title\ncontent:[$index] $content\n$coupon")
            callback?.invoke(coupon)
        }
    }

    /**
     * The list label is the message's toString().
     */
    class MessageItem(message: NvCloudCouponMessage, callback: SimpleClickableListItemOnClickListener<NvCloudCouponMessage>)
        :SimpleClickableListItem<NvCloudCouponMessage>(message, message.toString(),callback)
}

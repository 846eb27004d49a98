/*
 * Tests the add-device flow from the config in the assets. Routing goes through AddDeviceUtils and
 * ARouter, and each started page is taken from Robolectric's record of started activities. setUp
 * runs RxJava's IO and main-thread work in place, so a load finishes before the call returns, and
 * sets the router up for this test's application; tearDown undoes both. Pages carry their
 * FlowConfig as a parcelable extra. Tests read its footprint, product or serial, or build a screen
 * with Robolectric and click its rows.
 */
package com.melsatra.client.ui.device.add

import android.app.Activity
import android.app.Application
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.alibaba.android.arouter.launcher.ARouter
import com.melsatra.android.router.Router
import com.melsatra.android.utils.RxUtils
import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.ui.device.add.config.flow.FlowType
import com.melsatra.client.ui.device.add.config.flow.MediaParams
import com.melsatra.client.ui.device.add.config.flow.Parser
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.ui.device.add.router.RoutingAction
import com.melsatra.mynetvue4.utils.AppUtils
import io.reactivex.android.plugins.RxAndroidPlugins
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The add-device flow config in the assets, read through AddDeviceUtils, and the ARouter pages it
 * leads to.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AddDeviceFlowTest {
    private lateinit var context: Application

    @Before
    fun setUp() {
        // The flow loads on the IO thread and hands over on the main thread: both run in place here.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Without this, main-thread hand-offs would wait for a looper the test does not run.
        RxAndroidPlugins.setMainThreadSchedulerHandler { Schedulers.trampoline() }
        context = RuntimeEnvironment.getApplication()
        // ARouter keeps the application it was first set up with; each test has its own, so the
        // router is set up again (destroy works in debug mode only).
        ARouter.openDebug()
        // Router.init takes this test's application, after openDebug has allowed the earlier setup
        // to be destroyed.
        Router.init(context)
    }

    @After
    fun tearDown() {
        // destroy runs before the plugins are reset, so nothing started by the router still uses
        // the replaced schedulers.
        ARouter.getInstance().destroy()
        RxJavaPlugins.reset()
        RxAndroidPlugins.reset()
    }

    /**
     * Each call removes the next recorded start, so it must follow the start it checks, in order.
     */
    private fun nextPage(): Intent = shadowOf(context).nextStartedActivity

    /**
     * The !! fails the test when a page was started without a FlowConfig.
     */
    private fun Intent.flow(): FlowConfig = getParcelableExtra(RoutingAction.PARAM_FLOW_CONFIG)!!

    @Test
    fun productConfigLoadsAndMatchesSerialPrefix() {
        val config = AddDeviceUtils.loadProductConfig(context)!!
        // The products come out in the order the config lists them.
        assertEquals(listOf("Generic", "Doorbell", "Socket", "Bulb"), config.products!!.map { it.model })
        // SOCKET_SN's leading digits select the Socket product.
        assertEquals("Socket", AddDeviceUtils.loadProductInfo(context, SOCKET_SN)!!.model)
    }

    @Test
    fun configArraysKeepTheirPlainValues() {
        // Arrays become Bundles keyed by index as a string, so items has keys from "0" to "6".
        val items = RxUtils.jsonStringToBundle("""{"items":[true, 4294967296, null, "a", 2, [3], {"b":"c"}]}""")!!
            .getBundle("items")!!
        // Values keep their plain types: 2 stays an Int, while 4294967296 is past Int's maximum of
        // 2147483647 and stays a Long.
        assertEquals(listOf(true, 4294967296L, null, "a", 2), (0..4).map { items.get(it.toString()) })
        // A null element keeps its key, so later indexes do not shift.
        assertTrue(items.containsKey("2"))
        assertEquals(3, items.getBundle("5")!!.getInt("0"))
        assertEquals("c", items.getBundle("6")!!.getString("b"))
    }

    /** The row of the products screen's list that shows this text, once laid out. */
    private fun Activity.row(text: String): View {
        // a second on: ClickDelegate drops a click that comes within 300 ms of the clock's start
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        // Only laid-out children are searched, and first throws when no row shows the text.
        val list = findViewById<RecyclerView>(R.id.recycler_view)
        return (0 until list.childCount).map { list.getChildAt(it) }
            .first { it.findViewById<TextView>(R.id.name).text == text }
    }

    @Test
    fun addButtonOpensTheProductsOfAPickedCategory() {
        // home's add button: the config has several categories, so they are listed first
        AppUtils.startAddDeviceFlow(context)
        // The intent the add button started is handed to a real ProductsActivity, so its own
        // routing runs.
        val categories = Robolectric.buildActivity(ProductsActivity::class.java, nextPage()).setup().get()
        categories.row(context.getString(R.string.AddDeviceFlow_Category_Camera)).performClick()

        val products = Robolectric.buildActivity(ProductsActivity::class.java, nextPage()).setup().get()
        // The product row's intent leads to the first page of that product's flow.
        products.row(context.getString(R.string.AddDeviceFlow_Product_Camera)).performClick()
        assertEquals("/AddDeviceV3/PowerOn", nextPage().flow().footprint)
    }

    @Test
    fun firstPageLeadsToTheNextOne() {
        val product = AddDeviceUtils.loadProductInfo(context, CAMERA_SN)!!
        // startup opens the first page of the product's flow.
        AddDeviceUtils.startup(context, product, FlowType.ADD_DEVICE)

        val first = nextPage()
        assertEquals(ShowCaseActivity::class.java.name, first.component!!.className)
        val flow = first.flow()
        assertEquals("/AddDeviceV3/PowerOn", flow.footprint)

        // the page's positive button: the action its config names
        val action = flow.loadPageConfig(context)!!.buttons!!.positiveAction
        // performAction starts the page the action names, ScanDeviceID here.
        AddDeviceUtils.performAction(context, flow, action)
        val second = nextPage()
        assertEquals(ShowCaseActivity::class.java.name, second.component!!.className)
        assertEquals("/AddDeviceV3/ScanDeviceID", second.flow().footprint)
    }

    @Test
    fun aPageImageWidthIsReadAsANumber() {
        val camera = AddDeviceUtils.loadProductInfo(context, CAMERA_SN)!!
        val media = RxUtils.jsonToBundle(JSONObject("{\"imageName\":\"guide\",\"imageWidth\":1}"))
        // The 1 in the JSON becomes an integer in the Bundle, and Parser must still return it as
        // the float 1f.
        assertEquals(1f, Parser.parse(context, media, camera, MediaParams::class.java)!!.imageWidth)
    }

    @Test
    fun enteredSerialSwitchesToItsProductAndShowsTheDevice() {
        val camera = AddDeviceUtils.loadProductInfo(context, CAMERA_SN)!!
        // The flow starts on the scanner page with the camera product. The serial passed next
        // belongs to a different product.
        val flow = FlowConfig(FlowType.ADD_DEVICE).withProduct(camera).withFootprint("/AddDeviceV3/DeviceIDScanner")
        AddDeviceUtils.startAddDeviceFlow(context, flow, DOORBELL_SN)

        val page = nextPage()
        assertEquals(DeviceInfoActivity::class.java.name, page.component!!.className)
        // The flow switched to the product that DOORBELL_SN selects, and kept the serial that was
        // entered.
        assertEquals("Doorbell", page.flow().productName)
        assertEquals(DOORBELL_SN, page.flow().serialNumber)
    }

    @Test
    fun aNameTypedAfterPickingASuggestedOneIsTheOnlyOneChecked() {
        val camera = AddDeviceUtils.loadProductInfo(context, CAMERA_SN)!!
        // Two suggestions give rows 0 and 1, and the row for typing a name comes third.
        camera.recommendNames = listOf("Front door", "Garden")
        val flow = FlowConfig(FlowType.ADD_DEVICE).withProduct(camera)
        val intent = Intent(context, NameDeviceActivity::class.java).putExtra(RoutingAction.PARAM_FLOW_CONFIG, flow)
        val page = Robolectric.buildActivity(NameDeviceActivity::class.java, intent).setup().get()
        // Idling lets the list lay out its rows before children are read.
        shadowOf(Looper.getMainLooper()).idleFor(1, TimeUnit.SECONDS)
        val list = page.findViewById<RecyclerView>(R.id.recyclerView)
        val boxes = { (0 until list.childCount).map { list.getChildAt(it).findViewById<CheckBox>(R.id.name_cb).isChecked } }

        val typed = list.getChildAt(2).findViewById<EditText>(R.id.add_name_tv)
        typed.requestFocus()
        // Clicking the first suggestion while the editor has focus checks that suggestion.
        list.getChildAt(0).findViewById<CheckBox>(R.id.name_cb).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Typing afterwards must move the check to the typed row and clear the suggestion.
        typed.setText("Porch")
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(false, false, true), boxes())
    }

    @Test
    fun deviceKindFollowsTheProductId() {
        // The kind follows SOCKET_SN's leading digits, and a socket is one of the ESP devices.
        assertEquals(DeviceType.SOCKET, DeviceType.getDeviceType(context, SOCKET_SN))
        assertTrue(DeviceType.getDeviceType(context, SOCKET_SN).isESPDevice)
        assertEquals(DeviceType.UNKNOWN, DeviceType.getDeviceType(context, "9999000000000001"))
        // Leading digits alone, without a full serial, give UNKNOWN, as an unknown prefix does.
        assertEquals(DeviceType.UNKNOWN, DeviceType.getDeviceType(context, "3017"))
        val hotspot = DeviceType.getESPHotspotName(SOCKET_SN)
        // The hotspot name built from a serial gives that serial back.
        assertEquals(SOCKET_SN, DeviceType.getESPSerialNumber(hotspot))
        assertTrue(DeviceType.isESPHotspot(context, hotspot))
        assertEquals(DeviceType.BULB, DeviceType.parse(DeviceType.BULB.ordinal))
        // parse maps an ordinal back to its kind, and an out-of-range value such as -1 gives
        // UNKNOWN.
        assertEquals(DeviceType.UNKNOWN, DeviceType.parse(-1))
    }

    companion object {
        /**
         * Sixteen-digit serials whose leading digits select the product in the assets' config.
         */
        private const val CAMERA_SN = "0711000000000001"
        private const val DOORBELL_SN = "4116000000000002"
        private const val SOCKET_SN = "3017000000000003"
    }
}

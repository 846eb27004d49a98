/*
 * Lets a tester build a general notification or a home-screen activity entry, either by hand or
 * from a scanned QR code. The Model's scan lambda asks for camera permission and, when it is
 * granted, starts a ZXing scan whose result comes back through onActivityResult. There the scanned
 * text is either fetched over HTTP, when it starts with "http", or used directly as JSON, then
 * parsed into an NvActivity whose title and URLs fill the Model's observable fields. The bound
 * layout reads those fields, and the Model's show and display methods pass them on to the push
 * manager or to the stored activity list.
 */
package com.melsatra.mynetvue4.ui.tests

import android.accounts.NetworkErrorException
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.databinding.ObservableField
import com.google.zxing.integration.android.IntentIntegrator
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.utils.bindContentView
import com.melsatra.android.utils.permission.ENvAppPermission
import com.melsatra.android.utils.permission.NvAppPermissionCallback
import com.melsatra.client.packet.rest.local.pojo.NvActivity
import com.melsatra.client.utils.FastJSONUtils
import com.melsatra.client.utils.OkhttpUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.databinding.ActivityCreateGeneralNotificationBinding
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import com.melsatra.mynetvue4.service.push.NvCloudMessageManager
import com.melsatra.mynetvue4.service.sync.task.NvSyncActivities
import com.melsatra.mynetvue4.utils.PreferencesUtils
import com.melsatra.mynetvue4.utils.ToastUtils
import io.reactivex.functions.Consumer
import java.util.concurrent.Callable
import okhttp3.Request

class CreateGeneralNotificationActivity : BaseActivity() {

    /**
     * This lambda is the Model's scanQRCode, so a scan request from the layout goes through the
     * activity's permission check; if camera permission is denied, it only logs and no scan
     * starts.
     */
    private val gModel = Model {
        checkPermissionGranted(ENvAppPermission.CAMERA, object: NvAppPermissionCallback {
            override fun onAppPermissionGrantedResult(permission: ENvAppPermission, granted: Boolean) {
                if (granted) {
                    // The scanner runs as a separate activity, and its result returns through
                    // onActivityResult below.
                    IntentIntegrator(this@CreateGeneralNotificationActivity).initiateScan()
                } else {
                    LOG.info("permission {} is not granted!", permission.name)
                }
            }
        })
    }

    override fun onAppComponentBuilt(component: AppComponent, parser: ExtrasParser) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        bindContentView<ActivityCreateGeneralNotificationBinding>(R.layout.activity_create_general_notification) {
            model = gModel
            titleBar.setNvTitle(getString(R.string.Test_Title_ADTest))
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        val result = IntentIntegrator.parseActivityResult(requestCode, resultCode, data)
        LOG.debug("result: " + result.contents)
        // Skips the work when the activity is finishing, so no field updates or toasts follow a
        // closing screen.
        if (!isFinishing) {
            // The Callable does the network and parsing work; the first Consumer receives the
            // parsed NvActivity and the second receives any thrown error.
            RxJavaUtils.subscribeOnIO(Callable<NvActivity> {
                // The scanned code holds either a URL to the activity JSON or the JSON itself
                val content = if (result.contents.startsWith("http")) {
                    val request = Request.Builder().url(result.contents).get().build()
                    val response = OkhttpUtils.createOkhttpClient().newCall(request).execute()
                    // Any status other than 200, for example 404, throws here and ends in the
                    // error Consumer instead of parsing the body.
                    if (response.code != 200)
                        throw NetworkErrorException("code=${response.code}, msg:${response.message}")
                    response.body?.string()
                } else {
                    result.contents
                }
                // A missing response body arrives here as null and is reported through the same
                // error path.
                if (content == null) throw IllegalAccessException("Invalid content")
                FastJSONUtils.parseObject(content, NvActivity::class.java)
            }, Consumer {
                gModel.title.set(it.title)
                // The parsed imageUrl goes into mediaUrl, while imageUrl and content are left
                // unchanged.
                gModel.mediaUrl.set(it.imageUrl)
                gModel.targetUrl.set(it.targetUrl)
            }, Consumer {
                val err = Throwables.getStackTraceAsString(it)
                LOG.error(err)
                // The toast shows the full stack trace text after the format error message.
                ToastUtils.longToast(this, "二维码内容格式错误: $err")
            })
        }
    }

    class Model(val scanQRCode: () -> Unit) {
        val title = ObservableField("")
        val content = ObservableField("")
        val imageUrl = ObservableField("")
        val targetUrl = ObservableField("")
        val mediaUrl = ObservableField("")

        /**
         * Needs a title, a target URL and at least one of imageUrl or mediaUrl; for example, title
         * "A", targetUrl "t", imageUrl "" and mediaUrl "m" is valid, but an empty title fails
         * whatever the URLs hold.
         */
        private fun isValid() =   !title.get().isNullOrEmpty() && !targetUrl.get().isNullOrEmpty()
                                  && (!imageUrl.get().isNullOrEmpty() || !mediaUrl.get().isNullOrEmpty())

        fun scanADData(context: Context?) {
            scanQRCode()
        }

        fun showNotification(context: Context?) {
            context?.let {
                // Null fields are sent as empty strings, and nothing is sent when context is null.
                NvCloudMessageManager.simulateGeneralNotification(
                    it, title.get() ?: "", content.get() ?: "", imageUrl.get() ?: "",
                    targetUrl.get() ?: "", mediaUrl.get() ?: "")
            }
        }

        fun displayAtHome(context: Context?) {
            context?.let { act ->
                NvSyncActivities.updateActivitiesAndShow(act) {
                    if (isValid()) {
                        // The new entry is added before the previously stored ones, so it leads
                        // the saved list; its image URL is taken from mediaUrl.
                        ArrayList<NvActivity>().apply {
                            add(NvActivity().setTitle(title.get())
                                .setDescription(content.get())
                                .setImageUrl(mediaUrl.get())
                                .setTargetUrl(targetUrl.get()))
                            addAll(PreferencesUtils.getAdDeviceList(act))
                        }.run {
                            PreferencesUtils.setAdDeviceList(act, this)
                        }
                    }
                    // Runs on every callback whether or not the fields were valid, so testing is
                    // enabled even when the stored list is left unchanged.
                    PreferencesUtils.setAdvertiseTestingEnabled(act, true)
                }
            }
        }
    }
}

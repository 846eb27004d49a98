/*
 * Defines a test activity that binds its layout to a Presenter whose methods open dialogs, each
 * built with one DialogConfig. Each method builds a config, wraps it with NVDialogFragment.create,
 * adds buttons and shows the dialog under a tag. The variants cover a plain dialog, a chain of
 * button dialogs, an input dialog whose positive button does not close it, and a dialog that
 * animates image frames. The Presenter keeps no state between calls, so every call builds a new
 * dialog.
 */
package com.melsatra.mynetvue4.ui.tests

import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import com.melsatra.android.dialog.DialogButtonConfig
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxUtils
import com.melsatra.android.view.NVStateButton
import com.melsatra.client.ui.device.add.config.flow.Animation
import com.melsatra.client.ui.device.add.router.Animator
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.databinding.ActivityTestDialogBinding
import com.melsatra.mynetvue4.di.component.AppComponent
import com.melsatra.mynetvue4.router.ExtrasParser
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class TestDialogActivity : BaseActivity() {

    /**
     * Set in onCreate; reading it before then throws UninitializedPropertyAccessException.
     */
    private lateinit var binding: ActivityTestDialogBinding

    /**
     * Left empty, so nothing is taken from the component or the parser.
     */
    override fun onAppComponentBuilt(component: AppComponent, parser: ExtrasParser) {
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // setContentView inflates the layout and returns the binding, so the presenter can only be
        // assigned after it.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_test_dialog)
        binding.presenter = Presenter()
    }

    class Presenter {
        companion object {
            val LOG: Logger = LoggerFactory.getLogger("TestDialogActivity.Presenter")
        }

        /**
         * Adds no buttons and keeps the default style, unlike the other methods, which pass
         * R.style.NVDialogNoMinWidth.
         */
        fun showCommonDialog(context: Context) {
            NVDialogFragment.create(DialogConfig(context,
                titleResId  = R.string.FactoryTest_TestDialog_Title,
                messageId  = R.string.FactoryTest_TestDialog_Message)
            ).show(context, "dlg_common")
        }

        /**
         * Handlers ignore their three arguments and use the captured context. The chain runs Hi,
         * then hello/world, then Nice/To/Meet/You, then Bye/bye, whose buttons have no handler, so
         * it stops after four dialogs.
         */
        fun showNoMinWidthDialog(context: Context) {
            // each button click opens the next dialog in the chain
            val firstHandler: (dlg: DialogFragment, target: View, text: String?) -> Unit = { _, _, _ ->
                val secondHandler: (dlg: DialogFragment, target: View, text: String?) -> Unit = { _, _, _ ->
                    val thirdHandler: (dlg: DialogFragment, target: View, text: String?) -> Unit = { _, _, _ ->
                        showDialogs(context, DialogButtonConfig("Bye"), DialogButtonConfig("bye"),
                        )
                    }
                    showDialogs(context,
                        DialogButtonConfig("Nice", onButtonClick = thirdHandler),
                        DialogButtonConfig("To", onButtonClick = thirdHandler),
                        DialogButtonConfig("Meet", onButtonClick = thirdHandler),
                        DialogButtonConfig("You", onButtonClick = thirdHandler),
                    )
                }
                showDialogs(context,
                    DialogButtonConfig("hello", onButtonClick = secondHandler),
                    DialogButtonConfig("world", onButtonClick = secondHandler),
                )
            }
            // Only this first dialog opens directly; the other three open from button clicks.
            showDialogs(context, DialogButtonConfig("Hi", onButtonClick = firstHandler))
        }

        /**
         * Buttons are added in argument order; with no buttons passed, the dialog gets none.
         */
        fun showDialogs(context: Context, vararg buttons: DialogButtonConfig) {
            val config = DialogConfig(context,
                titleResId = R.string.FactoryTest_TestDialog_Title,
                messageId = R.string.FactoryTest_TestDialog_Message,
                styleId =  R.style.NVDialogNoMinWidth
            )
            val dlg = NVDialogFragment.create(config)
            buttons.forEach { button ->
                dlg.addButton(button)
            }
            // Every dialog in the chain uses the same tag, "next".
            dlg.show(context, "next")
        }

        fun showInputDialogs(context: Context) {
            val config = DialogConfig(context,
                titleResId = R.string.FactoryTest_TestDialog_Title,
                messageId = R.string.FactoryTest_TestDialog_Message,
                layoutId = R.layout.view_input_device_id,
                styleId = R.style.NVDialogNoMinWidth
            )
            val dlg = NVDialogFragment.create(config)
            // The positive button passes closeDialogWhenClicked = false, so clicking it leaves the
            // dialog open, and it is paired with an EnableStateController.
            dlg.addButton(textId = R.string.AddDevice_Dialog_EnterDeviceID_Negative)
                .addButton(textId = R.string.AddDevice_Dialog_EnterDeviceID_Positive, controller = NVStateButton.EnableStateController(), closeDialogWhenClicked = false)
                .show(context, "input-device-id")
        }

        /**
         * This has the same input dialog and buttons as showInputDialogs (a dialog has no home-as-up
         * indicator or landscape setting). It reuses the "input-device-id" tag as well.
         */
        fun showInputReplaceDialogs(context: Context) {
            // Same config, buttons and tag as showInputDialogs.
            val config = DialogConfig(context,
                titleResId = R.string.FactoryTest_TestDialog_Title,
                messageId = R.string.FactoryTest_TestDialog_Message,
                layoutId = R.layout.view_input_device_id,
                styleId = R.style.NVDialogNoMinWidth
            )
            val dlg = NVDialogFragment.create(config)
            dlg.addButton(textId = R.string.AddDevice_Dialog_EnterDeviceID_Negative)
                .addButton(textId = R.string.AddDevice_Dialog_EnterDeviceID_Positive, controller = NVStateButton.EnableStateController(), closeDialogWhenClicked = false)
                .show(context, "input-device-id")
        }

        /**
         * Sets no title, unlike the other methods; the image view reaches the code through
         * imagePreparedListener.
         */
        fun showAnimationDialog(context: Context) {
            val config = DialogConfig(context,
                messageId = R.string.FactoryTest_TestDialog_Message,
                imagePreparedListener = { drawableView ->
                    val frames = listOf("Vigil_GreenLightFlashing1", "Vigil_GreenLightFlashing2")
                    val animation = Animation().apply {
                        // Two frame names, switched with the duration below.
                        imageNames = frames
                        duration = 0.2f
                    }
                    Animator(drawableView, animation) { imgRes, res ->
                        // set image center by width
                        drawableView.scaleType = ImageView.ScaleType.FIT_CENTER
                        // Example: if imgRes is [400, 300] and dialog_width is 800 px, the height
                        // is 300 * 800 / 400 = 600. So the image keeps its aspect ratio at the
                        // dialog width. Integer division truncates the result, and imgRes[0] of 0
                        // throws ArithmeticException.
                        val width = context.resources.getDimensionPixelSize(R.dimen.dialog_width)
                        drawableView.layoutParams.width = width
                        drawableView.layoutParams.height =  imgRes[1] * width / imgRes[0]
                        // measuredWidth and measuredHeight come from the last measure pass, so
                        // they need not match the layout params just set.
                        LoggerFactory.getLogger(this@Presenter.javaClass.simpleName)
                            .info("layoutParams:{}x{}", drawableView.measuredWidth, drawableView.measuredHeight)
                    }
                }
            )
            val dlg = NVDialogFragment.create(config)
            // Button texts are looked up by resource name through RxUtils.getString, not by
            // resource id.
            dlg.addButton(text =  RxUtils.getString(context, "AddDevice_Text_SawFlashGreenLight") )
                .addButton(text =  RxUtils.getString(context, "AddDevice_Text_NoFlashGreenLight"))
                .show(context, "show-animation")
        }
    }
}

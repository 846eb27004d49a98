/*
 * Base screen for a terminal step of the add-device flow: it inflates a shared template layout,
 * wires the title-bar back and close buttons, and lets a subclass supply a FlowConfig that drives
 * the page buttons, their actions and an optional list of test sounds. onCreate binds the
 * template, runs setupWorkFlow when a flow is present, then hands the binding, the shared uiModel
 * and the possibly null flow to the subclass's abstract onCreate. The binding and uiModel are kept
 * as fields so the delayed-reveal helpers can toggle visibility later, and one MediaPlayer field
 * serves sound previews and is released on pause.
 */
package com.melsatra.client.ui.device.add

import android.content.Context
import android.media.MediaPlayer
import android.os.Bundle
import android.text.TextUtils
import android.text.method.ScrollingMovementMethod
import android.view.View
import android.view.ViewGroup
import android.widget.RelativeLayout

import androidx.annotation.RawRes
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.LinearLayoutManager

import com.melsatra.android.router.Router
import com.melsatra.android.utils.LottieUtils
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.android.utils.bindContentView
import com.melsatra.android.utils.onClicked
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.ui.device.add.config.flow.PageConfig
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceTerminalTplBinding
import com.melsatra.client.ui.device.add.model.AddDeviceTerminalUiModel
import com.melsatra.client.ui.device.add.model.AddDeviceUiModel
import com.melsatra.client.ui.device.add.preference.AddDevicePreferences
import com.melsatra.client.ui.device.add.router.AddDeviceUtils
import com.melsatra.client.ui.device.dialog.AddDeviceDialogs
import com.melsatra.client.utils.Throwables

import io.reactivex.functions.Consumer

import java.util.concurrent.LinkedBlockingDeque

abstract class AddDeviceTerminalActivityTpl : BaseActivity() {

    /**
     * Holds at most one preview player; playMusic releases the previous one before creating the
     * next.
     */
    private var player: MediaPlayer? = null

    /**
     * Set as the layout's model and passed to subclasses through onCreate; its observable flags
     * drive the debug text, sound list and negative link.
     */
    internal val uiModel = AddDeviceTerminalUiModel()
    /**
     * Stays null until bindContentView returns, so the delayed-reveal helpers reach views through
     * safe calls.
     */
    private var binding: ActivityAddDeviceTerminalTplBinding? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        Router.inject(this)

        binding = bindContentView<ActivityAddDeviceTerminalTplBinding>(R.layout.activity_add_device_terminal_tpl) {
            LottieUtils.setLoadingColorCommon(lottie)
            // Reapplies the loading color when the resume callback reports false.
            RxJavaUtils.runOnUiThreadAfterResumed(this@AddDeviceTerminalActivityTpl, Consumer<Boolean> {
                if (!it) LottieUtils.setLoadingColorCommon(lottie)
            })
            uiModel.showDebugText.set(AddDevicePreferences.isAppUIDebugEnabled(this@AddDeviceTerminalActivityTpl))
            uiModel.withPlayMusicButtons(false)
            model = uiModel
            // Lets the debug text scroll inside its own view once it outgrows its height.
            debugText.movementMethod = ScrollingMovementMethod.getInstance()
            titleBack.onClicked { this@AddDeviceTerminalActivityTpl.onBackPressedSupport() }
            // Close asks for confirmation only when the flow requests it; otherwise, or after
            // confirming, the whole add flow ends.
            titleClose.onClicked {
                if (showInterruptAlert()) {
                    AddDeviceDialogs.showInterruptAlertDialog(this@AddDeviceTerminalActivityTpl) {
                        AddDeviceUtils.terminateTheAddFlow(this@AddDeviceTerminalActivityTpl)
                    }
                } else AddDeviceUtils.terminateTheAddFlow(this@AddDeviceTerminalActivityTpl)
            }

            // Read once into a local so the null check and both uses see the same value.
            val flow = flowConfig
            if (flow == null) {
                LOG.warn("flow is null")
            } else {
                setupWorkFlow(this, uiModel, flow)
            }
            // Runs after the template is filled, so subclass changes land on top of what
            // setupWorkFlow set; the flow is passed even when null.
            onCreate(savedInstanceState, this, uiModel, flow)
        }
    }

    // Called for every page the template fills in; subclasses may customize the page here.
    open fun hook(flow: FlowConfig, page: PageConfig, binding: ActivityAddDeviceTerminalTplBinding) { }

    /**
     * Subclass entry point, called inside the binding block of the framework onCreate.
     */
    protected abstract fun onCreate(
            savedInstanceState: Bundle?,
            tplBinding: ActivityAddDeviceTerminalTplBinding,
            tplModel: AddDeviceTerminalUiModel,
            flowConfig: FlowConfig?
    )
    
    /**
     * Read in onCreate and again on every showInterruptAlert call.
     */
    protected abstract val flowConfig: FlowConfig?

    internal fun setupWorkFlow(binding: ActivityAddDeviceTerminalTplBinding, model: AddDeviceTerminalUiModel, flow: FlowConfig) {
        // footprint only labels the log lines for this flow.
        val footprint = flow.footprint
        LOG.debug("footprint: {}", footprint)
        // The first lambda runs the subclass hook for each page; the second gets a clicked action
        // and its source, and a null or empty action is only logged.
        AddDeviceUtils.fillTemplate(this, model, flow, binding.positiveBtn, binding.negativeBtn, { page: PageConfig -> hook(flow, page, binding) }) { action, source ->
            if (TextUtils.isEmpty(action)) {
                LOG.warn("handle invalid action: {}.{}", footprint, source)
            } else {
                LOG.debug("handle action: {} -> {}: action:{}", footprint, source, action)
                AddDeviceUtils.performAction(this, flow, action)
            }
        }
        val page = flow.pageConfig
        if (page != null) {
            val sound = page.sound
            if (sound != null) {
                LOG.debug("adapting sounds:" + sound.sounds)
                // An empty sound list returns before any adapter is set, while a null list still
                // gets an adapter.
                if (sound.sounds?.isEmpty() == true) {
                    return
                }
                val adapter = SoundAdapter(sound, { _, title, music ->
                    LOG.debug("test sound:{}, id:{}", title, music)
                    playMusic(music)
                })
                val soundList = binding.soundList
                // Hidden here; displaySoundListLater later flips the model flag that reveals the
                // items.
                soundList.visibility = View.GONE
                soundList.layoutManager = LinearLayoutManager(this)
                soundList.adapter = adapter
                adapter.notifyDataSetChanged()
            }
        }
    }

    /**
     * False when the subclass supplies no flow.
     */
    protected fun showInterruptAlert() = flowConfig?.showInterruptAlert() ?: false

    protected fun addToScrollView(binding: ViewDataBinding, tplBinding: ActivityAddDeviceTerminalTplBinding) {
        addToScrollView(binding.root, tplBinding)
    }

    protected fun addToScrollView(view: View, tplBinding: ActivityAddDeviceTerminalTplBinding) {
        with (tplBinding) {
            // Clears earlier content so the scroll view holds only the given view.
            scrollView.removeAllViews()
            scrollView.addView(view)
        }
    }

    protected fun setInternalContentView(binding: ViewDataBinding, tplBinding: ActivityAddDeviceTerminalTplBinding, tplModel: AddDeviceTerminalUiModel) {
        setInternalContentView(binding.root, tplBinding, tplModel)
    }

    /**
     * Swaps the scroll view for v, inserted at index 0 and stretched between the title bar and the
     * bottom bar.
     */
    protected fun setInternalContentView(v: View, tplBinding: ActivityAddDeviceTerminalTplBinding, tplModel: AddDeviceTerminalUiModel) {
        val layout = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        layout.addRule(RelativeLayout.BELOW, R.id.title_bar)
        layout.addRule(RelativeLayout.ABOVE, R.id.bottom_bar)
        tplBinding.rootContainer.removeView(tplBinding.scrollView)
        tplBinding.rootContainer.addView(v, 0, layout)
    }

    /**
     * Same swap without position rules, so v fills the whole container; at index 0 it is drawn
     * beneath the later children.
     */
    protected fun setBackgroundContentView(v: View, tplBinding: ActivityAddDeviceTerminalTplBinding, tplModel: AddDeviceTerminalUiModel) {
        val layout = RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        tplBinding.rootContainer.removeView(tplBinding.scrollView)
        tplBinding.rootContainer.addView(v, 0, layout)
    }

    /**
     * A null result from MediaPlayer.create, such as for an unplayable resource, is skipped by the
     * safe call.
     */
    protected fun playMusic(@RawRes id: Int) {
        releaseMusicPlayer()
        player = MediaPlayer.create(this@AddDeviceTerminalActivityTpl, id)
        player?.start()
    }

    protected fun releaseMusicPlayer() {
        // Errors from stop or release are logged, not thrown, so onPause and playMusic carry on.
        player?.let {
            try {
                player?.stop()
                player?.release()
            } catch (e: Exception) {
                LOG.error(Throwables.getStackTraceAsString(e))
            }
        }
    }

    /**
     * Stops any preview whenever the screen leaves the foreground.
     */
    override fun onPause() {
        super.onPause()
        releaseMusicPlayer()
    }

    /**
     * Hides the sound items, then shows them after 5 * 1000 = 5000 ms; returns early when the list
     * has no adapter, no items, or no binding yet.
     */
    fun displaySoundListLater() {
        val itemCount = binding?.soundList?.adapter?.itemCount ?: 0
        if (itemCount <= 0) return
        uiModel.soundItemsVisible.set(false)
        binding?.soundList?.postDelayed({
            uiModel.soundItemsVisible.set(true)
        }, DELAYED_SECONDS * 1000)
    }

    fun displayNegativeTextLinkLater() {
        val linkText = uiModel.negativeLinkText.get()
        // A null text gives null != false, which is true, so null and empty both return early.
        if (linkText?.isEmpty() != false) return
        uiModel.negativeTextLinkVisible.set(false)
        // If binding is null no reveal is posted, and the link stays hidden.
        binding?.negativeTxtLink?.postDelayed({
            uiModel.negativeTextLinkVisible.set(true)
        }, DELAYED_SECONDS * 1000)
    }

    // Keeps the most recent device descriptions for the debug text view.
    class DebugTextQueue(context: Context) : LinkedBlockingDeque<String>(40) {
        /**
         * Read once at construction; later changes to the preference do not affect this queue.
         */
        private val debuggable = AddDevicePreferences.isAppUIDebugEnabled(context)

        /**
         * Returns every stored line joined oldest first, or an empty string when debugging is off.
         */
        fun updateText(d: NVLocalDeviceNode): String {
            if (!debuggable) return ""
            // Locking keeps the capacity check, insert and iteration as one step.
            synchronized(this) {
                // With a bound of 40, a full queue drops its oldest line before the new line is
                // checked, even if that line turns out to be a duplicate.
                if (remainingCapacity() == 0) removeFirst()
                val desc = d.serialNumber + ", " + "ip:" + d.address + ", " +
                        "ssid:" + d.wifiSSID + ", " + "fw:" + d.getCurrentFirmware() + "\n"
                val duplicated = contains(desc)
                if (!duplicated) addLast(desc)
                var builder = StringBuilder()
                iterator().forEach { text -> builder.append(text) }
                // A repeated device is not stored twice; it is shown once more after a marker line
                // at the end.
                if (duplicated) {
                    builder.append("----------- duplicated\n")
                    builder.append(desc)
                }
                return builder.toString()
            }
        }
    }

    companion object {
        /**
         * Delay used by both reveal helpers, multiplied by 1000 for postDelayed.
         */
        private const val DELAYED_SECONDS = 5L
    }
}

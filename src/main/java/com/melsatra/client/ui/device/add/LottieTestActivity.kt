/*
 * A test screen inside the add-device template that plays a bundled Lottie animation on loop and
 * lets the user recolor parts of it. Loading an animation starts an async key-path query, and its
 * result replaces the shared keyPaths list. The key-path button lists those entries in a dialog.
 * Picking one opens a color picker, which installs value callbacks on the same animation view. If
 * keyPaths is still empty when the button is tapped, a toast appears instead of the dialog.
 */
package com.melsatra.client.ui.device.add

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.SimpleAdapter
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import com.airbnb.lottie.LottieProperty
import com.airbnb.lottie.model.KeyPath
import com.airbnb.lottie.value.LottieFrameInfo
import com.airbnb.lottie.value.SimpleLottieValueCallback
import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.LottieUtils
import com.melsatra.android.view.ClickDelegate
import com.melsatra.android.view.ClickItemDelegate
import com.melsatra.android.view.ColorPalette
import com.melsatra.client.ui.device.add.config.FlowConfig
import com.melsatra.client.ui.device.add.databinding.ActivityAddDeviceTplBinding
import com.melsatra.client.ui.device.add.databinding.ActivityLottieTestBinding
import com.melsatra.client.ui.device.add.databinding.SimpleListBinding
import com.melsatra.client.ui.device.add.model.AddDeviceUiModel
import com.melsatra.client.ui.dialog.CommonSelectDialog

class LottieTestActivity : AddDeviceActivityTpl() {
    /**
     * Key paths of the currently loaded animation. The async callback in loadLottie replaces the
     * whole list, and showKeyPathList and the key-path button read it.
     */
    private val keyPaths = mutableListOf<KeyPath>()
    override fun onCreate(
        savedInstanceState: Bundle?,
        tplBinding: ActivityAddDeviceTplBinding,
        tplModel: AddDeviceUiModel,
        flowConfig: FlowConfig?
    ) {
        // Inflated detached (null parent, attachToRoot false) and then handed to
        // setInternalContentView together with the template binding and model.
        val binding = DataBindingUtil.inflate<ActivityLottieTestBinding>(
            layoutInflater,
            R.layout.activity_lottie_test,
            null,
            false
        )
        tplModel.titleCloseVisible.set(false)
        tplModel.updateTitle("Lottie test")
        tplModel.bottomBarVisible.set(false)
        setInternalContentView(binding, tplBinding, tplModel)

        binding.pickLottieFile.setOnClickListener(object : ClickDelegate() {
            override fun performClick(v: View) {
                // The label list and the resource list are parallel, so index 1 maps "success" to
                // R.raw.lottie_success; a label added without a matching resource would index out
                // of bounds.
                CommonSelectDialog.create(this@LottieTestActivity, "Pick lottie files", listOf("loading", "success", "failed"), { index ->
                    loadLottie(binding, listOf(R.raw.lottie_loading, R.raw.lottie_success, R.raw.lottie_failed)[index])
                }).show("pick-lottie-files")
            }
        })
        binding.pickKeyPath.setOnClickListener(object : ClickDelegate() {
            override fun performClick(v: View) {
                // keyPaths stays empty until the async query started by loadLottie delivers its
                // results.
                if (keyPaths.isEmpty()) {
                    Toast.makeText(this@LottieTestActivity, "no key path found", Toast.LENGTH_SHORT).show()
                } else this@LottieTestActivity.showKeyPathList(binding)
            }

        })
        // The loading animation is shown first, which also starts the first key-path query.
        loadLottie(binding, R.raw.lottie_loading)
    }


    /**
     * The callback clears keyPaths before adding the new paths, so entries from a previously
     * loaded animation do not carry over.
     */
    private fun loadLottie(binding: ActivityLottieTestBinding, resId: Int) {
        LottieUtils.getKeyPathListAsync(binding.lottie) {
            keyPaths.clear()
            keyPaths.addAll(it)
        }
        LottieUtils.playInfinite(binding.lottie, resId)
    }

    private fun showKeyPathList(activityBinding: ActivityLottieTestBinding) {
        // Builds one row map per key path. "name" is the display string bound into R.id.text, and
        // "keyPath" carries the KeyPath object back to the click handler. The rows are built when
        // the dialog binds, so they reflect keyPaths at that moment.
        val onBind: (NVDialogFragment?, ViewDataBinding?) -> Unit = { dialog, viewBinding ->
            viewBinding as SimpleListBinding
            val data = mutableListOf<Map<String, Any>>()
            for (path in keyPaths) {
                val row = HashMap<String, Any>()
                row["name"] = path.keysToString()
                row["keyPath"] = path
                data.add(row)
            }
            val keys = arrayOf("name")
            val ids = intArrayOf(R.id.text)
            val adapter = SimpleAdapter(
                this,
                data,
                R.layout.view_dialog_common_select_list_item,
                keys,
                ids
            )
            viewBinding.listView.adapter = adapter
            viewBinding.listView.onItemClickListener =
                object : ClickItemDelegate() {
                    override fun performClick(
                        parent: AdapterView<*>?,
                        view: View,
                        position: Int,
                        id: Long
                    ) {
                        // The adapter returns the row map built above, and the dialog is dismissed
                        // before the color picker is opened for the stored KeyPath.
                        val map = (adapter.getItem(position) as Map<String, Any>)
                        NVDialogFragment.dismissDialog(this@LottieTestActivity, dialog)
                        val path = map["keyPath"] as KeyPath?
                        setColorForKeyPath(activityBinding, path)
                    }
                }
        }
        NVDialogFragment.create(
            DialogConfig(
                context = this,
                layoutId = R.layout.simple_list,
                cancelable = true,
                cancelOnClickOutside = true,
                bindingCallback = onBind
            )
        )
            .show(this, "pick-key-path")
    }

    /**
     * Shows a color picker whose message names the key path. The chosen color is applied as both
     * STROKE_COLOR and COLOR, so stroked and filled content matched by the path both change.
     */
    private fun setColorForKeyPath(binding: ActivityLottieTestBinding, path: KeyPath?) {
        CommonSelectDialog.showColorPicker(this,
            "Color palette",
            String.format(
                "Set color for keyPath:\n%s",
                path!!.keysToString()
            ),
            object : ColorPalette.OnColorSelectedListener {
                override fun onColorSelected(color: Int) {
                    // For example, color 0xFFFF0000 produces "setColor:ffff0000" followed by the
                    // key path on the next line.
                    val msg = String.format(
                        "setColor:%s\n%s",
                        Integer.toHexString(color),
                        path.keysToString()
                    )
                    Toast.makeText(
                        this@LottieTestActivity,
                        msg, Toast.LENGTH_SHORT
                    ).show()
                    LOG.info("$msg")
                    // Each callback ignores frameInfo and returns the same color for every frame,
                    // so the override is constant across the animation.
                    binding.lottie.addValueCallback(path, LottieProperty.STROKE_COLOR,
                        object : SimpleLottieValueCallback<Int> {
                            override fun getValue(frameInfo: LottieFrameInfo<Int>?): Int {
                                return color
                            }
                        }
                    )
                    binding.lottie.addValueCallback(path, LottieProperty.COLOR,
                        object : SimpleLottieValueCallback<Int> {
                            override fun getValue(frameInfo: LottieFrameInfo<Int>?): Int {
                                return color
                            }
                        }
                    )
                }
            })
    }

    /**
     * This screen supplies no flow configuration.
     */
    override val flowConfig: FlowConfig? get() = null
}

/*
 * Binds the sounds listed in SoundParams to underlined, link-styled text rows in a RecyclerView.
 * Tapping a row resolves the sound's file through parseSoundName to a raw resource id. When an id
 * is found, the context, the original file string and the id are passed to the optional player
 * callback. Without a player, or without a file, a tap only logs.
 */
package com.melsatra.client.ui.device.add

import android.content.Context
import android.graphics.Paint
import android.text.method.LinkMovementMethod
import android.view.View
import android.view.ViewGroup
import com.melsatra.android.utils.Rx
import com.melsatra.android.view.BindingRecyclerViewAdapter
import com.melsatra.android.view.BindingViewHolder
import com.melsatra.android.view.ClickWrapper
import com.melsatra.client.ui.device.add.config.flow.Sound
import com.melsatra.client.ui.device.add.config.flow.SoundParams
import com.melsatra.client.ui.device.add.databinding.ItemAddDeviceTestSoundBinding
import com.melsatra.client.ui.device.add.router.RouterPathUtils
import org.slf4j.LoggerFactory

/**
 * params.sounds is handed to the base adapter as its data. player defaults to null.
 */
class SoundAdapter(params: SoundParams, private val player:((context: Context, obj: String, resId: Int) -> Unit)? = null): BindingRecyclerViewAdapter<ItemAddDeviceTestSoundBinding, Sound>(params.sounds) {

    companion object {
        private val LOG = LoggerFactory.getLogger(SoundAdapter::class.java.simpleName)
    }
    override fun onCreateDataSet() = mutableListOf<Sound>()

    override fun getLayoutId(viewType: Int) = R.layout.item_add_device_test_sound

    override fun onBindViewHolder(
        parent: ViewGroup,
        binding: ItemAddDeviceTestSoundBinding,
        holder: BindingViewHolder<ItemAddDeviceTestSoundBinding>,
        position: Int
    ) {
        val sound = getDataSet()[position]
        binding.textLink.run {
            // OR-ing keeps any existing paint flags while adding the underline.
            paintFlags = paintFlags or Paint.UNDERLINE_TEXT_FLAG
            text = sound.name
            movementMethod = LinkMovementMethod.getInstance()
        }
        binding.textLink.setOnClickListener(ClickWrapper(View.OnClickListener { v ->
            LOG.debug("play sound: ${sound.name} -> ${sound.file}")
            sound.file?.let {
                val context = v.context
                val id = Rx.raw.getId(context, RouterPathUtils.parseSoundName(it))
                LOG.debug("play sound: ${sound.name} -> $id")
                // Ids 0 and -1 are both treated as not found, so nothing plays for them. The
                // player receives the unparsed file string alongside the resolved id.
                if (id != 0 && id != -1) player?.invoke(context, it, id)
            }
        }))
    }
}

/*
 * Wraps an Avatar in a clickable constraint layout: clicking the root opens the avatar's selector,
 * the avatar's view callback draws into the icon at 200 by 200, and a download starts right away.
 * The host must pass activity results to handleResult and may call update to download again.
 * Detaching from the window releases the avatar.
 */
package com.melsatra.mynetvue4.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.melsatra.android.utils.doInflate
import com.melsatra.android.utils.onClicked
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.V6ViewAvatarItemBinding
import com.melsatra.mynetvue4.view.picselect.CameraUtils

class AvatarItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding: V6ViewAvatarItemBinding
    internal val avatar = Avatar()

    init {
        binding = doInflate(
            R.layout.v6_view_avatar_item
        ) {
            root.onClicked { avatar.showSelector(root) }
        }
        // This is registered only after binding is assigned, because the callback reads
        // binding.icon.
        avatar.view {
            CameraUtils.setImageView(it, binding.icon, 200, 200)
        }
        avatar.download(context)
    }

    fun update() {
        avatar.download(context)
    }

    fun handleResult(requestCode: Int, resultCode: Int, data: Intent?) {
        avatar.handleResult(context, requestCode, resultCode, data)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        avatar.release()
    }
}

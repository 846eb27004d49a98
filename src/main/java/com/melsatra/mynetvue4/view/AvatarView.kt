/*
 * Shows the user's avatar with a username and nickname, which the layout reads from an AvatarModel
 * of observable fields. Tapping the image opens the avatar selector, tapping the rootView element
 * shows user info, and the avatar's view callback draws into the user image at 200 by 200. update
 * reloads the names from the stored credential and downloads again. Activity results go to the
 * avatar, and detaching releases it.
 */
package com.melsatra.mynetvue4.view

import android.content.Context
import android.content.Intent
import android.util.AttributeSet
import android.widget.LinearLayout
import androidx.databinding.ObservableField
import com.melsatra.android.utils.backgroundColor
import com.melsatra.android.utils.doInflate
import com.melsatra.android.utils.onClicked
import com.melsatra.client.api.keyManager
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.databinding.ViewAvatarBinding
import com.melsatra.mynetvue4.utils.OEMUtils
import com.melsatra.mynetvue4.view.picselect.CameraUtils

class AvatarView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    LinearLayout(context, attrs, defStyleAttr) {
    internal val avatar = Avatar()
    internal val model = AvatarModel()
    private val binding: ViewAvatarBinding


    init {
        binding = doInflate(
            R.layout.view_avatar
        ) {
            model = this@AvatarView.model
            userImage.onClicked { avatar.showSelectorCompat(root) }
            rootView.onClicked { avatar.showUserInfo(context) }
            if (OEMUtils.useNeutralUI()) rootView.backgroundColor(R.color.NV_UED_White)
        }
        //注册视图
        avatar.view {
            CameraUtils.setImageView(it, binding.userImage, 200, 200)
        }
        avatar.download(context)
    }

    fun update() {
        (keyManager { userCredential } as NVUserCredential).run {
            model.username.set(visibleNamePreferEmail ?: "")
            model.nickname.set(nickName ?: "")
        }
        avatar.download(context)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        avatar.handleResult(context, requestCode, resultCode, data)
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        avatar.release()
    }

    /**
     * Both fields start empty, and the shown code fills them only in update.
     */
    class AvatarModel {
        val nickname = ObservableField("")
        val username = ObservableField("")
    }
}

/*
 * Manages the user's profile picture: choosing a new one through a bottom popup, downloading the
 * stored one to a local file, and uploading a picked image. The UI sees results only through the
 * callback registered with view, which receives a file path. The popup made in showSelector is
 * kept so handleResult can pass it activity results, and release dismisses it and cancels any
 * running download.
 */
package com.melsatra.mynetvue4.view

import android.content.Context
import android.content.Intent
import android.view.Gravity
import android.view.View
import com.google.common.base.Throwables
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.api.keyManager
import com.melsatra.client.api.user
import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.packet.rest.central.request.UpdateUserRequest
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.ui.menu2.account.UserInfoActivity
import com.melsatra.mynetvue4.ui.v6.UserInfoV2Activity
import com.melsatra.mynetvue4.utils.OEMUtils
import com.melsatra.mynetvue4.view.drawer.popupwindow.SetPhotoPopupWindow
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.io.File
import java.util.concurrent.Callable
import org.slf4j.Logger
import org.slf4j.LoggerFactory

class Avatar {
    private var downloadTask: Disposable? = null
    private var downloading: Boolean = false
    internal var downloaded: Boolean = false
    private var popupWindow: SetPhotoPopupWindow? = null
    private var viewer: ((path: String) -> Unit)? = null
    /**
     * Local path built from the user ID, so user 42 gives HEAD + "/42.jpg"; it is computed once,
     * when the Avatar is created.
     */
    internal val imagePath: String = NVAppConfig.HEAD + "/" + credential.userID + ".jpg"
    /**
     * Fetched from the key manager on every access rather than stored.
     */
    internal val credential: NVUserCredential
            get() = keyManager { userCredential }

    fun showSelector(view: View) {
        view.context?.let {
            // Casts the view's context to BaseActivity, so this works only from such an activity.
            popupWindow = SetPhotoPopupWindow(it as BaseActivity, view, credential.userID).apply {
                showAtLocation(view, Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL, 0, 0)
            }
        }
    }

    fun showSelectorCompat(view: View) {
        view.context?.let {
            if (OEMUtils.useNeutralUI()) UserInfoV2Activity.start(it)
            else showSelector(view)
        }
    }

    fun showUserInfo(context: Context) {
        if (OEMUtils.useNeutralUI()) UserInfoV2Activity.start(context)
        else UserInfoActivity.start(context)
    }

    fun view(viewLoader: (path: String) -> Unit) {
        viewer = viewLoader
    }

    fun download(context: Context?) {
        // The flag blocks overlapping downloads until the result or error callback resets it, or
        // release does.
        if (downloading) return
        downloading = true
        RxJavaUtils.unsubscribe(downloadTask)
        downloadTask = RxJavaUtils.subscribeOnIO(
                Callable {
                    if (!downloaded) user { downloadUserProfilePicture(credential, imagePath) }
                    else false
                },
                Consumer { load(imagePath) },
                Consumer {
                    downloading = false
                    downloaded = it
                    if (it) {
                        load(imagePath)
                    }
                },
                Consumer {
                    downloading = false
                    ExceptionUtils.handle(context, it)
                })
    }

    /**
     * Cancels any in-flight download and drops the popup. The downloading flag is cleared here
     * so a later call can start a new download.
     */
    fun release() {
        popupWindow?.dismiss()
        popupWindow = null
        RxJavaUtils.unsubscribe(downloadTask)
        downloading = false
    }

    companion object {
        private val LOG: Logger = LoggerFactory.getLogger(AvatarView::class.java.simpleName)
    }

    fun handleResult(context: Context?, requestCode: Int, resultCode: Int, data: Intent?) {
        context?.let { ctx ->
            popupWindow?.let {
                // The popup turns the activity result into a picked image path or null; a blank
                // path starts no upload.
                it.onActivityResult(requestCode, resultCode, data)
                        ?.let { path ->
                    if (path.trim().isNotEmpty())
                        upload(ctx, path)
                }
            }
        }
    }

    /**
     * The imagePath parameter shadows the field, so a successful upload shows the picked local
     * file rather than the download path.
     */
    private fun upload(context: Context, imagePath: String): Disposable? {
        if (imagePath.isEmpty()) return null
        LOG.info("imagePath: {}", imagePath)
        val loading = NVDialogFragment.newProgressDialog(context)
        return RxJavaUtils.subscribeOnIO(Callable {
            val credential = keyManager { userCredential }
            val imageUrl = user { uploadUserProfilePicture(credential, File(imagePath)) }
            if (imageUrl != null) {
                // Only the picture URL is set, and the other three fields are passed as null. If
                // the upload yields no URL, no update is sent and the task still returns true.
                val updateUserRequest = UpdateUserRequest(null, null, null, imageUrl)
                user { updateUserRequest(updateUserRequest) }
            }
            true
        }, Consumer {
            loading.show(context, "loading")
        }, Consumer {
            loading.dismiss(context)
            load(imagePath)
        }, Consumer { t: Throwable? ->
            loading.dismiss(context)
            // Errors here are only logged, while download passes them to ExceptionUtils with the
            // context.
            LOG.error(Throwables.getStackTraceAsString(t))
        })
    }

    private fun load(imagePath: String) {
        viewer?.invoke(imagePath)
    }
}

/*
 * Shows a popup with buttons to view a larger picture, take a photo or pick one from the gallery,
 * then crops the chosen image square and saves it under a name built from the id. ClickHandler
 * dismisses the window and dispatches each click. Camera and gallery requests are started through
 * the host, whose results must be handed to onActivityResult; that starts the crop, and the crop
 * result yields the saved path. The activity, host and window are all held weakly, so each step
 * checks for null and gives up quietly. One temp file under NVAppConfig.HEAD serves as camera
 * output, crop output and big-picture source.
 */
package com.melsatra.mynetvue4.view.drawer.popupwindow

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.provider.MediaStore
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.PopupWindow

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment

import com.melsatra.android.utils.ContextUtils
import com.melsatra.android.utils.permission.ENvAppPermission
import com.melsatra.android.utils.permission.NvAppPermissionCallback
import com.melsatra.android.view.ClickDelegate
import com.melsatra.client.application.NVAppConfig
import com.melsatra.client.media.NvMediaUtils
import com.melsatra.client.utils.ExceptionUtils
import com.melsatra.client.utils.ReferenceUtils
import com.melsatra.client.utils.StringUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.utils.AndroidCodes
import com.melsatra.mynetvue4.utils.FileProviderUtils
import com.melsatra.mynetvue4.view.picselect.CameraUtils
import com.yalantis.ucrop.UCrop

import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * The weak references and file name are derived from the first three arguments unless a caller
 * passes them, so id 42 gives "42.jpg".
 */
class SetPhotoPopupWindow(context: BaseActivity, host: Any, id: Long, private val contextRef: WeakReference<BaseActivity> = WeakReference(context), private val reference: WeakReference<Any> = WeakReference(host), private val imageFileName: String = "$id.jpg") : PopupWindow(context) {

    init {
        val inflater = ContextUtils.getSystemService(context, "layout_inflater") as LayoutInflater
        val popupWindowView = inflater.inflate(R.layout.view_set_photo_popup_window, null)
        // Cancel has no branch in the click dispatch, so its click only dismisses the window.
        val ids = listOf(R.id.big_picture, R.id.take_photo, R.id.pick_photo, R.id.cancel)
        for (viewId in ids) {
            val button = popupWindowView.findViewById<View>(viewId)
            // Each button gets its own handler, each holding this window weakly.
            button.setOnClickListener(ClickHandler(this))
        }
        setContentView(popupWindowView)
        // Full width, height sized to the content.
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT)
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT)
        // Focusable so the popup receives key events such as back.
        setFocusable(true)
        setBackgroundDrawable(ColorDrawable(Integer.MIN_VALUE))
    }

    /**
     * The same location that showBigPicture builds as a string, so the big picture shows whatever
     * was last captured or cropped.
     */
    private final fun getTempImageFile(): File {
        return File(NVAppConfig.HEAD, this.imageFileName)
    }

    private final fun showBigPicture(activity: BaseActivity, v: View) {
        val imagePath = "${NVAppConfig.HEAD}/${this.imageFileName}"
        LOG.debug("imagePath: $imagePath")
        BigPhotoPopupWindow(activity, imagePath).showAtLocation(activity.window.decorView, Gravity.CENTER, 0, 0)
    }

    private final fun requestToSelectPicture() {
        // The picked image's URI comes back as the result data, which onActivityResult reads.
        val selectIntent = Intent("android.intent.action.PICK", null)
        selectIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*")
        LOG.debug("data: ${MediaStore.Images.Media.EXTERNAL_CONTENT_URI}, type: image/*")
        // Started through the host so that the host's onActivityResult receives this request code.
        startActivityForResult(this, selectIntent, AndroidCodes.REQUEST_CODE_PICK_PICTURE)
    }

    private final fun requestToTakePicture(activity: BaseActivity) {
        LOG.debug("output: ${getTempImageFile()}")
        // The capture intent is built only after the permission is granted; a denial just logs and
        // nothing starts.
        activity.checkPermissionGranted(ENvAppPermission.CAMERA, object : NvAppPermissionCallback {
            override fun onAppPermissionGrantedResult(permission: ENvAppPermission, granted: Boolean) {
                if (!granted) {
                    LOG.warn("permission:" + permission.getName() + " is not granted !! ")
                    return
                }
                val takeIntent = Intent("android.media.action.IMAGE_CAPTURE")
                val tempImageFile = getTempImageFile()
                // The camera writes to the shared temp file through a content URI; the flag grants
                // the camera app write access to that URI.
                takeIntent.putExtra("output", FileProviderUtils.getContentUri(activity, tempImageFile))
                takeIntent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                // The resolveActivity check avoids starting an intent no installed camera app can
                // handle.
                if (takeIntent.resolveActivity(activity.packageManager) != null) {
                    startActivityForResult(this@SetPhotoPopupWindow, takeIntent, AndroidCodes.REQUEST_CODE_TAKE_PICTURE)
                } else {
                    LOG.warn("There's no any camera activity to handle the intent")
                }
            }
        })
    }

    private final fun requestCroppedPicture(uri: Uri?) {
        val activity = ReferenceUtils.get(this.contextRef)
        if (activity != null && uri != null) {
            // The crop library is handed a file-scheme URI, converted from the picked content URI.
            val imageUri = NvMediaUtils.getFileSchemeUri(activity, uri)
            val options = UCrop.Options()
            options.setCircleDimmedLayer(true)
            options.setShowCropGrid(false)
            options.setShowCropFrame(false)
            // The crop is written to the shared temp file, leaving a picked source untouched;
            // the output is square and at most 300 by 300 pixels.
            val start = UCrop.of(imageUri, Uri.fromFile(getTempImageFile())).withAspectRatio(1.0f, 1.0f).withMaxResultSize(300, 300).withOptions(options)
            // The host type decides which component receives the REQUEST_CROP result that must
            // come back to onActivityResult.
            val host = ReferenceUtils.get(this.reference)
            if (host is Fragment) {
                // ucrop 2.2.0 takes only the support Fragment, so the androidx one starts its intent.
                host.startActivityForResult(start.getIntent(activity), UCrop.REQUEST_CROP)
            } else if (host is AppCompatActivity) {
                start.start(host)
            } else {
                // Falls back to the BaseActivity when the host is neither type or has been
                // collected.
                start.start(activity)
            }
            return
        }
        // No crop is started here, so no crop result will ever arrive for this request.
        LOG.warn("activity:{}, uri:{}", activity, uri)
    }

    /**
     * Results must be forwarded here by the host. A pick or camera request only starts a crop and
     * returns an empty path; the saved path comes back later with the crop or cutting request.
     */
    fun onActivityResult(request: Int, result: Int, data: Intent?): String {
        LOG.info("request:$request, result:$result, data:$data")
        var filePath = ""
        // Request codes that match no branch return an empty path.
        when (request) {
            AndroidCodes.REQUEST_CODE_PICK_PICTURE -> {
                val pickedImageUri = data?.data
                LOG.debug("pickedImageUri:{}", pickedImageUri)
                // A cancelled pick or a result without data starts no crop.
                if (result == Activity.RESULT_OK && pickedImageUri != null) {
                    requestCroppedPicture(pickedImageUri)
                }
                return ""
            }
            AndroidCodes.REQUEST_CODE_TAKE_PICTURE -> {
                // The camera wrote to the file given as its output extra, so the result intent is
                // not read.
                val file = getTempImageFile()
                LOG.debug("zoom snapshot: {}", file.absolutePath)
                if (result == Activity.RESULT_OK) {
                    requestCroppedPicture(Uri.fromFile(file))
                }
                return ""
            }
            UCrop.REQUEST_CROP -> {
                if (result == Activity.RESULT_OK) {
                    // A RESULT_OK from the crop screen is assumed to carry data; a
                    // null intent here throws.
                    val cropedImageUri = UCrop.getOutput(data!!)
                    // The cropped image is decoded from its URI and saved again under
                    // imageFileName.
                    filePath = setPic(cropedImageUri)
                    LOG.info("cropped:{}", filePath)
                } else if (result == UCrop.RESULT_ERROR) {
                    // Any other crop result, such as a cancel, falls through and returns an empty
                    // path.
                    val cropError = UCrop.getError(data!!)
                    LOG.error(Throwables.getStackTraceAsString(cropError))
                    ExceptionUtils.handle(ReferenceUtils.get(this.contextRef), cropError)
                }
            }
            // For this request the image is expected as a bitmap extra named "data".
            AndroidCodes.REQUEST_CODE_CUTTING -> filePath = setPic(data)
        }
        return filePath
    }

    private final fun setPic(data: Intent?): String {
        val activity = ReferenceUtils.get(this.contextRef)
        val extras: Bundle? = data?.extras
        LOG.debug("crop image: data:{}", data)
        if (activity != null && extras != null) {
            val bitmap = extras.getParcelable<Bitmap>("data")
            return CameraUtils.saveFile(activity, this.imageFileName, bitmap)
        }
        // Empty when the activity is gone or the intent has no extras.
        return ""
    }

    private final fun setPic(uri: Uri?): String {
        val activity = ReferenceUtils.get(this.contextRef)
        var picPath = ""
        if (activity == null || uri == null) {
            LOG.warn("aty:{}, uri:{}", StringUtils.check(activity), StringUtils.check(uri))
        } else {
            try {
                LOG.debug("save $uri to ${this.imageFileName}")
                // The whole image is decoded; an IOException is logged and leaves the path empty.
                val bitmap: Bitmap = MediaStore.Images.Media.getBitmap(activity.contentResolver, uri)
                picPath = CameraUtils.saveFile(activity, this.imageFileName, bitmap)
            } catch (e: IOException) {
                LOG.error("err: {}", Throwables.getStackTraceAsString(e))
            }
        }
        return picPath
    }

    /**
     * Tries the host as a Fragment, then as an Activity, then the BaseActivity; if all are gone
     * the intent is dropped without a log.
     */
    private final fun startActivityForResult(window: SetPhotoPopupWindow, intent: Intent, requestCode: Int) {
        LOG.info("requestCode:$requestCode, intent:$intent")
        val host = ReferenceUtils.get(window.reference)
        if (host is Fragment) {
            host.startActivityForResult(intent, requestCode)
            return
        }
        if (host is Activity) {
            host.startActivityForResult(intent, requestCode)
            return
        }
        val activity = ReferenceUtils.get(window.contextRef)
        if (activity != null) {
            activity.startActivityForResult(intent, requestCode)
        }
    }

    /**
     * Holds the window weakly so a queued click does not keep the popup from being collected.
     */
    private class ClickHandler(view: SetPhotoPopupWindow) : ClickDelegate() {
        private val reference: WeakReference<SetPhotoPopupWindow> = WeakReference(view)

        override fun performClick(v: View) {
            val window = ReferenceUtils.get(this.reference)
            if (window != null) {
                val activity = ReferenceUtils.get(window.contextRef)
                if (activity != null) {
                    // Dismissed before dispatch, so every button closes the window; if the window
                    // or activity is gone, the click does nothing.
                    window.dismiss()
                    LOG.debug("button: " + activity.resources.getResourceEntryName(v.id))
                    when (v.id) {
                        R.id.big_picture -> window.showBigPicture(activity, v)
                        R.id.take_photo -> window.requestToTakePicture(activity)
                        R.id.pick_photo -> window.requestToSelectPicture()
                    }
                }
            }
        }
    }

    companion object {
        /**
         * The logger is named by the class's simple name.
         */
        private val LOG: Logger = LoggerFactory.getLogger(SetPhotoPopupWindow::class.java.simpleName)
    }
}

/*
 * Gets access to a user-chosen storage tree through the Storage Access Framework and passes it to
 * queued StorageRequest callbacks. It also provides plain file copy helpers. makeRequest either
 * opens the request at once against the cached root document, or queues it and then reuses a saved
 * tree URI or asks the user to pick one. The activity must forward picker results to handleResult.
 * makeResponse then builds the root, persists the grant after a fresh pick, and drains this
 * activity's queued requests through eachRequest, so the requests set and rootDocument are state
 * shared by all these calls.
 */
package com.melsatra.mynetvue4.provider

import android.app.Activity.RESULT_OK
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.DocumentsContract

import androidx.documentfile.provider.DocumentFile

import com.melsatra.android.dialog.DialogConfig
import com.melsatra.android.dialog.NVDialogFragment
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.utils.FileUtils
import com.melsatra.client.utils.KtUtils.use
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.R
import com.melsatra.mynetvue4.base.AppFeatures
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.router.RouterUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils

import io.reactivex.functions.Consumer

import java.io.FileDescriptor
import java.io.FileInputStream
import java.io.FileOutputStream
import java.io.IOException

import org.slf4j.Logger
import org.slf4j.LoggerFactory

object StorageHelper {
    private val LOG: Logger = LoggerFactory.getLogger(StorageHelper::class.java.simpleName)

    /**
     * Request code for both picker launches; handleResult reacts only to this value and ignores
     * any other code passed to it.
     */
    private const val OPEN_DOCUMENT_TREE = 3000

    /**
     * Requests waiting for a root; makeRequest and eachRequest lock on the set itself while
     * touching it.
     */
    private val requests = HashSet<StorageRequest>()

    /**
     * With a cached root the request is served at once and never queued; otherwise it is queued
     * first, so makeResponse or clear can find it later.
     */
    fun makeRequest(request: StorageRequest) = request.activity.use({ activity ->
        rootDocument.use({ root ->
            openFile(activity, root, request)
        }, {
            synchronized(requests) {
                requests.add(request)
            }

            val firstTimeAppStartUp = PreferencesUtils.isFirstTimeAppStartUp(activity)
            // A missing saved URI becomes an empty string, so both "never saved" and first
            // start-up lead to the picker dialog.
            val rootUriString = PreferencesUtils.getLastExternalStorageUri(activity) ?: ""
            if (firstTimeAppStartUp || rootUriString.isEmpty()) {
                LOG.info("Required: $request")
                showPickRootDirDialog(activity)
            } else {
                LOG.info("Granted: $request, uri:$rootUriString")
                // Passing false skips taking the persistable permission and saving the URI again,
                // since that happened when the URI was first picked.
                makeResponse(activity, Uri.parse(rootUriString), false)
            }
        })
    }, {
        LOG.warn("Failed without activity: $request")
    })

    /**
     * Only RESULT_OK with a non-null URI continues; a null URI fails this activity's queued
     * requests, while any other result code leaves them queued.
     */
    fun handleResult(activity: BaseActivity, requestCode: Int, resultCode: Int, data: Intent?) {
        when (requestCode) {
            OPEN_DOCUMENT_TREE -> {
                LOG.debug("OPEN_DOCUMENT_TREE: ret=$resultCode")

                when (resultCode) {
                    RESULT_OK -> data?.data.use({ uri ->
                        makeResponse(activity, uri, true)
                    }, {
                        LOG.error("Failed to OPEN_DOCUMENT_TREE: uri null")
                        clear(activity, true)
                    })
                }
            }
        }
    }

    /**
     * Removes this activity's queued requests; with notifyFailed false they are dropped without
     * calling onFailedToOpen, as after the cancel button.
     */
    fun clear(activity: BaseActivity, notifyFailed: Boolean) = eachRequest(activity) { request ->
        if (notifyFailed) {
            request.onFailedToOpen?.invoke(activity, request)
        }
    }

    /**
     * Cached root reused by later makeRequest calls; each makeResponse call replaces it, possibly
     * with null.
     */
    private var rootDocument: DocumentFile? = null

    @Deprecated(message = "No longer needed", replaceWith = ReplaceWith("Unit", "kotlin.Unit"))
    private fun isRootUri(uri: Uri) = true

    private fun makeResponse(activity: BaseActivity, uri: Uri, isFirstTimeAppStartUp: Boolean) {
        if (isRootUri(uri)) {
            // fromTreeUri can return null here, which lands in the fallback branch below and fails
            // every queued request for this activity.
            rootDocument = getRootDocument(activity, DocumentFile.fromTreeUri(activity, uri))
            rootDocument.use({ root ->
                LOG.debug("UriMatched:$uri, firstTimeStartUp=$isFirstTimeAppStartUp")
                if (isFirstTimeAppStartUp) {
                    // The persistable grant keeps access across restarts, which lets makeRequest
                    // later reuse the saved URI without showing the picker.
                    activity.contentResolver?.apply {
                        takePersistableUriPermission(uri, Intent.FLAG_GRANT_READ_URI_PERMISSION
                            or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
                    }
                    PreferencesUtils.setExternalStorageRootUri(activity, uri)
                    PreferencesUtils.updateStoragePermissionGrantedTimeMs(activity)
                }
                eachRequest(activity, { request ->
                    openFile(activity, root, request)
                })
            }, {
                LOG.warn("InvalidRootUri: uri:$uri, firstTimeStartUp=$isFirstTimeAppStartUp")
                eachRequest(activity, { request ->
                    request.onFailedToOpen?.invoke(activity, request)
                })
            })
        } else {
            LOG.warn("InvalidRootUri: $uri, firstTimeStartUp=$isFirstTimeAppStartUp")
            if (isFirstTimeAppStartUp) {
                RxJavaUtils.runOnUiThreadAfterResumed(activity, Consumer<Boolean> {
                    showPickRootDirDialog(activity)
                })
            } else {
                showPickRootDirDialog(activity)
            }
        }
    }

    /**
     * Three buttons: guidance (a web page when the feature flag is set, else
     * HowToPickRootDirActivity launched for a result), the system tree picker directly, and
     * cancel.
     */
    private fun showPickRootDirDialog(activity: BaseActivity) = NVDialogFragment.create(DialogConfig(activity,
        titleRes = R.string.StorageManager_Dialog_HowToPickRootDir_Title,
        contentRes = R.string.StorageManager_Dialog_HowToPickRootDir_Content))
        .addButton(textRes = R.string.StorageManager_Dialog_HowToPickRootDir_Positive, onClick = { _, _, _ ->
            if (AppFeatures.USE_ZENDESK) {
                RouterUtils.openURLWithWebView("https://helpdesk.example/hc/en-us/articles/360014346637")
            } else {
                activity.startActivityForResult(Intent(activity, HowToPickRootDirActivity::class.java), OPEN_DOCUMENT_TREE)
            }
        }).addButton(textRes = R.string.StorageManager_Dialog_HowToPickRootDir_Negative, onClick = { _, _, _ ->
            val uri = Uri.parse("content://com.android.externalstorage.documents/tree/primary%3ADCIM")
            val intent = Intent(Intent.ACTION_OPEN_DOCUMENT_TREE)
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION or Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                // EXTRA_INITIAL_URI exists only from API 26, so older versions open the picker at
                // its default location.
                intent.putExtra(DocumentsContract.EXTRA_INITIAL_URI, uri)
            }
            activity.startActivityForResult(intent, OPEN_DOCUMENT_TREE)
        }).addButton(textRes = R.string.StorageManager_Dialog_HowToPickRootDir_Cancel, onClick = { _, _, _ ->
            try {
                // last() throws on an empty set; the catch logs that, and clearing still runs
                // afterwards.
                requests.last().onCancel?.invoke(activity)
            } catch (e: Exception) {
                LOG.error(Throwables.getStackTraceAsString(e))
            }

            clear(activity, false)
        }).show("StorageHelper.HowToPickRootDir")

    @Deprecated(message = "No longer needed", replaceWith = ReplaceWith("Unit", "kotlin.Unit"))
    private fun getRootDocument(activity: BaseActivity, doc: DocumentFile?) = doc

    private fun openFile(activity: BaseActivity, root: DocumentFile, request: StorageRequest) {
        LOG.info("request: $request, root:${root.name}")
        request.onOpen.invoke(activity, root, request)
    }

    /**
     * Handles every pending request bound to this activity, running the action after the
     * requests are removed. A request bound to another activity is left queued, while one whose
     * activity is gone is removed without running the action.
     */
    private fun eachRequest(activity: BaseActivity, action: ((StorageRequest) -> Unit)? = null) {
        // Actions run after the loop and outside the lock, so a callback that queues a new request
        // does not change the set while it is being iterated.
        val matched = ArrayList<StorageRequest>()
        synchronized(requests) {
            with(requests.iterator()) {
                while (hasNext()) {
                    val request = next()
                    request.activity.use({
                        if (it == activity) {
                            remove()
                            // A finishing activity's request is still removed but gets no
                            // callback.
                            if (!it.isFinishing) {
                                matched.add(request)
                            }
                        }
                    }, {
                        remove()
                    })
                }
            }
        }
        matched.forEach { action?.invoke(it) }
    }

    /**
     * Valid only if the document exists and holds at least 128 bytes, so a 127-byte file fails;
     * videos use the same rule.
     */
    fun isPictureValid(doc: DocumentFile) = doc.exists() && doc.length() >= 128

    fun isVideoValid(doc: DocumentFile) = doc.exists() && doc.length() >= 128

    @Throws(IOException::class)
    fun move(srcPath: String, dstFd: FileDescriptor) = copy(srcPath, dstFd, true)
    @JvmOverloads
    @JvmStatic
    @Throws(IOException::class)
    fun copy(srcPath: String, dstFd: FileDescriptor, deleteSrc: Boolean = false) {
        var fos: FileOutputStream? = null
        var fis: FileInputStream? = null
        try {
            fos = FileOutputStream(dstFd)
            fis = FileInputStream(srcPath)
            val buff = ByteArray(8192)
            var i: Int
            // read returns -1 at end of file, so a 20000-byte source is written as 8192, 8192 and
            // 3616 bytes, and an empty source writes nothing.
            while (fis.read(buff).also { i = it } > 0) {
                fos.write(buff, 0, i)
                fos.flush()
            }

            if (deleteSrc) {
                // The input is closed and set to null before the delete, so the source isn't held
                // open while it is deleted and finally doesn't close it a second time.
                fis.close()
                fis = null
                FileUtils.safeDelete(srcPath)
            }
        } finally {
            fis?.close()
            fos?.close()
        }
    }
}

/*
 * Grabs a frame from a weakly held SnapshotProvider, adds a watermark if the device supports GL
 * OSD, saves it as an image and then reports the outcome through the callback and a dialog. Call
 * setProvider first. The public entry, captureSnapshot, always takes the PNG file-path route. Each
 * capture path checks the device, the provider and the connected service, sends callback(false),
 * and does the capture inside a Callable given to an Rx helper. When that work ends, successfully
 * or not, it sends callback(true). The disposable field holds the capture in progress, and the
 * file-path route disposes of any earlier one before starting.
 */
package com.melsatra.mynetvue4.ui.device.player.utils

import android.content.Context
import android.graphics.Bitmap
import androidx.documentfile.provider.DocumentFile
import com.melsatra.android.utils.RxJavaUtils
import com.melsatra.client.file.NVTMediaType
import com.melsatra.client.media.NvMediaUtils
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode
import com.melsatra.client.player.SnapshotProvider
import com.melsatra.client.service.camera.NvCameraServiceCenter
import com.melsatra.client.utils.FileUtils
import com.melsatra.client.utils.StringUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.base.BaseActivity
import com.melsatra.mynetvue4.provider.StorageHelper
import com.melsatra.mynetvue4.provider.StorageRequest
import com.melsatra.mynetvue4.utils.NVUtils
import com.melsatra.mynetvue4.utils.PreferencesUtils
import com.melsatra.mynetvue4.utils.WaterMarkUtils
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.io.FileDescriptor
import java.lang.ref.WeakReference
import java.util.concurrent.Callable
import org.slf4j.LoggerFactory

class SnapshotCapture(
        private val device: NVLocalDeviceNode?,
        private val service: NvCameraServiceCenter?,
        private val callback: ((result: Boolean) -> Unit)? = null) {

    companion object {
        private val LOG = LoggerFactory.getLogger(SnapshotCapture::class.java.simpleName)

        /**
         * Calls callback(true) first whatever the outcome. A dialog appears only when ctx is a
         * BaseActivity and both path and fileName are non-null. The error route passes nulls, so
         * it ends with the callback and a log line but no dialog.
         */
        private fun handleSnapshotResult(
            ctx: Context?,
            callback: ((result: Boolean) -> Unit)? = null,
            path: String?,
            fileName: String?) {

            callback?.invoke(true)

            LOG.info("snapshot saved: path={}, fileName={}, ctx:{}", path, fileName, StringUtils.check(ctx))

            if (null != ctx && ctx is BaseActivity && null != path && null != fileName) {
                // a file without a recognizable header is treated as a failed save
                val header = FileUtils.getFileHeader(path)
                if (null != header) {
                    PlayerDialogs.showSnapshotSuccessDialog(ctx, path)
                } else {
                    LOG.warn("handleSnapshotResult: failed, file invalid({})!", path)
                    PlayerDialogs.showSnapshotFailedDialog(ctx)
                }
            }
        }
    }

    /**
     * Held weakly, so once the provider has been collected, each capture logs a warning and
     * returns without touching the callback.
     */
    private var providerRef: WeakReference<SnapshotProvider>? = null

    /**
     * Subscription for the capture in progress, replaced each time a new capture starts.
     */
    private var disposable: Disposable? = null

    /**
     * A null provider is wrapped as well, which makes later captures stop at the provider check.
     */
    fun setProvider(provider: SnapshotProvider?) {
        providerRef = WeakReference<SnapshotProvider>(provider)
    }

    /**
     * Always goes through the PNG file-path route.
     */
    fun captureSnapshot(context: Context, osdText: String?) {
        captureSnapshotExtStorage(context, osdText)
    }

    @Deprecated("产生不完整的截图")
    private fun captureSnapshotOpenDocument(context: Context, osdText: String?) {
        val provider = providerRef?.get()
        if (null == device || null == provider) {
            LOG.warn("snapshot failed: device:{}, provider:{}",
                    StringUtils.check(device), StringUtils.check(provider))
            return
        }

        if (service == null || !service.isConnected) {
            LOG.warn("snapshot failed when camera service not ready!")
            return
        }

        callback?.invoke(false)

        // StorageHelper takes three handlers. The first writes the JPEG into the descriptor of the
        // created document. The second shows the failure dialog. The third only sends
        // callback(true). Every route therefore ends the false/true callback pair.
        StorageHelper.makeRequest(StorageRequest(context as BaseActivity,
                "image/jpeg",
                NvMediaUtils.genFileName(device.serialNumber, NVTMediaType.JPEG),
                { re, sdk, request ->
                    request.createDocumentAfterOpen(re, sdk) { doc: DocumentFile, fd: FileDescriptor? ->
                                    disposable = RxJavaUtils.subscribeOnIO(
                                            Callable<Bitmap> {
                                                // A null bitmap is thrown as an exception, which
                                                // sends the flow to the error consumer and its
                                                // failure dialog.
                                                val bitmap = provider.provideVideoSnapshot()
                                                if (bitmap != null) {
                                                    // Watermarking produces a new bitmap, and that new
                                                    // bitmap is what gets compressed and passed to the
                                                    // success dialog.
                                                    if (device.supportGLOSD()) {
                                                        val enabled = PreferencesUtils.isWaterMarkEnabled(context, device, true)
                                                        val newBitmap = WaterMarkUtils.addWaterMark(context, bitmap, osdText, enabled)
                                                        LOG.debug("supportGLOSD: watermarkEnabled:$enabled, osdText:$osdText")

                                                        NvMediaUtils.compressBitmap(newBitmap, fd!!, Bitmap.CompressFormat.JPEG)
                                                        newBitmap
                                                    } else {
                                                        NvMediaUtils.compressBitmap(bitmap, fd!!, Bitmap.CompressFormat.JPEG)
                                                        bitmap
                                                    }
                                                } else throw NullPointerException("No data provided")
                                            },
                                            Consumer { bitmap: Bitmap ->
                                                callback?.invoke(true)
                                                LOG.debug("AlbumSaved: $request, ${doc.uri}")
                                                PlayerDialogs.showSnapshotSuccessDialog(re, bitmap, doc.uri)
                                            },
                                            Consumer { throwable: Throwable ->
                                                callback?.invoke(true)
                                                LOG.error("FailedSavingAlbum: $request, ${Throwables.getStackTraceAsString(throwable)}")
                                                PlayerDialogs.showFailedSavingToAlbumDialog(re)
                                            })
                    }
                },
                { re: BaseActivity, _ ->
                    callback?.invoke(true)
                    PlayerDialogs.showFailedSavingToAlbumDialog(re)
                },
                {
                    callback?.invoke(true)
                }))

    }

    /**
     * Blocks until the device, provider and connected service checks pass. Then it saves the frame
     * to a generated path and hands the path to handleSnapshotResult.
     */
    private fun captureSnapshotExtStorage(context: Context, osdText: String?) {
        val provider = providerRef?.get()
        if (null == device || null == provider) {
            LOG.warn("snapshot failed: device:{}, provider:{}",
                    StringUtils.check(device), StringUtils.check(provider))
            return
        }

        if (service == null || !service.isConnected) {
            LOG.warn("snapshot failed when camera service not ready!")
            return
        }

        // Disposing of the previous subscription means an earlier capture that is still running
        // delivers no result once a new capture starts.
        RxJavaUtils.unsubscribe(disposable)

        // false marks the start. Both consumers below route through handleSnapshotResult, which
        // sends true.
        callback?.invoke(false)

        // Generated before the async work so the success handler reports the same name that was
        // used to build the path.
        val fileName: String = NvMediaUtils.genFileName(device.serialNumber, NVTMediaType.PNG)

        disposable = NVUtils.request(
                Callable<String?> {
                    val bitmap = provider.provideVideoSnapshot()
                    var newBitmap = bitmap
                    // Without GL OSD support, the raw provider bitmap is saved unchanged.
                    if (device.supportGLOSD()) {
                        val enabled = PreferencesUtils.isWaterMarkEnabled(context, device, true)
                        newBitmap = WaterMarkUtils.addWaterMark(context, bitmap, osdText, enabled)
                    }

                    val imagePath = NvMediaUtils.genFilePath(context, fileName)
                    // The returned imagePath becomes the success value. handleSnapshotResult then
                    // checks the file header to decide whether the save really worked.
                    NvMediaUtils.compressBitmap(newBitmap, imagePath, Bitmap.CompressFormat.PNG)
                    imagePath
                },
                Consumer { imagePath: String? ->
                    handleSnapshotResult(context, callback, imagePath, fileName)
                },
                Consumer {
                    // Any thrown error lands here, and its nulls skip the dialog in
                    // handleSnapshotResult.
                    handleSnapshotResult(context, callback, null, null)
                }
        )
    }

}

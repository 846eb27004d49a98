/*
 * Static Android media helpers that register files with the media scanner, open files in a viewer,
 * turn content URIs into file paths or private copies, copy files into shared storage and add them
 * to MediaStore, build DCIM/Camera file names, write bitmaps, and read video size, length and a
 * frame. The scan and view helpers post their work to the main looper, so callers may use them
 * from any thread. systemMediaSave runs three steps in order: the file copy, a scan of the
 * destination, then a MediaStore insert. Each video reader frees its MediaMetadataRetriever in a
 * finally block and logs failures instead of throwing them.
 */
package com.melsatra.client.media

import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.media.MediaScannerConnection
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Looper
import android.provider.MediaStore
import android.text.TextUtils
import com.melsatra.client.file.NVTMediaType
import com.melsatra.client.utils.FileUtils
import com.melsatra.client.utils.Throwables
import com.melsatra.mynetvue4.utils.FileProviderUtils
import java.io.File
import java.io.FileDescriptor
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.util.UUID
import kotlin.jvm.JvmStatic
import org.slf4j.LoggerFactory

object NvMediaUtils {
    private val LOG = LoggerFactory.getLogger(NvMediaUtils::class.java.simpleName)

    @JvmStatic
    fun scanMediaFile(context: Context?, thumbPath: String) {
        // A null context or an empty path returns silently, and no broadcast is sent.
        if (context == null || TextUtils.isEmpty(thumbPath)) return
        val mainLooper = Looper.getMainLooper()
        // The broadcast is posted to the main looper, so this method returns before the scan
        // request is sent.
        Handler(mainLooper).post {
            //扫描-fix播放
            val scanIntent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
            scanIntent.data = Uri.fromFile(File(thumbPath))
            context.sendBroadcast(scanIntent)
        }
    }


    /**
     * Only systemMediaSave calls this. It scans through MediaScannerConnection rather than a
     * broadcast, and its callback only logs the scanned path.
     */
    private fun scanMediaDir(context: Context, path: String) {
        if (TextUtils.isEmpty(path)) return
        MediaScannerConnection.scanFile(
            context, arrayOf(path), null
        ) { path, _ -> LOG.debug("path={}", path) }
    }

    fun displayMediaFile(context: Context?, file: String) {
        if (context == null || TextUtils.isEmpty(file)) return
        val mainLooper = Looper.getMainLooper()
        Handler(mainLooper).post {
            val intent = Intent(Intent.ACTION_VIEW)
            // Extension matching is case-sensitive, so "a.JPG" falls to the else branch and gets
            // an empty type.
            val type = when {
                    file.endsWith(".jpeg") || file.endsWith(".jpg") || file.endsWith(".png") -> "image/*"
                    file.endsWith(".mp4") || file.endsWith(".avi") || file.endsWith(".m4a") || file.endsWith(".ts") -> "video/*"
                    else -> ""
            }
            // The FileProvider content URI, together with FLAG_GRANT_READ_URI_PERMISSION below,
            // lets the receiving viewer read the file.
            val uri = FileProviderUtils.getContentUri(context, File(file))
            intent.setDataAndType(uri, type)
            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_NEW_DOCUMENT or Intent.FLAG_GRANT_READ_URI_PERMISSION)
            context.startActivity(intent)
        }
    }

    private const val SCHEME_CONTENT = "content"

    @JvmStatic
    fun getFileSchemeUri(context: Context?, originUri: Uri): Uri {
        // Only a content URI with a non-null context is converted. A file URI, or a content URI
        // whose DATA lookup yields null, is returned unchanged.
        if (context != null && SCHEME_CONTENT == originUri.scheme) {
            // 路径转换
            val realPathFromUri = getRealPathFromUri(context, originUri)
            LOG.info("file path :{}", realPathFromUri)
            if (realPathFromUri != null) {
                return Uri.fromFile(File(realPathFromUri))
            }
        }
        return originUri
    }

    @Throws(IOException::class)
    fun copyContentUriToFile(context: Context, uri: Uri): File? {
        val contentResolver = context.contentResolver
        // openInputStream may return null. In that case no file is created and the method returns
        // null.
        val inputStream = contentResolver.openInputStream(uri)
        if (inputStream != null) {
            // Each call creates a new file with a random UUID name in the private
            // "SampleImagesDir" directory, so earlier copies are not reused.
            val targetIntermediateFile =
                File(context.getDir("SampleImagesDir", Context.MODE_PRIVATE), UUID.randomUUID().toString())
            targetIntermediateFile.createNewFile()
            val outputStream: OutputStream = FileOutputStream(targetIntermediateFile)
            // The buffer is 2046 bytes. Each write uses only bytesRead, so a short final chunk is
            // written without padding.
            val bufferSize = 1023 * 2
            val buffer = ByteArray(bufferSize)
            var bytesRead: Int
            while (inputStream.read(buffer).also { bytesRead = it } != -1) {
                outputStream.write(buffer, 0, bytesRead)
            }
            outputStream.flush()
            outputStream.close()
            return targetIntermediateFile
        }
        return null
    }

    /**
     * Returns null when the cursor is null or has no rows. getColumnIndexOrThrow throws if the
     * provider has no DATA column, and that exception reaches getFileSchemeUri. The finally block
     * closes the cursor on every path.
     */
    private fun getRealPathFromUri(context: Context, contentUri: Uri): String? {
        // MediaStore.Images.Media.DATA deprecated in 29.
        // 解决办法，同时务必申请android.permission.READ_EXTERNAL_STORAGE权限
        var cursor: Cursor? = null
        return try {
            val projection = arrayOf(MediaStore.Images.Media.DATA)
            cursor = context.contentResolver.query(contentUri, projection, null, null, null)
            if (cursor == null) {
                null
            } else {
                val columnIndex = cursor.getColumnIndexOrThrow(MediaStore.Images.Media.DATA)
                // An empty cursor yields null.
                if (!cursor.moveToFirst()) null else cursor.getString(columnIndex)
            }
        } finally {
            cursor?.close()
        }
    }

    /**
     * 将媒体文件复制到目标路径后刷新媒体库↓
     */
    @JvmStatic
    @Throws(IOException::class)
    fun systemMediaSave(
        context: Context, srcPath: String?, destPath: String, mediaType: String, time: Long, isMove: Boolean
    ): Uri? {
        val values = ContentValues()
        // DATE_TAKEN is written only on Android Q and later. MediaStore stores it as milliseconds
        // since the epoch.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            values.put(MediaStore.MediaColumns.DATE_TAKEN, time)
        }
        values.put(MediaStore.MediaColumns.MIME_TYPE, mediaType)

        // If the copy succeeds (or the move, when isMove is true), the row records destPath.
        // Otherwise it records srcPath.
        if (FileUtils.copyFile(srcPath, destPath, true, isMove)) {
            values.put(MediaStore.MediaColumns.DATA, destPath)
            //保存文件后，扫描一下丢到媒体库，播放器就可以直接播放
        } else {
            //兼容处理
            values.put(MediaStore.MediaColumns.DATA, srcPath)
        }

        // The destination path is scanned whether or not the copy succeeded.
        scanMediaDir(context, destPath)
        // The collection is chosen by MIME prefix: "video/mp4" goes to Video, "image/jpeg" to
        // Images, "audio/…" to Audio, and any other type to the generic external Files collection.
        val uri: Uri = if (mediaType.startsWith("video/")) MediaStore.Video.Media.EXTERNAL_CONTENT_URI else if (mediaType.startsWith(
                "image/"
            )
        ) MediaStore.Images.Media.EXTERNAL_CONTENT_URI else if (mediaType.startsWith("audio/")) MediaStore.Audio.Media.EXTERNAL_CONTENT_URI else MediaStore.Files.getContentUri(
            "external"
        )
        // The insert may return null, and that null is passed back to the caller.
        return context.contentResolver.insert(uri, values)
    }

    fun genFileName(serialNumber: String?, mediaType: NVTMediaType): String {
        return genFileName(serialNumber, System.currentTimeMillis(), mediaType)
    }
    /**
     * With serial "ABC", timestamp 1234 and TYPE "jpg", the result is "ABC-1234.jpg". A null
     * serial produces "null-1234.jpg".
     */
    fun genFileName(serialNumber: String?, timestamp: Long, mediaType: NVTMediaType): String {
        return serialNumber + "-" + timestamp + "." + mediaType.TYPE
    }

    fun genFilePath(context: Context?, serialNumber: String?, mediaType: NVTMediaType): String {
        return genFilePath(context, genFileName(serialNumber, mediaType))
    }

    /**
     * A null fileName makes the path end in "/null".
     */
    fun genFilePath(context: Context?, fileName: String?): String {
        return getDCIMPictureDir(context) + File.separator + fileName
    }

    /**
     * Builds "<public DCIM>/Camera" and creates it with mkdirs when it is missing; the context
     * parameter is never read.
     */
    @JvmStatic
    fun getDCIMPictureDir(context: Context?): String {
        // 系统相册目录
        val `file` = File(
            String.format(
                "%s/%s",
                Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).absolutePath,
                "Camera"
            )
        )
        if (!`file`.exists()) {
            `file`.mkdirs()
        }
        return `file`.absolutePath
    }

    /**
     * 将bitmap持久化到指定位置
     *
     * @param bitmap      被操作的bitmap
     * @param fd          目标文件
     * @param compressFormat 转换类型
     * @param quality     等级百分比
     */
    @Throws(IOException::class)
    fun compressBitmap(bitmap: Bitmap, fd: FileDescriptor, compressFormat: Bitmap.CompressFormat, quality: Int = 100) {
        // The stream is closed in finally even when compress throws. The Boolean returned by
        // compress is ignored.
        val fos = FileOutputStream(fd)
        try {
            bitmap.compress(compressFormat, quality, fos)
        } finally {
            fos.close()
        }
    }

    @Throws(IOException::class)
    fun compressBitmap(
        bitmap: Bitmap,
        path: String,
        compressFormat: Bitmap.CompressFormat,
        quality: Int = 100
    ) {
        // Converts the path to a File and delegates to the File overload.
        compressBitmap(bitmap, File(path), compressFormat, quality)
    }

    /**
     * 将bitmap持久化到指定位置
     *
     * @param bitmap      被操作的bitmap
     * @param file        目标文件
     * @param compressFormat 转换类型
     * @param quality     等级百分比
     */
    @Throws(IOException::class)
    fun compressBitmap(
        bitmap: Bitmap, file: File,
        compressFormat: Bitmap.CompressFormat, quality: Int = 100
    ) {
        // FileOutputStream creates the file or truncates an existing one before compress writes to
        // it.
        val fos = FileOutputStream(file)
        try {
            bitmap.compress(compressFormat, quality, fos)
        } finally {
            fos.close()
        }
    }

    fun getVideoResolution(context: Context?, uri: Uri?): IntArray? {
        var intArray: IntArray? = null
        // The retriever is freed in finally whether extraction succeeds or fails.
        val mmr = MediaMetadataRetriever()
        try {
            mmr.setDataSource(context, uri)
            //获得宽度
            val width = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH) ?: "640"
            //获得高度
            val height = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT) ?: "480"
            intArray = intArrayOf(width.toInt(), height.toInt())
        } catch (e: Exception) {
            // On any failure the error is logged and intArray stays null.
            LOG.error("path:{}, e:{}", uri?.path ?: "-", Throwables.getStackTraceAsString(e))
        } finally {
            mmr.release()
        }
        return intArray
    }

    @Throws(IOException::class)
    fun getVideoDuration(filePath: String?): Long {
        // The result stays -1 if setDataSource or parsing fails. A missing duration key yields 1
        // ms, and "12345" yields 12345 ms.
        var duration: Long = -1
        val mmr = MediaMetadataRetriever()
        try {
            mmr.setDataSource(filePath)
            // 获取视频时长
            val durationStr = mmr.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // 解析时长（毫秒）
            duration = (durationStr ?: "1").toLong()
        } catch (e: Exception) {
            LOG.error("path:{}, e:{}", filePath, Throwables.getStackTraceAsString(e))
        } finally {
            mmr.release()
        }
        return duration
    }

    @Throws(IOException::class)
    fun getVideoFrameAtTime(filePath: String?): Bitmap? {
        var bitmap: Bitmap? = null
        val mmr = MediaMetadataRetriever()
        try {
            // A failing setDataSource is caught below, so the method returns null rather than
            // throwing.
            mmr.setDataSource(filePath)
            // 获取一帧图像
            bitmap = mmr.getFrameAtTime()
        } catch (e: Exception) {
            LOG.error("path:{}, e:{}", filePath, Throwables.getStackTraceAsString(e))
        } finally {
            mmr.release()
        }
        // The bitmap is null when getFrameAtTime finds no frame or an exception was caught.
        return bitmap
    }

}

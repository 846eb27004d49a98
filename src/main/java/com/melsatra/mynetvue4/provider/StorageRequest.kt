package com.melsatra.mynetvue4.provider

import android.os.ParcelFileDescriptor

import androidx.documentfile.provider.DocumentFile

import com.melsatra.mynetvue4.base.BaseActivity

import java.io.FileDescriptor

import org.slf4j.Logger
import org.slf4j.LoggerFactory

/**
 * Describes one file to write into a user-chosen directory; onOpen receives that directory,
 * onFailedToOpen and onCancel are optional and skipped when null.
 */
data class StorageRequest(var activity: BaseActivity?,
                          val mime: String,
                          val fileName: String,
                          val onOpen: (activity: BaseActivity, directory: DocumentFile, request: StorageRequest) -> Unit,
                          val onFailedToOpen: ((activity: BaseActivity, request: StorageRequest) -> Unit)? = null,
                          val onCancel: ((activity: BaseActivity) -> Unit)? = null
) {

    companion object {
        private val LOG = LoggerFactory.getLogger(StorageRequest::class.java.simpleName)
    }

    fun createDocumentAfterOpen(activity: BaseActivity, root: DocumentFile, directory: Boolean = false, onCreated: (DocumentFile, FileDescriptor?) -> Unit) {
        // For a file, an existing entry with the same name is reused instead of creating a second
        // one; directories are always created anew.
        val document = if (directory) root.createDirectory(fileName) else {
            val result = root.findFile(fileName)
            if (result != null) result
            else root.createFile(mime, fileName)
        }
        if (document == null) {
            LOG.warn("create $fileName(dir:$directory) failed")
            onFailedToOpen?.invoke(activity, this@StorageRequest)
            return
        }
        // A file is opened in "w" mode; a null descriptor is treated the same as a failed create, so
        // callers get one failure path. A directory has nothing to open and is handed on with a
        // null descriptor.
        val fd = if (directory) null else activity.contentResolver.openFileDescriptor(document.uri, "w")?.fileDescriptor
        if (fd == null && !directory) {
            LOG.warn("open $fileName(dir:$directory) failed")
            onFailedToOpen?.invoke(activity, this@StorageRequest)
            return
        }
        LOG.debug("open success: $fileName(dir:$directory)")
        // onCreated runs only when the document exists and, for a file, its descriptor too.
        onCreated(document, fd)
    }

    override fun toString(): String {
        return "mime:$mime, file:$fileName"
    }
}

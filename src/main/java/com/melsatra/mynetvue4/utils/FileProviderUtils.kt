/*
 * Builds a Uri for a file and attaches it to an Intent. On Android N and later, files whose path
 * contains the app's package name become FileProvider content URIs under a fixed authority. Other
 * files, and all files on older versions, get plain file URIs.
 */
package com.melsatra.mynetvue4.utils

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import androidx.core.content.FileProvider
import java.io.File
import org.slf4j.LoggerFactory

object FileProviderUtils {
    private const val AUTHORITY = "com.selnofen.content.authority"
    private val LOG = LoggerFactory.getLogger(FileProviderUtils::class.java.simpleName)

    @JvmStatic
    fun getContentUri(context: Context, file: File): Uri {
        val uri: Uri
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            LOG.debug("getUriForFile: authority=$AUTHORITY, file:$file")
            // The package-name test is a plain substring check on the absolute path.
            uri = if( file.absolutePath.contains(context.packageName)) {
                FileProvider.getUriForFile(context, AUTHORITY, file)
            } else {
                Uri.fromFile(file)
            }
        } else {
            uri = Uri.fromFile(file)
        }
        LOG.warn("uri: $uri")
        return uri
    }

    fun setIntentDataAndType(context: Context, intent: Intent, type: String?, file: File, writeAble: Boolean) {
        intent.setDataAndType(getContentUri(context, file), type)
        // Read and optional write grants are added only on N and later, the same versions where
        // getContentUri can return a content URI.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            if (writeAble) intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION)
        }
    }
}

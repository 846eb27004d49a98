/*
 * Logs each call into the provider at debug level and otherwise leaves FileProvider's behaviour
 * unchanged. Each override passes its arguments unchanged to the superclass method of the same
 * name and returns that result untouched. Most overrides log their arguments before delegating,
 * while onCreate and isTemporary log the returned value afterwards. All of them share the one
 * companion logger. The order in which the methods run is set by the Android content provider
 * lifecycle, not by this class: attachInfo comes first, and query and open requests arrive
 * afterwards from other processes.
 */
package com.melsatra.mynetvue4.provider

import android.content.ContentProvider
import android.content.ContentProviderOperation
import android.content.ContentProviderResult
import android.content.ContentValues
import android.content.Context
import android.content.OperationApplicationException
import android.content.pm.ProviderInfo
import android.content.res.AssetFileDescriptor
import android.content.res.Configuration
import android.database.Cursor
import android.net.Uri
import android.os.Bundle
import android.os.CancellationSignal
import android.os.ParcelFileDescriptor
import androidx.core.content.FileProvider

import com.melsatra.client.utils.Throwables

import java.io.FileDescriptor
import java.io.FileNotFoundException
import java.io.PrintWriter

import org.slf4j.LoggerFactory

class NvFileProvider : FileProvider() {

    /**
     * The Android ContentProvider base invokes onCreate from inside attachInfo. This line
     * therefore appears in the log between the authority line and the return of super.attachInfo,
     * and it records whether FileProvider reported a successful start.
     */
    override fun onCreate(): Boolean {

        val ret: Boolean = super.onCreate()
        LOG.debug("created: $ret")
        return ret
    }

    override fun attachInfo(context: Context, info: ProviderInfo) {
        try {
            // The authority and exported flag are logged before delegating, so they are recorded
            // even when the superclass attach throws.
            LOG.debug("authority:" + info.authority + ", exported=" + info.exported)
            super.attachInfo(context, info)
        } catch (e: Exception) {
            // Any exception from the superclass attach is logged with its stack trace and then
            // rethrown, so the caller sees the failure.
            LOG.error("authority:" + info.authority + ", err:" + Throwables.getStackTraceAsString(e))
            throw e
        }

    }

    /**
     * The operation list is logged through its toString and then applied entirely by the
     * superclass. OperationApplicationException propagates to the caller unchanged.
     */
    @Throws(OperationApplicationException::class)
    override fun applyBatch(operations: ArrayList<ContentProviderOperation>): Array<ContentProviderResult> {

        LOG.debug("operations:" + operations)
        return super.applyBatch(operations)
    }

    @Throws(OperationApplicationException::class)
    override fun applyBatch(authority: String, operations: ArrayList<ContentProviderOperation>): Array<ContentProviderResult> {

        LOG.debug("authority:$authority, operations:$operations")
        return super.applyBatch(authority, operations)
    }

    override fun bulkInsert(uri: Uri, values: Array<ContentValues>): Int {

        LOG.debug("uri:$uri, values:$values")
        return super.bulkInsert(uri, values)
    }

    /**
     * The nullable arg and extras render as "null" inside the Kotlin string templates, so logging
     * never fails on absent values.
     */
    override fun call(method: String, arg: String?, extras: Bundle?): Bundle? {

        LOG.debug("method:$method, arg:$arg, extras:$extras")
        return super.call(method, arg, extras)
    }

    override fun call(authority: String, method: String, arg: String?, extras: Bundle?): Bundle? {

        LOG.debug("authority:$authority, method:$method, arg:$arg, extras:$extras")
        return super.call(authority, method, arg, extras)
    }

    override fun canonicalize(url: Uri): Uri? {

        LOG.debug("url:$url")
        return super.canonicalize(url)
    }

    override fun uncanonicalize(url: Uri): Uri? {

        LOG.debug("url:$url")
        return super.uncanonicalize(url)
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        LOG.debug("---")
        super.onConfigurationChanged(newConfig)
    }

    /**
     * The granted access comes entirely from the mode string passed to the superclass. This method
     * adds no checks of its own.
     */
    @Throws(FileNotFoundException::class)
    override fun openFile(uri: Uri, mode: String): ParcelFileDescriptor? {
        LOG.debug("uri:$uri, mode:$mode")
        return super.openFile(uri, mode)
    }

    /**
     * The ContentProvider default for this overload forwards to the two-argument openFile when not
     * overridden further up. In that case a single open can produce two log lines.
     */
    @Throws(FileNotFoundException::class)
    override fun openFile(uri: Uri, mode: String, signal: CancellationSignal?): ParcelFileDescriptor? {
        LOG.debug("uri:$uri, mode:$mode")
        return super.openFile(uri, mode, signal)
    }

    /**
     * The ContentProvider asset-file defaults wrap the result of openFile, so one request may also
     * log through the openFile overrides.
     */
    @Throws(FileNotFoundException::class)
    override fun openAssetFile(uri: Uri, mode: String): AssetFileDescriptor? {
        LOG.debug("uri:$uri, mode:$mode")
        return super.openAssetFile(uri, mode)
    }

    @Throws(FileNotFoundException::class)
    override fun openAssetFile(uri: Uri, mode: String, signal: CancellationSignal?): AssetFileDescriptor? {
        LOG.debug("uri:$uri, mode:$mode")
        return super.openAssetFile(uri, mode, signal)
    }

    @Throws(FileNotFoundException::class)
    override fun openTypedAssetFile(uri: Uri, mimeTypeFilter: String, opts: Bundle?): AssetFileDescriptor? {
        LOG.debug("uri:$uri, mime:$mimeTypeFilter")
        return super.openTypedAssetFile(uri, mimeTypeFilter, opts)
    }

    @Throws(FileNotFoundException::class)
    override fun openTypedAssetFile(uri: Uri, mimeTypeFilter: String, opts: Bundle?, signal: CancellationSignal?): AssetFileDescriptor? {
        LOG.debug("uri:$uri, mime:$mimeTypeFilter")
        return super.openTypedAssetFile(uri, mimeTypeFilter, opts, signal)
    }

    /**
     * The generic args and the writer callback pass through without being logged. Only the
     * descriptor produced by the superclass reaches the caller.
     */
    @Throws(FileNotFoundException::class)
    override fun <T> openPipeHelper(uri: Uri, mimeType: String, opts: Bundle?, args: T, func: ContentProvider.PipeDataWriter<T>): ParcelFileDescriptor {
        LOG.debug("uri:$uri, mime:$mimeType, opts:$opts")
        return super.openPipeHelper(uri, mimeType, opts, args, func)
    }

    override fun insert(uri: Uri, values: ContentValues): Uri? {
        LOG.debug("url:$uri, values:$values")
        return super.insert(uri, values)
    }

    override fun insert(uri: Uri, values: ContentValues?, extras: Bundle?): Uri? {
        LOG.debug("url:$uri, values:$values, extras:$extras")
        return super.insert(uri, values, extras)
    }

    override fun shutdown() {
        LOG.debug("---")
        super.shutdown()
    }

    override fun refresh(uri: Uri?, extras: Bundle?, cancellationSignal: CancellationSignal?): Boolean {
        LOG.debug("url:$uri, extras:$extras")
        return super.refresh(uri, extras, cancellationSignal)
    }

    /**
     * This Bundle-based query form can be routed by the ContentProvider base into the
     * selection-based overloads below. One query can therefore log more than once.
     */
    override fun query(uri: Uri, projection: Array<String>?, queryArgs: Bundle?, cancellationSignal: CancellationSignal?): Cursor? {
        LOG.debug("url:$uri, projection:" + projection + ", args:" + queryArgs)
        return super.query(uri, projection, queryArgs, cancellationSignal)
    }

    /**
     * The projection, selection and sort order are only logged here. How they are applied to build
     * the cursor is left to FileProvider.
     */
    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?): Cursor {
        LOG.debug("url:$uri, projection:$projection, selection:$selection, args:$selectionArgs, order:$sortOrder")
        return super.query(uri, projection, selection, selectionArgs, sortOrder)
    }

    override fun query(uri: Uri, projection: Array<String>?, selection: String?, selectionArgs: Array<String>?, sortOrder: String?, cancellationSignal: CancellationSignal?): Cursor? {
        LOG.debug("url:$uri, projection:$projection, selection:$selection, args:$selectionArgs, order:$sortOrder")
        return super.query(uri, projection, selection, selectionArgs, sortOrder, cancellationSignal)
    }

    override fun update(uri: Uri, values: ContentValues?, extras: Bundle?): Int {
        LOG.debug("url:$uri, values:$values, extras:$extras")
        return super.update(uri, values, extras)
    }

    override fun update(uri: Uri, values: ContentValues, selection: String?, selectionArgs: Array<String>?): Int {
        LOG.debug("url:$uri, values:$values, selection:$selection, args:$selectionArgs")
        return super.update(uri, values, selection, selectionArgs)
    }

    override fun delete(uri: Uri, extras: Bundle?): Int {
        LOG.debug("url:$uri, extras:$extras")
        return super.delete(uri, extras)
    }

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<String>?): Int {
        LOG.debug("url:$uri, selection:$selection, args:$selectionArgs")
        return super.delete(uri, selection, selectionArgs)
    }

    /**
     * Only the descriptor and args are logged. The writer goes to the superclass untouched, so
     * dump output is not duplicated into the log.
     */
    override fun dump(fd: FileDescriptor?, writer: PrintWriter?, args: Array<String>?) {
        LOG.debug("fd:$fd, args:$args")
        super.dump(fd, writer, args)
    }

    /**
     * The superclass answer is stored first so it can be both logged and returned without calling
     * super twice.
     */
    override fun isTemporary(): Boolean {
        val temporary = super.isTemporary()
        LOG.debug("ret=$temporary")
        return temporary
    }

    override fun getStreamTypes(uri: Uri, mimeTypeFilter: String): Array<String>? {
        LOG.debug("url:$uri, mime:$mimeTypeFilter")
        return super.getStreamTypes(uri, mimeTypeFilter)
    }

    override fun getType(uri: Uri): String? {
        LOG.debug("uri:$uri")
        return super.getType(uri)
    }

    override fun onLowMemory() {
        LOG.debug("---")
        super.onLowMemory()
    }

    /**
     * The trim level is not logged, only a marker line. The level still reaches the superclass
     * unchanged.
     */
    override fun onTrimMemory(level: Int) {
        LOG.debug("---")
        super.onTrimMemory(level)
    }

    companion object {
        /**
         * The logger is named by the simple class name rather than the fully qualified one.
         * Logging configuration must therefore target "NvFileProvider" to change this class's
         * debug output.
         */
        private val LOG = LoggerFactory.getLogger(NvFileProvider::class.java.simpleName)
    }
}

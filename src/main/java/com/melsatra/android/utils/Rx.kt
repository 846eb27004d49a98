/*
 * Turns a resource entry name into a resource id of the constant's type by calling
 * Resources.getIdentifier on the app's own package, and for drawable and string also loads the
 * value. get rejects null or empty names. It then calls getId, which checks its inputs and passes
 * the name through the constant's parseEntryName before the lookup. Finally getImpl turns the id
 * into the value.
 */
package com.melsatra.android.utils

import android.content.Context
import android.text.TextUtils
import org.slf4j.LoggerFactory

enum class Rx(private val code: String) {
    drawable("drawable") {
        override fun parseEntryName(src: String): String {
            // Resource file names are lowercase, so "Ic_Back" is looked up as "ic_back"; empty
            // input passes through.
            return if (TextUtils.isEmpty(src)) src else src.toLowerCase()
        }

        override fun <T> getImpl(context: Context, entryName: String, id: Int): T {
            return context.resources.getDrawable(id) as T
        }
    },
    string("string") {
        override fun <T> getImpl(context: Context, entryName: String, id: Int): T {
            // An id of 0 means the lookup failed, so the entry name itself is returned as the
            // text.
            return (if (id == 0) entryName else context.getString(id)) as T
        }
    },
    raw("raw") {
        override fun parseEntryName(src: String): String {
            return if (TextUtils.isEmpty(src)) src else src.toLowerCase()
        }

        override fun <T> getImpl(context: Context, entryName: String, id: Int): T {
            throw UnsupportedOperationException("Call Rx.raw.getId instead!")
        }
    };

    operator fun <T> get(context: Context, entryName: String?): T? {
        return if (entryName.isNullOrEmpty()) {
            null
        } else {
            getImpl(context, entryName, getId(context, entryName))
        }
    }

    abstract fun <T> getImpl(context: Context, entryName: String, id: Int): T

    open fun parseEntryName(src: String): String {
        return src
    }

    fun getId(context: Context?, entryName: String?): Int {
        // Null, empty or space-containing names yield 0, the same value getIdentifier gives when
        // nothing matches.
        if (context == null || entryName == null || entryName.isEmpty() || entryName.contains(" ")) {
            LOG.warn("failed with invalid params: entry:{}", entryName)
            return 0
        }
        return getIdentifier(context, this, entryName)
    }

    companion object {
        private val LOG = LoggerFactory.getLogger(Rx::class.java.simpleName)

        private fun getIdentifier(context: Context, r: Rx, entryName: String): Int {
            val packageName = context.packageName
            val type = r.code
            val name = r.parseEntryName(entryName)
            return context.resources.getIdentifier(name, type, packageName)
        }
    }
}

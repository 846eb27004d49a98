/*
 * Maps resource entry names, raw and asset files, and JSON text to Android resources, URIs, views
 * and Bundles, using stateless functions on one object. Each name-based helper first resolves an
 * entry name to an id and treats a zero id as a miss. On a miss, text falls back to the name
 * itself, images are skipped with a warning, and raw resources yield a "ResourceNotFound:<name>"
 * marker that isResourceNotFound and getResourceNotFoundEntryName recognise later. JSON conversion
 * recurses through jsonToBundle and jsonArrayToBundle, so nested objects and arrays become nested
 * Bundles.
 */
package com.melsatra.android.utils

import android.content.Context
import android.content.res.AssetManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import com.melsatra.client.utils.FileUtils
import com.melsatra.client.utils.Throwables
import java.io.BufferedReader
import java.io.FileNotFoundException
import java.io.InputStreamReader
import java.util.Locale
import kotlin.jvm.JvmStatic
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject
import org.slf4j.LoggerFactory

object RxUtils {

    private val LOG = LoggerFactory.getLogger(RxUtils::class.java.simpleName)
    /**
     * Prefix of the marker string returned in place of a raw resource URI path; isResourceNotFound
     * detects the marker by this prefix.
     */
    private const val RESOURCE_NOT_FOUND = "ResourceNotFound"

    /**
     * Returns a label that is never empty: "InvalidRes" for a null context or a zero id, the
     * resource's entry name when the lookup succeeds, and "UnknownRes" when the lookup throws or
     * gives an empty name.
     */
    fun getResourceEntryName(context: Context?, resId: Int): String? {
        var entryName: String? = ""
        if (context == null || resId == 0) {
            entryName = "InvalidRes"
        } else {
            try {
                // An exception from the lookup is swallowed here, and the emptiness check below
                // turns it into the fallback label.
                entryName = context.resources.getResourceEntryName(resId)
            } catch (ignored: Exception) {
            }
            if (TextUtils.isEmpty(entryName)) {
                entryName = "UnknownRes"
            }
        }
        return entryName
    }

    fun getString(binding: ViewDataBinding, resId: Int): String {
        return getContext(binding).getString(resId)
    }

    @JvmStatic
    fun getContext(binding: ViewDataBinding): Context {
        return binding.root.context
    }

    @JvmStatic
    fun getString(context: Context, entryName: String?): String? {
        return Rx.string.get(context, entryName) as String?
    }

    @JvmStatic
    fun setText(view: TextView, entryName: String?) {
        val context = view.context
        val resId = Rx.string.getId(context, entryName)
        // A zero id means the name did not resolve, so the raw entry name is shown as the text
        // instead of a string resource.
        view.text = if (resId != 0) {
            context.getString(resId)
        } else {
            entryName
        }
    }

    @JvmStatic
    fun setImageResource(view: ImageView, entryName: String?) {
        val resId = getImageResource(view, entryName)
        // Zero means no drawable resolved; the view keeps whatever image it had and only a warning
        // is logged.
        if (resId == 0) {
            LOG.warn("ignore image resource: {}", entryName)
        } else {
            view.setImageResource(resId)
        }
    }

    fun getImageResource(view: ImageView, entryName: String?): Int {
        return getImageResource(view.context, entryName)
    }

    @JvmStatic
    fun getImageResource(context: Context?, entryName: String?): Int {
        return Rx.drawable.getId(context, entryName)
    }

    fun setBackgroundResource(view: View, entryName: String?) {
        // Unlike setImageResource, a zero id is passed straight through here, and
        // View.setBackgroundResource(0) removes the current background.
        view.setBackgroundResource(Rx.drawable.getId(view.context, entryName))
    }

    fun getRawResourceUri(context: Context, rawEntryName: String?): Uri {
        return Uri.parse(getRawResourceUriPath(context, rawEntryName))
    }

    @JvmStatic
    fun getRawResourceUriPath(context: Context, rawEntryName: String?): String {
        val resId = Rx.raw.getId(context, rawEntryName)
        // On a miss the returned string is a marker, not a URI: for the name "intro" it is
        // "ResourceNotFound:intro", which callers detect with isResourceNotFound.
        val resPath = if (resId == 0) {
            LOG.warn("{}: {}", RESOURCE_NOT_FOUND, rawEntryName)
            String.format("%s:%s", RESOURCE_NOT_FOUND, rawEntryName)
        } else {
            getResourceUriPath(context.packageName, resId)
        }
        return resPath
    }

    fun isResourceNotFound(path: String): Boolean {
        // An empty path also counts as not found.
        return TextUtils.isEmpty(path) || path.startsWith(RESOURCE_NOT_FOUND)
    }

    fun getResourceNotFoundEntryName(path: String): String? {
        var name: String? = null
        if (isResourceNotFound(path)) {
            try {
                // Takes the element at index 1 of the colon split, so "ResourceNotFound:intro"
                // yields "intro". A path without a colon, such as an empty one, has no such
                // element, and the caught exception leaves the result null.
                name = path.split(":".toRegex()).toTypedArray()[1] // 切割后第一个
            } catch (ignored: Exception) {
            }
        }
        return name
    }

    @JvmStatic
    fun getResourceUri(packageName: String?, resId: Int): Uri {
        return Uri.parse(getResourceUriPath(packageName, resId))
    }

    fun getResourceUriPath(packageName: String?, resId: Int): String {
        return String.format(Locale.ENGLISH, "android.resource://%s/%d", packageName, resId)
    }

    fun getAssetUrl(dir: String?, fileName: String?): String {
        // The directory and file name are inserted as given, so a null argument appears in the URL
        // as the text "null".
        return String.format(Locale.ENGLISH, "file:///android_asset/%s/%s", dir, fileName)
    }

    fun readAssetString(context: Context, fileName: String): String? {
        return readAssetString(context.assets, fileName)
    }

    fun readAssetString(assets: AssetManager, fileName: String): String? {
        var content: String? = null
        var reader: BufferedReader? = null
        try {
            // The InputStreamReader decodes with the platform default charset.
            reader = BufferedReader(InputStreamReader(assets.open(fileName)))
            val sb = StringBuilder()
            var tmp: String? = null
            // readLine strips line terminators and nothing adds them back, so a multi-line file
            // comes back as one joined line; lines "a" and "b" become "ab".
            while (reader.readLine().also { tmp = it } != null) {
                sb.append(tmp)
            }
            content = sb.toString()
        } catch (e: Exception) {
            if (e is FileNotFoundException) {
                LOG.error("FileNotFoundException: {}", e.message)
            } else {
                LOG.error("read {} failed: {}", fileName, Throwables.getStackTraceAsString(e))
            }
        } finally {
            // The reader is closed in finally whether reading succeeded or not.
            FileUtils.close(reader)
        }
        return content
    }

    fun jsonStringToBundle(jsonString: String?): Bundle? {
        if (jsonString == null) return null
        // Null input and text that is not a JSON object both give null; jsonToBundle uses that
        // null as the sign that a value should stay a plain string.
        return try {
            jsonToBundle(JSONObject(jsonString))
        } catch (e: JSONException) {
            null
        }
    }

    @Throws(JSONException::class)
    fun jsonToBundle(jsonObject: JSONObject): Bundle {
        val bundle = Bundle()
        val iter = jsonObject.keys()
        while (iter.hasNext()) {
            val key = iter.next()
            var value = jsonObject[key]
            // Every value is also read in string form. Non-array values are re-parsed from that
            // string, so only values that parse as a JSON object become nested Bundles.
            val valueString = jsonObject.getString(key)
            value = if (value is JSONArray) {
                jsonArrayToBundle(value, key)
            } else {
                jsonStringToBundle(valueString)
            }
            // Anything not turned into a Bundle is stored as its string form, so numbers and
            // booleans become strings: {"a":1,"b":{"c":"x"}} gives a="1" and b as a Bundle holding
            // c="x".
            if (value != null) {
                bundle.putBundle(key, value)
            } else {
                bundle.putString(key, valueString)
            }
        }
        return bundle
    }

    /**
     * Builds a Bundle keyed by the decimal index ("0", "1", ...). A null or empty array gives an
     * empty Bundle, and tag only labels the log lines.
     */
    private fun jsonArrayToBundle(array: JSONArray?, tag: String): Bundle {
        val bundle = Bundle()
        if (array != null && array.length() != 0) {
            for (i in 0 until array.length()) {
                val key = i.toString()

                val value = try {
                    array[i]
                } catch (e: JSONException) {
                    LOG.error("{}.array.item[{}]: err: {}", tag, i, Throwables.getStackTraceAsString(e))
                    // An unreadable item is logged and skipped, which leaves a gap in the index
                    // keys.
                    continue
                }
                // Plain values get typed entries (a JSON null a null String), a nested array a
                // Bundle keyed by index; anything else goes through the object branch, which
                // stores an empty Bundle when the item is not a JSON object.
                when (value) {
                    is String -> {
                        bundle.putString(key, value)
                    }
                    is Int -> {
                        bundle.putInt(key, value)
                    }
                    is Long -> {
                        bundle.putLong(key, value)
                    }
                    is Double -> {
                        bundle.putDouble(key, value)
                    }
                    is Boolean -> {
                        bundle.putBoolean(key, value)
                    }
                    JSONObject.NULL -> {
                        bundle.putString(key, null)
                    }
                    is JSONArray -> {
                        // The same tag is passed down, so log lines from nested arrays name the
                        // outer key.
                        bundle.putBundle(key, jsonArrayToBundle(value, tag))
                    }
                    else -> {
                        try {
                            bundle.putBundle(key, jsonToBundle(array.getJSONObject(i)))
                        } catch (e: JSONException) {
                            LOG.error("{}.array.item[{}]: err: {}", tag, i, Throwables.getStackTraceAsString(e))
                            bundle.putBundle(key, Bundle())
                        }
                    }
                }
            }
        }
        return bundle
    }

    fun nameOfVisibility(visibility: Int): String? {
        var name: String? = ""
        // Any value other than the three View visibility constants maps to "UNKNOWN_VISIBILITY",
        // so the result is never null.
        name = when (visibility) {
            View.GONE -> {
                "GONE"
            }
            View.VISIBLE -> {
                "VISIBLE"
            }
            View.INVISIBLE -> {
                "INVISIBLE"
            }
            else -> {
                "UNKNOWN_VISIBILITY"
            }
        }
        return name
    }
}

/*
 * Adapts the banner library's ImageLoader so each banner image loads through PicassoUtils, fitted
 * to the target ImageView, with the Picasso load overload chosen by the path's runtime type.
 */
package com.melsatra.mynetvue4.ui.advertise

import android.content.Context
import android.net.Uri
import android.widget.ImageView
import com.melsatra.mynetvue4.utils.PicassoUtils
import com.youth.banner.loader.ImageLoader
import java.io.File
import org.slf4j.LoggerFactory

class PicassoImageLoader : ImageLoader() {

    companion object {
        private val LOG = LoggerFactory.getLogger(PicassoImageLoader::class.java.simpleName)
    }

    override fun displayImage(context: Context, path: Any, imageView: ImageView) {
        LOG.debug("path:$path")
        // Load overloads resolve at compile time, so each smart cast below selects one; a path of
        // any other type loads nothing.
        if (path is String) {
            PicassoUtils.with(context).load(path).fit().into(imageView)
        } else if (path is Uri) {
            PicassoUtils.with(context).load(path).fit().into(imageView)
        } else if (path is File) {
            PicassoUtils.with(context).load(path).fit().into(imageView)
        } else if (path is Int) {
            PicassoUtils.with(context).load(path.toInt()).fit().into(imageView)
        }
    }
}

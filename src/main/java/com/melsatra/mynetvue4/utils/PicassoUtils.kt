/*
 * Installs the app-wide Picasso singleton, which downloads through PicassoDownloader backed by
 * AmazonClientManager, and returns it from with().
 */
package com.melsatra.mynetvue4.utils

import android.content.Context
import com.melsatra.android.utils.NvPicassoConfig
import com.melsatra.client.amazon.AmazonClientManager
import com.melsatra.mynetvue4.ui.utils.PicassoDownloader
import com.squareup.picasso.Picasso
import java.io.IOException

object PicassoUtils {

    @Throws(IOException::class)
    fun init(
            context: Context,
            config: NvPicassoConfig?,
            client: AmazonClientManager
    ) {
        // Picasso allows the singleton to be set only once, so init must run once, before any
        // Picasso.get(). A null config turns off indicators and logging.
        Picasso.setSingletonInstance(Picasso.Builder(context)
                .downloader(PicassoDownloader(context, client))
                .indicatorsEnabled(config?.isIndicatorsEnabled ?: false)
                .loggingEnabled(config?.isLoggingEnabled ?: false)
                .build())
    }

    @JvmStatic
    @JvmOverloads
    fun with(context: Context? = null) : Picasso {
        return Picasso.get()
    }

}

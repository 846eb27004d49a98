/*
 * Loads a device's product image into an ImageView asynchronously through
 * DeviceType.loadDeviceImage, keyed by serial number. The view is held only weakly, so a pending
 * load does not keep it alive. start returns the load's Disposable for the caller to cancel, or
 * null when the view is already gone. A resource id of 0 or -1, a load error, or a true matcher
 * result clears the image and runs the optional imageNotFound callback.
 */
package com.melsatra.mynetvue4.ui.device.add

import android.widget.ImageView
import com.melsatra.android.utils.RxUtils
import com.melsatra.client.ui.device.add.DeviceType
import com.melsatra.client.utils.Throwables
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import java.lang.ref.WeakReference
import org.slf4j.LoggerFactory

class DeviceImageLoader @JvmOverloads constructor(target: ImageView, private val deviceType: DeviceType, private val serialNumber: String,
                        private val position: Int, private val useBigImage: Boolean = false, private val ignorePosition: Boolean = false,
                        private val matcher: ((String, Int) -> Boolean)? = null) {

    /**
     * Wraps the constructor's view in a WeakReference.
     */
    private val target: WeakReference<ImageView> = WeakReference(target)

    fun start(imageNotFound: (() -> Unit)? = null): Disposable? {
        // If the view has already been collected, nothing is loaded and the method falls through
        // to return null.
        target.get()?.let { img ->
            // Shared fallback for a missing image and for load errors
            val loadDefaultImage = {
                img.setImageBitmap(null)
                imageNotFound?.invoke()
            }
            return DeviceType.loadDeviceImage(img.context, serialNumber, useBigImage, Consumer { deviceImageRes ->
                when {
                    // With ignorePosition the matcher is never consulted; only the resource id
                    // decides.
                    ignorePosition -> {
                        if (deviceImageRes == 0 || deviceImageRes == -1) {
                            LOG.debug("position:{}, loadDefaultImage:{}", position, serialNumber)
                            loadDefaultImage.invoke()
                        } else {
                            img.setImageResource(deviceImageRes)
                        }
                    }
                    // A null matcher makes this null == true, which is false, so control moves on
                    // to the resource check. A true result forces the fallback even when an image
                    // was found.
                    matcher?.invoke(serialNumber, position) == true -> {
                        LOG.debug("position:{}, loadDefaultImage:{}", position, serialNumber)
                        loadDefaultImage.invoke()
                    }
                    deviceImageRes == 0 || deviceImageRes == -1 -> {
                        LOG.debug("position:{}, loadDefaultImage:{}", position, serialNumber)
                        loadDefaultImage.invoke()
                    }
                    else -> img.setImageResource(deviceImageRes)
                }
            }, Consumer<Throwable?>{
                LOG.debug("position:{}, loadDefaultImage:{}", position, serialNumber)
                loadDefaultImage()
                LOG.error(Throwables.getStackTraceAsString(it))
            })
        }
        return null
    }

    private fun loadDefaultImage(target: ImageView) {
        target.setImageResource(RxUtils.getImageResource(target.context,
                if (useBigImage) deviceType.productBigIcon else deviceType.productIcon))
    }

    companion object {

        private val LOG = LoggerFactory.getLogger(DeviceImageLoader::class.java.simpleName)
    }
}

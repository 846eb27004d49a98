/*
 * Receives Picasso load callbacks for one preview image and applies the placeholder, the loaded
 * bitmap or a failure hand-off to an ImageView that is held weakly. Each callback first asks the
 * optional matcher with the serial number and position, and a true answer drops the result. A
 * cleared view reference also drops it.
 */
package com.melsatra.mynetvue4.ui.home.renviza

import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.view.ViewTreeObserver
import android.widget.ImageView
import com.squareup.picasso.Picasso
import com.squareup.picasso.Target
import org.slf4j.LoggerFactory
import java.lang.ref.WeakReference

class PreviewTarget(target: ImageView, private val serialNumber: String, private val deviceID : Long, private val position: Int, private val matcher: ((String, Int) -> Boolean)? = null, private val handler: PreviewTargetHandler?): Target, ViewTreeObserver.OnPreDrawListener {

	companion object {
		private val LOG = LoggerFactory.getLogger(PreviewTarget::class.java.simpleName)

		private const val RESIZE_IMPLEMENTED = false
	}

	private var height: Int = 0
	private var width: Int = 0

	/**
	 * Held weakly so a pending load does not keep the view alive; once the view is collected,
	 * get() yields null and every callback just logs and returns.
	 */
	private val target: WeakReference<ImageView> = WeakReference(target)

	constructor(target: ImageView, item : RenviZaHomeItem, position: Int, matcher: ((String, Int) -> Boolean)? = null, handler: PreviewTargetHandler?): this(target, item.getSerialNumber(), item.deviceID, position, matcher, handler)

	override fun onBitmapLoaded(bitmap: Bitmap, from: Picasso.LoadedFrom) {
		val positionChanged = matcher?.invoke(serialNumber, position) ?: false
		// Unlike the other two callbacks, a missing matcher also drops the result here, so a
		// bitmap is applied only when a matcher exists and returns false.
		if (matcher == null || positionChanged) {
			LOG.warn("{}: positionChanged: {}", serialNumber, positionChanged)
			return
		}

		val image = target.get()
		if (image == null) {
			LOG.warn("{}: target nil", serialNumber)
			return
		}
		PicassoDrawable.setBitmap(image, image.context, bitmap, from, false, false);
	}

	override fun onBitmapFailed(e: Exception?, errorDrawable: Drawable?) {
		val positionChanged = matcher?.invoke(serialNumber, position) ?: false
		if (positionChanged) {
			LOG.warn("{}: positionChanged: {}", serialNumber, positionChanged)
			return
		}

		val image = target.get()
		if (image == null) {
			LOG.warn("{}: target nil", serialNumber)
			return
		}
		// Only the handler reacts to a failure; with no handler, the view is left as it is.
		handler?.onPreviewTargetFailed(image, errorDrawable, position)
	}

	override fun onPrepareLoad(placeHolderDrawable: Drawable?) {
		val positionChanged = matcher?.invoke(serialNumber, position) ?: false
		if (positionChanged) {
			LOG.warn("{}: positionChanged: {}", serialNumber, positionChanged)
			return
		}
		val image = target.get()
		if (image == null) {
			LOG.warn("{}: target nil", serialNumber)
			return
		}
		PicassoDrawable.setPlaceholder(image, placeHolderDrawable)
	}

	/**
	 * Returning true lets the current draw pass go ahead unchanged.
	 */
	override fun onPreDraw(): Boolean {
		return true
	}
}

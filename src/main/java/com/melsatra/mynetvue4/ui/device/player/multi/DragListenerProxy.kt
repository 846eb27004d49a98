/*
 * Forwards every drag callback to one replaceable handler. Until setHandler is called, all events
 * are dropped.
 */
package com.melsatra.mynetvue4.ui.device.player.multi

import io.mattcarroll.hover.Dragger

class DragListenerProxy : Dragger.DragListener {
    private var listener: Dragger.DragListener? = null

    /**
     * A later call replaces the earlier handler, and no method clears it.
     */
    fun setHandler(l: Dragger.DragListener) {
        listener = l
    }
    override fun onPress(x: Float, y: Float) {
        listener?.onPress(x, y)
    }

    override fun onDragStart(x: Float, y: Float) {
        listener?.onDragStart(x, y)
    }

    override fun onDragTo(x: Float, y: Float) {
        listener?.onDragTo(x, y)
    }

    override fun onReleasedAt(x: Float, y: Float) {
        listener?.onReleasedAt(x, y)
    }

    override fun onTap() {
        listener?.onTap()
    }
}

/*
 * A hover-menu tab view. Both drawables get their bounds from onSizeChanged, the colour setters
 * tint them and invalidate, and onDraw paints the background first and then the optional icon over
 * it.
 */
package com.melsatra.mynetvue4.ui.hover.ui

import android.content.Context
import android.graphics.Canvas
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.view.View
import androidx.annotation.ColorInt

/**
 * A round tab of the debug hover menu: the background shape with the tab's icon centred on it at
 * half its size.
 */
class DemoTabView(context: Context, private val circleDrawable: Drawable, private val iconDrawable: Drawable?) : View(context) {

    fun setTabBackgroundColor(@ColorInt backgroundColor: Int) {
        // SRC_ATOP puts the colour only where the shape is drawn, so the outline of the shape is
        // kept.
        circleDrawable.setColorFilter(backgroundColor, PorterDuff.Mode.SRC_ATOP)
        invalidate()
    }

    fun setTabForegroundColor(@ColorInt foregroundColor: Int) {
        iconDrawable?.setColorFilter(foregroundColor, PorterDuff.Mode.SRC_ATOP)
        invalidate()
    }

    override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        super.onSizeChanged(w, h, oldw, oldh)
        circleDrawable.setBounds(0, 0, w, h)
        // The icon covers the centre half of the tab. A 100 by 100 tab places it from 25 to 75 on
        // each axis.
        iconDrawable?.setBounds(w / 4, h / 4, w * 3 / 4, h * 3 / 4)
    }

    override fun onDraw(canvas: Canvas) {
        super.onDraw(canvas)
        circleDrawable.draw(canvas)
        // Drawn after the background so the icon stays on top. Without an icon, only the
        // background shows.
        iconDrawable?.draw(canvas)
    }
}

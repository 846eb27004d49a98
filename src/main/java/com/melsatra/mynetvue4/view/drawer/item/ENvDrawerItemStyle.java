/*
 * Defines four layout positions for a drawer row. Each one fixes whether the row gets a top
 * margin, a bottom margin and a divider.
 */
package com.melsatra.mynetvue4.view.drawer.item;

public enum ENvDrawerItemStyle {
    TOP(true, false, true),
    MIDDLE(false, false, true),
    BOTTOM(false, true, false),
    SINGLE(true, true, false);

    private boolean hasBottomMargin;
    private boolean hasTopMargin;
    private boolean hasDivider;

    /**
     * Arguments come in top, bottom, divider order, although the fields are declared bottom first.
     * For example, BOTTOM has only a bottom margin and no divider.
     */
    ENvDrawerItemStyle(boolean hasTopMargin, boolean hasBottomMargin, boolean hasDivider) {
        this.hasBottomMargin = hasBottomMargin;
        this.hasTopMargin = hasTopMargin;
        this.hasDivider = hasDivider;
    }

    public boolean isHasTopMargin() {
        return hasTopMargin;
    }

    public boolean isHasBottomMargin() {
        return hasBottomMargin;
    }

    public boolean isHasDivider() {
        return hasDivider;
    }
}

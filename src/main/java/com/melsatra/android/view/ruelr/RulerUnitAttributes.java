/*
 * Holds where one ruler unit is drawn (as the point itself), which unit index it shows, and a
 * per-tick marked flag array that resetMarks sizes to the unit's tick count.
 */
package com.melsatra.android.view.ruelr;

import android.graphics.PointF;

/**
 * 定义尺子单位在 ruler 中的位置以及所有单位从屏幕中心位置开始的相对位置
 */
class RulerUnitAttributes extends PointF {
    private int index;
    private boolean[] marked;

    int getIndex() {
        return this.index;
    }

    void setIndex(int index) {
        this.index = index;
    }


    static String formatCalibrationValue(RulerUnitAttributes attributes, CalibrationValueFormatter formatter) {
        int index = attributes.getIndex();
        // With no formatter, the index is zero-padded to three digits, so 7 becomes 007.
        return null == formatter ? String.format("%03d", index) : formatter.format(index);
    }

    public void resetMarks(RulerUnit rulerUnit) {
        if (null == rulerUnit)
            return;

        // The flag array is reallocated only when the tick count changes; otherwise it is cleared
        // in place.
        if (null == marked || marked.length != rulerUnit.count)
            marked = new boolean[rulerUnit.count];

        for (int i = 0; i < marked.length; i++) {
            marked[i] = false;
        }
    }

    public void mark(int index) {
        // An index outside the array, or a call made before resetMarks, is ignored, and isMarked
        // reports false for it.
        if (null != marked && index>=0 && index < marked.length)
            marked[index] = true;
    }

    public boolean isMarked(int index) {
        if (null != marked && index>=0 && index < marked.length)
            return marked[index];

        return false;
    }
}

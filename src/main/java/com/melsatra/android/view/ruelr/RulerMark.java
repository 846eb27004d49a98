package com.melsatra.android.view.ruelr;

/**
 * A coloured span on the ruler, from start to end in the unit of the ruler that draws it (time in
 * milliseconds before PlayerTimeSeekBar converts it, ruler units after).
 */
public class RulerMark<T extends Number> {
    public final T start;
    public final T end;
    public final int color;

    public RulerMark(T start, T end, int color) {
        this.start = start;
        this.end = end;
        this.color = color;
    }

    @Override
    public String toString() {
        // The colour is printed as the hex of its ARGB int, e.g. 0xFFFF0000 gives "ffff0000".
        return "RulerMark{" + start + "~" + end + ", color=" + Integer.toHexString(color) + "}";
    }
}

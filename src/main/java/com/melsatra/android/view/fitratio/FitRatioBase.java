/*
 * Names the side that is given; the other follows the ratio.
 */
package com.melsatra.android.view.fitratio;

public enum FitRatioBase {
    WIDTH,
    HEIGHT
}

/*
 * Lets callers choose the leading side and pin its size on a fit-ratio view.
 */
package com.melsatra.android.view.fitratio;

public interface FitRatioSetter {
    public void setRatioBase(FitRatioBase base, int fixed);
}

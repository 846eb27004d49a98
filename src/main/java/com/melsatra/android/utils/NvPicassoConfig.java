/*
 * Fluent options holder for image loading: two flags, both off by default, set through chainable
 * methods and read back by getters.
 */
package com.melsatra.android.utils;

public class NvPicassoConfig {

    private boolean indicatorsEnabled = false;
    private boolean loggingEnabled = false;

    public NvPicassoConfig enableIndicators(boolean enable) {
        this.indicatorsEnabled = enable;
        return this;
    }

    public boolean isIndicatorsEnabled() {
        return indicatorsEnabled;
    }

    public NvPicassoConfig enableLogging(boolean enable) {
        this.loggingEnabled = enable;
        return this;
    }

    public boolean isLoggingEnabled() {
        return loggingEnabled;
    }
}

/*
 * Builds a command string by appending argument strings, or other units rendered to strings, to
 * one delimiter-joined unit with no prefix or suffix. build() returns the joined text, and the
 * static createUnit overloads make units to nest.
 */
package com.arthenica.mobileffmpeg;

import android.text.TextUtils;

public class FFMPEGCommand {
    private final FFMPEGCommandUnit unit;

    /**
     * A null or empty delimiter is rejected, so the top-level unit always separates its arguments.
     */
    FFMPEGCommand(String delimiter) {
        if (TextUtils.isEmpty(delimiter)) {
            throw new IllegalArgumentException("delimiter can neither be null nor empty!");
        }
        unit = createUnit(delimiter);
    }

    public FFMPEGCommand with(String... arg) {
        unit.with(arg);
        return this;
    }

    public FFMPEGCommand with(FFMPEGCommandUnit... unit) {
        this.unit.with(unit);
        return this;
    }

    public String build() {
        return unit.build();
    }

    public static FFMPEGCommand create(String delimiter) {
        return new FFMPEGCommand(delimiter);
    }

    public static FFMPEGCommandUnit createUnit(String delimiter) {
        return createUnit(null, delimiter);
    }

    public static FFMPEGCommandUnit createUnit(String prefix, String delimiter) {
        return createUnit(prefix, null, delimiter);
    }

    public static FFMPEGCommandUnit createUnit(String prefix, String suffix, String delimiter) {
        return new FFMPEGCommandUnit(prefix, suffix, delimiter);
    }
}

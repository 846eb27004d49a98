/*
 * Collects argument strings in order and joins them into one string, wrapped by optional start and
 * end text, with the delimiter between arguments; appending and building both lock the list.
 */
package com.arthenica.mobileffmpeg;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class FFMPEGCommandUnit {
    private final List<String> args = new ArrayList<>();
    private final String start;
    private final String end;
    private final String delimiter;

    FFMPEGCommandUnit(String start, String end, String delimiter) {
        this.start = start;
        this.end = end;
        this.delimiter = delimiter;
    }

    /**
     * A single null or empty argument is dropped, but several arguments are added as given, empty
     * ones included, and build() skips those.
     */
    public FFMPEGCommandUnit with(String... arg) {
        synchronized (args) {
            if (arg == null || arg.length == 0) {
                return this;
            }
            if (arg.length == 1) {
                if (!TextUtils.isEmpty(arg[0])) {
                    args.add(arg[0]);
                }
            } else {
                args.addAll(Arrays.asList(arg));
            }
        }
        return this;
    }

    /**
     * Each non-null unit is rendered now and added as one argument, so later changes to it do not
     * show here.
     */
    public FFMPEGCommandUnit with(FFMPEGCommandUnit... unit) {
        if (unit == null || unit.length == 0) {
            return this;
        }
        for (FFMPEGCommandUnit u : unit) {
            if (u == null) {
                continue;
            }
            with(u.build());
        }
        return this;
    }

    /**
     * Start "[", end "]", delimiter "," and arguments a and b give "[a,b]"; a null or empty start,
     * end or delimiter is left out.
     */
    public String build() {
        synchronized (args) {
            StringBuilder b = new StringBuilder();
            if (!TextUtils.isEmpty(start)) {
                b.append(start);
            }
            int size = args.size();
            for (int i = 0; i < size; ++i) {
                String s = args.get(i);
                if (TextUtils.isEmpty(s)) {
                    continue;
                }
                b.append(s);
                if (i != size - 1 && !TextUtils.isEmpty(delimiter)) {
                    b.append(delimiter);
                }
            }
            if (!TextUtils.isEmpty(end)) {
                b.append(end);
            }
            return b.toString();
        }
    }
}

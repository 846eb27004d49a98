// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.Statistics (no registry serves
// mobile-ffmpeg): the progress that one of ffmpeg's "frame=... time=..." lines reports.
package com.arthenica.mobileffmpeg;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Only the time is kept here; mobile-ffmpeg's Statistics also carries frame number, size, bitrate
 * and speed.
 */
public class Statistics {
    private static final Pattern TIME = Pattern.compile("time=\\s*(-?)(\\d+):(\\d{2}):(\\d{2})(?:\\.(\\d+))?");

    private final int time;

    Statistics(int time) {
        this.time = time;
    }

    /** The statistics of a progress line, or null for any other line. */
    static Statistics parse(String line) {
        Matcher m = TIME.matcher(line);
        if (!m.find()) {
            return null;
        }
        long ms = (Long.parseLong(m.group(2)) * 3600 + Long.parseLong(m.group(3)) * 60
                + Long.parseLong(m.group(4))) * 1000;
        String fraction = m.group(5);
        if (fraction != null) {
            ms += Math.round(Double.parseDouble("0." + fraction) * 1000);
        }
        return new Statistics((int) ("-".equals(m.group(1)) ? -ms : ms));
    }

    /** How far the output has got, in milliseconds. */
    public int getTime() {
        return time;
    }
}

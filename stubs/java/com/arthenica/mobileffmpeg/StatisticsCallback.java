// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.StatisticsCallback (no registry
// serves mobile-ffmpeg).
package com.arthenica.mobileffmpeg;

public interface StatisticsCallback {
    void apply(Statistics statistics);
}

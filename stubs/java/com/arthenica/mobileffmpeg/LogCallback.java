// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.LogCallback (no registry serves
// mobile-ffmpeg).
package com.arthenica.mobileffmpeg;

public interface LogCallback {
    void apply(LogMessage message);
}

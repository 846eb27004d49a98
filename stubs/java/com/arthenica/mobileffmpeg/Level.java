// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.Level (no registry serves
// mobile-ffmpeg): ffmpeg's log levels, by the name its -loglevel option takes.
package com.arthenica.mobileffmpeg;

public enum Level {
    /**
     * Only the info level exists here; mobile-ffmpeg's Level has all of ffmpeg's levels.
     */
    AV_LOG_INFO("info");

    private final String name;

    Level(String name) {
        this.name = name;
    }

    String getName() {
        return name;
    }
}

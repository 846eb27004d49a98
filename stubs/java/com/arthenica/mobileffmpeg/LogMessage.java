// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.LogMessage (no registry serves
// mobile-ffmpeg): one line of ffmpeg's output.
package com.arthenica.mobileffmpeg;

public class LogMessage {
    private final String text;

    LogMessage(String text) {
        this.text = text;
    }

    public String getText() {
        return text;
    }
}

// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.Config (no registry serves
// mobile-ffmpeg): where FFmpeg.execute sends ffmpeg's output.
package com.arthenica.mobileffmpeg;

public class Config {
    private static volatile LogCallback logCallback;
    private static volatile StatisticsCallback statisticsCallback;
    private static volatile boolean printInternalAVLog = true;
    private static volatile Level logLevel;

    private Config() {
    }

    /** Each line that ffmpeg writes goes to this callback; null turns it off. */
    public static void enableLogCallback(LogCallback callback) {
        logCallback = callback;
    }

    /** Each progress line that ffmpeg writes goes to this callback; null turns it off. */
    public static void enableStatisticsCallback(StatisticsCallback callback) {
        statisticsCallback = callback;
    }

    /** Whether ffmpeg's lines are also written to the app's log. */
    public static void printInternalAVLog(boolean print) {
        printInternalAVLog = print;
    }

    /** The level ffmpeg logs at in the commands run after this call. */
    public static void setLogLevel(Level level) {
        logLevel = level;
    }

    static LogCallback getLogCallback() {
        return logCallback;
    }

    static StatisticsCallback getStatisticsCallback() {
        return statisticsCallback;
    }

    static boolean isPrintInternalAVLog() {
        return printInternalAVLog;
    }

    static Level getLogLevel() {
        return logLevel;
    }
}

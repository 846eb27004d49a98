package com.melsatra.client.media;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Loads the client's native libraries and fronts the native ffmpeg command line.
 */
public class NVNative {
    private static final Logger LOG = LoggerFactory.getLogger(NVNative.class.getSimpleName());

    /** Media codecs (NVAudioCodec, NVVideoCodec, runFFMPEG). */
    static final String LIB_MEDIA = "nvmedia";
    /** Request signing (com.melsatra.auth.EncryptionUtils). */
    static final String LIB_AUTH = "nvauth";
    /** Native crash reports. */
    static final String LIB_BREAKPAD = "nvbreakpad";

    private NVNative() {}

    /**
     * Loads every library, each on its own, so one that is missing does not keep the others out.
     * Afterwards, when any failed, throws an IOException that names them; the caller logs it and
     * tries again later.
     *
     * @param logCacheDir folder for native crash dumps, used with breakpadEnabled
     */
    public static void loadLibs(String logCacheDir, boolean breakpadEnabled) throws java.io.IOException {
        final List<String> failed = new ArrayList<>();
        load(LIB_MEDIA, failed);
        load(LIB_AUTH, failed);
        // Breakpad is loaded only when enabled, and initialised only if that load worked.
        if (breakpadEnabled && load(LIB_BREAKPAD, failed)) {
            initBreakpad(logCacheDir);
        }
        // Thrown only after every attempt, so libraries that did load stay usable even when this
        // throws.
        if (!failed.isEmpty()) {
            throw new java.io.IOException("native libraries not loaded: " + failed);
        }
    }

    private static boolean load(String name, List<String> failed) {
        try {
            System.loadLibrary(name);
            LOG.info("loaded lib{}.so", name);
            return true;
        } catch (UnsatisfiedLinkError | SecurityException e) {
            LOG.error("load lib{}.so failed: {}", name, e.getMessage());
            failed.add(name);
            return false;
        }
    }

    private static native void initBreakpad(String dumpDir);

    /**
     * Runs ffmpeg with the given arguments (without the program name) and returns its exit code.
     */
    public static native int runFFMPEG(String[] args);
}

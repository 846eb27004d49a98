// Stand-in for mobile-ffmpeg's com.arthenica.mobileffmpeg.FFmpeg (no registry serves
// mobile-ffmpeg). It runs the ffmpeg program that the jave-nativebin packages ship for
// linux-aarch64 and linux-x86_64, found through jave-core's locator; where there is none for
// this machine, execute reports failure.
package com.arthenica.mobileffmpeg;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import ws.schild.jave.process.ffmpeg.DefaultFFMPEGLocator;

public class FFmpeg {
    private static final Logger LOG = LoggerFactory.getLogger("mobile-ffmpeg");

    /** What execute returns when there is no ffmpeg program to run. */
    private static final int RETURN_CODE_NOT_AVAILABLE = 1;

    private static final Pattern VERSION = Pattern.compile("ffmpeg version (\\S+)");

    private static volatile String envTimezone;
    private static volatile String executablePath;
    private static volatile List<String> versionOutput;

    private FFmpeg() {
    }

    /**
     * Splits the command at the delimiter and runs ffmpeg with those arguments, feeding its output
     * lines to the log callback and its progress lines to the statistics callback. Returns
     * ffmpeg's exit code.
     */
    public static int execute(String command, String delimiter) {
        // ffmpeg runs here as a separate process rather than inside the app as in mobile-ffmpeg;
        // where no program exists for this machine, 1 comes back and nothing runs.
        List<String> args = new ArrayList<>();
        if (command != null) {
            for (String arg : command.split(Pattern.quote(delimiter == null ? " " : delimiter))) {
                if (!arg.isEmpty()) {
                    args.add(arg);
                }
            }
        }
        return run(args);
    }

    /** The time zone that ffmpeg's localtime uses in the commands run after this call. */
    public static void setEnvTimezone(String timezone) {
        envTimezone = timezone;
    }

    public static String getFFmpegVersion() {
        for (String line : versionOutput()) {
            Matcher m = VERSION.matcher(line);
            if (m.find()) {
                return m.group(1);
            }
        }
        return null;
    }

    /** The name of the ffmpeg program in use, which carries its package's version. */
    public static String getVersion() {
        String path = executablePath();
        return path == null ? null : new File(path).getName();
    }

    /** The toolchain line of ffmpeg's version output ("built with ..."). */
    public static String getBuildTime() {
        for (String line : versionOutput()) {
            if (line.startsWith("built with")) {
                return line;
            }
        }
        return null;
    }

    private static String executablePath() {
        String path = executablePath;
        if (path == null) {
            try {
                path = new DefaultFFMPEGLocator().getExecutablePath();
                // the locator starts chmod on a program it has just unpacked without waiting for it
                if (path != null && (new File(path).canExecute() || new File(path).setExecutable(true))) {
                    executablePath = path;
                } else {
                    path = null;
                }
            } catch (RuntimeException e) {
                LOG.warn("no ffmpeg program for {}: {}", System.getProperty("os.arch"), e.toString());
                path = null;
            }
        }
        return path;
    }

    private static List<String> versionOutput() {
        List<String> lines = versionOutput;
        if (lines == null) {
            lines = new ArrayList<>();
            String path = executablePath();
            if (path != null) {
                try {
                    Process p = new ProcessBuilder(path, "-version").redirectErrorStream(true).start();
                    p.getOutputStream().close();
                    readLines(p.getInputStream(), lines, null);
                    p.waitFor();
                } catch (IOException e) {
                    LOG.warn("ffmpeg -version: {}", e.toString());
                } catch (InterruptedException e) {
                    Thread.currentThread().interrupt();
                }
            }
            versionOutput = lines;
        }
        return lines;
    }

    private static int run(List<String> args) {
        String path = executablePath();
        if (path == null) {
            LOG.error("ffmpeg is not available; not run: {}", args);
            return RETURN_CODE_NOT_AVAILABLE;
        }
        List<String> cmd = new ArrayList<>();
        cmd.add(path);
        Level level = Config.getLogLevel();
        if (level != null) {
            cmd.add("-loglevel");
            cmd.add(level.getName());
        }
        cmd.addAll(args);
        ProcessBuilder pb = new ProcessBuilder(cmd).redirectErrorStream(true);
        if (envTimezone != null) {
            pb.environment().put("TZ", envTimezone);
        }
        try {
            Process p = pb.start();
            // ffmpeg reads no input: a question such as "overwrite?" gets end of file.
            p.getOutputStream().close();
            readLines(p.getInputStream(), null, new LineHandler());
            int rc = p.waitFor();
            LOG.debug("ffmpeg exited with {}", rc);
            return rc;
        } catch (IOException e) {
            LOG.error("ffmpeg failed to run: {}", e.toString());
            return RETURN_CODE_NOT_AVAILABLE;
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
            return RETURN_CODE_NOT_AVAILABLE;
        }
    }

    /** Reads lines ended by '\n' or '\r' (ffmpeg ends its progress lines with '\r'). */
    private static void readLines(InputStream in, List<String> into, LineHandler handler) throws IOException {
        try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
            StringBuilder b = new StringBuilder();
            int c;
            while ((c = r.read()) != -1) {
                if (c == '\n' || c == '\r') {
                    if (b.length() > 0) {
                        String line = b.toString();
                        b.setLength(0);
                        if (into != null) {
                            into.add(line);
                        }
                        if (handler != null) {
                            handler.onLine(line);
                        }
                    }
                } else {
                    b.append((char) c);
                }
            }
            if (b.length() > 0) {
                if (into != null) {
                    into.add(b.toString());
                }
                if (handler != null) {
                    handler.onLine(b.toString());
                }
            }
        }
    }

    private static class LineHandler {
        void onLine(String line) {
            if (Config.isPrintInternalAVLog()) {
                LOG.info("{}", line);
            }
            LogCallback log = Config.getLogCallback();
            if (log != null) {
                log.apply(new LogMessage(line));
            }
            StatisticsCallback stats = Config.getStatisticsCallback();
            if (stats != null) {
                Statistics s = Statistics.parse(line);
                if (s != null) {
                    stats.apply(s);
                }
            }
        }
    }
}

/*
 * Runs CameraDevices.java as a child Java process for tests, then reads and watches what it
 * prints. start() builds the command line and blocks until the child prints its "listening on "
 * line. Meanwhile it collects one key per camera from the startup lines. After that, a daemon
 * thread copies every further output line into a shared list. await() searches that list under its
 * monitor, and ring() writes a command to the child's stdin and waits for the matching reply line.
 * close() clears the address property and ends the process.
 */
package com.melsatra.client.service.camera;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadLocalRandom;
import java.util.concurrent.TimeUnit;

/**
 * Starts the camera stand-in (stubs/camera/CameraDevices.java: the cameras, their master and relay
 * servers) on a loopback address of its own and stops it again.
 *
 * <pre>
 *   CameraStandIn cameras = CameraStandIn.start(restUrl, "TS0001", "TS0002:doorbell", "TS0003:offline");
 *   cameras.key("TS0001")        // the camera's key: bind it to an account with this (AddDeviceRequestV2.key)
 *   cameras.address()            // its loopback address; start() sets the system property camera.address
 *                                // to it, so the application (AppLauncher) points the LAN search there
 *   cameras.await("frames TS0001")   // waits (20 s) for a line the stand-in prints that starts so, returns it
 *   cameras.ring("TS0002", 30)   // a doorbell rings: {host, port, video ticket, audio ticket} for its push;
 *                                // unanswered, the call ends after 30 s
 *   cameras.close()              // stops it and clears camera.address
 * </pre>
 * Each camera says hello to the REST stand-in at restUrl before start() returns: the REST stand-in then
 * hands out its master server and key. The lines it prints are listed at the top of CameraDevices.java.
 */
public final class CameraStandIn implements AutoCloseable {
    /**
     * The system property through which the application under test finds the cameras' address.
     */
    public static final String ADDRESS_PROPERTY = "camera.address";
    private final Process process;
    private final String address;
    private final Map<String, String> keys;
    /**
     * Output lines after startup. They are guarded by the list's own monitor, which the reader
     * thread notifies on each new line.
     */
    private final List<String> lines = new ArrayList<>();

    private CameraStandIn(Process process, String address, Map<String, String> keys) {
        this.process = process;
        this.address = address;
        this.keys = keys;
    }

    /** cameras: serial numbers, each optionally followed by ":doorbell" and/or ":offline". */
    public static CameraStandIn start(String restUrl, String... cameras) throws IOException {
        // Paths to the script, TLS directory and video are resolved against the working directory,
        // so tests must run from the module root.
        final File root = new File(System.getProperty("user.dir"));
        // an address of its own in 127.0.0.0/8, so that runs side by side do not share the discovery port
        final ThreadLocalRandom random = ThreadLocalRandom.current();
        final String address = "127." + random.nextInt(10, 255) + "." + random.nextInt(256) + "." + random.nextInt(1, 255);
        // The java launcher runs the single source file directly. The child gets the REST URL, the
        // address, the asset paths and this JVM's process id.
        final List<String> command = new ArrayList<>(Arrays.asList(
                new File(System.getProperty("java.home"), "bin/java").getPath(),
                new File(root, "stubs/camera/CameraDevices.java").getPath(),
                "--rest", restUrl, "--address", address,
                "--tls", new File(root, "target/tls").getPath(),
                "--video", new File(root, "src/main/assets/test/hevc_decoder_test").getPath(),
                "--parent", String.valueOf(ProcessHandle.current().pid())));
        for (String camera : cameras) {
            command.add("--camera");
            command.add(camera);
        }
        // The child's stderr goes straight to the test output, and its stdout is piped so it can
        // be parsed here.
        final Process process = new ProcessBuilder(command).redirectError(ProcessBuilder.Redirect.INHERIT).start();
        final BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        final Map<String, String> keys = new HashMap<>();
        // Reads until "listening on " or until the stream ends. Lines with exactly three words
        // that start with "camera" map a serial to its key, as in "camera TS0001 <key>".
        for (String line; (line = out.readLine()) != null && !line.startsWith("listening on "); ) {
            final String[] words = line.split(" ");
            if (words.length == 3 && words[0].equals("camera")) {
                keys.put(words[1], words[2]);
            }
        }
        // If the child exits early or reports fewer cameras, the counts differ and it is stopped.
        // Duplicate serials also fail here, because the map collapses them.
        if (keys.size() != cameras.length) {
            process.destroy();
            throw new IOException("camera stand-in did not start");
        }
        final CameraStandIn standIn = new CameraStandIn(process, address, keys);
        // Startup lines were already consumed above, so the list holds only what the child prints
        // after it is listening.
        final Thread reader = new Thread(() -> {
            try {
                for (String line; (line = out.readLine()) != null; ) {
                    System.out.println("camera stand-in: " + line);
                    synchronized (standIn.lines) {
                        standIn.lines.add(line);
                        // notifyAll wakes every await() so each can rescan for its prefix.
                        standIn.lines.notifyAll();
                    }
                }
            } catch (IOException ignored) {
                // the stand-in has stopped
            }
        }, "camera-stand-in-output");
        // Daemon status keeps this reader from holding the JVM open once the tests end.
        reader.setDaemon(true);
        reader.start();
        // The property is set only after a successful start, so a failed start leaves no address
        // behind.
        System.setProperty(ADDRESS_PROPERTY, address);
        return standIn;
    }

    public String address() {
        return address;
    }

    public String key(String serial) {
        // Returns null for a serial that was not passed to start().
        return keys.get(serial);
    }

    /** The first line printed so far, or from now within 20 s, that starts with prefix. */
    public String await(String prefix) throws InterruptedException {
        final long end = System.currentTimeMillis() + 20000;
        synchronized (lines) {
            while (true) {
                // The whole list is scanned from the start on every wake-up. A line printed before
                // the call still matches, and the earliest match is always returned.
                for (String line : lines) {
                    if (line.startsWith(prefix)) {
                        return line;
                    }
                }
                final long left = end - System.currentTimeMillis();
                if (left <= 0) {
                    throw new AssertionError("the camera stand-in printed no \"" + prefix + "\" line: " + lines);
                }
                // wait releases the monitor so the reader thread can add lines, and the loop then
                // rescans. Once the 20 s deadline passes, it throws with everything printed so
                // far.
                lines.wait(left);
            }
        }
    }

    /**
     * A doorbell rings: the relay's host and port and the video and audio tickets of the call, which
     * ends unanswered after the seconds given.
     */
    public String[] ring(String serial, int seconds) throws IOException, InterruptedException {
        final OutputStream stdin = process.getOutputStream();
        // The child reads commands from its stdin as lines of the form "ring <serial> <seconds>".
        stdin.write(("ring " + serial + " " + seconds + "\n").getBytes(StandardCharsets.UTF_8));
        stdin.flush();
        // The trailing space keeps serial TS0002 from matching a reply for TS00020.
        final String[] words = await("ring " + serial + " ").split(" ");
        // Words 2 to 5 of the reply are the host, port, video ticket and audio ticket. If the
        // reply has fewer words, Arrays.copyOfRange pads the result with nulls.
        return Arrays.copyOfRange(words, 2, 6);
    }

    @Override
    public void close() throws InterruptedException {
        // The property is cleared first, then the process is destroyed, with up to 10 s allowed
        // for it to exit.
        System.clearProperty(ADDRESS_PROPERTY);
        process.destroy();
        process.waitFor(10, TimeUnit.SECONDS);
    }
}

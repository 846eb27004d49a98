package com.melsatra.client.amazon;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Starts the S3 stand-in (stubs/s3/s3-stand-in.sh: s3rver over HTTPS on 127.0.0.2:443, the app's
 * buckets made) over a fresh data folder, and stops it again. put, get and keys reach it as a camera
 * or a person would, over HTTPS to the bucket's host (stubs/hosts).
 */
public final class S3StandIn implements AutoCloseable {
    private final Process process;
    private final File objects;

    private S3StandIn(Process process, File objects) {
        this.process = process;
        this.objects = objects;
    }

    public static S3StandIn start() throws IOException {
        final File script = new File(System.getProperty("user.dir"), "stubs/s3/s3-stand-in.sh");
        // Checked first so a missing install fails with the command to run, instead of waiting on
        // a server that never starts.
        if (!new File(script.getParentFile(), "node_modules").isDirectory()) {
            throw new IOException("S3 stand-in not installed: npm ci --prefix stubs/s3");
        }
        // A fresh folder on every start, so objects from one run never appear in the next. close()
        // deletes it.
        final File objects = Files.createTempDirectory("s3-stand-in").toFile();
        final Process process = new ProcessBuilder("bash", script.getPath(), objects.getPath())
                .redirectErrorStream(true).start();
        final BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        // Blocks until the server says it is listening. If its output ends first, the process is
        // destroyed and start fails.
        for (String line; (line = out.readLine()) != null; ) {
            if (line.startsWith("S3rver listening on ")) {
                // The rest of the output keeps being read so the server never blocks on a full
                // pipe. A daemon thread keeps it from holding the JVM open.
                final Thread drain = new Thread(() -> {
                    try {
                        for (String more; (more = out.readLine()) != null; ) {
                            System.out.println("s3-stand-in: " + more);
                        }
                    } catch (IOException ignored) {
                        // the server has stopped
                    }
                }, "s3-stand-in-output");
                drain.setDaemon(true);
                drain.start();
                return new S3StandIn(process, objects);
            } else if (!line.isEmpty()) {
                System.out.println("s3-stand-in: " + line);
            }
        }
        process.destroy();
        throw new IOException("S3 stand-in did not start");
    }

    /** Puts an object, as a camera uploads its pictures and clips. */
    public void put(String bucket, String key, byte[] bytes) throws IOException {
        final HttpURLConnection connection = open(bucket, key);
        connection.setRequestMethod("PUT");
        connection.setDoOutput(true);
        try (OutputStream out = connection.getOutputStream()) {
            out.write(bytes);
        }
        // Any answer but 200 fails the put.
        if (connection.getResponseCode() != 200) {
            throw new IOException("S3 stand-in: PUT " + key + ": " + connection.getResponseCode());
        }
    }

    /** The object's bytes, or null if there is none. */
    public byte[] get(String bucket, String key) throws IOException {
        final HttpURLConnection connection = open(bucket, key);
        // getInputStream throws on a 404, so the code is checked first to turn a missing object
        // into null.
        if (connection.getResponseCode() == 404) {
            return null;
        }
        try (InputStream in = connection.getInputStream()) {
            return in.readAllBytes();
        }
    }

    /** The keys in the bucket that start with prefix. */
    public List<String> keys(String bucket, String prefix) throws IOException {
        // The prefix is URL-encoded; an empty prefix lists every key.
        final HttpURLConnection connection = open(bucket, "?prefix=" + URLEncoder.encode(prefix, "UTF-8"));
        final List<String> keys = new ArrayList<>();
        try (InputStream in = connection.getInputStream()) {
            // Keys are picked out of the XML listing by pattern, in the order the listing gives
            // them.
            final Matcher key = Pattern.compile("<Key>([^<]*)</Key>").matcher(new String(in.readAllBytes(), StandardCharsets.UTF_8));
            while (key.find()) {
                keys.add(key.group(1));
            }
        }
        return keys;
    }

    private static HttpURLConnection open(String bucket, String path) throws IOException {
        // The bucket is the host name, which stubs/hosts points at the local server.
        return (HttpURLConnection) new URL("https://" + bucket + ".s3.amazonaws.com/" + path).openConnection();
    }

    @Override
    public void close() throws Exception {
        process.destroy();
        process.waitFor(10, TimeUnit.SECONDS);
        try (java.util.stream.Stream<java.nio.file.Path> files = Files.walk(objects.toPath())) {
            // Reverse order puts files before the folders that hold them, since a folder is
            // deleted only when empty.
            files.sorted(java.util.Comparator.reverseOrder()).map(java.nio.file.Path::toFile).forEach(File::delete);
        }
    }
}

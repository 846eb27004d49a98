package com.melsatra.client.service.rest;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.TimeUnit;

/**
 * Starts the REST server stand-in (stubs/server/rest_server.py) on 127.0.0.1 with a free port and
 * stops it again; url() is the base URL that all five services answer on.
 */
public final class RestServerStandIn implements AutoCloseable {
    private final Process process;
    private final String url;

    private RestServerStandIn(Process process, String url) {
        this.process = process;
        this.url = url;
    }

    /** extraArgs go to the server, for example "--test-hooks". */
    public static RestServerStandIn start(String... extraArgs) throws IOException {
        final File script = new File(System.getProperty("user.dir"), "stubs/server/rest_server.py");
        final List<String> command = new ArrayList<>(Arrays.asList("python3", script.getPath(), "--port", "0"));
        command.addAll(Arrays.asList(extraArgs));
        final Process process = new ProcessBuilder(command)
                .redirectError(ProcessBuilder.Redirect.INHERIT)
                .start();
        final BufferedReader out = new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8));
        final String address = listeningOn(process, out, "REST server stand-in");
        // keep reading what it prints (its outbox), so that it never blocks on a full pipe
        final Thread drain = new Thread(() -> {
            try {
                for (String line; (line = out.readLine()) != null; ) {
                    System.out.println(line);
                }
            } catch (IOException ignored) {
                // the server has stopped
            }
        }, "rest-stand-in-output");
        drain.setDaemon(true);
        drain.start();
        return new RestServerStandIn(process, address);
    }

    /**
     * The address in a stand-in's first line, "listening on ADDRESS", read from out (its output); a stand-in
     * that prints anything else first is stopped.
     */
    public static String listeningOn(Process process, BufferedReader out, String name) throws IOException {
        final String first = out.readLine();
        if (first == null || !first.startsWith("listening on ")) {
            process.destroy();
            throw new IOException(name + " did not start: " + first);
        }
        return first.substring("listening on ".length()).trim();
    }

    public String url() {
        return url;
    }

    @Override
    public void close() throws InterruptedException {
        process.destroy();
        process.waitFor(10, TimeUnit.SECONDS);
    }
}

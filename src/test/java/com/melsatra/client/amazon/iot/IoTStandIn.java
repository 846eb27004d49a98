package com.melsatra.client.amazon.iot;

import com.melsatra.client.service.rest.RestServerStandIn;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/**
 * Starts the AWS IoT stand-in (stubs/iot/iot-stand-in.js: the MQTT broker, the device shadow's HTTPS
 * API and the devices behind them) on the loopback addresses of stubs/hosts, and stops it again;
 * device(...) is a device reporting itself to it.
 */
public final class IoTStandIn implements AutoCloseable {
    /** The MQTT endpoint that the REST stand-in hands out (stubs/hosts). */
    public static final String ENDPOINT = "stand-in-ats.iot.us-east-1.amazonaws.com";

    private final Process process;
    private final String url;

    private IoTStandIn(Process process, String url) {
        this.process = process;
        this.url = url;
    }

    public static IoTStandIn start() throws IOException {
        final File dir = new File(System.getProperty("user.dir"));
        // The server's certificate and key are read from target/tls and must be there before
        // start.
        final String tls = new File(dir, "target/tls").getPath();
        final Process process = new ProcessBuilder("node", new File(dir, "stubs/iot/iot-stand-in.js").getPath(),
                "--cert", tls + "/cert.pem", "--key", tls + "/key.pem")
                .redirectError(ProcessBuilder.Redirect.INHERIT)
                .start();
        // The base URL is taken from the process's output by RestServerStandIn.listeningOn.
        return new IoTStandIn(process, RestServerStandIn.listeningOn(process,
                new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)), "IoT stand-in"));
    }

    /**
     * A device comes on line: it belongs to owner, reports this state (a JSON object), and upgrades to upgradeTo
     * (null: no newer firmware) when told to.
     */
    public void device(String serialNumber, String owner, String reportedJson, String upgradeTo) throws IOException {
        // Values are pasted into the JSON unescaped, so owner and upgradeTo must hold no quote or
        // backslash, and reportedJson must already be JSON. For example, upgradeTo "2.1" gives
        // "upgradeTo": "2.1", and null gives null.
        post(url + "/devices/" + serialNumber, String.format("{\"owner\": \"%s\", \"reported\": %s, \"upgradeTo\": %s}",
                owner, reportedJson, upgradeTo == null ? "null" : "\"" + upgradeTo + "\""));
    }

    /** POSTs a JSON body; an answer other than 2xx fails. */
    public static void post(String url, String json) throws IOException {
        final HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        connection.setRequestMethod("POST");
        connection.setRequestProperty("Content-Type", "application/json");
        connection.setDoOutput(true);
        try (OutputStream os = connection.getOutputStream()) {
            os.write(json.getBytes(StandardCharsets.UTF_8));
        }
        // Integer division keeps the class of the code: 204 / 100 is 2 and passes, 404 / 100 is 4
        // and fails.
        if (connection.getResponseCode() / 100 != 2) {
            throw new IOException(url + ": " + connection.getResponseCode());
        }
        connection.disconnect();
    }

    @Override
    public void close() throws InterruptedException {
        // Waits at most 10 s for the server to exit; close returns after that either way.
        process.destroy();
        process.waitFor(10, TimeUnit.SECONDS);
    }
}

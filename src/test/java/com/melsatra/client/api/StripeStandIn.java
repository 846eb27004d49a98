package com.melsatra.client.api;

import com.melsatra.client.service.rest.RestServerStandIn;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.TimeUnit;

/**
 * Starts the Stripe stand-in (stubs/server/stripe_server.py) on api.stripe.com's address in stubs/hosts
 * (127.0.0.5:443), over HTTPS with the certificate the build makes in target/tls, and stops it again.
 */
public final class StripeStandIn implements AutoCloseable {
    private final Process process;

    private StripeStandIn(Process process) {
        this.process = process;
    }

    public static StripeStandIn start() throws IOException {
        final File root = new File(System.getProperty("user.dir"));
        final Process process = new ProcessBuilder("python3", new File(root, "stubs/server/stripe_server.py").getPath(),
                "--cert", new File(root, "target/tls/cert.pem").getPath(), "--key", new File(root, "target/tls/key.pem").getPath())
                .redirectError(ProcessBuilder.Redirect.INHERIT)
                .start();
        RestServerStandIn.listeningOn(process, new BufferedReader(new InputStreamReader(process.getInputStream(), StandardCharsets.UTF_8)),
                "Stripe stand-in");
        return new StripeStandIn(process);
    }

    @Override
    public void close() throws InterruptedException {
        process.destroy();
        process.waitFor(10, TimeUnit.SECONDS);
    }
}

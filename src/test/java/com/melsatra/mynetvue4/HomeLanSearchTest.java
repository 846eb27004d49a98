/*
 * Checks that home, right after sign-in, sends a LAN camera search as a UDP packet to the address
 * in the camera.address system property. The property is set once before the tests and cleared
 * after them, so the other test classes run in the same JVM don't send their searches here. The
 * test binds a socket at that address before signing in and then reads the first packet's command
 * type and JSON body.
 */
package com.melsatra.mynetvue4;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.central.request.CreateUserRequest;
import com.melsatra.mynetvue4.launcher.AppLauncher;
import com.melsatra.mynetvue4.ui.home.HomeActivity;
import com.melsatra.mynetvue4.ui.login2.Login2Activity;

import org.json.JSONArray;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ThreadLocalRandom;

/** Home's LAN camera search goes to this machine's loopback, where the start's setting points it. */
public class HomeLanSearchTest extends AppTestBase {
    // a loopback address of this class's own, so that another run's search on this machine can't reach it
    private static final String ADDRESS = "127.0." + ThreadLocalRandom.current().nextInt(256) + "."
            + ThreadLocalRandom.current().nextInt(1, 255);

    @BeforeClass
    public static void pointTheSearchHere() {
        System.setProperty("camera.address", ADDRESS);
    }

    @AfterClass
    public static void forgetTheAddress() {
        System.clearProperty("camera.address");
    }

    @Test
    public void homeSearchesTheLanOnLoopback() throws Exception {
        final String email = "lan" + System.nanoTime() + "@example.org";
        // Registered through the client API, so the login screen has an account to sign in to.
        NvManagers.SERVICE.account().register(new CreateUserRequest(null, email, null, false).withPassword("secret-1"));
        final Activity login = Robolectric.buildActivity(Login2Activity.class).setup().get();
        // Lets the login screen finish starting before the fields are typed in.
        AppLauncher.runMainLooper(1000);
        type(login.findViewById(R.id.edit_text_username), email);
        type(login.findViewById(R.id.edit_text_pwd), "secret-1");

        // Bound before the sign-in click, so a search sent as home opens finds someone listening;
        // try-with-resources closes the socket whatever the asserts do.
        try (DatagramSocket camera = new DatagramSocket(new InetSocketAddress(ADDRESS, 36868))) {
            login.findViewById(R.id.top_btn).performClick();
            assertEquals(HomeActivity.class, AppLauncher.follow(login).getClass());
            // receive waits at most ten seconds, then throws SocketTimeoutException and fails the
            // test.
            camera.setSoTimeout(10000);
            final DatagramPacket search = new DatagramPacket(new byte[1024], 1024);
            camera.receive(search);
            // a command packet (type 200, little-endian in bytes 14-15) with the discovery request, Q 8
            assertEquals(200, (search.getData()[14] & 0xff) | (search.getData()[15] & 0xff) << 8);
            // The body starts after the 16-byte header and ends at the packet's length, not the
            // buffer's 1024 bytes.
            final String body = new String(search.getData(), 16, search.getLength() - 16, StandardCharsets.UTF_8);
            assertEquals(8, new JSONArray(body).getJSONObject(0).getInt("Q"));
        }
    }
}

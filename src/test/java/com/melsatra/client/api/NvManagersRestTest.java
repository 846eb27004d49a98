package com.melsatra.client.api;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.app.Application;

import com.melsatra.client.packet.common.ENvReturnResult;
import com.melsatra.client.packet.rest.api.enums.NVGetDevicesCallType;
import com.melsatra.client.packet.rest.central.request.CreateUserRequest;
import com.melsatra.client.packet.rest.central.response.CreateUserResponse;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.NVPushPlatform;
import com.melsatra.client.packet.rest.local.request.LoginRequest;
import com.melsatra.client.packet.rest.local.response.LoginResponse;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.client.service.rest.NVRestFactory;
import com.melsatra.client.service.rest.RestServerStandIn;

import java.util.List;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/**
 * Sign-up, sign-in and the device list through AccountManager and DeviceManager as NvManagers
 * joins them: the REST client signs each request with the native stand-in and the REST server
 * stand-in, started here, checks it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class NvManagersRestTest {
    private static RestServerStandIn server;

    @BeforeClass
    public static void startServer() throws Exception {
        // One server for the whole class. The expired-token test starts a second one of its own.
        server = RestServerStandIn.start();
    }

    @AfterClass
    public static void stopServer() throws Exception {
        server.close();
    }

    @Before
    public void setUp() {
        // Runs before every test, and the URLs are set each time, since the expired-token test
        // points them at its own server.
        NvManagers.SERVICE.init(RuntimeEnvironment.getApplication(), true);
        final String url = server.url();
        NVRestFactory.useTestURLs(url, url, url, url, url);
    }

    @Test
    public void registerThenLogIn() throws Exception {
        final AccountManager account = NvManagers.SERVICE.account();
        // nanoTime makes a new address each run, so registration never meets a user left by an
        // earlier test on the shared server.
        final String email = "owner" + System.nanoTime() + "@example.org";

        final CreateUserResponse created = account.register(new CreateUserRequest(null, email, null, false).withPassword("secret-1"));
        final LoginResponse login = account.login(new LoginRequest(email).withPassword("secret-1"));

        assertTrue(created.userID > 0);
        assertEquals(created.userID, login.userID);
        // After login, the key NvManagers holds carries the same user id.
        assertEquals(created.userID, NvManagers.SERVICE.key().getUserID());
        try {
            account.login(new LoginRequest(email).withPassword("secret-2"));
            fail("a wrong password was accepted");
        } catch (NVAPIException e) {
            // A wrong password comes back as an NVAPIException carrying ERR_USER_PW_NOT_MATCH.
            assertEquals(ENvReturnResult.ERR_USER_PW_NOT_MATCH.getCode(), e.getCodeResult());
        }
    }

    @Test
    public void expiredTokenIsRenewedThroughTheRefreshPath() throws Exception {
        // Tokens on this server live 1 s. The 1.5 s sleep below lets the first token expire before
        // the device list is asked for.
        try (RestServerStandIn shortTokens = RestServerStandIn.start("--token-ttl", "1")) {
            final String url = shortTokens.url();
            NVRestFactory.useTestURLs(url, url, url, url, url);
            final AccountManager account = NvManagers.SERVICE.account();
            final String email = "sleeper" + System.nanoTime() + "@example.org";
            account.register(new CreateUserRequest(null, email, null, false).withPassword("secret-1"));
            account.login(new LoginRequest(email).withPassword("secret-1"));
            final String firstToken = NvManagers.SERVICE.key().getUserCredential().getToken();
            Thread.sleep(1500);

            final List<NVLocalDeviceNode> nodes = NvManagers.SERVICE.device().getRemoteList(NVGetDevicesCallType.all);

            // A new user has no devices. What matters is that the call succeeded and the token
            // changed on the way.
            assertTrue(nodes.isEmpty());
            assertNotEquals(firstToken, NvManagers.SERVICE.key().getUserCredential().getToken());
        }
    }

    @Test
    public void addedDeviceIsListed() throws Exception {
        final AccountManager account = NvManagers.SERVICE.account();
        final String email = "viewer" + System.nanoTime() + "@example.org";
        account.register(new CreateUserRequest(null, email, null, false).withPassword("secret-1"));
        account.login(new LoginRequest(email).withPassword("secret-1"));
        // "TS" plus nanoTime mod 10^14 padded to 14 digits, e.g. 42 gives TS00000000000042.
        final String serial = String.format("TS%014d", System.nanoTime() % 100000000000000L);

        NvManagers.SERVICE.device().add(null, serial, "Front door", null, NVPushPlatform.FCM, "pairing-key");
        final List<NVLocalDeviceNode> nodes = NvManagers.SERVICE.device().getRemoteList(NVGetDevicesCallType.all);

        // Exactly one entry, since the user is new and only the device added here belongs to it.
        assertEquals(1, nodes.size());
        assertEquals(serial, nodes.get(0).getSerialNumber());
    }
}

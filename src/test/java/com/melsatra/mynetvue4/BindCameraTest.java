package com.melsatra.mynetvue4;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;

import com.melsatra.client.api.NvManagers;
import com.melsatra.client.packet.rest.central.request.CreateUserRequest;
import com.melsatra.client.packet.rest.local.request.LoginRequest;
import com.melsatra.client.ui.device.add.DeviceBindingActivity;
import com.melsatra.client.ui.device.add.NameDeviceActivity;
import com.melsatra.client.ui.device.add.config.FlowConfig;
import com.melsatra.client.ui.device.add.config.flow.FlowType;
import com.melsatra.client.ui.device.add.router.AddDeviceUtils;
import com.melsatra.mynetvue4.launcher.AppLauncher;

import org.junit.Test;

/**
 * The add-device flow's last steps: the camera found on the network is bound to the account, and
 * the bound camera goes on to the naming page.
 */
public class BindCameraTest extends AppTestBase {
    @Test
    public void boundCameraGoesOnToTheNamingPage() throws Exception {
        // nanoTime keeps the address unique across runs against the same server.
        final String email = "bind" + System.nanoTime() + "@example.org";
        // The account is registered and signed in through the managers; only the flow itself uses
        // screens.
        NvManagers.SERVICE.account().register(new CreateUserRequest(null, email, null, false).withPassword("secret-1"));
        NvManagers.SERVICE.account().login(new LoginRequest(email).withPassword("secret-1"));
        // Gives "0711" and 12 zero-padded digits, 16 characters in all.
        final String serial = String.format("0711%012d", System.nanoTime() % 1000000000000L);

        // where the local search leaves the flow: the camera found, with its address and token
        final FlowConfig flow = new FlowConfig(FlowType.ADD_DEVICE)
                .withProduct(AddDeviceUtils.loadProductInfo(app(), serial))
                .withFootprint("/AddDeviceV3/LocalFinding");
        flow.model.withIP("127.0.0.1").withToken("pairing-key");
        AddDeviceUtils.startAddDeviceFlow(app(), flow, serial);
        // The flow was started from the application rather than an activity, so there is no screen
        // to follow from.
        final Activity binding = AppLauncher.follow(null);
        assertEquals(DeviceBindingActivity.class, binding.getClass());

        assertEquals(NameDeviceActivity.class, AppLauncher.follow(binding).getClass());
        // The camera must now be bound to the account, as the managers see it.
        assertNotNull(NvManagers.SERVICE.device().getDevice(serial));
    }
}

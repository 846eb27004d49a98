/*
 * Builds what the client sends to the master server: an auth connection, and plugin settings
 * packed into messages for a device. asyncRequestAuth checks the request, picks the server port
 * from the SSL flag and starts a connection whose NvMasterIoHandler sends the login and later
 * gives the ticket or an error to the callback; the method returns before any answer arrives. The
 * message helpers wrap one plugin info in a set-plugins unit, put its JSON in a one-element array
 * and build a REST request or a short message from it.
 */
package com.melsatra.client.service.master;

import com.melsatra.client.auth.ENvAuthError;
import com.melsatra.client.auth.INvAsyncAuthCallback;
import com.melsatra.client.connection.camera.INvIoConnector;
import com.melsatra.client.connection.camera.NvIoConnectorFactory;
import com.melsatra.client.connection.camera.codec.ENvDecoder;
import com.melsatra.client.connection.camera.codec.ENvEncoder;
import com.melsatra.client.connection.camera.codec.NvMINACodecFactory;
import com.melsatra.client.packet.camera.auth.NvCameraAuthRequest;
import com.melsatra.client.packet.camera.auth.NvCameraAuthResponse;
import com.melsatra.client.packet.camera.cmd.params.plugin.NvCameraPluginInfo;
import com.melsatra.client.packet.common.NvAddressPair;
import com.melsatra.client.packet.master.NvCameraShortMessageRequest;
import com.melsatra.client.packet.rest.api.request.NVRestAPICreateMessageToDeviceRequest;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.camera.utils.NvCameraRequestMaker;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.client.utils.Throwables;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvMasterHelper {
    private static final int MASTER_SERVER_HTTPS_PORT = 444;
    private static final int MASTER_SERVER_HTTP_PORT = 81;
    private static final int DEFAULT_HTTP_PORT = 80;
    /**
     * Passed to connect as the connection timeout in milliseconds.
     */
    private static final long TOKEN_SERVER_CONNECT_TIMEOUT = 1000 * 10; // NOTE: 10s timeout!
    private final static Logger LOG = LoggerFactory.getLogger(NvMasterHelper.class.getSimpleName());

    /**
     * Connect to the master server and request an auth ticket for the target device.
     */
    static void asyncRequestAuth(final NvCameraAuthRequest request,
                                 final INvAsyncAuthCallback<NvCameraAuthRequest, NvCameraAuthResponse> callback) {
        try {
            // A null request or empty serverInfo fails at once with REQUEST_FAILED, before any
            // connection is tried.
            if (null == request || StringUtils.isNullOrEmpty(request.serverInfo())) {
                LOG.error("invalid arguments: request:{}", request);
                if (null != callback) {
                    callback.onAsyncAuthThrows(ENvAuthError.REQUEST_FAILED);
                }
                return;
            }

            NvAddressPair server = NvAddressPair.getInstance(request.serverInfo());
            // NOTE: the default HTTP port is mapped to the master server's HTTPS port;
            // without SSL support the master server's HTTP port is used instead.
            if (server.port == DEFAULT_HTTP_PORT) {
                server.port = MASTER_SERVER_HTTPS_PORT;
            }

            final boolean isSupportSSL = request.isSupportSSL();
            // With SSL, port 80 becomes 444 and any other port is kept, such as 8443; without SSL
            // the port is always 81, whatever serverInfo gave, because this assignment runs after
            // the check for 80.
            if (!isSupportSSL) {
                server.port = MASTER_SERVER_HTTP_PORT;
            }
            LOG.warn("target: {}", server);

            // The connector's SSL mode follows the same flag that chose the port.
            INvIoConnector connector = NvIoConnectorFactory.create(isSupportSSL);
            NvMasterIoHandler ioHandler = new NvMasterIoHandler(request, callback);
            NvMINACodecFactory mina = new NvMINACodecFactory("app-server", ENvEncoder.TCP, ENvDecoder.TCP);
            connector.prepare("app-server", server.host, server.port, ioHandler, mina);
            connector.connect(TOKEN_SERVER_CONNECT_TIMEOUT);
        } catch (IOException|IllegalArgumentException|IllegalStateException e) {
            // Errors while parsing the address, preparing or connecting are reported as
            // CONNECT_FAILED; failures after this point reach the callback through the I/O handler
            // instead.
            LOG.warn("connect failed: {}", Throwables.getStackTraceAsString(e));
            if (null != callback) {
                callback.onAsyncAuthThrows(ENvAuthError.CONNECT_FAILED);
            }
        }
    }

    /**
     * Create a short message packet with args.
     */
    public static NvCameraShortMessageRequest makeShortMessagePacket(
    		NVLocalDeviceNode deviceNode, NvCameraPluginInfo pluginInfo) {
    	// On JSONException the trace is logged and the request is returned with deviceID set but
    	// body not assigned.
    	NvCameraShortMessageRequest request = null;
    	try {
    		request = new NvCameraShortMessageRequest();
    		// The packet is addressed by the serial number string, while the body is built from
    		// the node's numeric deviceID.
    		request.deviceID = deviceNode.getSerialNumber();
    		request.body = writePluginInfo(deviceNode, pluginInfo).body.toString();
    	} catch (JSONException e) {
    		LOG.warn(Throwables.getStackTraceAsString(e));
    	}
    	return request;
    }
    
    /**
     * Create a REST API request body object.
     */
    static NVRestAPICreateMessageToDeviceRequest writePluginInfo(
    		NVLocalDeviceNode node, NvCameraPluginInfo pluginInfo)
    throws JSONException {
    	// A null node yields null rather than an exception.
    	if (node == null)
    		return null;
    	return writePluginInfo(node.deviceID, pluginInfo);
    }
    
    public static NVRestAPICreateMessageToDeviceRequest writePluginInfo(
    		long deviceID, NvCameraPluginInfo pluginInfo)
    throws JSONException {
    	// A deviceID of 0 or a null pluginInfo yields null.
    	if (deviceID == 0 || pluginInfo == null)
    		return null;
    	List<NvCameraPluginInfo> pluginList = new ArrayList<NvCameraPluginInfo>();
        pluginList.add(pluginInfo);
        // makeSetPluginsUnit takes a list, so the single plugin is wrapped; the unit's JSON then
        // becomes the one element of the array sent to the device.
        JSONObject target = NvCameraRequestMaker.makeSetPluginsUnit(pluginList).writeToTarget();
        
        JSONArray array = new JSONArray();
        array.put(target);
        return new NVRestAPICreateMessageToDeviceRequest(deviceID, array);
    }

}

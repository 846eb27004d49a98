/*
 * Delivers a plugin setting to a device, trying a direct local connection first and falling back
 * to a cloud route. sendSetPluginInfo picks the route from the node's reachability. On the local
 * route a controller from NVCameraControlFactory does the delivery. On the cloud route, lock-type
 * settings go as one packet over a socket to the node's server address, and other settings go
 * through the REST client. The callback passed in is kept in a shared field that the local
 * listener and the REST path both read, so a later call changes where earlier pending local sends
 * report.
 */
package com.melsatra.clientj.camera.control.impl.v3;

import com.belvenix.business.BusinessConstants;
import com.belvenix.net.NetviewAddrPair;
import com.belvenix.net.packet.NetviewAbstractPacket;
import com.belvenix.net.packet.NetviewPacket;
import com.belvenix.net.packet.app.CT2CA_VIA_CT2A_REQPKT;
import com.belvenix.net.packet.tran.LOGIN_FAILURE_REASON;
import com.belvenix.nvs.ssl.SSLClientContextGeneratorForAndroid;
import com.melsatra.clientj.camera.NVCameraControlFactory;
import com.melsatra.clientj.camera.control.NVCameraConnectionType;
import com.melsatra.clientj.camera.control.NVCameraControlCallbackInterf;
import com.melsatra.clientj.camera.control.NVCameraControllerInterf;
import com.melsatra.clientj.camera.control.NVCameraShortMessageCallbackInterf;
import com.melsatra.clientj.camera.control.NVCameraShortMessageSenderInterf;
import com.melsatra.clientj.camera.media.NVCameraChannelInfo;
import com.melsatra.clientj.camera.media.NVCameraMediaFrame;
import com.melsatra.clientj.camera.plugin.NVCameraPluginInfo;
import com.melsatra.clientj.webapi.NVRestFactory;
import com.melsatra.clientj.webapi.NVToDeviceMessageHelper;
import com.melsatra.clientj.webapi.exception.NVAPIException;
import com.melsatra.common.webapi.pojo.device.NVDeviceNode;

import java.net.InetSocketAddress;
import java.net.Socket;
import java.util.List;

import javax.net.ssl.SSLSocket;

public class NVCameraShortMessageWritterV3 implements NVCameraShortMessageSenderInterf {
    
    /**
     * Connect timeout of 10 000 ms, used only by the plain socket in sendToAppServer.
     */
    private final static int    SOCKET_CONNECT_TIMEOUT       = 10 * 1000;
    private final static int    SOCKET_READ_TIMEOUT          = 30 * 1000;

    /**
     * Static, so this switches every instance between the SSL and the plain socket path in
     * sendToAppServer.
     */
    public static boolean       mUseSSL                    = false;
    private SSLClientContextGeneratorForAndroid mSSLContextGenerator;
  
    NVCameraShortMessageCallbackInterf callBack;
    
    /**
     * Controller from the last local send; replaced on each sendLocalMessage call and cleared by
     * closeConnection.
     */
    NVCameraControllerInterf controller                 = null;
    
    
    /**
     * Does nothing when no controller is held, so calling it twice is harmless.
     */
    public void closeConnection(){
        if(controller != null) {
            controller.closeConnection();
            controller = null;
        }
    }
    
    public NVCameraControllerInterf getCameraContrller() {
        return controller;
    }

    @Override
    public boolean sendSetPluginInfo(NVDeviceNode deviceNode,
            NVCameraPluginInfo info, NVCameraShortMessageCallbackInterf callBack) {
        boolean bret = false;
        if(deviceNode == null || info == null) {
            return bret;
        }
        this.callBack = callBack;
        // A true local result returns at once, while false falls through, so a BOTH_CLOUD_LOCAL
        // node still gets the cloud route; for a LOCAL-only node a failed connect simply returns
        // false.
        if(deviceNode.reachable == NVDeviceNode.NodeReachable.LOCAL || deviceNode.reachable == NVDeviceNode.NodeReachable.BOTH_CLOUD_LOCAL) {
            bret = sendLocalMessage(deviceNode,info);
            if(bret) {
                return bret;
            }
        }

        if(deviceNode.reachable == NVDeviceNode.NodeReachable.CLOUD || deviceNode.reachable == NVDeviceNode.NodeReachable.BOTH_CLOUD_LOCAL) {
            if(info.type == NVCameraPluginInfo.NVCameraPluginType.LOCK) { //开门指令通过appserver发送
                bret = sendToAppServer(deviceNode,info);
            } else {
                bret = sendCloudMessage(deviceNode,info);
            }
        }
        return bret;
    }
    
    
    private boolean sendLocalMessage(NVDeviceNode node, NVCameraPluginInfo info) {
     
        boolean bret = false;
        // The listener reads the callBack field when each event fires, not when the controller is
        // created.
        controller = NVCameraControlFactory.getCameraController(new NVCameraControlCallbackInterf() {
            @Override
            public void onCounterAvaliable(String pluginStr) {
            }

            @Override
            public void onRingCallComplete(String pluginStr) {
            }

            @Override
            public void onClientLoginError(
                    LOGIN_FAILURE_REASON loginFailureReason) {

            }

            @Override
            public void onConnectionEstablished(NVCameraConnectionType type) {
                if (callBack != null) callBack.sendStarting();
            }

            @Override
            public void onChannelSelected(List<NVCameraChannelInfo> channels) {
                
            }

            @Override
            public void onMediaAvaliable(NVCameraMediaFrame mediaFrame) {
                
            }

            @Override
            public void onPluginInfoAvaliable(NVCameraPluginInfo pluginInfo) {
                // The connection is closed before success is reported, and only when a callback is
                // set; with no callback the controller stays open.
                if (callBack != null) {
                    closeConnection();
                    callBack.sendScuess(pluginInfo);
                }
            }

            @Override
            public void onErrorHappend() {
                if (callBack != null) callBack.onError(null);
            }

            @Override
            public void onConnectionLost() {
                if (callBack != null) callBack.onError(null);
            }

            @Override
            public void onErrorFromClientHappend(int code) {
            }
        }, node);
        
        // True means the configuration connection opened and the write was issued, not that the
        // device answered; the answer arrives later through onPluginInfoAvaliable.
        if(controller != null && controller.connectConfig()) {
            controller.writePluginInfo(info);
            bret = true;
        }
        
        return bret;
    }
    
    
    /**
     * Reuses the body that NVToDeviceMessageHelper builds for the REST route, addressed by serial
     * number, so both cloud routes carry the same body.
     */
    private CT2CA_VIA_CT2A_REQPKT createUnlockPacket(NVDeviceNode deviceNode, NVCameraPluginInfo pluginInfo) {
        CT2CA_VIA_CT2A_REQPKT req = new CT2CA_VIA_CT2A_REQPKT();
        req.deviceID = deviceNode.serialNumber;
        req.body = NVToDeviceMessageHelper.writePluginInfo(deviceNode, pluginInfo).body;
        return req;
    }
    
    /**
     * 开锁相关。
     */
    public boolean sendToAppServer(NVDeviceNode deviceNode, NVCameraPluginInfo pluginInfo) {
        // The plain path connects to this pair's port, while the SSL path uses the fixed port 444.
        NetviewAddrPair appserver = NetviewAddrPair.getInstance(deviceNode.serverAddr);
        boolean result = false;
        if (pluginInfo != null) {
            final NetviewAbstractPacket pkt = createUnlockPacket(deviceNode, pluginInfo);
            Socket socket = null;
            SSLSocket sslSocket = null;
            try {
                if (mUseSSL) {
                    mSSLContextGenerator = new SSLClientContextGeneratorForAndroid();
                    sslSocket = (SSLSocket) mSSLContextGenerator.getSslContext().getSocketFactory().createSocket(appserver.addr, 444);
                    sslSocket.setEnabledCipherSuites(BusinessConstants.ANDROID_SUPPORTED_CIPHER_SUITES);
                    sslSocket.setUseClientMode(true);

                    NetviewPacket.write(sslSocket.getOutputStream(), pkt.encode());
                } else {

                    socket = new Socket();
                    socket.setSoTimeout(SOCKET_READ_TIMEOUT);
                    socket.connect(new InetSocketAddress(appserver.addr, appserver.port), SOCKET_CONNECT_TIMEOUT);

                    NetviewPacket.write(socket.getOutputStream(), pkt.encode());
                }
                // Reached only when the write throws nothing; any failure leaves result false and
                // is only printed, and no callback is told on this route.
                result = true;
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Whichever socket was opened is closed here, so the connection ends right after
                // the single write.
                if (socket != null) {
                    try {
                        socket.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (sslSocket != null) {
                    try {
                        sslSocket.close();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        } 
        return result;
    }
    
    
    private boolean sendCloudMessage(NVDeviceNode deviceNode, NVCameraPluginInfo pluginInfo) {
        // Starts true and is cleared only by an NVAPIException; success is reported as soon as the
        // REST call returns.
        boolean result = true;
        try {
            if (callBack != null) {
                callBack.sendStarting();
            }
            NVRestFactory.getRestClient().createMessageToDevice(NVToDeviceMessageHelper.writePluginInfo(deviceNode, pluginInfo));
            if (callBack != null) {
                callBack.sendScuess(pluginInfo);
            }
        } catch (NVAPIException e) {
            e.printStackTrace();
            result = false;
            if (callBack != null) {
                // The exception itself is passed on here, whereas the local route reports its
                // errors with null.
                callBack.onError(e);
            }
        }
        return result;
    }

}

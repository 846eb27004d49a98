/*
 * Discovers cameras on the local network through UDP. startSearch stores an ID filter and passes
 * the timeout to the inherited broadcast routine; onBrocastMessage builds the discovery request
 * from that filter; onReciveMessage turns discovery replies into NVDeviceNode objects for the
 * callback. startListenOnConfig instead binds a UDP acceptor on a fixed port, decodes incoming
 * packets through a codec filter into NVCameraFinderIOHandler, and schedules stop after a timeout.
 * Both paths share stop, which reports onSearchEnd once, clears the callback and disposes the
 * acceptor, so every callback-guarded method afterwards does nothing.
 */
package com.melsatra.clientj.camera.control.impl.v3;

import com.belvenix.net.NetviewAddrPair;
import com.melsatra.clientj.camera.cmdunit.CmdUnitConstants;
import com.melsatra.clientj.camera.cmdunit.ack.ClientBroadcastDeviceDiscoveryAck;
import com.melsatra.clientj.camera.cmdunit.ack.ClientBroadcastDeviceDiscoveryV2Ack;
import com.melsatra.clientj.camera.control.NVCameraFinderCallbackInterf;
import com.melsatra.clientj.camera.control.NVCameraFinderInterf;
import com.melsatra.clientj.shade.org.json.JSONObject;
import com.melsatra.common.webapi.pojo.device.NVDeviceNode;
import com.melsatra.nvs.minaprots.NVPMINACodecFactory;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.util.List;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.mina.filter.codec.ProtocolCodecFilter;
import org.apache.mina.transport.socket.nio.NioDatagramAcceptor;

public class NVCameraFinderV3 extends NVCameraBrocasetHelper implements NVCameraFinderInterf {
    
    private static final int LISTEN_PORT_CONFIG_SUCC                = 36869;
    
    private static final int BROADCAST_PORT_DISCOVERY               = 36868;
    
    private static final String BROADCAST_ADDRESS_DISCOVERY         = "255.255.255.255";
    
    private static final int DEFAULT_LISTEN_TIMEOUT_IN_SECOND       = 300;
    
    private NVCameraFinderCallbackInterf callbackInterf;
    
    private NioDatagramAcceptor acceptor;
    
    /**
     * Null until startSearch runs; onBrocastMessage reads it, so it always holds the filter from
     * the latest startSearch call.
     */
    private List<String> idFilter;
    
    public NVCameraFinderV3 (NVCameraFinderCallbackInterf callbackInterf) {
        super(BROADCAST_PORT_DISCOVERY, BROADCAST_ADDRESS_DISCOVERY);
        this.callbackInterf = callbackInterf;
    }

    @Override
    public void startSearch(int timeoutInSeconds, List<String> idFilter) {
        this.idFilter = idFilter;
        brocastMsgToCamera(timeoutInSeconds);
    }
    
    @Override
    public void startListenOnConfig (int timeoutInSeconds) {
        // Zero or negative timeouts fall back to the default, so a call with 0 listens for 300
        // seconds.
        if(timeoutInSeconds <= 0) {
            timeoutInSeconds = DEFAULT_LISTEN_TIMEOUT_IN_SECOND;
        }
        this.acceptor = new NioDatagramAcceptor();
        acceptor.setHandler(new NVCameraFinderIOHandler(this.callbackInterf));
        acceptor.getFilterChain().addLast( "codec", new ProtocolCodecFilter( 
                new NVPMINACodecFactory("APP UDP", NVPMINACodecFactory.ENCODE_MODE.ENCODER_UDP, NVPMINACodecFactory.DECODE_MODE.DECODER_UDP)));
        try {
            // If binding fails, the stack trace is printed and the method carries on. The timer
            // and the onSearchStart notification below still run.
            acceptor.bind( new InetSocketAddress(LISTEN_PORT_CONFIG_SUCC) );
        } catch (IOException e) {
            e.printStackTrace();
        }
        
        // The task fires once after timeoutInSeconds * 1000 milliseconds, for example 300000 ms
        // for the default. It then calls stop on the timer's thread.
        final Timer t = new Timer();
        t.schedule(new TimerTask() {
            @Override
            public void run() {
                stop();
            }}, timeoutInSeconds * 1000);
        
        if(this.callbackInterf != null) {
            this.callbackInterf.onSearchStart();
        }
    }
    
    @Override
    public void stop() {
        // Clearing the callback makes stop repeatable. A second call, such as the timer firing
        // after a manual stop, skips onSearchEnd. It also silences later onReciveMessage and
        // onStart calls.
        if(callbackInterf != null){
            callbackInterf.onSearchEnd();
            callbackInterf = null;
        }
        if(acceptor != null) {
            // With false, dispose returns without waiting for the acceptor's I/O threads to
            // finish.
            acceptor.dispose(false);
            acceptor = null;
        }
    }

    @Override
    public JSONObject onBrocastMessage() {
        return NVCameraConnectHelper.makeBroadcastDiscoveryV2(idFilter).writeToJSON();
    }

    @Override
    public void onReciveMessage(JSONObject responeObject) {
        
        // only device discovery replies are handled here
        if(CmdUnitConstants.parseUnitType(responeObject) != 8) {
            return;
        }
        System.out.println("DeviceFound:" + responeObject.toString());

        // The reply version picks the parser. Version 1 fills the basic identity, address,
        // firmware and key fields, version 2 adds audio, flip, light, sdcard and Wi-Fi details,
        // and any other version is dropped silently.
        int version = CmdUnitConstants.parseUnitVersion(responeObject);
        if(callbackInterf != null) {
            switch (version) {
            case 1:
                ClientBroadcastDeviceDiscoveryAck v1Ack = new ClientBroadcastDeviceDiscoveryAck();
                v1Ack.readFromJSON(responeObject);
                
                NVDeviceNode nodePriV1 = new NVDeviceNode();
                nodePriV1.serialNumber = v1Ack.deviceID;
                // The address is the reply's listen IP and port joined by NetviewAddrPair's string
                // form. The node is marked LOCAL because it answered on the local network.
                nodePriV1.address = new NetviewAddrPair(v1Ack.listenIP, v1Ack.listenPort).toString();
                nodePriV1.currentFirmware = v1Ack.version;
                nodePriV1.localKey = v1Ack.key;
                nodePriV1.reachable = NVDeviceNode.NodeReachable.LOCAL;
                callbackInterf.onDeviceFound(nodePriV1);
                break;
            case 2:
                ClientBroadcastDeviceDiscoveryV2Ack v2Ack = new ClientBroadcastDeviceDiscoveryV2Ack();
                v2Ack.readFromJSON(responeObject);
                
                NVDeviceNode nodePriV2 = new NVDeviceNode();
                nodePriV2.serialNumber = v2Ack.deviceID;
                nodePriV2.address = new NetviewAddrPair(v2Ack.listenIP, v2Ack.listenPort).toString();
                nodePriV2.currentFirmware = v2Ack.version;
                nodePriV2.localKey = v2Ack.key;
                nodePriV2.reachable = NVDeviceNode.NodeReachable.LOCAL;
                nodePriV2.audio = v2Ack.audio;
                nodePriV2.flip = v2Ack.flip;
                nodePriV2.light = v2Ack.light;
                nodePriV2.sdcard = v2Ack.sdcard;
                nodePriV2.wifiSSID = v2Ack.wifiSSID;
                nodePriV2.wifiSL = v2Ack.wifiSL;
                callbackInterf.onDeviceFound(nodePriV2);
                break;

            default:
                break;
            }
        }
        
    }
    
    @Override
    public void onStop() {
        // Delegates so an end reported through this hook runs the same one-time cleanup and
        // onSearchEnd notification as a direct stop.
        stop();
    }

    
    @Override
    public void onStart() {
        // Once stop has cleared the callback, a late start event is ignored instead of reopening
        // the search from the caller's view.
        if(callbackInterf != null) {
            callbackInterf.onSearchStart();
        }
    }

}

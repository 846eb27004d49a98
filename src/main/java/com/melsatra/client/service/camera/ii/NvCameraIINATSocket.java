/*
 * Connects to a camera over UDP by hole punching, for a client whose NAT type is passed in. The
 * login request includes that NAT type, and an accepted head-type 7 ack gives a sid and the
 * address of a NAT server. doConnect sends that server a check request with the sid and serial
 * number, reads the camera's address from the reply, and probes the camera directly in
 * tryUdpnatTravel. Once a probe exchange carrying the same sid succeeds, send and recv exchange
 * head-type 41 datagrams with the camera address. The cmdpkt buffer and the camIp and camPort
 * fields carry state from one step to the next.
 */
package com.melsatra.client.service.camera.ii;

import com.google.common.base.Throwables;
import com.melsatra.client.packet.camera.ii.NvCameraIILoginAckTpl;
import com.melsatra.client.packet.camera.ii.NvCameraIINATCheckReq;
import com.melsatra.client.packet.camera.ii.NvCameraIINATLoginAck;
import com.melsatra.client.packet.camera.ii.NvCameraIINATLoginReq;
import com.melsatra.client.packet.common.NetviewPacketHead;
import com.melsatra.client.packet.common.NvAddressPair;
import com.melsatra.client.packet.common.NvProtocolPacket;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.service.camera.enums.ENvCameraConnectionType;
import com.melsatra.client.service.camera.enums.ENvCameraTaskType;
import com.melsatra.client.utils.NetviewType;

import java.io.IOException;
import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.net.SocketTimeoutException;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvCameraIINATSocket extends NvCameraIISocketTpl {
    final static private Logger LOG = LoggerFactory.getLogger(NvCameraIINATSocket.class.getSimpleName());
    private DatagramSocket      udpSocket = null;
    /**
     * Holds the NAT-server reply and then the probe packets; getPeerInfo and tryUdpnatTravel both
     * read it in place.
     */
    private byte[]              cmdpkt    = new byte[528];
    private String              natIp     = null;
    private String              camIp     = null;

    private int                 nat       = 0;
    private int                 natPort   = 0;
    private int                 camPort   = 0;
    private int                 sid       = 0;

    public NvCameraIINATSocket(NVUserCredential userCredential, NVLocalDeviceNode localDeviceNode, NvAddressPair deviceAddress, ENvCameraTaskType taskType, int natType) {
        super(userCredential, localDeviceNode, deviceAddress, ENvCameraConnectionType.UDP_PUNCH, taskType);
        nat = natType;
    }

    /**
     * Must run after receiveNATResponse has filled cmdpkt. The IPv4 address is the four bytes
     * after the 16-byte header, read last byte first, so bytes 16..19 of 1, 0, 168, 192 give
     * 192.168.0.1. The port is the two-byte field at offset 20.
     */
    public void getPeerInfo() {
        // get camIp from buff
        camIp = (cmdpkt[16 + 3] & 0xff) + "." + (cmdpkt[16 + 2] & 0xff) + "." + (cmdpkt[16 + 1] & 0xff) + "." + (cmdpkt[16 + 0] & 0xff);

        // get camPort from buff
        camPort = NetviewType.sbyte2int(NetviewType.subarray(cmdpkt, 16 + 4, 2));
    }

    /**
     * Sends one type-29 probe holding the sid to camIp and camPort, then waits up to 3 s for one
     * reply. If the camera answers with a type-29 probe or a type-30 ack carrying the same sid,
     * camIp and camPort are replaced with the reply's real source. It then answers with a type-30
     * packet and returns true. A timeout, any other type or a different sid closes the socket and
     * returns false.
     */
    public boolean tryUdpnatTravel() {
        // Without an address from getPeerInfo, no probe is sent.
        if (camPort == 0 || null == camIp) {
            return false;
        }

        NetviewPacketHead head = new NetviewPacketHead(cmdpkt);
        head.setHeadCrc(null);
        head.setHeadFlag(0);
        head.setHeadSeqn(0);
        head.setHeadSize((short) 20);
        head.setHeadType(29);

        boolean hasReceive = false;

        try {
            udpSocket.setSoTimeout(3000);
            int i;

            // The loop runs once. Success breaks out with i reset to 0, while falling through
            // leaves i at 1 for the check below.
            for (i = 0; i < 1; i++) {
                // send camera NAT check request
                DatagramPacket packet = new DatagramPacket(cmdpkt, cmdpkt.length, InetAddress.getByName(camIp), camPort);
                System.arraycopy(NetviewType.int2byte(sid), 0, cmdpkt, 16/* camera NetviewPacketHead */, 4);
                udpSocket.send(packet);

                // Receiving into cmdpkt means head now reads the reply's header; receive replaces
                // this packet's address and port with the sender's.
                packet = new DatagramPacket(cmdpkt, cmdpkt.length, InetAddress.getByName(null), 0);
                try {
                    udpSocket.receive(packet);
                    hasReceive = true;
                } catch (SocketTimeoutException e) {
                    // do nothing;
                }

                if (hasReceive && (head.getHeadType() == 29)) {
                    // Only a reply echoing this sid in the four bytes after the header is
                    // accepted.
                    if (NetviewType.byte2int(NetviewType.subarray(cmdpkt, 16/* camera NetviewPacketHead */, 4)) == sid) {
                        // got ipc check request's true info, not the fake info of NAT.
                        camIp = packet.getAddress().getHostAddress();
                        camPort = packet.getPort();
                        head.setHeadType(30);
                        head.setHeadSize((short) 16);
                        System.arraycopy(NetviewType.int2byte(sid), 0, cmdpkt, 16/* camera NetviewPacketHead */, 4);

                        // answer the camera's probe, then mark success for the i >= 1 check below.
                        DatagramPacket packet1 = new DatagramPacket(cmdpkt, cmdpkt.length, InetAddress.getByName(camIp), camPort);
                        udpSocket.send(packet1);
                        i = 0;
                        break;
                    }
                } else if (hasReceive && (head.getHeadType() == 30)) {
                   
                    if (NetviewType.byte2int(NetviewType.subarray(cmdpkt, 16/* camera NetviewPacketHead */, 4)) == sid) {
                        // got ipc check ack's true info, not the fake info of NAT.
                        camIp = packet.getAddress().getHostAddress();
                        camPort = packet.getPort();
                        head.setHeadType(30);
                        head.setHeadSize((short) 16);

                        // reverse reply back
                        DatagramPacket packet1 = new DatagramPacket(cmdpkt, cmdpkt.length, InetAddress.getByName(camIp), camPort);
                        System.arraycopy(NetviewType.int2byte(sid), 0, cmdpkt, 16/* camera NetviewPacketHead */, 4);
                        udpSocket.send(packet1);
                        i = 0; // got reverse reply back     
                        break;
                    }
                }
            }

            // Reached with i at 1 after a timeout, an unexpected type or a sid mismatch.
            if (i >= 1) {
                udpSocket.close();
                return false;
            }
            // A timeout of 0 makes the later receives in recv block without limit.
            udpSocket.setSoTimeout(0);
        } catch (IOException e) {
            LOG.warn(Throwables.getStackTraceAsString(e));
            return false;
        }
        return true;
    }

    @Override
    NvCameraIINATLoginReq createLoginRequest() {
        NvCameraIINATLoginReq request = new NvCameraIINATLoginReq();
        request.username = getUser();
        request.password = getPassword();
        request.cameraId = getSerialNumber();
        request.taskType = getTaskType();
        request.natType = nat;
        return request;
    }

    /**
     * Follows the same steps as the LAN login, except that an accepted ack has head type 7 and
     * decodes as NvCameraIINATLoginAck.
     */
    @Override
    NvCameraIINATLoginAck doLogin() {
        NvCameraIINATLoginAck ack = null;
        NvProtocolPacket contentBuf = createLoginRequest().encode();
        NvProtocolPacket retPack = this.sendAndReceive(contentBuf);
        if (retPack == null) {
            // send timeout
            return ack;
        }
        if (retPack.head.getHeadType() == 7) {
            NvCameraIINATLoginAck decodedAck = new NvCameraIINATLoginAck();
            if (decodedAck.decode(retPack)) {
                this.setResultType(2); // ACK_OK
                this.setRetData(decodedAck);
                ack = decodedAck;
            } else {
                this.setResultType(165); // login ack decode error
            }
        } else if (retPack.head.getHeadType() == 1) {
            this.handleErrorResponse(retPack);
        } else {
            this.setResultType(255); // unknown ack code
        }
        return ack;
    }

    /**
     * The order matters. The check request must go out before the reply is read, and getPeerInfo
     * parses that reply from cmdpkt before tryUdpnatTravel uses camIp and camPort. No reply within
     * 3 s throws and returns false.
     */
    @Override
    boolean doConnect(NvCameraIILoginAckTpl loginAck) {
        try {
            NvCameraIINATLoginAck ack = (NvCameraIINATLoginAck)loginAck;
            sid = ack.sid;
            natIp = ack.addr.host;
            natPort = ack.addr.port;

            udpSocket = new DatagramSocket(null);
            udpSocket.setSoTimeout(3000); // 3s timeout to break the receive() blocking.

            sendNATRequest();
            receiveNATResponse();
            getPeerInfo();

            if (!tryUdpnatTravel()) {
                return false;
            }
        } catch (Exception e) {
            LOG.warn(Throwables.getStackTraceAsString(e));
            return false;
        }
        return true;
    }

    /**
     * Sent to the NAT server address taken from the login ack, using the sid set by doConnect.
     */
    private void sendNATRequest() throws IOException {
        NvCameraIINATCheckReq checkReq = new NvCameraIINATCheckReq();
        checkReq.sid = sid;
        checkReq.id = getSerialNumber();
        byte[] contentBuf = checkReq.encode().getAllBytes();
        DatagramPacket packet = new DatagramPacket(contentBuf, contentBuf.length, InetAddress.getByName(natIp), natPort);
        udpSocket.send(packet);
    }

    /**
     * receive ignores the address given here, and the reply lands in cmdpkt for getPeerInfo.
     */
    private void receiveNATResponse() throws IOException {
        DatagramPacket packet = new DatagramPacket(cmdpkt, cmdpkt.length, InetAddress.getByName(natIp), natPort);
        udpSocket.receive(packet);
    }

    /**
     * Builds a fresh buffer of payload length plus 16: a head with type 41 and size equal to the
     * payload length, then the payload. For example, a 100-byte payload goes out as a 116-byte
     * datagram with head size 100. Returns the payload length, or -1 if the send throws.
     */
    @Override
    public int send(byte[] buff) {
        byte[] buf = new byte[buff.length + 16/* NetviewPacketHead=16 */];
        NetviewPacketHead head = new NetviewPacketHead(buf);

        head.setHeadCrc(null);
        head.setHeadFlag(0);
        head.setHeadSeqn(0);
        head.setHeadSize((short) buff.length);
        head.setHeadType(41);

        System.arraycopy(buff, 0, buf, 16/* NetviewPacketHead=16 */, buff.length);

        try {
            DatagramPacket packet = new DatagramPacket(buf, buf.length, InetAddress.getByName(camIp), camPort);
            udpSocket.send(packet);
        } catch (IOException e) {
            e.printStackTrace();
            LOG.warn(Throwables.getStackTraceAsString(e));
            return -1;
        }
        return buff.length;
    }

    /**
     * Receives into a 64 KiB buffer until a type-41 datagram with a head size of at least 1
     * arrives. Each type-3 datagram first has its 16-byte header sent back to the camera. Returns
     * null on any exception.
     */
    @Override
    public byte[] recv() {
        byte[] buf = new byte[65536];
        NetviewPacketHead head = new NetviewPacketHead(buf);

        try {
            do {
                DatagramPacket packet = new DatagramPacket(buf, buf.length, InetAddress.getByName(camIp), camPort);
                udpSocket.receive(packet);

                // echo the packet head back
                if (head.getHeadType() == 3) {
                    packet = new DatagramPacket(NetviewType.subarray(buf, 0, 16/* NetviewPacketHead=16 */), 16,
                            InetAddress.getByName(camIp), camPort);
                    udpSocket.send(packet);
                }
            } while ((head.getHeadType() != 41) || (head.getHeadSize() < 1));

            // Returns head-size bytes after the header; for a head size of 100, that is bytes 16
            // through 115.
            return NetviewType.subarray(buf, 16/* NetviewPacketHead=16 */, head.getHeadSize());

        } catch (Exception e) {
            LOG.warn(Throwables.getStackTraceAsString(e));
            return null;
        }
    }

    /**
     * Skips a socket that was never created, as when doConnect has not run.
     */
    @Override
    public void close() {
        if (udpSocket != null) {
            udpSocket.close();
        }
        LOG.info("NetviewUdpnatSocket close....");
    }

}

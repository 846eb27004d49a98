/*
 * Probes the NAT in front of this client with a UDP exchange against a server and stores the
 * resulting NAT type. checkNatType sends a type-18 request carrying the 16-byte node id and reads
 * two mapping ports from the reply. It then sends a type-23 packet to each port and answers every
 * type-20 packet with a type-21 packet to the first port, until a type-28 packet delivers the NAT
 * type. Every send and receive uses the one 528-byte pktdata buffer, which the shared head object
 * reads and writes in place, so each receive replaces the header fields.
 */
package com.melsatra.client.service.camera.ii;

import com.melsatra.client.packet.common.NetviewPacketHead;
import com.melsatra.client.utils.NetviewType;
import com.melsatra.client.utils.Throwables;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.util.Random;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Deprecated
public class NvCameraIINATCheck {
    private final static Logger LOG = LoggerFactory.getLogger(NvCameraIINATCheck.class.getSimpleName());
    private DatagramSocket      udpSocket  = null;
    private DatagramPacket      udpPacket  = null;
    /**
     * One buffer serves both directions; the node id sits right after the 16-byte header, at
     * offset 16.
     */
    private byte[]              pktdata    = new byte[528];
    private byte[]              nodeid     = new byte[16];
    private int                 nat        = 0;
    private NetviewPacketHead   head       = new NetviewPacketHead(pktdata);

    /**
     * A non-null id must hold at least 16 bytes, because exactly the first 16 are copied and a
     * shorter array throws ArrayIndexOutOfBoundsException. A null id gets 16 bytes computed from
     * Random, each being the remainder of nextInt by 24 added to 'a'.
     */
    public NvCameraIINATCheck(byte[] id) {

        if (null == id) {
            // generate Nodeid by NvCameraIINATCheck self.
            Random rand = new Random();
            for(int i=0; i<16; i++) {
                nodeid[i] = (byte)((byte)(rand.nextInt() % 24) + 'a');
            }
        } else {
            for(int i=0; i<16; i++) {
                nodeid[i] = id[i];
            }
        }

        nat = 0;
    }

    public int getNatType() {
        return nat;
    }
    public void setNatType(int nat) {
        this.nat = nat;
    }
    
    /**
     * Returns true once the type-28 report arrives, and false on any exception, including a
     * receive that waits past 3 s. Each call opens a new socket, and nat keeps its previous value
     * when the call fails.
     */
    public boolean checkNatType(String serverIp, int port) {
        int         port1; // first mapping port
        int         port2; // second mapping port

        try {
            udpSocket = new DatagramSocket(null);
            udpSocket.setSoTimeout(3000); // 3s timeout to break the receive() blocking.
            
            // send NAT check request
            head.setHeadType(18);
            head.setHeadCrc(null);
            head.setHeadFlag(0);
            head.setHeadSeqn(0);
            head.setHeadSize((short) 16/* nodeid_size */);

            // The node id goes right after the header, matching the head size of 16 set above.
            System.arraycopy(nodeid, 0, pktdata, 16, 16);

            udpPacket = new DatagramPacket(pktdata, pktdata.length, InetAddress.getByName(serverIp), port);
            udpSocket.send(udpPacket);

            // receive NAT check ack
            udpSocket.receive(udpPacket);

            // get mapping ports
            port1 = NetviewType.sbyte2int(NetviewType.subarray(pktdata, 24, 2));
            // The reply has overwritten pktdata, so port1 and port2 are read from its two-byte
            // fields at offsets 24 and 26.
            port2 = NetviewType.sbyte2int(NetviewType.subarray(pktdata, 26, 2));

            // send prime request
            head.setHeadType(23);
            head.setHeadCrc(null);
            head.setHeadFlag(0);
            head.setHeadSeqn(0);
            head.setHeadSize((short) 0);

            // The first mapping address
            udpPacket = new DatagramPacket(pktdata, pktdata.length, InetAddress.getByName(serverIp), port1);
            udpSocket.send(udpPacket);

            // The second mapping address
            udpPacket = new DatagramPacket(pktdata, pktdata.length, InetAddress.getByName(serverIp), port2);
            udpSocket.send(udpPacket);

            // Answer prime acks until the NAT type report arrives.
            while (true) {
                // Port 0 here does not matter for receiving; receive fills the packet with the
                // sender's address and the data lands in pktdata.
                udpPacket = new DatagramPacket(pktdata, pktdata.length, InetAddress.getByName(serverIp), 0);
                udpSocket.receive(udpPacket);

                // Packets of any type other than 20 or 28 are ignored and the loop waits again. If
                // nothing arrives for 3 s, the timeout exception ends the call with false.
                if (head.getHeadType() == 20) {
                    // reply back
                    head.setHeadType(21);
                    head.setHeadCrc(null);
                    head.setHeadFlag(0);
                    head.setHeadSeqn(0);
                    head.setHeadSize((short) 0);

                    // The first mapping address
                    udpPacket = new DatagramPacket(pktdata, pktdata.length, InetAddress.getByName(serverIp), port1);
                    udpSocket.send(udpPacket);

                } else if (head.getHeadType() == 28) {
                    // The NAT type is the two-byte field right after the header.
                    nat = NetviewType.sbyte2int(NetviewType.subarray(pktdata, 16, 2)); // get NAT type.

                    udpSocket.close();
                    break;
                }
            }
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
            udpSocket.close();
            return false;
        }
        return true;
    }

}

/*
 * Tests the camera link's codec and packet types without a camera. Most tests use MINA's in-memory
 * ProtocolCodecSession, whose encoder and decoder outputs are queues the test polls. The main
 * round trip goes from command units to one command packet, through the TCP encoder, and back
 * through the decoder in two pieces, then into units again. The other tests cover UDP datagrams
 * that end mid-packet, a refused TCP connect, a packet with no body, login response ports and ack
 * result codes. Only the connection test opens a socket.
 */
package com.melsatra.client.connection.camera.codec;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.melsatra.client.connection.camera.INvIoConnector;
import com.melsatra.client.connection.camera.INvIoHandler;
import com.melsatra.client.connection.camera.NvIoConnectorFactory;
import com.melsatra.client.packet.camera.NvCameraCommandPacket;
import com.melsatra.client.packet.camera.cmd.BasicCMDUnitACK;
import com.melsatra.client.packet.camera.cmd.NvCameraCMDPacketFactory;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDFaceDetectReq;
import com.melsatra.client.packet.camera.cmd.req.NvCameraCMDHeartBeatReq;
import com.melsatra.client.packet.common.ENvReturnResult;
import com.melsatra.client.packet.common.NvProtocolPacket;
import com.melsatra.client.packet.master.NvMasterLoginResponse;

import java.net.InetSocketAddress;
import java.net.ServerSocket;

import org.apache.mina.core.buffer.IoBuffer;
import org.apache.mina.core.service.DefaultTransportMetadata;
import org.apache.mina.core.session.IoSessionConfig;
import org.apache.mina.filter.codec.ProtocolCodecSession;
import org.apache.mina.filter.codec.ProtocolDecoder;
import org.json.JSONObject;
import org.junit.Test;

/**
 * Camera commands on the TCP wire: wrapped into a command packet, written by the MINA encoder,
 * read back by the decoder (which waits for a whole packet), and turned into command units again.
 */
public class NvCameraCommandCodecTest {

    @Test
    public void commandsSurviveTheWireEvenWhenTheyArriveInPieces() throws Exception {
        // One factory supplies both the encoder and the decoder, so both sides agree on the TCP
        // framing.
        NvMINACodecFactory codec = new NvMINACodecFactory("test", ENvEncoder.TCP, ENvDecoder.TCP);
        ProtocolCodecSession session = new ProtocolCodecSession();
        // The metadata marks the session as connection-oriented and fragmenting, as TCP is, so the
        // decoder may keep a partial packet between calls; the split read below relies on that.
        session.setTransportMetadata(new DefaultTransportMetadata(
                "nv", "test", false, true, InetSocketAddress.class, IoSessionConfig.class, Object.class));

        // Both commands go into a single packet, and their order is checked again after decoding.
        NvProtocolPacket sent = NvCameraCommandPacket
                .wrapCommand(new NvCameraCMDHeartBeatReq(), new NvCameraCMDFaceDetectReq())
                .encode();
        codec.getEncoder(session).encode(session, sent, session.getEncoderOutput());
        IoBuffer wire = (IoBuffer) session.getEncoderOutputQueue().poll();
        // The test expects the head followed by a 16-byte body for these two commands, with
        // nothing else framed around them.
        assertEquals(16 + sent.head.getHeadSize(), wire.remaining());

        // the head and half of the body first: nothing comes out yet
        ProtocolDecoder decoder = codec.getDecoder(session);
        // The encoded bytes are copied out so that each piece can be wrapped separately.
        byte[] bytes = new byte[wire.remaining()];
        wire.get(bytes);
        decoder.decode(session, IoBuffer.wrap(bytes, 0, 20), session.getDecoderOutput());
        assertNull(session.getDecoderOutputQueue().poll());
        // The rest of the bytes complete the packet only if the decoder joins them to the 20 it
        // held back.
        decoder.decode(session, IoBuffer.wrap(bytes, 20, bytes.length - 20), session.getDecoderOutput());
        NvProtocolPacket received = (NvProtocolPacket) session.getDecoderOutputQueue().poll();
        assertNotNull(received);

        NvCameraCommandPacket commands = new NvCameraCommandPacket();
        // decode returns true once the body parses into the JSON array of command units.
        assertTrue(commands.decode(received));
        NvCameraCMDPacketFactory factory = new NvCameraCMDPacketFactory();
        assertEquals(2, commands.jsonArray.length());
        // The factory picks the unit class from each JSON object, in the order the units were
        // wrapped.
        assertTrue(factory.decodePacket(commands.jsonArray.getJSONObject(0)) instanceof NvCameraCMDHeartBeatReq);
        assertTrue(factory.decodePacket(commands.jsonArray.getJSONObject(1)) instanceof NvCameraCMDFaceDetectReq);
    }

    @Test
    public void aDatagramIsReadToItsEndEvenWhenItEndsInPartOfAPacket() throws Exception {
        // With UDP, each buffer is a whole datagram, so leftover bytes cannot wait for the next
        // call.
        NvMINACodecFactory codec = new NvMINACodecFactory("test", ENvEncoder.UDP, ENvDecoder.UDP);
        ProtocolCodecSession session = new ProtocolCodecSession();
        codec.getEncoder(session).encode(session, NvCameraCommandPacket
                .wrapCommand(new NvCameraCMDHeartBeatReq()).encode(), session.getEncoderOutput());
        IoBuffer wire = (IoBuffer) session.getEncoderOutputQueue().poll();
        // The array is four bytes longer than the packet, and those four stay zero, so the first
        // datagram is one packet plus four stray bytes.
        byte[] bytes = new byte[wire.remaining() + 4];
        wire.get(bytes, 0, bytes.length - 4);

        // a packet and 4 bytes more, then the head and part of the body: as the codec filter does,
        // decode is called again while bytes remain (a decoder that leaves them spins its thread)
        for (IoBuffer datagram : new IoBuffer[]{IoBuffer.wrap(bytes), IoBuffer.wrap(bytes, 0, 20)}) {
            // The three-call cap turns a decoder that consumes nothing into a failed assertion
            // instead of a hang.
            for (int calls = 0; datagram.hasRemaining() && calls < 3; calls++) {
                codec.getDecoder(session).decode(session, datagram, session.getDecoderOutput());
            }
            assertFalse(datagram.hasRemaining());
        }
        // Exactly one packet comes out, the whole one; the stray bytes and the 20-byte fragment
        // yield nothing.
        assertNotNull(session.getDecoderOutputQueue().poll());
        assertNull(session.getDecoderOutputQueue().poll());
    }

    @Test
    public void aRefusedConnectionLeavesTheConnectorUnconnected() throws Exception {
        int port;
        // Binding a server socket and closing it again gives a local port with no listener, so the
        // connect is refused.
        try (ServerSocket closed = new ServerSocket(0)) {
            port = closed.getLocalPort();
        }
        INvIoConnector connector = NvIoConnectorFactory.create(false);
        connector.prepare("test", "127.0.0.1", port, new INvIoHandler() {
            @Override public void onConnected(INvIoConnector c) { }
            @Override public void messageReceived(NvProtocolPacket message, INvIoConnector c) { }
            @Override public void messageSent(NvProtocolPacket message) { }
            @Override public void exceptionCaught(Throwable cause, INvIoConnector c, boolean isFatal) { }
            @Override public void onConnectionLost() { }
            @Override public void onConnectionFailed() { }
        }, new NvMINACodecFactory("test", ENvEncoder.TCP, ENvDecoder.TCP));
        try {
            // On refusal, connect returns false rather than throwing, and the connector does not
            // count itself as connected.
            assertFalse(connector.connect(2000));
            assertFalse(connector.isConnected());
        } finally {
            // release runs even when an assertion fails.
            connector.release();
        }
    }

    @Test
    public void aPacketWithoutBodyGoesOutAndComesBack() {
        NvProtocolPacket sent = new NvProtocolPacket().withEmptyHead();
        sent.head.setHeadType(200);
        // With no body, getAllBytes is just the head, and parseFromBytes must still accept it.
        sent.setBody(null);
        NvProtocolPacket received = NvProtocolPacket.parseFromBytes(sent.getAllBytes());
        assertNotNull(received);
        assertEquals(200, received.head.getHeadType());
    }

    @Test
    public void aTicketAckWithoutCallTypeKeepsItsSSLPort() {
        NvMasterLoginResponse received = new NvMasterLoginResponse();
        // The call type is null here. The encode and decode pair in NvMasterLoginResponse must
        // still carry both ports through.
        assertTrue(received.decode(new NvMasterLoginResponse("ticket", "relay.example.org", 8000, null, 8443).encode()));
        assertEquals(8000, received.publicPort);
        assertEquals(8443, received.publicSSLPort);
    }

    @Test
    public void anAckWithAnUnknownResultCodeIsReadAsUnknown() throws Exception {
        // C holds 999, which is not a known result; the factory maps it to UNKNOWN instead of
        // failing.
        BasicCMDUnitACK ack = (BasicCMDUnitACK) new NvCameraCMDPacketFactory()
                .decodePacket(new JSONObject("{\"A\":15,\"V\":1,\"C\":999}"));
        assertEquals(ENvReturnResult.UNKNOWN, ack.C);
    }
}

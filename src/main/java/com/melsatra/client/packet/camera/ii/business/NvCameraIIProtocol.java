/*
 * Builds and parses the binary messages exchanged with the camera. readPacket splits an incoming
 * frame into a type byte and a length-prefixed payload, and the read* parsers then walk that
 * payload with a big-endian DataInputStream. Outgoing commands are built the other way: a helper
 * writes the payload, then getCameraCommand puts one command byte in front and wraps the result in
 * a packet of type NPT_CAMERA. The payload parsers log read errors and return null, or the entries
 * read so far, instead of throwing.
 */
package com.melsatra.client.packet.camera.ii.business;

import com.melsatra.client.service.camera.ii.media.NvCameraIIVideoChannel;
import com.melsatra.client.utils.NetviewType;
import com.melsatra.client.utils.Throwables;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvCameraIIProtocol {

    /**
     * Packet type codes carried in the first byte of a frame; getCameraCommand always uses
     * NPT_CAMERA.
     */
    public static final int NPT_SERVER       = 1;
    public static final int NPT_CAMERA       = 2;
    public static final int NPT_EXCEPTION    = 3;
    public static final int NPT_AUDIO_DATA   = 5;
    public static final int NPT_VIDEO_DATA   = 4;
    public static final int NPT_NVR_COMMAND  = 6;
    public static final int NPT_SENSOR_DATA  = 8;
    
    /**
     * Command codes that getCameraCommand writes as the first payload byte, grouped by high
     * nibble: 0x0_ device, 0x1_ video, 0x2_ firmware, 0x3_ wifi, 0x4_/0x5_ control, 0x8_ sensor.
     */
    public static final int CPT_CAMERA_INFO          = 0x00;
    public static final int CPT_SDCARD_STATE         = 0x01;
    
    public static final int CPT_FIRMWARE_INFO        = 0x20;
    public static final int CPT_FIRMWARE_UPDATE      = 0x21;
    
    public static final int CPT_WIFI_INFO            = 0x30;
    public static final int CPT_WIFI_CONFIGURE       = 0x31;
    
    public static final int CPT_VIDEO_INFO           = 0x10;
    public static final int CPT_VIDEO_STATUS         = 0x11;
    public static final int CPT_VIDEO_SELECT         = 0x12;
    public static final int CPT_VIDEO_START          = 0x13;
    public static final int CPT_VIDEO_PAUSE          = 0x14;
    public static final int CPT_VIDEO_STOP           = 0x15;
    public static final int CPT_VIDEO_END            = 0x16;
    public static final int CPT_REPLAY_START_TIME    = 0x17;
    
    public static final int CPT_SENSOR_TEMPRATURE    = 0x80;
    public static final int CPT_SENSOR_HUMIDITY      = 0x81;

    public static final int CPT_CONTROL_RESTART_CAMERA  = 0x40;
    public static final int CPT_CONTROL_RESTART_SYSTEM  = 0x41;
    public static final int CPT_CONTROL_PLAY_MUSIC      = 0x42;
    public static final int CPT_CONTROL_DRIVE_PTZ	    = 0x50;
    public static final int CPT_CONTROL_DRIVE_MOTO1	    = 0x51;		// 驱动步进电机
    public static final int CPT_NIGHTLIGHT_CONTROL      = 0x52;		// 夜视开关
    public static final int CPT_FLIP_CONTROL			= 0x53;		// 翻转180°

	/**
	 * Values for the orientation argument of makeMoto1Cmd: 0 stops, and 1 to 8 run through the
	 * eight directions clockwise starting from forward.
	 */
	public static final int MOTO1_STOP 				 = 0;
	public static final int MOTO1_ORIENTATION_FORWARD 		= 1;
	public static final int MOTO1_ORIENTATION_FORWARD_RIGHT = 2;
	public static final int MOTO1_ORIENTATION_RIGHT 		= 3;
	public static final int MOTO1_ORIENTATION_BACK_RIGHT 	= 4;
	public static final int MOTO1_ORIENTATION_BACK 			= 5;
	public static final int MOTO1_ORIENTATION_BACK_LEFT 	= 6;
	public static final int MOTO1_ORIENTATION_LEFT 			= 7;
	public static final int MOTO1_ORIENTATION_FORWARD_LEFT 	= 8;
    
    private static final Logger LOG = LoggerFactory.getLogger(NvCameraIIProtocol.class.getSimpleName());
    
    /**
     * Frame layout is one unsigned type byte, a signed big-endian 2-byte length, then that many
     * payload bytes. For example, 02 00 03 AA BB CC gives type 2 and payload AA BB CC. A zero
     * length is rejected, and so is any length of 0x8000 or more, which reads as negative. Bytes
     * after the payload are ignored, and a frame shorter than its length makes readFully throw
     * EOFException.
     */
    public static NvCameraIIProtocolPacket readPacket(byte[] packetData) throws NvCameraIIProtocolException, IOException {
        NvCameraIIProtocolPacket packet = null;
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(packetData));
        packet = new NvCameraIIProtocolPacket();
        int type = in.readUnsignedByte();
        short length = in.readShort(); // read in big-endian 
        if(length <= 0) throw new NvCameraIIProtocolException("The payload size must not be greater than zero: "+length + ":" + type );
        byte[] payload = new byte[length];
        in.readFully(payload);
        packet.setType(type);
        packet.setPayload(payload);
        return packet;
    }
    
    public static void writePacket(DataOutputStream out, NvCameraIIProtocolPacket p) throws NvCameraIIProtocolException, IOException {
    }
    
    public static NvCameraIIProtocolException getException(byte[] data) {
        // Reads the first two bytes as an unsigned 16-bit big-endian code. Throws
        // ArrayIndexOutOfBoundsException on fewer than two bytes.
        int errno = ((data[0] & 0xFF) << 8) | (data[1] & 0xFF);
        // The message is built from the whole array, including the two code bytes, decoded with
        // the platform default charset.
        return new NvCameraIIProtocolException(errno, new String(data));
    }

    /**
     * The first byte is the channel count, read signed, so 0x80 to 0xFF give a negative count and
     * an empty list. Each NvCameraIIVideoChannel constructor consumes its own bytes from the
     * shared stream in turn. A read error returns the channels parsed so far.
     */
    public static List<NvCameraIIVideoChannel> readChannelInfo(byte[] payload) throws NvCameraIIProtocolException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(payload));
        List<NvCameraIIVideoChannel> l = new ArrayList<NvCameraIIVideoChannel>();
        try {
            int s = in.readByte();
            for (int i=0; i<s; i++) {
                l.add(new NvCameraIIVideoChannel(in));
            }
        } catch (IOException e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
        return l;
    }

    /**
     * The payload is two signed bytes, id then status. Any failure, such as a payload shorter than
     * two bytes, logs the error and yields null.
     */
    public static NvCameraIIVideoChannel readChannelStatus(byte[] payload) throws NvCameraIIProtocolException {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(payload));
        try {
            NvCameraIIVideoChannel p = new NvCameraIIVideoChannel();
            p.setId(in.readByte());
            p.setStatus(in.readByte());
            return p;
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
        return null;
    }


    /**
     * Layout is three big-endian 4-byte ints (major, minor, revision), then two length-prefixed
     * strings, type and date. A failure partway through returns null rather than a partly filled
     * object.
     */
    public static NvCameraIIFirmwareInfo readFirmwareInfo(byte[] payload) {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(payload));
        NvCameraIIFirmwareInfo p = new NvCameraIIFirmwareInfo();
        try {
            p.setMajor(in.readInt());
            p.setMinor(in.readInt());
            p.setRevision(in.readInt());
            p.setType(readString(in));
            p.setDate(readString(in));
            return p;
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
        return null;
    }


    /**
     * A signed count byte is followed by entries of SSID string, security string, signed signal
     * byte and a boolean byte, where any nonzero value means connected. On error the list holds
     * the entries completed so far.
     */
    public static List<NvCameraIIWifiInfo> readWifiInfo(byte[] payload) {
        DataInputStream in = new DataInputStream(new ByteArrayInputStream(payload));
        List<NvCameraIIWifiInfo> l = new ArrayList<NvCameraIIWifiInfo>();
        try {
            byte num = in.readByte();
            for (int i=0; i<num; i++) {
                NvCameraIIWifiInfo w = new NvCameraIIWifiInfo();
                w.setSsid(readString(in));
                w.setSecurity(readString(in));
                w.setSignal(in.readByte());
                w.setConnected(in.readBoolean());
                l.add(w);
            }
        } catch (Exception e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
        return l;
    }

    /**
     * Writes 7 bytes: a 2-byte big-endian year, then month, day, hour, minute and second as one
     * byte each, keeping only the low 8 bits.
     */
    private static void writeArchiveTime(DataOutputStream out, NvCameraIIVideoTime t) throws IOException {
        out.writeShort(t.getYear());
        out.writeByte(t.getMonth());
        out.writeByte(t.getDay());
        out.writeByte(t.getHour());
        out.writeByte(t.getMinute());
        out.writeByte(t.getSecond());
    }

    /**
     * The payload is 15 bytes: the channel byte and two 7-byte times. With the command byte in
     * front, the packet payload is 16 bytes.
     */
    public static byte[] selectVideoChannel(int channelId, NvCameraIIVideoTime start, NvCameraIIVideoTime end) {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bo);
        try {
            out.writeByte(channelId);
            writeArchiveTime(out, start);
            writeArchiveTime(out, end);
        } catch (IOException e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
        byte[] payload = bo.toByteArray();
        return getCameraCommand(CPT_VIDEO_SELECT, payload);
    }
    
    /**
     * oc is written as the command byte, so this one helper serves any command whose payload is
     * only a channel id.
     */
    public static byte[] operateVideoChannel(int oc, int channelId) {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bo);
        try {
            out.writeByte(channelId);
        } catch (IOException e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
        byte[] payload = bo.toByteArray();
        return getCameraCommand(oc, payload);
    }

    /**
     * The 2-byte prefix is the char count. writeBytes keeps only the low 8 bits of each char, so
     * the prefix always equals the number of bytes written.
     */
    private static void writeString(DataOutputStream out, String s) throws IOException {
        out.writeShort(s.length());
        out.writeBytes(s);
    }

    /**
     * The length is read as a signed short, so a prefix of 0x8000 or more gives a negative array
     * size and throws. The callers catch this along with other errors. Bytes are decoded with the
     * platform default charset.
     */
    private static String readString(DataInputStream in) throws IOException {
        byte[] payload = new byte[in.readShort()];
        in.readFully(payload);
        return new String(payload);
    }

    /**
     * The payload is a 4-byte big-endian revision followed by the URL as a length-prefixed string.
     */
    public static byte[] updateFirmware(int revision, String url) {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bo);
        try {
            out.writeInt(revision);
            writeString(out, url);
        } catch (IOException e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
        byte[] payload = bo.toByteArray();
        return getCameraCommand(CPT_FIRMWARE_UPDATE, payload);
    }

    /**
     * The SSID and the password are written back to back, each with its own 2-byte length prefix.
     */
    public static byte[] configureWifi(String ssid, String password) {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        DataOutputStream out = new DataOutputStream(bo);
        try {
            writeString(out, ssid);
            writeString(out, password);
        } catch (IOException e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
        byte[] payload = bo.toByteArray();
        return getCameraCommand(CPT_WIFI_CONFIGURE, payload);
    }



    /**
     * The payload is empty, so the packet carries only the command byte.
     */
    public static byte[] restartSystem() {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] payload = bo.toByteArray();
        return getCameraCommand(CPT_CONTROL_RESTART_SYSTEM, payload);
    }

    public static byte[] restartCamera() {
        ByteArrayOutputStream bo = new ByteArrayOutputStream();
        byte[] payload = bo.toByteArray();
        return getCameraCommand(CPT_CONTROL_RESTART_CAMERA, payload);
    }
    
    /**
     * The packet payload is the command byte followed by data, and empty data adds nothing. A null
     * data array throws NullPointerException before the try block can catch it. An IOException is
     * logged and the method returns null.
     */
    public static byte[] getCameraCommand(int command, byte[]data) {
        ByteArrayOutputStream bout = new ByteArrayOutputStream();
        DataOutputStream dout = new DataOutputStream(bout);
        try {
            dout.writeByte(command);
            if (data.length > 0) dout.write(data);
            NvCameraIIProtocolPacket packet = new NvCameraIIProtocolPacket();
            packet.setType(NPT_CAMERA);
            packet.setPayload(bout.toByteArray());
            return packet.getData();
        } catch (IOException e) {
            LOG.error(Throwables.getStackTraceAsString(e));
        }
        return null;
    }
    
    
    /*
     * Payload: up/down direction (1 = up, 2 = down), up/down value,
     * left/right direction (3 = left, 4 = right), left/right value,
     * each as a 4-byte int.
     */
	public static byte[] makePTZCmd(boolean turnUp, int udVal, boolean turnLeft, int lrVal) {
		// The byte order inside each 4-byte slot is decided by NetviewType.int2byte, not by
		// DataOutputStream.
		byte[] data = new byte[16];
		
		NetviewType.int2byte(turnUp ? 1 : 2, data, 0);
		NetviewType.int2byte(udVal, data, 4);
		NetviewType.int2byte(turnLeft ? 3 : 4, data, 8);
		NetviewType.int2byte(lrVal, data, 12);
		
		return getCameraCommand(CPT_CONTROL_DRIVE_PTZ, data);
	}


    /**
     * The nightvision value is sent as a single 4-byte int encoded by NetviewType.int2byte.
     */
    public static byte[] makeSetNightLightCmd(int nightvision) {
		byte[] data = new byte[4];
		
		NetviewType.int2byte(nightvision, data, 0);
		
		return getCameraCommand(CPT_NIGHTLIGHT_CONTROL, data);
    }

	/**
	 * 8 bytes: the orientation (one of the MOTO1_* values) at offset 0 and the distance at offset
	 * 4.
	 */
	public static byte[] makeMoto1Cmd(int moto1Orientation, int distance) {
		byte[] data = new byte[8];
		
		NetviewType.int2byte(moto1Orientation, data, 0);
		NetviewType.int2byte(distance, data, 4);
		
		return getCameraCommand(CPT_CONTROL_DRIVE_MOTO1, data);
	}

	/**
	 * The one-argument int2byte returns its own array, which becomes the whole payload after the
	 * command byte.
	 */
	public static byte[] makePlayMusicCmd(int id) {
		return getCameraCommand(CPT_CONTROL_PLAY_MUSIC, NetviewType.int2byte(id));
	}

}

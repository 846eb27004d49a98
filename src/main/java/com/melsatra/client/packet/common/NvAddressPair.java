/*
 * Holds a host and port and converts them between a "host:port" string and an 8-byte binary form:
 * four IPv4 octets followed by a big-endian port. getInstance and parse read the string form,
 * toString and buildAddr write it, and toBinary and fromBinary handle the binary form. Failures
 * give null, false, an empty array or unchanged fields rather than exceptions.
 */
package com.melsatra.client.packet.common;

import com.melsatra.client.utils.StringUtils;

public class NvAddressPair {
    public String host;
    public int port;

    public static String buildAddr(String addr, int port) {
        if(addr == null) {
            return null;
        }
        return addr + ":" + port;
    }

    public static NvAddressPair getInstance(String resp) {
        if(StringUtils.isNullOrEmpty(resp)) {
            return null;
        }
        NvAddressPair pair = new NvAddressPair();
        if(pair.parse(resp)) {
            return pair;
        }
        return null;
    }

    public NvAddressPair() {

    }

    public NvAddressPair(String addr, int port) {
        this.host = addr;
        this.port = port;
    }

    // expects "host:port"
    public boolean parse(String resp) {
        // Splitting on every colon means an IPv6 literal or extra colons fail, and "host:" splits
        // to one part because trailing empty strings are dropped. Host is set before the port is
        // checked, so "a:x" returns false but still changes host.
        String[] ss = resp.split(":");
        if(ss==null || ss.length != 2) {
            return false;
        }
        host = ss[0];
        try {
            port = Integer.parseInt(ss[1]);
        }catch (Exception e) {
            return false;
        }
        return true;
    }

    @Override
    public String toString() {
        if(host == null) {
            return null;
        }
        return host + ":" + port;
    }

    public byte[] toBinary() {
        byte[] bs = new byte[0];
        if(host == null) {
            return bs;
        }
        String[] ss = host.split("\\.");
        if(ss == null) {
            return bs;
        }
        if(ss.length != 4) {
            return bs;
        }
        byte[] bs1 = new byte[8];
        try {
            bs1[0] = Integer.valueOf(ss[0]).byteValue();
            bs1[1] = Integer.valueOf(ss[1]).byteValue();
            bs1[2] = Integer.valueOf(ss[2]).byteValue();
            bs1[3] = Integer.valueOf(ss[3]).byteValue();

            bs1[4] = (byte)((port >> 24) & 0xff);
            bs1[5] = (byte)((port >> 16) & 0xff);
            bs1[6] = (byte)((port >> 8) & 0xff);
            bs1[7] = (byte)((port >> 0) & 0xff);
        } catch (Exception e) {
            return new byte[0];
        }

        return bs1;
    }

    public NvAddressPair fromBinary(byte[] src) {
        if(src == null) {
            return this;
        }
        // Input of any length other than 8 bytes leaves host and port as they were.
        if( src.length != 8) {
            return this;
        }

        try {
            // Masking with 0xff reads each octet as unsigned, so byte -64 becomes 192.
            host = String.valueOf(src[0]&0xff) + "." +
                    String.valueOf(src[1]&0xff) + "." +
                    String.valueOf(src[2]&0xff) + "." +
                    String.valueOf(src[3]&0xff);
            port = 0;
            port = (src[4] << 24) & 0xFF000000;
            port += (src[5] << 16) & 0x00FF0000;
            port += (src[6] << 8) & 0x0000FF00;
            port += (src[7] << 0) & 0x000000FF;
        }catch (Exception e) {

        }

        return this;
    }
}

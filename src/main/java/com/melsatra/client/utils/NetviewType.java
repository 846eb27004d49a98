/*
 * Static helpers that move integers, addresses and text into and out of byte arrays at a given
 * offset. Values are written and read in fixed byte orders: big endian for the ip and uint
 * helpers, and little endian for the int, sbyte, Little and longTo8bytes helpers. A value must
 * therefore be read back with the matching pair. Dotted address strings keep the first octet in
 * the low byte of the int, and the hex helpers turn bytes into lowercase text and back. No state
 * is shared, and most methods assume the buffer is large enough, so a short buffer throws
 * ArrayIndexOutOfBoundsException.
 */
package com.melsatra.client.utils;

import java.util.Formatter;

public class NetviewType {
	/**
	 * Returns null instead of throwing when offset + len runs past the end; a negative len still
	 * throws from the allocation, and a negative offset from the copy.
	 */
	public static byte[] subarray(byte[] packet, int offset, int len) {
		if (packet.length < offset + len)
			return null;
		byte[] another = new byte[len];
		System.arraycopy(packet, offset, another, 0, len);
		return another;
	}
	
	/**
	 * Nothing is checked: the result always has len1 + len2 bytes, and a range outside either
	 * source throws from System.arraycopy.
	 */
	public static byte[] catarray(byte[] packet1, int offset1, int len1, byte[] packet2, int offset2, int len2) {
		byte[] packet = new byte[len1 + len2];
		System.arraycopy(packet1, offset1, packet, 0, len1);
		System.arraycopy(packet2, offset2, packet, len1, len2);
		return packet;
	}
	
	/**
	 * Ranges of different lengths never match, and two zero-length ranges compare equal without
	 * reading either array.
	 */
	public static boolean equalarray(byte[] packet1, int offset1, int len1, byte[] packet2, int offset2, int len2) {
		if (len1 != len2)
			return false;
		for (int i = 0; i < len1; i++) {
			if (packet1[offset1 + i] != packet2[offset2 + i])
				return false;
		}
		return true;
	}
	
	public static boolean arrayCopySafe(byte src[], int srcPos, byte dest[], int destPos, int length) {
		// Reports a bad range as false and copies nothing, instead of letting System.arraycopy
		// throw.
		if (src == null || dest == null || srcPos < 0 || destPos < 0 || (srcPos + length) > src.length || (destPos + length) > dest.length)
			return false;
		System.arraycopy(src, srcPos, dest, destPos, length);
		return true;
	}

	// IP (int) <-> byte[4], big endian
	public static void ip2byte(int ip, byte[] b, int pos) {
		// big endian
		b[pos + 0] = (byte) (0xff & (ip >> 24));
		b[pos + 1] = (byte) (0xff & (ip >> 16));
		b[pos + 2] = (byte) (0xff & (ip >> 8));
		b[pos + 3] = (byte) (0xff & (ip >> 0));
	}
	
	public static byte[] ip2byte(int ip) {
		byte[] b = new byte[4];
		ip2byte(ip, b, 0);
		return b;
	}

	public static int byte2ip(byte[] b, int pos) {
		// The running value is shifted left 8 bits before each next byte is added, so b[pos] ends
		// in the top byte; FF FF FF FF gives -1 because the sign bit is set.
		return ((((0xff & b[pos]) << 8) + (0xff & b[1 + pos]) << 8) + (0xff & b[2 + pos]) << 8) + (0xff & b[3 + pos]);
	}

	public static int byte2ip(byte[] b) {
		return byte2ip(b, 0);
	}
	
	public static long byte2uint(byte[] b, int pos) {
		// Casting the first byte to long keeps the whole sum in 64 bits, so FF FF FF FF reads as
		// 4294967295 instead of the -1 that byte2ip returns.
		return ((((long) (0xff & b[pos]) << 8) + (0xff & b[1 + pos]) << 8) + (0xff & b[2 + pos]) << 8) + (0xff & b[3 + pos]);
	}
	
	public static void uint2byte(long val, byte[] b, int pos) {
		b[pos + 0] = (byte) (0xff & (val >> 24));
		b[pos + 1] = (byte) (0xff & (val >> 16));
		b[pos + 2] = (byte) (0xff & (val >> 8));
		b[pos + 3] = (byte) (0xff & (val >> 0));
	}

	// little endian
	public static long byte2uintLittle(byte[] b, int pos) {
		// Uses the same accumulation as byte2uint but starts from b[pos + 3], so the bytes 01 00
		// 00 00 read as 1.
		return ((((long) (0xff & b[3 + pos]) << 8) + (0xff & b[2 + pos]) << 8) + (0xff & b[1 + pos]) << 8) + (0xff & b[pos]);
	}
	
	// little endian
	public static void uint2byteLittle(long val, byte[] b, int pos) {
		// Only the low 32 bits of val are stored, and any higher bits are dropped.
		b[3 + pos] = (byte) (0xff & (val >> 24));
		b[2 + pos] = (byte) (0xff & (val >> 16));
		b[1 + pos] = (byte) (0xff & (val >> 8));
		b[pos] = (byte) (0xff & val);
	}

	// int (32 bit) to byte[] (little endian)
	public static void int2byte(int val, byte[] b, int pos, int len) {
		// len is clamped to 1..4, so 0 still writes one byte and 8 writes four; for example, val
		// 0x1234 with len 2 writes 34 12.
		len = Math.max(Math.min(len, 4), 1);
		for (int i = 0; i < len; i++)
			b[pos + i] = (byte)(0xff & (val >> (8 * i)));
	}
	
	// int (32 bit) to byte[] (little endian)
	public static void int2byte(int val, byte[] b, int pos) {
		b[pos + 0] = (byte)(0xff & (val >> 0));
		b[pos + 1] = (byte)(0xff & (val >> 8));
		b[pos + 2] = (byte)(0xff & (val >> 16));
		b[pos + 3] = (byte)(0xff & (val >> 24));
	}

	public static byte[] int2byte(int val) {
		byte[] b = new byte[4];
		int2byte(val, b, 0);
		return b;
	}
	
	// byte[] to int (32 bit)
	public static int byte2int(byte[] b, int pos, int len) {
		// Uses the same clamp as the writer, and missing high bytes stay zero, so 2-byte input FF
		// FF gives 65535, while four FF bytes give -1.
		len = Math.max(Math.min(len, 4), 1);
		int r = 0;
		for (int i = 0; i < len; i++)
			r += (((int) b[pos + i]) & 0xFF) << (8 * i);
		return r;
	}
	
	// byte[] to int (32 bit)
	public static int byte2int(byte[] b, int pos) {
		return ((((int) b[pos + 3]) & 0xFF) << 24)
				+ ((((int) b[pos + 2]) & 0xFF) << 16) + ((((int) b[pos + 1]) & 0xFF) << 8) + (((int) b[pos]) & 0xFF);
	}
	
	// byte[8] (little endian) to int, the high bytes are shifted out
	public static int toLong(byte[] b, int pos) {
		// Every step stays in int arithmetic, so bytes pos+4..pos+7 are pushed past bit 31 and
		// lost; 01 00 00 00 02 00 00 00 returns 1.
		return ((((((((((int) b[pos + 7]) & 0xFF) << 8) + (((int) b[pos + 6]) & 0xFF) << 8)
				+ (((int) b[pos + 5]) & 0xFF) << 8) + (((int) b[pos + 4]) & 0xFF) << 8)
				+ (((int) b[pos + 3]) & 0xFF) << 8) + (((int) b[pos + 2]) & 0xFF) << 8)
				+ (((int) b[pos + 1]) & 0xFF) << 8) + (((int) b[pos]) & 0xFF);
	}
	
	// byte[] to int (32 bit)
	public static int byte2int(byte[] b) {
		return byte2int(b, 0);
	}
	
	public static void int2sbyte(int val, byte[] bytes, int offset) {
		bytes[offset + 0] = (byte)(0xff & (val >> 0));
		bytes[offset + 1] = (byte)(0xff & (val >> 8));
	}
	
	public static byte[] int2sbyte(int val) {
		byte[] b = new byte[2];
		int2sbyte(val, b, 0);
		return b;
	}
	
	// small byte[] to int (16 bit)
	public static int sbyte2int(byte[] b) {
		return sbyte2int(b, 0);
	}

	public static int sbyte2int(byte[] b, int pos) {
		// Reads an unsigned 16-bit value low byte first, so 34 12 gives 0x1234, and the result
		// always lies in 0..65535.
		return ((((int) b[pos + 1]) & 0xFF) << 8) + (((int) b[pos]) & 0xFF);
	}

	public static String byte2ipstr(byte[] b) {
		return byte2ipstr(b, 0);
	}
	
	public static String byte2ipstr(byte[] b, int pos) {
		// Prints b[pos + 3] first, in the same order as ip2string, so the low byte of an int from
		// string2ip comes out as the first octet.
		return ((int)b[3+pos] & 0xff) + "." + ((int)b[2+pos] & 0xff) + "." + ((int)
				b[1+pos] & 0xff) + "." + ((int) b[pos] & 0xff);
	}

	public static void zero(byte[] b, int pos) {
		// Clears from pos to the end of the array; a pos at or past the length leaves the array
		// untouched, while a negative pos throws.
		if (pos < b.length) {
			for (int i = pos; i < b.length; i++)
				b[i] = 0;
		}
	}

	public static String oct2hex(byte[] b) {
		String re = "";
		// Writes the high nibble before the low one for each byte, so {0x0A, 0xFF} gives "0aff",
		// and an empty array gives "".
		for (int i = 0; i < b.length; i++) {
			byte b1, b2;
			b1 = (byte) (0xf & (b[i] >> 4));
			b2 = (byte) (0xf & (b[i] >> 0));
			re += b2c(b1);
			re += b2c(b2);
		}
		return re;
	}
	
	public static byte[] hex2oct(String hex) {
		// An odd final character is ignored because the length is halved, and c2b recognises only
		// 0-9 and lowercase a-f, mapping anything else to -1.
		byte[] b = new byte[hex.length() / 2];
		for (int i = 0; (i < hex.length() / 2); i++) {
			// The high nibble goes in first and the low nibble is added on the next line, so "0a"
			// becomes 10.
			b[i] = (byte)( 0xff & (c2b(hex.charAt(2*i)) << 4) );
			b[i] += (byte)( 0xff & c2b(hex.charAt(2*i + 1)) );
		}
		return b;
	}

	private static char b2c(byte b) {
		switch (b) {
		case 0:
			return '0';
		case 1:
			return '1';
		case 2:
			return '2';
		case 3:
			return '3';
		case 4:
			return '4';
		case 5:
			return '5';
		case 6:
			return '6';
		case 7:
			return '7';
		case 8:
			return '8';
		case 9:
			return '9';
		case 10:
			return 'a';
		case 11:
			return 'b';
		case 12:
			return 'c';
		case 13:
			return 'd';
		case 14:
			return 'e';
		case 15:
			return 'f';
		default:
			return '?';
		}
	}
	
	private static byte c2b(char c) {
		switch (c) {
		case '0':
			return 0;
		case '1':
			return 1;
		case '2':
			return 2;
		case '3':
			return 3;
		case '4':
			return 4;
		case '5':
			return 5;
		case '6':
			return 6;
		case '7':
			return 7;
		case '8':
			return 8;
		case '9':
			return 9;
		case 'a':
			return 10;
		case 'b':
			return 11;
		case 'c':
			return 12;
		case 'd':
			return 13;
		case 'e':
			return 14;
		case 'f':
			return 15;
		default:
			return -1;
		}
	}
	
	public static String ip2string(byte[] b, int pos) {
		// Masking with 0x0ff turns negative bytes into 0..255, and b[pos] is printed last.
		return String.format("%d.%d.%d.%d", (b[3+pos]& 0x0ff), (b[2+pos]& 0x0ff), (b[1+pos]& 0x0ff), (b[pos] & 0x0ff));
	}
	
	public static String ip2string(int ip) {
		return NetviewType.ip2string(NetviewType.ip2byte(ip), 0);
	}
	
	public static int string2ip(String s) {
		// split takes a regular expression, so the dot is bracketed; fewer than four parts throws
		// ArrayIndexOutOfBoundsException, and non-numeric parts throw NumberFormatException.
		String[] blks = s.split("[.]");
		return byte2ip(new byte[] {(byte) (Integer.parseInt(blks[3]) & 0xff), (byte) (Integer.parseInt(blks[2]) & 0xff), (byte) (Integer.parseInt(blks[1]) & 0xff), (byte) (Integer.parseInt(blks[0]) & 0xff)});
	}
	
	public static long bytes2long(byte[] buf, int pos) {
		long r = 0;
		// Each step shifts the earlier bytes up, so buf[pos] ends in the top byte; this is the
		// opposite order to longTo8bytes.
		for (int i = 0; i < 8; i++) {
			r <<= 8;
			r |= buf[pos + i] & (long) 0xff;
		}
		return r;
	}
	
	public static long getLong(byte[] buf, boolean asc) {
		byte[] temp = new byte[8];
		
		// the value starts one byte into buf
		for(int i = 0; i < 8; i++){
		// buf needs at least nine bytes, because buf[0] is skipped.
		temp[i] = buf[i + 1];
		}

		long r = 0;
		if(asc){
			// With asc true, temp[7] is taken first and ends highest, so the bytes are read little
			// endian; with asc false they are read big endian.
			for (int i = 7; i >= 0; i--) {
				r <<= 8;
				r |= temp[i] & (long) 0xff;
			}
			}
		else{
			for (int i = 0; i < 8; i++) {
				r = temp[i] & (long) 0xff | r << 8;
			}
			}
		return r;
	}
	
	public static void longTo8bytes(long val, byte[] buffer, int offset) {
		// Writes the least significant byte first, so 1L becomes 01 00 00 00 00 00 00 00.
		buffer[offset + 0] = (byte) (0xFF & (val >> 0));
		buffer[offset + 1] = (byte) (0xFF & (val >> 8));
		buffer[offset + 2] = (byte) (0xFF & (val >> 16));
		buffer[offset + 3] = (byte) (0xFF & (val >> 24));
		buffer[offset + 4] = (byte) (0xFF & (val >> 32));
		buffer[offset + 5] = (byte) (0xFF & (val >> 40));
		buffer[offset + 6] = (byte) (0xFF & (val >> 48));
		buffer[offset + 7] = (byte) (0xFF & (val >> 56));
	}
	
	public static byte[] longTo8bytes(long val) {
		byte[] temp = new byte[8];
		
		longTo8bytes(val, temp, 0);
		
		return temp;
	}
	
	public static String bytes2string(byte[] b) {
		return bytes2string(b, 0);
	}
	
	public static String bytes2string(byte[] b, int offset) {
		// An offset past the end gives a negative size and throws; new String decodes with the
		// platform default charset.
		byte[] t = new byte[b.length - offset];
		for (int i = 0; i < t.length; i++)
			t[i] = b[i + offset];
		return new String(t);
	}
	
	public static String bytes2HexString(byte []bytes) {
		// A null array is given length 0 here, and no line feeds are added.
		return bytes2HexString(bytes, 0, bytes == null ? 0 : bytes.length, false);
	}
	
	public static String bytes2HexString(byte []bytes, int len) {
		// Starts at index 0 and turns line feeds on.
		return bytes2HexString(bytes, 0, len, true);
	}
	
	public static String bytes2HexString(byte []bytes, int offset, int byteLength, boolean lineFeed) {
		StringBuilder sb = new StringBuilder();
		Formatter format = new Formatter(sb);
		offset = MathUtils.max(0, offset);
		byteLength = MathUtils.max(0, MathUtils.min(byteLength, bytes == null ? 0 : bytes.length));
		// The loop stops at index byteLength counted from the array start, not from offset; c
		// counts printed bytes, so a newline follows every sixteenth one.
		for (int loop = offset, c = 0; loop < byteLength; loop++, c++)
			format.format(lineFeed && c % 16 == 15 ? "%02x\n" : "%02x", bytes[loop]);
		format.close();
		return sb.toString();
	}
	
}

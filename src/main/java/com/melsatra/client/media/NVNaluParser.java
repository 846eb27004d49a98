/*
 * Scans an Annex B buffer NAL by NAL: nextStart finds each start code, and startCodeBegin trims
 * the next start code's zero bytes off the current NAL. Each NAL goes to both SPS parsers. The
 * first result found, preferring the hinted codec, ends the scan and stores codec, width and
 * height in the caller's Status, whose changed flag is cleared on every parse. Both parsers read
 * through BitReader, which strips emulation-prevention bytes and throws IndexOutOfBoundsException
 * at the NAL's end. The parsers take that exception to mean "no SPS here".
 */
package com.melsatra.client.media;

/**
 * Reads the picture size and codec from the parameter sets of an Annex B stream (start codes
 * 00 00 01 or 00 00 00 01): the H.264 SPS (NAL type 7) or the H.265 SPS (NAL type 33). Frames
 * without an SPS leave the status as it was.
 */
public class NVNaluParser {
    public static final int CODEC_UNKNOWN = 0;
    public static final int CODEC_H264 = 1;
    public static final int CODEC_H265 = 2;

    /**
     * What the last SPS said; changed() tells whether the last parse altered it.
     */
    public static class Status {
        private int codec = CODEC_UNKNOWN;
        private int width;
        private int height;
        private boolean changed;

        public int getCodec() { return codec; }
        public int getWidth() { return width; }
        public int getHeight() { return height; }

        public boolean changed() {
            return changed;
        }

        void update(int codec, int width, int height) {
            // Compared before overwriting, so the first SPS always reports a change: the stored
            // codec starts as CODEC_UNKNOWN, which no parser returns.
            changed = codec != this.codec || width != this.width || height != this.height;
            this.codec = codec;
            this.width = width;
            this.height = height;
        }
    }

    private final int codecHint;

    /**
     * @param codecHint the codec tried first when a NAL header reads as an SPS in both
     *                  (CODEC_H264 or CODEC_H265)
     */
    public NVNaluParser(int codecHint) {
        this.codecHint = codecHint;
    }

    /**
     * Looks through data for an SPS and updates status from the first one found.
     */
    public void parse(byte[] data, Status status) {
        // Cleared first, so null or a buffer without an SPS reports no change and keeps the old
        // values.
        status.changed = false;
        if (data == null) {
            return;
        }
        // Bytes before the first start code are skipped; a buffer with no start code gives -1 and
        // is not parsed.
        int i = nextStart(data, 0);
        // i < data.length stops at a start code ending the buffer, which leaves an empty NAL.
        while (i >= 0 && i < data.length) {
            int end = nextStart(data, i);
            // The NAL runs up to the zeros that begin the next start code, or to the buffer end
            // for the last NAL; e.g. in 00 00 01 67 … 00 00 00 01 68, the first NAL ends before
            // the 00 00 00.
            int nalEnd = end < 0 ? data.length : startCodeBegin(data, end);
            // Both parsers run on every NAL because both are evaluated as arguments; firstOf keeps
            // the hinted codec's result when it is not null.
            int[] size = codecHint == CODEC_H265
                    ? firstOf(parseH265(data, i, nalEnd), parseH264(data, i, nalEnd))
                    : firstOf(parseH264(data, i, nalEnd), parseH265(data, i, nalEnd));
            if (size != null) {
                status.update(size[0], size[1], size[2]);
                // Only the first SPS counts; later ones in the same buffer are ignored.
                return;
            }
            if (end < 0) {
                break;
            }
            // end points just past the next start code, at that NAL's header byte.
            i = end;
        }
    }

    /**
     * Nothing native is held; kept for the callers that close it.
     */
    public void destory() {
    }

    private static int[] firstOf(int[] a, int[] b) {
        return a != null ? a : b;
    }

    /** Index just past the next start code at or after from, or -1. */
    private static int nextStart(byte[] d, int from) {
        // i + 2 < d.length keeps the three-byte read in range; a 00 00 00 01 code matches from its
        // second byte, and startCodeBegin accounts for the extra zero.
        for (int i = from; i + 2 < d.length; i++) {
            if (d[i] == 0 && d[i + 1] == 0 && d[i + 2] == 1) {
                return i + 3;
            }
        }
        return -1;
    }

    /** Index of the first zero byte of the start code that ends at afterStart. */
    private static int startCodeBegin(byte[] d, int afterStart) {
        int i = afterStart - 3;
        // Walks back over every zero before the 00 00 01, so trailing zeros of the previous NAL go
        // too; e.g. 00 00 00 01 at indices 6..9 gives afterStart 10, i starts at 7 and steps once
        // to 6.
        while (i > 0 && d[i - 1] == 0) {
            i--;
        }
        return i;
    }

    private static int[] parseH264(byte[] d, int start, int end) {
        // The low five bits of the one-byte H.264 header give the type; the reader starts after
        // the header.
        if (start >= end || (d[start] & 0x1f) != 7) {
            return null;
        }
        try {
            BitReader r = new BitReader(d, start + 1, end);
            int profile = r.bits(8);
            r.bits(16); // constraint flags, level
            r.ue();     // seq_parameter_set_id
            int chromaFormat = 1;
            boolean separateColourPlane = false;
            // Only these profiles carry chroma format, bit depths and scaling lists in the SPS;
            // all others mean 4:2:0, chromaFormat 1.
            if (profile == 100 || profile == 110 || profile == 122 || profile == 244 || profile == 44
                    || profile == 83 || profile == 86 || profile == 118 || profile == 128
                    || profile == 138 || profile == 139 || profile == 134 || profile == 135) {
                chromaFormat = r.ue();
                if (chromaFormat == 3) {
                    separateColourPlane = r.bit();
                }
                r.ue(); // bit_depth_luma_minus8
                r.ue(); // bit_depth_chroma_minus8
                r.bit(); // qpprime_y_zero_transform_bypass
                if (r.bit()) { // seq_scaling_matrix_present
                    // 8 lists, or 12 for 4:4:4; the first 6 are 4x4 lists of 16 entries, the rest
                    // 8x8 lists of 64.
                    for (int i = 0; i < (chromaFormat != 3 ? 8 : 12); i++) {
                        if (r.bit()) {
                            skipScalingList(r, i < 6 ? 16 : 64);
                        }
                    }
                }
            }
            r.ue(); // log2_max_frame_num_minus4
            int pocType = r.ue();
            // Type 0 has one field; type 1 has a flag, two signed offsets and a counted list; type
            // 2 has nothing.
            if (pocType == 0) {
                r.ue();
            } else if (pocType == 1) {
                r.bit();
                r.se();
                r.se();
                int cycle = r.ue();
                for (int i = 0; i < cycle; i++) {
                    r.se();
                }
            }
            r.ue();  // max_num_ref_frames
            r.bit(); // gaps_in_frame_num_allowed
            // Sizes are stored minus one, in 16-pixel macroblocks: 1920 wide is 119 + 1 = 120.
            int widthMbs = r.ue() + 1;
            int heightMapUnits = r.ue() + 1;
            boolean frameMbsOnly = r.bit();
            // Present only when the stream may be interlaced.
            if (!frameMbsOnly) {
                r.bit();
            }
            r.bit(); // direct_8x8_inference
            int width = widthMbs * 16;
            // Without frameMbsOnly a map unit covers a field pair, so height doubles; 1080p coded
            // as 68 units gives 68 * 16 = 1088.
            int height = (frameMbsOnly ? 1 : 2) * heightMapUnits * 16;
            if (r.bit()) { // frame_cropping
                int left = r.ue(), right = r.ue(), top = r.ue(), bottom = r.ue();
                int arrayType = separateColourPlane ? 0 : chromaFormat;
                // Crop offsets are in chroma units: for 4:2:0, cropX and cropY are 2, so 1088 rows
                // with bottom 4 give 1088 - 4 * 2 = 1080; monochrome or separate planes use 1.
                int cropX = arrayType == 0 ? 1 : (arrayType == 3 ? 1 : 2);
                int cropY = (arrayType == 1 ? 2 : 1) * (frameMbsOnly ? 1 : 2);
                width -= (left + right) * cropX;
                height -= (top + bottom) * cropY;
            }
            return new int[]{CODEC_H264, width, height};
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Reads the delta values only to move past the list; once next becomes 0, the list has ended
     * and no more bits are read.
     */
    private static void skipScalingList(BitReader r, int size) {
        int last = 8, next = 8;
        for (int j = 0; j < size; j++) {
            if (next != 0) {
                // Adding 256 keeps the dividend non-negative, since Java's % takes the dividend's
                // sign.
                next = (last + r.se() + 256) % 256;
            }
            last = next == 0 ? last : next;
        }
    }

    private static int[] parseH265(byte[] d, int start, int end) {
        // The H.265 header is two bytes with the type in bits 1 to 6 of the first; both bytes must
        // lie inside the NAL.
        if (start + 1 >= end || ((d[start] & 0x7e) >> 1) != 33) {
            return null;
        }
        try {
            BitReader r = new BitReader(d, start + 2, end);
            r.bits(4); // sps_video_parameter_set_id
            int maxSubLayersMinus1 = r.bits(3);
            r.bit();   // temporal_id_nesting
            // profile_tier_level(1, maxSubLayersMinus1)
            r.bits(8);
            // After the 8 bits of space, tier and profile idc come 32 compatibility flags and 48
            // constraint bits, read as 32 + 16.
            r.bits(32);
            r.bits(32);
            r.bits(16);
            r.bits(8); // general_level_idc
            // One profile flag and one level flag per sub-layer; with maxSubLayersMinus1 0 there
            // are none.
            boolean[] profilePresent = new boolean[maxSubLayersMinus1];
            boolean[] levelPresent = new boolean[maxSubLayersMinus1];
            for (int i = 0; i < maxSubLayersMinus1; i++) {
                profilePresent[i] = r.bit();
                levelPresent[i] = r.bit();
            }
            // The flag pairs are padded to eight with 2 reserved bits each: 2 sub-layer entries
            // leave 6 * 2 = 12 bits.
            if (maxSubLayersMinus1 > 0) {
                for (int i = maxSubLayersMinus1; i < 8; i++) {
                    r.bits(2);
                }
            }
            for (int i = 0; i < maxSubLayersMinus1; i++) {
                if (profilePresent[i]) {
                    // A sub-layer profile takes 32 + 32 + 24 = 88 bits, its level 8.
                    r.bits(32);
                    r.bits(32);
                    r.bits(24);
                }
                if (levelPresent[i]) {
                    r.bits(8);
                }
            }
            r.ue(); // sps_seq_parameter_set_id
            int chromaFormat = r.ue();
            if (chromaFormat == 3) {
                r.bit();
            }
            // H.265 stores luma width and height in samples, not macroblocks.
            int width = r.ue();
            int height = r.ue();
            if (r.bit()) { // conformance_window
                int left = r.ue(), right = r.ue(), top = r.ue(), bottom = r.ue();
                // Window offsets are in chroma units: 4:2:0 scales both by 2, 4:2:2 only the
                // width; e.g. 1088 rows with bottom 4 give 1080.
                int subW = (chromaFormat == 1 || chromaFormat == 2) ? 2 : 1;
                int subH = chromaFormat == 1 ? 2 : 1;
                width -= subW * (left + right);
                height -= subH * (top + bottom);
            }
            return new int[]{CODEC_H265, width, height};
        } catch (IndexOutOfBoundsException e) {
            return null;
        }
    }

    /**
     * Bits of a NAL payload, most significant first, with emulation-prevention bytes (the 03 of
     * 00 00 03) dropped.
     */
    private static final class BitReader {
        /**
         * pos is the byte in use, bit the next bit in it (0 is the most significant), and zeros
         * the count of whole zero bytes just read.
         */
        private final byte[] data;
        private final int end;
        private int pos;
        private int bit;
        private int zeros;

        BitReader(byte[] data, int start, int end) {
            this.data = data;
            this.pos = start;
            this.end = end;
        }

        boolean bit() {
            if (bit == 0) {
                // At a byte boundary after two zero bytes, a 03 is skipped, so 00 00 03 01 reads
                // as 00 00 01.
                if (zeros >= 2 && pos < end && data[pos] == 3) {
                    pos++;
                    zeros = 0;
                }
                if (pos >= end) {
                    throw new IndexOutOfBoundsException("end of NAL");
                }
            }
            int b = data[pos] & 0xff;
            boolean value = ((b >> (7 - bit)) & 1) == 1;
            if (++bit == 8) {
                bit = 0;
                // Any non-zero byte restarts the zero count.
                zeros = b == 0 ? zeros + 1 : 0;
                pos++;
            }
            return value;
        }

        int bits(int n) {
            int value = 0;
            for (int i = 0; i < n; i++) {
                value = (value << 1) | (bit() ? 1 : 0);
            }
            return value;
        }

        int ue() {
            int leadingZeros = 0;
            // Exp-Golomb: n zeros, a 1, then n bits, giving 2^n - 1 + those bits; 00111 is n = 2
            // with bits 11, so 3 + 3 = 6. More than 31 zeros ends the parse as a malformed code.
            while (!bit()) {
                if (++leadingZeros > 31) {
                    throw new IndexOutOfBoundsException("bad exp-Golomb code");
                }
            }
            return (int) ((1L << leadingZeros) - 1 + (leadingZeros == 0 ? 0 : bits(leadingZeros)));
        }

        int se() {
            int k = ue();
            // Maps codes 1, 2, 3, 4 to 1, -1, 2, -2; 0 stays 0.
            return (k & 1) == 1 ? (k + 1) / 2 : -(k / 2);
        }
    }
}

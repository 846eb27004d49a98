/*
 * Holds a smart light's state as an on flag and two hex strings: rgb has eight characters (enable
 * flag, red, green, blue) and cw has six (enable flag, cold, warm), each part two hex digits.
 * Every accessor first calls checkRgb or checkCw, which reset a null or wrong-length string to all
 * zeros, so the substring offsets never go out of range. Setters clamp channels to 0..255 and
 * rewrite only their own two characters. getCw/setCw and getColorInHSV/setColorByHSV convert
 * between these strings and ratio, brightness or HSV values, and each pair keeps a 10% brightness
 * floor.
 */
package com.melsatra.client.packet.iot.shadow;

import android.graphics.Color;

import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

import java.util.Arrays;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvIotSmartLight extends NvIoTPacket {
    private static final Logger LOG = LoggerFactory.getLogger(NvIotSmartLight.class);
    /**
     * Percent of full output that brightness 0 maps to in setCw, and that getCw subtracts back
     * out.
     */
    private static final int BRIGHTNESS_LOWEST_LEVEL = 10;

    @INvIoTProperty(name = ENvIoTKeys.ON)
    private boolean on;

    @INvIoTProperty(name = ENvIoTKeys.RGB)
    private String rgb;

    @INvIoTProperty(name = ENvIoTKeys.CW)
    private String cw;

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    /**
     * Only the length is checked, so a string of the right length with non-hex characters
     * survives, and the getters then fall back to 0 for it.
     */
    private void checkRgb() {
        if (rgb == null || rgb.length() != 8) {
            rgb = "00000000";
        }
    }

    private void checkCw() {
        if (cw == null || cw.length() != 6) {
            cw = "000000";
        }

    }

    public void setRgbEnabled(boolean enabled) {
        checkRgb();
        // Keeps the colour channels and replaces only the leading flag pair.
        rgb = (enabled ? "01" : "00") + rgb.substring(2);
    }

    public void setCwEnabled(boolean enabled) {
        checkCw();
        cw = (enabled ? "01" : "00") + cw.substring(2);
    }

    public void setRedValue(int redValue) {
        // Clamping keeps %02x at exactly two digits, so 300 becomes ff and -5 becomes 00.
        redValue = Math.min(Math.max(0, redValue), 0xff);
        checkRgb();
        rgb = rgb.substring(0, 2) + String.format("%02x", redValue) + rgb.substring(4);
    }

    public void setGreenValue(int greenValue) {
        greenValue = Math.min(Math.max(0, greenValue), 0xff);
        checkRgb();
        rgb = rgb.substring(0, 4) + String.format("%02x", greenValue) + rgb.substring(6);
    }

    public void setBlueValue(int blueValue) {
        blueValue = Math.min(Math.max(0, blueValue), 0xff);
        checkRgb();
        rgb = rgb.substring(0, 6) + String.format("%02x", blueValue);
    }

    public void setColdValue(int coldValue) {
        coldValue = Math.min(Math.max(0, coldValue), 0xff);
        checkCw();
        cw = cw.substring(0, 2) + String.format("%02x", coldValue) + cw.substring(4);
    }

    public void setWarmValue(int warmValue) {
        warmValue = Math.min(Math.max(0, warmValue), 0xff);
        checkCw();
        cw = cw.substring(0, 4) + String.format("%02x", warmValue);
    }

    public boolean isRgbEnabled() {
        checkRgb();
        // Any flag other than 01 reads as disabled.
        return rgb.startsWith("01");
    }

    public boolean isCwEnabled() {
        checkCw();
        return cw.startsWith("01");
    }

    public int getRedValue() {
        checkRgb();
        try {
            return Integer.parseInt(rgb.substring(2, 4), 16);
        } catch (NumberFormatException e) {
            // Non-hex text in this pair yields 0 instead of an exception.
            return 0;
        }
    }

    public int getGreenValue() {
        checkRgb();
        try {
            return Integer.parseInt(rgb.substring(4, 6), 16);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getBlueValue() {
        checkRgb();
        try {
            return Integer.parseInt(rgb.substring(6), 16);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getColdValue() {
        checkCw();
        try {
            return Integer.parseInt(cw.substring(2, 4), 16);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    public int getWarmValue() {
        checkCw();
        try {
            return Integer.parseInt(cw.substring(4, 6), 16);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    /**
     * Returns {ratio, brightness}, where ratio is the cold share in percent and brightness is the
     * summed output rescaled so the 10% floor reads as 0. For c=128 and w=127 the sum 255 gives
     * 100, so brightness is (100-10)*100/90=100 and ratio is 12800/255=50. When both are zero,
     * ratio defaults to 100 and brightness clamps from -11 to 0.
     */
    public int[] getCw() {
        checkCw();
        int c = getColdValue();
        int w = getWarmValue();
        int ratio;
        if (c + w == 0) ratio = 100;
        else ratio = c * 100 / (c + w);
        int brightness = Math.min(Math.max(0, ((c + w) * 100 / 0xFF - BRIGHTNESS_LOWEST_LEVEL) * 100 / (100 - BRIGHTNESS_LOWEST_LEVEL)), 100);
        LOG.info("get cw c: {}, w: {}, ratio: {}, brightness: {}", c, w, ratio, brightness);
        return new int[]{ratio, brightness};
    }

    /**
     * Blends the two given colours by the cold and warm shares and returns an opaque colour; the
     * inputs' alpha is ignored. With cCr white, wCr 0xFFFF8000 and c equal to w, the result is red
     * 255, green 191, blue 127. When both are zero, the result takes cCr's RGB.
     */
    public int getCwColor(int cCr, int wCr) {
        checkCw();
        int c = getColdValue();
        int w = getWarmValue();
        float cr, wr;
        if (c + w == 0) {
            cr = 1;
            wr = 0;
        } else {
            cr = c / (float)(c + w);
            wr = 1 - cr;
        }
        int r = (int)(Color.red(cCr) * cr + Color.red(wCr) * wr);
        int g = (int)(Color.green(cCr) * cr + Color.green(wCr) * wr);
        int b = (int)(Color.blue(cCr) * cr + Color.blue(wCr) * wr);
        LOG.info("get cw color, colors: ({}), c: {}, w: {}, r: {}, g: {}, b:{}", String.format("%08x, %08x", cCr, wCr), c, w, r, g, b);
        return 0xFF000000 | (r << 16) | (g << 8) | b;
    }

    /**
     * Parses only the six colour digits, leaving out the flag pair, and undoes setColorByHSV's
     * value mapping: V in [0.1, 1] returns to [0, 1], so 0.55 becomes 0.5, and anything below 0.1
     * clamps to 0.
     */
    public float[] getColorInHSV() {
        checkRgb();
        try {
            int color = Integer.parseInt(rgb.substring(2), 16);
            float[] hsv = new float[3];
            Color.colorToHSV(color, hsv);
            hsv[2] = (hsv[2] - 0.1f) / 0.9f;
            hsv[2] = Math.min(Math.max(0, hsv[2]), 1);
            LOG.info("get hsv: {} from {}", Arrays.toString(hsv), rgb);
            return hsv;
        } catch (NumberFormatException e) {
            return new float[] {0, 0, 0};
        }
    }

    /**
     * Maps brightness 0..100 onto 10..100 percent of full output, then splits that output between
     * cold and warm by ratio. The first step uses integer arithmetic before the float store, so
     * brightness 55 gives 49+10=59. Ratio 50 with brightness 100 gives level 100 and c = w = 127.
     * Inputs in 0..100 keep c and w within 0..255.
     */
    public void setCw(int ratio, int brightness) {
        checkCw();
        float level = brightness * (100 - BRIGHTNESS_LOWEST_LEVEL) / 100 + BRIGHTNESS_LOWEST_LEVEL;
        int c = (int)(ratio * 255f / 100 * level / 100);
        int w = (int)((100 - ratio)* 255f / 100 * level / 100);
        cw = cw.substring(0, 2) + String.format("%02x%02x", c, w);
        LOG.info("set cw c: {}, w: {}, ratio: {}, brightness: {}", c, w, ratio, brightness);
    }

    /**
     * Writes V into the caller's array in place, raised from [0,1] to [0.1,1] (0 becomes 0.1). The
     * colour is then masked to 24 bits, so exactly six hex digits follow the kept flag pair.
     */
    public void setColorByHSV(float[] hsv) {
        checkRgb();
        hsv[2] = hsv[2] * 0.9f + 0.1f;
        int color = Color.HSVToColor(hsv);
        rgb = rgb.substring(0, 2) + String.format("%06x", color & 0x00FFFFFF);
        LOG.info("set hsv: {}", Arrays.toString(hsv));
    }
}

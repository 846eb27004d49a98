/*
 * Describes one Wi-Fi network in two encodings. The first is a positional array [ssid, crypt code,
 * hidden, password, level] handled by readFromJSON and writeToJSON. The second is a keyed object
 * handled by the NvIoTPacket base, which binds the annotated fields cryptType, ssid, rssi and
 * hidden. After a keyed read, level is recomputed from rssi, so the two signal fields stay
 * consistent. Static helpers turn RSSI and noise readings into 0..100 scores and into a coarse
 * WiFiSignalState.
 */
package com.melsatra.client.packet.camera.cmd.params.plugin;

import com.melsatra.client.packet.camera.INvCameraPacketParam;
import com.melsatra.client.packet.iot.NvIoTPacket;
import com.melsatra.client.packet.iot.annotation.ENvIoTKeys;
import com.melsatra.client.packet.iot.annotation.INvIoTProperty;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class NvCameraPluginParamWiFi
        extends NvIoTPacket
        implements INvCameraPluginParam
{
    @INvIoTProperty(name = ENvIoTKeys.CRYPT_TYPE)
    public ENvCameraWiFiCryptType cryptType;

    @INvIoTProperty(name = ENvIoTKeys.SSID)
    public String ssid;

    public String password;
    
    public int      level;      // wifi signal level [0..100] when derived from RSSI

    @INvIoTProperty(name = ENvIoTKeys.SIGNAL_LEVEL)
    public int      rssi;       // wifi signal level RSSI

    @INvIoTProperty(name = ENvIoTKeys.HIDDEN)
    public boolean hidden;
    
    public NvCameraPluginParamWiFi() {}

    /**
     * rssi is not set here and stays 0.
     */
    public NvCameraPluginParamWiFi(ENvCameraWiFiCryptType cryptType, String ssid, String password, int level, boolean hidden) {
        this();
        this.cryptType    = cryptType;
        this.ssid         = ssid;
        this.password     = password;
        this.level        = level;
        this.hidden       = hidden;
    }
    
    public boolean isOpenWiFi() {
        return ENvCameraWiFiCryptType.isOpen(this.cryptType);
    }

    @Override
    public INvCameraPacketParam readFromJSON(JSONArray target) throws JSONException {
        if (target != null) {
            this.ssid       = target.getString(0);
            // The crypt type travels as its integer code and is mapped back through parse. rssi is
            // not part of the array form, so it keeps its prior value.
            this.cryptType  = ENvCameraWiFiCryptType.parse(target.getInt(1));
            this.hidden     = target.getBoolean(2);
            this.password   = target.getString(3);
            this.level      = target.getInt(4);
        }
        return this;
    }

    @Override
    public JSONArray writeToJSON() throws JSONException {
        // cryptType must be non-null, because getCode is called on it directly.
        return new JSONArray().put(ssid).put(cryptType.getCode()).put(hidden)
                .put(password).put(level);
    }

    @Override
    public void readFromTarget(JSONObject target) throws JSONException {
        // The base read must run first so that rssi is filled before level is derived from it.
        super.readFromTarget(target);
        setLevelByRssi(this.rssi);
    }

    public void setLevelByRssi(int rssi) {
        level = getSignalLevelByRSSI(rssi);
    }

    @Override
    protected Enum<?> readEnumValue(Class<?> clazz, int value) throws JSONException {
        if (clazz == ENvCameraWiFiCryptType.class) {
            return ENvCameraWiFiCryptType.parse(value);
        }
        else {
            return super.readEnumValue(clazz, value);
        }
    }

    @Override
    protected Object writeEnumValue(Class<?> clazz, Object enumValue) {
        if (clazz == ENvCameraWiFiCryptType.class) {
            return ((ENvCameraWiFiCryptType) enumValue).getCode();
        }
        else {
            return super.writeEnumValue(clazz, enumValue);
        }
    }

    @Override
    public String toString() {
        return "NvCameraPluginParamWiFi{" +
                "cryptType=" + cryptType +
                ", ssid='" + ssid + '\'' +
                ", password='" + password + '\'' +
                ", level=" + level +
                ", rssi=" + rssi +
                ", hidden=" + hidden +
                '}';
    }

    /**
     * Computes 11 - 2^((-30 - sig)/12 + 0.3). For sig = -30 the exponent is 0.3, giving about
     * 9.77. For sig = -54 the exponent is 2.3, giving about 6.08. For sig = -90 the exponent is
     * 5.3, giving about -28.4.
     */
    public static double getSignalLevelByRSSIDouble (int sig) {
        return 11 - Math.pow(2, (-30 - sig)/12.0 + 0.3 );
    }

    public static int getSignalLevelByRSSI(int sig) {
        // The double result is scaled by 10, truncated to int and clamped to 0..100. For example,
        // -30 gives 97, -54 gives 60 and -90 gives 0. A strong signal such as 0 dBm yields about
        // 107, which is clamped to 100.
        return Math.min(100, Math.max(((int)(10.0 * getSignalLevelByRSSIDouble(sig))), 0));
    }

    public static double getNoiseLevelDouble(int sig, int noise) {
        // A noise value of 0 or above is treated as no reading, and the signal level is returned
        // instead. Otherwise the result is 2^((noise + 30 - sig)/3). For sig = -54 and noise = -80
        // that is 2^(4/3), about 2.52. For sig = -60 and noise = -60 it is 2^10 = 1024.
        return (noise >= 0) ? getSignalLevelByRSSI(sig) : Math.pow(2, (noise + 30 - sig) / 3.0);
    }

    public static int getNoiseLevel(int sig, int noise) {
        // The value is truncated and clamped to 0..100, so 2.52 becomes 2 and 1024 becomes 100.
        return Math.max(0, Math.min(100, (int) getNoiseLevelDouble(sig, noise) ));
    }

    /**
     * Without a noise reading the score is the signal level alone. Otherwise the noise level is
     * subtracted. For example, sig = -54 and noise = -80 gives 60 - 2 = 58.
     */
    public static int getScoreBySignalAndNoise(int sig, int noise) {
        int     signalLevel = getSignalLevelByRSSI(sig);
        if (noise >= 0) {
            return signalLevel;
        }
        int     noiseLevel = getNoiseLevel(sig, noise);
        return getScore(sig, noise, signalLevel, noiseLevel);
    }

    public static int getScore(int sig, int noise, int signalLevel, int noiseLevel) {
        // The noise test is repeated so that callers passing precomputed levels get the same
        // result as getScoreBySignalAndNoise. The difference is clamped to 0..100.
        if (noise >= 0) {
            return signalLevel;
        }
        return Math.max(0, Math.min(100, signalLevel - noiseLevel));
    }



    public enum WiFiSignalState {
        POOR,
        WEAK,
        GOOD,
        INTERFERENCE,
        PERFECT,
    }

    public static WiFiSignalState getWiFiSignalState(int sig, int noise) {
        // Any sig at or below -57 is POOR, whatever the noise. Between -57 and -45, and above -45,
        // the same test applies: no noise reading, or sig - noise above 20, picks GOOD or PERFECT,
        // and otherwise WEAK or INTERFERENCE. For example, sig = -50 with noise = -65 gives 15,
        // which is WEAK.
        if (sig <= -57) {
            return WiFiSignalState.POOR;
        } else if (sig <= -45) {
            return noise >= 0 || sig - noise > 20 ? WiFiSignalState.GOOD : WiFiSignalState.WEAK;
        } else {
            return noise >= 0 || sig - noise > 20 ? WiFiSignalState.PERFECT : WiFiSignalState.INTERFERENCE;
        }
    }
}

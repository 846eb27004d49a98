/*
 * Base class for push messages that reads typed values from a Bundle or a JSONObject by NvPushKey
 * code. Each reader falls back to a default when data or key is null, the key is absent, the value
 * is null, or conversion throws. Failures are logged with the subclass's getPlatform and getTag.
 * writeString gives subclasses a parcel writer that never writes null.
 */
package com.melsatra.mynetvue4.service.push;

import android.os.Bundle;
import android.os.Parcel;

import com.melsatra.client.utils.Throwables;

import org.json.JSONObject;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class NvCloudMessageTpl implements INvCloudMessage {

    private static final Logger LOG = LoggerFactory.getLogger(NvCloudMessageTpl.class.getSimpleName());

    /**
     * Converts a raw string value into T; it is applied only when the stored value is a String.
     */
    static interface ExtraParser<T, S> {
        T parseBundleExtra(S value);
    }

    /**
     * An absent key yields "".
     */
    String getStringExtra(Bundle data, NvPushKey key) {
        return getExtraCompat(data, key, "", s -> s);
    }

    long getLongExtra(Bundle data, NvPushKey key) {
        return getExtraCompat(data, key, 0L, Long::parseLong);
    }

    int getIntExtra(Bundle data, NvPushKey key) {
        return getIntExtra(data, key, 0);
    }

    int getIntExtra(Bundle data, NvPushKey key, int def) {
        return getExtraCompat(data, key, def, Integer::parseInt);
    }

    <T> T getExtraCompat(Bundle data, NvPushKey key, T def, ExtraParser<T, String> caster) {
        try {
            T value;
            if(data == null || key == null) {
                LOG.warn("[{}] parse failed: msg={}, key={}, data={}", getPlatform(), getTag(), key, data == null ? "N" : "Y");
                return def;
            }
            if(!data.containsKey(key.getCode())) {
                return def;
            }
            final Object object = data.get(key.getCode());
            if(object == null) {
                return def;
            }
            if(object instanceof String) {
                if(caster == null) {
                    LOG.warn("[{}] parsed failed without caster: msg={}, key={}, val={}", getPlatform(), getTag(), key, object);
                    return def;
                }
                value = caster.parseBundleExtra((String) object);
            } else {
                value = (T) object;
            }
            return value;
        } catch (Exception e) {
            LOG.error("[{}] parse failed: msg={}, key={}, err={}", getPlatform(), getTag(), key, Throwables.getStackTraceAsString(e));
            return def;
        }
    }

    String getStringExtra(JSONObject data, NvPushKey key) {
        // The Object-typed default lets any stored type through, and String.valueOf then renders a
        // number 42 as "42".
        final Object value = getExtraCompat(data, key, (Object) "", s -> s);
        return String.valueOf(value);
    }

    /**
     * A JSON integer small enough for Integer is stored as one. Unboxing it to Long at this call
     * throws ClassCastException, so the value is read again as an int and widened.
     */
    long getLongExtra(JSONObject data, NvPushKey key) {
        try {
            return getExtraCompat(data, key, 0L, Long::parseLong);
        } catch (ClassCastException e) {
            return getExtraCompat(data, key, 0, Integer::parseInt);
        }
    }

    int getIntExtra(JSONObject data, NvPushKey key) {
        return getIntExtra(data, key, 0);
    }

    int getIntExtra(JSONObject data, NvPushKey key, final int def) {
        return getExtraCompat(data, key, def, Integer::parseInt);
    }

    boolean getBooleanExtra(JSONObject data, NvPushKey key) {
        // Case-insensitive "true" or "1" is true; any other string is false. A JSON boolean is
        // returned as is. A JSON number is true only when it is 1.
        final Object value = getExtraCompat(data, key, (Object) false, (s) -> {
            final String ds = s.toLowerCase();
            return ds.equals(Boolean.TRUE.toString().toLowerCase()) || ds.equals("1");
        });
        if(value instanceof Number) {
            return ((Number) value).intValue() == 1;
        }
        return value instanceof Boolean && (Boolean) value;
    }

    <T> T getExtraCompat(JSONObject data, NvPushKey key, T def, ExtraParser<T, String> caster) {
        try {
            T value;
            if(data == null || key == null) {
                LOG.warn("[{}] parse failed: msg={}, key={}, data={}", getPlatform(), getTag(), key, data == null ? "N" : "Y");
                return def;
            }
            if(!data.has(key.getCode())) {
                return def;
            }
            final Object object = data.get(key.getCode());
            if(object == null || JSONObject.NULL == object) {
                return def;
            }
            if(object instanceof String) {
                if(caster == null) {
                    LOG.warn("[{}] parsed failed without caster: msg={}, key={}, val={}", getPlatform(), getTag(), key, object);
                    return def;
                }
                value = caster.parseBundleExtra((String) object);
            } else {
                value = (T) object;
            }
            return value;
        } catch (Exception e) {
            LOG.error("[{}] parse failed: msg={}, key={}, err={}", getPlatform(), getTag(), key, Throwables.getStackTraceAsString(e));
            return def;
        }
    }

    /**
     * Null is written as "", so the reading side gets "" instead of null.
     */
    final static void writeString(Parcel dest, String prop) {
        dest.writeString(prop != null ? prop : "");
    }
}

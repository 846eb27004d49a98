package com.melsatra.client.sensors.orientation;

import android.content.Context;
import android.hardware.Sensor;
import android.hardware.SensorManager;

/**
 * Makes an OrientationProvider when the phone has a rotation-vector sensor; otherwise there is
 * none and getOrientationProvider answers null.
 */
public class OrientationProviderWrapper {
    private final OrientationProvider orientationProvider;

    public OrientationProviderWrapper(Context context) {
        SensorManager manager = (SensorManager) context.getSystemService(Context.SENSOR_SERVICE);
        // Without a sensor service or a rotation-vector sensor, the provider stays null for the
        // life of this object, so callers must check it.
        Sensor sensor = manager == null ? null : manager.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR);
        orientationProvider = sensor == null ? null : new OrientationProvider(manager, sensor);
    }

    public OrientationProvider getOrientationProvider() {
        return orientationProvider;
    }
}

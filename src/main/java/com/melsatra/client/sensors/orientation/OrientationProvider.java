/*
 * Sensor callbacks write rotationMatrix and quaternion under lock, and getEulerAngles and
 * getQuaternion read them under the same lock, so a reader never sees half of one reading and half
 * of the next. Before the first reading, the matrix is identity and the quaternion is (1, 0, 0,
 * 0), which gives angles of 0. start registers the listener and stop removes it; the last reading
 * is kept after stop.
 */
package com.melsatra.client.sensors.orientation;

import android.hardware.Sensor;
import android.hardware.SensorEvent;
import android.hardware.SensorEventListener;
import android.hardware.SensorManager;

import com.melsatra.client.sensors.representation.Quaternion;

/**
 * The phone's orientation from its rotation-vector sensor, kept from the latest reading between
 * start and stop.
 */
public class OrientationProvider implements SensorEventListener {
    private final SensorManager sensorManager;
    private final Sensor sensor;
    private final Object lock = new Object();
    /**
     * A 4x4 matrix in 16 floats, a size that both getRotationMatrixFromVector and getOrientation
     * accept.
     */
    private final float[] rotationMatrix = new float[16];
    private final float[] quaternion = {1f, 0f, 0f, 0f};

    OrientationProvider(SensorManager sensorManager, Sensor sensor) {
        this.sensorManager = sensorManager;
        this.sensor = sensor;
        android.opengl.Matrix.setIdentityM(rotationMatrix, 0);
    }

    public void start() {
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME);
    }

    public void stop() {
        sensorManager.unregisterListener(this);
    }

    @Override
    public void onSensorChanged(SensorEvent event) {
        // Ignores events from any sensor type other than the rotation vector.
        if (event.sensor.getType() != Sensor.TYPE_ROTATION_VECTOR) {
            return;
        }
        synchronized (lock) {
            SensorManager.getRotationMatrixFromVector(rotationMatrix, event.values);
            SensorManager.getQuaternionFromVector(quaternion, event.values);
        }
    }

    @Override
    public void onAccuracyChanged(Sensor sensor, int accuracy) {
    }

    /**
     * Fills azimuth, pitch and roll in radians.
     */
    public void getEulerAngles(float[] angles) {
        synchronized (lock) {
            SensorManager.getOrientation(rotationMatrix, angles);
        }
    }

    public void getQuaternion(Quaternion out) {
        synchronized (lock) {
            // Copies the four values, so the caller's Quaternion does not share this array.
            out.set(quaternion);
        }
    }
}

package com.melsatra.client.sensors.representation;

/**
 * A rotation as a quaternion (w, x, y, z); new ones are the identity.
 */
public class Quaternion {
    private final float[] values = {1f, 0f, 0f, 0f};

    public float w() { return values[0]; }
    public float x() { return values[1]; }
    public float y() { return values[2]; }
    public float z() { return values[3]; }

    /**
     * @param wxyz four values in the order w, x, y, z, as SensorManager.getQuaternionFromVector
     *             writes them
     */
    public void set(float[] wxyz) {
        // Copies exactly four values. An array shorter than 4 throws
        // ArrayIndexOutOfBoundsException and leaves values as they were.
        System.arraycopy(wxyz, 0, values, 0, 4);
    }
}

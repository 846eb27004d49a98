/*
 * Small 3D vector helpers: a mutable Point3F and static cross, dot, add, scale and axis-angle
 * rotation functions that each return a new point, plus a radial correction curve. No state is
 * kept between calls.
 */
package com.melsatra.client.glutils;

import android.util.Log;

public class SphereMath {
    private final static String TAG = SphereMath.class.getName();

    public static class Point3F {
        public float x;
        public float y;
        public float z;

        public Point3F() {
            x = 0;
            y = 0;
            z = 0;
        }

        public Point3F(float x, float y, float z) {
            this.x = x;
            this.y = y;
            this.z = z;
        }

        public Point3F opposite() {
            return new Point3F(-x, -y, -z);
        }

        public Point3F normalize() {
            float k = (float)Math.sqrt(x * x + y * y + z * z);
            // A zero-length vector keeps divisor 1, so it returns (0, 0, 0) instead of NaN
            // components.
            if (k == 0) {
                k = 1;
            }
            return new Point3F(x / k, y / k, z / k);
        }

        @Override
        public String toString() {
            return String.format("%s: %f, %f, %f", this.getClass().getSimpleName(), x, y, z);
        }
    }


    public static Point3F cross(Point3F a, Point3F b) {
        Point3F c = new Point3F();
        // Right-handed cross product a × b.
        c.x = a.y * b.z - b.y * a.z;
        c.y = a.z * b.x - b.z * a.x;
        c.z = a.x * b.y - b.x * a.y;
        return c;
    }


    public static float dot(Point3F a, Point3F b) {
        return a.x * b.x + a.y * b.y + a.z * b.z;
    }

    public static Point3F add(Point3F a, Point3F b) {
        Point3F c = new Point3F();
        c.x = a.x + b.x;
        c.y = a.y + b.y;
        c.z = a.z + b.z;
        return c;
    }

    public static Point3F mul(Point3F a, float k) {
        Point3F c = new Point3F();
        c.x = a.x * k;
        c.y = a.y * k;
        c.z = a.z * k;
        return c;
    }

    /**
     * Rodrigues rotation of a about axis v by theta radians: a cosθ + v(v·a)(1 - cosθ) + (v × a)
     * sinθ. The formula holds for a unit-length v.
     */
    public static Point3F rotate(Point3F a, Point3F v, float theta) {
        float p = a.x; float q = a.y; float r = a.z;
        float x = v.x; float y = v.y; float z = v.z;
        float s = x * p + y * q + z * r;

        float nx = (float)(p * Math.cos(theta) + x * s * (1 - Math.cos(theta)) + (y * r - z * q) * Math.sin(theta));
        float ny = (float)(q * Math.cos(theta) + y * s * (1 - Math.cos(theta)) + (z * p - x * r) * Math.sin(theta));
        float nz = (float)(r * Math.cos(theta) + z * s * (1 - Math.cos(theta)) + (x * q - y * p) * Math.sin(theta));
        return new Point3F(nx, ny, nz);
    }

    public static float rCorrection(float r, float r_start, float r_stop) {
        // r45_full works out to 0.5 and r45 to 0.25.
        float r45_full = (float) Math.pow(1f / 2, 1f / 1);
        float r45 = (float) Math.pow(r45_full, 2);
        // When r_start + r_stop exceeds 1 the pivot would be negative, so r is returned unchanged.
        if (r_start + r_stop > 1) {
            return r;
        } else {
            float pivot = 1 - r_start - r_stop;
            // Up to the pivot r is shifted by r_start; beyond it the quadratic ends at 1 for r =
            // 1. With r_start 0.1 and r_stop 0.2 the pivot is 0.7, k = 1.25 and b ≈ 1.667: r = 0.7
            // gives 1 - 0.25 / 1.25 = 0.8, matching 0.7 + 0.1, and r = 1 gives 1.
            if (r <= pivot) {
                return r + r_start;
            } else {
                // Quadratic fall-off beyond the pivot.
                float k = r45 / r_stop;
                float b = r45_full / (1 - pivot);
                float result = 1 - (float)Math.pow(r45_full - (r - pivot) * b, 2) / k;
                Log.i(TAG, String.format("%f, %f, %f, %f, %f, %f", r45_full, r45, b, k, r, result));
                return result;
            }
        }
    }
}

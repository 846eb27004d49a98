package com.melsatra.client.glutils.elements;

import android.graphics.PointF;
import android.opengl.GLES20;

/**
 * A named uniform: bind looks its location up in a program, the exec methods set its value in
 * the program in use.
 */
public class GLUniform {
    private final String name;
    /**
     * -1 until bind, or when the program lacks this uniform; GL ignores a set to location -1
     * without error.
     */
    private int location = -1;

    public GLUniform(String name) {
        this.name = name;
    }

    public void bind(int program) {
        location = GLES20.glGetUniformLocation(program, name);
    }

    /**
     * This sets the uniform in the program currently in use, which must be the one passed to bind.
     */
    public void exec1i(int value) {
        GLES20.glUniform1i(location, value);
    }

    /**
     * A boolean goes to the shader as 1 or 0.
     */
    public void exec1i(boolean value) {
        exec1i(value ? 1 : 0);
    }

    public void exec1f(float value) {
        GLES20.glUniform1f(location, value);
    }

    public void exec2f(float x, float y) {
        GLES20.glUniform2f(location, x, y);
    }

    public void exec2f(PointF point) {
        exec2f(point.x, point.y);
    }

    /**
     * Two angles given in degrees, sent in radians.
     */
    public void exec2fRadians(float xDegrees, float yDegrees) {
        exec2f((float) Math.toRadians(xDegrees), (float) Math.toRadians(yDegrees));
    }

    public void exec4f(float x, float y, float z, float w) {
        GLES20.glUniform4f(location, x, y, z, w);
    }

    /**
     * value must hold at least offset + 16 * count floats.
     */
    public void execMatrix4fv(int count, boolean transpose, float[] value, int offset) {
        GLES20.glUniformMatrix4fv(location, count, transpose, value, offset);
    }
}

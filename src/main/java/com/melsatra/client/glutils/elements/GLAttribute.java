package com.melsatra.client.glutils.elements;

import android.opengl.GLES20;

/**
 * A named vertex attribute read from the bound array buffer: size floats per vertex, stride bytes
 * between vertices, starting offset bytes into each vertex.
 */
public class GLAttribute {
    private final String name;
    /**
     * -1 until bind, and also when the program has no active attribute of this name; enable and
     * disable then do nothing.
     */
    private int location = -1;
    private int size;
    private int stride;
    private int offset;

    public GLAttribute(String name) {
        this.name = name;
    }

    void setLayout(int size, int stride, int offset) {
        this.size = size;
        this.stride = stride;
        this.offset = offset;
    }

    public void bind(int program) {
        location = GLES20.glGetAttribLocation(program, name);
    }

    public void enable() {
        if (location < 0) {
            return;
        }
        // offset is a byte offset into the array buffer bound at this moment, so the vertex buffer
        // must be bound before enable.
        GLES20.glVertexAttribPointer(location, size, GLES20.GL_FLOAT, false, stride, offset);
        GLES20.glEnableVertexAttribArray(location);
    }

    public void disable() {
        if (location < 0) {
            return;
        }
        GLES20.glDisableVertexAttribArray(location);
    }
}

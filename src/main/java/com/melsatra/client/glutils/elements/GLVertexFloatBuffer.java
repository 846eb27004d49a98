/*
 * Keeps vertex floats on the client side until they can be uploaded on the GL thread. fill stores
 * a native-order direct copy and marks it dirty, genBuffer makes the GL buffer object, and enable
 * binds it, uploading only while dirty so later draws reuse the upload. setup records the
 * per-vertex layout that GLElementUtils reads to place the attributes.
 */
package com.melsatra.client.glutils.elements;

import android.opengl.GLES20;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

/**
 * Interleaved vertex data (position floats then texture floats per vertex) in a GL array buffer.
 * fill may come from any thread; the data reach the GL buffer on the next enable, on the GL
 * thread.
 */
public class GLVertexFloatBuffer {
    static final int BYTES_PER_FLOAT = 4;

    private FloatBuffer data;
    private boolean dirty;
    private int bufferId;
    private int geoCoordinates;
    private int texCoordinates;
    private int verticesCount;

    public synchronized void fill(float[] vertices) {
        if (vertices == null) {
            return;
        }
        // glBufferData reads direct, native-order memory; each fill replaces the previous buffer.
        data = ByteBuffer.allocateDirect(vertices.length * BYTES_PER_FLOAT)
                .order(ByteOrder.nativeOrder())
                .asFloatBuffer();
        // Rewinding lets the upload start at the first float.
        data.put(vertices).position(0);
        dirty = true;
    }

    public void setup(int geoCoordinatesPerVertex, int texCoordinatesPerVertex, int verticesCount) {
        this.geoCoordinates = geoCoordinatesPerVertex;
        this.texCoordinates = texCoordinatesPerVertex;
        this.verticesCount = verticesCount;
    }

    public synchronized void genBuffer() {
        final int[] buffers = new int[1];
        GLES20.glGenBuffers(1, buffers, 0);
        bufferId = buffers[0];
        // A new buffer id holds no data, so any stored data must be uploaded again, e.g. after the
        // GL context is recreated.
        dirty = data != null;
    }

    public synchronized void enable() {
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, bufferId);
        if (dirty && data != null) {
            // The size is in bytes: 20 floats give 80.
            GLES20.glBufferData(GLES20.GL_ARRAY_BUFFER, data.capacity() * BYTES_PER_FLOAT, data, GLES20.GL_STATIC_DRAW);
            dirty = false;
        }
    }

    public void disable() {
        GLES20.glBindBuffer(GLES20.GL_ARRAY_BUFFER, 0);
    }

    public int getVerticesCount() {
        return verticesCount;
    }

    int getGeoCoordinates() {
        return geoCoordinates;
    }

    int getTexCoordinates() {
        return texCoordinates;
    }

    /**
     * E.g. 3 position and 2 texture floats per vertex give (3 + 2) * 4 = 20 bytes.
     */
    int getStrideBytes() {
        return (geoCoordinates + texCoordinates) * BYTES_PER_FLOAT;
    }
}

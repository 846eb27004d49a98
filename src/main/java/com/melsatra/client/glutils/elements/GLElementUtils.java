package com.melsatra.client.glutils.elements;

/**
 * Lays attributes over an interleaved vertex buffer: the position first, the texture coordinates
 * after it.
 */
public class GLElementUtils {
    private GLElementUtils() {}

    public static void initGeoAttribute(GLAttribute attribute, GLVertexFloatBuffer buffer) {
        attribute.setLayout(buffer.getGeoCoordinates(), buffer.getStrideBytes(), 0);
    }

    public static void initTextureAttribute(GLAttribute attribute, GLVertexFloatBuffer buffer) {
        // The texture offset skips the position floats: with 3 geo floats, texture data starts 3 *
        // 4 = 12 bytes into each vertex.
        attribute.setLayout(buffer.getTexCoordinates(), buffer.getStrideBytes(),
                buffer.getGeoCoordinates() * GLVertexFloatBuffer.BYTES_PER_FLOAT);
    }
}

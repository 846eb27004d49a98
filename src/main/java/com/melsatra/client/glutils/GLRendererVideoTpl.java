/*
 * Adds the vertex buffer and shader variable plumbing for textured video geometry on top of the
 * draw sequence in GLRendererTpl. A subclass hands interleaved vertex data to onVerticesCreated,
 * which fills the buffer and describes the position and texture coordinate attributes.
 * initGLProgram then generates the buffer and looks up attribute and uniform locations. Each frame
 * enables and disables the buffer and attributes around the draw. Subclasses set the MVP matrix
 * and lens uniforms in their own executeUniform.
 */
package com.melsatra.client.glutils;

import com.melsatra.client.glutils.elements.GLAttribute;
import com.melsatra.client.glutils.elements.GLElementUtils;
import com.melsatra.client.glutils.elements.GLProgram;
import com.melsatra.client.glutils.elements.GLUniform;
import com.melsatra.client.glutils.elements.GLVertexFloatBuffer;

abstract class GLRendererVideoTpl extends GLRendererTpl {

    /**
     * Two triangles of three vertices each cover one rectangle.
     */
    final static int VERTEX_PER_SQUARE = 6;
    private final static int GEO_COORDINATES_PER_VERTEX = 3;    // x,y,z
    private final static int TEX_COORDINATES_PER_VERTEX = 2;    // s,t

    GLVertexFloatBuffer vertexSetting = new GLVertexFloatBuffer();
    private GLAttribute aGeoPosition = new GLAttribute("a_position");   //geometry
    private GLAttribute aTextureCoord = new GLAttribute("a_texCoord");   // geometry->2Dtexoord
    GLUniform uMVPMatrix = new GLUniform("u_MVPMatrix");
    GLUniform uLensFov = new GLUniform("u_lensFoV");
    GLUniform uLensPP = new GLUniform("u_lensPP");
    GLUniform uLensD = new GLUniform("u_lensD");

    GLRendererVideoTpl() {
        if (DEBUG_COUNTER < 0) {
            DEBUG_COUNTER = 0;
            DEBUG = true;
        }
    }

    /**
     * Each vertex holds 3 position floats followed by 2 texture floats, 5 in all. setup must
     * follow fill and come before the two attribute inits, which read their layout from the
     * buffer.
     */
    void onVerticesCreated(float[] data, int size) {
        this.vertexSetting.fill(data);
        vertexSetting.setup(GEO_COORDINATES_PER_VERTEX, TEX_COORDINATES_PER_VERTEX, size);
        GLElementUtils.initGeoAttribute(aGeoPosition, vertexSetting);
        GLElementUtils.initTextureAttribute(aTextureCoord, vertexSetting);
    }

    @Override
    protected void createGLBuffers() {
        vertexSetting.genBuffer();
    }

    @Override
    protected void bindGLAttributes(final int glProgram) {
        aGeoPosition.bind(glProgram);
        aTextureCoord.bind(glProgram);
    }

    @Override
    protected void bindGLUniforms(final int glProgram) {
        uMVPMatrix.bind(glProgram);
        uLensPP.bind(glProgram);
        uLensD.bind(glProgram);
        // u_lensFoV is looked up only for the panorama program. For any other program it stays
        // unbound, and the other three uniforms are bound regardless.
        if (glProgram == GLProgram.getPanoProgram())
            uLensFov.bind(glProgram);
    }

    @Override
    protected int getVerticesCount() {
        return vertexSetting.getVerticesCount();
    }

    @Override
    protected void enableGLBufferAndAttributes() {
        // The buffer is enabled before the attributes. runGLProgram undoes this in the opposite
        // order, calling disableGLAttributes before disableGLBuffers.
        vertexSetting.enable();
        aGeoPosition.enable();
        aTextureCoord.enable();
    }

    @Override
    protected void disableGLAttributes() {
        aGeoPosition.disable();
        aTextureCoord.disable();
    }

    @Override
    protected void disableGLBuffers() {
        vertexSetting.disable();
    }
}

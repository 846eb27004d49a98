/*
 * Defines the fixed GL call sequence shared by the video renderers. initGLProgram builds buffers
 * and looks up attribute and uniform locations once while the program is bound. runGLProgram draws
 * one frame: it binds the program, uploads a bitmap into the video texture and lets subclasses
 * compute matrices and uniforms. It then draws the vertex array as triangles and unbinds
 * everything in reverse order. Subclasses supply the program handle, buffers, attributes, uniforms
 * and vertex count through the abstract hooks. When the static DEBUG flag is set, each GL call is
 * logged before it runs and followed by an error check.
 */
package com.melsatra.client.glutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.opengl.GLES20;
import android.opengl.GLUtils;

import com.melsatra.client.glutils.elements.GLProgram;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

abstract class GLRendererTpl {
    protected final Logger LOG = LoggerFactory.getLogger(getClass().getSimpleName());
    /**
     * Static, so turning it on changes logging for every renderer instance at once.
     */
    protected static boolean DEBUG = false;
    final static int MAX_DEBUG_PRINT_TIMES = 0;
    static int DEBUG_COUNTER = 0;

    protected boolean needDepthTest() {
        return false;
    }

    protected int getVideoTexture() {
        return GLProgram.getVideoTexture();
    }

    /**
     * Must run on the thread that owns the GL context, before the first runGLProgram. Buffers are
     * generated first so they exist when attributes are bound, and the program is released
     * afterward so the binding does not carry over into other drawing.
     */
    protected void initGLProgram() {
        createGLBuffers();
        int glProgram = getGLProgram();
        enableGLProgram();
        bindGLAttributes(glProgram);
        bindGLUniforms(glProgram);
        disableGLProgram();
    }

    /**
     * Order matters: the program must be in use before uniforms are set, the texture must hold the
     * new bitmap before draw samples it, and attributes are disabled before their buffer is
     * unbound.
     */
    protected void runGLProgram(Bitmap newBitmap) {
        enableGLProgram();
        enableTextures(newBitmap);
        transformMatrix();
        executeUniform();
        enableGLBufferAndAttributes();
        draw();
        disableGLAttributes();
        disableGLBuffers();
        disableTextures();
        disableGLProgram();
    }

    protected void enableGLProgram() {
        int glProgram = getGLProgram();
        if (DEBUG) LOG.info("glUseProgram({})", glProgram);
        GLES20.glUseProgram(glProgram);
        if (DEBUG) GLProgram.checkGlError(String.format("glUseProgram(%d)", glProgram));
    }

    protected void disableGLProgram() {
        if (DEBUG) LOG.info("glUseProgram(0)");
        GLES20.glUseProgram(0);
        if (DEBUG) GLProgram.checkGlError("glUseProgram(0)");
    }

    /**
     * Always uses texture unit 0, and copies the whole bitmap into mip level 0 of the bound
     * texture on every call rather than updating a region.
     */
    protected void enableTextures(Bitmap newBitmap) {
        int texture = getVideoTexture();
        if (DEBUG) LOG.info("glActiveTexture(GL_TEXTURE0)");
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0);
        if (DEBUG) GLProgram.checkGlError("glActiveTexture(GL_TEXTURE0)");
        if (DEBUG) LOG.info("glBindTexture(GL_TEXTURE_2D, {})", texture);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, texture);
        if (DEBUG) GLProgram.checkGlError(String.format("glBindTexture(GL_TEXTURE_2D, %d)", texture));
        if (DEBUG) LOG.info("glBindTexture(GL_TEXTURE_2D, 0, bitmap, 0)");
        GLUtils.texImage2D(GLES20.GL_TEXTURE_2D, 0, newBitmap, 0);
        if (DEBUG) GLProgram.checkGlError("glBindTexture(GL_TEXTURE_2D, 0, bitmap, 0)");
    }

    protected void disableTextures() {
        if (DEBUG) LOG.info("glBindTexture(GL_TEXTURE_2D, 0)");
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        if (DEBUG) GLProgram.checkGlError("glBindTexture(GL_TEXTURE_2D, 0)");
    }

    /**
     * With GL_TRIANGLES every three vertices form one triangle, so a count of 6 draws two
     * triangles.
     */
    protected void draw() {
        int verticesCount = getVerticesCount();
        if (DEBUG) LOG.info("glDrawArrays(GL_TRIANGLES, 0, {})", verticesCount);
        GLES20.glDrawArrays(GLES20.GL_TRIANGLES, 0, verticesCount);
        if (DEBUG) GLProgram.checkGlError(String.format("glDrawArrays(GL_TRIANGLES, 0, %d)", verticesCount));
    }

    protected abstract int getGLProgram();
    protected abstract void transformMatrix();
    protected abstract void executeUniform();
    protected abstract void createVertices(Context context);
    protected abstract void createGLBuffers();
    protected abstract void bindGLAttributes(final int glProgram);
    protected abstract void bindGLUniforms(final int glProgram);
    protected abstract int getVerticesCount();
    protected abstract void enableGLBufferAndAttributes();
    protected abstract void disableGLAttributes();
    protected abstract void disableGLBuffers();
}

/*
 * Builds and holds in static fields the GL handles that the video renderers share. init compiles
 * and links two shader programs from raw resources through ShaderHelper and makes the video
 * texture; the getters return whatever init last stored. The handles are valid only in the GL
 * context that was current during init. Until init runs, every getter returns 0, and a program
 * whose source, compile or link failed is 0 as well.
 */
package com.melsatra.client.glutils.elements;

import android.content.Context;
import android.opengl.GLES20;

import com.melsatra.client.glutils.RawReader;
import com.melsatra.client.glutils.RawResource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * The shared GL objects of the video renderers, made once per GL context by init: the pano
 * program (3D shaders), the simple program (2D shaders) and the video texture.
 */
public class GLProgram {
    private static final Logger LOG = LoggerFactory.getLogger(GLProgram.class.getSimpleName());

    /**
     * 0 until init runs or when createProgram fails.
     */
    private static int panoProgram;
    private static int simpleProgram;
    private static int videoTexture;

    private GLProgram() {}

    /**
     * Runs on the GL thread with its context current.
     */
    public static void init(Context context) {
        panoProgram = createProgram(context, RawResource.SHADER_VERTEX, RawResource.SHADER_FRAGMENT);
        simpleProgram = createProgram(context, RawResource.SHADER_VERTEX_2D, RawResource.SHADER_FRAGMENT_2D);
        // Unit 0 is made active as a side effect and stays active afterwards.
        videoTexture = glGenTexture2D(0);
        LOG.info("init: pano:{}, simple:{}, texture:{}", panoProgram, simpleProgram, videoTexture);
    }

    /**
     * A missing source gives 0 without touching GL; a shader that fails to compile comes back as
     * handle 0 and is passed on to the link unchecked.
     */
    private static int createProgram(Context context, RawResource vertex, RawResource fragment) {
        final String vertexSource = RawReader.readTextFileFromRawResource(context, vertex);
        final String fragmentSource = RawReader.readTextFileFromRawResource(context, fragment);
        if (vertexSource == null || fragmentSource == null) {
            LOG.error("createProgram: no shader source ({}, {})", vertex, fragment);
            return 0;
        }
        return ShaderHelper.createAndLinkProgram(
                ShaderHelper.compileShader(GLES20.GL_VERTEX_SHADER, vertexSource),
                ShaderHelper.compileShader(GLES20.GL_FRAGMENT_SHADER, fragmentSource),
                null);
    }

    public static int getPanoProgram() {
        return panoProgram;
    }

    public static int getSimpleProgram() {
        return simpleProgram;
    }

    public static int getVideoTexture() {
        return videoTexture;
    }

    /**
     * A new 2D texture on the given unit, linear filtering and clamped edges, left unbound.
     */
    public static int glGenTexture2D(int unit) {
        final int[] textures = new int[1];
        GLES20.glGenTextures(1, textures, 0);
        // The unit is activated before the bind so the texture is bound on that unit; GL_TEXTURE0
        // + unit relies on the unit constants being consecutive.
        GLES20.glActiveTexture(GLES20.GL_TEXTURE0 + unit);
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, textures[0]);
        // Linear filtering without mipmaps keeps the texture complete with a single level, and
        // clamped edges let non-power-of-two sizes work under GLES 2.0.
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MIN_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_MAG_FILTER, GLES20.GL_LINEAR);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_S, GLES20.GL_CLAMP_TO_EDGE);
        GLES20.glTexParameteri(GLES20.GL_TEXTURE_2D, GLES20.GL_TEXTURE_WRAP_T, GLES20.GL_CLAMP_TO_EDGE);
        // Unbinds the texture, but the active unit stays changed.
        GLES20.glBindTexture(GLES20.GL_TEXTURE_2D, 0);
        checkGlError("glGenTexture2D");
        return textures[0];
    }

    /**
     * Logs every pending GL error after op.
     */
    public static void checkGlError(String op) {
        int error;
        // glGetError returns one flag per call, so the loop drains them until GL_NO_ERROR; errors
        // left by earlier, unrelated calls are logged under op too.
        while ((error = GLES20.glGetError()) != GLES20.GL_NO_ERROR) {
            LOG.error("{}: glError 0x{}", op, Integer.toHexString(error));
        }
    }
}

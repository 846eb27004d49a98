/*
 * Wraps the GLES 2.0 compile and link calls with status checks. compileShader turns source into a
 * shader handle; createAndLinkProgram attaches two such handles, binds optional attribute indices
 * and links. Each failure logs the GL info log, deletes the half-made object and returns 0, and a
 * failed glCreateShader or glCreateProgram also yields 0, so callers only test for 0.
 */
package com.melsatra.client.glutils.elements;

import android.opengl.GLES20;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Compiles shaders and links programs. A failure is logged and answered with handle 0.
 */
public class ShaderHelper {
    private static final Logger LOG = LoggerFactory.getLogger(ShaderHelper.class.getSimpleName());

    private ShaderHelper() {}

    public static int compileShader(final int shaderType, final String shaderSource) {
        int shaderHandle = GLES20.glCreateShader(shaderType);
        if (shaderHandle != 0) {
            GLES20.glShaderSource(shaderHandle, shaderSource);
            // glCompileShader reports nothing itself; the status has to be queried.
            GLES20.glCompileShader(shaderHandle);
            final int[] compileStatus = new int[1];
            GLES20.glGetShaderiv(shaderHandle, GLES20.GL_COMPILE_STATUS, compileStatus, 0);
            if (compileStatus[0] == 0) {
                // The log is read before the delete because it belongs to the shader object.
                LOG.error("compileShader({}): {}", shaderType, GLES20.glGetShaderInfoLog(shaderHandle));
                GLES20.glDeleteShader(shaderHandle);
                shaderHandle = 0;
            }
        }
        return shaderHandle;
    }

    /**
     * Links the two shaders; each attribute name is bound to its index in the array before the
     * link.
     */
    public static int createAndLinkProgram(final int vertexShaderHandle, final int fragmentShaderHandle, final String[] attributes) {
        int programHandle = GLES20.glCreateProgram();
        if (programHandle != 0) {
            GLES20.glAttachShader(programHandle, vertexShaderHandle);
            GLES20.glAttachShader(programHandle, fragmentShaderHandle);
            if (attributes != null) {
                for (int i = 0; i < attributes.length; i++) {
                    // Bindings take effect only at link, hence before glLinkProgram; a two-name
                    // array binds the first name to index 0 and the second to 1.
                    GLES20.glBindAttribLocation(programHandle, i, attributes[i]);
                }
            }
            GLES20.glLinkProgram(programHandle);
            final int[] linkStatus = new int[1];
            GLES20.glGetProgramiv(programHandle, GLES20.GL_LINK_STATUS, linkStatus, 0);
            if (linkStatus[0] == 0) {
                LOG.error("createAndLinkProgram: {}", GLES20.glGetProgramInfoLog(programHandle));
                // Deleting the program detaches its shaders, whose handles stay valid.
                GLES20.glDeleteProgram(programHandle);
                programHandle = 0;
            }
        }
        return programHandle;
    }
}

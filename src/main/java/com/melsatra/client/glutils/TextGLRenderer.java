/*
 * Draws one line of text as a textured quad along the top of the view's left half. The constructor
 * sizes an RGB_565 bitmap from the initial string, builds a six-vertex quad, compiles a sampling
 * shader and initialises the program. drawFrame repaints the bitmap with new text and passes it to
 * the inherited runGLProgram, with the overrides here supplying its program, texture, buffers,
 * attributes, uniforms, blending and matrix. The combined matrix only shifts z, so the quad's x
 * and y coordinates land directly in clip space.
 */
package com.melsatra.client.glutils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.opengl.GLES20;
import android.opengl.Matrix;

import com.melsatra.client.glutils.elements.GLAttribute;
import com.melsatra.client.glutils.elements.GLElementUtils;
import com.melsatra.client.glutils.elements.GLProgram;
import com.melsatra.client.glutils.elements.GLUniform;
import com.melsatra.client.glutils.elements.GLVertexFloatBuffer;
import com.melsatra.client.glutils.elements.ShaderHelper;

public class TextGLRenderer extends GLRendererTpl {

    private final float[] mMVPMatrix     = new float[16];
    private final float[] mModelMatrix   = new float[16];
    private final float[] mViewMatrix    = new float[16];
    private final float[] mProjectionMatrix = new float[16];

    private int glProgramHandle;
    private int glTextureHandle;
    private int u_texture_h;
    /**
     * Factor applied both to the paint's default text size and to the width measured at that
     * default size.
     */
    private final float TEXT_SCALE = 2f;


    private Bitmap bitmap;
    private Paint paint;
    private Canvas canvas;
    /**
     * Text origin in the bitmap: 3 px from the left, with the baseline 30 px down in the 40
     * px-high bitmap.
     */
    private final float texPosX = 3;
    private final float texPosY = 30;
    private final int TXT_BG_COLOR = 0xFF3A4047;
    private final int TXT_COLOR = 0xFFFFFFFF;
    /**
     * Replaced in createTsBmp by the scaled measured text width; the height stays 40.
     */
    private int textureWidth = 240;
    private int textureHeight = 40;
    private GLVertexFloatBuffer vertexSetting;
    private GLAttribute uGeoPosition, uTextureCoord;
    private GLUniform uMVPMatrix;

    /**
     * Order matters: the buffer and attribute objects must exist before createVertices uses them,
     * and the bitmap must be sized from the initial text before anything draws into it.
     */
    public TextGLRenderer(String text) {
        vertexSetting = new GLVertexFloatBuffer();
        uGeoPosition = new GLAttribute("a_position");
        uTextureCoord = new GLAttribute("a_angCoord");
        uMVPMatrix = new GLUniform("u_MVPMatrix");
        createTsBmp(text);
        createVertices(null);
        createGLProgram();
        initGLProgram();
    }

    @Override
    protected void createVertices(Context ctx) {

        // RectF takes left, top, right, bottom, so x runs from -0.99 to 0 and y from 0.8 to 0.99,
        // a thin strip along the top of the left half of clip space.
        final RectF vertRect = new RectF(-1f * 0.99f, 1f* 0.99f, 0f * 0.99f, 0.8f);
        // The quad's bottom edge gets v = 1 and its top edge v = 0, so texture row 0 maps to the
        // top of the quad.
        final RectF texRect = new RectF(0, 0, 1, 1);

        // two triangles: x, y, z, u, v per vertex
        float[] verticesData = new float[]{
                vertRect.left, vertRect.bottom, 0.0f, texRect.left, texRect.bottom,
                vertRect.right, vertRect.bottom, 0.0f, texRect.right, texRect.bottom,
                vertRect.left, vertRect.top, 0.0f, texRect.left, texRect.top,
                vertRect.right, vertRect.bottom, 0.0f, texRect.right, texRect.bottom,
                vertRect.left, vertRect.top, 0.0f, texRect.left, texRect.top,
                vertRect.right, vertRect.top, 0.0f, texRect.right, texRect.top};
        vertexSetting.fill(verticesData);

        // The arguments match the array above: three position floats and two texture floats per
        // vertex, six vertices in all.
        vertexSetting.setup(3, 2, 6);
        GLElementUtils.initGeoAttribute(uGeoPosition, vertexSetting);
        GLElementUtils.initTextureAttribute(uTextureCoord, vertexSetting);
    }

    @Override
    protected int getGLProgram() {
        return glProgramHandle;
    }

    @Override
    protected int getVideoTexture() {
        return glTextureHandle;
    }

    @Override
    protected boolean needDepthTest() {
        return super.needDepthTest();
    }

    @Override
    protected int getVerticesCount() {
        return vertexSetting.getVerticesCount();
    }

    private void createGLProgram() {
        final String[] attribNames = {"a_position", "a_angCoord", "u_MVPMatrix", "u_texture"};
        // The vertex shader passes a_angCoord through and transforms a_position by u_MVPMatrix;
        // the fragment shader just samples u_texture, so bitmap colours reach blending unchanged.
        final String vertShader = "precision mediump float;\n" +
                "uniform   mat4 u_MVPMatrix;\n" +
                "attribute vec4 a_position;\n" +
                "attribute vec2 a_angCoord;\n" +
                "varying   vec2 v_angCoord;\n" +
                "void main () {\n" +
                "    v_angCoord = a_angCoord;\n" +
                "    gl_Position = u_MVPMatrix * a_position;\n" +
                "}";
        final String fragShader = "precision mediump float;\n" +
                "uniform sampler2D u_texture;\n" +
                "varying vec2      v_angCoord;\n" +
                "void main () {\n" +
                "    gl_FragColor = texture2D(u_texture, v_angCoord);\n" +
                "}";
        glProgramHandle = ShaderHelper.createAndLinkProgram(
                ShaderHelper.compileShader(
                GLES20.GL_VERTEX_SHADER, vertShader),
                ShaderHelper.compileShader(GLES20.GL_FRAGMENT_SHADER, fragShader),
                attribNames);
        glTextureHandle = GLProgram.glGenTexture2D(0);
    }

    @Override
    protected void createGLBuffers() {
        vertexSetting.genBuffer();
    }

    @Override
    protected void bindGLAttributes(int hProg) {
        uGeoPosition.bind(hProg);
        uTextureCoord.bind(hProg);
    }

    @Override
    protected void bindGLUniforms(int hProg) {
        u_texture_h = GLES20.glGetUniformLocation(glProgramHandle, "u_texture");
        uMVPMatrix.bind(glProgramHandle);
    }

    @Override
    protected void enableTextures(Bitmap bitmap) {
        super.enableTextures(bitmap);
        // When blending is enabled, each output pixel becomes the source times its alpha plus the
        // destination times one minus the destination colour.
        final int sourceF = GLES20.GL_SRC_ALPHA;
        final int destF = GLES20.GL_ONE_MINUS_DST_COLOR;
        if(DEBUG) LOG.info("glBlendFunc(GL_SRC_ALPHA = {}, GL_ONE_MINUS_DST_COLOR = {})", sourceF, destF);
        GLES20.glBlendFunc(sourceF, destF);
        if(DEBUG) GLProgram.checkGlError(String.format("glBlendFunc(GL_SRC_ALPHA = %x, GL_ONE_MINUS_DST_COLOR = %x)", sourceF, destF));
    }

    @Override
    protected void transformMatrix() {
        // Model and projection are identity, and looking from (0,0,1) toward the origin with up
        // along +y only shifts z by -1. The MVP therefore leaves x and y as createVertices placed
        // them and moves z = 0 to -1, the edge of the clip range.
        Matrix.setIdentityM(mModelMatrix, 0);

        Matrix.setLookAtM(mViewMatrix, 0, 0.0f, 0.0f,
                1.0f, 0f, 0f, 0f, 0f, 2.0f, 0.0f);

        Matrix.setIdentityM(mProjectionMatrix, 0);

        // The product is projection × view × model.
        Matrix.multiplyMM(mMVPMatrix, 0, mViewMatrix, 0, mModelMatrix, 0);
        Matrix.multiplyMM(mMVPMatrix, 0, mProjectionMatrix, 0, mMVPMatrix, 0);

    }

    @Override
    protected void executeUniform() {
        // Uploads one 4×4 matrix untransposed, as GLES20 requires, in the column-major order
        // Android's Matrix builds.
        uMVPMatrix.execMatrix4fv(1, false, mMVPMatrix, 0);
    }

    @Override
    protected void enableGLBufferAndAttributes() {
        vertexSetting.enable();
        uGeoPosition.enable();
        uTextureCoord.enable();
    }

    @Override
    protected void disableGLAttributes() {
        uGeoPosition.disable();
        uTextureCoord.disable();
    }

    @Override
    protected void disableGLBuffers() {
        vertexSetting.disable();
    }

    public void drawFrame(String text) {
        updateText(text);
        // Only sets the colour used by later glClear calls; this method does not clear anything
        // itself.
        GLES20.glClearColor(0, 0, 0, 1f);
        this.runGLProgram(bitmap);
    }


    private void createTsBmp(String initTime) {
        paint = new Paint();
        paint.setFlags(Paint.ANTI_ALIAS_FLAG);
        paint.setColor(TXT_COLOR);
        // Measured at the paint's default size, before it is doubled, so the width is scaled by
        // TEXT_SCALE below.
        float textWidth = paint.measureText(initTime);
        float textHeight = paint.getTextSize();
        paint.setTextSize(textHeight * TEXT_SCALE);
        Paint.FontMetrics fontMetrics = paint.getFontMetrics();
        LOG.debug(String.format("FontMetrics: top=%f, bottom=%f, ascent=%f, descent=%f, leading=%f",
                fontMetrics.top, fontMetrics.bottom,
                fontMetrics.ascent, fontMetrics.descent, fontMetrics.leading));
        // Example: a measured width of 100 gives (int)(200 + 4.5) = 204 px.
        textureWidth = (int)(textWidth * TEXT_SCALE + 4.5);

        LOG.debug("measureText: textWidth = " + textWidth + ",textHeight=" + textHeight +",textureWidth=" + textureWidth);
        // The bitmap is created once, so its width is fixed by the constructor's text and later
        // strings are drawn into that same size.
        bitmap = Bitmap.createBitmap(textureWidth, textureHeight, Bitmap.Config.RGB_565);
        canvas = new Canvas(bitmap);
        bitmap.eraseColor(TXT_BG_COLOR);
    }

    private void updateText(String initTime) {
        // Returns without drawing if createTsBmp has not yet built the paint and canvas.
        if (canvas == null || paint == null) {
            return;
        }
        // Refills the whole bitmap with the background first so no characters of the previous
        // string remain.
        bitmap.eraseColor(TXT_BG_COLOR);
        canvas.drawText(initTime, texPosX,
                texPosY, paint);
    }
}

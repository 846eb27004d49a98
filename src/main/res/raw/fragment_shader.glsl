// Dewarping program (GLProgram's pano program): samples the video frame (texture unit 0) at the
// place the vertex shader computed; what falls outside the picture is black.
precision mediump float;

uniform sampler2D u_texture;

varying vec2 v_texCoord;

void main() {
    if (v_texCoord.x < 0.0 || v_texCoord.x > 1.0 || v_texCoord.y < 0.0 || v_texCoord.y > 1.0) {
        gl_FragColor = vec4(0.0, 0.0, 0.0, 1.0);
    } else {
        gl_FragColor = texture2D(u_texture, v_texCoord);
    }
}

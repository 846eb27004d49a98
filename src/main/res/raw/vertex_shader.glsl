// Dewarping program (GLProgram's pano program), used by the pano, split, stretch and cylinder
// renderers over the meshes in raw/*_vertices (5 floats a vertex: x, y, z, s, t).
// a_texCoord (s, t) is where the vertex lies in the image circle of an ideal 180-degree
// equidistant fisheye: radius = angle off the optical axis / 90 degrees, direction = azimuth.
// The lens calibration maps that onto the camera picture: u_lensFoV scales the circle to the
// real field of view, u_lensD is the circle's diameter and u_lensPP its centre, both as
// fractions of the picture.
uniform mat4 u_MVPMatrix;
uniform vec2 u_lensFoV;
uniform vec2 u_lensPP;
uniform vec2 u_lensD;

attribute vec4 a_position;
attribute vec2 a_texCoord;

varying vec2 v_texCoord;

const float PI = 3.14159265;

void main() {
    vec2 circle = a_texCoord * (PI / max(u_lensFoV, vec2(0.01)));
    v_texCoord = u_lensPP + 0.5 * u_lensD * circle;
    gl_Position = u_MVPMatrix * a_position;
}

// Flat program (GLProgram's simple program): the video frame (texture unit 0), with the zone that
// ZoneComponent sets drawn over it while u_drawzone is on: u_zoneInfo is the zone's centre and
// half width and height in texture coordinates, u_zoneStroke the border width, and u_viewRatio
// (width / height of what is shown) keeps the zone square on screen.
precision mediump float;

uniform sampler2D u_texture;
uniform bool u_drawzone;
uniform vec4 u_zoneInfo;
uniform float u_zoneStroke;
uniform float u_viewRatio;

varying vec2 v_texCoord;

const vec4 ZONE_COLOR = vec4(1.0, 0.25, 0.2, 1.0);

void main() {
    vec4 color = texture2D(u_texture, v_texCoord);
    if (u_drawzone) {
        vec2 halfSize = vec2(u_zoneInfo.z, u_zoneInfo.w * u_viewRatio);
        vec2 stroke = vec2(u_zoneStroke, u_zoneStroke * u_viewRatio);
        vec2 d = abs(v_texCoord - u_zoneInfo.xy);
        if (d.x <= halfSize.x && d.y <= halfSize.y) {
            if (d.x >= halfSize.x - stroke.x || d.y >= halfSize.y - stroke.y) {
                color = ZONE_COLOR;
            } else {
                color = mix(color, ZONE_COLOR, 0.2);
            }
        }
    }
    gl_FragColor = color;
}

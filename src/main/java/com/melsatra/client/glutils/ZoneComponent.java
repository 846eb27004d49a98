/*
 * Holds one rectangular zone marker's state and pushes it to four shader uniforms. bind must
 * receive the program handle before execute runs. draw shows the zone at a centre, while erase
 * hides it but still records the centre.
 */
package com.melsatra.client.glutils;

import com.melsatra.client.glutils.elements.GLUniform;

class ZoneComponent {
    private final GLUniform uViewRatio = new GLUniform("u_viewRatio");
    private final GLUniform uDrawZone = new GLUniform("u_drawzone");
    private final GLUniform uZoneInfo = new GLUniform("u_zoneInfo");
    private final GLUniform uZoneStroke = new GLUniform("u_zoneStroke");
    private final static float HALF_EDGE = 0.15f;
    private final static float STROKE = 0.005f;
    private float centerX, centerY;
    boolean enabled = false;

    void bind(int h) {
        uDrawZone.bind(h);
        uViewRatio.bind(h);
        uZoneInfo.bind(h);
        uZoneStroke.bind(h);
    }

    void draw(float centerX, float centerY) {
        this.enabled = true;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    void erase(float centerX, float centerY) {
        this.enabled = false;
        this.centerX = centerX;
        this.centerY = centerY;
    }

    void execute(float viewRatio) {
        execute(viewRatio, HALF_EDGE, HALF_EDGE, STROKE);
    }

    /**
     * u_drawzone is sent on every call, but the other three only while enabled, so a hidden zone
     * leaves their earlier values in the shader.
     */
    void execute(float viewRatio, float halfWidth, float halfHeight, float stroke) {
        uDrawZone.exec1i(this.enabled);
        if(this.enabled) {
            uZoneInfo.exec4f(this.centerX, this.centerY, halfWidth, halfHeight);
            uZoneStroke.exec1f(stroke);
            uViewRatio.exec1f(viewRatio);
        }
    }
}

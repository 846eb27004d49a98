/*
 * Lists the renderer kinds, each flagged with whether cruise is supported.
 */
package com.melsatra.client.glutils;

public enum RendererType {
    SIMPLE(false),
    PANO(true),
    SPLIT(false),
    STRETCH(false),
    CYLINDER(true);

    public final boolean supportCruise;

    RendererType(boolean supportCruise) {
        this.supportCruise = supportCruise;
    }
}

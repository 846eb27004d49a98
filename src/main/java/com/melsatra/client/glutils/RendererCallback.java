/*
 * Lets a renderer ask its owner to switch to another RendererType.
 */
package com.melsatra.client.glutils;

interface RendererCallback {
    void requestSwitchRenderer(RendererType toType);
}

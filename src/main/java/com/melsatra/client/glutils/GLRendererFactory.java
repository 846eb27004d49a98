/*
 * Creates renderers lazily and caches one per RendererType in the caller's map, so later requests
 * for a type get the same instance. Access is synchronized on the map, so concurrent callers never
 * build two renderers for one type.
 */
package com.melsatra.client.glutils;

import android.content.Context;

import java.util.Map;

class GLRendererFactory {

    static <T extends GLRenderer> T create(
            Context c,
            Map<RendererType, GLRenderer> map,
            RendererType type,
            RendererCallback rendererCallback) {
        synchronized (map) {
            // A null type returns null without touching the map.
            if (type == null)
                return null;

            GLRenderer renderer = map.get(type);
            if (renderer == null) {
                switch (type) {
                    case SIMPLE: renderer = new SimpleGLRenderer(c);  break;
                    case PANO:   renderer = new PanoGLRenderer(c);    break;
                    case SPLIT:  renderer = new SplitGLRenderer(c);   break;
                    case STRETCH:renderer = new StretchGLRenderer(c); break;
                    case CYLINDER:renderer = new CylinderRender(c);    break;
                }
                // The callback is attached only when a renderer is created; on later calls for a
                // cached type the rendererCallback argument is ignored.
                if (renderer != null) {
                    renderer.setRendererCallback(rendererCallback);
                    map.put(type, renderer);
                }
            }
            // Unchecked cast: if the caller's T does not match the class built for the type, a
            // ClassCastException occurs at the call site.
            return (T) renderer;
        }
    }
}

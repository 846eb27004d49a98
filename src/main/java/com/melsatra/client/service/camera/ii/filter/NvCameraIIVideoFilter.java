/*
 * A pipeline stage that gets each object plus the pipeline carrying it onward.
 */
package com.melsatra.client.service.camera.ii.filter;

public interface NvCameraIIVideoFilter {
    void filter(Object o, NvCameraIIVideoFilterPipeline pipeline);
}

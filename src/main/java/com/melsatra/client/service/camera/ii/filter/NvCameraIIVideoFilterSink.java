/*
 * Final receiver of pipeline output, also told of exceptions during filtering.
 */
package com.melsatra.client.service.camera.ii.filter;

public interface NvCameraIIVideoFilterSink {
    public void dataSunk(Object data) throws Exception;
    public void exceptionCaught(Object data, Throwable throwable);
}

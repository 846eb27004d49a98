/*
 * Passes each object through the added filters in order and then to the sink. A filter forwards by
 * calling doFilter, which takes the next filter through the shared currentFilterIndex; once the
 * list is used up the object reaches sink.dataSunk. Exceptions from a filter or the sink go to
 * sink.exceptionCaught and the log rather than propagating, and doAudioFilter skips the filters.
 */
package com.melsatra.client.service.camera.ii.filter;

import com.google.common.base.Throwables;

import java.util.ArrayList;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class NvCameraIIVideoFilterPipeline {
    private static final Logger LOG = LoggerFactory.getLogger( NvCameraIIVideoFilterPipeline.class.getSimpleName() );
    private ArrayList<NvCameraIIVideoFilter>    filters = new ArrayList<NvCameraIIVideoFilter>();
    private int                         currentFilterIndex = 0;

    private NvCameraIIVideoFilterSink    sink;
    public NvCameraIIVideoFilterPipeline(NvCameraIIVideoFilterSink sink) {
        this.sink = sink;
    }

    public void add(NvCameraIIVideoFilter filter) { filters.add(filter); }

    public void handleVideoData(Object o) {
        // The index is left past the end by the previous object, so it must return to the first
        // filter before each new one.
        this.currentFilterIndex = 0;
        this.doFilter(o);
    }

    public void doFilter(Object o) {
        NvCameraIIVideoFilter filter = this.getNextFilter();
        if (filter != null) {
            try { filter.filter(o, this); }
            catch (Exception e) { sink.exceptionCaught(o, e); LOG.warn( Throwables.getStackTraceAsString( e )); }
            return;
        }
        try { this.sink.dataSunk( o ); }
        catch (Exception e) { sink.exceptionCaught(o, e); LOG.warn( Throwables.getStackTraceAsString( e )); }
    }

    public void doAudioFilter(Object o) {
        try { this.sink.dataSunk( o ); }
        catch (Exception e) { sink.exceptionCaught(o, e); LOG.warn( Throwables.getStackTraceAsString( e )); }
    }

    private NvCameraIIVideoFilter getNextFilter() {
        NvCameraIIVideoFilter filter;
        if (this.currentFilterIndex < this.filters.size()) {
            filter = this.filters.get(this.currentFilterIndex ++);
        }
        else {
            filter = null;
        }
        return filter;
    }
}

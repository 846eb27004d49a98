/*
 * Watches playback frame timestamps and reports large jumps between consecutive accepted frames
 * through Callback. A jump of at least 30 minutes on an I-frame raises an event, and for cloud
 * recording it also pauses the service center. Any other jump of at least 5 minutes raises a
 * non-blocking event. The service center is held weakly, so this object does not keep it alive.
 */
package com.melsatra.client.service.camera;

import com.melsatra.client.service.camera.event.NvCameraServiceRecentRecordEvent;
import com.melsatra.client.utils.NvDateTimeUtils;

import java.lang.ref.WeakReference;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RecentRecord {
    private final static long RECENTLY_RECORD_AUTO_BLOCK = 1800000L; // 30 minute
    private final static long RECENTLY_RECORD_AUTO_SEEK  = 300000L; // 5 minute
    private final static Logger LOG = LoggerFactory.getLogger(RecentRecord.class.getSimpleName());
    /**
     * Weak so that pausing is skipped once the service center has been collected.
     */
    private final WeakReference<NvCameraServiceCenter> serviceRef;
    private final Callback callback;
    private final long startTime;
    private boolean gotFirstFramePts = false;
    private long previousPts;
    
    public RecentRecord(final NvCameraServiceCenter s, long startTime, Callback cb) {
        this.serviceRef = new WeakReference<>(s);
        this.startTime = startTime;
        // Seeding with startTime makes the first accepted frame's gap measure its distance from
        // the requested start.
        this.previousPts = startTime;
        this.callback = cb;
    }
    
    /**
     * Non-I frames are ignored until the first I-frame arrives. Math.abs counts backward jumps as
     * well. Example with startTime 0: an I-frame at pts 2,000,000 gives a gap of at least
     * 1,800,000, so a blocking event is sent for cloud recording. A later non-I frame 400,000 ms
     * on passes only the 300,000 check, so a non-blocking event is sent. A non-I frame with a gap
     * of 30 minutes or more also falls into that second branch.
     */
    public void notifyWhenSkipped(NvCameraServiceConfig config, long pts, boolean isI) {
        long gap = pts - previousPts;
        if (!gotFirstFramePts && !isI) {
            return;
        }
        gotFirstFramePts = true;
        // Updated for every accepted frame, so gaps are measured frame to frame, not from
        // startTime.
        previousPts = pts;
        if (isI && Math.abs(gap) >= RECENTLY_RECORD_AUTO_BLOCK) {
            /* jump too long time */
            boolean willBlocked = (config.getPlaybackType() == PlaybackType.CLOUD_RECORDING);
            NvCameraServiceRecentRecordEvent event = new NvCameraServiceRecentRecordEvent(config)
                    .withNextStartTime(pts)
                    .withMessage(NvDateTimeUtils.timeToString(gap))
                    .withBlocked(willBlocked);
            publishServiceEvent(event);
            // Pausing happens after the event is published, so the callback sees the blocked event
            // before the stream stops.
            if (willBlocked) {
                NvCameraServiceCenter h = serviceRef.get();
                if (h != null) {
                    h.pause();
                }
            }
        } else if (Math.abs(gap) >= RECENTLY_RECORD_AUTO_SEEK) {
            publishServiceEvent(new NvCameraServiceRecentRecordEvent(config)
                    .withNextStartTime(pts)
                    .withMessage(NvDateTimeUtils.timeToString(gap))
                    .withBlocked(false));
        }
    }

    private void publishServiceEvent(NvCameraServiceRecentRecordEvent event) {
        // Without a callback, events are silently dropped, but the pause still happens.
        if (callback == null) {
            return;
        }
        callback.onRecentlyRecord(event);
    }
    
    public interface Callback {
        void onRecentlyRecord(NvCameraServiceRecentRecordEvent event);
    }
    
}

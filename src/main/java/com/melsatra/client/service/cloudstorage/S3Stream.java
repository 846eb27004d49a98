/*
 * Plays back recorded cloud-storage files for a time range as a live-like camera stream. start()
 * lists objects from the browser, splits them into audio and video queues, and queues downloads in
 * timestamp order. Each completed download is handed through a one-slot queue to a single-thread
 * executor, which scans the file into the matching Streamer thread. Both Streamers share one
 * TimestampCursor that paces frame delivery, and they report back through a listener that either
 * requests more files or ends playback. The callback should be set before start(), pause() and
 * resume() only act after start(), and stop() tears everything down.
 */
package com.melsatra.client.service.cloudstorage;

import android.content.Context;

import com.melsatra.client.file.NVT3Type;
import com.melsatra.client.file.NVTFileMeta;
import com.melsatra.client.file.TimestampCursor;
import com.melsatra.client.file.reader.NVTFileReaderConfig;
import com.melsatra.client.file.reader.NVTFileReaderFactory;
import com.melsatra.client.file.reader.NVTFileReaderHandler;
import com.melsatra.client.media.mux.NVTSimpleChannelParamParser;
import com.melsatra.client.packet.camera.cmd.params.channel.AbsNvCameraChannelParam;
import com.melsatra.client.packet.camera.cmd.params.channel.ENvMediaChannelMediaType;
import com.melsatra.client.packet.camera.cmd.params.channel.ENvMediaChannelTaskType;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelInfo;
import com.melsatra.client.packet.camera.cmd.params.channel.NvCameraChannelParamVideo;
import com.melsatra.client.packet.camera.data.NVMediaFrameType;
import com.melsatra.client.packet.camera.data.NvCameraMediaFrame;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.camera.ENvCameraServiceEventType;
import com.melsatra.client.service.camera.INvCameraServiceCallback;
import com.melsatra.client.service.camera.enums.ENvCameraConnectionType;
import com.melsatra.client.service.camera.enums.ENvCameraTaskType;
import com.melsatra.client.service.camera.enums.ENvConnectionMediaType;
import com.melsatra.client.service.camera.event.NvCameraServiceChannelEvent;
import com.melsatra.client.service.camera.event.NvCameraServiceEvent;
import com.melsatra.client.service.camera.event.internal.PlaybackFirstFrameEvent;
import com.melsatra.client.service.camera.event.internal.PlaybackStartEvent;
import com.melsatra.client.utils.Throwables;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.RejectedExecutionException;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

class S3Stream implements Stream {
    private static final Logger LOG = LoggerFactory.getLogger(S3Stream.class.getSimpleName());
    private       S3Browser browser;
    private final NVLocalDeviceNode device;
    private INvCameraServiceCallback cameraServiceCallback;
    private Streamer audioStreamer;
    private Streamer videoStreamer;
    private Queue<S3Object> audioFiles = new LinkedList<>();
    private Queue<S3Object> videoFiles = new LinkedList<>();
    /**
     * Capacity one: the download listener's put blocks until loadMoreFrames takes the previous
     * file, so at most one finished download waits to be scanned.
     */
    private BlockingQueue<DownloadEvent<S3Object>> downloadedFiles = new LinkedBlockingQueue<>(1);

    private long startTime;
    private long lastEndTime;
    private long endTime;
    private TimestampCursor timestampCursor;
    private ExecutorService parseFileExecutor;
    /**
     * Cleared by list() when a listing yields no video files; onDataEmpty then ends playback
     * instead of requesting more.
     */
    private boolean hasMoreFile = true;
    private boolean mixType = false;
    /**
     * Set on the first listing and cleared by whichever Streamer sends a frame first, so one
     * first-frame event goes out per fresh start.
     */
    private boolean checkFirstFramePts = true;
    /**
     * Called from the Streamer threads, not from the caller of start().
     */
    private final Streamer.OnDataInsufficientListener onDataInsufficientListener = new Streamer.OnDataInsufficientListener() {
        @Override
        public void onDataInsufficient(int type) {
            if (type == Streamer.TYPE_AUDIO && mixType) {
                /**
                 * mixed av.nvt3 files feed the video streamer only,
                 * so the audio streamer is stopped
                 */
                audioStreamer.interrupt();
            } else {
                // stop() nulls the executor while Streamer threads may still be running, so a late
                // signal after stop only logs.
                if (parseFileExecutor == null) {
                    LOG.warn("=== S3STREAM_ALREADY_STOP !!! ===");
                    return;
                }
                try {
                    // The executor has one thread and a one-slot queue, so while one scan runs and
                    // one waits, further requests are rejected and dropped, coalescing bursts of
                    // signals.
                    parseFileExecutor.submit(() -> loadMoreFrames(false));
                    LOG.info("parse file task submitted");
                } catch (RejectedExecutionException e) {
                    LOG.info("parse file task rejected");
                }
            }
        }

        @Override
        public void onDataEmpty(int type) {
            if (type == Streamer.TYPE_AUDIO && mixType) {
                /**
                 * mixed av.nvt3 files feed the video streamer only,
                 * so the audio streamer is stopped
                 */
                audioStreamer.interrupt();
            } else {
                // An empty queue with files still listed means the downloads have not kept up, so
                // a forced load is requested.
                if (hasMoreFile) {
                    if (parseFileExecutor == null) {
                        LOG.warn("=== S3STREAM_ALREADY_STOP !!! ===");
                        return;
                    }
                    try {
                        parseFileExecutor.submit(() -> loadMoreFrames(true));
                        LOG.info("parse file task submitted");
                    } catch (RejectedExecutionException e) {
                        LOG.info("parse file task rejected");
                    }
                    if (type == Streamer.TYPE_VIDEO) {
                        // video streamer send camera connecting event to indicate buffering
                        publishServiceEvent(ENvCameraServiceEventType.CAMERA_CONNECTING);
                    }
                } else {
                    // No more files in the range: playback ends. stop() interrupts the calling
                    // Streamer thread too, so its loop exits.
                    stop();
                    publishServiceEvent(ENvCameraServiceEventType.PLAYBACK_FILE_NOT_FOUND);
                }
            }
        }
    };

    S3Stream(Context context, NVLocalDeviceNode device) {
        this.device = device;
    }

    @Override
    public void setCameraServiceCallback(INvCameraServiceCallback cameraServiceCallback) {
        this.cameraServiceCallback = cameraServiceCallback;
    }

    @Override
    public synchronized void start(long start, long end) {
        LOG.info("start replay from {} to {}", start, end);
        // start() resets every piece of per-playback state, so a stopped stream can be started
        // again.
        startTime     = start;
        endTime       = end;
        lastEndTime   = 0;
        hasMoreFile   = true;
        mixType = false;

        audioFiles      = new LinkedList<>();
        videoFiles      = new LinkedList<>();
        downloadedFiles = new LinkedBlockingQueue<>(1);
        // A full executor rejects with RejectedExecutionException, which the listener catches.
        parseFileExecutor = new ThreadPoolExecutor(1, 1, 0, TimeUnit.SECONDS, new LinkedBlockingQueue<>(1));

        publishServiceEvent(ENvCameraServiceEventType.CAMERA_CONNECTING);
        timestampCursor = new TimestampCursor(start);
        // Both Streamers share one cursor, so pausing or jumping it affects audio and video
        // together; each asks for more data below 50 queued items.
        audioStreamer = new Streamer(this, timestampCursor, 50, onDataInsufficientListener, Streamer.TYPE_AUDIO);
        videoStreamer = new Streamer(this, timestampCursor, 50, onDataInsufficientListener, Streamer.TYPE_VIDEO);

        browser = new S3Browser(device, 2);
        // COMPLETED deliberately falls through to FAILED: after a file is handed over, the next
        // download is queued, and a failed download is replaced by the next file. An interrupted
        // put breaks out and queues nothing.
        browser.setDownloadListener(event -> {
            switch (event.getState()) {
                case COMPLETED:
                    try {
                        LOG.debug("downloaded:{}", event.getPath());
                        downloadedFiles.put(event);
                    } catch (InterruptedException e) {
                        LOG.info("downloaded file put operation interrupted");
                        break;
                    }
                case FAILED:
                    addDownloadTask(1);
                    break;
                default:
                    break;
            }
        });

        // list() returns false when the range holds no video files.
        if(list() == false) {
            publishServiceEvent(ENvCameraServiceEventType.PLAYBACK_FILE_NOT_FOUND);
            return;
        }

        // The first video file decides the mode: a mixed audio/video file means a single
        // video-only pipeline.
        S3Object firstVideoFile = videoFiles.peek();
        if ((firstVideoFile != null && NVT3Type.getTypeFromKey(firstVideoFile.getKey()) == NVT3Type.AUDIO_VIDEO)) {
            /**
             * an av.nvt3 file carries both audio and video,
             * so one download is queued and the audio streamer is not started
             */
            addDownloadTask(1);
        } else {
            // Two downloads are picked in timestamp order across both queues, so both may be video
            // files.
            addDownloadTask(2);
            audioStreamer.start();
        }

        videoStreamer.start();
    }

    private boolean list() {
        // resume playback需要从上一次结束点开始列举文件
        long queryStart = Math.max(startTime, lastEndTime);

        ObjectListRequest listRequest = CloudStorageService.createObjectListRequest(device, queryStart, endTime);
        ObjectListResponse<S3Object> result = null;

        // Up to 10 attempts, 3 s apart; the loop also ends once stop() has nulled the browser.
        for (int i=0;i < 10 && browser != null && result == null; ++i) {
            try {
                result = browser.listObjects(listRequest, 1000);
            } catch (Exception e) {
                LOG.error(Throwables.getStackTraceAsString(e));
                try { Thread.sleep(3000); } catch (InterruptedException ignored) {}
            }
        }

        List<S3Object> content = result == null ? null : result.getContent();

        if(result != null && content != null) {
            LOG.info("list request: {},\nlist response: {}, startTime:{}, queryST:{}", listRequest, content.size(), startTime, queryStart);
            if (!content.isEmpty()) {
                Collections.sort(content, S3Object::compare);
                // One past the newest file's timestamp, so the next listing does not return that
                // file again.
                long tmpLastEndTime = content.get(content.size()-1).getTimestamp() + 1;
                long tmpStartTime = content.get(0).getTimestamp() + 1;
                // Equal only on the first listing of a playback.
                if (startTime == queryStart) {
                    // 只发送首次文件时间戳事件，resume时不需要重复发送
                    checkFirstFramePts = true;
                    publishServiceEvent(new PlaybackStartEvent(null, queryStart));
                }
                LOG.debug("content time range: {}~{}", tmpStartTime, tmpLastEndTime);
                lastEndTime = tmpLastEndTime;
                splitIntoFileQueue(content);
                // Only called when both queues are empty or new, so this counts just the files
                // from this listing; an audio-only result counts as no more files.
                if (videoFiles.size() > 0) {
                    return true;
                }
            }
        }
        LOG.warn("no more files");
        hasMoreFile = false;
        return false;
    }

    private void publishMediaData(NvCameraMediaFrame mediaFrame) {
        if(cameraServiceCallback == null) {
            return;
        }
        cameraServiceCallback.onCameraServiceData(mediaFrame);
    }

    private void publishServiceEvent(ENvCameraServiceEventType eventType) {
        publishServiceEvent(new NvCameraServiceEvent(null, eventType));
    }

    private void publishServiceEvent(NvCameraServiceEvent event) {
        // Events are silently dropped when no callback is set.
        if(cameraServiceCallback == null || event == null) {
            return;
        }
        cameraServiceCallback.onCameraServiceEvent(fillEvent(event));
    }

    /**
     * Tags every event as an S3 replay carrying audio and video.
     */
    private NvCameraServiceEvent fillEvent(NvCameraServiceEvent event) {
        if(event == null) {
            return null;
        }
        return event.withConnectionType(ENvCameraConnectionType.AWS_S3)
                .withTaskType(ENvCameraTaskType.REPLAY)
                .withMediaType(ENvConnectionMediaType.AUDIO_VIDEO);
    }

    /**
     * Runs on the executor thread and blocks until a download completes; shutdownNow() in stop()
     * interrupts the wait and the method returns.
     */
    private void loadMoreFrames(boolean forceLoad) {
        DownloadEvent<S3Object> event;
        try {
            event = downloadedFiles.take();
        } catch (InterruptedException e) {
            return;
        }
        final CloudStorageObject object = event.getObject();
        final String path = event.getPath();
        switch (NVT3Type.getTypeFromKey(path)) {
            case CLIENT_AUDIO:
            case DEVICE_AUDIO:
                // The scan start is the later of the requested start and the file's own timestamp.
                // Example: start 10000, file 8000 gives 10000; file 12000 gives 12000.
                audioStreamer.addFile(path, object.getTimestamp(), Math.max(startTime, object.getTimestamp()), forceLoad);
                break;

            case DEVICE_VIDEO:
            case AUDIO_VIDEO:
                videoStreamer.addFile(path, object.getTimestamp(), Math.max(startTime, object.getTimestamp()), forceLoad);
                break;

            default:
                break;
        }
    }

    /**
     * Each iteration queues one download. When both queues are empty the iteration relists the
     * next range and queues nothing, and a failed relist ends the loop.
     */
    private void addDownloadTask(int fileNumber) {
        for(int i=0;i < fileNumber;++i) {
            S3Object o = pollNextFile();
            if(o == null) {
                if(list() == false) {
                    break;
                }
            }
            else {
                // Once set, mixType stays on until the next start().
                if (NVT3Type.getTypeFromKey(o.getKey()).isAVMixed()) {
                    // audio and video come mixed in one file
                    mixType = true;
                }
                DownloadRequest<S3Object> request = new DownloadRequest<S3Object>().withObject(o);
                browser.download(request);
                LOG.info("added: {}", o.getIdentity());
            }
        }
    }

    /**
     * Returns the earlier of the two queue heads by S3Object.compare, with ties going to audio, or
     * null when both queues are empty.
     */
    private S3Object pollNextFile() {
        S3Object firstAudioFile = audioFiles.peek();
        S3Object firstVideoFile = videoFiles.peek();

        if (firstAudioFile == null && firstVideoFile == null) {
            return null;
        }

        if (S3Object.compare(firstAudioFile, firstVideoFile) <= 0) {
            LOG.info("audio: {}", firstAudioFile != null ? firstAudioFile.getIdentity() : null);
            return audioFiles.poll();
        } else {
            LOG.info("video: {}", firstVideoFile != null ? firstVideoFile.getIdentity() : null);
            return videoFiles.poll();
        }
    }

    /**
     * Audio keys go to the audio queue; video and mixed keys go to the video queue; other types
     * are dropped.
     */
    private void splitIntoFileQueue(List<S3Object> files) {
        if (files == null || files.isEmpty()) {
            LOG.warn("ignore empty list");
            return;
        }

        for(S3Object o : files) {
            if (o == null) {
                continue;
            }
            switch (NVT3Type.getTypeFromKey(o.getKey())) {
                case CLIENT_AUDIO:
                case DEVICE_AUDIO:
                    audioFiles.add(o);
                    break;

                case DEVICE_VIDEO:
                case AUDIO_VIDEO:
                    videoFiles.add(o);
                    break;

                default:
                    break;
            }
        }
        LOG.info("split {} files into {} video and {} audio (av.nvt3 ignored audioFiles)", files.size(), videoFiles.size(), audioFiles.size());
    }

    @Override
    public synchronized void resume() {
        // Unblocks the shared cursor, which the Streamer loops check before taking items.
        if (timestampCursor != null) {
            timestampCursor.setBlocking(false);
        }
    }

    @Override
    public synchronized void pause() {
        if (timestampCursor != null) {
            timestampCursor.setBlocking(true);
        }
    }

    @Override
    public synchronized void stop() {
        LOG.info("stop replay");

        // The cursor is released first, then the Streamers are interrupted, then the executor's
        // thread is interrupted out of its take().
        if (timestampCursor != null) {
            timestampCursor.release();
            timestampCursor = null;
        }

        if (videoStreamer != null) {
            videoStreamer.interrupt();
            videoStreamer = null;
        }

        if (audioStreamer != null ) {
            audioStreamer.interrupt();
            audioStreamer = null;
        }

        if (parseFileExecutor != null) {
            parseFileExecutor.shutdownNow();
            parseFileExecutor = null;
        }
        LOG.info("interrupted all");

        if(browser != null) {
            // The listener is detached before cancelAll(), so cancellations cannot trigger further
            // downloads or puts.
            browser.setDownloadListener(null);
            browser.cancelAll();
        }
        // A null browser also ends any retry loop still running in list().
        browser = null;
        LOG.info("browser cancelled");

        audioFiles.clear();
        videoFiles.clear();
        downloadedFiles.clear();
    }

    /**
     * A thread that drains its own unbounded queue of channel params and frames, filled by
     * addFile, and paces frames against the shared cursor.
     */
    private static class Streamer extends Thread {
        public  static final int  TYPE_VIDEO = 0;
        public  static final int  TYPE_AUDIO = 1;
        private static final long ALERT_INTERVAL = 1000;
        private        BlockingQueue<Object> q = new LinkedBlockingQueue<>();
        public interface OnDataInsufficientListener {
            void onDataInsufficient(int type);
            void onDataEmpty(int type);
        }

        private final S3Stream                         stream;
        private final TimestampCursor                  cursor;
        private final OnDataInsufficientListener       onDataInsufficientListener;
        private final int                              insufficientThres;
        private final int                              type;
        private long                                   lastInsufficientAlertTime;

        /**
         * Offsets in milliseconds (0, 5 minutes, 30 minutes) added in turn to successive
         * first-frame reports from this Streamer.
         */
        long[] playbackFirstFramePtsOffsets = new long[] {0, 5*60*1000, 30*60*1000};
        int    playbackFirstFramePtsOffsetsIndex = 0;


        private final NVTSimpleChannelParamParser parser = new NVTSimpleChannelParamParser();

        public Streamer(
                S3Stream stream,
                TimestampCursor cursor,
                int insufficientThres,
                Streamer.OnDataInsufficientListener onDataInsufficientListener,
                int type) {
            this.stream = stream;
            this.cursor = cursor;
            this.insufficientThres = insufficientThres;
            this.onDataInsufficientListener = onDataInsufficientListener;
            this.type = type;
        }

        /**
         * Synchronized, so calls on the same Streamer run one at a time and their items do not
         * interleave in the queue.
         */
        public synchronized void addFile(String filePath, long fileStartTime, long startTime, boolean postMessage) {
            LOG.info("add file, path:{}, fileStart: {}, desireStart: {}", filePath, fileStartTime, startTime);
            NVTFileReaderFactory
                .getReader(filePath)
                .blockedScan(
                    new NVTFileReaderConfig()
                        .withParser(parser)
                        .withCallback(new NVTFileReaderHandler() {
                            @Override
                            public void onChannelParamAvailable(AbsNvCameraChannelParam channel) {
                                q.offer(channel);
                            }

                            @Override
                            public void onNVTFileReaderStart(NVTFileMeta meta) {
                            }

                            @Override
                            public void onNVTFileReaderFrameRead(NVTFileMeta meta, NvCameraMediaFrame frame) {
                                q.offer(frame);
                            }

                            @Override
                            public void onNVTFileReaderEOF(NVTFileMeta meta, boolean interrupted) {
                                LOG.info("scan file {} finished", meta.getFilePath());
                            }
                        })
                    .withFileStartTime(fileStartTime)
                    .withStartTime(startTime)
                );
        }

        private void sendFrame(NvCameraMediaFrame frame) throws InterruptedException {
            if (stream.checkFirstFramePts) {
                stream.checkFirstFramePts = false;
                // the reported first frame pts is shifted by the next offset in turn
                long firstFramePts = frame.getPTS() + playbackFirstFramePtsOffsets[playbackFirstFramePtsOffsetsIndex];
                playbackFirstFramePtsOffsetsIndex = (playbackFirstFramePtsOffsetsIndex+1) % playbackFirstFramePtsOffsets.length;
                stream.publishServiceEvent(new PlaybackFirstFrameEvent(null, firstFramePts));
            }
            TimestampCursor.checkIfBlockStreaming(cursor);
            stream.publishMediaData(frame);
        }

        @Override
        public void run() {
            // The loop ends on the interrupt flag or an InterruptedException from poll or sleep.
            while(!isInterrupted()) {
                try {
                    // While the cursor reports blocking, no items are taken.
                    if (TimestampCursor.checkIfBlockStreaming(cursor)) {
                        continue;
                    }
                    // Waits up to one second; an empty wait fires onDataEmpty, so an idle Streamer
                    // repeats it every second.
                    Object o = q.poll(1, TimeUnit.SECONDS);
                    if(o == null) {
                        LOG.info("no more data");
                        if (onDataInsufficientListener != null) {
                            onDataInsufficientListener.onDataEmpty(type);
                        }
                        continue;
                    }
                    // The low-data request fires at most once per 1000 ms, and only when fewer
                    // than the threshold's items remain after this take.
                    if (onDataInsufficientListener != null && q.size() < insufficientThres && System.currentTimeMillis() - lastInsufficientAlertTime > ALERT_INTERVAL) {
                        LOG.info("not enough data, request load more");
                        lastInsufficientAlertTime = System.currentTimeMillis();
                        onDataInsufficientListener.onDataInsufficient(type);
                    }

                    // start the cursor once the first item is available
                    cursor.start();

                    if (o instanceof NvCameraMediaFrame) {
                        NvCameraMediaFrame frame = (NvCameraMediaFrame) o;
                        long relativePts = cursor.getRelativePts();
                        // Positive delta means the frame is early relative to the cursor. Example:
                        // PTS 12000, cursor 11500 gives 500, so the thread sleeps 490 ms and then
                        // sends.
                        long delta = frame.getPTS() - relativePts;
                        // late frames beyond this lag are dropped; audio allows less lag than video
                        long duration = frame.getFrameType() == NVMediaFrameType.VIDEO ? -2000 : -200;
                        frame.setPlaybackCursorPts(relativePts);
                        // A frame more than 5 s ahead moves the cursor to the frame and is sent at
                        // once, skipping a long wait across gaps.
                        if (delta > 5000) {
                            cursor.jumpForwardToPts(frame.getPTS());
                            sendFrame(frame);
                            continue;
                        } else if (delta > 10) {
                            Thread.sleep(delta - 10);
                            sendFrame(frame);
                        } else if (delta > duration) {
                            sendFrame(frame);
                        }
                        continue;
                    }

                    if(o instanceof AbsNvCameraChannelParam) {
                        NvCameraChannelInfo channelInfo = new NvCameraChannelInfo();
                        channelInfo.taskType = ENvMediaChannelTaskType.REPLAY;
                        // Any param other than a video param is reported as audio.
                        channelInfo.mediaType = o instanceof NvCameraChannelParamVideo ? ENvMediaChannelMediaType.VIDEO : ENvMediaChannelMediaType.AUDIO;
                        channelInfo.param    = (AbsNvCameraChannelParam)o;
                        LOG.info("channel info: {}", channelInfo);
                        stream.publishServiceEvent(new NvCameraServiceChannelEvent(null, Collections.singletonList(channelInfo)));
                        continue;
                    }
                }
                catch (InterruptedException e) {
                    LOG.info("streamer interrupted, return");
                    break;
                }
            }
        }
    }
}

/*
 * Downloads the segment files of a V4 doorbell event from an S3 bucket and converts them into one
 * MP4 file. doDownload starts downloadDoorBellV4Event only for V4 events and otherwise returns
 * null. The chain lists and fetches the objects on an io thread and converts them on a computation
 * thread. A failure inside the chain is raised as an IllegalStateException carrying one of three
 * message constants, and the main-thread error handler matches that message to pick a dialog.
 * Progress is set to 50 once every file is downloaded, and the conversion then fills 50 to 100.
 */
package com.melsatra.mynetvue4.ui.history.event;

import android.widget.Toast;

import com.arthenica.mobileffmpeg.Statistics;
import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.client.amazon.AmazonUtils;
import com.melsatra.client.api.CloudServiceManager;
import com.melsatra.client.file.NVTFileUtils;
import com.melsatra.client.media.mux.NVMediaConverter;
import com.melsatra.client.media.mux.NVMediaConverterConfig;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.service.cloudstorage.Browser;
import com.melsatra.client.service.cloudstorage.S3Object;
import com.melsatra.client.utils.MathUtils;
import com.melsatra.client.utils.NvTimeZoneUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.databinding.ActivityHistoryRingDetailBinding;
import com.melsatra.mynetvue4.ui.history.HistoryDialogUtils;
import com.melsatra.mynetvue4.ui.history.HistoryItem;
import com.melsatra.mynetvue4.ui.history.pojo.DoorBellV4Desc;
import com.melsatra.mynetvue4.utils.MediaMaterial;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RingDetailPresenterV4 extends VideoDetailPresenter {
    static final Logger LOG = LoggerFactory.getLogger(RingDetailPresenterV4.class.getSimpleName());
    /**
     * These three strings are used only as exception messages. The error handler compares them
     * with equals, so a new failure reason needs both a throw and a matching branch.
     */
    private static final String S3_VIDEO_EVENT_UPLOADING = "s3_video_event_uploading";
    private static final String S3_VIDEO_EVENT_UPLOAD_FAILED = "s3_video_event_upload_failed";
    private static final String S3_VIDEO_EVENT_DOWNLOAD_INTERRUPTED = "s3_video_event_download_interrupted";

    /**
     * Client for listing and fetching the event's S3 objects. It is passed into
     * downloadDoorBellV4Event rather than read from the field there.
     */
    private AmazonClientManager amazonClientManager;

    private Browser browser;


    public RingDetailPresenterV4(BaseActivity context, ActivityHistoryRingDetailBinding binding, VideoDetailModel model,
                                 NVLocalDeviceNode deviceNode, CloudServiceManager cloudServiceManager,
                                 HistoryItem historyItem, NVUserCredential userCredential, AmazonClientManager amazonClientManager) {
        super(context, binding, model, deviceNode, cloudServiceManager, historyItem, userCredential);
        this.amazonClientManager = amazonClientManager;
    }

    @Override
    protected boolean shouldDownloadAutomatically() {
        return false;
    }

    @Override
    public void cancelTask() {
        super.cancelTask();
        if (this.browser != null) {
            this.browser.cancelAll();
        }
    }

    @Override
    protected Disposable doDownload(Runnable afterDownloaded, int messageIdOnDownloadStart, String videoPath) {
        // The onSubscribe callback shows 1 percent, raises the downloading flag and shows a toast
        // for a positive message id. The progress callback drives the bar, and onTerminate clears
        // the flag.
        if (historyItem.getEventType().isDoorBellV4()) {
            return downloadDoorBellV4Event(this.amazonClientManager, historyItem, videoPath, d -> {
                this.binding.downloadProgressBar.setPercent(1);
                this.model.downloading.set(true);

                if (messageIdOnDownloadStart > 0) {
                    Toast.makeText(this.context, messageIdOnDownloadStart, Toast.LENGTH_SHORT).show();
                }
            }, progress -> {
                this.binding.downloadProgressBar.setPercent(progress);
            }, afterDownloaded, () -> this.model.downloading.set(false));
        }
        return null;
    }

    /**
     * Resolves bucket and key prefix from the event's record directory, lists and sorts the
     * objects, rejects events that are still uploading or failed to upload, downloads each object
     * to the cache, then converts the files in list order.
     */
    private Disposable downloadDoorBellV4Event(AmazonClientManager amazonClientManager,
                                               HistoryItem item, String videoPath,
                                               Consumer<? super Disposable> onSubscribe,
                                               Consumer<Integer> onProgressChanged,
                                               Runnable afterDownloaded,
                                               Action onTerminate) {
        DoorBellV4Desc desc = item.getV4Desc();
        // The URL is null when the event has no V4 description. It is still passed to AmazonUtils,
        // and the result of that call decides what gets listed.
        String bucketUrl = desc == null ? null : desc.getRecordDir();
        String bucket = AmazonUtils.getBucketByURL(bucketUrl);
        String prefix = AmazonUtils.getKeyByURL(bucketUrl);
        final String tag = getClass().getSimpleName();

        // upper bound of objects listed for one event
        final int MAX_KEYS = 80;

        LOG.debug("{}: {}", tag, HistoryItem.toJsonStr(item));

        return Observable.fromCallable(() -> {
            long event = item.getAlertTime();
            // At most MAX_KEYS objects are listed. They are sorted with S3Object::compare so that
            // first and last are the two ends of that order.
            List<S3Object> objects = S3Object.from(amazonClientManager.listObject(bucket, prefix, MAX_KEYS), true);
            Collections.sort(objects, S3Object::compare);

            S3Object first = objects.isEmpty() ? null : objects.get(0);
            S3Object last = objects.isEmpty() ? null : objects.get(objects.size() - 1);
            // -1 marks an empty listing for both timestamps and for the last index.
            long firstTime = first == null ? -1 : first.getTimestamp();
            long lastTime = last == null ? -1 : last.getTimestamp();
            int lastIndex = last == null ? -1 : last.getIndex();
            // The latest known time decides whether the upload counts as ongoing. Example: event
            // 1000, first 1200 and last 1500 give 1500; an empty listing gives -1 for both, so the
            // event time of 1000 is used.
            long lastUpload = MathUtils.max(event, MathUtils.max(firstTime, lastTime));

            // Checks are skipped only when the last sorted object has index 0. An empty listing
            // has index -1, so it is reported as uploading or, failing that, as an upload that
            // failed because firstTime is -1.
            if (lastIndex != 0) {
                if (HistoryDialogUtils.isEventUploading(lastUpload)) {
                    throw new IllegalStateException(S3_VIDEO_EVENT_UPLOADING);
                } else if (firstTime == -1) {
                    throw new IllegalStateException(S3_VIDEO_EVENT_UPLOAD_FAILED);
                }
            }
            appendDebugInfo("listed: " + objects.toString());

            // Files are fetched in sorted order to per-node cache paths. The first failed fetch
            // aborts the whole event with the interrupted message, and files already fetched are
            // not removed here.
            List<String> downloaded = new LinkedList<>();
            for (S3Object o : objects) {
                String key = o.getKey();
                String cachePath = AmazonUtils.getCachePath(this.node, key);
                if (amazonClientManager.downloadAwsFile(bucket, key, new File(cachePath))) {
                    downloaded.add(cachePath);
                } else {
                    appendDebugInfo("download-interrupted: " + downloaded.toString());
                    throw new IllegalStateException(S3_VIDEO_EVENT_DOWNLOAD_INTERRUPTED);
                }
            }
            return downloaded;
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe(onSubscribe)
                .observeOn(Schedulers.computation())
                .map(arg -> {
                    LOG.debug("{}: convertNVT3sToMP4: {}", tag, arg == null ? "N" : arg.size());
                    // An empty or null list skips conversion and returns false, which opens the
                    // convert-failed dialog.
                    if (arg == null || arg.isEmpty()) {
                        return false;
                    }
                    appendDebugInfo("download-completed: " + arg.toString());
                    // The logging and statistics callback are set on mobileffmpeg's static Config
                    // before each conversion. The statistics progress is only logged, and the bar
                    // is driven by the converter's callback below.
                    com.arthenica.mobileffmpeg.Config.enableLogCallback(null);
                    com.arthenica.mobileffmpeg.Config.printInternalAVLog(false);
                    com.arthenica.mobileffmpeg.Config.enableStatisticsCallback(new NVMediaConverter.StatisticsHandler() {
                        @Override
                        protected void onStatisticsCallback(Statistics statistics, int progress) {
                            LOG.warn("{}: NVCodec: progress: {}", tag, progress);
                        }
                    });
                    final TimeZone timeZone = NvTimeZoneUtils.getTimezoneCompat(this.node);
                    // Marks the end of the download half of the bar once all files are present.
                    this.context.runOnUiThread(() -> {
                        try {
                            onProgressChanged.accept(50); // download progress accounts for half
                        } catch (Exception ex) {
                            LOG.error("{}: {}", tag, Throwables.getStackTraceAsString(ex));
                        }
                    });
                    // The start time is parsed from the first downloaded file. The end is left at
                    // Long.MAX_VALUE instead of being derived from a period as in the non-V4
                    // presenter.
                    final long startTime = NVTFileUtils.parseTimestamp(arg.get(0));
                    final NVMediaConverterConfig config = MediaMaterial.config(context)
                            .withInputs(arg)
                            .withOutput(videoPath)
                            .withStartTime(startTime)
                            .withEndTime(Long.MAX_VALUE)
                            .withTimezone(timeZone.getID())
                            .withTimeOffset(NvTimeZoneUtils.getOffsetIgnoreDST(timeZone))
                            .withDSTSavings(timeZone.getDSTSavings())
                            .build();
                    return NVMediaConverter.convertNVT3sToMP4(this.context, config,
                            percent -> this.context.runOnUiThread(() -> {
                                try {
                                    // A conversion percent of 40 shows as 40 / 2 + 50 = 70.
                                    onProgressChanged.accept(percent / 2 + 50); // download progress accounts for half
                                } catch (Exception ex) {
                                    LOG.error("{}: {}", tag, Throwables.getStackTraceAsString(ex));
                                }
                            }));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(onTerminate)
                .subscribe(b -> {
                    // False from the converter opens the convert-failed dialog instead of calling
                    // afterDownloaded.
                    if (b) {
                        LOG.info("download and convert finished");
                        afterDownloaded.run();
                    } else {
                        HistoryDialogUtils.showConvertFailedDialog(this.context, historyItem);
                    }
                }, e -> {
                    // The order of checks matters: an S3 not-found error is tested first, then the
                    // IllegalStateException messages. Upload-failed shares the not-found handler,
                    // and any other error shows the generic dialog tagged "download-failed".
                    LOG.error("download or convert failed. {}", Throwables.getStackTraceAsString(e));
                    this.model.downloading.set(false);
                    if (isAwsS3FileNotFound(e)) {
                        HistoryDialogUtils.handleAwsS3FileNotFound(this.context, item);
                    } else if (e instanceof IllegalStateException) {
                        String msg = e.getMessage();
                        if (S3_VIDEO_EVENT_UPLOADING.equals(msg)) {
                            HistoryDialogUtils.showVideoUploadingDialog(this.context, item);
                        } else if (S3_VIDEO_EVENT_UPLOAD_FAILED.equals(msg)) {
                            HistoryDialogUtils.handleAwsS3FileNotFound(this.context, item);
                        } else if (S3_VIDEO_EVENT_DOWNLOAD_INTERRUPTED.equals(msg)) {
                            HistoryDialogUtils.showDownloadFailedDialog(this.context, item,
                                    R.string.EventsViewer_Dialog_DownloadFailed_Content, "download-interrupted");
                        } else {
                            HistoryDialogUtils.showDownloadFailedDialog(this.context, item,
                                    R.string.EventsViewer_Dialog_DownloadFailed_Content, "download-failed");
                        }
                    } else {
                        HistoryDialogUtils.showDownloadFailedDialog(this.context, item,
                                R.string.EventsViewer_Dialog_DownloadFailed_Content, "download-failed");
                    }
                });
    }
}

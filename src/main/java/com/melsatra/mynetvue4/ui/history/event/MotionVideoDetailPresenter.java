/*
 * Downloads the recorded motion clip from S3 storage and converts it to an MP4 at the path the
 * base presenter asks for, then reports progress and results on the UI. The item's record URL is
 * split into a bucket and a key, the file is fetched on an IO thread, and it is converted on a
 * computation thread with settings taken from the device time zone and the clip preference. The
 * progress bar shows about half for the download and the second half for the conversion. Success
 * runs the caller's callback; failures pick a dialog from the error type.
 */
package com.melsatra.mynetvue4.ui.history.event;

import android.widget.Toast;

import com.arthenica.mobileffmpeg.Config;
import com.arthenica.mobileffmpeg.Statistics;
import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.client.amazon.AmazonUtils;
import com.melsatra.client.api.CloudServiceManager;
import com.melsatra.client.file.NVTFileUtils;
import com.melsatra.client.media.mux.NVMediaConverter;
import com.melsatra.client.media.mux.NVMediaConverterConfig;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.utils.NvTimeZoneUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.databinding.ActivityHistoryRingDetailBinding;
import com.melsatra.mynetvue4.ui.history.HistoryDialogUtils;
import com.melsatra.mynetvue4.ui.history.HistoryItem;
import com.melsatra.mynetvue4.ui.history.pojo.MotionVideoDesc;
import com.melsatra.mynetvue4.utils.MediaMaterial;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.Arrays;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class MotionVideoDetailPresenter extends VideoDetailPresenter {
    static final Logger LOG = LoggerFactory.getLogger(MotionVideoDetailPresenter.class.getSimpleName());
    /**
     * Held here because the base constructor takes no AWS client; only the download path uses it.
     */
    private AmazonClientManager amazonClientManager;

    public MotionVideoDetailPresenter(BaseActivity context,
                                      ActivityHistoryRingDetailBinding binding,
                                      VideoDetailModel model, NVLocalDeviceNode node, CloudServiceManager cloudManager,
                                      HistoryItem historyItem, NVUserCredential userCredential, AmazonClientManager awsClientManager) {
        super(context, binding, model, node, cloudManager, historyItem, userCredential);
        amazonClientManager = awsClientManager;
    }

    @Override
    protected Disposable doDownload(final Runnable afterDownloaded, final int messageIdOnDownloadStart, final String toDownloadFile) {
        return downloadMotionVideo(amazonClientManager, historyItem, toDownloadFile,
                disposable -> {
                    binding.downloadProgressBar.setPercent(1);
                    model.downloading.set(true);
                    // A non-positive message ID means the toast is skipped.
                    if (messageIdOnDownloadStart > 0) {
                        Toast.makeText(context, messageIdOnDownloadStart, Toast.LENGTH_SHORT).show();
                    }
                },
                integer -> binding.downloadProgressBar.setPercent(integer),
                afterDownloaded,
                () -> model.downloading.set(false));
    }

    /**
     * Builds the download-and-convert chain and returns its Disposable so the caller can cancel
     * it. The onSubscribe callback runs on the thread that subscribes rather than on the IO
     * thread, and it touches views, so this method needs to be called from the UI thread.
     */
    private Disposable downloadMotionVideo(AmazonClientManager amazonManager, HistoryItem item, String toDownloadTo,
                                           Consumer<? super Disposable> onSubscribe, Consumer<Integer> onProgressChanged,
                                           Runnable afterDownloaded, Action onTerminate) {
        final MotionVideoDesc motionVideo   = item.getMotionVideo();
        // A missing motion video descriptor leaves the URL null, and the bucket, key and cache
        // path are then derived from null.
        final String          historyUrl    = null == motionVideo ? null : motionVideo.getRecordUrl();
        final String          providerId    = AmazonUtils.getBucketByURL(historyUrl);
        final String          remoteFile    = AmazonUtils.getKeyByURL(historyUrl);
        // The cache path is built from the device and the remote key, so the same clip for the
        // same device maps to the same local file.
        final String          localPathRoot = AmazonUtils.getCachePath(node, remoteFile);
        final String          clsName       = getClass().getSimpleName();
        LOG.debug("{}: {}", clsName, HistoryItem.toJsonStr(item));

        return Observable
                .fromCallable(() -> {
                    // A false return is turned into an exception, so the error handler shows a
                    // dialog instead of the chain continuing to conversion.
                    boolean ok = amazonManager.downloadAwsFile(providerId, remoteFile, new File(localPathRoot));
                    if (!ok) {
                        appendDebugInfo(String.format("download failed: %s:%s", providerId, remoteFile));
                        throw new IllegalStateException(String.format("%s: download failed", clsName));
                    } else {
                        appendDebugInfo(String.format("downloaded: %s:%s", providerId, remoteFile));
                        return Arrays.asList(localPathRoot);
                    }
                })
                .subscribeOn(Schedulers.io())
                .doOnSubscribe(onSubscribe)
                .observeOn(Schedulers.computation())
                .map(filePathsLocal -> {
                    LOG.debug("{}: convertNVT3sToMP4: {}", clsName, null == filePathsLocal ? "N" : filePathsLocal.size());
                    // A null or empty list makes the map return false, which the subscriber turns
                    // into the convert-failed dialog.
                    if (null == filePathsLocal || filePathsLocal.isEmpty()) {
                        return false;
                    } else {
                        // These mobile-ffmpeg Config settings are static and process-wide: they
                        // turn off the log callback and internal AV logging and set a statistics
                        // handler that only logs, and they affect every conversion after this one.
                        Config.enableLogCallback(null);
                        Config.printInternalAVLog(false);
                        Config.enableStatisticsCallback(new NVMediaConverter.StatisticsHandler() {
                            @Override
                            protected void onStatisticsCallback(Statistics statistics, int progress) {
                                LOG.warn("{}: NVCodec: progress: {}", clsName, progress);
                            }
                        });

                        final TimeZone timezoneCompat = NvTimeZoneUtils.getTimezoneCompat(node);
                        // Progress is posted to the UI thread because this map runs on a
                        // computation thread. 50 marks the point where the download has finished
                        // and conversion is starting.
                        context.runOnUiThread(() -> {
                            try {
                                onProgressChanged.accept(50);
                            } catch (Exception e) {
                                LOG.error("{}: {}", clsName, Throwables.getStackTraceAsString(e));
                            }
                        });
                        // The start time is parsed from the remote key and the end is
                        // Long.MAX_VALUE, so no end limit is set. The time zone is passed as its
                        // ID, its offset without DST and its DST savings separately. Clipping
                        // follows the preference that MotionVideoSettingsActivity edits.
                        final NVMediaConverterConfig config = MediaMaterial.config(context)
                                .withInputs(filePathsLocal.get(0))
                                .withOutput(toDownloadTo)
                                .withStartTime(NVTFileUtils.parseTimestamp(remoteFile))
                                .withEndTime(Long.MAX_VALUE)
                                .withTimezone(timezoneCompat.getID())
                                .withTimeOffset(NvTimeZoneUtils.getOffsetIgnoreDST(timezoneCompat))
                                .withDSTSavings(timezoneCompat.getDSTSavings())
                                .withClipEnabled(PreferencesUtils.isMotionVideoClipEnabled(context))
                                .build();
                        return NVMediaConverter.convertNVT3sToMP4(context, config, p -> context.runOnUiThread(() -> {
                            try {
                                // Maps converter progress onto the upper half of the bar using
                                // integer division: p=0 gives 50, p=41 gives 20+50=70, and p=100
                                // gives 100.
                                onProgressChanged.accept(p / 2 + 50);
                            } catch (Exception e) {
                                LOG.error("{}: {}", clsName, Throwables.getStackTraceAsString(e));
                            }
                        }));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(onTerminate)
                .subscribe(ok -> {
                    if (ok) {
                        LOG.info("download and convert finished");
                        afterDownloaded.run();
                    } else {
                        HistoryDialogUtils.showConvertFailedDialog(context, historyItem);
                    }
                }, e -> {
                    LOG.error("download or convert failed. {}", Throwables.getStackTraceAsString(e));
                    // Clears the flag at once in the error path, before the dialog is chosen;
                    // onTerminate clears it again afterwards.
                    model.downloading.set(false);

                    // A missing S3 object gets its own handling, and every other download or
                    // conversion error shows the generic download-failed dialog.
                    if (isAwsS3FileNotFound(e)) {
                        HistoryDialogUtils.handleAwsS3FileNotFound(context, item);
                    } else {
                        HistoryDialogUtils.showDownloadFailedDialog(context, item, R.string.EventsViewer_Dialog_DownloadFailed_Content, "DOWNLOAD_FAILED");
                    }
                });
    }

    @Override
    protected boolean shouldDownloadAutomatically() {
        // This override returns true for every item, so the base presenter is told to start motion
        // video downloads without waiting for the user.
        return true;
    }
}

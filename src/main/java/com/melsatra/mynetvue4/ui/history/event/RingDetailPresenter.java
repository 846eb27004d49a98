/*
 * Downloads the recording of a doorbell event that is not V4 from cloud storage and converts it
 * into an MP4 file, showing progress on the detail screen. doDownload returns null for V4 events
 * and cancels any earlier download. Otherwise it hands UI callbacks to downloadDoorBellEvent,
 * which runs the cloud download on an io thread, the conversion on a computation thread and the
 * result handling on the main thread. The browser field holds the running download so that
 * cancelTask and the next doDownload can stop it.
 */
package com.melsatra.mynetvue4.ui.history.event;

import android.widget.Toast;

import com.melsatra.android.dialog.DialogButtonConfig;
import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.client.api.CloudServiceManager;
import com.melsatra.client.media.mux.NVMediaConverter;
import com.melsatra.client.media.mux.NVMediaConverterConfig;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.service.cloudstorage.Browser;
import com.melsatra.client.service.cloudstorage.CloudStorageProvider;
import com.melsatra.client.service.cloudstorage.INvCloudStorage;
import com.melsatra.client.utils.NvTimeZoneUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.databinding.ActivityHistoryRingDetailBinding;
import com.melsatra.mynetvue4.ui.history.HistoryDialogUtils;
import com.melsatra.mynetvue4.ui.history.HistoryItem;
import com.melsatra.mynetvue4.ui.history.pojo.DoorBellDesc;
import com.melsatra.mynetvue4.utils.MediaMaterial;

import io.reactivex.Observable;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Action;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.List;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RingDetailPresenter extends VideoDetailPresenter {
    static final Logger LOG = LoggerFactory.getLogger(RingDetailPresenter.class.getSimpleName());
    /**
     * Fallback length of the download window in seconds (180), used when the event has no doorbell
     * description or its period is not positive.
     */
    private static final int MAX_EVENT_PERIOD_IN_SECOND = 3 * 60;

    /**
     * Handle of the latest cloud download, stored through the onBrowserCreated callback; null
     * until a download has been created, hence the null checks before cancelAll.
     */
    private Browser browser;

    public RingDetailPresenter(BaseActivity context, ActivityHistoryRingDetailBinding binding, VideoDetailModel model,
                               NVLocalDeviceNode deviceNode, CloudServiceManager cloudServiceManager,
                               HistoryItem historyItem, NVUserCredential userCredential) {
        super(context, binding, model, deviceNode, cloudServiceManager, historyItem, userCredential);
    }

    @Override
    protected boolean shouldDownloadAutomatically() {
        return false;
    }

    @Override
    public void cancelTask() {
        // The base task is cancelled first, then any transfers the browser still has pending.
        super.cancelTask();
        if (this.browser != null) {
            this.browser.cancelAll();
        }
    }

    @Override
    protected Disposable doDownload(Runnable afterDownloaded, int messageIdOnDownloadStart, String videoPath) {
        // V4 doorbell events are handled by RingDetailPresenterV4; here they yield null and
        // nothing starts.
        if (historyItem.getEventType().isDoorBellV4()) {
            return null;
        }

        // Cancel the previous download before starting another, so two downloads never report into
        // the same progress bar.
        if (this.browser != null) {
            this.browser.cancelAll();
        }
        // On subscribe the bar is set to 1 percent and the downloading flag is raised, with a
        // toast only for a positive message id. The created browser is kept for cancellation, and
        // onTerminate clears the flag whether the chain succeeds or fails.
        return downloadDoorBellEvent(historyItem, videoPath, d -> {
            this.binding.downloadProgressBar.setPercent(1);
            this.model.downloading.set(true);

            if (messageIdOnDownloadStart > 0) {
                Toast.makeText(this.context, messageIdOnDownloadStart, Toast.LENGTH_SHORT).show();
            }
        }, b -> this.browser = b, progress -> {
            LOG.debug("{}: progress:{}", getClass().getSimpleName(), progress);
            this.binding.downloadProgressBar.setPercent(progress);
        }, afterDownloaded, () -> this.model.downloading.set(false));
    }

    /**
     * Builds the download window from the alert time and the doorbell period, then chains
     * download, conversion and UI handling. The returned Disposable is the caller's handle to stop
     * the chain.
     */
    private Disposable downloadDoorBellEvent(HistoryItem historyItem, String outputFile,
                                             Consumer<? super Disposable> onSubscribe,
                                             Consumer<Browser> onBrowserCreated,
                                             Consumer<Integer> onProgressChanged,
                                             Runnable afterDownloaded,
                                             Action onTerminate) {
        DoorBellDesc doorBellDesc = historyItem.getDoorBell();
        int period = doorBellDesc == null ? 0 : doorBellDesc.getPeriod();
        final long eventTime = historyItem.getAlertTime();
        // Example: a missing description or a period of 0 gives 180 seconds, while a period of 30
        // gives 30 seconds.
        final long eventPeriod = period <= 0 ? MAX_EVENT_PERIOD_IN_SECOND : period;
        // The period is in seconds and is scaled by 1000 to match the alert time, so alert time T
        // with a period of 30 gives an end of T + 30000.
        final long endTime = eventTime + eventPeriod * 1000;
        final String tag = getClass().getSimpleName();

        LOG.debug("{}: {}", tag, HistoryItem.toJsonStr(historyItem));

        // The Observable emits the list of downloaded files once, from onComplete, and then
        // completes. A download error ends the chain through onError and goes to the second
        // subscribe handler.
        return Observable.create((ObservableOnSubscribe<List<String>>) e -> {
            LOG.debug("{}: time: {}~{}, period: {}", tag, eventTime, endTime, eventPeriod);
                final Browser browser = CloudStorageProvider.create(this.context, this.node)
                .download(eventTime, endTime, new INvCloudStorage.DownloadCallback() {
                    @Override
                    public void onComplete(List<String> downloaded) {
                        LOG.debug("{}: downloaded: {}", tag, downloaded == null ? "N" : downloaded.size());
                        appendDebugInfo("downloaded: " + (downloaded == null ? null : downloaded.toString()));
                        e.onNext(downloaded);
                        e.onComplete();
                    }

                    @Override
                    public void onProgress(int progress) {
                        // Download progress is posted to the UI thread because the consumer
                        // updates views. The try/catch is needed because Consumer.accept declares
                        // Exception.
                        RingDetailPresenter.this.context.runOnUiThread(() -> {
                            try {
                                // Halving maps the download onto the first half of the bar, so a
                                // download progress of 80 shows as 40.
                                onProgressChanged.accept(progress / 2); // download progress accounts for half
                            } catch (Exception ex) {
                                ex.printStackTrace();
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable t) {
                        LOG.error(Throwables.getStackTraceAsString(t));
                        e.onError(t);
                    }
                });
                // The browser is passed on only after download() returns, so cancelTask cannot
                // reach this download before that point.
                onBrowserCreated.accept(browser);
        }).subscribeOn(Schedulers.io())
                .doOnSubscribe(onSubscribe)
                .observeOn(Schedulers.computation())
                .map(nvt3List -> {
                    LOG.debug("{}: convertNVT3sToMP4: {}", tag, nvt3List == null ? "N" : nvt3List.size());
                    // Timestamps for the converter come from the device node's time zone. The
                    // offset ignores DST, and the DST savings are passed in separately.
                    final TimeZone timeZone = NvTimeZoneUtils.getTimezoneCompat(this.node);
                    final NVMediaConverterConfig config = MediaMaterial.config(this.context)
                            .withInputs(nvt3List)
                            .withOutput(outputFile)
                            .withStartTime(eventTime)
                            .withEndTime(endTime)
                            .withTimezone(timeZone.getID())
                            .withTimeOffset(NvTimeZoneUtils.getOffsetIgnoreDST(timeZone))
                            .withDSTSavings(timeZone.getDSTSavings())
                            .build();
                    // The converter's boolean result goes to the main thread, where false opens
                    // the convert-failed dialog instead of calling afterDownloaded.
                    return NVMediaConverter.convertNVT3sToMP4(this.context, config,
                            percent -> this.context.runOnUiThread(() -> {
                                try {
                                    // Conversion fills the second half of the bar: a conversion
                                    // percent of 60 shows as 60 / 2 + 50 = 80.
                                    onProgressChanged.accept(percent / 2 + 50); // download progress accounts for half
                                } catch (Exception ex) {
                                    LOG.error("{}: {}", tag, Throwables.getStackTraceAsString(ex));
                                }
                            }));
                })
                .observeOn(AndroidSchedulers.mainThread())
                .doOnTerminate(onTerminate)
                .subscribe(b -> {
                    // The flag is also cleared here, before afterDownloaded runs or the dialog
                    // opens. doOnTerminate clears it again.
                    this.model.downloading.set(false);
                    if (b) {
                        LOG.info("download and convert finished");
                        afterDownloaded.run();
                    } else {
                        HistoryDialogUtils.showConvertFailedDialog(this.context, this.historyItem);
                    }
                }, e -> {
                    // Any failure in the download or the conversion shows the same download-failed
                    // dialog with a single positive button.
                    this.model.downloading.set(false);
                    LOG.error("download or convert failed. {}", Throwables.getStackTraceAsString(e));
                    DialogButtonConfig positiveButton = new DialogButtonConfig();
                    positiveButton.setTextId(R.string.EventsViewer_Dialog_Common_Positive);
                    final NVDialogFragment dialog = NVDialogFragment
                            .create(this.context, R.string.EventsViewer_Dialog_DownloadFailed_Title,
                                    R.string.EventsViewer_Dialog_DownloadFailed_Content)
                            .addButton(positiveButton);
                    dialog.show(this.context, "error");
                });
    }
}

/*
 * Drives the event video detail screen: it wires the save, replay, share and play buttons, shows
 * the event snapshot and time overlay, and gets the event video into a local MP4 file before
 * playing, saving or sharing it. Play, save and share each go through checkVideoAvailableAndRun,
 * which runs the action at once if the file exists and otherwise picks a download route from the
 * service-plan setting and the event type. Subclasses perform the transfer in doDownload and
 * decide in shouldDownloadAutomatically whether play starts after the first layout. Each
 * background task lives in its own Disposable slot, so a repeat request cancels the earlier one
 * and cancelTask stops them all.
 */
package com.melsatra.mynetvue4.ui.history.event;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Toast;

import com.amazonaws.services.s3.model.AmazonS3Exception;
import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.android.view.ClickDelegate;
import com.melsatra.client.api.CloudServiceManager;
import com.melsatra.client.api.NvManagers;
import com.melsatra.client.application.NVAppConfig;
import com.melsatra.client.media.NvMediaUtils;
import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.ECloudServiceGroup;
import com.melsatra.client.packet.rest.local.pojo.NVUserCredential;
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2;
import com.melsatra.client.packet.rest.local.request.ServiceInfoRequest;
import com.melsatra.client.utils.ArgumentUtils;
import com.melsatra.client.utils.FastJSONUtils;
import com.melsatra.client.utils.FileUtils;
import com.melsatra.client.utils.NvDateTimeUtils;
import com.melsatra.client.utils.NvTimeZoneUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.databinding.ActivityHistoryRingDetailBinding;
import com.melsatra.mynetvue4.ui.common.SimplePlayerFragment;
import com.melsatra.mynetvue4.ui.history.HistoryDialogUtils;
import com.melsatra.mynetvue4.ui.history.HistoryItem;
import com.melsatra.mynetvue4.ui.history.pojo.SmartGuardDesc;
import com.melsatra.mynetvue4.ui.history.util.HistoryUtils;
import com.melsatra.mynetvue4.ui.utils.PicassoDownloader;
import com.melsatra.mynetvue4.ui.window.SharingWindow;
import com.melsatra.mynetvue4.utils.DialogUtils;
import com.melsatra.mynetvue4.utils.PicassoUtils;
import com.melsatra.mynetvue4.utils.PreferencesUtils;
import com.melsatra.mynetvue4.utils.ToastUtils;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.io.File;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class VideoDetailPresenter {
    private static final Logger LOG = LoggerFactory.getLogger(VideoDetailPresenter.class.getSimpleName());
    protected ActivityHistoryRingDetailBinding binding;
    protected VideoDetailModel model;
    protected NVLocalDeviceNode node;
    protected CloudServiceManager cloudServiceManager;
    protected HistoryItem historyItem;
    protected NVUserCredential userCredential;
    /**
     * Local MP4 target fixed at construction from the alert time; every existence check, download
     * and save uses this path, e.g. an alert time of 123 gives VIDEO_MP4_PATH + "/123.mp4".
     */
    private String videoPath;
    /**
     * Each slot holds at most one running task of its kind; starting a new one unsubscribes the
     * previous task first.
     */
    private Disposable saveDisposable;
    private Disposable downloadDisposable;
    private Disposable oldCloudServiceTask;
    private Disposable cloudServiceTask;
    protected BaseActivity context;

    VideoDetailPresenter(BaseActivity context, ActivityHistoryRingDetailBinding binding ,
                         VideoDetailModel model , NVLocalDeviceNode node , CloudServiceManager cloudServiceManager ,
                         HistoryItem historyItem , NVUserCredential userCredential ){
        this.context = context;
        this.binding = binding;
        this.model = model;
        this.node = node;
        this.cloudServiceManager = cloudServiceManager;
        this.historyItem = historyItem;
        this.videoPath = NVAppConfig.VIDEO_MP4_PATH + "/" + historyItem.getAlertTime() + ".mp4";
        this.userCredential = userCredential;
        model.showOsd.set(node.supportGLOSD());
        // Runs after all fields are assigned, because initView and resetDebugInfo read binding,
        // node, historyItem and videoPath.
        initView();
        resetDebugInfo();
    }

    protected BaseActivity getContext() {
        return context;
    }

    private void initView() {
        // Save, share and play need the local file and go through checkVideoAvailableAndRun, while
        // replay does not.
        binding.leftButton.setOnClickListener(new ClickDelegate() {
            @Override
            protected void performClick(View v) {
                checkVideoAvailableAndRun(() -> VideoDetailPresenter.this.onSave(), R.string.EventsViewer_Toast_SaveAfterDownload);
            }
        });

        binding.middleButton.setOnClickListener(new ClickDelegate() {
            @Override
            protected void performClick(View v) {
                onReplay();
            }
        });

        binding.rightButton.setOnClickListener(new ClickDelegate() {
            @Override
            protected void performClick(View v) {
                checkVideoAvailableAndRun(() -> VideoDetailPresenter.this.onShare(), R.string.EventsViewer_Toast_ShareAfterDownload);
            }
        });

        binding.playBtn.setOnClickListener(new ClickDelegate() {
            @Override
            protected void performClick(View v) {
                checkVideoAvailableAndRun(() -> VideoDetailPresenter.this.onPlay(), R.string.EventsViewer_Toast_PlayAfterDownload);
            }
        });
        // The overlay shows the alert time converted to the device node's time zone.
        String playerTime = NvDateTimeUtils.getPlayerTime(NvTimeZoneUtils.getTimezoneCompat(node), historyItem.getAlertTime());
        binding.osd.setText(playerTime);
        // Deferred to the first global layout because mainImage has no width before layout; the
        // listener removes itself so the image load and auto-play happen only once.
        binding.getRoot().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                binding.getRoot().getViewTreeObserver().removeOnGlobalLayoutListener(this);
                String s = PicassoDownloader.generateUrl(historyItem.getBucket(), historyItem.getKey());
                // Width is clamped to at least 1, a height of 0 lets Picasso keep the aspect
                // ratio, and onlyScaleDown stops small snapshots being enlarged.
                PicassoUtils.with(context)
                        .load(s)
                        .resize(Math.max(1, binding.mainImage.getWidth()),0)
                        .onlyScaleDown().into(binding.mainImage);
                // Auto-start clicks the play button, so it takes the same download-then-play path
                // as a user tap.
                if (shouldDownloadAutomatically()) {
                    binding.playBtn.performClick();
                }
            }
        });
    }
    private void onReplay() {
        // Hands playback of this event to HistoryUtils without checking for the local file.
        HistoryUtils.tryPlayback(context, node, historyItem);
    }

    private void onPlay(){
        SimplePlayerFragment fragment = (SimplePlayerFragment) context.getSupportFragmentManager().findFragmentById(R.id.player);
        // Fails fast if the player fragment is absent from the activity's layout.
        ArgumentUtils.checkObjNotNull(fragment, "player(SimplePlayerFragment)");
        fragment.setVideoPath(getVideoPath());
        fragment.setOffset(getOffset());
        fragment.setMode(SimplePlayerFragment.MODE_EMBEDDED);
        fragment.play();
        // The toast covers SMART_GUARD_CALL and SMART_GUARD_LEAVE_MESSAGE only; the V4 types still
        // get an offset from getOffset but no toast.
        if(historyItem.getEventType() == NVDeviceEventTypeV2.SMART_GUARD_CALL || historyItem.getEventType() == NVDeviceEventTypeV2.SMART_GUARD_LEAVE_MESSAGE) {
            int resId = historyItem.getEventType()==NVDeviceEventTypeV2.SMART_GUARD_CALL ? R.string.EventsViewer_Toast_JumpToCall : R.string.EventsViewer_Toast_JumpToMsg;
            Toast.makeText(context, resId, Toast.LENGTH_LONG).show();
        }
        binding.playerWrapper.setVisibility(View.VISIBLE);
    }

    private String getVideoPath() {
        return NVAppConfig.VIDEO_MP4_PATH + "/" + historyItem.getAlertTime() + ".mp4";
    }

    /**
     * Seconds from the alert to the start of the smart guard message, e.g. msgStartTime 12500 and
     * alertTime 10000 give 2500 / 1000 = 2. Integer division truncates, and other event types or a
     * missing SmartGuardDesc give 0.
     */
    private int getOffset() {
        int offset = 0;
        switch (historyItem.getEventType()) {
            case SMART_GUARD_CALL:
            case SMART_GUARD_CALL_V4:
            case SMART_GUARD_LEAVE_MESSAGE_V4:
            case SMART_GUARD_LEAVE_MESSAGE:
                SmartGuardDesc smartGuard = historyItem.getSmartGuard();
                if (smartGuard != null) {
                    offset = (int)((smartGuard.getMsgStartTime() - historyItem.getAlertTime()) / 1000);
                }
                break;
        }
        return offset;
    }

    private void onSave(){
        doAfterSave(s -> ToastUtils.longToast(context, R.string.EventsViewer_Toast_Saved),
                e -> HistoryDialogUtils.showSaveMediaFailed(context));
    }

    private void onShare() {
        doAfterSave(s -> SharingWindow.shareVideo(context, null, s, historyItem.getEventType()),
                e -> LOG.error(Throwables.getStackTraceAsString(e)));
    }

    /**
     * Copies the downloaded MP4 into the DCIM picture directory under the same file name in a task
     * started by subscribeOnIO, then passes the target path to resultHandler or the error to
     * errorHandler.
     */
    private void doAfterSave(Consumer<String> resultHandler, Consumer<Throwable> errorHandler) {
        File src = new File(videoPath);
        File parent = new File(NvMediaUtils.getDCIMPictureDir(context));
        File target = new File(parent, src.getName());

        // Cancels any save still running, so a second tap replaces the first instead of running
        // two copies at once.
        RxJavaUtils.unsubscribe(saveDisposable);
        saveDisposable = RxJavaUtils.subscribeOnIO(() -> {
            NvMediaUtils.systemMediaSave(context, videoPath, target.getAbsolutePath(), "video/mp4", System.currentTimeMillis(), false);
            return target.getAbsolutePath();
        }, resultHandler, errorHandler);
    }

    /**
     * messageIdOnDownloadStart is only used on the download route and is passed on to doDownload.
     */
    private void checkVideoAvailableAndRun(Runnable next, int messageIdOnDownloadStart) {
        if(!checkVideoDownloaded()) {
            download(next, messageIdOnDownloadStart);
        }else{
            next.run();
        }
    }

    private boolean checkVideoDownloaded() {
        return FileUtils.isFileExist(videoPath);
    }

    private void download(Runnable afterDownloaded, int messageIdOnDownloadStart) {
        // While a download is in progress, a new request shows a toast and starts nothing.
        if (model.downloading.get()) {
            Toast.makeText(context, R.string.EventsViewer_Toast_PlayAfterDownload, Toast.LENGTH_SHORT).show();
            return;
        }
        resetDebugInfo();
        // There are three routes. With a service plan, the download starts directly once the cloud
        // video is ready. Motion events go to the old cloud service with no service info. Other
        // events first fetch ring-recording service info behind a progress dialog.
        if (PreferencesUtils.isServicePlanEnabled(context)) {
            if (!HistoryDialogUtils.isCloudVideoPrepared(context, node, historyItem, false)) {
                return;
            }
            RxJavaUtils.unsubscribe(downloadDisposable);
            downloadDisposable = doDownload(afterDownloaded, messageIdOnDownloadStart, videoPath);
        } else if (historyItem.isMotionVideoEvent()) {
            doDownloadViaOldCloudService(afterDownloaded, messageIdOnDownloadStart, null);
        } else {
            RxJavaUtils.unsubscribe(cloudServiceTask);
            NVDialogFragment fragment = NVDialogFragment.newProgressDialog(context);
            // The dialog is shown on subscribe and dismissed on both success and error before the
            // code continues.
            cloudServiceTask = RxJavaUtils.subscribeOnIO(() ->
                    NvManagers.SERVICE.cloud().getServiceInfo(new ServiceInfoRequest(node, ECloudServiceGroup.RING_RECORDING)),
                    (disposable -> fragment.show(context, "loading")),
                    v -> {
                        NVDialogFragment.dismissDialog(context, fragment);
                        doDownloadViaOldCloudService(afterDownloaded, messageIdOnDownloadStart, v);
                    },
                    e -> {
                        NVDialogFragment.dismissDialog(context, fragment);
                        LOG.error(Throwables.getStackTraceAsString(e));
                        DialogUtils.showDataLoadFailed(getContext(), "old-service-info-error", null, null);
                    });
        }
    }

    private void doDownloadViaOldCloudService(Runnable afterDownloaded, int messageIdOnDownloadStart, ServiceInfoV2 serviceInfo) {
        // serviceInfo may be null on the motion route; isCloudVideoPrepared gets the current
        // oldCloudServiceTask and a callback that stores any task it starts, so cancelTask can
        // stop it, and a false result aborts the download.
        if (!HistoryDialogUtils.isCloudVideoPrepared(context, node, historyItem, userCredential, serviceInfo, oldCloudServiceTask, oldCloudServiceTask -> this.oldCloudServiceTask = oldCloudServiceTask)) {
            return;
        }
        RxJavaUtils.unsubscribe(downloadDisposable);
        downloadDisposable = doDownload(afterDownloaded, messageIdOnDownloadStart, videoPath);
    }

    /**
     * Unsubscribes every task slot this class owns: the download, both cloud service lookups and
     * the save.
     */
    public void cancelTask() {
        RxJavaUtils.unsubscribe(downloadDisposable);
        RxJavaUtils.unsubscribe(oldCloudServiceTask);
        RxJavaUtils.unsubscribe(cloudServiceTask);
        RxJavaUtils.unsubscribe(saveDisposable);
    }

    /**
     * The returned Disposable is stored in downloadDisposable, so a repeat download or cancelTask
     * can stop it.
     */
    protected abstract Disposable doDownload(Runnable afterDownloaded, int messageIdOnDownloadStart, String path);
    protected abstract boolean shouldDownloadAutomatically();

    /**
     * True only for an S3 error whose HTTP status is 404.
     */
    static boolean isAwsS3FileNotFound(Throwable t) {
        return t instanceof AmazonS3Exception && ((AmazonS3Exception) t).getStatusCode() == 404;
    }

    private void resetDebugInfo() {
        // Debug text is built only while the debug panel is visible; otherwise resetDebugInfo and
        // appendDebugInfo do nothing.
        if(!model.debugInfoVisible.get()) { return; }
        // Starts over with a fixed header line, then the history item as JSON and the target path.
        model.debugInfo.set("长按拷贝以下内容:\n");
        appendDebugInfo(FastJSONUtils.toJSONString(historyItem));
        appendDebugInfo("target:" + videoPath);
    }

    void appendDebugInfo(String newMsg) {
        if(!model.debugInfoVisible.get()) { return; }
        String s = model.debugInfo.get();
        // Each entry goes on a new line after the text so far, formatted first.
        model.debugInfo.set(String.format("%s\n%s", s, formatDebugInfo(newMsg)));
    }

    private String formatDebugInfo(String jsonStr) {
        // Breaks the text onto new lines after commas and brackets; a null input throws inside the
        // try and comes back as null.
        try {
            jsonStr = jsonStr
                    .replace(",", ",\n")
                    .replace("[", "{\n").replace("]", "{\n")
                    .replace("{", "{\n").replace("}", "}\n");
        }catch (Exception ignore){}

        return jsonStr;
    }
}

/*
 * Handles actions on the event detail screen using the shared model and a view that only supplies
 * a Context. loadImage and shareImage read the model's node and event and return quietly when
 * either is missing; shareImage turns the event's picture into a storage key and then a local file
 * path to share. saveToAlbum copies that local file into the device's DCIM picture folder off the
 * main thread, showing a progress dialog that the success and error callbacks both dismiss.
 */
package com.melsatra.mynetvue4.ui.history.event.detail;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.widget.ImageView;

import com.melsatra.android.dialog.NVDialogFragment;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.client.amazon.AmazonUtils;
import com.melsatra.client.media.NvMediaUtils;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAlarmEvent;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.ui.device.player.utils.PlayerDialogs;
import com.melsatra.mynetvue4.ui.history.util.HistoryUtils;
import com.melsatra.mynetvue4.ui.window.SharingWindow;
import com.melsatra.mynetvue4.utils.DialogUtils;

import io.reactivex.disposables.Disposable;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventDetailPresenter
        implements EventDetailPresenterInterface {
    private final static Logger LOG = LoggerFactory.getLogger(EventDetailPresenter.class.getSimpleName());
    private Disposable taskSaveMedia;
    private NVDialogFragment loading;

    private final EventDetailModelInterface mModel;
    private final EventDetailViewInterface mView;
    private final AmazonClientManager mAmazonClientManager;

    public EventDetailPresenter(AmazonClientManager amazonClientManager, EventDetailModelInterface model, EventDetailViewInterface view) {
        this.mAmazonClientManager = amazonClientManager;
        this.mModel = model;
        this.mView = view;
    }

    @Override
    public void loadImage(Context context, ImageView v) {
        if (mModel == null) {
            LOG.warn("model null!");
            return;
        }
        NVLocalDeviceNode node = mModel.getNode();
        NVLocalDeviceAlarmEvent event = mModel.getEvent();
        if (node == null || event == null) {
            LOG.warn("node({})/event({}) null!", node == null, event == null);
            return;
        }

        HistoryUtils.displayHistoryHighDefinitionPicture(context, v, mAmazonClientManager, node, event.pic);
    }

    @Override
    public void replay() {
    }

    @Override
    public void shareImage() {
        if (mModel == null || mModel.getEvent() == null || mModel.getNode() == null) {
            return;
        }
        String pic = mModel.getEvent().pic;
        String objectKey = AmazonUtils.getKeyOfPic(mModel.getNode(), pic);
        // An empty key means no local file path can be derived, so nothing is shared.
        if (TextUtils.isEmpty(objectKey)) {
            return;
        }
        String downloadedfilePath = HistoryUtils.getAlarmEventFilePath(objectKey);
        // The view's Context must be an Activity or this cast throws ClassCastException.
        SharingWindow.shareImage((Activity) mView.getContext(), downloadedfilePath);
    }

    @Override
    public void saveToAlbum() {
        // Same kind of precondition: the view's Context must be a BaseActivity, which is used to
        // show and dismiss the dialogs.
        BaseActivity context = (BaseActivity) mView.getContext();
        // Despite the name this is the current time, not the event's alertTime; it makes the file
        // name unique per save and is passed to systemMediaSave as the timestamp, e.g. serial
        // "ABC" at 1234 gives "ABC-1234.jpeg".
        long alarmTime = System.currentTimeMillis();
        String picName = mModel.getNode().getSerialNumber() + "-" + alarmTime + ".jpeg";
        // The first lambda does the file work on an IO thread; the second receives the Disposable
        // and opens the progress dialog, storing it in loading so the result and error callbacks
        // can close it.
        RxJavaUtils.subscribeOnIO(() -> {
                    //get the pic key and pic file path
                    String pic = mModel.getEvent().pic;
                    String picKeyInS3 = AmazonUtils.getKeyOfPic(mModel.getNode(), pic);
                    String alarmPicTPath = NvMediaUtils.getDCIMPictureDir(mView.getContext()) + "/" + picName;
                    return NvMediaUtils.systemMediaSave(
                            context,
                            HistoryUtils.getAlarmEventFilePath(picKeyInS3),
                            alarmPicTPath,
                            "image/jpeg",
                            alarmTime,
                            false
                    );
                },
                disposable1 -> {
                    loading = NVDialogFragment.newProgressDialog(mView.getContext());
                    loading.show(context, "loading");
                },
                uri -> {
                    LOG.info("save to album complete");
                    DialogUtils.dismissDialog(context, loading);
                    PlayerDialogs.showSavedToAlbumDialog(context);
                },
                throwable -> DialogUtils.dismissDialog(context, loading));
    }
}

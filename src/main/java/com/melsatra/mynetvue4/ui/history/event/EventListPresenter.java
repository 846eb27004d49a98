/*
 * Loads alarm events for one device page by page and passes them to the model and the view.
 * getEvents runs the request through RxJavaUtils.subscribeOnIO and stores the returned start key.
 * It then replaces or extends the model's list and calls onComplete on the view. Item clicks open
 * the detail screen with the whole loaded list and the index of the clicked event.
 */
package com.melsatra.mynetvue4.ui.history.event;

import android.content.Context;
import android.view.View;

import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.client.api.HistoryManager;
import com.melsatra.client.packet.camera.utils.NvCameraFirmwareUtils;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAlarmEvent;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetDeviceAlarmEventsResponse;
import com.melsatra.client.utils.ExceptionUtils;
import com.melsatra.mynetvue4.ui.history.event.detail.EventDetailActivity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventListPresenter implements EventListPresenterInterface {

    private static final Logger LOG = LoggerFactory.getLogger(EventListPresenter.class.getSimpleName());
    private HistoryManager mHistoryManager;
    private EventListViewInterface mEventListView;
    private EventModelInterface mModel;
    private static final int EACH_REQUEST_EVENT_NUMBER = 20;
    /**
     * Set on the first getEvents call so the loading view is made visible only once; every later
     * load still hides it when it ends.
     */
    private boolean hasInitProgress = false;
    private View loadingView;

    public EventListPresenter(HistoryManager manager, EventListViewInterface view, EventModelInterface model, View loadingView) {
        mHistoryManager = manager;
        mEventListView = view;
        mModel = model;
        this.loadingView = loadingView;
    }

    @Override
    public Disposable getEvents(final boolean loadMore) {
        if (!hasInitProgress) {
            loadingView.setVisibility(View.VISIBLE);
            hasInitProgress = true;
        }
        return RxJavaUtils.subscribeOnIO(() -> {
            // A request that is not a load-more drops the paging key, so the server is asked for
            // the first page.
            if ( ! loadMore)mModel.setStartKey(null);
            NVLocalWebGetDeviceAlarmEventsResponse detail = null;
            if (NvCameraFirmwareUtils.isCameraII(mModel.getNode())) {
                // The old API gets a time window from 0 to now plus page size and start key; the
                // V2 call is scoped to the alarm id instead.
                detail = mHistoryManager.getOldAlarmEventDetail(mModel.getNode().webEndpoint,
                        mModel.getSerialNumber(), 0L, System.currentTimeMillis(),
                        EACH_REQUEST_EVENT_NUMBER, mModel.getStartKey()); // Camera II devices query the old event API.
            } else {
                detail = mHistoryManager.getAlarmEventDetailV2(mModel.getNode().webEndpoint, mModel.getSerialNumber(), mModel.getAlarmId(), mModel.getStartKey(), EACH_REQUEST_EVENT_NUMBER);
            }
            // A null response leaves the start key unchanged and yields an empty page.
            if (detail != null) {
                mModel.setStartKey(detail.startKey);
                return detail.events;
            }
            return Collections.<NVLocalDeviceAlarmEvent>emptyList();
        }, list -> {
            // A new list is built each time: for load-more the existing events come first and the
            // new page is appended, e.g. 20 loaded plus a page of 20 gives 40; a refresh keeps
            // only the new page.
            List<NVLocalDeviceAlarmEvent> lst = new ArrayList<>();
            if (loadMore) {
                // append end
                lst.addAll(mModel.getEventList());
            }
            if (list != null && ! list.isEmpty()) lst.addAll(list);
            mModel.setEventList(lst);
            mEventListView.onComplete();
            loadingView.setVisibility(View.GONE);
        }, throwable -> {
            // On failure the error is reported through the activity and onComplete still runs, so
            // the refresh ends and the current model list, or the default tile, is shown.
            LOG.info("load motion event failed, {}", throwable.getMessage());
            ExceptionUtils.handle(mEventListView.getActivityContext(), throwable);
            mEventListView.onComplete();
            loadingView.setVisibility(View.GONE);
        });
    }

    @Override
    public void onListItemClick(Context context, NVLocalDeviceAlarmEvent event) {
        // Events with alertTime 0 open nothing; the log calls this case a default view click.
        if (event.alertTime == 0) {
            LOG.info("default view click, do nothing");
            return;
        }
        LOG.info("event list item click");
        EventDetailActivity.start(context,mModel.getSerialNumber(), mModel.getEventList(), mModel.getAlarmId(), makeShowPosition(event));
    }

    /**
     * Scans the whole list and keeps the last index whose alertTime matches, or 0 if none does;
     * e.g. alert times 300, 200, 200 with a clicked 200 give 2.
     */
    private int makeShowPosition(NVLocalDeviceAlarmEvent event) {
        int index = 0;
        for (int i = 0; i < mModel.getEventList().size(); i++) {
            if (mModel.getEventList().get(i).alertTime == event.alertTime) {
                index = i;
            }
        }
        return index;
    }
}

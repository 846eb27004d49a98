/*
 * Loads the device's open-door schedules page by page, and opens the detail screen to view or add
 * one. getScheduleList fetches on the io scheduler and stores the paging cursor in the shared
 * ScheduleListModel. It then delivers the rows to ScheduleListActivityOld on the main thread and
 * tells the optional refresh listener whether it succeeded. hasMoreScheduleToLoad reads the same
 * cursor, so it reflects the last page received.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated;

import android.content.Context;

import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.device.NVLocalOpenDoorSchedule;
import com.melsatra.client.packet.rest.local.response.NVLocalWebGetOpenDoorScheduleResponse;
import com.melsatra.client.utils.ExceptionUtils;
import com.melsatra.client.utils.NvTimeZoneUtils;
import com.melsatra.mynetvue4.callback.OnPtrRefreshCompleteListener;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListItem;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ScheduleListPresenter {
    public final static Logger LOG = LoggerFactory.getLogger(ScheduleListPresenter.class.getSimpleName());

    /**
     * Page size sent with each request.
     */
    private static final int REQUEST_NUMBER = 20;

    private ScheduleListActivityOld mActivity;
    private DeviceManager mDeviceManager;

    private ScheduleListModel mModel;

    protected ScheduleListPresenter(ScheduleListActivityOld activity, ScheduleListModel model, DeviceManager deviceManager) {
        mActivity = activity;
        mDeviceManager = deviceManager;
        mModel = model;
    }

    public void onItemClick(Context context, ScheduleListItem item) {
        // Opens the detail screen for an existing item, whereas openAddSchedulePage passes null so
        // the detail screen opens empty.
        ScheduleDetailActivity.start(mActivity, mModel.getSerialNumber(), item);
    }

    public void openAddSchedulePage() {
        ScheduleDetailActivity.start(mActivity, mModel.getSerialNumber(), null);
    }

    protected boolean hasMoreScheduleToLoad() {
        // A non-null cursor means the last response reported more pages.
        return mModel != null && mModel.mStartKey != null;
    }

    protected Disposable getScheduleList(boolean loadMore, final OnPtrRefreshCompleteListener listener) {
        return Observable.fromCallable(() -> {

                    List<ScheduleListItem> items = new ArrayList<>();
                    // loadMore false restarts from the first page; true continues from the stored
                    // cursor.
                    boolean nextPage = loadMore;
                    NVLocalDeviceNode node = mModel.mNode;

                    TimeZone timeZone = NvTimeZoneUtils.getTimezoneCompat(node);
                    // keep fetching pages until at least one non-deleted schedule is found or the
                    // last page is reached
                    while (items.isEmpty()) {
                        String startKey = nextPage? mModel.mStartKey : null;
                        final NVLocalWebGetOpenDoorScheduleResponse response = mDeviceManager.getScheduleList(node.webEndpoint, node.serialNumber, startKey, REQUEST_NUMBER);
                        // A missing or empty response ends the fetch with an empty list and leaves
                        // mStartKey at its value from the previous page.
                        if (response == null || response.isEmpty()) {
                            return Collections.<ScheduleListItem>emptyList();
                        }
                        // The cursor is saved before filtering so the next request continues after
                        // this page. Example: a first page of 20 schedules that all have status 2
                        // but come with a start key adds nothing, so the loop repeats with that
                        // key. If the next page holds 3 usable schedules and no key, those 3 are
                        // returned and hasMoreScheduleToLoad becomes false.
                        mModel.mStartKey = response.startKey;

                        for (NVLocalOpenDoorSchedule schedule : response.schedules) {
                            if (schedule.status != 2) {
                                final ScheduleListItem item = new ScheduleListItem(mActivity, schedule, timeZone);
                                items.add(item);
                            }
                        }
                        if (mModel.mStartKey == null) {
                            break;
                        }
                        nextPage = true;
                    }
                    return items;
                }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(list -> {
                            LOG.info("schedule list size :{}", list.size());
                            // The same loadMore flag goes to the activity along with the filtered
                            // rows.
                            mActivity.refreshList(list, loadMore);
                            if (listener != null) {
                                listener.onComplete();
                            }
                        }, e -> {
                            LOG.info("get schedule list failed, {}", e.getMessage());
                            // Errors from the request or from building items end here: they go to
                            // ExceptionUtils, and the listener gets onFailed instead of
                            // onComplete.
                            ExceptionUtils.handle(mActivity, e);
                            if (listener != null) {
                                listener.onFailed();
                            }
                        }
                );
    }
}

/*
 * Loads motion events from every device page by page and turns them into the adapter's rows.
 * getMotion subscribes to getMotionEventObs on an io thread. A fresh load clears the model's
 * events and start keys and checks device time zones, then PagingUtils.makeSyncPagingRequest pages
 * through the requester. transferIntoListItem flattens the returned date-to-events map into a
 * header row followed by that date's events. The result goes to the adapter on the main thread, so
 * setAdapter must be called before a load completes. The listener is told in both the success and
 * the error case.
 */
package com.melsatra.mynetvue4.ui.menu2.event;

import android.content.Context;

import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.client.api.DeviceNodeManager;
import com.melsatra.client.api.HistoryManager;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.utils.ExceptionUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.callback.OnPtrRefreshCompleteListener;
import com.melsatra.mynetvue4.ui.history.event.EventListActivity;
import com.melsatra.mynetvue4.ui.history.util.HistoryUtils;
import com.melsatra.mynetvue4.ui.menu2.event.item.RenvizaMotionDateItem;
import com.melsatra.mynetvue4.ui.menu2.event.item.RenvizaMotionEvent;
import com.melsatra.mynetvue4.ui.menu2.event.item.RenvizaMotionGeneralItem;
import com.melsatra.mynetvue4.ui.menu2.event.item.RenvizaMotionListItem;
import com.melsatra.mynetvue4.utils.DeviceNodeUtils;
import com.melsatra.mynetvue4.utils.PagingUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.TreeSet;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RenvizaMotionPresenter {
    private static final Logger LOG = LoggerFactory.getLogger(RenvizaMotionPresenter.class.getSimpleName());

    /**
     * Page size given to PagingUtils. The requester sends the number it receives as the request
     * limit.
     */
    private static final int REQUEST_NUM = 10;

    private DeviceNodeManager nodeManager;
    private RenvizaMotionActivity mActivity;
    private RenvizaMotionAdapter mAdapter;
    private RenvizaMotionModel mModel;
    private RenvizaMotionRequester mRequester;
    /**
     * The pattern has no year, so parsed keys differ only by month and day. For example, "Dec 31"
     * parses later than "Jan 02" and sorts first.
     */
    private final SimpleDateFormat mDateFormat = new SimpleDateFormat("MMM dd");
    /**
     * Orders events newest first. Alert times 200 and 100 compare to -1, so 200 comes first.
     */
    private Comparator mMotionEventComparator = (Comparator<RenvizaMotionEvent>) (lhs, rhs) -> {
        if (lhs.mAlertTime > rhs.mAlertTime) {
            return -1;
        } else if (lhs.mAlertTime < rhs.mAlertTime) {
            return 1;
        } else {
            return 0;
        }
    };

    private Comparator mDateComparator = (Comparator<String>) (lhs, rhs) -> {
        if (lhs.equals(rhs)) {
            return 0;
        }
        try {
            // Returns 1 when lhs is the earlier date, so later dates come first. A key that cannot
            // be parsed is logged and counts as equal.
            return (mDateFormat.parse(lhs).before(mDateFormat.parse(rhs))) ? 1 : -1;
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return 0;
    };
    /**
     * Holds only the latest subscription, because each getMotion call overwrites it.
     */
    private Disposable mGetMotionTask;

    public RenvizaMotionPresenter(RenvizaMotionModel model, RenvizaMotionActivity activity,
                                 HistoryManager historyManager,
                                 DeviceNodeManager nodeManager){
        this.nodeManager = nodeManager;
        this.mModel = model;
        this.mActivity = activity;
        this.mRequester = new RenvizaMotionRequester(historyManager);
    }

    public void setAdapter(RenvizaMotionAdapter adapter) {
        this.mAdapter = adapter;
    }

    /**
     * start and end are passed through to each device request as its time window.
     */
    public void getMotion(boolean loadMore, OnPtrRefreshCompleteListener listener, long start, long end) {
        mGetMotionTask =  getMotionEventObs(loadMore, start, end).observeOn(AndroidSchedulers.mainThread())
                .subscribe(renvizaMotions -> {
            // Replaces the adapter's whole list with the new result.
            mAdapter.notifyDataSetChanged(renvizaMotions);
            if(listener != null){
                listener.onComplete();
            }

        }, throwable -> {
            ExceptionUtils.handle(mActivity, throwable);
            if (listener != null){
                listener.onComplete();
            }
        });
    }

    private List<RenvizaMotionListItem> transferIntoListItem(Map<String, List<RenvizaMotionEvent>> data) {
        List<RenvizaMotionListItem> result = new ArrayList<>();
        // Dates whose newest event is latest come first. For "Mar 05" (newest 2000) and "Mar 04"
        // (newest 1000), Long.compare(1000, 2000) = -1, so "Mar 05" leads. Ties fall back to
        // mDateComparator.
        Set<String> dates = new TreeSet<>((Comparator<String>) (lhs, rhs) -> {
            int byTime = Long.compare(newestAlertTime(data.get(rhs)), newestAlertTime(data.get(lhs)));
            return byTime != 0 ? byTime : mDateComparator.compare(lhs, rhs);
        });
        dates.addAll(data.keySet());
        LOG.info("date set: {}", dates);
        int day;
        for(String date:dates){
            // Keys must be a month and a day separated by whitespace. For "Mar 05" the second
            // token parses to 5, giving the header "Mar 05" plus the suffix for 5.
            day = Integer.parseInt(date.split("\\s+")[1]);
            result.add(new RenvizaMotionDateItem(date +
                    getDayOfMonthSuffix(day,mActivity)));
            // Events are added in the order their list already has. Nothing is re-sorted here.
            for(RenvizaMotionEvent event : data.get(date)){
                result.add(new RenvizaMotionGeneralItem(event));
            }
        }
        LOG.info("startkey map size : {}, map: {}", mModel.startKeys.size(), mModel.startKeys);
        return result;
    }

    private static long newestAlertTime(List<RenvizaMotionEvent> events) {
        // A null or empty list gives Long.MIN_VALUE, so such a date sorts after every date that
        // has events.
        long newest = Long.MIN_VALUE;
        if (events != null) {
            for (RenvizaMotionEvent event : events) {
                newest = Math.max(newest, event.mAlertTime);
            }
        }
        return newest;
    }

    private Observable<List<RenvizaMotionListItem>> getMotionEventObs(boolean loadMore, long start, long end) {
        // Runs on an io thread once subscribed. Any exception thrown here reaches the error
        // handler in getMotion.
        return Observable.fromCallable(() -> {
            List<NVLocalDeviceNode> deviceNodes = nodeManager.getNodes();
            // A fresh load clears the stored start keys so each device is asked again with no
            // start key. A load-more keeps them so each device continues from its next page.
            if(!loadMore){
                mModel.eventData.clear();
                mModel.startKeys.clear();
                HistoryUtils.checkAllDevicesTimeZone(deviceNodes);
            }
            Map<String, List<RenvizaMotionEvent>> events =
                    PagingUtils.makeSyncPagingRequest(mModel.eventData,
                                                      mModel.startKeys,
                                                      deviceNodes,
                                                      REQUEST_NUM,
                                                      mRequester,
                                                      mMotionEventComparator,
                                                      loadMore,
                                                      start,
                                                      end);
            return transferIntoListItem(events);
        }).subscribeOn(Schedulers.io());
    }

    /**
     * Disposes only the subscription from the most recent getMotion call.
     */
    public void cancelTask() {
        RxJavaUtils.unsubscribe(mGetMotionTask);
    }

    public void onItemClick(Context context, RenvizaMotionGeneralItem item) {
        // Looks the device up among the current nodes. If no node matches, the click does nothing.
        NVLocalDeviceNode node = DeviceNodeUtils.getDeviceNodeBySerialNumber(item.mMotionEvent.mSerialNumber,
                                                                             this.nodeManager.getNodes());
        if (node != null) {
            String alarm = item.mMotionEvent.mAlarmId;
            long alertTime = item.mMotionEvent.mAlertTime;
            EventListActivity.start(context, node.serialNumber, alarm);
        }
    }

    /**
     * Get Day of Month String Suffix
     *
     * @param dayOfMonth should be 1~31 inclusive.
     * @return the suffix for the day: st, nd, rd or th
     *
     */
    public static String getDayOfMonthSuffix(final int dayOfMonth, Context context) {
        // Validate day argument
        if (dayOfMonth < 1 || dayOfMonth > 31) {
            throw new IllegalArgumentException("day is out of range");
        }
        // 11th, 12th and 13th don't follow the last-digit rule
        if ((dayOfMonth >= 11) && (dayOfMonth <= 13)) {
            return context.getString(R.string.th);
        }
        // The last digit picks the suffix. For example, 21 % 10 = 1 gives st, 22 gives nd, 23
        // gives rd, and 24 or 30 give th.
        switch (dayOfMonth % 10) {
            case 1:
                return  context.getString(R.string.st);
            case 2:
                return context.getString(R.string.nd);
            case 3:
                return context.getString(R.string.rd);
            default:
                return  context.getString(R.string.th);
        }
    }
}

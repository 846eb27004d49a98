/*
 * Contract for the presenter behind a history list, paired with HistoryViewInterface. It receives
 * the history, storage and device managers and controls start and stop, the time range and the
 * page number. It also handles item clicks and deletions, and loads more or all events, reporting
 * completion through an OnPtrRefreshCompleteListener. Edit callbacks come from OnEditListener.
 */
package com.melsatra.mynetvue4.ui.history;

import android.content.Context;

import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.client.api.DeviceManager;
import com.melsatra.client.api.HistoryManager;
import com.melsatra.mynetvue4.callback.OnPtrRefreshCompleteListener;
import com.melsatra.mynetvue4.ui.history.pojo.HistoryListType;
import com.melsatra.mynetvue4.view.listview.OnEditListener;

public interface HistoryPresenterInterface extends OnEditListener {

    public void start();

    public void stop();

    public void resetTimeRange(long from, long to);

    public void setManager(HistoryManager historyManager, AmazonClientManager amazonClientManager);

    public void setDeviceManager(DeviceManager deviceManager);

    public void onListItemClick(Context context, HistoryItem item);

    public void onListItemHeaderClick(Context context, HistoryItem item);

    public void refreshCurrentPage();

    public void loadMoreData(HistoryListType listType, OnPtrRefreshCompleteListener listener);

    public void setCurrentPage(int currentPage);

    public int getCurrentPage();

    public boolean checkCanRefresh();

    public void getAllEventsFromServer(boolean sameDevice, OnPtrRefreshCompleteListener listener, int finishMode);

    public boolean isAllEventLoaded(HistoryListType listType, int finishMode);

    public void onItemDeleted();

}

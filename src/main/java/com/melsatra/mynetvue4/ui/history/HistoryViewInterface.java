/*
 * Contract for a history list view as the presenter sees it: it reports its list type and current
 * items, shows refreshed or failed loads, removes items by position, object or batch, and exposes
 * its activity.
 */
package com.melsatra.mynetvue4.ui.history;

import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.ui.history.pojo.HistoryListType;

import java.util.List;

public interface HistoryViewInterface {

    public HistoryListType getListType();

    public void refreshList(List<HistoryItem> itemList, boolean cacheFirst);

    public void setPresenter(HistoryPresenterInterface presenterInterface);

    public void showErrorView(Exception e);

    public BaseActivity getActivityContext();

    public void removeItem(int pos);

    public void removeAllItems();

    public void removeItems(List<Integer> itemList);

    public void removeItem(HistoryItem item);

    public void refresh();

    public List<HistoryItem> getItemList();
}

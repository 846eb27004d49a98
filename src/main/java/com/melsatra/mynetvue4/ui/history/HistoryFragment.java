/*
 * Shows one list of history events for a chosen HistoryListType inside a pull-to-refresh layout,
 * with endless scrolling for older events and an edit mode for deleting. The owner sets the type,
 * init status, home model and presenter. The presenter fetches events on pull or scroll and pushes
 * results back through refreshList and the remove methods. Pull and load-more both pass
 * mPtrListener, so the presenter can end the refresh spinner whether loading succeeds or fails.
 * setHomeModel must be called before a pull gesture is checked, since checkCanDoRefresh reads its
 * edit flag.
 */
package com.melsatra.mynetvue4.ui.history;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.melsatra.android.view.pulltorefresh.NVHeader;
import com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.callback.OnPtrRefreshCompleteListener;
import com.melsatra.mynetvue4.databinding.HistoryListFragmentBinding;
import com.melsatra.mynetvue4.ui.history.listener.EndlessRecyclerOnScrollListener;
import com.melsatra.mynetvue4.ui.history.pojo.HistoryListType;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class HistoryFragment extends Fragment implements HistoryViewInterface {

    private static final Logger LOG = LoggerFactory.getLogger(HistoryFragment.class.getSimpleName());
    private HistoryPresenterInterface mPresenter;
    private HistoryListAdapter mAdapter;
    private HistoryListFragmentBinding mBinding;
    private EndlessRecyclerOnScrollListener mScrollListener;
    /**
     * Selects which events a refresh asks for; stays ALL unless setType is called before a
     * refresh.
     */
    private HistoryListType mListType = HistoryListType.ALL;
    /**
     * When true, the list starts an automatic refresh as soon as the view is created.
     */
    private boolean mInitDataFirst = false;
    private HistoryHomeModel homeModel;

    public void setType(HistoryListType type) {
        mListType = type;
    }

    public void setInitStatus(boolean initFirst) {
        this.mInitDataFirst = initFirst;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = DataBindingUtil.inflate(inflater, R.layout.history_list_fragment, container, false);

        mScrollListener = new EndlessRecyclerOnScrollListener() {
            @Override
            public boolean hasMoreDataToLoad() {
                // More pages are requested only once an adapter exists and its all-loaded flag is
                // still false.
                return mAdapter != null && !mAdapter.mIsAllEventLoaded.get();
            }

            @Override
            public void onLoadMore() {
                LOG.info("begin to load more event");
                if (mPresenter != null) {
                    mPresenter.loadMoreData(mListType, mPtrListener);
                }
            }
        };
        mBinding.editableListView.addOnScrollListener(mScrollListener);
        // mPresenter may still be null here; setPresenter sets the listener again once the view
        // exists.
        mBinding.editableListView.setOnEditListener(mPresenter);
        mBinding.editableListView.setCenterSelector(false);
        mBinding.editableListView.setSupportDeleteAll(true);
        // An adapter from an earlier view survives onDestroyView, so a recreated view reattaches
        // it instead of waiting for refreshList.
        if (mAdapter != null) {
            mBinding.editableListView.setAdapter(mAdapter);
        }

        initPullToRefreshLayout();
        initData();

        return mBinding.getRoot();
    }

    private void initData() {
        if (mInitDataFirst) {
            refresh();
        }
    }

    @Override
    public void refresh() {
        // Before onCreateView there is no binding, so the call does nothing; initData covers the
        // first load.
        if (mBinding != null) {
            mBinding.editableListView.scrollToPosition(0);
            mBinding.historyPtrLayout.delayAutoRefresh();
        }
    }

    public boolean isRefreshing() {
        if (mBinding != null) {
            return mBinding.historyPtrLayout.isRefreshing();
        }
        return false;
    }

    /**
     * Both outcomes only end the pull-to-refresh animation.
     */
    private OnPtrRefreshCompleteListener mPtrListener = new OnPtrRefreshCompleteListener() {
        @Override
        public void onComplete() {
            mBinding.historyPtrLayout.refreshComplete();
        }

        @Override
        public void onFailed() {
            mBinding.historyPtrLayout.refreshComplete();
        }
    };

    private void initPullToRefreshLayout() {
        NVHeader headerView = new NVHeader(getActivityContext());
        NvPtrFrameLayout.NvPtrDefaultHandler handlerCheck = new NvPtrFrameLayout.NvPtrDefaultHandler() {

            @Override
            public boolean checkCanDoRefresh(PtrFrameLayout frame, View content, View header) {
                // Pulling is blocked while the home model is in edit mode, so a refresh cannot
                // replace the list during a selection.
                return !homeModel.inEditMode.get() && super.checkCanDoRefresh(frame, content, header);
            }

            @Override
            public void onRefreshBegin(PtrFrameLayout frame) {
                // Resets the endless-scroll state first, so load-more counting starts again from
                // the refreshed list.
                mScrollListener.reset();
                if (mPresenter != null) {
                    // ALL requests with 0. Any type other than ALL and MOTIONS falls through to
                    // the ring request.
                    if (mListType == HistoryListType.ALL) {
                        LOG.info("refresh all event");
                        mPresenter.getAllEventsFromServer(false, mPtrListener, 0);
                    } else if (mListType == HistoryListType.MOTIONS) {
                        LOG.info("refresh motion event");
                        mPresenter.getAllEventsFromServer(false, mPtrListener, 2);//2 means get motion events
                    } else {
                        mPresenter.getAllEventsFromServer(false, mPtrListener, 1);//1 means get ring event
                    }
                } else {
                    LOG.warn("presenter null !");
                }
            }
        };
        mBinding.historyPtrLayout.setup(headerView, handlerCheck);

    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Auto-refreshes whenever the view exists, whether the hint is true or false.
        if (getView() != null) {
            mBinding.historyPtrLayout.delayAutoRefresh();
        }
    }

    @Override
    public void setPresenter(HistoryPresenterInterface presenter) {
        mPresenter = presenter;
        if (mBinding != null) {
            mBinding.editableListView.setOnEditListener(presenter);
        }
        if (mAdapter != null) {
            mAdapter.setPresenter(presenter);
        }
    }

    @Override
    public void refreshList(List<HistoryItem> list, boolean isEventAdded) {
        // The adapter is created lazily on the first data push, using whatever presenter and home
        // model are set at that moment.
        if (mAdapter == null) {
            mAdapter = new HistoryListAdapter(mPresenter, homeModel);
            mBinding.editableListView.setAdapter(mAdapter);
        }
        if (mPresenter != null) {
            mAdapter.setPresenter(mPresenter);
            // The presenter computes the all-loaded flag from the list type and the new size, and
            // that flag drives hasMoreDataToLoad.
            mAdapter.setItemList(list, isEventAdded, mPresenter.isAllEventLoaded(mListType, list.size()));
        }
        mAdapter.notifyDataChanged();
        if (mScrollListener != null && !isEventAdded) {
            // It is a total refresh when isEventAdded is false
            mScrollListener.setPreviousItemCount(mAdapter.getCount());
        }
    }

    @Override
    public List<HistoryItem> getItemList() {
        // Null until the first refreshList creates the adapter.
        return mAdapter == null ? null : mAdapter.getItemList();
    }

    @Override
    public void removeItem(HistoryItem item) {
        mAdapter.getItemList().remove(item);
        mAdapter.notifyDataChanged();
    }

    @Override
    public void removeItem(int position) {
        // Single removal uses notifyItemRemoved so only that row changes; the other remove methods
        // call notifyDataChanged.
        mAdapter.getItemList().remove(position);
        mAdapter.notifyItemRemoved(position);
    }

    @Override
    public void removeItems(List<Integer> pos) {
        if (pos == null || pos.isEmpty()) {
            LOG.warn("ignore without positions!");
            return;
        }
        final List<HistoryItem> itemList = mAdapter.getItemList();
        // Sorted ascending so each removal can subtract how many came before. For example, [5, 2]
        // becomes [2, 5], which removes index 2 and then index 5 - 1 = 4.
        Collections.sort(pos);
        // Removal holds the list's lock, as removeAllItems does, so other code locking the same
        // list never sees it half-changed.
        synchronized (itemList) {
            for (int i = 0; i < pos.size(); i++) {
                Integer _pos = pos.get(i);
                itemList.remove(_pos - i);
            }
        }
        mAdapter.notifyDataChanged();
    }

    @Override
    public void removeAllItems() {
        final List<HistoryItem> itemList = mAdapter.getItemList();
        synchronized (itemList) {
            itemList.clear();
        }
        mAdapter.notifyDataChanged();
    }

    @Override
    public HistoryListType getListType() {
        return mListType;
    }

    @Override
    public void showErrorView(Exception e) {

    }

    @Override
    public BaseActivity getActivityContext() {
        return (BaseActivity) getActivity();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        clearItem();
    }

    /**
     * Drops the scroll listener and the presenter reference when the view goes away; setPresenter
     * must be called again for the next view.
     */
    private void clearItem() {
        if (mBinding != null) {
            mBinding.editableListView.removeOnScrollListener(mScrollListener);
            mBinding.editableListView.removeAllViews();
        }
        mPresenter = null;
    }

    public void edit() {
        mBinding.editableListView.edit();
    }

    public void cancelEdit() {
        mBinding.editableListView.cancelEdit();
    }

    public void setHomeModel(HistoryHomeModel homeModel) {
        this.homeModel = homeModel;
    }
}

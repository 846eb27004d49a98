/*
 * Shows a three-column grid of alarm events for one device, loaded page by page. onCreate builds
 * the model, presenter and adapter in initBinding, then requests the first page. The presenter
 * fills the model and calls back onComplete, which hands the model's list to the adapter and ends
 * any pull-to-refresh. Scrolling near the end asks for the next page while the adapter's
 * all-loaded flag is false, and pulling down reloads the first page. The alarm id travels through
 * the launch intent and saved state.
 */
package com.melsatra.mynetvue4.ui.history.event;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.GridLayoutManager;

import com.melsatra.android.utils.LottieUtils;
import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.android.view.pulltorefresh.NVHeader;
import com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout;
import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAlarmEvent;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.databinding.EventListActivityBinding;
import com.melsatra.mynetvue4.di.base.BaseHistoryActivity;
import com.melsatra.mynetvue4.di.component.HistoryComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.InstanceStateSaver;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.history.listener.EndlessRecyclerOnScrollListener;
import com.melsatra.mynetvue4.utils.ActivityUtils;
import com.melsatra.mynetvue4.utils.DialogUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class EventListActivity extends BaseHistoryActivity implements
        EventListViewInterface {

    /**
     * Dagger cannot inject private fields, so this one is package-visible; the members injector in
     * this package writes it, and initBinding passes it to the adapter for thumbnail loading.
     */
    @Inject AmazonClientManager amazonClientManager;

    private EventListActivityBinding        binding;
    private EventModelInterface             mModel;
    private EndlessRecyclerOnScrollListener mScrollListener;
    private GridLayoutManager layoutManager;
    private EventListPresenterInterface    mPresenter;
    private EventListAdapter                mAdapter;
    /**
     * Alarm id read from the launch extras or saved state; it is copied into the model, and the
     * model's copy is what gets saved again.
     */
    private String mAlarmId;

    @Override
    public void onInstanceStateReadable(ExtrasParser parser) throws Exception {
        super.onInstanceStateReadable(parser);
        mAlarmId = parser.alarmID();
    }

    @Override
    protected void onHistoryComponentBuilt(HistoryComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without a device node nothing is built, so model, adapter and presenter stay null; the
        // null checks in onStart and onSaveInstanceState depend on this early return.
        if (deviceNode == null) {
            DialogUtils.showMissNecessaryDataDialog(this);
            return;
        }

        initBinding();
        // The presenter only exists after initBinding, so this order matters; false clears any
        // paging key and loads the first page.
        mPresenter.getEvents(false);
    }

    @Override
    protected void onSaveInstanceState(InstanceStateSaver stateSaver) {
        super.onSaveInstanceState(stateSaver);
        if(mModel != null)stateSaver.alarmID(mModel.getAlarmId());
    }

    private void initBinding() {
        mModel = new EventListModel(deviceNode, mAlarmId);
        binding = ActivityUtils.bindContentView(this, R.layout.event_list_activity);
        RxJavaUtils.runOnUiThreadAfterResumed(this, b -> LottieUtils.setLoadingColorCommon(binding.lottie));

        mPresenter = new EventListPresenter(getHistoryManager(), this, mModel, binding.lottie);
        layoutManager = new GridLayoutManager(this, 3);
        mAdapter = new EventListAdapter(amazonClientManager, deviceNode, mPresenter);

        binding.gridRecyclerView.setLayoutManager(layoutManager);
        binding.gridRecyclerView.setItemAnimator(new DefaultItemAnimator());
        binding.gridRecyclerView.setAdapter(mAdapter);
        // The adapter uses only the default view type 0; the pool keeps up to 30 recycled item
        // views of that type for reuse while scrolling the grid.
        binding.gridRecyclerView.getRecycledViewPool().setMaxRecycledViews(0,30);
        mScrollListener = new EndlessRecyclerOnScrollListener() {
            @Override
            public boolean  hasMoreDataToLoad() {
                // More pages are requested only while the adapter has not been told that the last
                // page arrived; onComplete sets that flag from the model's start key.
                return mAdapter != null && ! mAdapter.mIsAllEventLoaded.get();
            }

            @Override
            public void onLoadMore() {
                LOG.info("begin to load more event");
                if (mPresenter != null) {
                    mPresenter.getEvents(true);
                }
            }
        };
        binding.gridRecyclerView.setOnScrollListener(mScrollListener);
        initPullToRefreshLayout();
    }

    private void initPullToRefreshLayout() {
        binding.historyPtrLayout.setup(new NVHeader(getActivityContext()),
                new NvPtrFrameLayout.NvPtrDefaultHandler() {
                    @Override
                    public void onRefreshBegin(PtrFrameLayout frame) {
                        // The scroll listener is reset together with the list, since a refresh
                        // starts paging again from the first page.
                        mScrollListener.reset();
                        if (mPresenter != null) {
                            mPresenter.getEvents(false);
                        } else {
                            LOG.warn("presenter null !");
                        }
                    }
                });
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Rebinds the visible items when the activity starts again; skipped when onCreate returned
        // early.
        if (mAdapter != null)mAdapter.notifyDataSetChanged();
    }

    /**
     * Launches this screen with the serial number and alarm id put into the intent extras, which
     * onInstanceStateReadable reads back.
     */
    public static void start(Context context, String serialNumber, String alarmId) {
        new IntentBuilder(context, EventListActivity.class).serialNum(serialNumber).alarmID(alarmId).start(context);
    }

    public void onBackClick(View v) {
        this.finish();
    }

    /**
     * Called by the presenter after both success and failure. An empty or null model list is
     * replaced by a one-item default list marked as fully loaded, so no load-more follows;
     * otherwise the list counts as complete only when the model has no start key. Example: a page
     * of 20 events that returns a start key leaves the flag false, so scrolling may request more;
     * a later page that returns no start key sets it true.
     */
    @Override
    public void onComplete() {
        if (mModel.getEventList() == null || mModel.getEventList().isEmpty()) {
            mAdapter.setEventList(getDefaultViewList(), true);
        } else {
            mAdapter.setEventList(mModel.getEventList(), mModel.getStartKey() != null ? false : true);
        }
        mAdapter.notifyDataSetChanged();
        binding.historyPtrLayout.refreshComplete();
    }

    private List<NVLocalDeviceAlarmEvent> getDefaultViewList() {
        // Builds a one-item list so the grid shows one default tile rather than nothing.
        NVLocalDeviceAlarmEvent event = new NVLocalDeviceAlarmEvent("", 0L);
        List<NVLocalDeviceAlarmEvent> list = new ArrayList<>();
        list.add(event);
        return list;
    }

    @Override
    public BaseActivity getActivityContext() {
        return this;
    }
}

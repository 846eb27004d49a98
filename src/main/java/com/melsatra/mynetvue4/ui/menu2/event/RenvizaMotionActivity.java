/*
 * Shows a paged list of motion events for a time range read from the launching Intent. onCreate
 * wires together a RenvizaMotionModel, a presenter backed by NvManagers' history and node
 * managers, and an adapter. Pull-to-refresh resets the endless-scroll listener and calls
 * getMotion(false, ...). Scrolling near the end calls getMotion(true, ...) while any paging key
 * remains. Both paths read the model's start time, end time and startKeys. initData applies the
 * Intent range and starts the first refresh, and onDestroy cancels the presenter's task.
 */
package com.melsatra.mynetvue4.ui.menu2.event;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.melsatra.android.utils.FirebaseUtils;
import com.melsatra.android.view.pulltorefresh.NVHeader;
import com.melsatra.android.view.pulltorefresh.NvPtrFrameLayout;
import com.melsatra.client.api.DeviceNodeManager;
import com.melsatra.client.api.NvManagers;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.callback.OnPtrRefreshCompleteListener;
import com.melsatra.mynetvue4.databinding.RenvizaMotionActivityBinding;
import com.melsatra.mynetvue4.di.base.BaseMenuActivity;
import com.melsatra.mynetvue4.di.component.MenuComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.history.listener.EndlessRecyclerOnScrollListener;
import com.melsatra.mynetvue4.utils.ActivityUtils;

import in.srain.cube.views.ptr.PtrFrameLayout;

public class RenvizaMotionActivity extends BaseMenuActivity {
    private RenvizaMotionActivityBinding mBinding;
    private RenvizaMotionAdapter         mAdapter;
    private RenvizaMotionPresenter       mPresenter;
    private RenvizaMotionModel           mModel;

    private LinearLayoutManager                 mLayoutManager;
    private EndlessRecyclerOnScrollListener     mScrollListener;

    @Override
    protected void onMenuComponentBuilt(MenuComponent mainComponent, ExtrasParser parser) throws Exception {
        mainComponent.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Logs one click event through FirebaseUtils on every onCreate call, including when the
        // activity is recreated.
        FirebaseUtils.logEventClick(this, "history", "RenvizaMotionActivity", "RenvizaMotionActivity", "history");
        mBinding = ActivityUtils.bindContentView(this, R.layout.renviza_motion_activity);
        mModel = new RenvizaMotionModel();
        // The presenter and the adapter share this one DeviceNodeManager instance.
        DeviceNodeManager deviceNodeManager = NvManagers.checkIfUpdate(this).node();
        mPresenter = new RenvizaMotionPresenter(mModel, this, NvManagers.checkIfUpdate(this).history(), deviceNodeManager);
        mAdapter = new RenvizaMotionAdapter(mPresenter, NvManagers.checkIfUpdate(this).aws(), deviceNodeManager);
        // The presenter gets the adapter here, before any getMotion call, since those only start
        // from refresh or scrolling later.
        mPresenter.setAdapter(mAdapter);
        mLayoutManager = new LinearLayoutManager(this);
        // Keeps up to 10 scrapped views of view type 1 ready for reuse.
        mBinding.motionList.getRecycledViewPool().setMaxRecycledViews(1,10);
        mBinding.motionList.setLayoutManager(mLayoutManager);
        mBinding.motionList.setItemAnimator(new DefaultItemAnimator());
        mBinding.motionList.setAdapter(mAdapter);
        mScrollListener = new EndlessRecyclerOnScrollListener() {
            @Override
            public boolean hasMoreDataToLoad() {
                // Load-more needs more than one item in the adapter and at least one non-null
                // paging key. An empty or single-row list therefore never pages.
                return (mAdapter != null && mAdapter.getItemCount() > 1 && RenvizaMotionActivity.this.hasMoreData());
            }

            @Override
            public void onLoadMore() {
                LOG.info("begin to load more motion event");
                // Passes no refresh listener, so finishing a page load does not call mPtrListener.
                mPresenter.getMotion(true, null, mModel.startTime, mModel.endTime);
            }
        };
        mBinding.motionList.setOnScrollListener(mScrollListener);
        mBinding.motionPtrLayout.setup(
                new NVHeader(this),
                new NvPtrFrameLayout.NvPtrDefaultHandler() {
                    @Override
                    public void onRefreshBegin(PtrFrameLayout frame) {
                        // Resets the scroll listener's item counting before the first page is
                        // fetched again.
                        mScrollListener.reset();
                        mPresenter.getMotion(false, mPtrListener, mModel.startTime, mModel.endTime);
                    }
                });

        initData();
    }

    /**
     * Returns true as soon as any value in startKeys is non-null. Returns false when the model or
     * the map is null, or when every value is null.
     */
    private boolean hasMoreData() {
        if (mModel != null && mModel.startKeys != null) {
            for (String instanceId : mModel.startKeys.values()) {
                if (instanceId != null) {
                    return true;
                }
            }
        }
        return false;
    }

    private void initData() {
        try {
            // Reads the range written by start. A failure is only printed, and the refresh below
            // still runs with the model's own times.
            long endTime = new ExtrasParser(getIntent()).endTime();
            long startTime = new ExtrasParser(getIntent()).startTime();
            // Only positive values replace the model's times. The 0 startTime passed by
            // start(context) therefore keeps the model's default start.
            if (endTime > 0) {
                mModel.endTime = endTime;
            }
            if (startTime > 0) {
                mModel.startTime = startTime;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Runs the first load through the same handler as a pull gesture.
        mBinding.motionPtrLayout.delayAutoRefresh();
    }

    /**
     * Used only by pull-to-refresh loads, because onLoadMore passes null instead.
     */
    private OnPtrRefreshCompleteListener mPtrListener = new OnPtrRefreshCompleteListener() {
        @Override
        public void onComplete() {
            if (mAdapter != null && mScrollListener != null) {
                // Records the item count after a refresh, so the endless listener measures new
                // growth from here.
                mScrollListener.setPreviousItemCount(mAdapter.getItemCount());
            }
            mBinding.motionPtrLayout.refreshComplete();
        }

        @Override
        public void onFailed() {

        }
    };

    public static void start(Context context) {
        // A startTime of 0 is ignored by initData, so this covers the model's default start up to
        // the current moment.
        start(context,0 ,System.currentTimeMillis());
    }

    public static void start(Context context, long startTime, long endTime) {
        new IntentBuilder(context, RenvizaMotionActivity.class)
                .startTime(startTime)
                .endTime(endTime)
                .start(context);
    }

    public void onBackClick(View view) {
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mPresenter != null) {
            // The null check covers a destroy that happens before onCreate has assigned
            // mPresenter.
            mPresenter.cancelTask();
        }
    }
}

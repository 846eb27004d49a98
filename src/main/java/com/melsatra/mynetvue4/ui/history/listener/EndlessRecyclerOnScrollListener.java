package com.melsatra.mynetvue4.ui.history.listener;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Calls onLoadMore when the user scrolls near the end of the list, and waits until the item count
 * grows before it can fire again.
 */
public abstract class EndlessRecyclerOnScrollListener extends RecyclerView.OnScrollListener {

    private static final Logger LOG = LoggerFactory.getLogger(EndlessRecyclerOnScrollListener.class.getSimpleName());
    private int mPreviousTotal = 0; // The total number of items in the dataset after the last load
    /**
     * Starts true, so the first scroll only records the initial item count and does not trigger a
     * load.
     */
    private boolean mLoading = true; // True if we are still waiting for the last set of data to load.
    private int mVisibleThreshold = 5; // The minimum amount of items to have below your current scroll position before loading more.
    private int mFirstVisibleItem;               // get first visible item
    private int mVisibleItemCount;               // get visibleItemCount
    private int mTotalItemCount;                 // get totalItemCount

    public EndlessRecyclerOnScrollListener() {
        super();
    }

    /**
     * Lets the owner set the baseline count, so items added outside a load are not taken as a
     * finished page.
     */
    public void setPreviousItemCount(int itemCount) {
        mPreviousTotal = itemCount;
    }

    @Override
    public synchronized void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        super.onScrolled(recyclerView, dx, dy);

        mVisibleItemCount = recyclerView.getChildCount(); // get current childCount

        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        mTotalItemCount = layoutManager.getItemCount();  // get current itemCount

        // GridLayoutManager extends LinearLayoutManager, so this branch already covers grids and
        // the next branch is never reached.
        if (layoutManager instanceof LinearLayoutManager) {
            mFirstVisibleItem = ((LinearLayoutManager) layoutManager).findFirstVisibleItemPosition();
        } else if (layoutManager instanceof GridLayoutManager) {
            mFirstVisibleItem = ((GridLayoutManager) layoutManager).findFirstVisibleItemPosition();
        }

        if (mLoading) {
            LOG.info("onscrolled, mTotalItemCount:{}, mPreviousTotal:{}", mTotalItemCount, mPreviousTotal);
            // A finished load is detected only by a count above the baseline; a page that adds
            // nothing leaves mLoading true, and no further load fires until reset.
            if (mTotalItemCount > mPreviousTotal) { // loading done
                LOG.info("load more event finish");
                mLoading = false;
                mPreviousTotal = mTotalItemCount;
            }
        }

        // near the end of the list and more data available: request the next page
        if (!mLoading
                && (mTotalItemCount - mVisibleItemCount) < (mFirstVisibleItem + mVisibleThreshold)
                && hasMoreDataToLoad()
        ) {
            LOG.info("(mTotalItemCount - mVisibleItemCount)={}, (mFirstVisibleItem + mVisibleThreshold)={}",
                    (mTotalItemCount - mVisibleItemCount), (mFirstVisibleItem + mVisibleThreshold));
            LOG.info("mTotalItemCount:{}, mVisibleItemCount:{}, mFirstVisibleItem:{}, mVisibleThreshold:{}",
                    mTotalItemCount, mVisibleItemCount, mFirstVisibleItem, mVisibleThreshold);
            //End has been reached
            LOG.info("begin load more ");

            onLoadMore();

            // Set after onLoadMore returns, so a load that finishes synchronously inside
            // onLoadMore is only seen on the next scroll.
            mLoading = true;
        }
    }

    /**
     * Clears the baseline to zero and allows an immediate load, for use after the list is emptied
     * or refilled.
     */
    public void reset() {
        mLoading = false;
        mPreviousTotal = 0;
    }

    public abstract boolean hasMoreDataToLoad();
    public abstract void onLoadMore();
}

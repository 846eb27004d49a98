/*
 * Shows a list of motion events grouped under date headers, with one footer row after the last
 * item. The presenter hands over a complete list through notifyDataSetChanged(List); getItemCount
 * and getItemViewType add the footer position, onCreateViewHolder inflates a data-binding layout
 * for each row type, and onBindViewHolder fills it in. A motion row first shows a placeholder
 * colour and then starts an RxJava load of its cover picture. The Disposable for that load stays
 * in the holder until the row is bound again.
 */
package com.melsatra.mynetvue4.ui.menu2.event;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.client.api.DeviceNodeManager;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.RenvizaMotionDateItemBinding;
import com.melsatra.mynetvue4.databinding.RenvizaMotionItemBinding;
import com.melsatra.mynetvue4.databinding.RenvizaMotionListFooterBinding;
import com.melsatra.mynetvue4.ui.history.pojo.HistoryImageType;
import com.melsatra.mynetvue4.ui.history.util.HistoryUtils;
import com.melsatra.mynetvue4.ui.menu2.event.item.RenvizaMotionDateItem;
import com.melsatra.mynetvue4.ui.menu2.event.item.RenvizaMotionGeneralItem;
import com.melsatra.mynetvue4.ui.menu2.event.item.RenvizaMotionListItem;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class RenvizaMotionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final Logger LOG = LoggerFactory.getLogger(RenvizaMotionAdapter.class.getSimpleName());
    /**
     * Created empty in the constructor and only ever changed in place, so it is not null
     * afterwards. Positions 0 to size-1 index into it, and position size is the footer.
     */
    private List<RenvizaMotionListItem> mDataList;
    private RenvizaMotionPresenter mPresenter;
    private AmazonClientManager mAmazonClientManager;
    /**
     * Fixed in the constructor and used for both the placeholder and the downloaded cover picture,
     * so both get the same rounded, centre-cropped look.
     */
    private HistoryImageType imageType;
    private DeviceNodeManager nodeManager;

    /**
     * View type of the footer. Types 0 (date header) and 1 (motion item) come from
     * RenvizaMotionListItem.getItemType(); any other value falls through to the footer layout in
     * onCreateViewHolder.
     */
    private static final int FOOTER_VIEW = 3;

    public RenvizaMotionAdapter(RenvizaMotionPresenter presenter, AmazonClientManager amazonClientManager, DeviceNodeManager nodeManager) {
        mDataList = new ArrayList<>();
        imageType = HistoryImageType.ROUND_CORNER_CENTER_CROP;
        mPresenter = presenter;
        mAmazonClientManager = amazonClientManager;
        this.nodeManager = nodeManager;
    }

    /**
     * Copies the entries into the adapter's own list, so later changes to the caller's list do not
     * reach the adapter until the next call. An empty list leaves only the footer row, giving a
     * count of 1.
     */
    public void notifyDataSetChanged(List<RenvizaMotionListItem> down) {
        mDataList.clear();
        mDataList.addAll(down);
        // A full refresh: RecyclerView rebinds every visible row, and each motion row disposes its
        // old load and starts a new one.
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Type 1 is a motion event row. Its binding gets the presenter so the layout's expressions
        // can call into it.
        if (viewType == 1) {
            RenvizaMotionItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                                                      R.layout.renviza_motion_item,
                                                                      parent,
                                                                      false);
            binding.setPresenter(mPresenter);
            MotionItemBindingHolder holder = new MotionItemBindingHolder(binding.getRoot());
            holder.setBinding(binding);
            return holder;
        } else if (viewType == 0) {
            RenvizaMotionDateItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                                                          R.layout.renviza_motion_date_item,
                                                                          parent,
                                                                          false);

            DateItemBindingHolder holder = new DateItemBindingHolder(binding.getRoot());
            holder.setBinding(binding);
            return holder;
        } else {
            // Reached for FOOTER_VIEW and also for any item type other than 0 or 1.
            RenvizaMotionListFooterBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()),
                                                                            R.layout.renviza_motion_list_footer,
                                                                            parent,
                                                                            false);
            FooterBindingHolder holder = new FooterBindingHolder(binding.getRoot());
            holder.setBinding(binding);
            return holder;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Dispatch is by holder class, not by view type. A footer holder has nothing to bind.
        if (holder instanceof MotionItemBindingHolder) {
            MotionItemBindingHolder itemBindingHolder = (MotionItemBindingHolder) holder;
            final RenvizaMotionItemBinding binding = itemBindingHolder.getBinding();
            Context activity = binding.getRoot().getContext();
            // This cast assumes every item at a type-1 position is a RenvizaMotionGeneralItem; a
            // different subclass returning type 1 would throw ClassCastException here.
            String key = ((RenvizaMotionGeneralItem)mDataList.get(position)).mMotionEvent.mKey;
            binding.setItem(
                    (RenvizaMotionGeneralItem) mDataList.get(position));
            // A recycled holder may still have a load running for its earlier position, so that
            // load is disposed before a new one starts.
            if (itemBindingHolder.mPreviewDisposable != null) {
                itemBindingHolder.mPreviewDisposable.dispose();
                itemBindingHolder.mPreviewDisposable = null;
            }

            // Puts the frame colour in place first, so a recycled view does not keep showing the
            // previous row's picture while the new one loads.
            HistoryUtils.showImage(activity, binding.itemImage, R.color.nv_event_frame_bg, imageType);
            // With no key no download starts, and the placeholder colour stays.
            if (key != null) {
                itemBindingHolder.mPreviewDisposable = downloadPreview(position, activity, itemBindingHolder);
            }
        } else if (holder instanceof DateItemBindingHolder) {
            DateItemBindingHolder itemBindingHolder = (DateItemBindingHolder) holder;
            // The cast expects a date-type position to hold a RenvizaMotionDateItem.
            itemBindingHolder.getBinding().setItem((RenvizaMotionDateItem) mDataList.get(position));
        } else if (holder instanceof FooterBindingHolder) {

        }
    }

    /**
     * Loads the cover picture off the main thread. The caller keeps the returned Disposable in the
     * holder and disposes it when the row is bound again, so a late result does not land on a view
     * that now shows another position.
     */
    private Disposable downloadPreview(final int position, final Context activity, final MotionItemBindingHolder holder) {
        // The item is read from mDataList right away on the calling thread. The map step that
        // fetches and displays the picture runs later on an io thread.
        return Observable.just(mDataList.get(position))
                .map(item -> {
                    if (item instanceof RenvizaMotionGeneralItem){
                        RenvizaMotionGeneralItem item1 = (RenvizaMotionGeneralItem) item;
                        ImageView imageView = holder.getBinding().itemImage;
                        HistoryUtils.displayRenviZaMotionCoverPicture ( activity
                                                                   ,  imageView
                                                                   ,  mAmazonClientManager
                                                                   ,  item1.mMotionEvent
                                                                   , imageType);
                    }
                    // The boolean means nothing. It only gives the subscriber a value to receive.
                    return true;
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(b -> LOG.info("show image successfully"),
                        e -> {
                    // A failure is only logged. The row keeps its placeholder colour and nothing
                    // is retried.
                    LOG.info("download image failed, {}", e.getMessage());
                    LOG.error(Log.getStackTraceString(e));
                });
    }

    @Override
    public int getItemCount() {
        // Because mDataList is not null after construction, this is normally size + 1. For
        // example, 3 entries give 4 rows, and row 3 is the footer.
        if (mDataList == null) {
            return 0;
        } else {
            return mDataList.size() + 1;
        }
    }

    @Override
    public int getItemViewType(int position) {
        // With 5 entries, position 5 returns FOOTER_VIEW (3) and positions 0 to 4 return the
        // entry's own type.
        if (mDataList != null && position == mDataList.size()) {
            return FOOTER_VIEW;
        } else {
            RenvizaMotionListItem item = mDataList.get(position);
            // A null entry is given the date-header type.
            if (item == null) {
                return 0;
            } else {
                return item.getItemType();
            }
        }
    }

    /**
     * Holds the motion row's binding and the handle of its pending cover-picture load.
     */
    private static class MotionItemBindingHolder extends RecyclerView.ViewHolder {
        private RenvizaMotionItemBinding mBinding;
        /**
         * Null when no load has been started since the last bind.
         */
        private Disposable mPreviewDisposable;

        public MotionItemBindingHolder(View itemView) {
            super(itemView);
        }

        public RenvizaMotionItemBinding getBinding() {
            return mBinding;
        }

        public void setBinding(RenvizaMotionItemBinding binding) {
            this.mBinding = binding;
        }
    }

    private static class DateItemBindingHolder extends RecyclerView.ViewHolder {
        private RenvizaMotionDateItemBinding mBinding;

        public DateItemBindingHolder(View itemView) {
            super(itemView);
        }

        public RenvizaMotionDateItemBinding getBinding() {
            return mBinding;
        }

        public void setBinding(RenvizaMotionDateItemBinding binding) {
            this.mBinding = binding;
        }
    }

    private static class FooterBindingHolder extends RecyclerView.ViewHolder {
        private RenvizaMotionListFooterBinding mBinding;

        public FooterBindingHolder(View itemView) {
            super(itemView);
        }

        public RenvizaMotionListFooterBinding getBinding() {
            return mBinding;
        }

        public void setBinding(RenvizaMotionListFooterBinding binding) {
            this.mBinding = binding;
        }
    }
}

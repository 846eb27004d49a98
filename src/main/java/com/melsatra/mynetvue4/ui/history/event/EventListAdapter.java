/*
 * Binds alarm events to the cells of the event grid. The activity replaces the whole list with
 * setEventList and then calls notifyDataSetChanged itself, because setEventList does not notify.
 * Each cell's binding gets the presenter, for clicks, and its event. The thumbnail is loaded from
 * an S3 bucket and small-image key, both derived from the device node and the event's pic field.
 * The activity's scroll listener reads mIsAllEventLoaded to stop paging.
 */
package com.melsatra.mynetvue4.ui.history.event;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.client.amazon.AmazonS3ImageType;
import com.melsatra.client.amazon.AmazonUtils;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAlarmEvent;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.utils.FastJSONUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.EventListItemBinding;
import com.melsatra.mynetvue4.ui.history.pojo.HistoryImageType;
import com.melsatra.mynetvue4.ui.history.util.HistoryUtils;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventListAdapter extends RecyclerView.Adapter<EventListAdapter.BindingHolder> {

    private static final Logger LOG = LoggerFactory.getLogger(EventListAdapter.class.getSimpleName());

    private List<NVLocalDeviceAlarmEvent> mEventList;
    private AmazonClientManager mAmazonClientManager;
    private NVLocalDeviceNode mNode;
    private EventListPresenterInterface mPresenter;
    /**
     * True once the last page arrived or the one-item default list is shown; the activity's scroll
     * listener checks it before loading more.
     */
    public ObservableBoolean mIsAllEventLoaded = new ObservableBoolean(false);

    public EventListAdapter(AmazonClientManager amazonClientManager, NVLocalDeviceNode node, EventListPresenterInterface presenter) {
        mEventList = new ArrayList<>();
        mAmazonClientManager = amazonClientManager;
        mNode = node;
        mPresenter = presenter;
    }

    public void setEventList(List<NVLocalDeviceAlarmEvent> list, boolean isAllEventLoaded) {
        // Stores the given list itself, not a copy, and does not notify; the activity passes
        // either the model's non-empty list or its one-item default list, never null.
        mEventList = list;
        mIsAllEventLoaded.set(isAllEventLoaded);
    }

    @Override
    public BindingHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        EventListItemBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), R.layout.event_list_item, parent, false);
        // The holder keeps the data binding so onBindViewHolder can reach the item's views and
        // variables directly.
        BindingHolder holder = new BindingHolder(binding.getRoot());
        holder.setBinding(binding);
        return holder;
    }

    @Override
    public void onBindViewHolder(BindingHolder holder, int position) {
        Context context = holder.getBinding().getRoot().getContext();
        ImageView imageView = holder.getBinding().item;

        holder.getBinding().setPresenter(mPresenter);
        NVLocalDeviceAlarmEvent event = mEventList.get(position);
        holder.getBinding().setEvent(mEventList.get(position));
        LOG.info("motion: {} ", FastJSONUtils.toJSONString(event));
        // Resetting to the default drawable first keeps a recycled cell from showing the previous
        // event's thumbnail while the new one loads.
        imageView.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.event_image_default));
        if (event != null) {

            // Bucket and key both come from the device node plus the event's pic field; the SMALL
            // image type selects the small-image key.
            String bucket = HistoryUtils.getMotionThumbnailBucket(mNode, event.pic);
            String key = AmazonUtils.getKeyOfPic(mNode, event.pic, AmazonS3ImageType.SMALL);
            LOG.info("SMALL: {}:{}", bucket, key);
            HistoryUtils.displayHistoryThumbnail(context, imageView, mAmazonClientManager, HistoryImageType.CENTER_CROP, bucket, key);
        }
    }

    @Override
    public int getItemCount() {
        return mEventList.size();
    }

    /**
     * Holds the inflated item binding; onCreateViewHolder sets it right after construction, so
     * getBinding is non-null when a cell is bound.
     */
    public static class BindingHolder extends RecyclerView.ViewHolder {

        private EventListItemBinding binding;

        public BindingHolder(View itemView) {
            super(itemView);
        }

        public EventListItemBinding getBinding() {
            return binding;
        }

        public void setBinding(EventListItemBinding binding) {
            this.binding = binding;
        }
    }
}

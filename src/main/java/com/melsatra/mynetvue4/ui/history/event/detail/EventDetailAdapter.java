/*
 * Pager adapter that shows one zoomable photo page per alarm event: each page loads the event's
 * high-definition picture for the model's current node through HistoryUtils, and a tap opens
 * HistoryImageShowActivity with the node's serial number and the event's local file path. The list
 * is replaced wholesale through notifyDataSetChanged(List), and the node is read from the model
 * whenever a page loads or is tapped.
 */
package com.melsatra.mynetvue4.ui.history.event.detail;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.viewpager.widget.PagerAdapter;

import com.github.chrisbanes.photoview.PhotoView;
import com.melsatra.client.amazon.AmazonClientManager;
import com.melsatra.client.amazon.AmazonUtils;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAlarmEvent;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.PhotoItemBinding;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.history.HistoryImageShowActivity;
import com.melsatra.mynetvue4.ui.history.util.HistoryUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EventDetailAdapter extends PagerAdapter {
    private static final Logger LOG = LoggerFactory.getLogger(EventDetailAdapter.class.getSimpleName());

    private EventDetailModelInterface mModel;
    private Activity activity;
    private AmazonClientManager amazonClientManager;
    private List<NVLocalDeviceAlarmEvent> data = new ArrayList<>();

    public EventDetailAdapter(Activity activity, EventDetailModelInterface model, AmazonClientManager amazonClientManager) {
        this.activity = activity;
        this.mModel = model;
        this.amazonClientManager = amazonClientManager;
    }

    /**
     * Stores the given list itself, not a copy, then triggers the standard PagerAdapter refresh; a
     * null list makes getCount report 0.
     */
    public void notifyDataSetChanged(List<NVLocalDeviceAlarmEvent> data) {
        this.data = data;
        this.notifyDataSetChanged();
    }

    /**
     * Read-only view of the list held now; a later notifyDataSetChanged(List) swaps the field, so
     * an earlier view keeps showing the old list.
     */
    public List<NVLocalDeviceAlarmEvent> getData() {
        return Collections.unmodifiableList(data);
    }

    public NVLocalDeviceAlarmEvent getEvent(int position) {
        return data.get(position);
    }

    @Override
    public int getCount() {
        return data == null ? 0 : data.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    /**
     * POSITION_NONE makes ViewPager destroy and rebuild every page on each refresh, so replaced
     * data re-renders even when the count is unchanged.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        NVLocalDeviceAlarmEvent event = data.get(position);
        // Inflated without a parent and added to the container by hand below; the root view itself
        // is returned as the page key, which is why isViewFromObject compares by identity and
        // destroyItem casts the key back to View.
        PhotoItemBinding photoItemBinding = DataBindingUtil.inflate(LayoutInflater.from(activity), R.layout.item_photo, null, false);
        setImageForLocal(event, photoItemBinding.image);
        setDeviceOnClickListener(event, photoItemBinding.image);
        container.addView(photoItemBinding.getRoot());
        return photoItemBinding.getRoot();
    }

    private void setImageForLocal(final NVLocalDeviceAlarmEvent item, PhotoView view) {
        view.setScaleType(ImageView.ScaleType.FIT_XY);
        NVLocalDeviceNode node = mModel.getNode();
        if(mModel != null && node != null) {
            HistoryUtils.displayHistoryHighDefinitionPicture(activity, view, amazonClientManager, node, item.pic);
        } else {
            LOG.warn("invalid arg: node:{}", node == null);
        }
    }

    private void setDeviceOnClickListener(final NVLocalDeviceAlarmEvent event, View v) {
        // The node is fetched when the tap happens, not when the page is built.
        v.setOnClickListener(view -> {
            NVLocalDeviceNode node = mModel.getNode();
            String serialNumber = node.getSerialNumber();
            String alarmEventFilePath =
                    HistoryUtils.getAlarmEventFilePath(
                            AmazonUtils.getKeyOfPic(
                                    node,
                                    event.pic
                            )
                    );
            HistoryImageShowActivity.start(activity, serialNumber, alarmEventFilePath);
        });
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }
}

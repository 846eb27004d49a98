package com.melsatra.mynetvue4.ui.menu2.event.item;

import com.melsatra.client.amazon.AmazonS3ImageType;
import com.melsatra.client.amazon.AmazonUtils;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceAlarm;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.ui.history.util.HistoryUtils;

import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * One motion event of a device, with the day and time it happened in the device's time zone and
 * where its thumbnail is stored.
 */
public class RenvizaMotionEvent {
    /**
     * The day label from the given format, e.g. "Mar 21"; events are grouped by it.
     */
    public final String mDate;
    public final String mTime;
    public final boolean mIsMyDevice;
    public final String mDeviceName;
    public final String mSerialNumber;
    public final String mAlarmId;
    /**
     * Milliseconds since the epoch, since both date and time are formatted from it.
     */
    public final long mAlertTime;
    public final String mBucket;
    public final String mKey;

    public RenvizaMotionEvent(NVLocalDeviceNode node, NVLocalDeviceAlarm alarm, SimpleDateFormat dateFormat, boolean isMyDevice) {
        this.mAlertTime = alarm.alertTime;
        this.mAlarmId = alarm.alarmID;
        // The date and the time both use the format's time zone, so they agree for events near
        // midnight.
        this.mDate = dateFormat.format(new Date(alarm.alertTime));
        this.mTime = HistoryUtils.getTimeFromTimestamp(alarm.alertTime, dateFormat.getTimeZone());
        this.mIsMyDevice = isMyDevice;
        this.mDeviceName = node.getDeviceName();
        this.mSerialNumber = node.getSerialNumber();
        this.mBucket = HistoryUtils.getMotionThumbnailBucket(node, alarm.pic);
        // With no picture name the key is null and no thumbnail is looked up. The bucket is still
        // taken from the node and the picture.
        this.mKey = alarm.pic == null || alarm.pic.isEmpty() ? null : AmazonUtils.getKeyOfPic(node, alarm.pic, AmazonS3ImageType.SMALL);
    }
}

/*
 * Represents a chat push message as a general cloud message whose type is fixed to CHAT_MESSAGE.
 * Parcel reading and writing are inherited unchanged. Both constructors overwrite the type after
 * the parent constructor runs, so a parcel always yields CHAT_MESSAGE, whatever type code it held.
 * CREATOR rebuilds parcels as this subclass.
 */
package com.melsatra.mynetvue4.service.push;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2;
import com.melsatra.client.packet.rest.local.pojo.NVPushPlatform;
import com.melsatra.mynetvue4.notification.NotificationTemplate;
import com.melsatra.mynetvue4.notification.NvNotification;

import zendesk.chat.PushData;

public class NvCloudChatMessage extends NvCloudGeneralMessage {

    public NvCloudChatMessage(NVPushPlatform platform) {
        super(platform);
        this.setType(NVDeviceEventTypeV2.CHAT_MESSAGE);
    }

    public NvCloudChatMessage(Parcel in) {
        super(in);
        this.setType(NVDeviceEventTypeV2.CHAT_MESSAGE);
    }

    @Override
    public NvNotification createNotification(Context context, NotificationTemplate tpl) {
        final NvNotification nvNotification = new NvNotification(this);
        tpl.fill(context, this, nvNotification);
        return nvNotification;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        super.writeToParcel(dest, flags);
    }

    /**
     * Builds an FCM message from Zendesk chat push data, with the author as title and the message
     * as note; unlike the parent's parseChatMessage, it leaves chatting false.
     */
    public static NvCloudChatMessage parse(PushData data) {
        NvCloudChatMessage chat = new NvCloudChatMessage(NVPushPlatform.FCM);
        chat.setTitle(data.getAuthor());
        chat.setNote(data.getMessage());
        return chat;
    }

    public static final Parcelable.Creator<NvCloudChatMessage> CREATOR = new Parcelable.Creator<NvCloudChatMessage>() {
        @Override
        public NvCloudChatMessage createFromParcel(Parcel in) {
            return new NvCloudChatMessage(in);
        }

        @Override
        public NvCloudChatMessage[] newArray(int size) {
            return new NvCloudChatMessage[size];
        }
    };
}

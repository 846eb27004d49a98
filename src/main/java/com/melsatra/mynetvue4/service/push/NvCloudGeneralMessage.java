/*
 * Holds the fields of a push message shown as a notification, and moves them between JSON, Zendesk
 * chat data and Parcel. A message is built by parse from a push JSON payload, by parseChatMessage
 * from chat data, or from a Parcel. createNotification then lets a template fill a notification
 * from it. readFromParcel and writeToParcel must keep the same field order: platform code, type
 * code, image URL, title, note, target URL, then a chatting byte. These messages are always
 * visible, never expire and log nothing.
 */
package com.melsatra.mynetvue4.service.push;

import android.content.Context;
import android.os.Parcel;
import android.os.Parcelable;

import com.melsatra.client.packet.rest.business.enums.NVDeviceEventTypeV2;
import com.melsatra.client.packet.rest.local.pojo.NVPushPlatform;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.mynetvue4.notification.NotificationTemplate;
import com.melsatra.mynetvue4.notification.NvNotification;

import org.json.JSONObject;

import zendesk.chat.PushData;

public class NvCloudGeneralMessage extends NvCloudMessageTpl {
    private NVPushPlatform   platform;
    private NVDeviceEventTypeV2 type;
    private String          imageUrl;
    private String          title;
    private String          note;
    private String          targetUrl;
    /**
     * True only for messages built by parseChatMessage, or read from a parcel whose chatting byte
     * is 1.
     */
    private boolean         chatting = false;

    public NvCloudGeneralMessage(Parcel in) {
        // Reads every field, including the platform, from the parcel.
        this.readFromParcel(in);
    }

    public NvCloudGeneralMessage(NVPushPlatform platform) {
        this.platform = platform;
    }

    @Override
    public NvNotification createNotification(Context context, NotificationTemplate tpl) {
        final NvNotification nvNotification = new NvNotification(this);
        tpl.fill(context, this, nvNotification);
        return nvNotification;
    }

    @Override
    public void setType(NVDeviceEventTypeV2 type) {
        this.type = type;
    }

    void setTitle(String title) {
        this.title = title;
    }

    void setNote(String note) {
        this.note = note;
    }

    @Override
    public NVDeviceEventTypeV2 getType() {
        return type;
    }

    @Override
    public String getTag() {
        return getTitle();
    }

    @Override
    public NVPushPlatform getPlatform() {
        return platform;
    }

    @Override
    public String getImageUrl() {
        return imageUrl;
    }

    public String getTitle() {
        // A null or empty title reads as an empty string, so getTag, which returns the title,
        // never returns null.
        if(StringUtils.isNullOrEmpty(title)){
            return "";
        }
        return title;
    }

    public String getNote() {
        return note;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public boolean isChatting(){
        return chatting;
    }

    @Override
    public boolean isVisible(Context context) {
        return true;
    }

    @Override
    public boolean isExpired() {
        return false;
    }

    @Override
    public void log() {
    }

    NvCloudGeneralMessage readFromParcel(Parcel src) {
        // Reads in the same order writeToParcel writes, so any change to one needs the same change
        // to the other.
        this.platform = NVPushPlatform.parse(src.readInt());
        this.type = NVDeviceEventTypeV2.parse(src.readInt());
        this.imageUrl = src.readString();
        this.title = src.readString();
        this.note = src.readString();
        this.targetUrl = src.readString();
        // Only a byte of exactly 1 counts as chatting.
        this.chatting = src.readByte() == 1;
        return this;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        NVPushPlatform platform = this.platform;
        // A null platform or type is written as the UNKNOWN code, so each int slot is always
        // filled and the layout stays fixed.
        dest.writeInt((platform == null ? NVPushPlatform.UNKNOWN : platform).getCode());

        NVDeviceEventTypeV2 type = this.type;
        dest.writeInt((type == null ? NVDeviceEventTypeV2.UNKNOWN : type).getCode());
        writeString(dest, this.imageUrl);
        writeString(dest, this.title);
        writeString(dest, this.note);
        writeString(dest, this.targetUrl);
        dest.writeByte((byte)(this.chatting ? 1 : 0));
    }

    private void doParseFromJSONObject(JSONObject data){
        // The platform is not taken from the JSON; it stays as given to parse.
        this.type = NVDeviceEventTypeV2.parse(getIntExtra(data, NvPushKey.TYPE));

        this.imageUrl = getStringExtra(data, NvPushKey.MEDIA_IMAGE_URL);

        this.title = getStringExtra(data, NvPushKey.TITLE);

        this.note = getStringExtra(data, NvPushKey.NOTE);

        this.targetUrl = getStringExtra(data, NvPushKey.TARGET_URL);

        // JSON payloads always produce a message with chatting false.
        this.chatting = false;
    }

    public static NvCloudGeneralMessage parseChatMessage(PushData data) {
        NvCloudGeneralMessage chat = new NvCloudGeneralMessage(NVPushPlatform.FCM);
        chat.type = NVDeviceEventTypeV2.CHAT_MESSAGE;
        chat.title = data.getAuthor();
        chat.note = data.getMessage();
        // Unlike the JSON path, chat data sets chatting to true and fixes the type to CHAT_MESSAGE
        // and the platform to FCM.
        chat.chatting = true;
        return chat;
    }

    public static NvCloudGeneralMessage parse(JSONObject data, NVPushPlatform platform) {
        NvCloudGeneralMessage message = new NvCloudGeneralMessage(platform);
        message.doParseFromJSONObject(data);
        return message;
    }

    public static final Parcelable.Creator<NvCloudGeneralMessage> CREATOR = new Parcelable.Creator<NvCloudGeneralMessage>() {
        @Override
        public NvCloudGeneralMessage createFromParcel(Parcel in) {
            return new NvCloudGeneralMessage(in);
        }

        @Override
        public NvCloudGeneralMessage[] newArray(int size) {
            return new NvCloudGeneralMessage[size];
        }
    };
}

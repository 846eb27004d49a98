/*
 * Holds the state a preference screen edits: the device node, its serial number, the preference
 * object last stored in it, and an online flag.
 */
package com.melsatra.mynetvue4.ui.device.preference;

import android.content.Context;

import com.melsatra.client.packet.preference.INvPreference;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.base.BaseModel;

public class PreferenceModelTpl<P extends INvPreference>  extends BaseModel {

    private P mPreference;
    public boolean isOnline = false;
    public final NVLocalDeviceNode mDevNode;
    private final String mSerialNumber;

    public PreferenceModelTpl(NVLocalDeviceNode devNode, String serialNumber) {
        this.mDevNode = devNode;
        // With a node, its serial number is used and the argument is ignored; without one the
        // given serial is kept, so the one-argument constructor with a null node leaves it null.
        mSerialNumber = devNode != null ? devNode.serialNumber : serialNumber;
    }

    public PreferenceModelTpl(NVLocalDeviceNode devNode) {
        this(devNode, null);
    }

    public P getPreference() {
        return mPreference;
    }

    public void setPreference(P preference) {
        this.mPreference = preference;
    }

    public NVLocalDeviceNode getDevice() {
        return mDevNode;
    }

    public String getSerialNumber() {
        return mSerialNumber;
    }

    /**
     * Only the node's online state is copied; the context is not used here and is available to
     * overrides.
     */
    public void updateDeviceStatus(Context context, NVLocalDeviceNode node) {
        setOnline(node.isOnline());
    }

    public void setOnline(boolean online) {
        isOnline = online;
    }

    public void initDeviceStatus(Context context, NVLocalDeviceNode node) {

    }
}

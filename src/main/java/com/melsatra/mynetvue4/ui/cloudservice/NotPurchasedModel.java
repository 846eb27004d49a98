/*
 * State for the not-purchased screen: the device and service info set by the screen, plus three
 * observables that the binding reads for the title bar, the description text and the bottom
 * button's visibility.
 */
package com.melsatra.mynetvue4.ui.cloudservice;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.packet.rest.local.pojo.ServiceInfoV2;

public class NotPurchasedModel {

    private NVLocalDeviceNode   device = null;
    private ServiceInfoV2       serviceInfo = null;
    public  ObservableField<String> title = new ObservableField<>();
    public  ObservableField<String> desc = new ObservableField<>();
    /**
     * Starts false, so the start-trial button stays GONE until a caller sets it true.
     */
    public  ObservableBoolean   canStartTrial = new ObservableBoolean(false);

    NotPurchasedModel() {
    }

    void setServiceInfo(ServiceInfoV2 info) {
        this.serviceInfo = info;
    }

    public ServiceInfoV2 getServiceInfo() {
        return this.serviceInfo;
    }

    public String getSerialNumber() {
        // Returns null when no device has been set, instead of failing.
        return this.device == null ? null : this.device.getSerialNumber();
    }

    public void setDevice(NVLocalDeviceNode device) {
        this.device = device;
    }

    public NVLocalDeviceNode getDevice() {
        return this.device;
    }
}

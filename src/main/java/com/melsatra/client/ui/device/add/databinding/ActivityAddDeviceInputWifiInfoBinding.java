/*
 * Binding base for the Wi-Fi details form, exposing seven views from the
 * activity_add_device_input_wifi_info layout as final fields along with an InputWiFiInfoModel
 * variable. setModel is abstract, and getModel only reads back whatever mModel holds. Each inflate
 * and bind overload goes through ViewDataBinding with that same layout, and the short forms fill
 * in DataBindingUtil's default component.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.ui.device.add.R;
import com.melsatra.client.ui.device.add.model.InputWiFiInfoModel;

public abstract class ActivityAddDeviceInputWifiInfoBinding extends ViewDataBinding {

    public final AppCompatTextView changeNetwork;
    public final LinearLayout learnMore;
    public final AppCompatCheckBox pwdCb;
    public final EditText ssidPwd;
    public final AppCompatTextView tips;
    public final AppCompatTextView txtBandwidth;
    public final AppCompatTextView txtSsid;
    @Bindable
    protected InputWiFiInfoModel mModel;
    /**
     * Each view argument is the instance found in the inflated layout; storing them as final
     * fields lets callers reach them without findViewById.
     */
    protected ActivityAddDeviceInputWifiInfoBinding(Object _bindingComponent, View _root,
        int _localFieldCount, AppCompatTextView changeNetwork, LinearLayout learnMore,
        AppCompatCheckBox pwdCb, EditText ssidPwd, AppCompatTextView tips,
        AppCompatTextView txtBandwidth, AppCompatTextView txtSsid) {
        super(_bindingComponent, _root, _localFieldCount);
        this.changeNetwork = changeNetwork;
        this.learnMore = learnMore;
        this.pwdCb = pwdCb;
        this.ssidPwd = ssidPwd;
        this.tips = tips;
        this.txtBandwidth = txtBandwidth;
        this.txtSsid = txtSsid;
    }
    public abstract void setModel(@Nullable InputWiFiInfoModel model);
    @Nullable
    public InputWiFiInfoModel getModel() {
        return mModel;
    }

    public static ActivityAddDeviceInputWifiInfoBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddDeviceInputWifiInfoBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityAddDeviceInputWifiInfoBinding>inflateInternal(inflater, R.layout.activity_add_device_input_wifi_info, root, attachToRoot, component);
    }
    public static ActivityAddDeviceInputWifiInfoBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddDeviceInputWifiInfoBinding inflate(LayoutInflater inflater,
        Object component) {
        // A null parent with false returns the form detached, with its root layout params not
        // resolved against any container.
        return ViewDataBinding.<ActivityAddDeviceInputWifiInfoBinding>inflateInternal(inflater, R.layout.activity_add_device_input_wifi_info, null, false, component);
    }
    public static ActivityAddDeviceInputWifiInfoBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddDeviceInputWifiInfoBinding bind(View view, Object component) {
        // The cast holds only when the given view was inflated from the Wi-Fi details layout.
        return (ActivityAddDeviceInputWifiInfoBinding)bind(component, view, R.layout.activity_add_device_input_wifi_info);
    }
}

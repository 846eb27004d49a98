/*
 * Binding base for the help document layout, whose only exposed view is a HelpDocumentWebView. It
 * holds no model variable. Its inflate and bind overloads all resolve the same layout through
 * ViewDataBinding, and the shorter ones take the component from DataBindingUtil's default.
 */
package com.melsatra.client.ui.device.add.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.melsatra.client.ui.device.add.HelpDocumentWebView;
import com.melsatra.client.ui.device.add.R;

public abstract class ActivityAddDeviceHelpDocumentBinding extends ViewDataBinding {

    public final HelpDocumentWebView webView;
    /**
     * Called by a concrete subclass after it has located the web view in the inflated layout.
     */
    protected ActivityAddDeviceHelpDocumentBinding(Object _bindingComponent, View _root,
        int _localFieldCount, HelpDocumentWebView webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.webView = webView;
    }

    public static ActivityAddDeviceHelpDocumentBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddDeviceHelpDocumentBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        return ViewDataBinding.<ActivityAddDeviceHelpDocumentBinding>inflateInternal(inflater, R.layout.activity_add_device_help_document, root, attachToRoot, component);
    }
    public static ActivityAddDeviceHelpDocumentBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddDeviceHelpDocumentBinding inflate(LayoutInflater inflater,
        Object component) {
        // Inflates with no parent and without attaching, so the caller adds the returned root view
        // to a container itself.
        return ViewDataBinding.<ActivityAddDeviceHelpDocumentBinding>inflateInternal(inflater, R.layout.activity_add_device_help_document, null, false, component);
    }
    public static ActivityAddDeviceHelpDocumentBinding bind(View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityAddDeviceHelpDocumentBinding bind(View view, Object component) {
        // Binds an already-inflated view; the cast succeeds only when that view was inflated from
        // this layout.
        return (ActivityAddDeviceHelpDocumentBinding)bind(component, view, R.layout.activity_add_device_help_document);
    }
}

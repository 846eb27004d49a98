/*
 * Drives the three home tabs (add device, device list and user profile), keyed by MIRHomeTag, over
 * a ViewPager with an alpha tab indicator. Each page gets a background colour for its tag when it
 * is prepared, and activation changes are passed to the page's onActivationStateChanged. The
 * activity gets typed access to the device list and account pages to refresh, delete and update
 * the avatar.
 */
package com.melsatra.mynetvue4.ui.home.miraie;

import android.content.Context;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import com.melsatra.android.view.AlphaTabsIndicator;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;

public class MIRHomePageAdapter extends AlphaTabsIndicator.Adapter<MIRHomePageView, MIRHomePageAdapter.MIRHomeTag> {

    protected enum MIRHomeTag {
        ADD_DEVICE,
        DEVICE_LIST,
        USER_PROFILE,
    };

    public MIRHomePageAdapter(AlphaTabsIndicator alphaIndicator, ViewPager pager) {
        super(alphaIndicator, pager);
    }

    void notifyAvatarUpdated() {
        // Assumes the USER_PROFILE page is a MIRHomePageAccountView; any other page type throws
        // ClassCastException here.
        final MIRHomePageAccountView view = (MIRHomePageAccountView)getPageView(MIRHomeTag.USER_PROFILE);
        view.update();
    }

    MIRHomePageDeviceListView getDeviceListView() {
        // The same cast rule applies: the DEVICE_LIST page must be a MIRHomePageDeviceListView.
        return (MIRHomePageDeviceListView) getPageView(MIRHomeTag.DEVICE_LIST);
    }

    void refreshDeviceList(BaseActivity activity, boolean showUI) {
        final MIRHomePageDeviceListView view = getDeviceListView();
        view.fetchData(activity, showUI);
    }

    void deleteDevice(BaseActivity activity, NVLocalDeviceNode device) {
        final MIRHomePageDeviceListView view = getDeviceListView();
        view.delete(activity, device);
        // After the delete is handed to the list view, the selected tab switches to the device
        // list.
        setSelectedPage(MIRHomeTag.DEVICE_LIST);
    }

    @Override
    protected void onPageViewPrepared(MIRHomePageView view, MIRHomeTag tag, int index) {
        final Context context = view.getContext();
        // There is no default branch, so a tag added later without a case keeps the page's
        // existing background.
        switch (tag) {
            case ADD_DEVICE:
                view.setBackgroundColor(ContextCompat.getColor(context, R.color.nv_ued_dark_background));
                break;
            case DEVICE_LIST:
                view.setBackgroundColor(ContextCompat.getColor(context, R.color.nv_ued_badge_red));
                break;
            case USER_PROFILE:
                view.setBackgroundColor(ContextCompat.getColor(context, R.color.NV_15_Black));
                break;
        }
    }

    @Override
    protected void onPageStateChanged(MIRHomePageView view, MIRHomeTag tag, boolean activated) {
        // This is how the account and add-device pages know to reload when they are shown.
        view.onActivationStateChanged(activated);
    }
}

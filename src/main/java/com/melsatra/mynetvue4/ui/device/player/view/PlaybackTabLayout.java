/*
 * Tab layout that chooses how recordings are played back for a device. setup derives cloud and
 * SD-card support from the device, tells tabsCreator about them and, only when both are supported,
 * rebuilds two tabs with the remembered choice selected. It then reports the starting PlaybackType
 * to listener. Later tab selections reach the same listener through a nested listener that reads
 * the type stored in each tab's tag.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.content.Context;
import android.util.AttributeSet;

import com.google.android.material.tabs.TabLayout;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.service.camera.PlaybackType;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.preference.tfcard.TFCardUtils;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PlaybackTabLayout extends TabLayout {

    private static final Logger LOG = LoggerFactory.getLogger(PlaybackTabLayout.class.getSimpleName());

    public PlaybackTabLayout(Context context) {
        super(context);
    }

    public PlaybackTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PlaybackTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Returns true only when both the cloud and the SD-card tabs were built. A null device returns
     * false at once and notifies neither callback.
     */
    public boolean setup(NVLocalDeviceNode device, OnTabsCreatedListener tabsCreator, OnTypeChangedListener listener) {
        if (device == null) {
            return false;
        }

        // Cloud (7x24) playback needs full-record support and a device that is not on the LAN, so
        // a LAN device never gets the cloud tab.
        boolean support7x24HPlayback = device.supportFullRecord() && ! device.isLAN();
        boolean supportTFCard        = device.supportTFCard();
        int sd_status = device.getSdcardStatus();
        // This value and support7x24h below feed only the debug log; they do not affect tabs or
        // the chosen type.
        boolean sdcard_enabled = device.sdcard && TFCardUtils.isWorking(sd_status);
        boolean support7x24h   = device.support7x24HPlayback();

        if (tabsCreator != null) {
            // Called before any tabs are built, with the two support flags computed above.
            tabsCreator.onTabsCreated(support7x24HPlayback, supportTFCard);
        }

        // Default type for every branch that does not set another one: cloud, including devices
        // that support neither kind.
        PlaybackType recentlyUsedType = PlaybackType.CLOUD_RECORDING;
        if (support7x24HPlayback && supportTFCard) {
            // Only in the two-tab case is the stored preference consulted for this device.
            recentlyUsedType = PreferencesUtils.getRecentlyUsedPlaybackType(getContext(), device);
            // Removing the old tabs first keeps repeated setup calls from adding duplicates.
            PlaybackTabLayout.this.removeAllTabs();
            // Each tab asks to be selected only if it matches the stored type. For example, a
            // stored SD_CARD selects the second tab and leaves the first unselected.
            PlaybackTabLayout.this.addTab(this, PlaybackType.CLOUD_RECORDING, R.string.Replay_Text_CloudTab, recentlyUsedType == PlaybackType.CLOUD_RECORDING);
            PlaybackTabLayout.this.addTab(this, PlaybackType.SD_CARD, R.string.Replay_Text_SDCardTab, recentlyUsedType == PlaybackType.SD_CARD);

            // Listeners are cleared and the new one is added after the tabs exist, so the new
            // listener does not fire for the initial selection; the explicit call below reports it
            // instead.
            PlaybackTabLayout.this.clearOnTabSelectedListeners();
            PlaybackTabLayout.this.addOnTabSelectedListener(new OnTabSelectedListener(device, listener));
        } else if (supportTFCard) {
            // For example, a LAN device with a TF card gets no tabs, the type SD_CARD and a return
            // value of false.
            recentlyUsedType = PlaybackType.SD_CARD;
        }

        LOG.debug("recentlyUsedType:{}, 7x24h(support:{}, enabled:{}), sdcard(support:{}, enabled:{}, status:{}, on:{})",
                  recentlyUsedType, support7x24HPlayback, support7x24h,
                  supportTFCard, sdcard_enabled, sd_status, device.sdcard);

        if (listener != null) {
            // Fired once per setup with the starting type, whether or not tabs were built.
            listener.onPlaybackTypeChanged(device, recentlyUsedType);
        }

        return support7x24HPlayback && supportTFCard;
    }

    private void addTab(TabLayout tabLayout, PlaybackType type, int stringId, boolean select) {
        // The PlaybackType goes into the tab's tag, where onTabSelected reads it back.
        tabLayout.addTab(tabLayout.newTab().setText(stringId).setTag(type), select);
    }

    public interface OnTabsCreatedListener {
        /**
         * The two flags match the support flags that setup computes, in the same order.
         */
        void onTabsCreated(boolean support7x24Recording, boolean supportSDCardRecording);
    }

    public interface OnTypeChangedListener {
        void onPlaybackTypeChanged(NVLocalDeviceNode device, PlaybackType type);
    }

    /**
     * Static, so it holds the device and listener given to setup rather than a reference to the
     * layout. A new instance replaces the old one on each two-tab setup.
     */
    private static class OnTabSelectedListener implements TabLayout.OnTabSelectedListener {

        private final NVLocalDeviceNode device;
        private final PlaybackTabLayout.OnTypeChangedListener listener;

        OnTabSelectedListener(NVLocalDeviceNode device, PlaybackTabLayout.OnTypeChangedListener listener) {
            this.device = device;
            this.listener = listener;
        }

        @Override
        public void onTabSelected(Tab tab) {
            // The tag was set by addTab, so tabs created elsewhere without a PlaybackType tag
            // would fail this cast.
            PlaybackType type = (PlaybackType) tab.getTag();
            if (listener != null) {
                listener.onPlaybackTypeChanged(device, type);
            }
        }

        @Override
        public void onTabUnselected(Tab tab) {
        }

        @Override
        public void onTabReselected(Tab tab) {
        }
    }
}

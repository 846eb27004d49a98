/*
 * Hosts plugin panels in a ViewPager. A PluginPanelProvider supplies the panels, and setup gives
 * each one the player model and presenter. reloadPluginPanels keeps only the panels whose
 * shouldPresentOnReload accepts the device and orientation, then hands them to the pager adapter.
 * The page indicator and the swipe lock follow the page count. The adapter uses each panel view as
 * its own page object. release empties the pager and drops the provider, after which
 * getPluginPanels yields an empty list.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewpager.widget.PagerAdapter;

import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerPluginsPanelBinding;
import com.melsatra.mynetvue4.ui.device.player.PlayerModel;
import com.melsatra.mynetvue4.ui.device.player.PlayerPresenterTpl;

import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Bottom panel of the player: a pager with one page per plugin panel (PTZ, live controls, doorbell
 * controls...). The panels come from a PluginPanelProvider; on each reload only those that want to
 * be shown for the device and orientation are paged, and the indicator shows when there are more
 * than one.
 */
public class PluginContainerPanel extends MediaRelativeLayout {
    private static final Logger LOG = LoggerFactory.getLogger(PluginContainerPanel.class.getSimpleName());

    private ViewCameraPlayerPluginsPanelBinding binding;
    private NvUiCameraBottomBarPagerAdapter adapter;
    private PluginPanelProvider pluginPanelProvider;

    public PluginContainerPanel(Context context) {
        super(context);
    }

    public PluginContainerPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PluginContainerPanel(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public PluginContainerPanel(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    @Override
    protected void init(Context context, AttributeSet attributeSet) {
        super.init(context, attributeSet);
        // Passing true attaches the inflated layout as this view's children.
        binding = ViewCameraPlayerPluginsPanelBinding.inflate(LayoutInflater.from(context), this, true);
        // Until the first reload there is no indicator and swiping is allowed.
        binding.setIsIndicatorVisible(false);
        binding.setForbiddenSwipe(false);
    }

    public void setViewPagerAdapter(NvUiCameraBottomBarPagerAdapter adapter) {
        this.adapter = adapter;
        binding.viewPager.setAdapter(adapter);
    }

    public void setPluginPanelProvider(@Nullable PluginPanelProvider provider) {
        this.pluginPanelProvider = provider;
    }

    /**
     * Hands the model and the presenter to every panel the provider holds.
     */
    public void setup(PlayerModel playerModel, PlayerPresenterTpl presenter) {
        // getPluginPanels returns a fresh list, so a provider changing its own list does not
        // disturb this loop.
        for (PluginPanelTpl panel : getPluginPanels()) {
            // A null model leaves each panel's current model alone, while the presenter is set
            // even when it is null.
            if (playerModel != null) {
                panel.setPlayerModel(playerModel);
            }
            panel.setPresenter(presenter);
        }
    }

    /**
     * Pages the panels that present themselves for this device and orientation.
     */
    public void reloadPluginPanels(NVLocalDeviceNode device, boolean isLandscape) {
        List<PluginPanelTpl> presented = new ArrayList<>();
        // A null device yields an empty list, which empties the pager.
        if (device != null) {
            for (PluginPanelTpl panel : getPluginPanels()) {
                if (panel.shouldPresentOnReload(device, isLandscape)) {
                    presented.add(panel);
                }
            }
        }
        LOG.debug("panels: {}, landscape: {}", presented.size(), isLandscape);
        // Without an adapter, only the indicator and swipe flags change.
        if (adapter != null) {
            adapter.setPluginPanels(presented);
        }
        // Example: 0 or 1 panels hide the indicator and forbid swiping; 3 panels show the
        // indicator and allow swiping.
        binding.setIsIndicatorVisible(presented.size() > 1);
        binding.setForbiddenSwipe(presented.size() <= 1);
    }

    public void release() {
        if (adapter != null) {
            adapter.setPluginPanels(new ArrayList<>());
        }
        // After this, setup and reload find no panels until a new provider is set.
        pluginPanelProvider = null;
    }

    private List<PluginPanelTpl> getPluginPanels() {
        PluginPanelProvider provider = pluginPanelProvider;
        if (provider == null) {
            return new ArrayList<>();
        }
        List<PluginPanelTpl> panels = provider.providePluginPanels();
        // Copying keeps the provider's list out of reach of callers, and a null list is treated as
        // empty.
        return panels == null ? new ArrayList<>() : new ArrayList<>(panels);
    }

    /**
     * One page per panel of the device's player; the panel views themselves are the pages.
     */
    public static class NvUiCameraBottomBarPagerAdapter extends PagerAdapter {
        private final PlayerModel playerModel;
        private final NVLocalDeviceNode device;
        /**
         * The pages in order; it is replaced whole by setPluginPanels.
         */
        private final List<PluginPanelTpl> pluginPanels = new ArrayList<>();

        public NvUiCameraBottomBarPagerAdapter(@NonNull PlayerModel playerModel, @NonNull NVLocalDeviceNode device) {
            this.playerModel = playerModel;
            this.device = device;
        }

        void setPluginPanels(List<PluginPanelTpl> panels) {
            pluginPanels.clear();
            pluginPanels.addAll(panels);
            // notifyDataSetChanged makes the pager call getItemPosition on each existing page,
            // which drops panels no longer listed.
            notifyDataSetChanged();
        }

        @Override
        public int getCount() {
            return pluginPanels.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // The page object is the panel view itself.
            return view == object;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            PluginPanelTpl panel = pluginPanels.get(position);
            ViewParent parent = panel.getParent();
            // A view can have only one parent, so a panel still held by another ViewGroup is
            // detached first.
            if (parent instanceof ViewGroup && parent != container) {
                ((ViewGroup) parent).removeView(panel);
            }
            // A panel already in this container is not added twice, and the model is only set when
            // the panel is added.
            if (panel.getParent() == null) {
                panel.setPlayerModel(playerModel);
                container.addView(panel);
            }
            return panel;
        }

        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            // Panels come and go with each reload, so every page is looked up again.
            int index = pluginPanels.indexOf(object);
            // Example: if the list goes from A, B, C to C, A, then B gets POSITION_NONE and its
            // page is destroyed, while A moves to index 1 and C to index 0.
            return index < 0 ? POSITION_NONE : index;
        }

        @Nullable
        @Override
        public CharSequence getPageTitle(int position) {
            PluginPanelTpl panel = pluginPanels.get(position);
            // The panel's own context is used to resolve its title.
            return panel.getPanelTitle(panel.getContext());
        }
    }
}

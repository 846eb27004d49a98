/*
 * Base for player view holders that expose views from a data binding and manage a shared list of
 * plugin panels. The activity and binding are held weakly, so getContext and getBinding can return
 * null after they are collected, and subclasses guard every getter against that. Call
 * providePluginPanels first to fill the list, then resume and pause it as the screen's lifecycle
 * requires, and call releasePluginPanels last. Back presses in landscape are taken to mean "return
 * to portrait".
 */
package com.melsatra.mynetvue4.ui.device.player.viewholder;

import android.app.Activity;
import android.content.Context;

import androidx.databinding.ViewDataBinding;

import com.melsatra.android.activity.NvFragmentActivityTpl;
import com.melsatra.mynetvue4.ui.device.player.PlayerPresenterTpl;
import com.melsatra.mynetvue4.ui.device.player.PlayerViewHolder;
import com.melsatra.mynetvue4.ui.device.player.view.PluginPanelTpl;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class PlayerViewHolderTpl<T extends ViewDataBinding> implements PlayerViewHolder {

    private static final Logger LOG = LoggerFactory.getLogger(PlayerViewHolderTpl.class.getSimpleName());

    /**
     * Weak references keep this holder from keeping the activity and binding alive, at the price
     * of null returns later.
     */
    private final WeakReference<Context> activityRef;
    private final WeakReference<T> bindingRef;

    /**
     * This one list lives for the whole holder. providePluginPanels fills it, resume and pause
     * walk it, and releasePluginPanels empties it.
     */
    private final List<PluginPanelTpl> pluginPanels = new ArrayList<>();

    public PlayerViewHolderTpl(final NvFragmentActivityTpl activity, final T binding) {
        this.activityRef = new WeakReference<>(activity);
        this.bindingRef = new WeakReference<>(binding);
    }

    protected T getBinding() {
        return this.bindingRef.get();
    }

    @Override
    public Context getContext() {
        return this.activityRef.get();
    }

    /**
     * Lets the subclass fill the list and runs the microphone binding step, all under the list's
     * lock. It returns the live list itself, so later changes to the list, such as a release
     * clearing it, show through in the returned reference.
     */
    @Override
    public List<PluginPanelTpl> providePluginPanels() {
        synchronized (this.pluginPanels) {
            this.onProvidePluginPanels(pluginPanels);
            this.bindMicrophoneController();
            return this.pluginPanels;
        }
    }

    /**
     * Null entries are skipped, so a subclass that adds null does not break resume or pause.
     */
    @Override
    public void resumePluginPanels() {
        for (final PluginPanelTpl panel : this.pluginPanels) {
            if (null == panel) continue;
            panel.resume();
        }
    }

    @Override
    public void pausePluginPanels() {
        for (final PluginPanelTpl panel : this.pluginPanels) {
            if (null == panel) continue;
            panel.pause();
        }
    }

    /**
     * Panels are released before the list is cleared, because clearing first would leave the
     * release loop nothing to walk. Afterwards the list is empty, so a later providePluginPanels
     * lets the subclass add fresh panels.
     */
    @Override
    public void releasePluginPanels() {
        synchronized (this.pluginPanels) {
            this.unbindMicrophoneController();
            this.pluginPanels.clear();
        }
    }

    @Override
    public void setVideoRatio(float videoRatio) {
        LOG.debug("videoRatio: {}", videoRatio);
    }

    /**
     * Consumes the back press only when the context is still valid, is an Activity and the
     * presenter reports landscape. It then rotates to portrait and returns true. In every other
     * case, including a null presenter, it returns false so normal back handling proceeds.
     */
    @Override
    public boolean interceptBackPressedEvent(final PlayerPresenterTpl presenter) {
        final Context context = this.getContext();
        if (!PlayerViewHolderUtils.isContextValid(this)) return false;

        if (context instanceof Activity && null != presenter) {
            if (presenter.isLandscape()) {
                presenter.changeOrientationToPortrait((Activity) context);
                return true;
            }
        }
        return false;
    }

    /**
     * Returns at once when the subclass declines microphone binding.
     */
    protected void bindMicrophoneController() {
        if (!this.shouldBindMicrophoneController()) return;
    }

    /**
     * Calls release on every non-null panel in list order. releasePluginPanels runs this while
     * holding the list's lock.
     */
    protected void unbindMicrophoneController() {
        for (final PluginPanelTpl panel : this.pluginPanels) {
            if (null == panel) continue;
            panel.release();
        }
    }

    /**
     * Gets the shared list, which may already be filled from an earlier call, so implementations
     * should check whether it is empty before adding.
     */
    protected abstract void onProvidePluginPanels(final List<PluginPanelTpl> pluginPanels);

    /**
     * Decides whether providePluginPanels goes on past the microphone binding check.
     */
    protected abstract boolean shouldBindMicrophoneController();
}

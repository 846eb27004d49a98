/*
 * Abstract fragment that hosts a camera player and its presenter, reaching its views through a
 * ViewHolder. In onViewCreated it hands the binding to the holder and asks the subclass for a
 * presenter. It makes video size changes resize the video container and player view, then runs
 * setup and updateUI. The plugin view, plugin container and timestamp observer are held weakly and
 * must be set before the view is created for updateUI to pass them to the presenter; updateUI ends
 * by running queued presenter consumers. Lifecycle calls go to the player view, orientation
 * changes go to the models, presenter and plugin panel, and onDestroy releases the player and
 * clears the binding variables.
 */
package com.melsatra.mynetvue4.ui.device.player;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.melsatra.android.view.VideoViewContainer;
import com.melsatra.android.view.ViewUtils;
import com.melsatra.client.packet.rest.local.device.NVLocalDeviceNode;
import com.melsatra.client.player.TimestampObserver;
import com.melsatra.client.utils.ReferenceUtils;
import com.melsatra.client.utils.StringUtils;
import com.melsatra.mynetvue4.di.base.BaseMediaFragment;
import com.melsatra.mynetvue4.ui.device.player.playback.CameraPlaybackModel;
import com.melsatra.mynetvue4.ui.device.player.view.ControlBar;
import com.melsatra.mynetvue4.ui.device.player.view.model.MediaInfoViewModel;
import com.melsatra.mynetvue4.ui.device.player.view.model.PageLoadingViewModel;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public abstract class CameraPlayerFragment<M extends CameraPlaybackModel, P extends CameraPlayerPresenter> extends BaseMediaFragment {

    /**
     * Named after the runtime subclass, so each concrete fragment logs under its own name.
     */
    private final Logger LOG = LoggerFactory.getLogger(getClass().getSimpleName());
    private final M model;
    private final ViewHolder bindingWrapper;
    /**
     * Weak references, so any read may return null once the referent is collected.
     */
    private WeakReference<PluginView> pluginHolder;
    private WeakReference<View> pluginContainerHolder;
    private WeakReference<TimestampObserver> tsObserverHolder;
    /**
     * Callbacks waiting for a presenter. They are guarded by synchronizing on the list itself, and
     * each is removed after it runs.
     */
    private final List<Function1<P, Unit>> consumers = new ArrayList<>();

    public CameraPlayerFragment(M model) {
        // Uses the default CameraPlayerViewHolder for the layout and its views.
        this(new CameraPlayerViewHolder(), model);
    }

    public CameraPlayerFragment(ViewHolder wrapper, M model) {
        this.bindingWrapper = wrapper;
        this.model = model;
    }

    protected abstract P createPresenter(Context context, CameraPlayerView playerView, M model, NVLocalDeviceNode device);
    public abstract void checkAutoStart(long timeout);

    @Override
    public int getLayoutResourceId() {
        // The layout comes from the holder, so the holder decides which views the binding has.
        return bindingWrapper.getLayout();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Gives the holder the binding before any holder getter below is called.
        bindingWrapper.setBinding(getBinding());
        P presenter = createPresenter(getContext(), playerView(), model, getDevice());
        presenter.setOnVideoSizeChangedListener((width, height) -> {
            // Width over height: 1920x1080 gives about 1.78. Math.max keeps a height of 0 from
            // dividing by zero and yields width over 1 instead.
            float radio = (float) width / Math.max(1, height);
            LOG.debug("size:{}x{}, ratio:{}", width, height, radio);
            VideoViewContainer videoViewContainer = bindingWrapper.getVideoViewContainer();
            // Each view is resized only if the holder currently has it.
            if (videoViewContainer != null) {
                videoViewContainer.resize(radio);
            }
            CameraPlayerView playerView = bindingWrapper.getPlayerView();
            if (playerView != null) {
                playerView.resize(radio);
            }
        });
        // setup runs before updateUI, so consumers notified at the end of updateUI get a presenter
        // whose menu, pause button and binding are already wired.
        setup(presenter, model);
        updateUI(getContext(), presenter);
    }

    public void setPageModel(PageLoadingViewModel pageModel) {
        model.setPageModel(pageModel);
    }

    public void setPluginView(PluginView pluginView) {
        // A null argument is ignored and the previous plugin reference stays in place.
        if (pluginView != null) {
            // Lets a plugin that becomes ready later bind its parent through
            // handlePluginViewPrepared.
            pluginView.setOnPreparedListener(new PluginViewEventHandler(this));
            pluginHolder = new WeakReference<>(pluginView);
        }
    }

    public void setExternalPluginContainer(View parent) {
        this.pluginContainerHolder = new WeakReference<>(parent);
    }

    public void setMediaInfo(MediaInfoViewModel m) {
        this.model.setMediaInfo(m);
    }

    public void setTimestampObserver(TimestampObserver timestampObserver) {
        this.tsObserverHolder = new WeakReference<>(timestampObserver);
    }

    /**
     * add callbacks to consume presenter once it is prepared.
     */
    public void addPresenterConsumer(Function1<P, Unit> consumer) {
        synchronized (this.consumers) {
            // Null consumers are rejected, and one already queued, compared by identity, is not
            // added twice.
            if (consumer == null) {
                LOG.warn("consumer null");
                return;
            }
            for (Function1<P, Unit> next : this.consumers) {
                // A null entry is only logged and the scan goes on.
                if (next == null) {
                    LOG.warn("consumer null");
                }
                if (next == consumer) {
                    LOG.warn("consumer duplicated");
                    return;
                }
            }
            this.consumers.add(consumer);
        }
    }

    private void notifyPresenterPrepared(P presenter) {
        synchronized (this.consumers) {
            LOG.debug("presenter:{}, consumers:{}", StringUtils.check(presenter), consumers.size());
            // With no presenter, the queue is left untouched.
            if (presenter == null || this.consumers.isEmpty()) {
                return;
            }

            Iterator<Function1<P, Unit>> iterator = this.consumers.iterator();
            while (iterator.hasNext()) {
                Function1<P, Unit> next = iterator.next();
                if (next == null) {
                    LOG.warn("consumer null");
                } else {
                    // Each consumer is invoked and then removed. A consumer added afterwards waits
                    // for the next call, which only onViewCreated triggers, and null entries stay
                    // in the list. If invoke throws, that consumer is not removed and the rest are
                    // skipped.
                    next.invoke(presenter);
                    iterator.remove();
                }
            }
        }
    }

    private void updateUI(Context context, P presenter) {
        boolean isLandscape = ViewUtils.isOrientationLandscape(context);
        LOG.debug("context:{}, isLandscape:{}", StringUtils.getClassSimpleName(context), isLandscape);

        TimestampObserver tsObserver = ReferenceUtils.get(this.tsObserverHolder);
        // A missing observer is only logged and nothing is passed to the presenter.
        if (tsObserver == null) {
            LOG.warn("timestamp observer null!");
        } else {
            presenter.setExternalTsObserver(tsObserver);
        }

        View pluginParent = ReferenceUtils.get(this.pluginContainerHolder);
        if (pluginParent == null) {
            LOG.warn("plugin container null!");
        } else {
            // Binds the plugin container now; a plugin prepared later is bound again through
            // handlePluginViewPrepared.
            presenter.bindPlugin(pluginParent);
        }

        reloadPluginPanel(isLandscape);
        // Consumers run last, after the observer, the plugin container and the plugin panel are
        // set.
        notifyPresenterPrepared(presenter);
    }

    protected void setup(P presenter, M model) {
        // The model is loaded for the device before the presenter and the binding use it.
        model.load(getContext(), getDevice());

        final ControlBar controlBar = getControlBar();
        presenter.setupMenu(controlBar);

        final View pauseBtnContainer = getPauseButton();
        presenter.bindPauseButton(pauseBtnContainer);

        final ViewDataBinding binding = getBinding();
        if (binding != null) {
            // Sets the model and presenter on the binding by variable id; release clears the same
            // two ids.
            binding.setVariable(31, model);
            binding.setVariable(42, presenter);
        }

        CameraPlayerView playerView = playerView();
        if (playerView != null) {
            playerView.setModel(model);
            playerView.setPresenter(presenter);
        }

        if (controlBar != null) {
            controlBar.setModel(model.controlBar);
        }
    }

    @Override
    protected void onScreenOrientationChanged(@NonNull Configuration newConfig, boolean isLandscape,
                                              boolean knowFromResumeOrConfigChange) {
        super.onScreenOrientationChanged(newConfig, isLandscape, knowFromResumeOrConfigChange);

        // Both the page model and the control bar model follow the new orientation.
        model.isFullScreen.set(isLandscape);
        model.controlBar.isFullScreen.set(isLandscape);

        // The presenter is read from the holder, not kept by this fragment, and may be null before
        // the view exists.
        CameraPlayerPresenter presenter = presenter();
        if (presenter != null) {
            presenter.onScreenOrientationChanged(newConfig, isLandscape, knowFromResumeOrConfigChange);
        }

        // Before the view exists the reload is skipped; updateUI reloads the panel with the
        // current orientation once the view is created.
        if (isViewCreated()) {
            reloadPluginPanel(isLandscape);
        } else {
            LOG.warn("should reloadPluginPanel after view created");
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Each lifecycle step here and below is forwarded to the player view only if the holder
        // has one.
        CameraPlayerView playerView = playerView();
        if (playerView != null) {
            playerView.onStart();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        CameraPlayerView playerView = playerView();
        if (playerView != null) {
            playerView.onResume();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        CameraPlayerView playerView = playerView();
        if (playerView != null) {
            playerView.onPause();
        }
    }

    @Override
    public void onStop() {
        super.onStop();
        CameraPlayerView playerView = playerView();
        if (playerView != null) {
            playerView.onStop();
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        CameraPlayerView playerView = playerView();
        if (playerView != null) {
            // The player is released before the control bar is released and the binding variables
            // are cleared.
            playerView.release();
        }
        release();
    }

    private void release() {
        final ViewDataBinding binding = getBinding();
        // Without a binding, the control bar is not released either.
        if (binding != null) {
            final ControlBar controlBar = getControlBar();
            if (controlBar != null) {
                controlBar.release();
            }
            binding.setVariable(31, null);
            binding.setVariable(42, null);
        }
    }

    private void reloadPluginPanel(boolean isLandscape) {
        ViewGroup pluginPanel = getPluginContainer();
        // With no plugin set, or with it collected, nothing is reloaded; a null panel is still
        // passed to a live plugin.
        PluginView pluginView = ReferenceUtils.get(this.pluginHolder);

        LOG.debug("pluginView:{}, pluginContainer:{}", StringUtils.check(pluginView), StringUtils.check(pluginPanel));

        if (pluginView != null) {
            pluginView.reloadInPlayer(pluginPanel, isLandscape);
        }
    }

    /**
     * stop player
     */
    protected void stopPlayer() {
        CameraPlayerView playerView = playerView();
        if (playerView != null) {
            playerView.stopPlayer();
        }
    }

    protected void resumePlayer() {
        CameraPlayerView playerView = playerView();
        if (playerView != null) {
            playerView.resumePlayer();
        }
    }

    protected void pausePlayer() {
        CameraPlayerView playerView = playerView();
        if (playerView != null) {
            playerView.pausePlayer();
        }
    }

    /**
     * start player
     */
    protected void startPlayer() {
        CameraPlayerView playerView = playerView();
        if (playerView != null) {
            playerView.startPlayer();
        }
    }

    public CameraPlayerModel getModel() {
        return model;
    }

    protected CameraPlayerView playerView() {
        return bindingWrapper.getPlayerView();
    }

    protected CameraPlayerPresenter presenter() {
        return bindingWrapper.getPresenter();
    }

    public ControlBar getControlBar() {
        return bindingWrapper.getControlBar();
    }

    protected ViewGroup getPluginContainer() {
        return bindingWrapper.getPluginContainer();
    }

    protected PluginView getPluginView() {
        // Reads the reference directly and returns null when no plugin was set.
        return pluginHolder == null ? null : pluginHolder.get();
    }

    public View getPauseButton() {
        return bindingWrapper.getPauseButton();
    }

    private void handlePluginViewPrepared(View parent, PluginView plugin) {
        CameraPlayerPresenter presenter = presenter();
        // Without a presenter, the prepared plugin's parent is not bound.
        if (presenter == null) {
            LOG.warn("presenter null");
            return;
        }
        LOG.debug("parent:{}, plugin:{}", parent, plugin);
        presenter.bindPlugin(parent);
    }

    /**
     * forwards plugin events to the fragment, holding it only weakly
     */
    private static class PluginViewEventHandler implements PluginView.OnPreparedListener {

        /**
         * Weak, so a pending plugin callback does not keep the fragment alive.
         */
        private final WeakReference<CameraPlayerFragment> reference;

        PluginViewEventHandler(CameraPlayerFragment fragment) {
            this.reference = new WeakReference<>(fragment);
        }

        @Override
        public void onPluginViewPrepared(ViewGroup parent, PluginView plugin) {
            CameraPlayerFragment host = this.reference.get();
            // The fragment has been collected, so the event is dropped.
            if (host == null) {
                return;
            }
            host.handlePluginViewPrepared(parent, plugin);
        }
    }
}

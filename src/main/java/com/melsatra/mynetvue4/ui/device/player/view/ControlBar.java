/*
 * Drives the player's control bar. init inflates a data-bound layout and registers this view as
 * its presenter, so the layout's actions call the public methods here. Each action reads the bound
 * ControlBarModel, updates it where needed, and reports to an OnItemClickListener with an Item and
 * a flag. The quality submenu's visibility is also pushed to an
 * OnSubMenuVisibilityChangedListener. release clears both listeners and the binding's model and
 * presenter.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;

import com.melsatra.client.packet.camera.cmd.ENvMediaQuality;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerControlBarBinding;
import com.melsatra.mynetvue4.ui.device.player.view.model.ControlBarModel;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ControlBar extends LinearLayout {
    private final static Logger LOG = LoggerFactory.getLogger(ControlBar.class.getSimpleName());
    /**
     * Identifies the action passed to onControlBarItemClick. Stream quality choices are reported
     * as STREAM_MODE_AUTO, STREAM_MODE_HD or STREAM_MODE_SD.
     */
    public enum Item {
        STREAM_MODE, STREAM_MODE_AUTO, STREAM_MODE_HD, STREAM_MODE_SD, STREAM_MODE_CANCEL,
        AUDIO_SWITCH, SNAPSHOT_CAPTURE, MEDIA_RECORDING, SCREEN_MODE
    }
    /**
     * isOn carries the action's state flag. Only the stream quality path passes an extra argument,
     * the chosen ENvMediaQuality.
     */
    public interface OnItemClickListener {void onControlBarItemClick(Item item, boolean isOn, Object... args);}
    public interface OnSubMenuVisibilityChangedListener {void onControlBarSubMenuVisibilityChanged(boolean isVisible);}

    private ViewCameraPlayerControlBarBinding binding;
    public ControlBar(Context context) { super(context); init(context, null); }
    public ControlBar(Context context, AttributeSet attrs) { super(context, attrs); init(context, attrs);}
    public ControlBar(Context context, AttributeSet attrs, int defStyleAttr) { super(context, attrs, defStyleAttr);init(context, attrs); }
    public ControlBar(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) { super(context, attrs, defStyleAttr, defStyleRes); init(context, attrs);}

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(
                inflater, R.layout.view_camera_player_control_bar, this, true);
        binding.setPresenter(this);
    }

    public void release() {
        setOnItemClickListener(null);
        setOnSubMenuVisibilityChangedListener(null);
        binding.setModel(null);
        binding.setPresenter(null);
    }

    public void setModel(ControlBarModel model) {
        binding.setModel(model);
    }

    public ControlBarModel getModel() {
        // Returns null when no model is bound, and most actions below then return without
        // notifying anyone.
        return null == binding ? null : binding.getModel();
    }

    private OnSubMenuVisibilityChangedListener onSubMenuVisibilityChangedListener;
    public void setOnSubMenuVisibilityChangedListener(OnSubMenuVisibilityChangedListener listener) {
        this.onSubMenuVisibilityChangedListener = listener;
    }

    private OnItemClickListener onItemClickListener;
    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    public void setMediaQualityMenuVisible(boolean visible) {
        this.checkEnv();
        ControlBarModel model = getModel();
        if(null != model)
            model.subMenuVisible.set(visible);
        // The visibility listener is told of the new state even when no model is bound.
        if(null != onSubMenuVisibilityChangedListener)
            onSubMenuVisibilityChangedListener.onControlBarSubMenuVisibilityChanged(visible);
    }

    public void toggleAudioSwitch() {
        this.checkEnv();
        ControlBarModel model = getModel();
        if(null == model) return;
        // The value returned by the model's toggle is passed on as the isOn flag.
        boolean isOpened = model.toggleAudio();
        if(null != onItemClickListener)
            onItemClickListener.onControlBarItemClick(Item.AUDIO_SWITCH, isOpened);
    }

    public void changeStreamModeWithMediaQuality(ENvMediaQuality mediaQuality) {
        this.checkEnv();
        ControlBarModel model = getModel();
        if(null == model) return;
        // changedManually is true only when the requested quality differs from the current one.
        // For example, with HD current, requesting SD updates the model and reports
        // (STREAM_MODE_SD, true, SD). Requesting HD again leaves the model alone and reports
        // (STREAM_MODE_HD, false, HD).
        boolean changedManually = model.mediaQuality.get() != mediaQuality;
        if(changedManually) {
            model.setMediaQuality(getResources(), mediaQuality);
        }
        if(null != onItemClickListener) {
            // Any quality other than SD or HD is reported as STREAM_MODE_AUTO.
            Item item = Item.STREAM_MODE_AUTO;
            switch (mediaQuality) {
                case SD: item = Item.STREAM_MODE_SD; break;
                case HD: item = Item.STREAM_MODE_HD; break;
            }
            onItemClickListener.onControlBarItemClick(item, changedManually, mediaQuality);
        }
        // The submenu is closed after every choice, which also sends false to the visibility
        // listener.
        setMediaQualityMenuVisible(false);
    }

    public void captureRecording() {
        this.checkEnv();
        if(null != onItemClickListener)
            onItemClickListener.onControlBarItemClick(Item.MEDIA_RECORDING, true);
    }

    public void captureSnapshot() {
        this.checkEnv();
        if(null != onItemClickListener)
            onItemClickListener.onControlBarItemClick(Item.SNAPSHOT_CAPTURE, true);
    }

    public void toggleFullScreenSwitch() {
        this.checkEnv();
        ControlBarModel model = getModel();
        if(null == model) return;
        if(null != onItemClickListener) {
            // Reports the model's current full-screen flag; this method does not change it.
            onItemClickListener.onControlBarItemClick(Item.SCREEN_MODE, model.isFullScreen.get());
        }
    }

    private void checkEnv() {
    }
}

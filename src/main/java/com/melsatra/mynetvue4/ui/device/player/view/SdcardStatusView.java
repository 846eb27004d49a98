/*
 * Shows the SD-card playback status panel and routes its bottom-panel button presses to an action
 * chosen by a target string. init inflates the layout and wires both buttons. Each button reads
 * the panel's current model and, if a target is present, passes it to performAction. performAction
 * opens a web link, the TF card settings screen or a generic device action. setModel pushes the
 * status model into both the binding and the bottom panel.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;

import com.melsatra.android.view.BottomButtonsPanelModel;
import com.melsatra.client.ui.device.add.router.AddDeviceUtils;
import com.melsatra.client.utils.IntentUtils;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.base.BaseActivity;
import com.melsatra.mynetvue4.databinding.ViewPlaybackSdcardStatusBinding;
import com.melsatra.mynetvue4.ui.device.player.view.model.PlaybackSdcardStatusViewModel;
import com.melsatra.mynetvue4.ui.device.preference.tfcard.TFCardPreferenceActivity;

import java.lang.ref.WeakReference;

public class SdcardStatusView extends FrameLayout {

    public static final String ACTION_SHOW_SDCARD_SETTINGS = "action_show_sdcard_settings";
    /**
     * Held weakly; setModel returns without effect once the binding is no longer reachable.
     */
    private WeakReference<ViewPlaybackSdcardStatusBinding> reference;

    public SdcardStatusView(@NonNull Context context) {
        super(context);
        init(context, null);
    }

    public SdcardStatusView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public SdcardStatusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public SdcardStatusView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(@NonNull Context context, @Nullable AttributeSet attrs) {
        ViewPlaybackSdcardStatusBinding binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.view_playback_sdcard_status,
                this,
                true
        );
        reference = new WeakReference<>(binding);

        binding.sdcardInstructionBottomPanel.setOnPositiveButtonClickListener(view -> {
            BottomButtonsPanelModel model = binding.sdcardInstructionBottomPanel.getModel();
            // Nothing happens when the panel has no model yet or when the positive target is null
            // or empty.
            if (model != null && !TextUtils.isEmpty(model.positiveTarget)) {
                performAction(binding, model.positiveTarget);
            }
        });

        binding.sdcardInstructionBottomPanel.setOnNegativeButtonClickListener(view -> {
            BottomButtonsPanelModel model = binding.sdcardInstructionBottomPanel.getModel();
            // Same guard as the positive button, applied to the negative target.
            if (model != null && !TextUtils.isEmpty(model.negativeTarget)) {
                performAction(binding, model.negativeTarget);
            }
        });

    }

    private void performAction(@NonNull ViewPlaybackSdcardStatusBinding binding, @NonNull String target) {
        // The prefix test runs first, so any target that begins with http, whether http or https,
        // opens in a browser and never reaches the later branches.
        if (target.startsWith("http")) {
            IntentUtils.browse(getContext(), target);
        } else if (ACTION_SHOW_SDCARD_SETTINGS.equals(target)) {
            // Needs setModel to have supplied a panel model for the serial number, and the view's
            // context must be a BaseActivity or the cast throws ClassCastException.
            String deviceSn = binding.getPanelModel().getSerialNumberStr();
            TFCardPreferenceActivity.start((BaseActivity) getContext(), deviceSn, getContext().getString(R.string.Replay_Text_Title));
        } else {
            // Any other target goes to AddDeviceUtils with a null second argument.
            AddDeviceUtils.performAction(getContext(), null, target);
        }
    }

    public void setModel(PlaybackSdcardStatusViewModel panelModel) {
        ViewPlaybackSdcardStatusBinding binding = reference.get();
        if (binding == null) {
            return;
        }

        binding.setPanelModel(panelModel);
        binding.sdcardInstructionBottomPanel.setPanelModel(panelModel);
    }
}

/*
 * Inflates the recent-record layout into this LinearLayout and hands a RecentRecordModel and a
 * RecentRecordStarter to the generated binding. Each of the four constructors calls init, so the
 * binding exists before any setter runs.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.content.Context;
import android.graphics.Paint;
import android.os.Build;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.databinding.DataBindingUtil;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ViewCameraPlayerRecentRecordBinding;

public class RecentRecordView extends LinearLayout {
    private ViewCameraPlayerRecentRecordBinding binding;

    public RecentRecordView(Context context) {
        super(context);
        init(context, null);
    }

    public RecentRecordView(Context context, @androidx.annotation.Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public RecentRecordView(Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init(context, attrs);
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    public RecentRecordView(Context context, @androidx.annotation.Nullable AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        binding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.view_camera_player_recent_record,
                this,
                true
        );
        // Underlines the link by OR-ing the underline bit into its current paint flags, so any
        // flags already set are kept.
        binding.link.setPaintFlags(binding.link.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    public void setModel(RecentRecordModel model) {
        binding.setModel(model);
        // Applies the underline again after binding the model; OR-ing a bit that is already set
        // leaves the flags unchanged.
        binding.link.setPaintFlags(binding.link.getPaintFlags() | Paint.UNDERLINE_TEXT_FLAG);
    }

    public void setStarter(@NonNull RecentRecordStarter starter) {
        // The starter becomes a binding variable, so the layout decides when startRecentRecord is
        // called.
        binding.setStarter(starter);
    }
}

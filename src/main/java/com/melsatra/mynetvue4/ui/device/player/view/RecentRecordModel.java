/*
 * Holds observable state that a data-bound recent-record notice reads: the link style, the player
 * type, a reasons text and whether the notice is visible. Callers switch the notice between a
 * learn-more form and a learn-why form, or hide it, and getLinkText maps a style to its link
 * label.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.ui.device.player.PlayerType;

public class RecentRecordModel {
    public ObservableField<RecentRecordStyle> style = new ObservableField<>(RecentRecordStyle.LEARN_MORE);
    public ObservableField<PlayerType> playerType = new ObservableField<>(PlayerType.CLOUD_STORAGE_PLAYBACK);
    public ObservableField<String> reasons = new ObservableField<>("");
    public ObservableBoolean visible = new ObservableBoolean(false);

    public void showLearnMore(@NonNull Context context) {
        this.style.set(RecentRecordStyle.LEARN_MORE);
        this.visible.set(true);
    }

    public void showLearnWhy(@NonNull Context context, @NonNull String latest) {
        this.style.set(RecentRecordStyle.LEARN_WHY);
        // Puts the latest-video string into the formatted reasons text before the notice becomes
        // visible.
        this.reasons.set(context.getString(R.string.Replay_Text_LatestVideoTime, latest));
        this.visible.set(true);
    }

    public void hide() {
        // Only visibility changes here; style and reasons keep their last values.
        this.visible.set(false);
    }

    public String getLinkText(@NonNull Context context, @NonNull RecentRecordStyle style) {
        switch (style) {
            case LEARN_MORE:
            default:
                return context.getString(R.string.Replay_Text_LearnMore);
            case LEARN_WHY:
                return context.getString(R.string.Replay_Text_LearnWhy);
        }
    }
}

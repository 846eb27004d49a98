/*
 * Link styles for the recent-record notice; each one carries the string resource for its link
 * label.
 */
package com.melsatra.mynetvue4.ui.device.player.view;

import androidx.annotation.StringRes;

import com.melsatra.mynetvue4.R;

public enum RecentRecordStyle {

    LEARN_MORE(R.string.Replay_Text_LearnMore),
    LEARN_WHY(R.string.Replay_Text_LearnWhy);

    RecentRecordStyle(@StringRes int resId) {
        this.resId = resId;
    }

    final public int resId;
}

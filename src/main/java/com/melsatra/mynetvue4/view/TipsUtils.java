/*
 * Holds observable state for a network-tips view, plus a helper that shows or hides the tip from a
 * stored network-failure flag.
 */
package com.melsatra.mynetvue4.view;

import android.content.Context;

import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.utils.PreferencesUtils;

public class TipsUtils {

    public static class NetworkTipsModel {

        /**
         * The model starts hidden, with empty text and icon 0.
         */
        public ObservableBoolean tipsVisible = new ObservableBoolean(false);
        public ObservableField<String> tipsText = new ObservableField<>("");
        public ObservableInt tipsIcon = new ObservableInt(0);

        /**
         * Only visibility changes; the text and icon keep their last values.
         */
        public void hideTips() {
            tipsVisible.set(false);
        }

        public void showTips(Context context, int stringId, int tipsIcon) {
            showTips(context.getText(stringId).toString(), tipsIcon);
        }

        public void showTips(String ts, int tipsIcon) {
            tipsVisible.set(true);
            tipsText.set(ts);
            this.tipsIcon.set(tipsIcon);
        }
    }

    @Deprecated
    public static void updateNetworkTips(Context context, NetworkTipsModel model) {
        // A null context hides the tip rather than showing it. The model must not be null.
        if (context != null && PreferencesUtils.isNetworkConnectionFailed(context)) {
            model.showTips(context, R.string.NVErrorCode_Network, R.drawable.nv_v6_network_warning);
        }else {
            model.hideTips();
        }
    }
}

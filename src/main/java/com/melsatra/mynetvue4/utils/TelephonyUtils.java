/*
 * Reports phone call state and SIM state through the system TelephonyManager; each method answers
 * from a single state query.
 */
package com.melsatra.mynetvue4.utils;

import android.content.Context;
import android.telephony.TelephonyManager;

import com.melsatra.android.utils.ContextUtils;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TelephonyUtils {
    private static final Logger LOG = LoggerFactory.getLogger(TelephonyUtils.class.getSimpleName());

    private TelephonyUtils() {
    }

    /**
     * Return whether telephone is busy.
     *
     * @return true if telephone is busy
     */
    public static boolean isTelephoneBusy(Context context) {
        // A null context is logged and reported as busy.
        if (context == null) {
            LOG.error("context null!");
            return true;
        }

        TelephonyManager tm = (TelephonyManager) ContextUtils.getSystemService(context, Context.TELEPHONY_SERVICE);
        // Ringing and off-hook both count as busy; only idle counts as free.
        return tm.getCallState() != TelephonyManager.CALL_STATE_IDLE;
    }

    /**
     * True only when a TelephonyManager is available and the SIM reports READY. A SIM that is
     * absent, locked or not yet ready gives false, as does a null context.
     */
    public static boolean isTelephoneEnabled(Context context) {
        if (context == null) {
            LOG.error("context null!");
            return false;
        }

        final TelephonyManager tm = (TelephonyManager) ContextUtils.getSystemService(context, Context.TELEPHONY_SERVICE);
        return tm != null && tm.getSimState() == TelephonyManager.SIM_STATE_READY;
    }
}

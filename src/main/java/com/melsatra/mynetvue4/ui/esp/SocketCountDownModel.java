/*
 * Holds the countdown screen's display state as data-binding observables. countdownText is rebuilt
 * whenever progress changes, through a registered callback, and whenever the remaining seconds are
 * set. In edit mode it shows whole minutes derived from progress, otherwise mm:ss of the remaining
 * seconds, followed by the turn-on or turn-off action text.
 */
package com.melsatra.mynetvue4.ui.esp;

import android.content.Context;

import androidx.databinding.Observable;
import androidx.databinding.ObservableBoolean;
import androidx.databinding.ObservableField;
import androidx.databinding.ObservableInt;

import com.melsatra.mynetvue4.R;

public class SocketCountDownModel {
    private Context              context;

    /**
     * Set once from isAdd; it picks the minutes format or the mm:ss format.
     */
    public ObservableBoolean    inEdit              = new ObservableBoolean(false);
    public ObservableInt        progress            = new ObservableInt(0);
    public ObservableField<String>
                                countdownText       = new ObservableField<>();

    /**
     * Target switch state, fixed at construction; it chooses the action wording.
     */
    private boolean             on;
    private int                 leftTimeInSeconds;

    public SocketCountDownModel(final Context context, boolean on, boolean isAdd) {
        this.context = context;
        this.on = on;
        inEdit.set(isAdd);

        ObservableInt.OnPropertyChangedCallback callback = new ObservableInt.OnPropertyChangedCallback() {
            @Override
            public void onPropertyChanged(Observable sender, int propertyId) {
                refreshCountDownString();
            }
        };
        progress.addOnPropertyChangedCallback(callback);
        // Fills the text immediately, since the callback fires only on later progress changes.
        refreshCountDownString();
    }

    public boolean isOn() {
        return on;
    }

    /**
     * The text is refreshed before progress is set, and a changed progress fires the callback, so
     * the text can be rebuilt twice.
     */
    public void setLeftTimeInSeconds(int leftTimeInSeconds) {
        this.leftTimeInSeconds = leftTimeInSeconds;
        refreshCountDownString();
        // progress 100 equals one hour
        this.progress.set(leftTimeInSeconds * 100 / 3600);
    }

    private void refreshCountDownString() {
        String countdown;
        if (inEdit.get()) {
            // Example: progress 25 gives 25*60/100 = 15 minutes.
            int minutes = progress.get() * 60 / 100;
            countdown = String.format("%d%s", minutes, context.getString(R.string.Common_Text_TimeUnit_Minutes));
        } else {
            // Minutes are not wrapped into hours, so 125 seconds gives "02:05" and 3600 gives
            // "60:00".
            countdown = String.format("%02d:%02d", leftTimeInSeconds / 60 , leftTimeInSeconds % 60);
        }

        String action = on ? context.getString(R.string.SocketCountDown_Text_ActionTurnOn) : context.getString(R.string.SocketCountDown_Text_ActionTurnOff);
        String time = context.getString(R.string.SocketCountDown_Text_TimeDescription, countdown, action);
        countdownText.set(time);
    }
}

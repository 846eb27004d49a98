/*
 * Base activity for editing one time-period entry. It binds the layout to a CommonTimePeriodModel
 * and a CommonTimePeriodPresenter, reads from the launch extras which timer record to edit, and
 * passes that index to the presenter. The index is written to saved state so it survives
 * recreation. Activity results are forwarded to the presenter.
 */
package com.melsatra.mynetvue4.ui.device.preference;

import android.content.Intent;
import android.view.View;

import com.melsatra.client.packet.preference.INvPreference;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityCommonTimePeriodEditBinding;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.InstanceStateSaver;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public abstract class CommonTimePeriodActivity<P extends INvPreference> extends PreferenceActivityTpl<P> {
    private ActivityCommonTimePeriodEditBinding binding;
    private int index;

    @Override
    protected void onCreate(final ExtrasParser extras) {
        binding = ActivityUtils.bindContentView(this, R.layout.activity_common_time_period_edit);
        binding.titleBar.setLeftText(getBackText());
        // Both casts require the injected model and presenter to be the time-period types;
        // otherwise onCreate throws ClassCastException.
        binding.setModel((CommonTimePeriodModel<P>)getModel());
        binding.setPresenter((CommonTimePeriodPresenter<P>)getPresenter());

        index = extras.getTimerRecordIndex();
        ((CommonTimePeriodPresenter)getPresenter()).setIndex(index);
    }

    @Override
    protected void onSaveInstanceState(InstanceStateSaver saver) {
        // Keeps the record index across recreation of the activity.
        saver.timerRecordIndex(index);
    }

    public ActivityCommonTimePeriodEditBinding getBinding() {
        return binding;
    }

    protected abstract String getBackText();

    @SuppressWarnings("unused")
    public void onBackClick(View v) {
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        ((CommonTimePeriodPresenter<P>)getPresenter()).onActivityResult(requestCode, resultCode, data);
    }
}

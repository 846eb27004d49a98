/*
 * Hosts the single-timer edit screen. onCreate binds the layout to the model and presenter, reads
 * the timer record index from the parser and passes it to the presenter with setIndex. The index
 * is also written into the saved instance state, and selector results are passed straight to the
 * presenter.
 */
package com.melsatra.mynetvue4.ui.device.preference;

import android.content.Intent;
import android.view.View;

import com.melsatra.client.packet.preference.INvPreference;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ActivityCommonTimerEditBinding;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.InstanceStateSaver;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public abstract class CommonTimerActivity<P extends INvPreference> extends PreferenceActivityTpl<P>
{
    private ActivityCommonTimerEditBinding binding;

    /**
     * Kept here so that onSaveInstanceState can store the same index the presenter was given.
     */
    private int index;

    @Override
    protected void onCreate(ExtrasParser parser)
    {
        binding = ActivityUtils.bindContentView(this, R.layout.activity_common_timer_edit);
        binding.titleBar.setLeftText(getBackText());
        binding.setModel(getModel());
        binding.setPresenter(getPresenter());

        // The index must reach the presenter here, since the presenter uses it to choose or append
        // the record it edits.
        index = parser.getTimerRecordIndex();
        getPresenter().setIndex(index);
    }

    @Override
    protected void onSaveInstanceState(InstanceStateSaver stateSaver)
    {
        stateSaver.timerRecordIndex(index);
    }

    public ActivityCommonTimerEditBinding getBinding()
    {
        return binding;
    }

    public void onBackClick(View view)
    {
        finish();
    }

    @Override
    public CommonTimerModel<P> getModel()
    {
        return (CommonTimerModel<P>) super.getModel();
    }

    @Override
    public CommonTimerPresenter<P> getPresenter()
    {
        return (CommonTimerPresenter<P>) super.getPresenter();
    }

    /**
     * Forwards every result to the presenter without calling super; the presenter's
     * returnFromSelector handling relies on this call.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        getPresenter().onActivityResult(requestCode, resultCode, data);
    }

    protected abstract String getBackText();

}

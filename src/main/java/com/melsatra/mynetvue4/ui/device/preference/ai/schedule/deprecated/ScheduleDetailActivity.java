/*
 * Shows one open-door schedule, or an empty form for a new one when no item is passed, using data
 * binding. The item read from extras or saved state drives a ScheduleDetailModel, a
 * ScheduleDetailPresenter and the bound layout. start puts the serial number and item into the
 * intent, onInstanceStateReadable reads the item back, and onSaveInstanceState writes it again so
 * a recreated screen sees the same schedule. Delete clicks go to the presenter.
 */
package com.melsatra.mynetvue4.ui.device.preference.ai.schedule.deprecated;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.content.ContextCompat;

import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ScheduleDetailActivityBinding;
import com.melsatra.mynetvue4.di.base.BaseRenviZaXActivity;
import com.melsatra.mynetvue4.di.component.RenviZaXComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.InstanceStateSaver;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.device.preference.ai.schedule.ScheduleListItem;
import com.melsatra.mynetvue4.utils.ActivityUtils;

public class ScheduleDetailActivity extends BaseRenviZaXActivity {

    private ScheduleDetailActivityBinding mBinding;
    private ScheduleListItem mItem;
    private ScheduleDetailPresenter mPresenter;

    @Override
    public void onInstanceStateReadable(ExtrasParser parser) throws Exception {
        super.onInstanceStateReadable(parser);
        // Null when the screen is opened for adding, because openAddSchedulePage passes no item;
        // init and onSaveInstanceState both handle that case.
        mItem = parser.scheduleListItem();
        LOG.info("item={}", mItem);
    }

    @Override
    protected void onRenviZaXComponentBuilt(RenviZaXComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        init();
    }

    private void init() {
        // The model is built first because the presenter and the binding both take it; deviceNode
        // comes from the base activity, and a null node leaves the model without a time zone.
        ScheduleDetailModel model = new ScheduleDetailModel(deviceNode, mItem);
        mPresenter = new ScheduleDetailPresenter(this, model, getDeviceManager());
        mBinding = ActivityUtils.bindContentView(this, R.layout.schedule_detail_activity);
        mBinding.setItem(mItem);
        mBinding.setPresenter(mPresenter);
        mBinding.setModel(model);

        // The red Delete text appears only for an existing schedule with status 0 whose end time
        // is still in the future, as isScheduleActive decides.
        if (mItem != null && ScheduleUtils.isScheduleActive(mItem.schedule)) {
            showDeleteView();
        }
    }

    protected void showDeleteView() {
        // Guarded because the binding exists only after init has run.
        if (mBinding != null) {
            mBinding.title.setRightText(R.string.delete);
            mBinding.title.setRightTextColor(ContextCompat.getColor(this, R.color.nvRed));
        }
    }

    public void onBackPress(View view) {
        finish();
    }

    public void onDeleteClick(View view) {
        mPresenter.deleteSchedule();
    }

    @Override
    protected void onSaveInstanceState(InstanceStateSaver stateSaver) {
        super.onSaveInstanceState(stateSaver);
        // Saving the item lets onInstanceStateReadable restore the same schedule after the
        // activity is recreated; a schedule added on this screen becomes the item, so the screen
        // comes back showing it rather than in add mode.
        ScheduleDetailModel model = mBinding.getModel();
        if (mItem == null && model.mSchedule.get() != null) {
            mItem = new ScheduleListItem(this, model.mSchedule.get(), model.mTimeZone);
        }
        stateSaver.scheduleListItem(mItem);
    }

    public static void start(Context context, String serialNumber, ScheduleListItem item) {
        new IntentBuilder(context, ScheduleDetailActivity.class)
                .serialNum(serialNumber)
                .scheduleListItem(item)
                .start(context);
    }
}

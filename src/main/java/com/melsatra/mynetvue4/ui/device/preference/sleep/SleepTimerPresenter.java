/*
 * Drives the sleep-timer list. It keeps a working list of timer records, refilled from the model's
 * preference whenever one is received or sent successfully. An editable list adapter shows each
 * record as a switch row. Adding or tapping a row opens SleepTimePeriodActivity with a record
 * index. Deleting rows or flipping a switch edits the working list in place and calls
 * setPreference(false); getNewPreference then builds the outgoing preference from that list.
 * setBinding must run before any preference callback, because the adapter those callbacks notify
 * is created there.
 */
package com.melsatra.mynetvue4.ui.device.preference.sleep;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.ClickDelegate;
import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraSleepTimerPreference;
import com.melsatra.client.packet.preference.TimerPeriodRecord;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.mynetvue4.databinding.ActivitySleepTimerBinding;
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl;
import com.melsatra.mynetvue4.ui.utils.TimerUtils;
import com.melsatra.mynetvue4.view.item.NvSwitchItem;
import com.melsatra.mynetvue4.view.listview.EditableListViewAdapter;
import com.melsatra.mynetvue4.view.listview.OnEditListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SleepTimerPresenter extends PreferencePresenterTpl<NvCameraSleepTimerPreference> implements OnEditListener {

    /**
     * Count at which the model's limited flag turns on; with the value 1, one existing timer
     * already sets it.
     */
    private static final int TIME_PERIOD_ITEM_LIMITED = 1;
    private ActivitySleepTimerBinding binding;
    private EditableListViewAdapter adapter;
    /**
     * Working copy that the adapter reads directly; every change must be followed by
     * adapter.notifyDataChanged to show up.
     */
    private List<TimerPeriodRecord> timers = new ArrayList<>();

    SleepTimerPresenter(SleepTimerActivity context, SleepTimerModel model, final AccountManager accountManager) {
        super(context, model, accountManager);
    }

    public void setBinding(ActivitySleepTimerBinding binding) {
        this.binding = binding;
        initView();
    }

    private void initView() {
        adapter = new SleepTimerListViewAdapter();
        binding.editableListView.setAdapter(adapter);
        binding.editableListView.setOnEditListener(this);
    }

    private void updateLimitedState() {
        // Example: timers.size() 0 gives false, 1 gives true.
        getModel().limited.set(timers.size() >= TIME_PERIOD_ITEM_LIMITED);
    }

    @Override
    protected SleepTimerModel getModel() {
        return (SleepTimerModel) super.getModel();
    }

    public void toggleEdit() {
        getModel().inEditMode.set(!getModel().inEditMode.get());
        // Reads the flag after flipping it, so the list enters edit mode when the flag is now true
        // and cancels it when false.
        if (getModel().inEditMode.get()) {
            binding.editableListView.edit();
        } else {
            binding.editableListView.cancelEdit();
        }
    }

    @Override
    public void onAdd() {
        // Passing the current size as the index targets the slot after the last record; with two
        // timers the new record index is 2.
        SleepTimePeriodActivity.start(getContext(), getModel().getSerialNumber(), timers.size());
    }

    @Override
    public void onDelete(List<Integer> positions, int dataType) {
        // Edit mode is left even when nothing is deleted.
        getModel().inEditMode.set(false);
        if(null == positions || positions.isEmpty()) {
            return;
        }
        // Sorting ascending lets each removal shift later items left by one, so subtracting i
        // keeps indexes right. Example: positions {3, 1} sort to {1, 3}; remove index 1, then 3 -
        // 1 = 2, which is the item that was at 3. The sort reorders the caller's list, and the int
        // index selects List.remove(int).
        Collections.sort(positions);
        for (int i = 0; i < positions.size(); i++) {
            int index = positions.get(i) - i;
            timers.remove(index);
        }
        updateLimitedState();
        // Sends the shortened list; the adapter is refreshed only when the send reports success.
        setPreference(false);
    }

    @Override
    protected NvCameraSleepTimerPreference getNewPreference(NvCameraSleepTimerPreference oldPreference) throws NVAPIException, CloneNotSupportedException {
        NvCameraSleepTimerPreference preference = (NvCameraSleepTimerPreference) oldPreference.clone();
        // Copies the working list so the sent preference does not alias it; later edits to timers
        // stay out of the preference.
        preference.timers = new ArrayList<>(timers);
        return preference;
    }

    @Override
    protected boolean isPreferenceChangedOnBackPressed() {
        // Returning false means back press finds no pending change; edits are sent as they happen,
        // from onDelete and the switch listener.
        return false;
    }

    @Override
    public void onPreferenceReceived(ENvPreferenceServiceResult result, NvCameraSleepTimerPreference value) {
        // Only FAILED is replaced, with an empty preference, so the list ends up empty instead of
        // unset; any other result keeps the received value.
        if (result == ENvPreferenceServiceResult.FAILED) {
            value = new NvCameraSleepTimerPreference();
        }

        // The model is updated on the calling thread, and the list is rebuilt on the UI thread by
        // reading the preference back from the model.
        getModel().setPreference(value);
        getContext().runOnUiThread(() -> {
            NvCameraSleepTimerPreference preference = getModel().getPreference();
            SleepTimerPresenter.this.timers.clear();
            // A null timer list shows as an empty list.
            if (preference.timers != null) {
                SleepTimerPresenter.this.timers.addAll(preference.timers);
            }
            updateLimitedState();
            SleepTimerPresenter.this.adapter.notifyDataChanged();
        });
    }

    @Override
    public void onPreferenceSent(ENvPreferenceServiceResult result, NvCameraSleepTimerPreference preference) {
        // Only a successful send replaces the working list and model preference. On any other
        // result both are left as they were, so the local edits stay on screen.
        if (result == ENvPreferenceServiceResult.SUCCESS) {
            getModel().setPreference(preference);
            getContext().runOnUiThread(() -> {
                SleepTimerPresenter.this.timers.clear();
                if (preference.timers != null) {
                    SleepTimerPresenter.this.timers.addAll(preference.timers);
                }
                SleepTimerPresenter.this.adapter.notifyDataChanged();
            });
        }
    }

    /**
     * Reads the presenter's timers field directly instead of holding its own list.
     */
    private class SleepTimerListViewAdapter extends EditableListViewAdapter<SleepTimerListViewAdapter.ViewHolder> {

        @Override
        public int getCount() {
            return timers.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            NvSwitchItem item = new NvSwitchItem(getContext());
            item.setNoHorizontalPadding();
            item.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(item);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            NvSwitchItem item = holder.item;
            final TimerPeriodRecord timer = timers.get(position);
            // The old listener is removed before setting the checked state; otherwise binding a
            // recycled row would fire it and send a preference for the wrong record.
            item.setOnCheckedChangeListener(null);
            item.setNvTitle(TimerUtils.generateTimePeriodString(getContext(), timer));
            item.setNvHint(TimerUtils.generateRepeatString(getContext(), timer));
            item.setNvChecked(timer.isEnable());
            // Toggling changes the TimerPeriodRecord in timers in place, so the next
            // getNewPreference copy carries the new enable state.
            item.setOnCheckedChangeListener((buttonView, isChecked) -> {
                timer.setEnable(isChecked);
                setPreference(false);
            });
            // position is captured when the row is bound and is passed as the record index to
            // edit.
            item.setOnClickListener(new ClickDelegate() {
                @Override
                protected void performClick(View view) {
                    SleepTimePeriodActivity.start(SleepTimerPresenter.this.getContext(),
                            SleepTimerPresenter.this.getModel().getSerialNumber(),
                            position);
                }
            });
        }

        /**
         * Holds the switch row so onBindViewHolder can reach it without a lookup.
         */
        public class ViewHolder extends RecyclerView.ViewHolder {
            public NvSwitchItem item;
            public ViewHolder(NvSwitchItem item) {
                super(item);
                this.item = item;
            }
        }
    }
}

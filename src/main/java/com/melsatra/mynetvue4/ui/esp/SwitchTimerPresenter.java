/*
 * Drives the switch timer list screen: it shows the device's switch timers in an editable list,
 * lets the user turn each one on or off, opens SwitchTimerEditActivity to add or edit, and deletes
 * selected entries. The local timers list is the working copy the adapter reads; it is refilled on
 * the UI thread whenever a preference is received or successfully sent. Toggle and delete change
 * timers first and then call setPreference(false), with getNewPreference turning the current
 * timers into the preference passed on. setBinding must be called before any list callback, since
 * the adapter and edit mode both use the binding.
 */
package com.melsatra.mynetvue4.ui.esp;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.ClickDelegate;
import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraSwitchTimerPreference;
import com.melsatra.client.packet.preference.TimerPeriodRecord;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.mynetvue4.databinding.ActivitySwitchTimerBinding;
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl;
import com.melsatra.mynetvue4.ui.utils.TimerUtils;
import com.melsatra.mynetvue4.view.item.NvSwitchItem;
import com.melsatra.mynetvue4.view.listview.EditableListViewAdapter;
import com.melsatra.mynetvue4.view.listview.OnEditListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class SwitchTimerPresenter extends PreferencePresenterTpl<NvCameraSwitchTimerPreference> implements OnEditListener {
    private ActivitySwitchTimerBinding binding;
    /**
     * Working copy shown by the adapter; positions in it are the indexes passed to
     * SwitchTimerEditActivity.
     */
    private List<TimerPeriodRecord> timers = new ArrayList<>();
    private EditableListViewAdapter adapter;

    private class SwitchTimerListViewAdapter extends EditableListViewAdapter<SwitchTimerListViewAdapter.ViewHolder> {
        public class ViewHolder extends RecyclerView.ViewHolder {
            public NvSwitchItem item;

            public ViewHolder(NvSwitchItem itemView) {
                super(itemView);
                item = itemView;
            }
        }

        @Override
        public int getCount() {
            return timers.size();
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            NvSwitchItem item = new NvSwitchItem(getContext());
            item.setNoHorizontalPadding();
            item.setLayoutParams(new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT
            ));
            return new ViewHolder(item);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, final int position) {
            NvSwitchItem item = holder.item;
            final TimerPeriodRecord record = timers.get(position);

            // Clears the old listener first because holders are reused: otherwise setNvChecked for
            // the new row could fire the previous row's listener and save a change the user never
            // made.
            item.setOnCheckedChangeListener(null);
            item.setNvTitle(TimerUtils.generateTimePeriodString(getContext(), record));
            item.setNvHint(TimerUtils.generateRepeatString(getContext(), record));
            item.setNvChecked(record.isEnable());

            item.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Writes the switch state straight onto the record in timers and then saves the
                // whole list.
                record.setEnable(isChecked);
                setPreference(false);
            });
            item.setOnClickListener(new ClickDelegate() {
                @Override
                protected void performClick(View v) {
                    // Opens the editor on this row's index in timers.
                    SwitchTimerEditActivity.start(getContext(), getModel().getSerialNumber(), position);
                }
            });
        }
    }

    SwitchTimerPresenter(SwitchTimerActivity context, SwitchTimerModel model, AccountManager accountManager) {
        super(context, model, accountManager);
    }

    public void setBinding(ActivitySwitchTimerBinding binding) {
        this.binding = binding;
        initView();
    }

    private void initView() {
        adapter = new SwitchTimerListViewAdapter();
        binding.editableListView.setAdapter(adapter);
        binding.editableListView.setOnEditListener(this);
    }

    @Override
    protected SwitchTimerModel getModel() {
        return (SwitchTimerModel)super.getModel();
    }

    public void toggleEdit() {
        // Flips edit mode and makes the list follow the new value.
        getModel().inEditMode.set(!getModel().inEditMode.get());
        if (getModel().inEditMode.get()) {
            binding.editableListView.edit();
        } else {
            binding.editableListView.cancelEdit();
        }
    }

    @Override
    public void onAdd() {
        // Passes the index one past the last existing entry, for example 3 when three timers
        // exist, so the editor opens on a slot that no current timer occupies.
        SwitchTimerEditActivity.start(mContext, getModel().getSerialNumber(), timers.size());
    }

    @Override
    public void onDelete(List<Integer> mSelectedIndex, int mPreSelectedPos) {
        // Edit mode is left even when nothing was selected.
        getModel().inEditMode.set(false);
        if (mSelectedIndex == null || mSelectedIndex.isEmpty()) {
            return;
        }

        // Removes from the lowest index up, subtracting the number already removed. A selection of
        // [4, 1] sorts to [1, 4], removes index 1, then removes 4 - 1 = 3, which is where the
        // former index 4 now sits.
        Collections.sort(mSelectedIndex);
        for (int i = 0; i < mSelectedIndex.size(); i++) {
            int pos = mSelectedIndex.get(i);
            timers.remove(pos - i);
        }

        setPreference(false);
    }

    @Override
    protected NvCameraSwitchTimerPreference getNewPreference(NvCameraSwitchTimerPreference oldPreference) throws NVAPIException, CloneNotSupportedException {
        // Same scheme as the edit presenter: the clone keeps the other preference fields, and the
        // timers are copied into a new list.
        NvCameraSwitchTimerPreference preference = (NvCameraSwitchTimerPreference)oldPreference.clone();
        preference.timers = new ArrayList<>(timers);
        return preference;
    }

    @Override
    public void onPreferenceReceived(ENvPreferenceServiceResult result, NvCameraSwitchTimerPreference preference) {
        // On failure a newly created preference is stored in place of the received one, so the
        // list is rebuilt from it rather than left as before.
        NvCameraSwitchTimerPreference receivedPreference = result == ENvPreferenceServiceResult.FAILED ?
                new NvCameraSwitchTimerPreference() :
                preference;

        getModel().setPreference(receivedPreference);
        // The list and adapter are touched only on the UI thread; the callback itself may arrive
        // on another thread.
        getContext().runOnUiThread(() -> {
            NvCameraSwitchTimerPreference p = getModel().getPreference();
            timers.clear();
            if (p.timers != null) {
                timers.addAll(p.timers);
            }
            adapter.notifyDataChanged();
        });
    }

    @Override
    public void onPreferenceSent(ENvPreferenceServiceResult result, NvCameraSwitchTimerPreference preference) {
        // A failed send leaves both the model and the list unchanged.
        if (result == ENvPreferenceServiceResult.SUCCESS) {
            getModel().setPreference(preference);
            getContext().runOnUiThread(() -> {
                timers.clear();
                if (preference.timers != null) {
                    timers.addAll(preference.timers);
                }
                adapter.notifyDataChanged();
            });
        }
    }

    @Override
    protected boolean isPreferenceChangedOnBackPressed() {
        // Always reports no pending change on back press.
        return false;
    }
}

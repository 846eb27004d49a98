/*
 * Keeps a working list of the device's motion time periods, shows it through an editable list
 * adapter, and sends after every change. A received preference replaces the working list on the UI
 * thread, as does a successful send. Toggles and deletions change the working list in place and
 * then call setPreference(false), whose packet getNewPreference builds from a clone of the stored
 * preference plus a copy of the list. Adding or editing a period opens MotionTimePeriodActivity
 * with the serial number and a list index.
 */
package com.melsatra.mynetvue4.ui.device.preference.motion;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.ClickDelegate;
import com.melsatra.client.api.AccountManager;
import com.melsatra.client.packet.preference.NvCameraMotion2Preference;
import com.melsatra.client.packet.preference.TimerPeriodRecord;
import com.melsatra.client.service.preference.ENvPreferenceServiceResult;
import com.melsatra.client.service.rest.NVAPIException;
import com.melsatra.mynetvue4.databinding.ActivityMotionTime2Binding;
import com.melsatra.mynetvue4.ui.device.preference.PreferencePresenterTpl;
import com.melsatra.mynetvue4.ui.utils.TimerUtils;
import com.melsatra.mynetvue4.view.item.NvSwitchItem;
import com.melsatra.mynetvue4.view.listview.EditableListViewAdapter;
import com.melsatra.mynetvue4.view.listview.OnEditListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class MotionTime2Presenter extends PreferencePresenterTpl<NvCameraMotion2Preference> implements OnEditListener {

    /**
     * The cap on periods. With four periods limited is false, and with five it is true.
     */
    private static final int TIME_PERIOD_ITEM_LIMITED = 5;

    private EditableListViewAdapter adapter;

    private ActivityMotionTime2Binding mBinding;

    /**
     * The working list is shared by the adapter, the delete handler and getNewPreference. The
     * adapter reads it directly, so the view reflects any change only after notifyDataChanged.
     */
    private List<TimerPeriodRecord> timers = new ArrayList<>();

    MotionTime2Presenter(MotionTime2Activity context, MotionTime2Model model, AccountManager accountManager) {
        super(context, model, accountManager);
    }

    /**
     * Must be called before any preference callback, because the adapter those callbacks notify is
     * created here.
     */
    public void setBinding(ActivityMotionTime2Binding binding) {
        this.mBinding = binding;
        initView();
    }

    private void initView() {
        this.adapter = new MotionTime2ListViewAdapter();
        this.mBinding.editableListView.setAdapter(adapter);
        this.mBinding.editableListView.setOnEditListener(this);
    }

    @Override
    protected NvCameraMotion2Preference getNewPreference(NvCameraMotion2Preference preference) throws
                                                                                               NVAPIException,
                                                                                               CloneNotSupportedException {
        preference = (NvCameraMotion2Preference) preference.clone();
        // The new ArrayList copies the list, so later removals from timers do not change the
        // packet. The TimerPeriodRecord objects are still shared, though, so enable toggles reach
        // the packet too.
        preference.timers = new ArrayList<>(timers);
        return preference;
    }

    @Override
    public void onPreferenceReceived(ENvPreferenceServiceResult result, NvCameraMotion2Preference preference) {
        if (result == ENvPreferenceServiceResult.FAILED) {
            preference = new NvCameraMotion2Preference();
        }

        // The model is updated on the calling thread. The list rebuild is posted to the UI thread
        // and reads the model's preference at the moment it runs.
        getModel().setPreference(preference);
        getContext().runOnUiThread(() -> {
            NvCameraMotion2Preference pref2 = getModel().getPreference();

            timers.clear();
            if (pref2.timers != null) {
                timers.addAll(pref2.timers);
            }
            // Recomputes the cap before the adapter refreshes, so the limited flag matches the
            // list that is shown.
            updateLimitedState();
            adapter.notifyDataChanged();
        });
    }

    @Override
    public void onPreferenceSent(ENvPreferenceServiceResult result, NvCameraMotion2Preference preference) {
        // A failed send leaves both the model and the working list as they are.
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
        // Returns false because every change is already sent when it is made, so nothing is
        // pending when the user presses back.
        return false;
    }

    @Override
    public MotionTime2Model getModel() {
        return (MotionTime2Model) mModel;
    }

    public void toggleEdit() {
        // Flips the flag first, then puts the list view into or out of edit mode to match the new
        // value.
        getModel().inEditMode.set(!getModel().inEditMode.get());
        if (getModel().inEditMode.get()) {
            this.mBinding.editableListView.edit();
        } else {
            this.mBinding.editableListView.cancelEdit();
        }
    }

    private void updateLimitedState() {
        synchronized (timers) {
            // For example, deleting one of five periods leaves four, so limited becomes false.
            this.getModel().limited.set(timers.size() >= TIME_PERIOD_ITEM_LIMITED);
        }
    }

    @Override
    public void onAdd() {
        // Passes the current size as the index, which is the slot a new period takes at the end.
        // With three periods the index is 3.
        MotionTimePeriodActivity.start(getContext(), getModel().getSerialNumber(), timers.size());
    }

    @Override
    public void onDelete(List<Integer> positions, int deleteCount) {
        // Edit mode ends even when nothing was selected for deletion.
        getModel().inEditMode.set(false);
        if (positions != null && !positions.isEmpty()) {
            // Positions [4, 1] sort to [1, 4]. Removing index 1 and then index 4-1=3 takes out the
            // two records that were originally at 1 and 4.
            Collections.sort(positions);
            // each earlier removal shifts the remaining indices down by one
            for (int i = 0; i < positions.size(); i++) {
                int index = positions.get(i) - i;
                timers.remove(index);
            }
            updateLimitedState();
            // Sends the shortened list. The adapter is refreshed only when a received preference
            // or a successful send replaces the list.
            setPreference(false);
        }
    }


    private class MotionTime2ListViewAdapter extends EditableListViewAdapter<MotionTime2ListViewAdapter.ViewHolder> {

        @Override
        public int getCount() {
            return timers.size();
        }

        @Override
        public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            NvSwitchItem switchItem = new NvSwitchItem(getContext());
            switchItem.setNoHorizontalPadding();
            switchItem.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                                                                  ViewGroup.LayoutParams.WRAP_CONTENT));
            return new ViewHolder(switchItem);
        }

        @Override
        public void onBindViewHolder(ViewHolder holder, int position) {
            NvSwitchItem item = holder.item;
            // Clears the old listener before setting the checked state, so rebinding a reused view
            // does not fire a toggle and send a save.
            item.setOnCheckedChangeListener(null);
            TimerPeriodRecord timerInfo = timers.get(position);
            item.setNvTitle(TimerUtils.generateTimePeriodString(getContext(), timerInfo));
            item.setNvHint(TimerUtils.generateRepeatString(getContext(), timerInfo));

            item.setNvChecked(timerInfo.isEnable());
            item.setOnCheckedChangeListener((buttonView, isChecked) -> {
                // Changes the shared record inside timers. Because getNewPreference copies the
                // records by reference, the packet picks up the new state.
                timerInfo.setEnable(isChecked);
                MotionTime2Presenter.this.setPreference(false);
            });

            item.setOnClickListener(new ClickDelegate() {
                @Override
                protected void performClick(View v) {
                    // Opens the editor with the position captured at bind time as the index of the
                    // period to edit.
                    MotionTimePeriodActivity.start(getContext(), getModel().getSerialNumber(), position);
                }
            });
        }

        @Override
        public long getItemId(int position) {
            // Every item reports id 0.
            return 0;
        }

        public class ViewHolder extends RecyclerView.ViewHolder {
            public NvSwitchItem item;

            public ViewHolder(NvSwitchItem itemView) {
                super(itemView);
                this.item = itemView;
            }
        }
    }
}

/*
 * Lists today and the six days before it, each as a timestamp at 23:59:59.999 local time, newest
 * first. Tapping a day opens HistoryActivity for the 24 hours that end at that timestamp. init
 * builds dayList once and hands the same list to DayAdapter, which formats each row and reads the
 * list again when a row is clicked. start launches the screen with a serial number and an event
 * time as Intent extras.
 */
package com.melsatra.mynetvue4.ui.menu2.event;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.ClickDelegate;
import com.melsatra.client.utils.NvDateTimeUtils;
import com.melsatra.mynetvue4.DaySelectBinding;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.DaySelectItemBinding;
import com.melsatra.mynetvue4.di.base.BaseHistoryActivity;
import com.melsatra.mynetvue4.di.component.HistoryComponent;
import com.melsatra.mynetvue4.router.ExtrasParser;
import com.melsatra.mynetvue4.router.IntentBuilder;
import com.melsatra.mynetvue4.ui.history.HistoryActivity;
import com.melsatra.mynetvue4.utils.ActivityUtils;

import java.util.ArrayList;
import java.util.Calendar;

public class MotionDaySelectActivity extends BaseHistoryActivity {

    /**
     * Set in onCreate before init runs, because init configures its recyclerView.
     */
    private DaySelectBinding selectBinding;
    /**
     * Index 0 is the end of today and index 6 is the end of six days ago. DayAdapter holds this
     * same list, not a copy.
     */
    private ArrayList<Long> dayList = new ArrayList<>();
    private LinearLayoutManager mLayoutManager;

    @Override
    protected void onHistoryComponentBuilt(HistoryComponent component, ExtrasParser parser) throws Exception {
        component.inject(this);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        selectBinding = ActivityUtils.bindContentView(this, R.layout.activity_history_oem);

        init();
    }

    public void onTitleBackPressed(View view) {
        finish();
    }

    private void init() {
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.DAY_OF_YEAR, calendar.get(Calendar.DAY_OF_YEAR));
        // Moving to the last millisecond of today makes each entry the end of its day, so the
        // click handler's 24-hour window covers one calendar day.
        calendar.set(Calendar.HOUR_OF_DAY, 23);
        calendar.set(Calendar.MINUTE, 59);
        calendar.set(Calendar.SECOND, 59);
        calendar.set(Calendar.MILLISECOND, 999);
        // Every offset starts from the same end-of-today value. For example, offset 2 subtracts 2
        // * 86,400,000 ms, giving 23:59:59.999 two days earlier.
        dayList.add(new Long(getOffsetTime(calendar.getTime().getTime(), 0)));
        dayList.add(new Long(getOffsetTime(calendar.getTime().getTime(), 1)));
        dayList.add(new Long(getOffsetTime(calendar.getTime().getTime(), 2)));
        dayList.add(new Long(getOffsetTime(calendar.getTime().getTime(), 3)));
        dayList.add(new Long(getOffsetTime(calendar.getTime().getTime(), 4)));
        dayList.add(new Long(getOffsetTime(calendar.getTime().getTime(), 5)));
        dayList.add(new Long(getOffsetTime(calendar.getTime().getTime(), 6)));

        mLayoutManager = new LinearLayoutManager(this);
        selectBinding.recyclerView.setLayoutManager(mLayoutManager);
        selectBinding.recyclerView.setItemAnimator(new DefaultItemAnimator());
        // The adapter is attached after all seven entries are added, so its first layout already
        // has the full list.
        selectBinding.recyclerView.setAdapter(new DayAdapter(dayList));
        selectBinding.recyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
    }

    /**
     * newTask and clearTop set the matching Intent flags. A non-activity Context can then launch
     * the screen, and any activities above an existing instance in the task are cleared.
     */
    public static void start(Context context, String serialNumber, long replayTime) {
        new IntentBuilder(context, MotionDaySelectActivity.class)
                .serialNum(serialNumber)
                .eventTime(replayTime)
                .newTask()
                .clearTop()
                .start(context);
    }

    /**
     * Subtracts whole 24-hour spans in milliseconds; days is multiplied by a long, so the product
     * cannot overflow int. A days value of 0 returns timeStamp unchanged.
     */
    private long getOffsetTime(long timeStamp, int days) {
        final long day = 1000 * 24 * 60 * 60;
        return timeStamp - days * day;
    }

    /**
     * One data-bound row per timestamp in the list it was given.
     */
    private class DayAdapter extends RecyclerView.Adapter<DayAdapter.BindingHolder> {

        ArrayList<Long> dayList;

        public DayAdapter(ArrayList<Long> list) { dayList = list;}

        /**
         * Keeps the row's binding so onBindViewHolder can reach its views directly.
         * onCreateViewHolder sets it right after construction.
         */
        public class BindingHolder extends RecyclerView.ViewHolder {
            private DaySelectItemBinding binding;

            public BindingHolder(View itemView) {
                super(itemView);
            }

            public DaySelectItemBinding getBinding() {
                return binding;
            }

            public void setBinding(DaySelectItemBinding binding) {
                this.binding = binding;
            }
        }

        @Override
        public BindingHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
            // attachToRoot is false because the RecyclerView adds the row to the list itself.
            DaySelectItemBinding itemBinding = DataBindingUtil.inflate(
                    LayoutInflater.from(viewGroup.getContext()),
                    R.layout.day_select_item,
                    viewGroup,
                    false);

            BindingHolder holder = new BindingHolder(itemBinding.getRoot());
            holder.setBinding(itemBinding);

            return holder;
        }

        @Override
        public void onBindViewHolder(BindingHolder holder, final int position) {
            // The row label is the selected day's end timestamp as formatted by
            // NvDateTimeUtils.getMotionTime.
            String motionTime = NvDateTimeUtils.getMotionTime(dayList.get(position));
            holder.getBinding().item.setText(motionTime);
            holder.getBinding().item.setOnClickListener(new ClickDelegate() {
                @Override
                protected void performClick(View v) {
                    long time = dayList.get(position);
                    // Asks for the window from time minus 24 hours up to time. For today's entry,
                    // that runs from 23:59:59.999 yesterday to 23:59:59.999 today. The
                    // 24*60*60*1000 product is int and fits at 86,400,000.
                    HistoryActivity.start(MotionDaySelectActivity.this, deviceNode, null, 0, time - 24*60*60*1000, time);
                }
            });
        }

        @Override
        public int getItemCount() {
            return dayList.size();
        }
    }
}

/*
 * Shows one month as a seven-column grid: seven weekday names rotated to the month's first day of
 * week, then one cell for each day the month's format callback yields, styled by its flag.
 * setMonth must accept a month before selection code runs, since that code reads the month field
 * and its selectedDay. A tap on a selectable day clears the previous selection, marks the new
 * cell, copies it into month.selectedDay and reports the month and date to the listener. The
 * height is forced to seven fixed rows plus padding.
 */
package com.melsatra.mynetvue4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.melsatra.android.view.BindingRecyclerViewAdapter;
import com.melsatra.android.view.BindingViewHolder;
import com.melsatra.android.view.ClickDelegate;
import com.melsatra.mynetvue4.R;
import com.melsatra.mynetvue4.databinding.ViewCalendarItemBinding;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class CalendarMonthView extends RecyclerView {
    private static final Logger LOG = LoggerFactory.getLogger(CalendarMonthView.class.getSimpleName());

    private OnDateSelected listener;
    /**
     * Month being shown; null until setMonth accepts one. Its selectedDay records which grid
     * position is selected.
     */
    private CalendarMonth month;
    private CalendarDaysAdapter adapter;

    public CalendarMonthView(Context context) {
        super(context);
        init();
    }

    public CalendarMonthView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public CalendarMonthView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        // Fixed size holds because onMeasure always forces the same exact height, whatever the
        // item count.
        this.setHasFixedSize(true);
        this.setOverScrollMode(OVER_SCROLL_NEVER);
        // Seven columns, one per weekday, so the header row and every week line up.
        this.setLayoutManager(new GridLayoutManager(getContext(), 7));
        this.setPadding(0,
                getResources().getDimensionPixelSize(R.dimen.nvued_3px),
                0,
                getResources().getDimensionPixelSize(R.dimen.nvued_20px));
        this.setAdapter(adapter = new CalendarDaysAdapter());
    }

    public void setOnDateSelectedListener(OnDateSelected listener) {
        this.listener = listener;
    }

    /**
     * Keeps the selection only when the given month matches this view's month and otherwise drops
     * this view's selected cell, so a holder of several month views leaves a selection only in the
     * matching one.
     */
    public void checkSelection(CalendarMonth month) {
        if(this.month.match(month)) return;
        clearSelection();
    }

    public CalendarMonth getMonth() {
        return month;
    }

    public void setMonth(CalendarMonth month) {
        // Null or invalid months leave the current grid as it is. Passing the same instance again
        // is a no-op, but a different instance rebuilds the grid.
        if(month == null || !month.isValid()) return;
        if(this.month == month) {
            LOG.debug("ignore: {}", month);
            return;
        }
        this.month = month;
        List<CalendarDay> data = new ArrayList<>();
        fillHeader(data);
        this.month.format((calendar, flag) -> setupStyle(data, calendar, flag));
        adapter.update(data);
    }

    private void setupStyle(List<CalendarDay> data, Calendar calendar, int flag) {
        CalendarDayStyle style = CalendarDay.getStyleByFlag(flag);
        // The position is the index the day will take in the list. Headers fill indexes 0 to 6, so
        // days start at 7, and skipped flags leave no gaps.
        int pos = data.size();
        if(style == null) {
            LOG.warn("Unsupported CalendarDayFlag: pos:{}, flag:{}, {}", pos, flag, CalendarDay.getCalendarString(calendar));
            return;
        }
        CalendarDay day = new CalendarDay(calendar.get(Calendar.DAY_OF_MONTH), style, flag, pos);
        data.add(day);
        // The MATCHED_END day starts out selected. It is recorded without notifying, so
        // building the grid never fires the listener.
        if(flag == CalendarDayFlag.MATCHED_END) {
            day.setSelected(true);
            onSelected(day, false);
        }
    }

    private void fillHeader(List<CalendarDay> data) {
        int[] RESOURCE_ID = new int[] {R.string.Notification_Calendar_Sunday, R.string.Notification_Calendar_Monday,
                R.string.Notification_Calendar_Tuesday, R.string.Notification_Calendar_Wednesday,
                R.string.Notification_Calendar_Thursday, R.string.Notification_Calendar_Friday,
                R.string.Notification_Calendar_Saturday};
        for(int i = 0; i < 7; ++i) {
            // Rotate the weekday names so the header starts at the month's first day of week
            int offset = (i + month.getFirstDayOfWeek() - 1) % RESOURCE_ID.length;
            // Example: with first day of week 2 (Calendar.MONDAY), i = 0 gives offset 1 (Monday)
            // and i = 6 gives (6 + 1) % 7 = 0 (Sunday).
            String text = getResources().getString(RESOURCE_ID[offset]);
            // Header cells use the INACTIVE style, and their position i equals their index in the
            // list.
            data.add(new CalendarDay(text, CalendarDayStyle.INACTIVE, i));
        }
    }

    /**
     * notify is false while the grid is built and true for taps. Only a tap clears the previous
     * selection and calls the listener.
     */
    private void onSelected(CalendarDay item, boolean notify) {
        final List<CalendarDay> dataSet = adapter.getDataSet();
        if(notify) clearSelection();
        final int position = item.getPosition();
        if(isValidPosition(dataSet, position)) {
            item.setSelected(true);
            // The item passed in may not be the instance stored at its position, so the stored
            // entry is marked too before that cell is redrawn.
            if(item != dataSet.get(position)) {
                dataSet.get(position).setSelected(true);
            }
            adapter.notifyItemChanged(position);
        }
        // The selection is copied into the month even when the position falls outside the current
        // data set.
        month.selectedDay.copy(item);
        if(notify && listener != null) {
            listener.onDateSelected(month, month.getSelectedDate());
        }
    }

    private void clearSelection() {
        final List<CalendarDay> dataSet = adapter.getDataSet();
        // The previous selection is found through the position saved in month.selectedDay. An
        // out-of-range position leaves everything untouched.
        final int position = month.selectedDay.getPosition();
        if(isValidPosition(dataSet, position)) {
            LOG.debug("{}", month);
            month.selectedDay.clear();
            dataSet.get(position).setSelected(false);
            adapter.notifyItemChanged(position);
        }
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        // The parent's height spec is ignored, and the height always comes from
        // getCalendarHeightSpec.
        super.onMeasure(widthSpec, getCalendarHeightSpec(this));
    }

    public static int getCalendarHeightSpec(View v) {
        // Seven rows of the nvued_51px dimension plus vertical padding. For example, a 100 px row
        // with 10 px top and 20 px bottom padding gives 730 px, returned as an EXACTLY spec.
        // CalendarView uses it too, so the pager and its pages share one height.
        final int heightSpec = v.getResources().getDimensionPixelSize(R.dimen.nvued_51px) * 7 + v.getPaddingTop() + v.getPaddingBottom();
        return MeasureSpec.makeMeasureSpec(heightSpec, MeasureSpec.EXACTLY);
    }

    private static boolean isValidPosition(List<CalendarDay> dataSet, int position) {
        // Rejects a null data set and any position outside 0 to size-1.
        return dataSet != null && position >= 0 && position < dataSet.size();
    }

    private class CalendarDaysAdapter extends BindingRecyclerViewAdapter<ViewCalendarItemBinding, CalendarDay> {
        @Override
        protected List<CalendarDay> onCreateDataSet() {
            return new ArrayList<>();
        }

        @Override
        protected void onBindViewHolder(ViewGroup parent, ViewCalendarItemBinding binding, BindingViewHolder<ViewCalendarItemBinding> holder, int position) {
            final List<CalendarDay> days = getDataSet();
            final CalendarDay item = days.get(position);
            holder.getBinding().setModel(item);
            holder.itemView.setOnClickListener(new ClickDelegate() {
                @Override
                protected void performClick(View v) {
                    // The day is looked up again at click time. Days that report themselves not
                    // selectable are ignored.
                    final CalendarDay day = days.get(position);
                    if(!day.selectable()) return;
                    onSelected(day, true);
                }
            });
        }

        @Override
        protected int getLayoutId(int viewType) {
            return R.layout.view_calendar_item;
        }
    }

    public interface OnDateSelected {
        void onDateSelected(CalendarMonth month, Date date);
    }
}

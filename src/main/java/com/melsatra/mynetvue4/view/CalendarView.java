package com.melsatra.mynetvue4.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.melsatra.android.utils.RxJavaUtils;
import com.melsatra.android.view.ClickDelegate;
import com.melsatra.client.utils.MathUtils;
import com.melsatra.client.utils.Throwables;
import com.melsatra.mynetvue4.R;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Pager with one CalendarMonthView page per month between two dates, the last page being the month
 * of the end date.
 */
public class CalendarView extends ViewPager {
    private static final Logger LOG                 = LoggerFactory.getLogger(CalendarView.class.getSimpleName());


    private SimpleDateFormat monthFormat;
    private OnMonthChanged onMonthChanged;
    /**
     * Calendar-style weekday number, kept in 1..7 by setFirstDayOfWeek. It only applies to later
     * setDate calls.
     */
    private int firstDayOfWeek = 1;


    private CalendarAdapter adapter;

    public CalendarView(Context context) {
        super(context);
        init();
    }

    public CalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    private void init() {
        this.setAdapter(adapter = new CalendarAdapter());
        this.monthFormat = new SimpleDateFormat(getResources().getString(R.string.Notification_Calendar_MonthFormat), Locale.getDefault());
        this.addOnPageChangeListener(new OnPageChangeListener() {
            @Override public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {}

            @Override
            public void onPageSelected(int position) {
                // hasPrevious and hasNext tell the caller whether this page is the first or last
                // one, for example to enable the arrow buttons.
                CalendarMonthView v = adapter.views.get(position);
                CalendarMonth month = v.getMonth();
                if(onMonthChanged != null) {
                    String monthText = monthFormat.format(month.firstDay().getTime());
                    onMonthChanged.onMonthChanged(monthText, position != 0, position != adapter.views.size()-1);
                }
            }

            @Override public void onPageScrollStateChanged(int state) {}
        });
    }

    public void setFirstDayOfWeek(int day) {
        this.firstDayOfWeek = Math.min(7, Math.max(1, day));
    }

    public void setOnDateSelectedListener(OnDateSelected listener) {
        adapter.setListener(listener);
    }

    public void setOnMonthChangedListener(OnMonthChanged onMonthChanged) {
        this.onMonthChanged = onMonthChanged;
    }

    /**
     * The range must be non-null and strictly increasing; otherwise the call does nothing. The
     * first-day-of-week is written into the caller's Calendar objects. The months are computed on
     * the IO scheduler, and pages are built in the result callback.
     */
    public void setDate(Calendar from, Calendar to) {
        if(from == null || to == null || !to.after(from)) return;
        from.setFirstDayOfWeek(firstDayOfWeek);
        to.setFirstDayOfWeek(firstDayOfWeek);

        LOG.debug(">>>:{}", CalendarDay.getCalendarString(from));
        LOG.debug("<<<:{}", CalendarDay.getCalendarString(to));
        RxJavaUtils.subscribeOnIO(() -> CalendarMonth.getMonthsBetween(from, to), l -> {
            adapter.update(getContext(), l);
            // Opens on the newest month. Because the page change may not fire onPageSelected, the
            // header text is sent directly from `to`.
            setCurrentItem(l.size()-1);
            if(onMonthChanged != null) {
                String monthText = monthFormat.format(to.getTime());
                // hasPrevious is true whenever any month exists, even when there is only one page.
                onMonthChanged.onMonthChanged(monthText, l.size() > 0, false);
            }
        }, e -> LOG.error(Throwables.getStackTraceAsString(e)));
    }

    public void setPageIndicator(View previous, View next) {
        if(previous != null) {
            previous.setOnClickListener(new ClickDelegate() {
                @Override protected void performClick(View view) {
                    // Both arrows clamp to the page range, so a click at either end stays on the
                    // current page.
                    final int index = MathUtils.max(0, getCurrentItem() - 1);
                    setCurrentItem(index);
                }
            });
        }
        if(next != null) {
            next.setOnClickListener(new ClickDelegate() {
                @Override protected void performClick(View view) {
                    final int index = MathUtils.min(adapter.getCount()-1, getCurrentItem()+1);
                    setCurrentItem(index);
                }
            });
        }
    }

    public interface OnDateSelected {
        void onDateSelected(Date selectedDate);
    }

    public interface OnMonthChanged {
        void onMonthChanged(String monthName, boolean hasPrevious, boolean hasNext);
    }

    /**
     * Drops all month pages. The pager shows nothing until setDate runs again.
     */
    public void release() {
        adapter.release();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, CalendarMonthView.getCalendarHeightSpec(this));
    }

    /**
     * Owns every month view up front, without recycling, and relays day selection from any month
     * to the single external listener.
     */
    private static class CalendarAdapter extends PagerAdapter implements CalendarMonthView.OnDateSelected {
        private final List<CalendarMonthView> views = new ArrayList<>();
        private OnDateSelected listener;

        CalendarAdapter() {}

        void setListener(OnDateSelected listener) {
            this.listener = listener;
        }

        /**
         * Creates a view for each month and registers this adapter as its listener, replacing any
         * earlier pages.
         */
        void update(Context context, List<CalendarMonth> months) {
            synchronized (views) {
                views.clear();
                for(CalendarMonth m : months) {
                    CalendarMonthView cmv = new CalendarMonthView(context);
                    cmv.setMonth(m);
                    cmv.setOnDateSelectedListener(this);
                    views.add(cmv);
                }
                notifyDataSetChanged();
            }
        }

        void release() {
            views.clear();
            notifyDataSetChanged();
        }

        /**
         * The {@link CalendarMonthView.OnDateSelected} interface implementation
         */
        @Override
        public void onDateSelected(final CalendarMonth month, final Date selectedDate) {
            LOG.debug("{}, {}", month, selectedDate);
            for(CalendarMonthView cmv : views) {
                cmv.checkSelection(month);
            }
            if(listener != null) listener.onDateSelected(selectedDate);
        }

        /**
         * Create the page for the given position.  The adapter is responsible
         * for adding the view to the container given here, although it only
         * must ensure this is done by the time it returns from
         * {@link #finishUpdate(ViewGroup)}.
         *
         * @param container The containing View in which the page will be shown.
         * @param position  The page position of the view to instantiate.
         * @return Returns an Object representing the new page.  This does not
         * need to be a View, but can be some other container of the page.
         */
        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, int position) {
            CalendarMonthView v = views.get(position);
            container.addView(v, new ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return v;
        }

        /**
         * Remove a page for the given position.  The adapter is responsible
         * for removing the view from its container, although it only must ensure
         * this is done by the time it returns from {@link #finishUpdate(ViewGroup)}.
         *
         * @param container The containing View from which the page will be removed.
         * @param position  The page position of the view to be removed.
         * @param object    The same object that was returned by
         *                  {@link #instantiateItem(ViewGroup, int)}.
         */
        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        /**
         * Return the number of views available.
         */
        @Override
        public int getCount() {
            return views.size();
        }

        @Override
        public int getItemPosition(@NonNull Object object) {
            int index = views.indexOf(object);
            return index >= 0 ? index : POSITION_NONE;
        }

        /**
         * Determines whether a page View is associated with a specific key object
         * as returned by {@link #instantiateItem(ViewGroup, int)}. This method is
         * required for a PagerAdapter to function properly.
         *
         * @param view   Page View to check for association with <code>object</code>
         * @param object Object to check for association with <code>view</code>
         * @return true if <code>view</code> is associated with the key object <code>object</code>
         */
        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object object) {
            // Pages are the views themselves, so identity is enough.
            return object == view;
        }
    }
}

// Stand-in for material-calendarview 2.x (com.prolificinteractive.materialcalendarview.MaterialCalendarView):
// shows one month (title with previous/next buttons, week-day row, a 6x7 grid of days, weeks starting on Sunday).
// Tapping a day inside the allowed range (state().edit().setMinimumDate/setMaximumDate(...).commit()) selects it
// and tells the OnDateSelectedListener; setSelectedDate selects by code and shows that month.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import org.threeten.bp.LocalDate;
import org.threeten.bp.YearMonth;

/**
 * Months change only through the < and > buttons; the library shows months in a pager that can
 * also be swiped.
 */
public class MaterialCalendarView extends LinearLayout {
    /**
     * The week-day labels are fixed Chinese names, whatever the locale; the library formats them
     * from the device locale.
     */
    private static final String[] WEEK_DAYS = {"日", "一", "二", "三", "四", "五", "六"};

    private final TextView title;
    private final TextView[] cells = new TextView[42];
    private YearMonth month = YearMonth.now();
    private CalendarDay selectedDate;
    private CalendarDay minimumDate;
    private CalendarDay maximumDate;
    private OnDateSelectedListener listener;

    public MaterialCalendarView(Context context) {
        this(context, null);
    }

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        int rowHeight = (int) (40 * context.getResources().getDisplayMetrics().density);

        LinearLayout header = new LinearLayout(context);
        header.setGravity(Gravity.CENTER_VERTICAL);
        Button previous = new Button(context);
        previous.setText("<");
        previous.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showMonth(month.minusMonths(1));
            }
        });
        title = new TextView(context);
        title.setGravity(Gravity.CENTER);
        Button next = new Button(context);
        next.setText(">");
        next.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                showMonth(month.plusMonths(1));
            }
        });
        header.addView(previous, new LayoutParams(LayoutParams.WRAP_CONTENT, rowHeight));
        header.addView(title, new LayoutParams(0, rowHeight, 1f));
        header.addView(next, new LayoutParams(LayoutParams.WRAP_CONTENT, rowHeight));
        addView(header, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        LinearLayout weekRow = new LinearLayout(context);
        for (String day : WEEK_DAYS) {
            TextView tv = new TextView(context);
            tv.setText(day);
            tv.setGravity(Gravity.CENTER);
            weekRow.addView(tv, new LayoutParams(0, rowHeight, 1f));
        }
        addView(weekRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));

        for (int row = 0; row < 6; row++) {
            LinearLayout week = new LinearLayout(context);
            for (int col = 0; col < 7; col++) {
                final TextView cell = new TextView(context);
                cell.setGravity(Gravity.CENTER);
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        CalendarDay day = (CalendarDay) v.getTag();
                        if (day != null && inRange(day)) {
                            selectedDate = day;
                            render();
                            if (listener != null) {
                                listener.onDateSelected(MaterialCalendarView.this, day, true);
                            }
                        }
                    }
                });
                cells[row * 7 + col] = cell;
                week.addView(cell, new LayoutParams(0, rowHeight, 1f));
            }
            addView(week, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        }
        render();
    }

    public void setSelectedDate(CalendarDay date) {
        selectedDate = date;
        if (date != null) {
            month = YearMonth.from(date.getDate());
        }
        render();
    }

    public CalendarDay getSelectedDate() {
        return selectedDate;
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    public State state() {
        return new State();
    }

    private void showMonth(YearMonth month) {
        this.month = month;
        render();
    }

    private boolean inRange(CalendarDay day) {
        return (minimumDate == null || !day.isBefore(minimumDate)) && (maximumDate == null || !day.isAfter(maximumDate));
    }

    private void render() {
        title.setText(month.getYear() + "年" + month.getMonthValue() + "月");
        LocalDate first = month.atDay(1);
        // The week always starts on Sunday here; the library by default takes the first day of the
        // week from the device locale.
        int offset = first.getDayOfWeek().getValue() % 7; // Sunday first
        for (int i = 0; i < cells.length; i++) {
            TextView cell = cells[i];
            int dayOfMonth = i - offset + 1;
            if (dayOfMonth < 1 || dayOfMonth > month.lengthOfMonth()) {
                cell.setText("");
                cell.setTag(null);
                cell.setBackgroundColor(Color.TRANSPARENT);
                continue;
            }
            CalendarDay day = CalendarDay.from(month.atDay(dayOfMonth));
            boolean selected = day.equals(selectedDate);
            cell.setTag(day);
            cell.setText(String.valueOf(dayOfMonth));
            cell.setEnabled(inRange(day));
            cell.setTextColor(selected ? Color.WHITE : inRange(day) ? Color.BLACK : Color.LTGRAY);
            cell.setTypeface(null, day.equals(CalendarDay.today()) ? Typeface.BOLD : Typeface.NORMAL);
            cell.setBackgroundColor(selected ? Color.parseColor("#3F51B5") : Color.TRANSPARENT);
        }
    }

    /** The calendar's settings; change them with edit()...commit(). */
    public class State {
        public StateBuilder edit() {
            return new StateBuilder();
        }
    }

    public class StateBuilder {
        private CalendarDay minimum = minimumDate;
        private CalendarDay maximum = maximumDate;

        public StateBuilder setMinimumDate(CalendarDay date) {
            minimum = date;
            return this;
        }

        public StateBuilder setMaximumDate(CalendarDay date) {
            maximum = date;
            return this;
        }

        public void commit() {
            minimumDate = minimum;
            maximumDate = maximum;
            render();
        }
    }
}

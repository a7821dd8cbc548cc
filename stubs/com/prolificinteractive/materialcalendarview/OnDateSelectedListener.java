// Stand-in for material-calendarview 2.x (com.prolificinteractive.materialcalendarview.OnDateSelectedListener):
// told when the user taps a day of a MaterialCalendarView.
package com.prolificinteractive.materialcalendarview;

public interface OnDateSelectedListener {
    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}

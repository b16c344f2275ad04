/*
 * Stand-in for material-calendarview 1.x's date listener (see MaterialCalendarView).
 */
package com.prolificinteractive.materialcalendarview;

public interface OnDateSelectedListener {
    void onDateSelected(MaterialCalendarView widget, CalendarDay date, boolean selected);
}

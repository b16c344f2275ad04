/*
 * Stand-in for material-calendarview 1.x's MaterialCalendarView (built on the old support
 * library, so not used here): the platform's month calendar with the members the app calls. A
 * tap on a day reports it to the date listener.
 */
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CalendarView;

import java.util.Date;

public class MaterialCalendarView extends CalendarView {
    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setSelectedDate(Date date) {
        setDate(date.getTime());
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        setOnDateChangeListener((view, year, month, day) -> listener.onDateSelected(this, CalendarDay.from(year, month, day), true));
    }
}

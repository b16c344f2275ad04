// Stand-in for material-calendarview 1.x (com.prolificinteractive.materialcalendarview, built on
// the support library, which is not served): the framework's month calendar, telling the
// listener of the day the user taps.
package com.prolificinteractive.materialcalendarview;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.CalendarView;

import java.util.Date;

/**
 * This extends the framework CalendarView, so the library's own attributes, selection modes and
 * decorators are absent.
 */
public class MaterialCalendarView extends CalendarView {
    private OnDateSelectedListener listener;

    public MaterialCalendarView(Context context, AttributeSet attrs) {
        super(context, attrs);
        super.setOnDateChangeListener((view, year, month, day) -> onDateClicked(CalendarDay.from(year, month, day), true));
    }

    public void setSelectedDate(Date date) {
        setDate(date.getTime());
    }

    public void setOnDateChangedListener(OnDateSelectedListener listener) {
        this.listener = listener;
    }

    /** A tap on a day. */
    public void onDateClicked(CalendarDay date, boolean nowSelected) {
        setDate(date.getDate().getTime());
        if (listener != null) {
            listener.onDateSelected(this, date, nowSelected);
        }
    }
}

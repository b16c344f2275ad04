/*
 * Wraps an inflated date picker and a 24-hour time picker and converts between them and a
 * TDateTime. Both pickers' change callbacks lead into changed(), which builds a fresh TDateTime
 * from the pickers and passes it to the listener. setTime sets the pickers while the setting flag
 * is raised, so its own updates are not reported.
 */
package com.CalriLor.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import com.CalriLor.android.R;
import com.Player.Source.TDateTime;

/** Picks a date and a time of day (to the minute), telling the listener of each change. */
public class Cls0723TimePickerView extends LinearLayout {
    private final DatePicker datePicker;
    private final TimePicker timePicker;
    private OnTimeChangedListener listener;
    /**
     * True only inside setTime; while it is set, changed() reports nothing.
     */
    private boolean setting;

    public interface OnTimeChangedListener {
        void onTimeChanged(TDateTime time);
    }

    public Cls0723TimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.lay_ts0723layout_time_picker, this);
        datePicker = findViewById(R.id.tsid0723_picker_date);
        timePicker = findViewById(R.id.tsid0723_picker_time);
        timePicker.setIs24HourView(true);
        datePicker.setOnDateChangedListener((view, year, month, day) -> changed());
        timePicker.setOnTimeChangedListener((view, hour, minute) -> changed());
    }

    public void setOnTimeChangedListener(OnTimeChangedListener listener) {
        this.listener = listener;
    }

    /** Shows the time without telling the listener. */
    public void setTime(TDateTime time) {
        setting = true;
        // DatePicker counts months from 0 and TDateTime from 1, so iMonth 3 becomes month 2 here;
        // getTime adds the 1 back.
        datePicker.updateDate(time.iYear, time.iMonth - 1, time.iDay);
        timePicker.setHour(time.iHour);
        timePicker.setMinute(time.iMinute);
        setting = false;
    }

    public TDateTime getTime() {
        // Only year through minute are filled in; any other TDateTime field keeps what a new
        // instance holds.
        TDateTime time = new TDateTime();
        time.iYear = datePicker.getYear();
        time.iMonth = datePicker.getMonth() + 1;
        time.iDay = datePicker.getDayOfMonth();
        time.iHour = timePicker.getHour();
        time.iMinute = timePicker.getMinute();
        return time;
    }

    private void changed() {
        // With no listener set, changes are dropped.
        if (!setting && listener != null) {
            listener.onTimeChanged(getTime());
        }
    }
}

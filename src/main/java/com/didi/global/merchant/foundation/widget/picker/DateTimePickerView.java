/*
 * The constructor wires the platform date-change listener once, so that each change is forwarded
 * as a calendar to whatever listener is set later. Start and end dates map to the picker's minimum
 * and maximum.
 */
package com.didi.global.merchant.foundation.widget.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;

import java.util.Calendar;

/**
 * A date picker bounded by a start and an end date; it reports each change of the selected day.
 */
public class DateTimePickerView extends DatePicker {

    public interface OnSelectedDateChangedListener {
        void onSelectedDateChanged(Calendar date);
    }

    private OnSelectedDateChangedListener listener;

    public DateTimePickerView(Context context) {
        this(context, null);
    }

    public DateTimePickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Calling setOnDateChangedListener on this view elsewhere would replace this bridge and
        // silence the selected-date listener.
        setOnDateChangedListener((view, year, month, day) -> {
            if (listener != null) {
                // month is zero-based in both DatePicker and Calendar, so it passes through
                // unchanged; the calendar is set to midnight in the default time zone.
                listener.onSelectedDateChanged(new java.util.GregorianCalendar(year, month, day));
            }
        });
    }

    public void setStartDate(Calendar date) {
        // Both bounds use the calendar's instant in milliseconds.
        setMinDate(date.getTimeInMillis());
    }

    public void setEndDate(Calendar date) {
        setMaxDate(date.getTimeInMillis());
    }

    public void setSelectedDate(Calendar date) {
        updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
    }

    public void setOnSelectedDateChangedListener(OnSelectedDateChangedListener listener) {
        this.listener = listener;
    }
}

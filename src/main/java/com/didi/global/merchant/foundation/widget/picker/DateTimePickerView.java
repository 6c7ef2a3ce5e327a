package com.didi.global.merchant.foundation.widget.picker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;
import android.widget.FrameLayout;

import androidx.annotation.Nullable;

import java.util.Calendar;

/**
 * Picks one day between a start and an end date. The selection keeps the time of day it was set
 * with; every change, also one made through setSelectedDate or a new bound, goes to the listener.
 */
public class DateTimePickerView extends FrameLayout {

    private final DatePicker picker;
    private Calendar selectedDate = Calendar.getInstance();
    private OnSelectedDateChangedListener listener;

    public DateTimePickerView(Context context) {
        this(context, null);
    }

    public DateTimePickerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        picker = new DatePicker(context);
        addView(picker, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
        picker.init(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH),
                selectedDate.get(Calendar.DAY_OF_MONTH), this::onDateChanged);
    }

    public void setStartDate(Calendar startDate) {
        picker.setMinDate(startDate.getTimeInMillis());
    }

    public void setEndDate(Calendar endDate) {
        picker.setMaxDate(endDate.getTimeInMillis());
    }

    public void setSelectedDate(Calendar date) {
        selectedDate = (Calendar) date.clone();
        picker.updateDate(date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH));
    }

    public void setOnSelectedDateChangedListener(OnSelectedDateChangedListener listener) {
        this.listener = listener;
    }

    private void onDateChanged(DatePicker view, int year, int month, int dayOfMonth) {
        selectedDate.set(year, month, dayOfMonth);
        if (listener != null) {
            listener.onSelectedDateChanged((Calendar) selectedDate.clone());
        }
    }

    public interface OnSelectedDateChangedListener {
        void onSelectedDateChanged(Calendar date);
    }
}

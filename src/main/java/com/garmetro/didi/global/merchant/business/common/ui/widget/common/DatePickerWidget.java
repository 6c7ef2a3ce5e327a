/*
 * A date label with an arrow; tapping the label toggles a popup calendar anchored below the
 * widget. Picking a day sets the label to the localized date, reports the day to the listener as
 * start and end times in seconds one day apart, and closes the popup. Dismissing the popup by any
 * means turns the arrow back. The chosen timestamp is kept in milliseconds and seeds the calendar
 * each time the popup is rebuilt.
 */
package com.garmetro.didi.global.merchant.business.common.ui.widget.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.didi.global.merchant.foundation.utility.utils.LocalizationUtils;
import com.didi.global.merchant.foundation.utility.utils.TimeUtil;
import com.garmetro.didi.global.merchant.R;

import java.util.Calendar;

public class DatePickerWidget extends FrameLayout implements View.OnClickListener {
    private View arrowView;
    TextView dateLabel;

    /**
     * Milliseconds, starting from the current time converted from seconds; setSelectedDate
     * replaces it.
     */
    private long selectedTimestamp = LocalizationUtils.DateUtils.getCurrentTimestampSeconds() * 1000;
    private PopupWindow popup = null;
    private OnDateItemClickListener itemClickListener;

    public DatePickerWidget(Context context) {
        this(context, null);
    }

    public DatePickerWidget(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatePickerWidget(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.merchant_tv_date_label) {
            // A tap on the label while the popup is open closes it instead of opening another one.
            if (popup != null && popup.isShowing()) {
                popup.dismiss();
            } else {
                showPopup();
            }
        }
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context).inflate(R.layout.merchant_widget_date_picker_view, this, true);
        dateLabel = (TextView) view.findViewById(R.id.merchant_tv_date_label);
        arrowView = view.findViewById(R.id.merchant_custom_date_change);
        dateLabel.setOnClickListener(this);
    }

    private void showPopup() {
        // A new calendar and popup are built on every open, so the calendar always starts from
        // selectedTimestamp.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.merchant_widget_date_pick_item, null, false);
        CalendarView calendarView = (CalendarView) view.findViewById(R.id.merchant_cv_date_picker);
        // A zero timestamp leaves the calendar at its own default date.
        if (0 != selectedTimestamp) {
            calendarView.setDate(selectedTimestamp);
        }

        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int dayOfMonth) {
                Calendar calendar = Calendar.getInstance();
                try {
                    // month is zero-based in both CalendarView and Calendar, so it passes through
                    // unchanged. Hours, minutes and seconds are zeroed to the local start of the
                    // day.
                    calendar.set(year, month, dayOfMonth, 0, 0, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                selectedTimestamp = calendar.getTimeInMillis();
                String localDate = LocalizationUtils.DateUtils.getFullLocalDate(TimeUtil.millisToSeconds(selectedTimestamp));
                dateLabel.setText(localDate);
                long startTime = TimeUtil.millisToSeconds(selectedTimestamp);
                // 结束时间为开始时间加一天（秒）
                long endTime = startTime + 86400L;
                if (null != itemClickListener) {
                    itemClickListener.onDateClicked(startTime, endTime);
                }
                if (null != popup) {
                    popup.dismiss();
                }
            }

        });
        popup = new PopupWindow(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        popup.setBackgroundDrawable(getResources().getDrawable(R.drawable.merchant_bg_shawow));
        // With outside touch and focus both enabled, a tap outside the popup or the back key
        // closes it, and the dismiss listener then runs resetArrow.
        popup.setOutsideTouchable(true);
        popup.setFocusable(true);
        popup.setOnDismissListener(() -> resetArrow());
        popup.showAsDropDown(DatePickerWidget.this, getResources().getDimensionPixelOffset(R.dimen.merchant_n12px), 0);
        // A rotation of 270 degrees marks the open state; 90 degrees, set in resetArrow, marks the
        // closed state.
        arrowView.setRotation(270f);
    }

    private void resetArrow() {
        arrowView.setRotation(90f);
    }

    public void setDateItemClickListener(OnDateItemClickListener listener) {
        this.itemClickListener = listener;
    }

    public void setSelectedDate(long selectedTimestamp) {
        // This affects only the next popup. The label is not changed here; setDateStr does that
        // separately.
        this.selectedTimestamp = selectedTimestamp;
    }

    public void setDateStr(String date) {
        dateLabel.setText(date);
    }

    public interface OnDateItemClickListener {
        void onDateClicked(long startTime, long endTime);
    }
}

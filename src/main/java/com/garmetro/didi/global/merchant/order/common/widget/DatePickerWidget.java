/*
 * Date selector that shows the chosen date in a label and, on tap, opens a popup calendar below
 * itself. Picking a day stores that day's local midnight in selectedTimeMillis and writes the
 * localized date into the label. It then reports the day's start and end as epoch seconds to the
 * listener and closes the popup. The arrow view turns to 270 degrees while the popup is open and
 * back to 90 when it closes. setSelectedDate only changes the date the next popup opens on, and
 * setDateStr only changes the label.
 */
package com.garmetro.didi.global.merchant.order.common.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CalendarView;
import android.widget.FrameLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.global.merchant.foundation.utility.utils.LocalizationUtils;
import com.didi.global.merchant.foundation.utility.utils.TimeUtil;
import com.garmetro.didi.global.merchant.R;

import java.util.Calendar;

public class DatePickerWidget extends FrameLayout implements View.OnClickListener {
    // 回调
    private OnDateItemClickListener dateItemClickListener;

    // 选中的时间
    private long selectedTimeMillis = LocalizationUtils.DateUtils.getCurrentTimestampSeconds() * 1000L;

    private View arrowView;

    TextView dateLabel;

    /**
     * Replaced on each showDatePicker call. onClick checks it so that a tap on an open picker
     * closes it instead of stacking a second popup.
     */
    private PopupWindow datePopup = null;

    public DatePickerWidget(@NonNull Context context) {
        this(context, null);
    }

    public DatePickerWidget(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DatePickerWidget(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }

    private void initView(Context context) {
        View view = LayoutInflater.from(context)
            .inflate(R.layout.merchant_widget_date_picker_view, this, true);
        dateLabel = view.findViewById(R.id.merchant_tv_date_label);
        arrowView = view.findViewById(R.id.merchant_custom_date_change);
        dateLabel.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.merchant_tv_date_label) {
            if (null != datePopup && datePopup.isShowing()) {
                datePopup.dismiss();
                return;
            }

            showDatePicker();
        }
    }

    private void showDatePicker() {
        View view = LayoutInflater.from(getContext())
            .inflate(R.layout.merchant_widget_date_pick_item, null, false);
        CalendarView calendarView = view.findViewById(R.id.merchant_cv_date_picker);

        // Zero means no date has been set, so the calendar keeps its own default date.
        if (selectedTimeMillis != 0) {
            calendarView.setDate(selectedTimeMillis);
        }

        calendarView.setOnDateChangeListener(new CalendarView.OnDateChangeListener() {
            @Override
            public void onSelectedDayChange(@NonNull CalendarView view, int year, int month, int dayOfMonth) {
                Calendar calendar = Calendar.getInstance();
                try {
                    // Zeroes the hour, minute and second of the picked day in the default time
                    // zone. The catch only logs, leaving the calendar's current value in place.
                    calendar.set(year, month, dayOfMonth, 0, 0, 0);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                selectedTimeMillis = calendar.getTimeInMillis();

                // 展示选中的时间文本
                String selectedTimeStr = LocalizationUtils.DateUtils.getFullLocalDate(TimeUtil.millisToSeconds(selectedTimeMillis));
                dateLabel.setText(selectedTimeStr);

                // 根据选中日期，确定时间戳范围
                long startTimestamp = TimeUtil.millisToSeconds(selectedTimeMillis);
                // 86400 seconds is one day, so a start of 1,000,000 gives an end of 1,086,400.
                long endTimestamp = startTimestamp + 86400;

                // 回调参数
                if (null != dateItemClickListener) {
                    dateItemClickListener.onDateClicked(startTimestamp, endTimestamp);
                }

                if (datePopup != null) {
                    datePopup.dismiss();
                }
            }
        });

        // A new popup and calendar view are built every time the picker opens.
        datePopup = new PopupWindow(view, LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        datePopup.setBackgroundDrawable(getResources().getDrawable(R.drawable.merchant_bg_shawow));
        // Outside touches and focus let the popup close itself, and its dismiss listener then
        // turns the arrow back to 90.
        datePopup.setOutsideTouchable(true);
        datePopup.setFocusable(true);
        datePopup.setOnDismissListener(() -> onPopupDismissed());
        // Drops down under this widget, shifted sideways by the merchant_n12px offset. The arrow
        // then rotates to mark the popup as open.
        datePopup.showAsDropDown(this, getResources().getDimensionPixelOffset(R.dimen.merchant_n12px), 0);
        arrowView.setRotation(270);
    }

    private void onPopupDismissed() {
        arrowView.setRotation(90);
    }

    // 日期项点击事件
    public void setDateItemClickListener(OnDateItemClickListener dateItemClickListener) {
        this.dateItemClickListener = dateItemClickListener;
    }

    // 设置选中日期
    public void setSelectedDate(long timeMillis) {
        this.selectedTimeMillis = timeMillis;
    }

    // 设置日期字符串
    public void setDateStr(String dateStr) {
        dateLabel.setText(dateStr);
    }

    /**
     * 日期点击回调
     */
    public interface OnDateItemClickListener {
        /**
         * 选中某天
         * @param startDate 开始时间戳（秒）
         * @param endDate 结束时间戳（秒）
         */
        void onDateClicked(long startDate, long endDate);
    }
}

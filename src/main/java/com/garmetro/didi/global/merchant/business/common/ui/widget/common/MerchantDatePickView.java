/*
 * An inline calendar that tracks a selected day in milliseconds and reports each tapped day to a
 * listener. It also offers a save-and-restore step, so a caller can return to an earlier choice.
 * The calendar's width depends on the environment: either a fixed dimension or full width.
 * isSelectedDateValid accepts today or any later date, judged against the current time.
 */
package com.garmetro.didi.global.merchant.business.common.ui.widget.common;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CalendarView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.utility.utils.LocalizationUtils;
import com.garmetro.didi.global.merchant.R;

import java.util.Calendar;
import java.util.Date;


/**
 * description: 时间选择器
 */
public class MerchantDatePickView extends LinearLayout {
    private CalendarView calendarView;
    //初始化当前时间
    private long selectedDate = LocalizationUtils.DateUtils.getCurrentTimestampSeconds() * 1000;
    //保存的选中时间，用于恢复
    private long savedDate = Long.MIN_VALUE;
    private OnDateItemClickListener itemClickListener;
    private boolean dateSaved = false;

    public MerchantDatePickView(@NonNull Context context) {
        this(context, null);
    }

    public MerchantDatePickView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MerchantDatePickView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initView();
    }

    public void setDateItemClickListener(OnDateItemClickListener listener) {
        this.itemClickListener = listener;
    }

    /**
     * 获取选中日期
     */
    public long getSelectDate() {
        return selectedDate;
    }

    /**
     * 判断选择的日期是否合理（时间往期不能选）
     */
    public boolean isSelectedDateValid() {
        long curTime = LocalizationUtils.DateUtils.getCurrentTimestampSeconds() * 1000;
        // A time earlier than now still passes when it falls on the same local day. For example,
        // the midnight stored by tapping today is before now but has the same midnight as now; any
        // earlier day fails.
        return selectedDate >= curTime
                || toMidnight(curTime).equals(toMidnight(selectedDate));
    }

    public void restoreSavedDate() {
        if (savedDate != Long.MIN_VALUE) {
            selectedDate = savedDate;
            // The calendar is moved to the restored day as well, but the listener is not called.
            calendarView.setDate(selectedDate);
        }
    }

    public void setInitSelectDate(long date) {
        selectedDate = date;
        // savedDate is not changed here, so a later restore returns to the saved or starting date
        // rather than this one.
        calendarView.setDate(selectedDate);
    }

    public void saveDate() {
        savedDate = selectedDate;
        dateSaved = true;
    }

    public boolean isDateSaved() {
        return dateSaved;
    }

    private void initView() {
        View view = LayoutInflater.from(getContext()).inflate(R.layout.merchant_widget_date_pick_item,
                this);
        setGravity(Gravity.CENTER);
        calendarView = (CalendarView) view.findViewById(R.id.merchant_cv_date_picker);
        ViewGroup.LayoutParams layoutParams = calendarView.getLayoutParams();
        // Whichever function selectByEnv runs changes the layout params in place; they are then
        // set back on the calendar.
        ConditionalFuncUtils.selectByEnv(null, o ->
                        applyFixedWidth(layoutParams, o),
                o -> applyMatchWidth(layoutParams, o));
        calendarView.setLayoutParams(layoutParams);
        //设置初始日期
        if (selectedDate != 0) {
            savedDate = selectedDate;
            calendarView.setDate(selectedDate);
        }
        calendarView.setOnDateChangeListener((CalendarView picker, int year, int month, int dayOfMonth) ->
                onCalendarDateChanged(picker, year, month, dayOfMonth));
    }

    private Object applyFixedWidth(ViewGroup.LayoutParams layoutParams, Object o) {
        layoutParams.width = (int) ViewUtils.getDimension(getContext(), R.dimen.merchant_500px);
        return null;
    }

    private static Object applyMatchWidth(ViewGroup.LayoutParams layoutParams, Object o) {
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        return null;
    }

    private void onCalendarDateChanged(CalendarView calendarView1, int year, int month, int day) {
        Calendar calendar = Calendar.getInstance();
        try {
            // month is zero-based in both APIs. The time of day is zeroed, so the stored value is
            // the local start of the tapped day.
            calendar.set(year, month, day, 0, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }
        selectedDate = calendar.getTimeInMillis();
        if (null != itemClickListener) {
            // Tapping a day does not save it; callers call saveDate to make it the restore point.
            itemClickListener.onDateClicked(selectedDate);
        }
    }

    /**
     * Clears every time field, milliseconds included, so two timestamps on the same local day
     * produce equal Dates.
     */
    private Date toMidnight(long origin) {
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(origin);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        return cal.getTime();
    }

    public interface OnDateItemClickListener {
        void onDateClicked(long timeStamp);
    }
}

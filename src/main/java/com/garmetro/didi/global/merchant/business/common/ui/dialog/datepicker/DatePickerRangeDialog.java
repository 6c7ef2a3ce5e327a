/*
 * Shows a two-step date range picker inside a dialog page hosted by a DialogController. The
 * Builder fills in default dates and creates the dialog. show() wraps the shared config in a new
 * DialogPage, and when that page renders, the factory in the config inflates the layout and wires
 * the buttons. Step 1 picks a start day between startDate and endDate. Step 2 picks an end day
 * between that start and an upper bound that dateRange may cap. setStep swaps the visible button
 * bar and the picker bounds, onDateSelected stores picker changes according to the current step,
 * and confirm reports whole-day Calendars to the completion listener.
 */
package com.garmetro.didi.global.merchant.business.common.ui.dialog.datepicker;

import android.annotation.SuppressLint;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.didi.app.nova.skeleton.conductor.ControllerChangeHandler;
import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.skeleton.dialog.DialogController;
import com.didi.global.merchant.foundation.utility.utils.LocalizationUtils;
import com.didi.global.merchant.foundation.utility.utils.TimeUtil;
import com.didi.global.merchant.foundation.widget.picker.DateTimePickerView;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.model.DialogButton;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.header.DialogStyles;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.DialogPage;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

/**
 * 日期范围选择弹窗
 */
public final class DatePickerRangeDialog{

    private Context context;
    private DialogController host;
    /**
     * Overall bounds for the start day in step 1; endDate is also the upper bound in step 2 unless
     * dateRange caps it.
     */
    private Calendar startDate;
    private Calendar endDate;
    /**
     * Bounds applied to the picker in step 2; pickerStartDate stays null until step 2 is first
     * entered.
     */
    private Calendar pickerStartDate;
    private Calendar pickerEndDate;
    private Calendar selectedDate;
    /**
     * Chosen end day; null until step 2 is first shown, and kept when going back to step 1 so it
     * can be re-clamped later.
     */
    private Calendar selectedEndDate;
    /**
     * Maximum span in days between start and end; zero or negative means no cap.
     */
    private int dateRange;
    private OnCompleteListener completeListener;
    private OnClickListener closeListener;
    private DatePickerDialogConfig config;
    private Logger log = Logger.getLogger("DatePickerRangeDialog");

    private DateTimePickerView datePicker;
    private TextView titleView;
    private TextView startTimeTitleView;
    private TextView startTimeView;
    private FrameLayout bottomContainer;
    private FrameLayout nextButtonContainer;
    private FrameLayout confirmButtonContainer;

    /**
     * 1 while choosing the start day; setStep treats any other value as the end-day step.
     */
    private int step = 1;

    @SuppressLint("MemberName")
    public static class Builder {

        private Calendar startDate;
        private Calendar endDate;
        private Calendar selectedDate;
        private int dateRange;
        private OnCompleteListener completeListener;
        private OnClickListener closeListener;

        public Builder setStartDate(Calendar calendar) {
            startDate = calendar;
            return this;
        }

        public Builder setEndDate(Calendar calendar) {
            endDate = calendar;
            return this;
        }

        public Builder setSelectedDate(Calendar calendar) {
            selectedDate = calendar;
            return this;
        }

        public Builder setDateRange(int dateRange) {
            this.dateRange = dateRange;
            return this;
        }

        public Builder setOnCompleteListener(OnCompleteListener listener) {
            this.completeListener = listener;
            return this;
        }

        public Builder setOnCloseListener(OnClickListener listener) {
            this.closeListener = listener;
            return this;
        }

        /**
         * Fills missing dates so the dialog never sees a null start, end or selection. If only the
         * start is set, end and selection collapse to that same day, so the picker offers a single
         * day.
         */
        public DatePickerRangeDialog build(Context context, DialogController host) {
            // 基准日期，startDate->Now()
            if (this.startDate == null) {
                this.startDate = Calendar.getInstance();
                // The current time arrives in seconds and is scaled to milliseconds, so the
                // millisecond field of the default start is zero.
                startDate.setTimeInMillis(LocalizationUtils.DateUtils.getCurrentTimestampSeconds() * 1000L);
            }
            if (this.endDate == null) {
                this.endDate = (Calendar)startDate.clone();
            }
            if (this.selectedDate == null) {
                this.selectedDate = (Calendar)startDate.clone();
            }
            return new DatePickerRangeDialog(context, host, this);
        }
    }

    public interface OnCompleteListener {

        /**
         * 选择器确认回调
         * @param dialog 当前弹窗
         * @param startDate 开始日期 0:00:00
         * @param endDate 结束日期 23:59:59
         */
        void onComplete(DatePickerRangeDialog dialog, Calendar startDate, Calendar endDate);
    }

    public interface OnClickListener {

        /**
         * 选择器关闭
         * @param dialog 当前弹窗
         */
        void onClick(DatePickerRangeDialog dialog);
    }

    private DatePickerRangeDialog(Context context, DialogController host,
                                  Builder builder) {
        this.context = context;
        this.host = host;
        this.startDate = builder.startDate;
        this.endDate = builder.endDate;
        pickerEndDate = (Calendar)endDate.clone();
        this.selectedDate = builder.selectedDate;
        this.dateRange = builder.dateRange;
        this.completeListener = builder.completeListener;
        this.closeListener = builder.closeListener;

        // The views are created only when the dialog page calls this factory, so every view field
        // stays null until the page has rendered.
        config = new DatePickerDialogConfig(new NoOpDatePickerFactory() {
            @Override
            public void create(DialogPage.DialogPageAbilities dialogPageAbilities,
                               LinearLayout container, DatePickerDialogConfig config) {
                inflateContent(container);
            }
        });
    }

    /**
     * Each call builds a fresh DialogPage but reuses the same config, so the factory inflates the
     * content again into the new page.
     */
    public void show() {
        DialogPage dialogPage = new DialogPage() {

            @Override
            public ControllerChangeHandler getPushHandler() {
                return new com.didi.app.nova.skeleton.conductor.changehandler.PageChangeHandler(false);
            }
        };
        dialogPage.init(config);
        host.showPage(dialogPage);
    }

    public void dismiss() {
        host.closeDialog();
    }

    /**
     * Passing the container as root attaches the inflated layout to it, so the following lookups
     * search the container itself. Both button bars must be added before setStep runs, because
     * setStep changes their visibility.
     */
    private void inflateContent(ViewGroup view) {
        LayoutInflater.from(context).inflate(R.layout.merchant_dialog_date_pickler_range, view);
        startTimeTitleView = view.findViewById(R.id.merchant_tv_start_time_title);
        startTimeView = view.findViewById(R.id.merchant_tv_start_time);
        titleView = view.findViewById(R.id.merchant_tv_title);
        datePicker = view.findViewById(R.id.merchant_custom_dtpv_date);
        bottomContainer = view.findViewById(R.id.merchant_fl_bottom_container);

        view.findViewById(R.id.merchant_custom_close).setOnClickListener(this::onCloseClicked);
        startTimeTitleView.setText(R.string.merchant_date_picker_dialog_start_time);

        addNextStepButtons();
        addConfirmButtons();

        // 初始化选中时间段并渲染页面
        onDateSelected(selectedDate);
        setStep(1);
    }

    /**
     * Only notifies the listener; closing the dialog is left to the listener, for example by
     * calling dismiss.
     */
    private void onCloseClicked(View view) {
        if (closeListener != null) {
            closeListener.onClick(this);
        }
    }

    private void addNextStepButtons() {
        List<DialogButton> buttons = new ArrayList<>();
        buttons.add(new DialogButton(context.getString(R.string.merchant_common_next_step), DialogStyles.buttonTextStyle(),
                Integer.MIN_VALUE, this::onNextClicked));

        nextButtonContainer = DialogStyles.createButtonContainer(context);
        LinearLayout buttonBar = nextButtonContainer.findViewWithTag("container");
        DialogStyles.addButtons(context, buttonBar, buttons);
        // The next-step bar and the confirm bar share bottomContainer; setStep shows exactly one
        // of them.
        bottomContainer.addView(nextButtonContainer);
    }

    private void onNextClicked(View view) {
        setStep(2);
    }

    private void addConfirmButtons() {
        List<DialogButton> buttons = new ArrayList<>();
        buttons.add(new DialogButton(context.getString(R.string.merchant_common_previous_step), "BUTTON_TEXT_GREY",
                Integer.MIN_VALUE, this::onPreviousClicked));
        buttons.add(new DialogButton(context.getString(R.string.merchant_common_confirm), DialogStyles.buttonTextStyle(),
                Integer.MIN_VALUE, this::onConfirmClicked));

        confirmButtonContainer = DialogStyles.createButtonContainer(context);
        LinearLayout buttonBar = confirmButtonContainer.findViewWithTag("container");
        DialogStyles.addButtons(context, buttonBar, buttons);
        bottomContainer.addView(confirmButtonContainer);
    }

    private void onPreviousClicked(View view) {
        setStep(1);
    }

    /**
     * Confirm is visible only in step 2, and setStep always assigns selectedEndDate there, so it
     * is non-null here. New Calendars are built from the day fields alone, so a start chosen at
     * 14:30 becomes 00:00:00 of that day and the end becomes 23:59:59 of its day. The dialog stays
     * open; the listener receives this instance.
     */
    private void onConfirmClicked(View view) {
        Calendar startDate = Calendar.getInstance();
        startDate.set(selectedDate.get(Calendar.YEAR), selectedDate.get(Calendar.MONTH),
                selectedDate.get(Calendar.DAY_OF_MONTH), 0, 0, 0);
        Calendar endDate = Calendar.getInstance();
        endDate.set(selectedEndDate.get(Calendar.YEAR), selectedEndDate.get(Calendar.MONTH),
                selectedEndDate.get(Calendar.DAY_OF_MONTH), 23, 59, 59);
        if (completeListener != null) {
            completeListener.onComplete(this, startDate, endDate);
        }
    }

    private void setStep(int targetStep) {
        // step is assigned before the bounds change, so onDateSelected would route any event from
        // this method into the new step's field. Detaching the listener keeps the stored
        // selections as set here.
        step = targetStep;

        // 更新可选范围期间不响应选中变化
        datePicker.setOnSelectedDateChangedListener(null);
        if (step == 1) {
            confirmButtonContainer.setVisibility(View.GONE);
            nextButtonContainer.setVisibility(View.VISIBLE);
            startTimeTitleView.setVisibility(View.GONE);
            startTimeView.setVisibility(View.GONE);
            titleView.setText(R.string.merchant_date_picker_dialog_start_time);
            datePicker.setStartDate(startDate);
            datePicker.setEndDate(endDate);
            datePicker.setSelectedDate(selectedDate);
        } else {
            confirmButtonContainer.setVisibility(View.VISIBLE);
            nextButtonContainer.setVisibility(View.GONE);
            startTimeTitleView.setVisibility(View.VISIBLE);
            startTimeView.setVisibility(View.VISIBLE);
            titleView.setText(R.string.merchant_date_picker_dialog_end_time);
            startTimeView.setText(LocalizationUtils.DateUtils.getFullLocalDate(selectedDate.getTimeInMillis() / 1000L));
            // The end day cannot precede the chosen start, so the lower bound becomes a copy of
            // the start.
            pickerStartDate = (Calendar)selectedDate.clone();
            // Example: start 1 March, endDate 31 March, dateRange 7. The day count exceeds 7, so
            // the upper bound becomes the start time plus 7 days in milliseconds, which is 8
            // March. With dateRange 0, or a gap of 7 days or fewer, endDate is kept.
            if (dateRange > 0 && TimeUtil.getDaysBetween(selectedDate, endDate) > dateRange) {
                // 根据选择最大范围调整end
                pickerEndDate = Calendar.getInstance();
                pickerEndDate.setTimeInMillis(selectedDate.getTimeInMillis() + TimeUtil.daysToSeconds(dateRange) * 1000L);
            } else {
                pickerEndDate = (Calendar)endDate.clone();
            }
            if (selectedEndDate == null) {
                // 默认，相同
                selectedEndDate = (Calendar)pickerStartDate.clone();
            } else {
                // 自动调整，超出可选范围则取边界日期
                if (TimeUtil.compareDay(pickerStartDate, selectedEndDate) > 0) {
                    // If the user moved the start past the previous end, the end resets to the new
                    // start day.
                    selectedEndDate = (Calendar)selectedDate.clone();
                }
                if (TimeUtil.compareDay(pickerEndDate, selectedEndDate) < 0) {
                    // If a new start plus dateRange puts the old end out of range, the end is
                    // pulled back to the new upper bound.
                    selectedEndDate = (Calendar)pickerEndDate.clone();
                }
            }
            datePicker.setStartDate(pickerStartDate);
            datePicker.setEndDate(pickerEndDate);
            datePicker.setSelectedDate(selectedEndDate);
        }
        // Reattached only after the picker holds its new bounds and selection, so later user
        // changes reach onDateSelected.
        datePicker.setOnSelectedDateChangedListener(this::onDateSelected);
    }

    /**
     * Clones the picker's Calendar so later changes to the picker's object cannot alter the stored
     * selection.
     */
    private void onDateSelected(Calendar selectedDate) {
        if (step == 1) {
            this.selectedDate = (Calendar)selectedDate.clone();
        } else {
            this.selectedEndDate = (Calendar)selectedDate.clone();
        }
    }
}

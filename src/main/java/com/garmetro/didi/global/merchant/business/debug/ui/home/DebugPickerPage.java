/*
 * Debug page for the date pickers. It sets up an inline DateTimePickerView in onCreate and opens a
 * range dialog from a button, logging the chosen start and end. DebugPickerPage_ViewBinding fills
 * the inline view field and routes the button to onClick.
 */
package com.garmetro.didi.global.merchant.business.debug.ui.home;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.skeleton.page.BasePage;
import com.didi.global.merchant.foundation.utility.utils.LocalizationUtils;
import com.didi.global.merchant.foundation.widget.picker.DateTimePickerView;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.datepicker.DatePickerRangeDialog;

import java.util.Calendar;
import java.util.GregorianCalendar;

class DebugPickerPage extends BasePage {

    /**
     * The field is package-visible because the binder assigns it directly. It has to be bound
     * before onCreate uses it.
     */
    @BindView(R.id.datePickerView)
    DateTimePickerView mDateTimePickerView;

    @Override
    public void onCreate(@NonNull View view) {
        super.onCreate(view);
        // GregorianCalendar months are zero-based, so 6 is the seventh month. The end date and the
        // selected date each get their own Calendar for the current time.
        mDateTimePickerView.setStartDate(new GregorianCalendar(2017, 6, 27, 21, 30));
        mDateTimePickerView.setEndDate(Calendar.getInstance());
        mDateTimePickerView.setSelectedDate(Calendar.getInstance());
    }

    @OnClick(R.id.merchant_btn)
    public void onClick(View v) {
        Calendar calendar = Calendar.getInstance();
        // Multiplying seconds by 1000L gives milliseconds in long arithmetic; for example, 5 s
        // becomes 5000 ms. This same calendar object is then passed as both the selected and the
        // end date.
        calendar.setTimeInMillis(LocalizationUtils.DateUtils.getCurrentTimestampSeconds() * 1000L);
        new DatePickerRangeDialog.Builder()
                .setStartDate(new GregorianCalendar(2020, 5, 24))
                .setSelectedDate(calendar)
                .setEndDate(calendar)
                .setDateRange(6)
                .setOnCompleteListener((d, start, end) -> {
                    // The dialog is dismissed before logging. getTimeInMillis() / 1000 converts
                    // each picked Calendar back to seconds for getFullLocalDate, matching how the
                    // calendar was built above.
                    d.dismiss();
                    Logger logger = Logger.getLogger("DebugPickerPage");
                    logger.info("startValue:" +
                            LocalizationUtils.DateUtils.getFullLocalDate(start.getTimeInMillis() / 1000));
                    logger.info("endValue:" +
                            LocalizationUtils.DateUtils.getFullLocalDate(end.getTimeInMillis() / 1000));

                })
                .build(getBaseContext(), getDialogController()).show();
    }

    @NonNull
    @Override
    protected View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup root) {
        return inflater.inflate(R.layout.merchant_page_debug_picker, root, false);
    }

}

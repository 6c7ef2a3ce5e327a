/*
 * Edit screen for one time entry, used for business days and hours or for a holiday date and
 * hours. onCreate finds the views, sends clicks and switch toggles to the presenter, binds the
 * presenter's adapter to the hour list and applies styling for the device variant. The presenter
 * then drives the screen through the public setters, while edits reach it through removeRange,
 * updateRange, setHoliday, setRestAllDay and submit. Time ranges are picked in a start/end dialog,
 * and holiday dates in a date picker that is reused across dialogs. applyPageMode must run before
 * applySingleFlag, because applySingleFlag branches on the stored mode.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.time;

import android.annotation.SuppressLint;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.SimpleItemAnimator;

import com.didi.app.nova.support.view.recyclerview.view.NovaRecyclerView;
import com.didi.app.nova.support.view.recyclerview.view.layoutmanager.NovaLinearLayoutManager;
import com.didi.global.merchant.foundation.skeleton.page2.PageBase;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.widget.toast.ToastUtils;
import com.didi.rfusion.widget.button.RFGhostButton;
import com.didi.rfusion.widget.rswitch.RFSwitch;
import com.didi.sdk.log.LogUtil;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.shop.biztime.BizTime;
import com.garmetro.didi.global.merchant.business.account.shop.biztime.BizTimeUtil;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.DialogFactory;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.header.DialogStyles;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.DialogPage;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.alert.AlertDialogConfig;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.loop.startend.DialogStartEnd;
import com.garmetro.didi.global.merchant.business.common.ui.widget.common.MerchantDatePickView;
import com.garmetro.didi.global.merchant.business.operation.entity.BizBeginEndEntity;
import com.garmetro.didi.global.merchant.business.operation.ui.time.common.binder.BusinessHourBinder;

import com.didi.app.nova.support.util.DisplayUtils;
import com.didi.app.nova.support.util.ViewUtils;

@SuppressLint("DeclarationOrder")
public class BusinessTimeEditPage extends PageBase<BusinessTimeEditPresenter> {
    private TextView titleView;
    private TextView subTitleView;
    private TextView hourLabelView;
    private TextView dayLabelView;
    private TextView hourHintView;
    private RFGhostButton addHourButton;
    private ViewGroup dayRow;
    private TextView dayContentView;
    private FrameLayout switchContainer;
    private RFSwitch switchView;
    private RFGhostButton confirmButton;
    private NovaRecyclerView hourListView;
    /**
     * Row binder registered on the presenter's adapter. applySingleFlag changes its single flag.
     */
    private BusinessHourBinder hourBinder;
    /**
     * Set by applyPageMode: 1 shows business-day and business-hour labels and hides the switch, 2
     * shows holiday labels and the switch. It starts at 0, which matches neither branch.
     */
    private int pageMode;
    /**
     * Created on first use and kept for the page's life, so a confirmed date carries over to the
     * next time the picker opens.
     */
    private MerchantDatePickView datePickView;

    @Override
    protected View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.merchant_layout_operation_business_time_view_edit, parent, false);
    }

    @Override
    @SuppressLint("ReturnCount")
    protected void onCreate() {
        super.onCreate();

        titleView = getView().findViewById(R.id.merchant_tv_page_title);

        subTitleView = getView().findViewById(R.id.merchant_tv_page_sub_title);
        // Shown up front; applySubTitle hides it again when the notice is empty.
        ViewUtils.setVisible(subTitleView);

        hourLabelView = getView().findViewById(R.id.merchant_tv_business_hour_label);
        dayLabelView = getView().findViewById(R.id.merchant_tv_business_day_label);
        hourHintView = getView().findViewById(R.id.merchant_tv_business_hour_label_hint);
        addHourButton = getView().findViewById(R.id.merchant_btn_add_business_hour);
        addHourButton.setOnClickListener(this::onAddHourClick);
        dayRow = getView().findViewById(R.id.merchant_rl_business_day);
        dayRow.setOnClickListener(this::onDayRowClick);
        dayContentView = getView().findViewById(R.id.merchant_tv_business_day_content);
        switchContainer = getView().findViewById(R.id.merchant_fl_switch);
        switchView = getView().findViewById(R.id.merchant_custom_switch);
        switchView.setOnCheckedChangeListener(this::onSwitchToggled);
        confirmButton = getView().findViewById(R.id.merchant_btn_confirm);
        confirmButton.setOnClickListener(this::onConfirmClick);
        hourListView = getView().findViewById(R.id.merchant_srv_business_hour);
        // Zero durations and disabled change animations make rows appear, move and rebind at once,
        // so the full notifyDataSetChanged in applySingleFlag redraws without a cross-fade.
        hourListView.getItemAnimator().setAddDuration(0);
        hourListView.getItemAnimator().setChangeDuration(0);
        hourListView.getItemAnimator().setMoveDuration(0);
        hourListView.getItemAnimator().setRemoveDuration(0);
        ((SimpleItemAnimator) hourListView.getItemAnimator()).setSupportsChangeAnimations(false);
        // Edit taps open the start/end dialog preset to that range. Delete taps go straight to the
        // presenter with no confirmation.
        hourBinder = new BusinessHourBinder() {
            @Override
            public void onEditBusinessHour(BizBeginEndEntity timeRange) {
                showHourEditDialog(timeRange);
            }

            @Override
            public void onDeleteBusinessHour(BizBeginEndEntity timeRange) {
                getPresenter().removeRange(timeRange);
            }
        };
        // Registered on the presenter-owned adapter, so data changes the presenter makes show up
        // in this list.
        getPresenter().getAdapter().registerBinder(hourBinder);
        hourListView.setAdapter(getPresenter().getAdapter());
        hourListView.setLayoutManager(new NovaLinearLayoutManager(getContext()));

        // Each call runs one of the two functions, depending on the device variant
        ConditionalFuncUtils.selectByEnv(getView(),
                this::applyLargeStyle,
                this::applyCompactStyle
        );

        // Only the second variant gives the two dividers a fixed height; the first does nothing.
        ConditionalFuncUtils.selectByEnv(getView(),
                BusinessTimeEditPage::emptyAction,
                BusinessTimeEditPage::setDividerHeights
        );

        // The first variant wires up the cancel button, and the second hides it along with two
        // dividers, so only one of the two applies.
        ConditionalFuncUtils.selectByEnv(getView(),
                this::bindCancelButton,
                BusinessTimeEditPage::hideDividers
        );

        // selectByEnv returns whatever the chosen function returns. The params are either switched
        // to wrap content aligned right or handed back unchanged, then set again so the button is
        // laid out afresh.
        addHourButton.setLayoutParams(
                ConditionalFuncUtils.selectByEnv(
                        (LinearLayout.LayoutParams) addHourButton.getLayoutParams(),
                        BusinessTimeEditPage::setWrapContentParams,
                        BusinessTimeEditPage::passThroughParams
                )
        );
    }

    private void onAddHourClick(View v) {
        showAddHourDialog();
    }

    private void onDayRowClick(View v) {
        getPresenter().onDayFieldClick();
    }

    private void onSwitchToggled(CompoundButton buttonView, boolean isChecked) {
        getPresenter().setRestAllDay(isChecked);
    }

    private void onConfirmClick(View v) {
        getPresenter().submit();
    }

    /**
     * Enlarges the title and sets both buttons to spec 1. It returns null only to fit the function
     * shape that selectByEnv takes.
     */
    private Object applyLargeStyle(View rootView) {
        ViewUtils.setTextSizeRes(((TextView) rootView.findViewById(R.id.merchant_tv_page_title)), R.dimen.merchant_font_22px);
        addHourButton.setSpec(1);
        confirmButton.setSpec(1);
        return null;
    }

    /**
     * Counterpart of applyLargeStyle: sets spec 0 on both buttons and keeps the title size from
     * the layout.
     */
    private Object applyCompactStyle(View rootView) {
        addHourButton.setSpec(0);
        confirmButton.setSpec(0);
        return null;
    }

    /**
     * Turns the first two dividers into 8 dp transparent spacers. The changed params are set back
     * on each view so the new height takes effect.
     */
    private static Object setDividerHeights(View rootView) {
        View divider1 = rootView.findViewById(R.id.merchant_view_divider_1);
        View divider2 = rootView.findViewById(R.id.merchant_view_divider_2);
        ViewUtils.setBackgroundColorRes(divider1, R.color.merchant_color_transparent);
        ViewUtils.setBackgroundColorRes(divider2, R.color.merchant_color_transparent);
        ViewGroup.LayoutParams divider1LayoutParams = divider1.getLayoutParams();
        ViewGroup.LayoutParams divider2LayoutParams = divider2.getLayoutParams();
        divider1LayoutParams.height = DisplayUtils.dpToPx(rootView.getContext(), 8.0F);
        divider2LayoutParams.height = DisplayUtils.dpToPx(rootView.getContext(), 8.0F);
        divider1.setLayoutParams(divider1LayoutParams);
        divider2.setLayoutParams(divider2LayoutParams);
        return null;
    }

    /**
     * Gives the button bar a white background and makes cancel ask for confirmation before
     * leaving.
     */
    private Object bindCancelButton(View rootView) {
        ViewUtils.setBackgroundColorRes(rootView.findViewById(R.id.merchant_ll_btn_container), R.color.merchant_color_white);
        View cancelButton = rootView.findViewById(R.id.merchant_btn_cancel);
        cancelButton.setOnClickListener(this::showConfirmDialog);
        return null;
    }

    /**
     * Built from the shared cancel-edit alert. The first callback closes the alert and finishes
     * the page, the second only closes the alert, so the page is left only after the user
     * confirms.
     */
    private void showConfirmDialog(View v) {
        AlertDialogConfig alertConfig = DialogFactory.createCancelEditDialog(
                getContext(),
                this::dismissAndFinish,
                this::dismissDialog
        );
        DialogPage confirmDialog = new DialogPage();
        confirmDialog.init(alertConfig);
        getDialogController().showPage(confirmDialog);
    }

    private void dismissAndFinish() {
        getDialogController().closeDialog();
        getScopeContext().getNavigator().finish();
    }

    private void dismissDialog() {
        getDialogController().closeDialog();
    }

    /**
     * Alternative to bindCancelButton. Divider 3 becomes invisible and still takes up space, while
     * the button divider and the cancel button are removed from the layout.
     */
    private static Object hideDividers(View rootView) {
        ViewUtils.setInvisible(rootView.findViewById(R.id.merchant_view_divider_3));
        ViewUtils.setGone(rootView.findViewById(R.id.merchant_view_btn_divider));
        ViewUtils.setGone(rootView.findViewById(R.id.merchant_btn_cancel));
        return null;
    }

    /**
     * -2 is LayoutParams.WRAP_CONTENT, so the add button shrinks to its text and sits at the right
     * of its LinearLayout parent. The same object is changed and returned.
     */
    private static LinearLayout.LayoutParams setWrapContentParams(LinearLayout.LayoutParams params) {
        params.width = -2;
        params.gravity = Gravity.RIGHT;
        return params;
    }

    public void setAddButtonEnabled(boolean enabled) {
        addHourButton.setEnabled(enabled);
    }

    /**
     * Any mode other than 1 or 2 only stores the value and leaves the labels and switch visibility
     * as they were.
     */
    public void applyPageMode(int mode) {
        pageMode = mode;
        if (pageMode == 1) {
            ViewUtils.setGone(switchContainer);
            dayLabelView.setText(getString(R.string.merchant_store_manage_business_days));
            hourLabelView.setText(getString(R.string.merchant_store_manage_business_hours));
            hourHintView.setText(getString(R.string.merchant_store_manage_time_quantum_set_limit));
            addHourButton.setText(getString(R.string.merchant_store_manage_add_time_quantum));
        } else if (pageMode == 2) {
            ViewUtils.setVisible(switchContainer);
            dayLabelView.setText(getString(R.string.merchant_store_manage_holiday_date));
            hourLabelView.setText(getString(R.string.merchant_store_manage_holiday_hours));
            hourHintView.setText(getString(R.string.merchant_store_manage_holiday_sub_title));
            addHourButton.setText(getString(R.string.merchant_store_manage_holiday_hours_add));
        }
    }

    public void setHourListVisible(boolean visible) {
        if (visible) {
            ViewUtils.setVisible(hourListView);
        } else {
            ViewUtils.setGone(hourListView);
        }
    }

    public void setSwitchChecked(boolean checked) {
        switchView.setChecked(checked);
    }

    /**
     * Reads pageMode, so call it after applyPageMode. In mode 1, rows are single only when
     * hourHint is exactly 1: 1 gives true and 2 gives false. Mode 2 is never single. The adapter
     * is refreshed in every case so bound rows pick up the flag.
     */
    public void applySingleFlag(int hourHint) {
        if (pageMode == 1) {
            hourBinder.setSingle(hourHint == 1);
        } else if (pageMode == 2) {
            hourBinder.setSingle(false);
        }
        getPresenter().getAdapter().notifyDataSetChanged();
    }

    /**
     * Each call builds a new alert but reuses the same picker view.
     */
    public void showHolidayDatePicker() {
        AlertDialogConfig alertConfig = new AlertDialogConfig() {
            @Override
            public int getPadWidth() {
                // getPadWidth returns the merchant_500px dimension converted to whole pixels.
                return (int) ViewUtils.getDimension(BusinessTimeEditPage.this.getContext(),
                        R.dimen.merchant_500px);
            }
        };
        if (datePickView == null) {
            datePickView = new MerchantDatePickView(getContext());
        }
        String dateText = getPresenter().getHoliday();
        // The stored holiday text seeds the picker only while no date has been saved by a confirm,
        // so the presenter's value never overwrites a confirmed choice. Empty text leaves the
        // picker's own initial date.
        if (!TextUtils.isEmpty(dateText) && !datePickView.isDateSaved()) {
            datePickView.setInitSelectDate(BizTimeUtil.parseDateMillis(dateText));
        }
        // A view can have only one parent, and the picker may still sit in the previous dialog's
        // container, so it is removed before it is set as the custom view again.
        if (datePickView.getParent() != null) {
            ((ViewGroup) datePickView.getParent()).removeView(datePickView);
        }
        alertConfig.setTitle(getContext().getString(R.string.merchant_store_manage_holiday_date));
        alertConfig.setCustomView(datePickView);
        alertConfig.addButton(getContext().getString(R.string.merchant_common_cancel),
                "BUTTON_TEXT_GREY",
                this::onDatePickCancel);
        alertConfig.addButton(getContext().getString(R.string.merchant_common_confirm),
                DialogStyles.buttonTextStyle(),
                this::onDatePickConfirm);
        DialogPage confirmDialog = new DialogPage();
        confirmDialog.init(alertConfig);
        getDialogController().showPage(confirmDialog);
    }

    /**
     * Rolls the picker back to the last confirmed date, so a cancelled selection is not shown on
     * the next opening.
     */
    private void onDatePickCancel(View v) {
        datePickView.restoreSavedDate();
        getDialogController().closeDialog();
    }

    /**
     * An invalid selection only shows a toast and keeps the dialog open. A valid one is saved
     * first, which also stops later openings from reseeding from getHoliday, and is then passed to
     * the presenter as a long.
     */
    private void onDatePickConfirm(View v) {
        if (!datePickView.isSelectedDateValid()) {
            ToastUtils.showWithContextLong(
                    getContext(),
                    getContext().getString(R.string.merchant_store_manage_holiday_date_error)
            );
        } else {
            datePickView.saveDate();
            long date = datePickView.getSelectDate();
            getPresenter().setHoliday(date);
            getDialogController().closeDialog();
        }
    }

    /**
     * An empty title leaves the text the title view already has.
     */
    public void applyTitle(String title) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        titleView.setText(title);
    }

    public void applySubTitle(String notice) {
        if (TextUtils.isEmpty(notice)) {
            ViewUtils.setGone(subTitleView);
        } else {
            subTitleView.setText(notice);
            subTitleView.setVisibility(TextUtils.isEmpty(notice) ? View.GONE : View.VISIBLE);
        }
    }

    public void applyDayContent(String dayText) {
        dayContentView.setText(dayText);
    }

    /**
     * A null range means adding: the dialog opens at default times, and onConfirm passes null as
     * the original range.
     */
    public void showAddHourDialog() {
        showHourEditDialog(null);
    }

    private void showHourEditDialog(BizBeginEndEntity timeRange) {
        DialogStartEnd dialogStartEnd = new DialogStartEnd();
        dialogStartEnd.setClosable(true);
        dialogStartEnd.setStartLeftItems(getPresenter().getHourOptions());
        dialogStartEnd.setStartRightItems(getPresenter().getMinuteOptions());
        dialogStartEnd.setEndLeftItems(getPresenter().getHourOptions());
        dialogStartEnd.setEndRightItems(getPresenter().getMinuteOptions());
        if (timeRange == null) {
            // Defaults run from hour option 8 to hour option 22, with minute option 0 at both
            // ends.
            dialogStartEnd.setStartLeftSelection(getPresenter().getHourOptions().get(8));
            dialogStartEnd.setStartRightSelection(getPresenter().getMinuteOptions().get(0));
            dialogStartEnd.setEndLeftSelection(getPresenter().getHourOptions().get(22));
            dialogStartEnd.setEndRightSelection(getPresenter().getMinuteOptions().get(0));
        } else {
            BizTime start = BizTime.parse(timeRange.begin);
            BizTime end = BizTime.parse(timeRange.end);
            // Falls back to the first options when the stored time has no matching option
            try {
                dialogStartEnd.setStartLeftSelection(getPresenter().getHourOptions().get(start.hour));
                // Minute options are indexed by tens. 08:30 selects hour option 8 and minute
                // option 3 (30 / 10), and 08:35 also selects minute option 3 because integer
                // division drops the 5.
                dialogStartEnd.setStartRightSelection(getPresenter().getMinuteOptions().get(start.minute / 10));
                dialogStartEnd.setEndLeftSelection(getPresenter().getHourOptions().get(end.hour));
                dialogStartEnd.setEndRightSelection(getPresenter().getMinuteOptions().get(end.minute / 10));
            } catch (Exception ex) {
                ex.printStackTrace();
                // All four wheels are reset, including any set before the failure, so start and
                // end never mix stored and fallback values.
                dialogStartEnd.setStartLeftSelection(getPresenter().getHourOptions().get(0));
                dialogStartEnd.setStartRightSelection(getPresenter().getMinuteOptions().get(0));
                dialogStartEnd.setEndLeftSelection(getPresenter().getHourOptions().get(0));
                dialogStartEnd.setEndRightSelection(getPresenter().getMinuteOptions().get(0));
            }
        }
        // Confirm builds a range from the four picked strings and checks it for overlap, passing
        // the original range (null when adding). On overlap a toast shows and the dialog stays
        // open for another choice. Otherwise updateRange receives the original and the new range,
        // and the dialog closes.
        dialogStartEnd.setListener(new DialogStartEnd.Listener() {
            @Override
            public void onCloseClicked() {
                getDialogController().closeDialog();
            }

            @Override
            public void onConfirm(String hStart, String mStart,
                                  String hEnd, String mEnd) {
                // Logs only the start hour and start minute joined together.
                LogUtil.log("timeEdit", new Object[]{hStart + mStart});
                BizBeginEndEntity newEntry = getPresenter().createTimeRange(hStart, mStart, hEnd, mEnd);
                if (getPresenter().isRangeOverlapped(timeRange, newEntry)) {
                    ToastUtils.showResIdLong(getContext(), R.string.merchant_store_manage_biz_time_overlapped);
                } else {
                    getPresenter().updateRange(timeRange, newEntry);
                    getDialogController().closeDialog();
                }
            }
        });
        DialogPage addHourDialog = new DialogPage();
        addHourDialog.init(dialogStartEnd);
        getDialogController().showPage(addHourDialog);
    }

    /**
     * Identity counterpart of setWrapContentParams, so the other variant keeps the params from the
     * layout.
     */
    private static LinearLayout.LayoutParams passThroughParams(LinearLayout.LayoutParams params) {
        return params;
    }

    /**
     * No-op variant for the divider step; it returns null to fit the function shape.
     */
    private static Object emptyAction(View rootView) {
        return null;
    }
}

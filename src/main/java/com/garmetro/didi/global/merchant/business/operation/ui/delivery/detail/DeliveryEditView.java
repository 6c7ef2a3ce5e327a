/*
 * Shows an edit screen for one delivery entry in one of two layouts: range rows (range start, end
 * range, period, fee) or fee rows (additional fee, client pay), chosen by updateRangeOrFeeType.
 * The presenter pushes values in through the update methods, which format them and show them in
 * the rows. Tapping a row opens a dialog seeded with the presenter's current value, and its
 * confirm button hands the new value back through the matching presenter update method. onCreate
 * must run before any update method because it looks up the row text views, and
 * updateRangeOrFeeType and updateOpenMode decide what the bottom confirm button asks the presenter
 * to do.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.delivery.detail;

import android.app.Activity;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.utility.utils.KeyboardUtils;
import com.didi.global.merchant.foundation.widget.loading.MerchantLoading;
import com.didi.rfusion.widget.button.RFMainButton;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.model.DialogConfig;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.header.DialogStyles;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.DialogPage;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.input.AmountInputPage;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.loop.single.SingleLoopDialog;

import java.util.Arrays;


public class DeliveryEditView extends DeliveryEditContract.View {

    @BindView(R.id.merchant_tv_page_title)
    TextView mTvTitle;

    @BindView(R.id.merchant_tv_page_sub_title)
    TextView mTvSubTitle;

    @BindView(R.id.merchant_cl_delivery_range_start)
    View mViewRangeStart;

    @BindView(R.id.merchant_tv_delivery_start)
    TextView mTvRangeStart;

    /**
     * The five included rows share one child layout with a label view and a content view, which
     * onCreate finds inside each container.
     */
    @BindView(R.id.merchant_include_delivery_range)
    RelativeLayout mRlDeliveryRange;

    @BindView(R.id.merchant_include_delivery_period)
    RelativeLayout mRlDeliveryPeriod;

    @BindView(R.id.merchant_include_delivery_fee)
    RelativeLayout mRlDeliveryFee;

    @BindView(R.id.merchant_include_additional_fee)
    RelativeLayout mRlAdditionalFee;

    @BindView(R.id.merchant_include_client_pay)
    RelativeLayout mRlClientPay;

    @BindView(R.id.merchant_btn_confirm)
    RFMainButton mBtnConfirm;

    /**
     * Found in onCreate; the label text is set there once, and the content text is replaced only
     * by the update methods.
     */
    private TextView rangeLabel;
    private TextView rangeContent;

    private TextView periodLabel;
    private TextView periodContent;

    private TextView feeLabel;
    private TextView feeContent;

    private TextView additionalFeeLabel;
    private TextView additionalFeeContent;

    private TextView clientPayLabel;
    private TextView clientPayContent;

    /**
     * Last value from updateRangeOrFeeType; 1 means range mode for both row visibility and
     * onConfirmClicked, and any other value means fee mode.
     */
    private int rangeOrFeeType;
    /**
     * Last value from updateOpenMode, read only by onConfirmClicked; it stays 0 until
     * updateOpenMode is called.
     */
    private int openMode;

    @Override
    protected void onCreate() {
        super.onCreate();

        // Every row uses the same child ids, so each lookup is scoped to its row container rather
        // than the whole layout.
        rangeLabel = mRlDeliveryRange.findViewById(R.id.merchant_tv_delivery_label);
        rangeContent = mRlDeliveryRange.findViewById(R.id.merchant_tv_delivery_content);
        rangeLabel.setText(getString(R.string.merchant_shop_delivery_range_end));

        periodLabel = mRlDeliveryPeriod.findViewById(R.id.merchant_tv_delivery_label);
        periodContent = mRlDeliveryPeriod.findViewById(R.id.merchant_tv_delivery_content);
        periodLabel.setText(getString(R.string.merchant_shop_delivery_period));

        feeLabel = mRlDeliveryFee.findViewById(R.id.merchant_tv_delivery_label);
        feeContent = mRlDeliveryFee.findViewById(R.id.merchant_tv_delivery_content);
        feeLabel.setText(getString(R.string.merchant_shop_delivery_fee));

        additionalFeeLabel = mRlAdditionalFee.findViewById(R.id.merchant_tv_delivery_label);
        additionalFeeContent = mRlAdditionalFee.findViewById(R.id.merchant_tv_delivery_content);
        additionalFeeLabel.setText(getString(R.string.merchant_shop_delivery_additional_fee));

        clientPayLabel = mRlClientPay.findViewById(R.id.merchant_tv_delivery_label);
        clientPayContent = mRlClientPay.findViewById(R.id.merchant_tv_delivery_content);
        clientPayLabel.setText(getString(R.string.merchant_shop_delivery_additional_client_pay));

        // selectByEnv picks between specOn and specOff, and the 1 or 0 it yields becomes the
        // confirm button's spec.
        mBtnConfirm.setSpec(ConditionalFuncUtils.selectByEnv(null, DeliveryEditView::specOn, DeliveryEditView::specOff));
    }

    /**
     * Ignores its argument; it only supplies a fixed value that selectByEnv can choose.
     */
    private static Integer specOn(Object object) {
        return 1;
    }

    private static Integer specOff(Object object) {
        return 0;
    }

    @Override
    protected View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // attachToRoot is false, so the inflated view is returned without being added to parent
        // here.
        View contentView = inflater.inflate(R.layout.merchant_layout_operation_delivery_range_edit, parent, false);
        return contentView;
    }

    @Override
    void updateRangeOrFeeType(int type) {
        rangeOrFeeType = type;
        // Exactly one group is visible at a time: type 1 shows the range start and the range,
        // period and fee rows and hides the two fee rows; any other type does the inverse.
        if (type == 1) {
            ViewUtils.setVisible(mViewRangeStart);
            ViewUtils.setVisible(mRlDeliveryRange);
            ViewUtils.setVisible(mRlDeliveryPeriod);
            ViewUtils.setVisible(mRlDeliveryFee);
            ViewUtils.setGone(mRlAdditionalFee);
            ViewUtils.setGone(mRlClientPay);
        } else {
            ViewUtils.setGone(mViewRangeStart);
            ViewUtils.setGone(mRlDeliveryRange);
            ViewUtils.setGone(mRlDeliveryPeriod);
            ViewUtils.setGone(mRlDeliveryFee);
            ViewUtils.setVisible(mRlAdditionalFee);
            ViewUtils.setVisible(mRlClientPay);
        }
    }

    @Override
    void updateOpenMode(int openMode) {
        this.openMode = openMode;
    }

    @Override
    void updateTitle(String title) {
        // An empty or null title leaves whatever title text is already shown.
        if (TextUtils.isEmpty(title)) {
            return;
        }
        mTvTitle.setText(title);
    }

    @Override
    void updateSubTitle(String subTitle) {
        // Unlike the title, an empty subtitle hides its view, so the gap it would leave
        // disappears.
        if (TextUtils.isEmpty(subTitle)) {
            ViewUtils.setGone(mTvSubTitle);
        } else {
            ViewUtils.setVisible(mTvSubTitle);
            mTvSubTitle.setText(subTitle);
        }
    }

    @Override
    void showLoading() {
        MerchantLoading.show(getScopeContext(), getDialogController());
    }

    @Override
    void hideLoading() {
        MerchantLoading.hide();
    }

    @Override
    void updateDeliveryStartRange(String deliveryStartRange) {
        // The value is inserted into a format string, so "2" is shown as the merchant_start_range
        // text with "2" filled in; an empty value keeps the previous text.
        if (!TextUtils.isEmpty(deliveryStartRange)) {
            mTvRangeStart.setText(getString(R.string.merchant_start_range, deliveryStartRange));
        }
    }

    @Override
    void updateDeliveryRange(String deliveryRange) {
        if (!TextUtils.isEmpty(deliveryRange)) {
            rangeContent.setText(deliveryRange);
        }
    }

    @Override
    void updateDeliveryPeriod(String deliveryPeriod) {
        if (!TextUtils.isEmpty(deliveryPeriod)) {
            String minutes = getResources().getString(R.string.merchant_common_time_minutes);
            // The value and unit are joined with no separator, so "30" becomes "30" followed by
            // the minutes string.
            periodContent.setText(deliveryPeriod + minutes);
        }
    }

    @Override
    void updateDeliveryFee(String deliveryFee) {
        if (!TextUtils.isEmpty(deliveryFee)) {
            // The symbol is read from the presenter on each call and prefixed directly, so "$" and
            // "12.5" display as "$12.5"; an empty fee leaves the old text.
            String currencySymbol = getPresenter().getCountrySymbol();
            feeContent.setText(currencySymbol + deliveryFee);
        }
    }

    @Override
    void updateAdditionalFee(String additionalFee) {
        if (!TextUtils.isEmpty(additionalFee)) {
            String currencySymbol = getPresenter().getCountrySymbol();
            additionalFeeContent.setText(currencySymbol + additionalFee);
        }
    }

    @Override
    void updateAdditionalClientPay(String additionalClientPay) {
        if (!TextUtils.isEmpty(additionalClientPay)) {
            String currencySymbol = getPresenter().getCountrySymbol();
            clientPayContent.setText(currencySymbol + additionalClientPay);
        }
    }

    @OnClick({R.id.merchant_include_delivery_range,
            R.id.merchant_include_delivery_period,
            R.id.merchant_include_delivery_fee,
            R.id.merchant_include_additional_fee,
            R.id.merchant_include_client_pay,
            R.id.merchant_btn_confirm})
    void click(View view) {
        // Only the six ids listed in @OnClick reach this method, so the default branch does
        // nothing.
        switch (view.getId()) {
            case R.id.merchant_include_delivery_range:
                showRangeDialog();
                break;
            case R.id.merchant_include_delivery_period:
                showPeriodDialog();
                break;
            case R.id.merchant_include_delivery_fee:
                showDeliveryFeeDialog();
                break;
            case R.id.merchant_include_additional_fee:
                showAdditionalFeeDialog();
                break;
            case R.id.merchant_include_client_pay:
                showClientPayDialog();
                break;
            case R.id.merchant_btn_confirm:
                onConfirmClicked();
                break;
            default:
                break;
        }
    }

    private void showRangeDialog() {
        // The choices come from a string array resource, and the selection is handed to the
        // presenter as one of those strings.
        String[] ranges = getResources().getStringArray(R.array.delivery_range);
        SingleLoopDialog singleLoopDialog = new SingleLoopDialog();
        singleLoopDialog.setTitle(getContext().getString(R.string.merchant_shop_delivery_range));
        singleLoopDialog.setItems(Arrays.asList(ranges));
        singleLoopDialog.setVisibleCount(5);
        // The initial selection is the presenter's current range, else the initial max range for
        // add mode, else the third array entry, so the array needs at least three items.
        String currentRange;
        if (!TextUtils.isEmpty(getPresenter().getDeliveryRange())) {
            currentRange = getPresenter().getDeliveryRange();
        } else if (!TextUtils.isEmpty(getPresenter().getAddModeInitMaxRange())) {
            currentRange = getPresenter().getAddModeInitMaxRange();
        } else {
            currentRange = ranges[2];
        }
        singleLoopDialog.setInitialSelection(currentRange);
        singleLoopDialog.setClosable(false);
        singleLoopDialog.addButton(getContext().getString(R.string.merchant_common_cancel), "BUTTON_TEXT_GREY", this::onRangeCancel);
        // The lambda captures this dialog so the selection is read when confirm is tapped, not
        // when the dialog is built.
        singleLoopDialog.addButton(getContext().getString(R.string.merchant_common_confirm), DialogStyles.buttonTextStyle(), (v) -> onRangeConfirm(singleLoopDialog, v));
        showDialog(singleLoopDialog);
    }

    private void onRangeCancel(View v) {
        getDialogController().closeDialog();
    }

    /**
     * There is no empty check and no keyboard to hide here, because the picker always has a
     * selected item and takes no typed input.
     */
    private void onRangeConfirm(SingleLoopDialog singleLoopDialog, View v) {
        String range = singleLoopDialog.getSelectedItem();
        getPresenter().updateDeliveryRange(range);
        getDialogController().closeDialog();
    }

    private void showPeriodDialog() {
        AmountInputPage amountInputPage = new AmountInputPage();
        amountInputPage.setTitle(getString(R.string.merchant_shop_delivery_period));
        amountInputPage.setHint(getString(R.string.merchant_shop_delivery_period_hint));
        amountInputPage.setCurUnit(1);
        // The current period is seeded only when the presenter has one; otherwise the field starts
        // empty and shows the hint.
        if (!TextUtils.isEmpty(getPresenter().getDeliveryPeriod())) {
            amountInputPage.setDefaultText(getPresenter().getDeliveryPeriod());
        }
        amountInputPage.addButton(getContext().getString(R.string.merchant_common_cancel), "BUTTON_TEXT_GREY", this::onPeriodCancel);
        amountInputPage.addButton(getContext().getString(R.string.merchant_common_confirm), DialogStyles.buttonTextStyle(), (v) -> onPeriodConfirm(amountInputPage, v));
        showDialog(amountInputPage);
    }

    private void onPeriodCancel(View v) {
        closeDialogAndKeyboard();
    }

    private void onPeriodConfirm(AmountInputPage amountInputPage, View v) {
        String period = amountInputPage.getText().toString();
        // On empty input a toast is shown and the dialog stays open, so the user can type again
        // before confirming.
        if (isInputEmpty(period)) {
            return;
        }
        getPresenter().updateDeliveryPeriod(period);
        closeDialogAndKeyboard();
    }

    /**
     * Same flow as the period dialog, reading and writing the delivery fee instead.
     */
    private void showDeliveryFeeDialog() {
        AmountInputPage amountInputPage = new AmountInputPage();
        amountInputPage.setTitle(getString(R.string.merchant_shop_delivery_fee));
        amountInputPage.setHint(getString(R.string.merchant_shop_delivery_fee));
        amountInputPage.setCurUnit(2);
        if (!TextUtils.isEmpty(getPresenter().getDeliveryFee())) {
            amountInputPage.setDefaultText(getPresenter().getDeliveryFee());
        }
        amountInputPage.addButton(getContext().getString(R.string.merchant_common_cancel), "BUTTON_TEXT_GREY", this::onDeliveryFeeCancel);
        amountInputPage.addButton(getContext().getString(R.string.merchant_common_confirm), DialogStyles.buttonTextStyle(), (v) -> onDeliveryFeeConfirm(amountInputPage, v));
        showDialog(amountInputPage);
    }

    private void onDeliveryFeeCancel(View v) {
        closeDialogAndKeyboard();
    }

    private void onDeliveryFeeConfirm(AmountInputPage amountInputPage, View v) {
        String deliveryFee = amountInputPage.getText().toString();
        if (isInputEmpty(deliveryFee)) {
            return;
        }
        getPresenter().updateDeliveryFee(deliveryFee);
        closeDialogAndKeyboard();
    }

    /**
     * Same flow as the delivery fee dialog, reading and writing the additional fee.
     */
    private void showAdditionalFeeDialog() {
        AmountInputPage amountInputPage = new AmountInputPage();
        amountInputPage.setTitle(getString(R.string.merchant_shop_delivery_additional_fee));
        amountInputPage.setHint(getString(R.string.merchant_shop_delivery_additional_fee));
        amountInputPage.setCurUnit(2);
        if (!TextUtils.isEmpty(getPresenter().getAdditionalFee())) {
            amountInputPage.setDefaultText(getPresenter().getAdditionalFee());
        }
        amountInputPage.addButton(getContext().getString(R.string.merchant_common_cancel), "BUTTON_TEXT_GREY", this::onAdditionalFeeCancel);
        amountInputPage.addButton(getContext().getString(R.string.merchant_common_confirm), DialogStyles.buttonTextStyle(), (v) -> onAdditionalFeeConfirm(amountInputPage, v));
        showDialog(amountInputPage);
    }

    private void onAdditionalFeeCancel(View v) {
        closeDialogAndKeyboard();
    }

    private void onAdditionalFeeConfirm(AmountInputPage amountInputPage, View v) {
        String additionalFee = amountInputPage.getText().toString();
        if (isInputEmpty(additionalFee)) {
            return;
        }
        getPresenter().updateAdditionalFee(additionalFee);
        closeDialogAndKeyboard();
    }

    /**
     * Same flow as the delivery fee dialog, reading and writing the client pay value.
     */
    private void showClientPayDialog() {
        AmountInputPage amountInputPage = new AmountInputPage();
        amountInputPage.setTitle(getString(R.string.merchant_shop_delivery_additional_client_pay));
        amountInputPage.setHint(getString(R.string.merchant_shop_delivery_additional_client_pay));
        amountInputPage.setCurUnit(2);
        if (!TextUtils.isEmpty(getPresenter().getAdditionalClientPay())) {
            amountInputPage.setDefaultText(getPresenter().getAdditionalClientPay());
        }
        amountInputPage.addButton(getContext().getString(R.string.merchant_common_cancel), "BUTTON_TEXT_GREY", this::onClientPayCancel);
        amountInputPage.addButton(getContext().getString(R.string.merchant_common_confirm), DialogStyles.buttonTextStyle(), (v) -> onClientPayConfirm(amountInputPage, v));
        showDialog(amountInputPage);
    }

    private void onClientPayCancel(View v) {
        closeDialogAndKeyboard();
    }

    private void onClientPayConfirm(AmountInputPage amountInputPage, View v) {
        String clientPay = amountInputPage.getText().toString();
        if (isInputEmpty(clientPay)) {
            return;
        }
        getPresenter().updateAdditionalClientPay(clientPay);
        closeDialogAndKeyboard();
    }

    /**
     * Null also counts as empty; when it returns true the toast has already been shown, and
     * callers must stop before updating the presenter.
     */
    private boolean isInputEmpty(String input) {
        if (TextUtils.isEmpty(input)) {
            com.didi.global.merchant.foundation.widget.toast.ToastUtils.showResIdLong(getContext(), R.string.merchant_error_message_data_empty);
            return true;
        }
        return false;
    }

    /**
     * Wraps either dialog type in a DialogPage so both the range picker and the amount inputs are
     * shown through the same dialog controller.
     */
    private void showDialog(DialogConfig dialog) {
        DialogPage dialogPage = new DialogPage();
        dialogPage.init(dialog);
        getDialogController().showPage(dialogPage);
    }

    /**
     * The dialog is closed first and the keyboard hidden after, and the cast needs the context to
     * be an Activity or it throws ClassCastException.
     */
    private void closeDialogAndKeyboard() {
        getDialogController().closeDialog();
        KeyboardUtils.hideKeyboard((Activity) getContext());
    }

    /**
     * Range mode chooses between adding and updating by openMode, while fee mode always calls
     * addAdditionalFeeInfo whatever openMode holds.
     */
    private void onConfirmClicked() {
        if (rangeOrFeeType == 1) {
            // range
            // open mode 100 adds a new range, any other mode updates the existing one
            if (openMode == 100) {
                getPresenter().addDeliveryRangeInfo();
            } else {
                getPresenter().updateDeliveryRangeInfo();
            }
        } else {
            // fee
            getPresenter().addAdditionalFeeInfo();
        }
    }
}

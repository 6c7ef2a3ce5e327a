/*
 * Abstract view of the printer settings page. It inflates the layout, shows either the pad or the
 * app variant of the device-name and test-print widgets, and forwards user actions to
 * PrinterSettingPresenter. The presenter calls the update methods to draw the stored settings and
 * the connection state. Connection updates also enable or grey out the printer model row and
 * redraw its text. The model row is shown only when isJapan holds, and its warning tip needs
 * isJapan as well. Subclasses supply openPrinterModelSubPage, the one navigation step that differs
 * between phone and tablet.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.printer;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.didi.global.merchant.foundation.skeleton.page2.PageBase;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.widget.IconTextView;
import com.didi.rfusion.widget.button.RFGhostButton;
import com.didi.rfusion.widget.rswitch.RFSwitch;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.DialogPage;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.loop.single.SingleLoopDialog;
import com.garmetro.didi.global.merchant.business.settings.entity.ModelEntity;
import com.garmetro.didi.global.merchant.business.settings.ui.printer.common.widget.PrinterSizeButton;

abstract class PrinterSettingView extends PageBase<PrinterSettingPresenter> {

    /**
     * Title bar; onCreate hides it in the environment that shows the pad widgets.
     */
    @BindView(R.id.merchant_include_title)
    ConstraintLayout mTitle;
    @BindView(R.id.merchant_tv_page_title)
    TextView mTitleText;

    /**
     * Warning tip under the model row; tapping it hides it.
     */
    @BindView(R.id.merchant_include_printer_error_info)
    LinearLayout mLlPrinterModelTip;

    @BindView(R.id.merchant_tv_content)
    TextView mTvPrinterModel;

    /**
     * Label inside the tip; showPrinterModelTip sets it to the common close text.
     */
    @BindView(R.id.merchant_tv_setting_text)
    TextView mTvClose;

    @BindView(R.id.merchant_custom_settings_printer_switch)
    RFSwitch mPrinterSwitch;

    /**
     * Holds the settings below the main switch and is visible only while printing is enabled.
     */
    @BindView(R.id.merchant_ll_settings_printer_container)
    LinearLayout mPrinterContainer;

    @BindView(R.id.merchant_cl_settings_printer_bt_container)
    ConstraintLayout mPrinterBtContainer;

    /**
     * Only one of the app and pad name labels is visible. The status updates pick the same one
     * through selectByEnv.
     */
    @BindView(R.id.merchant_tv_settings_printer_bt_device_name_app)
    TextView mPrinterDeviceNameApp;

    @BindView(R.id.merchant_tv_settings_printer_bt_device_name_pad)
    TextView mPrinterDeviceNamePad;

    @BindView(R.id.merchant_custom_settings_printer_auto_switch)
    RFSwitch mPrinterAutoSwitch;

    @BindView(R.id.merchant_tv_settings_printer_number_value)
    TextView mPrinterNumberValue;

    @BindView(R.id.merchant_btn_settings_printer_test_app)
    RFGhostButton mPrinterTicketApp;

    @BindView(R.id.merchant_btn_settings_printer_test_pad)
    RFGhostButton mPrinterTicketPad;

    @BindView(R.id.merchant_cl_settings_printer_test_pad)
    ConstraintLayout mPrinterTicketPadContainer;

    /**
     * Named 88 but bound to the 80 size id; it is the button selected when the size is 80.
     */
    @BindView(R.id.merchant_custom_settings_printer_size_80)
    PrinterSizeButton mPrinterSize88;

    @BindView(R.id.merchant_custom_settings_printer_size_58)
    PrinterSizeButton mPrinterSize58;

    @BindView(R.id.merchant_cl_settings_printer_model)
    ConstraintLayout mClPrinterModel;

    /**
     * Value text of the model row: the model name, a red not-selected prompt, or empty.
     */
    @BindView(R.id.merchant_tv_settings_printer_model_value)
    TextView mTvModel;

    /**
     * Caption of the model row, dark when a printer is connected and grey otherwise.
     */
    @BindView(R.id.merchant_tv_settings_printer_model)
    TextView mTvModelName;

    @BindView(R.id.merchant_custom_settings_printer_model_arrow)
    IconTextView mModelArrow;

    @Override
    protected View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return inflater.inflate(R.layout.merchant_layout_settings_printer, container, false);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // 8 and 0 are View.GONE and View.VISIBLE. The title is hidden in the first environment,
        // the same one in which the pad widgets below are shown.
        mTitle.setVisibility(ConditionalFuncUtils.selectByEnv(null, arg -> 8, arg -> 0));
        mTitleText.setText(R.string.merchant_print_setting);
        ConditionalFuncUtils.selectByEnv(null, arg -> {
            mPrinterDeviceNameApp.setVisibility(View.GONE);
            mPrinterDeviceNamePad.setVisibility(View.VISIBLE);
            mPrinterTicketApp.setVisibility(View.GONE);
            mPrinterTicketPadContainer.setVisibility(View.VISIBLE);
            return null;
        }, arg -> {
            mPrinterDeviceNameApp.setVisibility(View.VISIBLE);
            mPrinterDeviceNamePad.setVisibility(View.GONE);
            mPrinterTicketApp.setVisibility(View.VISIBLE);
            mPrinterTicketPadContainer.setVisibility(View.GONE);
            return null;
        });
        // The container changes visibility at once, before the presenter saves and tracks the new
        // value.
        mPrinterSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
            changePrinterDisplay(isChecked);
            getPresenter().setPrinterEnabled(isChecked);
        });
        mPrinterAutoSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> getPresenter().setAutoConnect(isChecked));
        // Set once here; later calls only change the row's enabled state and text.
        mClPrinterModel.setVisibility(isJapan() ? View.VISIBLE : View.GONE);
    }

    @OnClick({R.id.merchant_btn_settings_printer_test_app, R.id.merchant_btn_settings_printer_test_pad,
            R.id.merchant_cl_settings_printer_bt_container, R.id.merchant_cl_settings_printer_model,
            R.id.merchant_cl_settings_printer_number_container, R.id.merchant_custom_settings_printer_size_58,
            R.id.merchant_custom_settings_printer_size_80, R.id.merchant_include_printer_error_info})
    void onClick(View v) {
        // Both test buttons share one branch. Each size button saves first and then redraws the
        // selection locally, because the presenter sends no update back.
        switch (v.getId()) {
            case R.id.merchant_btn_settings_printer_test_app:
            case R.id.merchant_btn_settings_printer_test_pad:
                getPresenter().testPrint();
                break;
            case R.id.merchant_cl_settings_printer_bt_container:
                getPresenter().openScanPage();
                break;
            case R.id.merchant_cl_settings_printer_model:
                openPrinterModelSubPage();
                break;
            case R.id.merchant_cl_settings_printer_number_container:
                showDialog(getPresenter().createCopiesDialog());
                break;
            case R.id.merchant_custom_settings_printer_size_58:
                getPresenter().setPrinterSize(58);
                updatePrinterSize(58);
                break;
            case R.id.merchant_custom_settings_printer_size_80:
                getPresenter().setPrinterSize(80);
                updatePrinterSize(80);
                break;
            case R.id.merchant_include_printer_error_info:
                // Passing false always gives GONE, whatever the country.
                showPrinterModelTip(false);
                break;
            default:
                break;
        }
    }

    /**
     * isModelSelected carries the callers' connection flag. With no model name, a connected
     * printer shows a red not-selected prompt and the tip, and a disconnected one hides the value.
     * Example: model null and flag true gives visible red text, and the tip appears only in Japan.
     */
    void updatePrinterModel(ModelEntity model, boolean isModelSelected) {
        if (model == null || TextUtils.isEmpty(model.modelName)) {
            if (isModelSelected) {
                mTvModel.setVisibility(View.VISIBLE);
                mTvModel.setText(getString(R.string.merchant_setting_printer_model_not_select));
                mTvModel.setTextColor(getColor(R.color.merchant_color_F93F3F));
                showPrinterModelTip(true);
            } else {
                mTvModel.setVisibility(View.GONE);
                mTvModel.setText("");
                mTvModel.setTextColor(getColor(R.color.merchant_color_999999));
                showPrinterModelTip(false);
            }
            return;
        }
        mTvModel.setVisibility(View.VISIBLE);
        mTvModel.setText(model.modelName);
        mTvModel.setTextColor(getColor(R.color.merchant_color_999999));
        showPrinterModelTip(false);
    }

    /**
     * Sets both the switch and the container, so the container matches the stored value directly.
     */
    void updatePrinterEnable(boolean isEnabled) {
        mPrinterSwitch.setChecked(isEnabled);
        changePrinterDisplay(isEnabled);
    }

    void updatePrinterAuto(boolean isAuto) {
        mPrinterAutoSwitch.setChecked(isAuto);
    }

    void updatePrinterNumber(String number) {
        mPrinterNumberValue.setText(number);
    }

    void updatePrinterStateBluetoothDisable() {
        // Picks the pad label in the first environment and the app label otherwise, matching the
        // label made visible in onCreate.
        TextView textViewClicked = ConditionalFuncUtils.selectByEnv(null, arg -> mPrinterDeviceNamePad, arg -> mPrinterDeviceNameApp);
        updateStatusView(textViewClicked, getString(R.string.merchant_printer_not_enable), R.color.merchant_color_F93F3F);
        updatePrinterModelStatus(false);
    }

    void updatePrinterStateUnConnect() {
        TextView textViewClicked = ConditionalFuncUtils.selectByEnv(null, arg -> mPrinterDeviceNamePad, arg -> mPrinterDeviceNameApp);
        updateStatusView(textViewClicked, getString(R.string.merchant_printer_connect_disable), R.color.merchant_color_F93F3F);
        updatePrinterModelStatus(false);
    }

    /**
     * Green text with the device name, which the presenter passes as "" when it has no device.
     */
    void updatePrinterStateConnected(String name) {
        TextView textViewClicked = ConditionalFuncUtils.selectByEnv(null, arg -> mPrinterDeviceNamePad, arg -> mPrinterDeviceNameApp);
        updateStatusView(textViewClicked, name, R.color.merchant_color_24C26D);
        updatePrinterModelStatus(true);
    }

    /**
     * Only 80 selects the 80 button; every other value selects the 58 button. For example, 0 shows
     * 58 as selected.
     */
    void updatePrinterSize(int size) {
        boolean isPrinterSize80 = size == 80;
        mPrinterSize88.setButtonSelected(isPrinterSize80);
        mPrinterSize58.setButtonSelected(!isPrinterSize80);
    }

    private void updateStatusView(TextView textViewClicked, String name, int color) {
        textViewClicked.setText(name);
        textViewClicked.setTextColor(getColor(color));
    }

    /**
     * Wraps the dialog in a DialogPage, because the dialog controller shows pages.
     */
    private void showDialog(SingleLoopDialog dialog) {
        DialogPage page = new DialogPage();
        page.init(dialog);
        getDialogController().showPage(page);
    }

    private void changePrinterDisplay(boolean isEnabled) {
        mPrinterContainer.setVisibility(isEnabled ? View.VISIBLE : View.GONE);
    }

    /**
     * Connected: the row becomes clickable, the model is redrawn with the flag true, and the
     * caption turns dark. Not connected: the row is disabled, the value text is cleared without
     * changing its visibility, the caption and arrow turn grey, and the tip is hidden.
     */
    private void updatePrinterModelStatus(boolean isEnabled) {
        if (isEnabled) {
            mClPrinterModel.setClickable(true);
            mClPrinterModel.setEnabled(true);
            updatePrinterModel(getPresenter().getPrinterModel(), true);
            mTvModelName.setTextColor(getColor(R.color.merchant_color_333333));
            mModelArrow.setTextColor(getColor(R.color.merchant_color_999999));
        } else {
            mClPrinterModel.setClickable(false);
            mClPrinterModel.setEnabled(false);
            mTvModel.setText("");
            mTvModelName.setTextColor(getColor(R.color.merchant_color_C6C6C6));
            mModelArrow.setTextColor(getColor(R.color.merchant_color_C6C6C6));
            showPrinterModelTip(false);
        }
    }

    abstract void openPrinterModelSubPage();

    /**
     * Visibility needs both isJapan and showable. The background and both texts are reset on every
     * call, even when hiding.
     */
    private void showPrinterModelTip(boolean showable) {
        mLlPrinterModelTip.setVisibility(isJapan() && showable ? View.VISIBLE : View.GONE);
        mLlPrinterModelTip.setBackgroundResource(R.drawable.merchant_shape_pink_light_corner);
        mTvPrinterModel.setText(getString(R.string.FoodB_Optimize_In_order_urRI));
        mTvClose.setText(getString(R.string.merchant_common_close));
    }

    /**
     * True only when selectByCountry runs its second function.
     */
    private boolean isJapan() {
        return ConditionalFuncUtils.selectByCountry(null, arg -> false, arg -> true, arg -> false);
    }
}

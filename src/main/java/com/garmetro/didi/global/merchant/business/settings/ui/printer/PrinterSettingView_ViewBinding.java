/*
 * Binds PrinterSettingView's widgets to its fields and routes clicks on eight views to its
 * onClick. Each clickable view is kept so that unbind can detach its listener. The constructor
 * finds each view by id in the inflated source and casts it to the field type. unbind clears every
 * field and listener and may run only once, because a second call throws IllegalStateException.
 * The ids that get listeners are the ones in the view's @OnClick list.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.printer;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.didi.global.merchant.foundation.widget.IconTextView;
import com.didi.rfusion.widget.button.RFGhostButton;
import com.didi.rfusion.widget.rswitch.RFSwitch;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.settings.ui.printer.common.widget.PrinterSizeButton;

public class PrinterSettingView_ViewBinding implements Unbinder {
    private PrinterSettingView target;

    /**
     * This and the following View fields hold the views that carry click listeners; they exist
     * only so unbind can remove them.
     */
    private View errorInfoView;

    private View btContainerView;

    private View testAppView;

    private View testPadView;

    private View size80View;

    private View size58View;

    private View modelView;

    private View numberContainerView;

    @UiThread
    public PrinterSettingView_ViewBinding(PrinterSettingView target, View source) {
        this.target = target;

        // view is reused for each widget that needs both a field and a listener: found once, cast
        // into the field, kept, then wired.
        View view;
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.merchant_include_title, "field 'mTitle'", ConstraintLayout.class);
        target.mTitleText = Utils.findRequiredViewAsType(source, R.id.merchant_tv_page_title, "field 'mTitleText'", TextView.class);
        // The description names both the field and the method, so a missing id reports both uses.
        view = Utils.findRequiredView(source, R.id.merchant_include_printer_error_info, "field 'mLlPrinterModelTip' and method 'onClick'");
        target.mLlPrinterModelTip = Utils.castView(view, R.id.merchant_include_printer_error_info, "field 'mLlPrinterModelTip'", LinearLayout.class);
        errorInfoView = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a fast double
        // tap runs onClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // target here is the constructor parameter, not the field, so this call keeps
                // reaching the view after unbind clears this.target. That is why unbind removes
                // each listener.
                target.onClick(clickedView);
            }
        });
        target.mTvPrinterModel = Utils.findRequiredViewAsType(source, R.id.merchant_tv_content, "field 'mTvPrinterModel'", TextView.class);
        target.mTvClose = Utils.findRequiredViewAsType(source, R.id.merchant_tv_setting_text, "field 'mTvClose'", TextView.class);
        target.mPrinterSwitch = Utils.findRequiredViewAsType(source, R.id.merchant_custom_settings_printer_switch, "field 'mPrinterSwitch'", RFSwitch.class);
        target.mPrinterContainer = Utils.findRequiredViewAsType(source, R.id.merchant_ll_settings_printer_container, "field 'mPrinterContainer'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.merchant_cl_settings_printer_bt_container, "field 'mPrinterBtContainer' and method 'onClick'");
        target.mPrinterBtContainer = Utils.castView(view, R.id.merchant_cl_settings_printer_bt_container, "field 'mPrinterBtContainer'", ConstraintLayout.class);
        btContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mPrinterDeviceNameApp = Utils.findRequiredViewAsType(source, R.id.merchant_tv_settings_printer_bt_device_name_app, "field 'mPrinterDeviceNameApp'", TextView.class);
        target.mPrinterDeviceNamePad = Utils.findRequiredViewAsType(source, R.id.merchant_tv_settings_printer_bt_device_name_pad, "field 'mPrinterDeviceNamePad'", TextView.class);
        target.mPrinterAutoSwitch = Utils.findRequiredViewAsType(source, R.id.merchant_custom_settings_printer_auto_switch, "field 'mPrinterAutoSwitch'", RFSwitch.class);
        target.mPrinterNumberValue = Utils.findRequiredViewAsType(source, R.id.merchant_tv_settings_printer_number_value, "field 'mPrinterNumberValue'", TextView.class);
        view = Utils.findRequiredView(source, R.id.merchant_btn_settings_printer_test_app, "field 'mPrinterTicketApp' and method 'onClick'");
        target.mPrinterTicketApp = Utils.castView(view, R.id.merchant_btn_settings_printer_test_app, "field 'mPrinterTicketApp'", RFGhostButton.class);
        testAppView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.merchant_btn_settings_printer_test_pad, "field 'mPrinterTicketPad' and method 'onClick'");
        target.mPrinterTicketPad = Utils.castView(view, R.id.merchant_btn_settings_printer_test_pad, "field 'mPrinterTicketPad'", RFGhostButton.class);
        testPadView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mPrinterTicketPadContainer = Utils.findRequiredViewAsType(source, R.id.merchant_cl_settings_printer_test_pad, "field 'mPrinterTicketPadContainer'", ConstraintLayout.class);
        // The 80 size id is bound into the field named mPrinterSize88.
        view = Utils.findRequiredView(source, R.id.merchant_custom_settings_printer_size_80, "field 'mPrinterSize88' and method 'onClick'");
        target.mPrinterSize88 = Utils.castView(view, R.id.merchant_custom_settings_printer_size_80, "field 'mPrinterSize88'", PrinterSizeButton.class);
        size80View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.merchant_custom_settings_printer_size_58, "field 'mPrinterSize58' and method 'onClick'");
        target.mPrinterSize58 = Utils.castView(view, R.id.merchant_custom_settings_printer_size_58, "field 'mPrinterSize58'", PrinterSizeButton.class);
        size58View = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.merchant_cl_settings_printer_model, "field 'mClPrinterModel' and method 'onClick'");
        target.mClPrinterModel = Utils.castView(view, R.id.merchant_cl_settings_printer_model, "field 'mClPrinterModel'", ConstraintLayout.class);
        modelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mTvModelName = Utils.findRequiredViewAsType(source, R.id.merchant_tv_settings_printer_model, "field 'mTvModelName'", TextView.class);
        target.mTvModel = Utils.findRequiredViewAsType(source, R.id.merchant_tv_settings_printer_model_value, "field 'mTvModel'", TextView.class);
        target.mModelArrow = Utils.findRequiredViewAsType(source, R.id.merchant_custom_settings_printer_model_arrow, "field 'mModelArrow'", IconTextView.class);
        // The copies row has a listener but no field, so its description mentions only the method.
        view = Utils.findRequiredView(source, R.id.merchant_cl_settings_printer_number_container, "method 'onClick'");
        numberContainerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        PrinterSettingView target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing target before anything else makes any later unbind throw.
        this.target = null;

        target.mTitle = null;
        target.mTitleText = null;
        target.mLlPrinterModelTip = null;
        target.mTvPrinterModel = null;
        target.mTvClose = null;
        target.mPrinterSwitch = null;
        target.mPrinterContainer = null;
        target.mPrinterBtContainer = null;
        target.mPrinterDeviceNameApp = null;
        target.mPrinterDeviceNamePad = null;
        target.mPrinterAutoSwitch = null;
        target.mPrinterNumberValue = null;
        target.mPrinterTicketApp = null;
        target.mPrinterTicketPad = null;
        target.mPrinterTicketPadContainer = null;
        target.mPrinterSize88 = null;
        target.mPrinterSize58 = null;
        target.mClPrinterModel = null;
        target.mTvModelName = null;
        target.mTvModel = null;
        target.mModelArrow = null;

        // Removing the listeners stops the views from calling into the unbound view after this
        // point.
        errorInfoView.setOnClickListener(null);
        errorInfoView = null;
        btContainerView.setOnClickListener(null);
        btContainerView = null;
        testAppView.setOnClickListener(null);
        testAppView = null;
        testPadView.setOnClickListener(null);
        testPadView = null;
        size80View.setOnClickListener(null);
        size80View = null;
        size58View.setOnClickListener(null);
        size58View = null;
        modelView.setOnClickListener(null);
        modelView = null;
        numberContainerView.setOnClickListener(null);
        numberContainerView = null;
    }
}

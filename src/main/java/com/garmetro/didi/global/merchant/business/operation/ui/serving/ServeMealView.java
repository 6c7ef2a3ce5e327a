/*
 * Shows the committed meal time, an optional tip and a tappable time row that starts an edit. A
 * tap on the row opens either an in-page numeric TextInputPage dialog or a separate
 * ServeMealEditPageApp page, as chosen by selectByEnv. Both paths pass the entered text to the
 * presenter's submitTime. The presenter answers with showLoading or hideLoading, and with
 * onSubmitSuccess, which closes whichever editor is open. ServeMealView_ViewBinding binds the
 * fields and wires the click.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.serving;

import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.widget.loading.MerchantLoading;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.header.DialogStyles;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.DialogPage;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.input.TextInputPage;
import com.garmetro.didi.global.merchant.business.operation.ui.serving.app.ServeMealEditPageApp;

public class ServeMealView extends ServeMealContract.View {

    @BindView(R.id.merchant_tv_page_title)
    TextView mTvTitle;

    @BindView(R.id.merchant_tv_page_sub_title)
    TextView mTvSubTitle;

    @BindView(R.id.merchant_tv_time)
    TextView mTvTime;

    @BindView(R.id.merchant_tv_tip)
    TextView mTvTip;

    /**
     * Set only when the ServeMealEditPageApp path runs. It stays null if the dialog path is used.
     */
    private ServeMealEditPageApp editPage;

    @Override
    protected android.view.View inflateLayout(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup viewGroup) {
        return layoutInflater.inflate(R.layout.merchant_layout_operation_serve_meal, viewGroup, false);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        mTvTitle.setText(R.string.merchant_store_manage_committed_meal_time);
        mTvSubTitle.setText(R.string.merchant_operation_serve_meal_sub_title);
        ViewUtils.setVisible(mTvSubTitle);
    }

    @Override
    void showLoading() {
        // Loading is shown through this page's dialog controller, so the same controller also
        // hosts the edit dialog.
        MerchantLoading.show(getScopeContext(), getDialogController());
    }

    @Override
    void hideLoading() {
        MerchantLoading.hide();
    }

    @Override
    void showTip(String tip) {
        mTvTip.setText(tip);
        // The tip view is made visible only once showTip receives text.
        ViewUtils.setVisible(mTvTip);
    }

    @Override
    void showTime(String time) {
        mTvTime.setText(time);
    }

    @Override
    void onSubmitSuccess() {
        // The two branches close different things: the dialog-controller branch closes the
        // TextInputPage dialog and the other closes editPage. They match the two branches chosen
        // in onClick.
        ConditionalFuncUtils.selectByEnv(
                null,
                o -> {
                    getDialogController().closeDialog();
                    return null;
                },
                o -> {
                    // Skipped when no edit page was ever opened, which avoids a null dereference.
                    if (editPage != null) {
                        editPage.closePage();
                    }

                    return null;
                });
    }

    @OnClick(R.id.merchant_cl_time)
    void onClick(android.view.View v) {
        // The debounced listener from the binding calls this, and the id check keeps it limited to
        // the time row.
        if (v.getId() == R.id.merchant_cl_time) {
            ConditionalFuncUtils.selectByEnv(
                    null,
                    o -> {
                        showTimeDialog();
                        return null;
                    },
                    o -> {
                        // The page starts from the presenter's current minutes and sends its
                        // result back through submitTimeText.
                        editPage = ServeMealEditPageApp.show(getScopeContext(), getPresenter().getTimeMinute(), this::submitTimeText);
                        return null;
                    }
            );

        }
    }

    private void submitTimeText(String time) {
        getPresenter().submitTime(time);
    }

    private void showTimeDialog() {
        TextInputPage textInputPage = new TextInputPage();
        textInputPage.setTitle(getString(R.string.merchant_operation_serve_meal_edit_time));
        textInputPage.setHint(getString(R.string.merchant_operation_serve_meal_input_hint));
        // Prefills the dialog with the current minutes, which is "0" before the first time value
        // arrives.
        textInputPage.setDefaultText(String.valueOf(getPresenter().getTimeMinute()));
        textInputPage.setClosable(false);
        // A numeric keyboard limits casual input, but the presenter still handles text it cannot
        // parse.
        textInputPage.setKeyboardType(InputType.TYPE_CLASS_NUMBER);

        // The cancel button only closes the dialog and submits nothing.
        textInputPage.addButton(getString(R.string.merchant_common_cancel), "BUTTON_TEXT_GREY", this::onDialogCancel);
        // The lambda captures textInputPage so that confirm can read what the user typed.
        textInputPage.addButton(getString(R.string.merchant_common_confirm), DialogStyles.buttonTextStyle(), target -> onDialogConfirm(textInputPage, target));
        DialogPage dialogPage = new DialogPage();
        dialogPage.init(textInputPage);
        getDialogController().showPage(dialogPage);
    }

    private void onDialogCancel(android.view.View target) {
        getDialogController().closeDialog();
    }

    private void onDialogConfirm(TextInputPage textInputPage, android.view.View target) {
        // Confirm does not close the dialog. It closes only through onSubmitSuccess, so after a
        // parse error or a failed request it stays open for another try.
        String text = textInputPage.getText().toString();
        getPresenter().submitTime(text);
    }
}

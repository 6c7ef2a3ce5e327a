/*
 * Shows the printer-model page: a title, a Star row that displays the chosen model and opens the
 * model list on tap, and an other-brand radio toggle. onCreate fills the row's label and restores
 * the cached choice. Clicks route through one handler to the presenter, and the presenter's
 * callbacks show the list dialog or write the picked name back.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.printer.choice;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.didi.app.nova.support.util.ViewUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.DialogPage;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.list.DialogList;
import com.garmetro.didi.global.merchant.business.common.ui.widget.common.MerchantRadioView;
import com.garmetro.didi.global.merchant.business.settings.entity.ModelEntity;

/**
 * Description: 打印机类型选择
 */
public class PrinterChoiceView extends PrinterChoiceContract.View {
    @BindView(R.id.merchant_tv_page_title)
    TextView mTvTitle;
    @BindView(R.id.merchant_include_model_star)
    RelativeLayout mRlModelStar;
    @BindView(R.id.merchant_custom_radio_other_brand)
    MerchantRadioView mOtherModel;
    private TextView starLabel;
    private TextView starContent;

    @Override
    protected void onCreate() {
        super.onCreate();
        mTvTitle.setText(getString(R.string.merchant_setting_printer_model_title));

        // These inner text views are not bound fields, so they are looked up here, after binding
        // and before restoreCacheModel, which writes starContent.
        starLabel = mRlModelStar.findViewById(R.id.merchant_tv_delivery_label);
        starContent = mRlModelStar.findViewById(R.id.merchant_tv_delivery_content);
        starLabel.setText(getString(R.string.merchant_setting_printer_model_star));

        restoreCacheModel();
    }

    @Override
    protected android.view.View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.merchant_layout_printer_model_choice, parent, false);
    }

    @OnClick({R.id.merchant_btn_confirm, R.id.merchant_cl_model_other, R.id.merchant_include_model_star})
    void click(android.view.View v) {
        switch (v.getId()) {
            case R.id.merchant_btn_confirm:
                // Confirm check.
                boolean isOtherBrand = mOtherModel.getState().getValue();
                getPresenter().updateSelectedModel(isOtherBrand);

                break;
            case R.id.merchant_cl_model_other:
                // Non-star model option.
                boolean isOther = mOtherModel.getState().getValue();
                toggleOtherModel(isOther);

                break;
            case R.id.merchant_include_model_star:
                // Choice the model which brand is star.
                getPresenter().buildStarModel();

                break;
        }
    }

    @Override
    void showDialog(DialogList dialog) {
        DialogPage dialogPage = new DialogPage();
        dialogPage.init(dialog);
        getDialogController().showPage(dialogPage);
    }

    @Override
    void updateStarModel(String starModel) {
        // An empty name changes nothing; otherwise picking a Star model also clears the
        // other-brand radio.
        if (!TextUtils.isEmpty(starModel)) {
            mOtherModel.setState(false);
            starContent.setText(starModel);
        }
    }

    private void restoreCacheModel() {
        ModelEntity modelEntity = getPresenter().getCacheModel();
        if (modelEntity == null || TextUtils.isEmpty(modelEntity.modelName)) {
            return;
        }

        // Id 0 is the other-brand choice, so it checks the radio instead of filling the Star row.
        if (modelEntity.modelId == 0) {
            // Other model.
            mOtherModel.setState(true);

        } else {
            // Star model.
            starContent.setText(modelEntity.modelName);
        }
    }

    /**
     * Inverts the radio and matches its activated look to the new state; for example, isOther true
     * sets the state to false and deactivates the radio.
     */
    private void toggleOtherModel(boolean isOther) {
        mOtherModel.setState(!isOther);

        if (isOther) {
            ViewUtils.deactivate(mOtherModel);
        } else {
            ViewUtils.activate(mOtherModel);
        }
    }

}

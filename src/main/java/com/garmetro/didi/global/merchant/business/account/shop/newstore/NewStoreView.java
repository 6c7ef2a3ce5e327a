/*
 * Shows the new-store protection details: a title and text, advice, the protection period and a
 * button that opens a redirect path. onCreate adjusts the header and button for the container and
 * then fills the text from the presenter's model. bindData closes the page when there is no model,
 * no newShop or a zero flag. Otherwise it stores the redirect path that the button later opens.
 * Clicks reach onClick through NewStoreView_ViewBinding and are routed by view id.
 */
package com.garmetro.didi.global.merchant.business.account.shop.newstore;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;

import butterknife.BindView;
import butterknife.OnClick;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.model.TimeOffsetInfoEntity;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.utility.utils.LocalizationUtils;
import com.didi.soda.router.Router;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.shop.entity.NewShopContentModel;
import com.garmetro.didi.global.merchant.business.account.shop.entity.NewStoreModel;
import com.garmetro.didi.global.merchant.business.account.shop.entity.NewStoreSubContentModel;

public class NewStoreView extends NewStoreContract.View {

    @BindView(R.id.merchant_btn_new_store_check_all_actives)
    AppCompatButton mBtnCheckActives;

    @BindView(R.id.merchant_include_title_pad)
    View mViewTitlePad;

    @BindView(R.id.merchant_tv_title)
    TextView mTVTitlePad;

    @BindView(R.id.merchant_custom_iv_close)
    View mViewClose;

    @BindView(R.id.merchant_tv_new_store_title)
    TextView mTvStoreTitle;

    @BindView(R.id.merchant_tv_new_store_content)
    TextView mTvStoreContent;

    @BindView(R.id.merchant_tv_new_store_advise_title)
    TextView mTvAdviceTitle;

    @BindView(R.id.merchant_tv_new_store_advise_content)
    TextView mTvAdviceContent;

    @BindView(R.id.merchant_tv_new_store_time_title)
    TextView mTvTimeTitle;

    /**
     * Holds the redirect path from the model, set by bindData; a null or empty path makes the
     * button do nothing.
     */
    private String targetPath;

    @Override
    protected View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return inflater.inflate(R.layout.merchant_layout_new_store_info, container, false);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        //修改界面在容器中的表现
        ConditionalFuncUtils.selectByEnv(null,
                showHeader -> {
                    // The first of the two branches handed to selectByEnv with a null argument
                    // shows the pad title bar and the check-all button; the second hides both.
                    ViewUtils.setVisible(mViewTitlePad);
                    mTVTitlePad.setText(getString(R.string.merchant_shop_new_store));
                    ViewUtils.setVisible(mBtnCheckActives);
                    return null;
                },
                hideHeader -> {
                    ViewUtils.setGone(mViewTitlePad);
                    ViewUtils.setGone(mBtnCheckActives);
                    return null;
                });
        // Data binding runs after the header choice and may close the page at once when the model
        // is unusable.
        bindData();
    }

    @OnClick({R.id.merchant_custom_iv_close, R.id.merchant_btn_new_store_check_all_actives})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.merchant_custom_iv_close:
                finishPage();
                break;
            case R.id.merchant_btn_new_store_check_all_actives:
                jumpToAllSalePage();
                break;
        }
    }

    @Override
    void jumpToAllSalePage() {
        // Nothing opens until bindData has stored a non-empty redirect path.
        if (!TextUtils.isEmpty(targetPath)) {
            Router.build().path(targetPath).open();
        }
    }

    @Override
    void finishPage() {
        getScopeContext().getNavigator().finish();
    }

    private void bindData() {
        NewStoreModel newStoreEntity = getPresenter().getEntity();
        if (newStoreEntity == null) {
            finishPage();
            return;
        }
        NewShopContentModel newShopContentModel = newStoreEntity.newShop;
        // A missing newShop or a zero flag closes the page before any text is set.
        if (newShopContentModel == null || newShopContentModel.flag == 0) {
            finishPage();
            return;
        }
        NewStoreSubContentModel contentModel = newShopContentModel.content;
        // content, advice and both time offsets must be non-null once the flag check passes.
        mTvStoreTitle.setText(contentModel.title);
        mTvStoreContent.setText(contentModel.text);

        NewStoreSubContentModel adviceModel = newShopContentModel.advice;
        mTvAdviceTitle.setText(adviceModel.title);
        mTvAdviceContent.setText(adviceModel.text);

        //时间范围
        TimeOffsetInfoEntity startTimeOffset = newShopContentModel.startTsOffsetInfo;
        TimeOffsetInfoEntity endTimeOffset = newShopContentModel.endTsOffsetInfo;
        String timeFormat = "-";
        // The period shows only when both timestamps are positive; otherwise it reads "-", so a
        // start of 0 alone hides both dates.
        if (startTimeOffset.timestamp > 0 && endTimeOffset.timestamp > 0) {
            String startTime = LocalizationUtils.DateUtils.getFullDate(startTimeOffset);
            String endTime = LocalizationUtils.DateUtils.getFullDate(endTimeOffset);

            // The format string receives the start date first and the end date second.
            timeFormat = String.format(getResources().getString(R.string.merchant_shop_time_format), startTime, endTime);
        }
        mTvTimeTitle.setText(getResources().getString(R.string.merchant_shop_protect_time) + timeFormat);

        targetPath = newShopContentModel.redirect;
    }

}

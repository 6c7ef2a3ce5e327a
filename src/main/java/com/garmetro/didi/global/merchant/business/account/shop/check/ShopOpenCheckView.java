/*
 * Shows the shop-opening check as a titled list and picks one of two layouts by environment when
 * created. Two binders fill the list: ShopOpenCheckBinder, and ShopOpenContactBinder, which gets
 * the dialog controller. The presenter drives the view through showTitle, showData and showError.
 * Tapping the close icon or the no-setting text finishes the page.
 */
package com.garmetro.didi.global.merchant.business.account.shop.check;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.shop.check.binder.ShopOpenCheckBinder;
import com.garmetro.didi.global.merchant.business.account.shop.check.binder.ShopOpenContactBinder;
import com.garmetro.didi.global.merchant.business.account.shop.check.entity.ShopOpenCheckBase;

import java.util.List;

class ShopOpenCheckView extends ShopOpenCheckContract.View {
    @BindView(R.id.merchant_tv_title_app)
    TextView mTvTitleApp;
    @BindView(R.id.merchant_tv_no_setting)
    TextView mTvNoSetting;
    @BindView(R.id.merchant_cl_open_check)
    View mViewOpenCheck;

    @BindView(R.id.merchant_include_title_pad)
    View mViewTitlePad;
    @BindView(R.id.merchant_tv_title)
    TextView mTvTitlePad;
    @BindView(R.id.merchant_custom_iv_close)
    View mViewClose;

    @Override
    public void onLoadMore(ShopOpenCheckBase item) {
        onDataLoaded(item);
    }

    @Override
    protected View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup container) {
        return inflater.inflate(R.layout.merchant_page_shop_open_check, container, false);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The format argument appends " ›" to the localized no-setting text.
        mTvNoSetting.setText(getString(R.string.merchant_shop_open_check_no_setting_format, " ›"));

        // 应用于不同类型大屏的不同页面样式
        ConditionalFuncUtils.selectByEnv(null, this::applyOpenCheckStyle, this::applyTitlePadStyle);
    }

    /**
     * Shows the pad title bar and hides the app title. It then pads the content by merchant_120px
     * horizontally and merchant_30px vertically over a FAFAFA background. The Object parameter and
     * the null return exist only to fit selectByEnv, and neither is used.
     */
    private Object applyOpenCheckStyle(Object carry) {
        ViewUtils.setVisible(mViewTitlePad);
        ViewUtils.setGone(mTvTitleApp);
        mViewOpenCheck.setPadding((int) ViewUtils.getDimension(getContext(), R.dimen.merchant_120px),
                (int) ViewUtils.getDimension(getContext(), R.dimen.merchant_30px),
                (int) ViewUtils.getDimension(getContext(), R.dimen.merchant_120px),
                (int) ViewUtils.getDimension(getContext(), R.dimen.merchant_30px));

        ViewUtils.setBackgroundColorRes(mViewOpenCheck, R.color.merchant_color_FAFAFA);
        return null;
    }

    /**
     * Hides the pad title bar and shows the app title. Padding and background are left untouched.
     */
    private Object applyTitlePadStyle(Object carry) {
        ViewUtils.setGone(mViewTitlePad);
        ViewUtils.setVisible(mTvTitleApp);
        return null;
    }

    @Override
    protected void initBinders() {
        registerBinder(new ShopOpenCheckBinder());
        registerBinder(new ShopOpenContactBinder(getDialogController()));
    }

    /**
     * Both title views get the text, because the style applied in onCreate decides which one is
     * visible.
     */
    @Override
    void showTitle(String title) {
        mTvTitleApp.setText(title);
        mTvTitlePad.setText(title);
    }

    /**
     * Errors and data go to the same list view.
     */
    @Override
    void showError(int code, String message) {
        mListView.showError(code, message);
    }

    @Override
    void showData(List<ShopOpenCheckBase> shopOpenCheckBases) {
        mListView.setAllData(shopOpenCheckBases);
    }

    /**
     * The annotation lists no ids. Clicks reach this method through listeners that
     * ShopOpenCheckView_ViewBinding attaches to the close icon and the no-setting text. Both ids
     * end the page, and any other id does nothing.
     */
    @OnClick()
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.merchant_custom_iv_close:
            case R.id.merchant_tv_no_setting:
                getScopeContext().getNavigator().finish();
                break;
            default:
                // do nothing
                break;
        }
    }

    @Override
    protected int getListViewId() {
        return R.id.merchant_custom_list_view_default_id;
    }

    @Override
    public void onRefresh() {

    }

    public void onDataLoaded(ShopOpenCheckBase dataListItem) {
    }
}

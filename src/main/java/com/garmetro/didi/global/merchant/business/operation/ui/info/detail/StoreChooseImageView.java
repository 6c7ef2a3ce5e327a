/*
 * List view for the image chooser. List events go to the presenter: initial load, refresh as
 * loadImages(null), load-more with the triggering item, and item clicks. The presenter pushes back
 * titles, full lists, single updated items and errors. The layout holds both an app and a pad
 * title bar, and showTitle picks one by environment. The confirm button asks the presenter to
 * confirm, and the close icon finishes the page without a result.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.info.detail;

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
import com.garmetro.didi.global.merchant.business.account.shop.common.model.ShopImageEntity.ShopImage;
import com.garmetro.didi.global.merchant.business.operation.ui.info.detail.binder.StoreChooseImageBinder;

import java.util.List;

public class StoreChooseImageView extends StoreChooseImageContract.View {

    @BindView(R.id.merchant_include_title_app)
    View mViewTitleApp;

    @BindView(R.id.merchant_tv_page_title)
    TextView mTvTitleApp;

    @BindView(R.id.merchant_include_title_pad)
    View mViewTitlePad;
    @BindView(R.id.merchant_custom_iv_close)
    View mViewClose;

    @BindView(R.id.merchant_tv_title)
    TextView mTVTitlePad;
    @BindView(R.id.merchant_view_title_line)
    View mViewLine;

    @Override
    protected void initData() {
        getPresenter().initData();
    }

    @Override
    public void onRefresh() {
        // Refresh passes null instead of an anchor item; load-more passes the item it was
        // triggered from.
        getPresenter().loadImages(null);
    }

    @Override
    public void onLoadMore(ShopImage info) {
        getPresenter().loadImages(info);
    }

    @Override
    public void onItemClick(ShopImage item, View view) {
        getPresenter().itemClick(item);
    }

    @Override
    void showTitle(String title) {
        // The environment decides which title form is shown; both receive the same title text.
        ConditionalFuncUtils.selectByEnv(null, (o -> showPadTitle(title, o)), (o -> showAppTitle(title, o)));
    }

    private Object showPadTitle(String title, Object o) {
        // Only the app title text is hidden here, not its container; the pad bar is then shown.
        ViewUtils.setGone(mTvTitleApp);
        ViewUtils.setGone(mViewLine);
        ViewUtils.setVisible(mViewTitlePad);
        mTVTitlePad.setText(title);
        return null;
    }

    private Object showAppTitle(String title, Object o) {
        // Hides the pad bar and shows the app bar and divider, undoing the pad form.
        ViewUtils.setGone(mViewTitlePad);
        ViewUtils.setVisible(mViewLine);
        ViewUtils.setVisible(mViewTitleApp);
        mTvTitleApp.setText(title);
        return null;
    }

    @Override
    protected View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.merchant_layout_operation_info_choose_image, parent, false);
    }

    @Override
    protected void initBinders() {
        registerBinder(new StoreChooseImageBinder());
    }

    //#region View
    @Override
    void setAllData(List<ShopImage> items) {
        mListView.setAllData(items);
    }

    @Override
    void updateItem(ShopImage item) {
        mListView.replaceItem(item);
    }

    @Override
    void showRefreshError(int errorCode, String errorInfo) {
        mListView.showError(errorCode, errorInfo);
    }

    @OnClick({R.id.merchant_btn_confirm, R.id.merchant_custom_iv_close})
    void onClick(View view) {
        int resId = view.getId();
        if (resId == R.id.merchant_btn_confirm) {
            getPresenter().confirm();
        } else if (resId == R.id.merchant_custom_iv_close) {
            // Finishing through the navigator returns no result bundle, unlike the chosen-image
            // path in the page.
            getScopeContext().getNavigator().finish();
        }
    }
    //#endregion
}

/*
 * Shows the picture-management categories as a list and opens the picture edit page for a tapped
 * row. The presenter pushes rows through showData, or an error through showLoadError, into
 * mListView, whose items are drawn by PicManageItemBinder registered in initBinders. On create,
 * ConditionalFuncUtils.selectByEnv decides whether the in-page title bar is hidden or shown with
 * its fixed text.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.pic;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.soda.router.Router;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.operation.entity.PicManageCategory;
import com.garmetro.didi.global.merchant.business.operation.ui.pic.binder.PicManageItemBinder;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

import java.util.List;

public class PicManageView extends PicManageContract.View {
    @BindView(R.id.merchant_include_title)
    View mViewTitle;
    @BindView(R.id.merchant_tv_page_title)
    TextView mTvTitle;

    @Override
    public void onRefresh() {
    }

    @Override
    public void onLoadMore(PicManageCategory data) {
        handleLoadMore(data);
    }

    /**
     * A tap goes straight to openPicEdit with the tapped row's category.
     */
    @Override
    public void onItemClick(PicManageCategory data, View view) {
        openPicEdit(data, view);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        // The result is discarded; only the side effect of whichever helper runs matters, and both
        // helpers return null.
        ConditionalFuncUtils.selectByEnv(null,
                PicManageView.this::hideTitleView,
                PicManageView.this::showTitleView);
    }

    /**
     * Takes and returns Object only to fit selectByEnv's function parameters; the input is unused.
     */
    private Object hideTitleView(Object data) {
        ViewUtils.setGone(mViewTitle);
        return null;
    }

    /**
     * Makes the title container visible and sets its heading from a string resource.
     */
    private Object showTitleView(Object data) {
        ViewUtils.setVisible(mViewTitle);
        mTvTitle.setText(R.string.merchant_store_manage_pic_manage);
        return null;
    }

    @Override
    protected View inflateLayout(@NonNull LayoutInflater layoutInflater, @NonNull ViewGroup container) {
        return layoutInflater.inflate(R.layout.merchant_layout_operation_pic_manage, container, false);
    }

    public void handleLoadMore(PicManageCategory data) {

    }

    /**
     * The view argument is unused. The edit page receives the category's type number and name as
     * route extras, and the entry is tracked with the same type, for example 3 for the logo row.
     */
    public void openPicEdit(PicManageCategory category, View view) {
        Router.build()
                .putInt("picManageType", category.type)
                .putString("picCategoryName", category.name)
                .path("/storeManageStorePicEdit")
                .open();
        MerchantTrackHelper.trackImageEntry(category.type);
    }

    /**
     * Registering the item binder here tells mListView how to draw PicManageCategory rows.
     */
    @Override
    protected void initBinders() {
        registerBinder(new PicManageItemBinder());
    }

    @Override
    void showData(List<PicManageCategory> data) {
        // Replaces the list contents with the given rows; the empty list sent for a null response
        // clears it.
        mListView.setAllData(data);
    }

    @Override
    void showLoadError(int errNo, String msg) {
        // errNo and msg carry the code and message from the presenter's failed fetch.
        mListView.showError(errNo, msg);
    }
}

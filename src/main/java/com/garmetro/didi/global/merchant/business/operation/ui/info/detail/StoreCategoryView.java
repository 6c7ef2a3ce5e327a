/*
 * List view for the store category screen. It shows a header whose form depends on the
 * environment, asks the presenter to load data on refresh and to fetch options when an item is
 * clicked, and renders the results in the list. When the presenter supplies options, it builds a
 * dialog titled with the clicked category's description and labelled with the current selection,
 * with cancel and confirm buttons; confirm passes the selected option back to the presenter.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.info.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.widget.loading.MerchantLoading;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.header.DialogStyles;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.DialogPage;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.category.CategoryData;
import com.garmetro.didi.global.merchant.business.operation.entity.SelectableItemEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.StoreCategoryEntity;
import com.garmetro.didi.global.merchant.business.operation.ui.info.detail.binder.StoreCategoryItemBinder;

import java.util.List;

public class StoreCategoryView extends StoreCategoryContract.View {

    @BindView(R.id.merchant_tv_page_sub_title)
    TextView mTvSubTitle;
    @BindView(R.id.merchant_tv_page_title)
    TextView mTvTitle;
    @BindView(R.id.merchant_view_title_line)
    View mViewLine;

    @Override
    protected void onCreate() {
        super.onCreate();

        // selectByEnv runs one of the two header builders depending on the environment. Both set
        // the same title; only the full form shows the subtitle and divider line. The returned
        // values are ignored.
        ConditionalFuncUtils.selectByEnv(null, (o -> showFullHeader(o)), (o -> showCompactHeader(o)));
    }

    private Object showFullHeader(Object o) {
        ViewUtils.setVisible(mTvSubTitle);
        ViewUtils.setVisible(mViewLine);
        mTvTitle.setText(R.string.merchant_store_info_category_1);
        mTvSubTitle.setText(R.string.merchant_store_info_category_subtitle);
        return null;
    }

    private Object showCompactHeader(Object o) {
        ViewUtils.setGone(mTvSubTitle);
        ViewUtils.setGone(mViewLine);
        mTvTitle.setText(R.string.merchant_store_info_category_1);
        return null;
    }

    @Override
    protected View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.merchant_layout_operation_dish_category, parent, false);
    }

    @Override
    public void onRefresh() {
        getPresenter().loadData();
    }

    @Override
    public void onLoadMore(StoreCategoryEntity info) {
    }

    @Override
    public void onItemClick(StoreCategoryEntity item, View view) {
        getPresenter().requestCategoryList(item);
    }

    @Override
    protected void initBinders() {
        registerBinder(new StoreCategoryItemBinder());
    }

    //#region View
    @Override
    void showLoading() {
        MerchantLoading.show(getScopeContext(), getDialogController());
    }

    @Override
    void hideLoading() {
        MerchantLoading.hide();
    }

    @Override
    void updateItem(StoreCategoryEntity item) {
        mListView.replaceItem(item);
    }

    @Override
    void showData(List<StoreCategoryEntity> list) {
        mListView.setAllData(list);
    }

    @Override
    void showLoadError(int errorCode, String errorInfo) {
        mListView.showError(errorCode, errorInfo);
    }

    @Override
    void showCategoryChooseDialog(List<SelectableItemEntity> list) {
        CategoryData dialogData = new CategoryData();
        // The presenter must still hold the clicked category here, because its description is read
        // directly.
        dialogData.setTitle(getPresenter().getClickCategory().description);
        dialogData.setOptions(list);
        dialogData.putLabels(getPresenter().getCurSelect());
        // The dialog is marked not closable; the cancel and confirm buttons below each close it
        // explicitly.
        dialogData.setClosable(false);

        // add cancel button to dialog
        dialogData.addButton(getString(R.string.merchant_common_cancel), "BUTTON_TEXT_GREY",
                v -> onCancelClicked(v));
        // add confirm button to dialog
        dialogData.addButton(getString(R.string.merchant_common_confirm),
                DialogStyles.buttonTextStyle(), v -> onConfirmClicked(dialogData, v));

        DialogPage page = new DialogPage();
        page.init(dialogData);
        getDialogController().showPage(page);
    }

    private void onCancelClicked(View v) {
        getDialogController().closeDialog();
    }

    private void onConfirmClicked(CategoryData data, View v) {
        // The dialog closes before the selection is read; if nothing was selected, no update is
        // sent.
        getDialogController().closeDialog();
        SelectableItemEntity itemSelected = data.getSelected();
        if (itemSelected != null) {
            getPresenter().updateCategoryName(itemSelected);
        }
    }
    //#endregion
}

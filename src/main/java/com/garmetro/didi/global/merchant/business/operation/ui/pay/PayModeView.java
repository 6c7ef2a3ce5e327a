/*
 * Shows the pay-mode grid and a multi-select dialog for one payment group, passing user actions to
 * the presenter. Refresh calls load(), and a click on a title cell asks the presenter to open the
 * dialog. Confirming the dialog turns the checked items back into PayModeEntity objects and passes
 * them to updatePayMode, with the group's subtitle as id. The presenter then drives showLoading,
 * hideLoading, showData, showError and scrollToCate.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.pay;

import android.annotation.SuppressLint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.didi.global.merchant.foundation.widget.loading.MerchantLoading;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.header.DialogStyles;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.base.page.DialogPage;
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.list.DialogList;
import com.garmetro.didi.global.merchant.business.operation.entity.PayGroupEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.PayModeEntity;
import com.garmetro.didi.global.merchant.business.operation.ui.pay.binder.PayItemEmptyBinder;
import com.garmetro.didi.global.merchant.business.operation.ui.pay.binder.PayItemModeBinder;
import com.garmetro.didi.global.merchant.business.operation.ui.pay.binder.PayItemTitleBinder;
import com.garmetro.didi.global.merchant.business.operation.ui.pay.item.PayItem;
import com.garmetro.didi.global.merchant.business.operation.ui.pay.item.PayTitleItem;

import java.util.ArrayList;
import java.util.List;

public class PayModeView extends PayModeContract.View {

    @BindView(R.id.merchant_tv_page_title)
    TextView mTvTitle;

    @BindView(R.id.merchant_tv_page_sub_title)
    TextView mTvSubTitle;


    @Override
    public void onRefresh() {
        this.getPresenter().load();
    }

    @Override
    public void onLoadMore(PayItem data) {
        this.handleLoadMore(data);
    }

    @Override
    public void onItemClick(PayItem data, View view) {
        this.handleItemClick(data, view);
    }

    @Override
    protected View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup rootView) {
        return inflater.inflate(R.layout.merchant_layout_operation_pay_mode, rootView, false);
    }

    @Override
    protected void onCreate() {
        super.onCreate();
        this.mTvTitle.setText(R.string.merchant_pay_mode);
        this.mTvSubTitle.setVisibility(View.VISIBLE);
        this.mTvSubTitle.setText(R.string.merchant_pay_mode_tip);
    }

    @Override
    protected void initBinders() {
        // There is one binder per cell type the presenter emits: group title, selected mode and
        // empty padding cell.
        this.registerBinder(new PayItemTitleBinder());
        this.registerBinder(new PayItemModeBinder());
        this.registerBinder(new PayItemEmptyBinder());
    }


    @Override
    void showData(List<PayItem> data) {
        mListView.setAllData(data);
    }

    @Override
    void showPayModeDialog(PayGroupEntity payGroupEntity) {
        List<DialogList.Item> dialogItems = new ArrayList<>();
        List<DialogList.Item> defaultSelectItems = new ArrayList<>();
        // Every mode of the group becomes a dialog item, and those already flagged selected are
        // pre-checked.
        for (PayModeEntity bean :  payGroupEntity.modes) {
            DialogItem item = new DialogItem(bean);
            dialogItems.add(item);
            if (bean.selected) {
                defaultSelectItems.add(item);
            }
        }
        DialogList dialogList =new DialogList();
        dialogList.setTitle(payGroupEntity.title);
        // Closable is turned off and multi-select on, so several modes can be checked, and the
        // Cancel and Confirm buttons added below are the ways to close the dialog that are set up
        // here.
        dialogList.setClosable(false);
        dialogList.setItems(dialogItems);
        dialogList.setSelectedItems(defaultSelectItems);
        dialogList.setMultiSelect(true);
        // Each row is drawn with the mode's name, its logo and its checked state.
        dialogList.setOnItemViewCreateListener((parent, item, selected) -> {
            return createDialogItemView(parent, (DialogItem) item, selected);
        });

        // add bottom button
        dialogList.addButton(getString(R.string.merchant_common_cancel), "BUTTON_TEXT_GREY", v -> {
            // Cancel only closes the dialog: no request is sent and the cached selection stays as
            // it was.
            dismissDialog(v);
        });
        dialogList.addButton(getString(R.string.merchant_common_confirm), DialogStyles.buttonTextStyle(), v -> {
            confirmPayMode(dialogList, payGroupEntity, v);
        });
        DialogPage dialogPage =new DialogPage();
        dialogPage.init(dialogList);
        getDialogController().showPage(dialogPage);
    }

    private static View createDialogItemView(ViewGroup parent, DialogItem item, boolean selected) {
        return DialogStyles.createListItemWithImageView(parent.getContext(), parent, item.title(),
                item.getData().logo, selected);
    }

    private void dismissDialog(View v) {
        getDialogController().closeDialog();
    }

    /**
     * Closes the dialog, reads the checked items from dialogList and unwraps each DialogItem to
     * its PayModeEntity. It sends them with payGroupEntity.subtitle, the same key the presenter's
     * map uses. An empty selection is still sent, and once the request succeeds every mode of the
     * group is cleared.
     */
    private void confirmPayMode(DialogList dialogList, PayGroupEntity payGroupEntity, View v) {
        getDialogController().closeDialog();
        List<DialogList.Item> selectedItems = dialogList.getSelection();
        List<PayModeEntity> selectedPatModeBeans = new ArrayList<>();
        for (DialogList.Item item: selectedItems) {
            DialogItem dialogItem = (DialogItem) item;
            selectedPatModeBeans.add(dialogItem.getData());
        }
        this.getPresenter().updatePayMode(payGroupEntity.subtitle, selectedPatModeBeans);
    }

    @Override
    void showLoading() {
        MerchantLoading.show(this.getScopeContext(), getDialogController());
    }

    @Override
    void hideLoading() {
        MerchantLoading.hide();
    }

    @Override
    void showError(int errno, String errorMsg) {
        // Errors go to the list's own error state rather than to a dialog.
        this.mListView.showError(errno, errorMsg);
    }

    @Override
    void scrollToCate(PayItem target) {
        mListView.scrollToItem(target);
    }


    public void handleLoadMore(PayItem item) {

    }

    /**
     * Only title cells react; mode cells, padding cells and null are ignored.
     */
    public void handleItemClick(PayItem item, View view) {
        if (item == null) {
            return;
        }
        if (item instanceof PayTitleItem) {
            this.getPresenter().processPayModeClick((PayTitleItem) item);
        }
    }

    /**
     * Wraps a PayModeEntity for DialogList. Equality and hash delegate to the wrapped entity, so
     * wrappers of equal modes are equal, and a null payMode equals only another null one.
     */
    @SuppressLint("MemberName")
    private static class DialogItem implements DialogList.Item {

        private PayModeEntity payMode;

        DialogItem(PayModeEntity payMode) {
            this.payMode = payMode;
        }

        @Override
        public String title() {
            return payMode.name;
        }

        public PayModeEntity getData() {
            return payMode;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (o == null || getClass() != o.getClass()) {
                return false;
            }

            DialogItem item = (DialogItem) o;
            return payMode != null ? payMode.equals(item.payMode) : item.payMode == null;
        }

        @Override
        public int hashCode() {
            return payMode != null ? payMode.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "DialogItem{"
                + "payMode="
                + payMode
                + '}';
        }
    }
}

/*
 * Runs the staff add/edit screen by pairing a StaffEditPage view with a StaffAddEditPresenter. On
 * creation it gives the presenter the page actions, then starts add or edit mode from the params.
 * Back hides the keyboard and opens a confirm dialog. Only confirming finishes the page;
 * cancelling just dismisses the dialog.
 */
package com.garmetro.didi.global.merchant.business.staff.ui.edit.app;

import android.view.View;

import androidx.annotation.NonNull;

import com.didi.app.nova.skeleton.mvp.MvpPresenter;
import com.didi.app.nova.skeleton.mvp.MvpView;
import com.didi.app.nova.skeleton.support.dialog.SupportDialog;
import com.didi.global.merchant.foundation.skeleton.page.BaseMvpPage;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.staff.entity.ShopUserDetailEntity;
import com.garmetro.didi.global.merchant.business.staff.entity.StaffPageActions;

import rui.widget.popup.type.confirm.ConfirmPopupModel;

public class StaffAddEditPage extends BaseMvpPage {

    private PageParams mPageParams;

    /**
     * Inputs fixed at construction: mode selects the flow, and the staff entity is read only in
     * edit mode.
     */
    public static class PageParams {
        public int mMode;
        public ShopUserDetailEntity mShopUserEntity;
        public StaffPageActions mShopUserPageActionsEntity;

        public PageParams(int mode, ShopUserDetailEntity mShopUserEntity, StaffPageActions shopUserPageActionsEntity) {
            mMode = mode;
            this.mShopUserEntity = mShopUserEntity;
            mShopUserPageActionsEntity = shopUserPageActionsEntity;
        }
    }

    public StaffAddEditPage(PageParams pageParams) {
        mPageParams = pageParams;
    }

    @Override
    protected MvpPresenter createP() {
        return buildPresenter();
    }

    @Override
    protected MvpView createV(View view) {
        return buildView(view);
    }

    /**
     * Hooks used by createV and createP. buildPresenter's return type keeps the
     * StaffAddEditPresenter casts elsewhere in this class valid.
     */
    protected StaffEditPage buildView(View view) {
        return new StaffEditPage();
    }

    protected StaffAddEditPresenter buildPresenter() {
        return new StaffAddEditPresenter();
    }


    @Override
    public void onCreate(@NonNull View needToFetch) {
        super.onCreate(needToFetch);

        // With no params, no options are set and neither mode starts.
        if (mPageParams == null) {
            return;
        }

        ((StaffAddEditPresenter)getPresenter()).setOptions(mPageParams.mShopUserPageActionsEntity);

        // mode 1 adds a new staff member, mode 2 edits an existing one
        switch (mPageParams.mMode) {
            // Edit needs an existing entity; when it is null, or the mode is neither 1 nor 2, no
            // mode is started.
            case 2:
                if (mPageParams.mShopUserEntity != null) {
                    ((StaffAddEditPresenter)getPresenter()).initEditMode(mPageParams.mShopUserEntity);
                }
                break;
            case 1:
                ((StaffAddEditPresenter)getPresenter()).initAddMode();
                break;
        }

    }

    @Override
    public boolean onHandleBack() {
        ((StaffAddEditPresenter)getPresenter()).hideKeyboard();
        final SupportDialog dialog = new SupportDialog(getApplicationContext());


        final ConfirmPopupModel popup = new ConfirmPopupModel();
        popup.title = getString(R.string.merchant_staff_manage_edit_close);
        popup.addButton(getString(R.string.merchant_common_cancel), "BUTTON_GHOST_DARK", v -> {
            dismissDialog(dialog, v);
        });
        // selectByBrand receives null and two style functions, each ignoring its argument and
        // returning a fixed style name.
        popup.addButton(getString(R.string.merchant_common_confirm), ConditionalFuncUtils.selectByBrand(
                null,
                o -> mainOrangeStyle(o),
                o -> gradientDarkStyle(o)), v -> {
            onConfirmClose(dialog, v);
        });

        dialog.setModel(popup);
        getScopeContext().getNavigator().showDialog(dialog, StaffAddEditPage.class.getName());
        // True marks back as handled, so the page stays open until confirm.
        return true;
    }

    private static void dismissDialog(SupportDialog dialog, View v) {
        dialog.dismiss();
    }

    /**
     * The only path from back that closes the page: dismiss the dialog, then finish.
     */
    private void onConfirmClose(SupportDialog dialog, View v) {
        dialog.dismiss();
        finish();
    }

    private static String gradientDarkStyle(Object o) {
        return "BUTTON_GRADIENT_DARK";
    }

    private static String mainOrangeStyle(Object o) {
        return "BUTTON_MAIN_ORANGE";
    }
}

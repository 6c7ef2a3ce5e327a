/*
 * List screen for staff that forwards user actions to StaffManagePresenter and exposes setters the
 * presenter calls with fetched data. Tapping an item goes to onEditStaff. Reaching the end of the
 * list asks for the next page, keyed by the last item. The add button starts the add flow, and its
 * container is made visible only through showAddButton. Rows are rendered by StaffItemBinder.
 */
package com.garmetro.didi.global.merchant.business.staff.ui.home.app;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;

import com.didi.global.merchant.foundation.skeleton.page2.ListPage;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.staff.entity.ShopUserDetailEntity;
import com.garmetro.didi.global.merchant.business.staff.ui.home.app.binder.StaffItemBinder;

import java.util.List;

public class StaffManageView extends ListPage {

    private FrameLayout addStaffLayout;

    @Override
    protected View inflateLayout(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        return inflater.inflate(R.layout.merchant_staff_home_page_app, parent, false);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        getView().findViewById(R.id.merchant_btn_add_staff).setOnClickListener(this::onAddStaffClicked);
        // Kept for showAddButton, which the presenter calls after its staff-actions request
        // succeeds. onCreate must run first, or this field is still null.
        addStaffLayout = getView().findViewById(R.id.merchant_fl_add_staff);
    }

    private void onAddStaffClicked(View view) {
        ((StaffManagePresenter) getPresenter()).onAddStaff();
    }

    @Override
    public void onItemClick(Object item, View view) {
        onItemClicked((ShopUserDetailEntity) item, view);
    }

    public void onItemClicked(ShopUserDetailEntity shopUser, View view) {
        if (shopUser == null) {
            return;
        }

        ((StaffManagePresenter) getPresenter()).onEditStaff(shopUser);
    }

    @Override
    protected void initBinders() {
        registerBinder(new StaffItemBinder());
    }

    @Override
    public void onLoadMore(Object lastItem) {
        // On a normal load-more the last item is non-null, so the presenter appends the next page.
        // A null item would make fetchPage replace the list instead.
        loadMoreStaff((ShopUserDetailEntity) lastItem);
    }

    public void loadMoreStaff(ShopUserDetailEntity shopUser) {
        ((StaffManagePresenter) getPresenter()).onStaffUpdated(shopUser);
    }

    @Override
    public void onRefresh() {
    }

    void setStaffList(List<ShopUserDetailEntity> staffList) {
        mListView.setAllData(staffList);
    }

    void stopRefresh() {
        mListView.stopRefresh();
    }

    void appendStaffList(List<ShopUserDetailEntity> staffList) {
        mListView.addData(staffList);
    }

    void showAddButton() {
        addStaffLayout.setVisibility(View.VISIBLE);
    }
}

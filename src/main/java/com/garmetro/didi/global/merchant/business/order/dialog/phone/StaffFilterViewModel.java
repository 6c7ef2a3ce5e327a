/*
 * Backs the drop-down list of the phone protection dialog, filling it from
 * ShopOperationFacade.fetchCountryList with StaffOptionEntity items. initView starts the fetch and
 * runs on every tab click and every refresh, since nothing is cached. On success the items are
 * handed to the base class, and on failure the error code and message are shown in the list area.
 * The remaining overrides set the item type, the layouts and plain (not bold) text for the
 * selected item, and mark the bound staff as selected.
 */
package com.garmetro.didi.global.merchant.business.order.dialog.phone;

import android.content.Context;

import androidx.annotation.NonNull;

import com.didi.app.nova.skeleton.NovaPage;
import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.operation.domain.ShopOperationFacade;
import com.garmetro.didi.global.merchant.business.staff.entity.StaffOptionEntity;
import com.garmetro.didi.global.merchant.common.widget.dropdownmenu.DropDownMenu;
import com.garmetro.didi.global.merchant.common.widget.dropdownmenu.list.BaseListFilterViewModel;
import com.garmetro.didi.global.merchant.common.widget.dropdownmenu.list.ListFilterItem;

import java.util.ArrayList;
import java.util.List;

/**
 * 员工筛选
 */
public class StaffFilterViewModel extends BaseListFilterViewModel {

    /**
     * Page scope that bounds the country-list request started in initView.
     */
    private NovaPage scope;

    /**
     * The drop-down is passed to the base class, and the scope is kept for the fetch.
     */
    public StaffFilterViewModel(@NonNull Context context,
                                @NonNull NovaPage scope,
                                @NonNull DropDownMenu dropDownMenu) {
        super(context, dropDownMenu);
        this.scope = scope;
    }

    @Override
    public void onRefresh() {
        initView();
    }

    /**
     * Each call sends a new request scoped to the page, with no check for one already in flight.
     */
    public void initView() {
        ShopOperationFacade.fetchCountryList(scope, new BaseRpcCallback<List<StaffOptionEntity>>() {
            @Override
            public void onRpcSuccess(@NonNull List<StaffOptionEntity> data) {
                // The result is copied into a new ArrayList before it reaches the base class.
                updateItems(new ArrayList<>(data), false);
            }

            @Override
            public void onRpcFailure(SFRpcException e) {
                super.onRpcFailure(e);
                // Puts the failure's code and message into the list area.
                showListMessage(e.getCode(), e.getMessage());
            }
        });
    }

    /** The staff the dialog calls from is the one shown selected. */
    @Override
    protected void bindData(ListFilterItem data) {
        setSelectedItem(data);
    }

    @NonNull
    @Override
    protected Class<? extends ListFilterItem> getDataType() {
        // Must match the StaffOptionEntity cast the dialog applies to a clicked item.
        return StaffOptionEntity.class;
    }

    @Override
    protected int getListLayoutId() {
        return R.layout.merchant_layout_dropdownmenu_filter_list_view_no_line;
    }

    @Override
    protected int getItemLayoutId() {
        return R.layout.merchant_item_dropdownmenu_filter_list2;
    }

    @Override
    protected boolean isSelectedBold() {
        // The selected item is not shown in bold.
        return false;
    }
}

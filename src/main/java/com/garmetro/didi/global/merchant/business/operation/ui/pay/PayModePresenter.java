/*
 * Loads the merchant's payment groups and turns them into a flat grid list of title, selected-mode
 * and padding cells for the view. load() fills the shared payModes map and rebuilds the list. A
 * click on a group title opens the view's dialog for that group, and the dialog's confirm calls
 * updatePayMode. On success, updatePayMode updates the cached selected flags and rebuilds the list
 * scrolled to that group. Every callback returns early once the presenter is destroyed, so no view
 * call follows teardown.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.pay;

import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils;
import com.didi.global.merchant.foundation.utility.utils.FuncUtils;
import com.didi.global.merchant.foundation.utility.utils.StringUtils;
import com.didi.soda.nova.util.json.JsonUtils;
import com.garmetro.didi.global.merchant.business.operation.domain.ShopOperationFacade;
import com.garmetro.didi.global.merchant.business.operation.entity.PayGroupEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.PayGroupListEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.PayModeEntity;
import com.garmetro.didi.global.merchant.business.operation.ui.pay.item.PayEmptyItem;
import com.garmetro.didi.global.merchant.business.operation.ui.pay.item.PayItem;
import com.garmetro.didi.global.merchant.business.operation.ui.pay.item.PayModeItem;
import com.garmetro.didi.global.merchant.business.operation.ui.pay.item.PayTitleItem;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class PayModePresenter extends PayModeContract.Presenter {

    /**
     * Groups are keyed by subtitle, which is also the id updatePayMode receives. Insertion order
     * keeps the list in server order, and a repeated subtitle replaces the value in its first
     * position.
     */
    private Map<String, PayGroupEntity> payModes = new LinkedHashMap<>();

    @Override
    void load() {
        ShopOperationFacade.fetchPayGroups(this.getScopeContext(),
                new BaseRpcCallback<PayGroupListEntity>(){

                    @Override
                    public void onRpcSuccess(PayGroupListEntity payGroupListEntity) {
                        if (isDestroyed()) {
                            return;
                        }
                        // The map is not cleared first, so a reload overwrites groups whose
                        // subtitle comes back again.
                        for (PayGroupEntity payGroupEntity : payGroupListEntity.groups) {
                            payModes.put(payGroupEntity.subtitle, payGroupEntity);
                        }
                        // Null means no group is scrolled into view.
                        refreshList(null);
                    }

                    @Override
                    public void onRpcFailure(SFRpcException e) {
                        super.onRpcFailure(e);
                        if (isDestroyed()) {
                            return;
                        }
                        getLogicView().showError(e.getCode(), e.getMessage());
                    }
                });
    }

    @Override
    void processPayModeClick(PayTitleItem item) {
        // The title item's description is the map key. An unknown key shows no dialog and sends no
        // tracking event.
        PayGroupEntity payGroupEntity = this.payModes.get(item.getDescription());
        if (payGroupEntity == null) {
            return;
        }
        this.getLogicView().showPayModeDialog(payGroupEntity);
        MerchantTrackHelper.trackBaPayTypeClick(item.getDescription());
    }

    @Override
    void updatePayMode(String payGroupId, List<PayModeEntity> selectedList) {
        // Loading is shown before the request and hidden in both callbacks, unless the presenter
        // is already destroyed.
        this.getLogicView().showLoading();
        ShopOperationFacade.updatePayModes(this.getScopeContext(),
                payGroupId, JsonUtils.toJson(selectedList), new BaseRpcCallback<Object>(){

                    @Override
                    public void onRpcSuccess(Object result) {
                        if (isDestroyed()) {
                            return;
                        }
                        getLogicView().hideLoading();
                        PayGroupEntity payGroupEntity = payModes.get(payGroupId);
                        if (payGroupEntity == null) {
                            return;
                        }
                        List<PayModeEntity> payModeEntities = payGroupEntity.modes;
                        if (payModeEntities == null) {
                            return;
                        }
                        // A cached mode becomes selected only if it equals some entry in
                        // selectedList, so matching relies on PayModeEntity.equals. Modes left out
                        // are cleared.
                        for (PayModeEntity payModeEntity : payModeEntities) {
                            payModeEntity.selected = false;
                            for (PayModeEntity item : selectedList) {
                                if (item.equals(payModeEntity)) {
                                    payModeEntity.selected = true;
                                }
                            }
                        }
                        payModes.put(payGroupId, payGroupEntity);
                        // Passing the id makes refreshList scroll to the end of this group.
                        refreshList(payGroupId);
                    }

                    @Override
                    public void onRpcFailure(SFRpcException e) {
                        super.onRpcFailure(e);
                        if (isDestroyed()) {
                            return;
                        }
                        getLogicView().hideLoading();
                    }
                });
    }

    /**
     * Rebuilds the whole list from payModes: per group a title, one cell per selected mode, then
     * empty cells to finish the last row. A non-empty payGroupId picks the group whose last cell
     * goes to scrollToCate after showData.
     */
    private void refreshList(String payGroupId) {
        List<PayItem> data = new ArrayList<>();

        // selectByEnv picks one of the two span functions by environment, so a row holds 3 or 2
        // mode cells. Both functions ignore their argument.
        int columns = (Integer) ConditionalFuncUtils.selectByEnv(null,
                (FuncUtils.Func1) PayModePresenter::getItemSpan,
                (FuncUtils.Func1) PayModePresenter::getTitleSpan);

        PayItem target = null;
        for (Map.Entry<String, PayGroupEntity> item : payModes.entrySet()) {

            PayGroupEntity payGroupEntity = item.getValue();
            PayTitleItem title = new PayTitleItem(payGroupEntity);
            data.add(title);
            int size = 0;
            for (PayModeEntity payModeEntity : payGroupEntity.modes) {
                if (payModeEntity.selected) {
                    size++;
                    PayItem payItem = new PayModeItem(payModeEntity);
                    data.add(payItem);
                }
            }

            // pad the last row with empty cells
            int remainder = size % columns;
            // With 3 columns and 4 selected modes, remainder is 1 and 2 empty cells are added,
            // filling a second row of 3. With 0 or 3 selected, none are added.
            int count = remainder == 0 ? 0 : columns - remainder;
            for (int i = 0; i < count; i++) {
                PayEmptyItem emptyItem = new PayEmptyItem();
                data.add(emptyItem);
            }
            // data already holds this group's title, so the size check always passes here. The
            // target is the last cell of the matching group, padding included.
            if (!StringUtils.isEmpty(payGroupId) && payGroupId.equals(payGroupEntity.subtitle)  && data.size() > 0) {
                target = data.get(data.size() - 1);
            }
        }

        this.getLogicView().showData(data);
        if (target != null) {
            getLogicView().scrollToCate(target);
        }
    }

    private static Integer getTitleSpan(Object t) {
        return 2;
    }

    private static Integer getItemSpan(Object t) {
        return 3;
    }

}

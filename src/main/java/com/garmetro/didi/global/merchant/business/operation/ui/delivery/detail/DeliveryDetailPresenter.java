/*
 * Backs a form that edits one delivery range (radius, fee, delivery time) or one additional fee,
 * and submits it through ShopOperationFacade. The view reports each edited string through the
 * update* methods, which parse it into deliveryRange or additionalFee, and the getters format
 * those same fields back for display. Submitting first runs a check that toasts the first failing
 * rule. It then shows loading, sends the request and, on success, refetches shop settings before
 * closing the page. preDeliveryRange is only replaced, never edited here; it supplies the lower
 * bounds for fee and delivery time and the suggested next radius.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.delivery.detail;

import android.annotation.SuppressLint;

import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.utility.utils.LocalizationUtils;
import com.didi.global.merchant.foundation.utility.utils.TimeUtil;
import com.didi.global.merchant.foundation.widget.toast.ToastUtils;
import com.didi.soda.nova.util.json.JsonUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.common.model.Shop;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.business.operation.domain.ShopOperationFacade;
import com.garmetro.didi.global.merchant.business.operation.entity.CountedItemEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.DeliveryRangeEntity;

import java.util.ArrayList;
import java.util.List;

public class DeliveryDetailPresenter extends DeliveryEditContract.Presenter {

    /**
     * The range being edited; updateDeliveryRangeEntity swaps in the caller's entity, so later
     * edits write into that same object.
     */
    private DeliveryRangeEntity deliveryRange;
    /**
     * Reference range whose avgDeliveryEta and price act as minimums in checkDeliveryRangeData and
     * whose radius seeds getAddModeInitMaxRange; it stays an empty entity until
     * updatePreDeliveryRangeEntity is called.
     */
    private DeliveryRangeEntity preDeliveryRange;
    private CountedItemEntity additionalFee;

    /**
     * All three start as empty entities so getters and checks can read them before any entity is
     * supplied.
     */
    public DeliveryDetailPresenter() {
        deliveryRange = new DeliveryRangeEntity();
        preDeliveryRange = new DeliveryRangeEntity();
        additionalFee = new CountedItemEntity();
    }

    @Override
    String getAddModeInitMaxRange() {
        // Suggests one km beyond the reference radius; the int addition runs before string
        // concatenation, so radius 3 gives "4km", while a radius of 0 or of 10 and above gives "".
        if (preDeliveryRange.radius > 0 && preDeliveryRange.radius < 10) {
            return preDeliveryRange.radius + 1 + "km";
        }
        return "";
    }

    @Override
    String getCountrySymbol() {
        return LocalizationUtils.CurrencyUtils.getCurrencySymbol(getCurrencyCode());
    }

    @Override
    String getDeliveryFee() {
        // Type 2 yields the editable form; a price of zero or less shows as an empty field.
        return formatCurrency(deliveryRange.price, 2);
    }

    @Override
    String getDeliveryPeriod() {
        // The stored value is the one TimeUtil.minutesToSeconds produced and is shown again as
        // rounded minutes.
        return formatPeriod(deliveryRange.avgDeliveryEta);
    }

    @Override
    String getDeliveryRange() {
        return deliveryRange.areaDisplayName;
    }

    @Override
    String getAdditionalFee() {
        return formatCurrency(additionalFee.orderPrice, 2);
    }

    @Override
    String getAdditionalClientPay() {
        return formatCurrency(additionalFee.adjustPrice, 2);
    }

    @Override
    void updateDeliveryFee(String fee) {
        // The localized string is parsed for the shop's currency and truncated to int before it is
        // stored.
        deliveryRange.price = (int) LocalizationUtils.CurrencyUtils.getCurrencyValue(getCurrencyCode(), fee);
        getLogicView().updateDeliveryFee(fee);
    }

    @Override
    void updateDeliveryPeriod(String period) {
        // Stored through TimeUtil.minutesToSeconds, the reverse direction of formatPeriod.
        deliveryRange.avgDeliveryEta = TimeUtil.minutesToSeconds(period);
        getLogicView().updateDeliveryPeriod(period);
    }

    @Override
    void updateDeliveryRange(String range) {
        // Expects a number followed by a two-character unit: "12km" stores radius 12 and keeps the
        // string as display name. Strings of two characters or fewer leave the entity unchanged
        // but still reach the view, and a prefix that is not an integer makes parseInt throw
        // NumberFormatException.
        if (range.length() > 2) {
            deliveryRange.radius = Integer.parseInt(range.substring(0, range.length() - 2));
            deliveryRange.areaDisplayName = range;
        }
        getLogicView().updateDeliveryRange(range);
    }

    @Override
    void updateAdditionalFee(String fee) {
        additionalFee.orderPrice = (int) LocalizationUtils.CurrencyUtils.getCurrencyValue(getCurrencyCode(), fee);
        getLogicView().updateAdditionalFee(fee);
    }

    @Override
    void updateAdditionalClientPay(String clientPay) {
        additionalFee.adjustPrice = (int) LocalizationUtils.CurrencyUtils.getCurrencyValue(getCurrencyCode(), clientPay);
        getLogicView().updateAdditionalClientPay(clientPay);
    }

    @Override
    void addDeliveryRangeInfo() {
        // The check returns true when data is invalid, after showing its toast, so submission
        // stops before loading is shown.
        if (checkDeliveryRangeData()) {
            return;
        }
        getLogicView().showLoading();
        // Creates a range from minRadius to radius; unlike the update call, no areaId is sent.
        ShopOperationFacade.addDeliveryRange(
                getScopeContext(),
                deliveryRange.minRadius,
                deliveryRange.radius,
                deliveryRange.price,
                deliveryRange.avgDeliveryEta, new BaseRpcCallback<Object>() {
                    @Override
                    public void onRpcSuccess(Object response) {
                        onSubmitSuccess();
                    }

                    // The base callback's failure handling runs first; only loading is hidden
                    // here, so the form stays open for another try.
                    @Override
                    public void onRpcFailure(SFRpcException exception) {
                        super.onRpcFailure(exception);
                        getLogicView().hideLoading();
                    }
                });
    }

    @Override
    void updateDeliveryRangeInfo() {
        if (checkDeliveryRangeData()) {
            return;
        }
        getLogicView().showLoading();
        // Same fields as addDeliveryRangeInfo plus the entity's areaId.
        ShopOperationFacade.updateDeliveryRange(
                getScopeContext(),
                deliveryRange.areaId,
                deliveryRange.minRadius,
                deliveryRange.radius,
                deliveryRange.price,
                deliveryRange.avgDeliveryEta,
                new BaseRpcCallback<Object>() {
                    @Override
                    public void onRpcSuccess(Object response) {
                        onSubmitSuccess();
                    }

                    @Override
                    public void onRpcFailure(SFRpcException exception) {
                        super.onRpcFailure(exception);
                        getLogicView().hideLoading();
                    }
                });
    }

    @Override
    void addAdditionalFeeInfo() {
        if (checkAdditionalFeeData()) {
            return;
        }
        getLogicView().showLoading();
        // The fee is sent as a JSON array holding just the current entity.
        List<CountedItemEntity> entityList = new ArrayList<>();
        entityList.add(additionalFee);
        String jsonStr = JsonUtils.toJson(entityList);
        ShopOperationFacade.addAdditionalFee(
                getScopeContext(),
                jsonStr,
                new BaseRpcCallback<Object>() {
                    @Override
                    public void onRpcSuccess(Object response) {
                        onSubmitSuccess();
                    }

                    @Override
                    public void onRpcFailure(SFRpcException exception) {
                        super.onRpcFailure(exception);
                        getLogicView().hideLoading();
                    }
                });
    }

    /**
     * Keeps the caller's entity by reference and pushes only set values to the view, in display
     * format (type 1), so unset fields stay blank; minRadius is shown from zero up, the others
     * only when positive.
     */
    @Override
    void updateDeliveryRangeEntity(DeliveryRangeEntity entity) {
        deliveryRange = entity;
        if (deliveryRange.minRadius >= 0) {
            getLogicView().updateDeliveryStartRange(String.valueOf(deliveryRange.minRadius));
        }
        if (deliveryRange.radius > 0) {
            // Display name is rebuilt from radius, e.g. radius 5 becomes "5km", the same form
            // updateDeliveryRange parses.
            deliveryRange.areaDisplayName = deliveryRange.radius + "km";
            getLogicView().updateDeliveryRange(deliveryRange.areaDisplayName);
        }
        if (deliveryRange.avgDeliveryEta > 0) {
            getLogicView().updateDeliveryPeriod(formatPeriod(deliveryRange.avgDeliveryEta));
        }
        if (deliveryRange.price > 0) {
            getLogicView().updateDeliveryFee(formatCurrency(deliveryRange.price, 1));
        }
    }

    @Override
    void updatePreDeliveryRangeEntity(DeliveryRangeEntity entity) {
        preDeliveryRange = entity;
    }

    /**
     * Keeps the caller's entity by reference and shows each price in display format only when it
     * is positive.
     */
    @Override
    void updateAdditionalFeeEntity(CountedItemEntity entity) {
        additionalFee = entity;
        if (additionalFee.orderPrice > 0) {
            getLogicView().updateAdditionalFee(formatCurrency(additionalFee.orderPrice, 1));
        }
        if (additionalFee.adjustPrice > 0) {
            getLogicView().updateAdditionalClientPay(formatCurrency(additionalFee.adjustPrice, 1));
        }
    }

    /**
     * Checks run in order and only the first failure is toasted; returns true when invalid.
     * Radius, delivery time and fee must be positive, radius must exceed minRadius, and delivery
     * time and fee must not fall below preDeliveryRange's.
     */
    @SuppressLint("ReturnCount")
    private boolean checkDeliveryRangeData() {
        if (deliveryRange.radius <= 0) {
            ToastUtils.showResIdLong(getContext(), R.string.merchant_error_delivery_range_data_empty);
            return true;
        }
        if (deliveryRange.avgDeliveryEta <= 0) {
            ToastUtils.showResIdLong(getContext(), R.string.merchant_error_delivery_period_data_empty);
            return true;
        }
        if (deliveryRange.price <= 0) {
            ToastUtils.showResIdLong(getContext(), R.string.merchant_error_delivery_fee_data_empty);
            return true;
        }
        // Equal values fail too, so a range from 3 to 3 is rejected.
        if (deliveryRange.radius <= deliveryRange.minRadius) {
            ToastUtils.showResIdLong(getContext(), R.string.merchant_error_delivery_range_end_must_greater_than_start);
            return true;
        }
        if (deliveryRange.avgDeliveryEta < preDeliveryRange.avgDeliveryEta) {
            ToastUtils.showResIdLong(getContext(), R.string.merchant_error_delivery_period_out_must_greater_than_inner);
            return true;
        }
        // A reference price of 30 with a new price of 25 is rejected; 30 or more passes.
        if (deliveryRange.price < preDeliveryRange.price) {
            ToastUtils.showResIdLong(getContext(), R.string.merchant_error_delivery_fee_out_must_greater_than_inner);
            return true;
        }
        return false;
    }

    /**
     * Order price and client adjustment must both be positive; returns true at the first that is
     * not.
     */
    private boolean checkAdditionalFeeData() {
        if (additionalFee.orderPrice <= 0) {
            ToastUtils.showResIdLong(getContext(), R.string.merchant_error_additional_fee_data_empty);
            return true;
        }
        if (additionalFee.adjustPrice <= 0) {
            ToastUtils.showResIdLong(getContext(), R.string.merchant_error_client_pay_data_empty);
            return true;
        }
        return false;
    }

    /**
     * The page closes only when the settings refetch succeeds; otherwise its message is toasted
     * and the form stays open.
     */
    private void onSubmitSuccess() {
        ShopOperationFacade.fetchShopSettings(
                getScopeContext(),
                this::finishPage,
                this::onSubmitFailure);
    }

    private void finishPage() {
        getLogicView().hideLoading();
        getScopeContext().getNavigator().finish();
    }

    private void onSubmitFailure(String errMsg) {
        ToastUtils.showWithContextError(getContext(), errMsg);
        getLogicView().hideLoading();
    }

    // type 1 returns the display value, any other type the editable value
    private String formatCurrency(int amount, int type) {
        // Zero or negative amounts render as empty, so unset fields show no value.
        if (amount <= 0) {
            return "";
        }
        String currencyStr = LocalizationUtils.CurrencyUtils.getCurrencyValue(getCurrencyCode(), amount);
        if (type == 1) {
            return currencyStr;
        }
        return LocalizationUtils.CurrencyUtils.getCurrencyEditValue(getCurrencyCode(), amount);
    }

    private String formatPeriod(int period) {
        if (period <= 0) {
            return "";
        }
        return String.valueOf(TimeUtil.toMinutesRounded(period));
    }

    private String getCurrencyCode() {
        Shop shop = RepoFactory.getRepo(MerchantRepo.class).getShop();
        // The shop's region field is used as the currency code, with "MXN" as fallback when no
        // shop is loaded.
        return shop != null ? shop.region : "MXN";
    }

}

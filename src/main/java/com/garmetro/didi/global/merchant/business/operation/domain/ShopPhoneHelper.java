/*
 * Saves the shop's phone list, derives the phones other than a given one, and checks a phone
 * number against a country code. All three are package-private and reached through
 * ShopOperationFacade. getOtherPhones reads the held settings through the facade, and
 * checkPhoneNumber needs only a Context for its localized messages.
 */
package com.garmetro.didi.global.merchant.business.operation.domain;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.app.nova.skeleton.NovaPage;
import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.utility.utils.LocalizationUtils;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.account.shop.phonemanager.model.ShopPhoneItemEntity;
import com.garmetro.didi.global.merchant.business.operation.repo.OperationRepo;
import com.garmetro.didi.global.merchant.common.repo.RepoLocator;

import java.util.ArrayList;
import java.util.List;

/**
 * 店铺手机号信息相关业务
 */
final class ShopPhoneHelper {

    static void saveShopPhoneList(@NonNull NovaPage context, List<ShopPhoneItemEntity> data,
                                  @Nullable Runnable success, @Nullable Runnable failed) {
        final OperationRepo repo = RepoLocator.getOperationRepo();
        // The callbacks turn the RPC result into plain Runnables; on failure the base handling
        // runs first and the exception is not passed on.
        repo.saveShopPhones(context, data, new BaseRpcCallback<Object>() {
            @Override
            public void onRpcSuccess(Object data) {
                if (success != null) {
                    success.run();
                }
            }

            @Override
            public void onRpcFailure(SFRpcException exp) {
                super.onRpcFailure(exp);
                if (failed != null) {
                    failed.run();
                }
            }
        });
    }

    static List<ShopPhoneItemEntity> getOtherPhones(ShopPhoneItemEntity item) {
        // A new list is filled from the held phones, so removing from it leaves the settings' own
        // list untouched.
        final List<ShopPhoneItemEntity> list = new ArrayList<>();
        final List<ShopPhoneItemEntity> data = ShopOperationFacade.getShopPhones();
        if (data != null) {
            list.addAll(data);
        }

        if (item != null) {
            // remove uses equals and drops only the first matching entry; a null or absent item
            // leaves every held phone in the result.
            list.remove(item);
        }
        return list;
    }

    @SuppressLint("RETURN_COUNT")
    static String checkPhoneNumber(@NonNull Context context, String countryId, String number) {
        // The checks run in order, so an empty number is reported even when the country is also
        // empty.
        if (TextUtils.isEmpty(number)) {
            return context.getString(R.string.merchant_phone_manager_phone_check_empty);
        }
        if (TextUtils.isEmpty(countryId)) {
            return context.getString(R.string.merchant_phone_manager_phone_check_country_empty);
        }
        try {
            // The "+" is stripped before parsing, so "+44" becomes 44. The number must parse as a
            // long, so input such as "12 34" or a value beyond long range throws and gets the same
            // message as a failed verification.
            boolean result = LocalizationUtils.PhoneUtils.verifyPhoneNumber(
                    Integer.parseInt(countryId.replace("+", "")),
                    Long.parseLong(number));
            if (!result) {
                return context.getString(R.string.merchant_store_manage_add_contact_number_limit);
            }
        } catch (NumberFormatException e) {
            e.printStackTrace();
            return context.getString(R.string.merchant_store_manage_add_contact_number_limit);
        }
        // Reached only when every check passes.
        return "";
    }
}

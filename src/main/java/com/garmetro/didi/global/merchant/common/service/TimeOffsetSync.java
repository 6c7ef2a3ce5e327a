/*
 * Copies the current shop's time offset into LocalizationUtils.DateUtils.sTimeOffset by finding
 * the shop with the same id among the merchant's contractors. Each way of not finding a usable
 * offset is tracked as its own I18N error and leaves the stored offset unchanged. A zero offset is
 * tracked but still applied.
 */
package com.garmetro.didi.global.merchant.common.service;

import android.text.TextUtils;

import com.didi.global.merchant.foundation.ability.log.Logger;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.didi.global.merchant.foundation.utility.utils.LocalizationUtils;
import com.garmetro.didi.global.merchant.business.account.common.model.Contractor;
import com.garmetro.didi.global.merchant.business.account.common.model.Merchant;
import com.garmetro.didi.global.merchant.business.account.common.model.Shop;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

import java.util.List;

public final class TimeOffsetSync {

    private static Logger logger = Logger.getLogger("I18N");

    public static void syncTimeOffset() {
        MerchantRepo repo = RepoFactory.getRepo(MerchantRepo.class);
        Shop currentShop = repo.getShop();
        // Without a current shop id there is nothing to match against.
        if (currentShop == null || TextUtils.isEmpty(currentShop.getShopId())) {
            MerchantTrackHelper.trackBizError("I18N", "i18n_offset_shop_null", "", "");
            return;
        }
        Merchant merchant = repo.getMerchant();
        if (merchant == null || merchant.getContractors() == null || merchant.getContractors().isEmpty()) {
            MerchantTrackHelper.trackBizError("I18N", "i18n_offset_merchant_null", "", "");
            return;
        }

        List<Contractor> contractors = merchant.getContractors();
        List<Shop> shops;
        // Null contractors, null or empty shop lists and shops without an id are skipped; the
        // first shop whose id matches ends the search.
        for (Contractor c : contractors) {
            if (null == c || null == c.getShops() || c.getShops().isEmpty()) continue;
            shops = c.getShops();
            for (Shop s : shops) {
                if (null == s || TextUtils.isEmpty(s.getShopId())) continue;

                if (currentShop.getShopId().equals(s.getShopId())) {
                    // Init Time Offset
                    if (null == s.getTimeOffsetInfo()) {
                        MerchantTrackHelper.trackBizError("I18N", "i18n_offset_null", "", "");
                        logger.info("s offset null");
                        return;
                    }
                    long timeOffset = s.getTimeOffsetInfo().offset;
                    logger.info("offset init " + timeOffset);
                    // Zero is still stored below, replacing any earlier offset.
                    if (timeOffset == 0) {
                        MerchantTrackHelper.trackBizError("I18N", "i18n_offset_api_zero", "", "");
                    }
                    LocalizationUtils.DateUtils.sTimeOffset = timeOffset;
                    return;
                }
            }
        }
        // No match shop found
        MerchantTrackHelper.trackBizError("I18N", "i18n_offset_not_match", "", "");
    }

}

/*
 * Verifies that settings saved while one shop is selected stay with that shop. The test saves a
 * prompt value under the first shop of the merchant's first contractor. It then switches to the
 * second shop, where the value must be unsaved, and switches back to read the saved value again.
 * Account 5512340002 must have at least two shops under its first contractor for the get(1) calls.
 */
package com.garmetro.didi.global.merchant.common.storage;

import static org.junit.Assert.assertEquals;

import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.garmetro.didi.global.merchant.business.account.common.model.Contractor;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.business.setting.storage.SettingConfig;
import com.garmetro.didi.global.merchant.business.settings.domain.SettingsFacade;
import com.garmetro.didi.global.merchant.common.Signed;
import com.garmetro.didi.global.merchant.testing.MerchantApp;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Settings are kept per shop (the shop scope of MerchantStorageManager): each shop of a merchant keeps its own. */
@RunWith(RobolectricTestRunner.class)
public class ScopedStorageTest {

    @Rule
    public final MerchantApp app = new MerchantApp();

    @Test
    public void eachShopKeepsItsOwnSettings() {
        Signed.in(app, "5512340002");
        MerchantRepo repo = RepoFactory.getRepo(MerchantRepo.class);
        Contractor contractor = repo.getMerchant().getContractors().get(0);
        repo.switchShop(contractor, contractor.getShops().get(0));
        SettingConfig north = SettingsFacade.getSettingConfig();
        // 2 is a value the second shop never saves, so reading it there would show the two scopes
        // sharing storage.
        north.deliverEtaPrompt = 2;
        SettingsFacade.saveSettingConfig(north);

        // the other shop picked, as shop selection picks it
        repo.switchShop(contractor, contractor.getShops().get(1));
        // The second shop was never saved to, so it reads 0, not the first shop's 2.
        assertEquals(0, SettingsFacade.getSettingConfig().deliverEtaPrompt);
        repo.switchShop(contractor, contractor.getShops().get(0));
        assertEquals(2, SettingsFacade.getSettingConfig().deliverEtaPrompt);
    }
}

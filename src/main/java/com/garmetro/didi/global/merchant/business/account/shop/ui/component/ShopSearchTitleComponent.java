/*
 * A search title that shows its close view only when the repo already holds a current shop, and
 * hides it otherwise. The check runs after super.onCreate.
 */
package com.garmetro.didi.global.merchant.business.account.shop.ui.component;

import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.didi.app.nova.support.util.ViewUtils;
import com.didi.global.merchant.foundation.repo.RepoFactory;
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo;
import com.garmetro.didi.global.merchant.common.component.search.title.SearchTitleComponent;

public class ShopSearchTitleComponent extends SearchTitleComponent {

    public ShopSearchTitleComponent(@NonNull ViewGroup parentView,
                                    SearchTitleListener searchTitleListener) {
        super(parentView, searchTitleListener);
    }

    @Override
    protected void onCreate() {
        super.onCreate();

        // Checked once at creation; switching shops later does not update the close view.
        if (RepoFactory.getRepo(MerchantRepo.class).getShop() != null) {
            ViewUtils.setVisible(mViewClose);
        } else {
            ViewUtils.setGone(mViewClose);
        }
    }
}

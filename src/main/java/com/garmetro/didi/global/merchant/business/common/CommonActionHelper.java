/*
 * Opens the help-center FAQ page. When a cached config value is present it is used directly as the
 * URL; otherwise the common config is fetched with a loading indicator shown, and the footer of
 * the fetched header is used. Only FAQ type 1 is tracked and routed, and any other type does
 * nothing.
 */
package com.garmetro.didi.global.merchant.business.common;

import com.didi.app.nova.skeleton.NovaPage;
import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.didi.global.merchant.foundation.utility.utils.StringUtils;
import com.didi.global.merchant.foundation.widget.loading.MerchantLoading;
import com.didi.soda.router.Router;
import com.garmetro.didi.global.merchant.business.common.config.CommonConfigManager;
import com.garmetro.didi.global.merchant.business.common.entity.GuideData;
import com.garmetro.didi.global.merchant.common.track.MerchantTrackHelper;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public final class CommonActionHelper {

    @Retention(RetentionPolicy.SOURCE)
    public @interface FaqType {
    }

    /**
     * 打开Faq页面
     */
    public static void openFaqPage(NovaPage novaPage, @FaqType final int faqType) {
        String cacheUrl = CommonConfigManager.INSTANCE.getConfigValue();
        // A non-empty cached value skips the network call entirely.
        if (!StringUtils.isEmpty(cacheUrl)) {
            openFaqUrl(faqType, cacheUrl);
            return;
        }

        // The indicator is hidden in both the success and the failure callbacks.
        MerchantLoading.show();
        CommonConfigManager.INSTANCE.fetchConfig(novaPage, new BaseRpcCallback<GuideData>() {
            @Override
            public void onRpcSuccess(GuideData result) {
                MerchantLoading.hide();
                // footer holds the "history" key of the faqUrls object, as mapped by the header
                // adapter.
                openFaqUrl(faqType, result.header.footer);
            }

            @Override
            public void onRpcFailure(SFRpcException e) {
                super.onRpcFailure(e);
                // On failure no page opens; only the base callback's handling runs and the
                // indicator is hidden.
                MerchantLoading.hide();
            }
        });
    }

    /**
     * 打开faq url（仅处理类型 1）
     */
    private static void openFaqUrl(int faqType, String url) {
        // Tracking happens only together with routing, so other types leave no click record.
        if (faqType == 1) {
            MerchantTrackHelper.trackHelpCenterHistoryClick();
            Router.getInstance().path(url).open();
        }
    }
}

/*
 * Presenter for the about page that opens the legal-terms URL matching the current shop's country.
 */
package com.garmetro.didi.global.merchant.business.settings.ui.about.kt

import com.didi.global.merchant.foundation.repo.RepoFactory
import com.didi.soda.router.Router
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo
import com.garmetro.didi.global.merchant.business.account.login.LoginUrls

/**
 * 关于我们
 *
 */
class KAboutPresenter : KAboutContract.Presenter() {
    override fun openLegalDetailPage() {
        val repo = RepoFactory.getRepo(MerchantRepo::class.java)
        val currShop = repo.getShop()
        // When the repo holds no current shop, "MX" is used as the country, so a URL is always
        // built and opened.
        val country: String = if (currShop != null) currShop.countryCode else "MX"
        // The path is the law URL that LoginUrls builds for the chosen country, opened through
        // Router.
        Router.build()
            .httpCompat(true)
            .path(LoginUrls.buildLawUrl(country))
            .open()
    }

    companion object
}

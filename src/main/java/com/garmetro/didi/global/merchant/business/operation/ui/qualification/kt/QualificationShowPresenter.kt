/*
 * Presenter for the qualification list: for an entry with pictures it puts the name and picture
 * URLs in a Bundle and opens the detail page through the navigator.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.qualification.kt

import android.os.Bundle
import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils
import com.garmetro.didi.global.merchant.business.account.shop.common.model.ShopDocEntity

class QualificationShowPresenter(private val subPageNavigator: KQualificationShowDispatcher.SubPageNavigator)
    : DialogPage2<QualificationPage>() {

    fun openQualificationDetail(model: ShopDocEntity) {
        // Null pics returns at once. The copy into an ArrayList is needed because
        // putStringArrayList takes an ArrayList; with pics ["a", "b"], KEY_IMAGES holds both.
        val images = ArrayList<String>(model.pics ?: return)
        // An empty list returns too, so the detail page is never opened without an image.
        if (images.isEmpty()) {
            return
        }
        val bundle = Bundle()
        bundle.putString("KEY_TITLE", model.name)
        bundle.putStringArrayList("KEY_IMAGES", images)
        // The tablet branch gives the page Class and the phone branch a Page instance, matching
        // the casts in the two navigators in KQualificationShowDispatcher.
        val target = ConditionalFuncUtils.selectByEnv<Any, Any?>(
                null,
                { KQualificationDetailDispatcher.PadPage::class.java },
                { KQualificationDetailDispatcher.AppPage() }
        )
        subPageNavigator.openSubPage(target, bundle)
    }
}

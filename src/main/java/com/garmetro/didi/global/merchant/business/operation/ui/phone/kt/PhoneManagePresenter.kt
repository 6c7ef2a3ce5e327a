/*
 * Presenter for the shop phone list: on create it asks ShopOperationFacade to fetch the country
 * list, exposes the facade's phone stream, and handles delete, edit and add. Delete shows a
 * loading dialog, saves the phone list the facade derives from the chosen item, and hides the
 * loading from either callback. Edit and add build a Bundle with a "mode" int and hand a target to
 * the injected SubPageNavigator, which opens the edit page.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.phone.kt

import android.annotation.SuppressLint
import android.os.Bundle
import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2
import com.didi.global.merchant.foundation.utility.utils.ConditionalFuncUtils
import com.didi.global.merchant.foundation.widget.loading.MerchantLoading
import com.didi.soda.nova.util.json.JsonUtils
import com.garmetro.didi.global.merchant.business.account.shop.phonemanager.model.ShopPhoneItemEntity
import com.garmetro.didi.global.merchant.business.operation.domain.ShopOperationFacade
import io.reactivex.Flowable

@SuppressLint("ParameterName")
class PhoneManagePresenter(private val subPageNavigator: KPhoneManageShowDispatcher.SubPageNavigator) : DialogPage2<KPhoneManageShowView>() {

    override fun onCreate() {
        super.onCreate()
        // Both callbacks are null, so nothing here reacts when the fetch finishes.
        ShopOperationFacade.fetchCountryList(scopeContext, null, null)
    }

    /**
     * Returns the facade's Flowable as it is, so the view reads phone updates straight from the
     * facade.
     */
    fun getShopPhone(): Flowable<List<ShopPhoneItemEntity>> = ShopOperationFacade.observeShopPhones()

    fun deletePhone(phoneItem: ShopPhoneItemEntity?) {
        MerchantLoading.show(scopeContext, dialogController)
        // The list saved is whatever getAvailablePhones returns for the item, not the item itself.
        // Both Runnables hide the loading, so the dialog shown above is dismissed whichever
        // callback the facade runs.
        ShopOperationFacade.saveShopPhones(scopeContext,
                ShopOperationFacade.getAvailablePhones(phoneItem),
                Runnable { MerchantLoading.hide() },
                Runnable { MerchantLoading.hide() })
    }

    fun openEditPhone(bean: ShopPhoneItemEntity?) {
        val args = Bundle().apply {
            // edit mode
            putInt("mode", 101)
            // The edit page gets the entry as a JSON string under "phoneToEdit", next to the mode.
            putString("phoneToEdit", JsonUtils.toJson(bean))
        }
        // The tablet branch gives a page Class and the phone branch a new page instance, so the
        // navigator must accept either kind of target.
        val target = ConditionalFuncUtils.selectByEnv<Any, Any?>(
                null,
                { KPhoneManageEditDispatcher.PadPage::class.java },
                { KPhoneManageEditDispatcher.AppPage() }
        )
        subPageNavigator.openSubPage(target, args)
    }

    fun openAddPhone() {
        // add mode
        val args = Bundle().apply { putInt("mode", 100) }
        // Chosen the same way as in openEditPhone, but the Bundle carries only the mode, with no
        // phone entry.
        val target = ConditionalFuncUtils.selectByEnv<Any, Any?>(
                null,
                { KPhoneManageEditDispatcher.PadPage::class.java },
                { KPhoneManageEditDispatcher.AppPage() }
        )
        subPageNavigator.openSubPage(target, args)
    }
}

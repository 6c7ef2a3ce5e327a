/*
 * Declares the view/presenter pairing for the store info screen as two abstract classes nested in
 * one interface. The View is a PageBase typed by the Presenter and receives display calls for
 * contacts, shop detail, shop id, dish category count and loading state. The Presenter is a
 * DialogPage2 typed by the View. It takes address edits, refresh requests and image selections,
 * and exposes read-only logo, head, address and store picture values plus the contact list.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.info.kt

import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2
import com.didi.global.merchant.foundation.skeleton.page2.PageBase
import com.garmetro.didi.global.merchant.business.account.shop.common.model.ShopContactEntity
import com.garmetro.didi.global.merchant.business.account.shop.common.model.ShopDetailEntity
import com.garmetro.didi.global.merchant.business.operation.ui.info.detail.StoreChooseImagePage

interface KStoreInfoContract {

    abstract class View : PageBase<Presenter>() {

        /**
         * The list parameter is nullable here, while getShopContactList below declares a non-null
         * return.
         */
        abstract fun showContactInfo(shopContactEntityList: List<ShopContactEntity>?)

        abstract fun showData(dataModel: ShopDetailEntity)

        abstract fun showShopId(shopId: String?)

        abstract fun showDishCategory(newCateCnt: String?)

        abstract fun hideLoading()

        abstract fun showLoading()

    }

    abstract class Presenter : DialogPage2<View>(){

        abstract fun editAddressDesc(addressDesc: String?)

        abstract fun refreshSettingInfo()

        abstract fun onSelectedLogo(url: String?)

        abstract fun onSelectedHead(url: String?)

        /**
         * The type is restricted by StoreChooseImagePage.TypeCode, and the dispatcher passes a
         * result code straight through as this argument.
         */
        abstract fun onSelectStoreLocationPic(@StoreChooseImagePage.TypeCode type: Int, url: String?)

        abstract val logo: String?

        abstract val head: String?

        abstract val addressDesc: String?

        abstract val addressUrl: String?
        
        abstract val storeFace: String?

        abstract val surroundings: String?

        abstract val buildingEntrance: String?

        abstract fun getShopContactList(): List<ShopContactEntity>
    }

}

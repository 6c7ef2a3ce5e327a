/*
 * Holds the working copy of one shop phone while it is added or edited, and saves it together with
 * the shop's other phones. Setup calls loadEntity first, which fingerprints the entity as an MD5
 * of its toString. The setters that follow change the entity and mirror each value into the view.
 * hasChanges compares a fresh fingerprint with the stored one, and onConfirmClicked validates the
 * number, appends a copy of the entity to phoneItems and saves the whole list.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.phone.kt

import android.annotation.SuppressLint
import android.text.TextUtils
import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2
import com.didi.global.merchant.foundation.utility.utils.Md5Utils
import com.didi.global.merchant.foundation.widget.loading.MerchantLoading
import com.didi.global.merchant.foundation.widget.toast.ToastUtils
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.account.shop.phonemanager.model.ShopPhoneItemEntity
import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.list.DialogList
import com.garmetro.didi.global.merchant.business.operation.domain.ShopOperationFacade
import com.garmetro.didi.global.merchant.business.staff.entity.StaffOptionEntity

class KPhoneManageEditPresenter : DialogPage2<PhoneManageEditPage>() {

    /**
     * This is the single mutable working copy that every getter and setter goes through. Change
     * detection covers only what its toString includes.
     */
    private val entity: ShopPhoneItemEntity = ShopPhoneItemEntity()
    /**
     * These are the phones saved alongside the edited one. setPhoneItems ignores null and keeps
     * the empty default.
     */
    private var phoneItems: List<ShopPhoneItemEntity> = ArrayList()
    private var originalSnapshot: String? = null

    val type: Int?
        get() = entity.type

    val callingCode: String?
        get() = entity.callingCode

    val phone: String?
        get() = entity.phone

    fun setPhoneItems(list: List<ShopPhoneItemEntity>?) {
        if (list != null) {
            phoneItems = list
        }
    }

    fun loadEntity(item: ShopPhoneItemEntity?) {
        if (item == null) {
            entity.phone = ""
            originalSnapshot = Md5Utils.md5(entity.toString())
            return
        }

        entity.type = item.type
        entity.callingCode = item.callingCode
        entity.phone = item.phone

        originalSnapshot = Md5Utils.md5(entity.toString())
    }

    fun setType(type: Int) {
        entity.type = type
        logicView!!.onPhoneTypeSelected(type)
    }

    fun setCallingCode(callingCode: String?) {
        entity.callingCode = callingCode
        logicView!!.showRegion(callingCode)
    }

    fun setPhone(phone: String?) {
        entity.phone = phone
        logicView!!.bindPhoneNumber(phone)
    }

    /**
     * Unlike setPhone, this skips both the write and the view update when the value is unchanged.
     * For example, with phone "123", setPhoneNumber("123") does nothing.
     */
    fun setPhoneNumber(phoneNumber: String) {
        if (phoneNumber != entity.phone) {
            entity.phone = phoneNumber
            logicView!!.showPhoneNumber(phoneNumber)
        }
    }

    fun hasChanges(): Boolean {
        // A null or empty snapshot, meaning loadEntity never ran, counts as changed.
        if (TextUtils.isEmpty(originalSnapshot)) return true

        val currentSnapshot = Md5Utils.md5(entity.toString())

        return originalSnapshot != currentSnapshot
    }

    fun onConfirmClicked() {
        val phoneVerifyErrString = ShopOperationFacade.validatePhoneNumber(context, entity.callingCode, entity.phone)
        if (!TextUtils.isEmpty(phoneVerifyErrString)) {
            ToastUtils.showWithContextError(context, phoneVerifyErrString)
            return
        }

        // Works on a copy, so phoneItems itself is never changed. Appends a fresh entity so that
        // later edits to the working copy cannot alter the item being saved.
        val items: MutableList<ShopPhoneItemEntity> = ArrayList(phoneItems)

        val entity: ShopPhoneItemEntity = ShopPhoneItemEntity()
        entity.type = this.entity.type
        entity.phone = this.entity.phone
        entity.callingCode = this.entity.callingCode
        items.add(entity)

        // Loading is hidden in both the success and the failure callback; only success finishes
        // the page.
        MerchantLoading.show(scopeContext, dialogController)
        ShopOperationFacade.saveShopPhones(scopeContext, items, {
            ToastUtils.showResId(context, R.string.merchant_order_delay_meal_success)
            MerchantLoading.hide()
            scopeContext.page.finish()
        }) {
            MerchantLoading.hide()
        }
    }

    fun getTypeItems(): MutableList<DialogList.Item> {
        val dataList: MutableList<DialogList.Item> = ArrayList()

        // Type value 0 pairs with the mobile label and 1 with the room label, in that order.
        dataList.add(PhoneTypeSelectionItem(0,
                context.getString(R.string.merchant_phone_manager_type_value_mobile)))
        dataList.add(PhoneTypeSelectionItem(1,
                context.getString(R.string.merchant_phone_manager_type_value_room)))

        return dataList
    }

    /**
     * If the country list is not cached yet, this starts a fetch and returns null. The result is not
     * handed back to the caller, so it must ask again later.
     */
    val countryList: MutableList<DialogList.Item>?
        get() {
            val list = ShopOperationFacade.getCountryList()
            if (list == null) {
                MerchantLoading.show(scopeContext, dialogController)
                ShopOperationFacade.fetchCountryList(
                        scopeContext,
                        {
                            MerchantLoading.hide()
                        },
                        {
                            MerchantLoading.hide()
                        })

                return null
            }

            // Builds a new wrapper list on every call, with one CountrySelectionItem per
            // StaffOptionEntity returned by the facade.
            val dataList: MutableList<DialogList.Item> = ArrayList()
            for (item in list) {
                dataList.add(CountrySelectionItem(item))
            }

            return dataList
        }

    @SuppressLint("ParameterName")
    class CountrySelectionItem(
            var mEntity: StaffOptionEntity
    ) : DialogList.Item {
        /**
         * The country row shows the option's firstName field.
         */
        override fun title(): String {
            return mEntity.firstName
        }
    }

    @SuppressLint("ParameterName")
    class PhoneTypeSelectionItem(
            private val mType: Int,
            private val mTitle: String
    ) : DialogList.Item {
        fun type(): Int {
            return mType
        }

        override fun title(): String {
            return mTitle
        }
    }

    override fun onCreate() {
        super.onCreate()

        // Starts the country fetch with no callbacks, so countryList may find the list already
        // cached instead of starting its own fetch and loading indicator.
        ShopOperationFacade.fetchCountryList(scopeContext, null, null)
    }
}

/*
 * Backs the store info screen by holding one ShopDetailEntity in info and showing it through
 * logicView. onCreate subscribes to the shop settings and shop notice streams, then starts a
 * settings fetch and shows the shop id. Each settings emission flows through applySettingInfo into
 * info, the contact list and the dish category. Each edit (logo, head image, location pictures,
 * address description) shows loading, sends an update through ShopOperationFacade and, on success,
 * stores the new value and shows info again. Callbacks return early once the presenter is
 * destroyed.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.info.kt

import android.annotation.SuppressLint
import android.text.TextUtils
import com.didi.foundation.sdk.net.SFRpcException
import com.didi.global.merchant.foundation.ability.log.Logger
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback
import com.didi.global.merchant.foundation.model.NullData
import com.didi.global.merchant.foundation.repo.RepoFactory
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo
import com.garmetro.didi.global.merchant.business.account.shop.common.model.ShopContactEntity
import com.garmetro.didi.global.merchant.business.account.shop.common.model.ShopDetailEntity
import com.garmetro.didi.global.merchant.business.account.shop.common.model.ShopSettingInfoEntity
import com.garmetro.didi.global.merchant.business.operation.domain.ShopOperationFacade
import com.garmetro.didi.global.merchant.business.operation.ui.info.detail.StoreChooseImagePage
import io.reactivex.disposables.CompositeDisposable
import java.util.Collections

@SuppressLint("MethodLength", "TypeName")
internal class StoreInfoPresenter : KStoreInfoContract.Presenter() {
    private val logTag = "StoreInfoPresenterTAG"
    private val logger = Logger.getLogger(logTag)
    /**
     * Declared nullable but always assigned in init; holds both onCreate subscriptions so
     * onDestroy can dispose them together.
     */
    private val disposables: CompositeDisposable?
    private var info: ShopDetailEntity
    /**
     * Set only by refreshContactList; reading it through getShopContactList before a settings
     * emission with a non-null contact list throws UninitializedPropertyAccessException.
     */
    private lateinit var shopContactList: List<ShopContactEntity>

    init {
        disposables = CompositeDisposable()
        info = ShopDetailEntity()
    }

    override val logo: String?
        get() = info.logo

    override val head: String?
        get() = info.headImg

    override val storeFace: String?
        get() = info.storeFaceUrl

    override val surroundings: String?
        get() = info.surroundingsUrl

    override val buildingEntrance: String?
        get() = info.buildingEntranceUrl

    override val addressUrl: String?
        get() = info.addressUrl

    override val addressDesc: String?
        get() = info.addressDesc

    override fun onCreate() {
        super.onCreate()
        // Both subscriptions are in place before refreshSettingInfo starts the fetch below, and
        // applySettingInfo is the only place here that consumes settings.
        disposables?.addAll(
                 //设置项
                ShopOperationFacade.getShopSettingObservable().subscribe{ applySettingInfo(it) },
                ShopOperationFacade.observeShopNotice().subscribe{refreshDishCategory(it)}
        )

        refreshSettingInfo()
        refreshShopId()
    }

    override fun onDestroy() {
        super.onDestroy()
        disposables?.dispose()
    }

    override fun refreshSettingInfo() {
        // Both trailing arguments are null and nothing is done with the result here; the presenter
        // changes only when the settings observable subscribed in onCreate emits.
        ShopOperationFacade.fetchShopSettings(scopeContext, null, null)
    }

    override fun getShopContactList(): List<ShopContactEntity> {
        return shopContactList
    }

    override fun onSelectedLogo(url: String?) {
        // Loading is shown before the request and hidden in either callback unless the presenter
        // is destroyed by then; a null url is sent as an empty string but stored as null on
        // success.
        logicView?.showLoading()
        ShopOperationFacade.updateShopLogo(scopeContext, url.orEmpty(), object : BaseRpcCallback<Any>() {
            override fun onRpcSuccess(o: Any?) {
                if (isDestroyed) return
                logicView?.hideLoading()
                info.logo = url
                refreshInfo(info)
            }

            override fun onRpcFailure(ex: SFRpcException) {
                if (isDestroyed) return
                super.onRpcFailure(ex)
                logicView?.hideLoading()
            }
        })
    }

    override fun onSelectedHead(url: String?) {
        logicView?.showLoading()
        ShopOperationFacade.updateShopHead(scopeContext, url.orEmpty(), object : BaseRpcCallback<Any>() {
            override fun onRpcSuccess(o: Any?) {
                if (isDestroyed) {
                    return
                }
                logicView?.hideLoading()
                info.headImg = url
                refreshInfo(info)
            }

            override fun onRpcFailure(ex: SFRpcException) {
                if (isDestroyed) return
                super.onRpcFailure(ex)
                logicView?.hideLoading()
            }
        })
    }

    override fun onSelectStoreLocationPic(@StoreChooseImagePage.TypeCode type: Int, url: String?) {
        logicView?.showLoading()
        // Edits the entity returned by info.copy() and assigns it to info only on success, so a
        // failed update leaves info as it was. Example: type 1004 with url u sets surroundingsUrl
        // to u; a code outside 1003 to 1005 sends the entity with no field changed.
        val entity: ShopDetailEntity = info.copy()
        if (type == 1003) {
            //门头照片
            entity.storeFaceUrl = url
        } else if (type == 1004) {
            //周边环境
            entity.surroundingsUrl = url
        } else if (type == 1005) {
            //门口位置
            entity.buildingEntranceUrl = url
        }
        ShopOperationFacade.updateShopImages(scopeContext, entity, object : BaseRpcCallback<NullData?>() {
            override fun onRpcSuccess(nullData: NullData?) {
                if (isDestroyed) return
                logicView?.hideLoading()
                info = entity
                refreshInfo(info)
            }

            override fun onRpcFailure(ex: SFRpcException) {
                // Here the base failure handling runs before the destroyed check, so it runs even
                // after destroy; loading is hidden only while the presenter is alive.
                super.onRpcFailure(ex)
                if (isDestroyed) return
                logicView?.hideLoading()
            }
        })
    }

    override fun editAddressDesc(desc: String?) {
        logicView?.showLoading()
        ShopOperationFacade.updateAddressDesc(scopeContext, desc.orEmpty(), object : BaseRpcCallback<NullData?>() {
            override fun onRpcSuccess(nullData: NullData?) {
                if (isDestroyed) return
                logicView?.hideLoading()
                info.addressDesc = desc
                refreshInfo(info)
            }

            override fun onRpcFailure(ex: SFRpcException) {
                super.onRpcFailure(ex)
                if (isDestroyed) return
                logicView?.hideLoading()
            }
        })
    }

    private fun refreshShopId() {
        // Reads the shop once from MerchantRepo; with no shop, no id is shown and nothing retries.
        val repo = RepoFactory.getRepo(MerchantRepo::class.java)
        val shop = repo.getShop()
        if (shop != null) {
            logicView?.showShopId(shop.getShopId())
        }
    }

    private fun refreshDishCategory(name: String) {
        if (!TextUtils.isEmpty(name)) {
            logicView?.showDishCategory(name)
        }
    }

    private fun applySettingInfo(entity: ShopSettingInfoEntity) {
        // Info first, then contacts, then category; a null shopInfo or bdContactInfo keeps the old
        // value, and a null mainCategory skips the category.
        refreshInfo(entity.shopInfo)
        refreshContactList(entity.bdContactInfo)
        val category = entity.mainCategory
        if (null != category) {
            refreshDishCategory(category.remark)
        }
    }

    private fun refreshInfo(info: ShopDetailEntity?) {
        if (info == null) {
            return
        }
        logger.info("refreshInfo $info")
        // Later in-place edits and copies start from this entity; null input keeps the old entity
        // and shows nothing.
        this.info = info
        logicView?.showData(info)
    }

    private fun refreshContactList(list: List<ShopContactEntity>?) {
        if (list == null) {
            return
        }
        // Keeps a read-only view of the list, so callers of getShopContactList cannot modify it;
        // null input keeps the previous list.
        shopContactList = Collections.unmodifiableList(list)
        logicView?.showContactInfo(shopContactList)
    }
}

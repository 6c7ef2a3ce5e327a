/*
 * Lets the user pick one shop image from a fetched list and reports the pick to a listener.
 * initData reads a preselected URL and a code from the arguments, turning the code into an image
 * type and a page title. loadImages fetches images of that type and marks the one whose URL
 * matches the preselection. itemClick toggles the selection and calls confirm, which hands the
 * selected image to the listener. initData must run before loadImages, because imageType is 0
 * until then.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.info.kt.detail

import com.didi.foundation.sdk.net.SFRpcException
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback
import com.didi.global.merchant.foundation.repo.RepoFactory
import com.didi.global.merchant.foundation.utility.utils.StringUtils
import com.didichuxing.foundation.rpc.Rpc
import com.garmetro.didi.global.merchant.R
import com.garmetro.didi.global.merchant.business.account.common.repos.MerchantRepo
import com.garmetro.didi.global.merchant.business.account.shop.common.model.ShopImageEntity

class ChooseImagePresenter(listener: ShopImageConfirmListener?) : KStoreChooseImageContract.Presenter() {
    /**
     * Holds either a placeholder carrying only the preselected URL or an image from the fetched
     * list, once matched or tapped.
     */
    private var selectedImage: ShopImageEntity.ShopImage? = null
    private var confirmListener: ShopImageConfirmListener? = listener
    private var imageType = 0
    /**
     * Kept so a new load can cancel the call still in flight.
     */
    private var rpcCall: Rpc<*, *>? = null
    override fun initData() {
        val bundle = scopeContext.arguments
        val url = bundle.getString("intent.url")
        selectByUrl(url)
        // A missing code defaults to 1001. Example: 1002 gives type 2 with the avatar title, while
        // 1003 to 1005 and any other code give type 4 with the generic select title.
        val code = bundle.getInt("intent.code", 1001)
        var titleId = R.string.merchant_common_select
        when (code) {
            1001 -> {
                imageType = 3
                titleId = R.string.merchant_store_manage_select_logo
            }
            1002 -> {
                imageType = 2
                titleId = R.string.merchant_store_manage_select_avatar
            }
            1003 -> imageType = 4
            1004 -> imageType = 4
            1005 -> imageType = 4
            else -> imageType = 4
        }
        if (logicView != null) {
            logicView.showTitle(context.getString(titleId))
        }
    }

    override fun loadImages(item: ShopImageEntity.ShopImage?) {
        if (rpcCall != null) {
            rpcCall!!.cancel()
        }
        rpcCall = RepoFactory.getRepo(MerchantRepo::class.java).fetchShopImage(scopeContext,
                imageType, object : BaseRpcCallback<ShopImageEntity?>() {
            override fun onRpcSuccess(shopImageEntity: ShopImageEntity?) {
                if (isDestroyed) {
                    return
                }
                if (shopImageEntity == null) {
                    return
                }
                if (selectedImage != null) {
                    // Swaps the placeholder for the matching list object so a later deselect
                    // updates the shown item; with no match the placeholder stays.
                    for (one in shopImageEntity.images) {
                        if (one.downloadUrl == selectedImage?.downloadUrl) {
                            one.isSelected = true
                            selectedImage = one
                            break
                        }
                    }
                }
                if (logicView != null) {
                    logicView.setAllData(shopImageEntity.images)
                }
            }

            override fun onRpcFailure(e: SFRpcException) {
                super.onRpcFailure(e)
                if (isDestroyed) {
                    return
                }
                if (logicView != null) {
                    logicView.showRefreshError(e.code, e.message)
                }
            }
        })
    }

    override fun itemClick(item: ShopImageEntity.ShopImage) {
        // Clears the previous pick first. Example: with A selected, tapping B turns A off and B
        // on. Tapping A again turns A off and leaves nothing selected.
        if (selectedImage != null) {
            selectedImage!!.isSelected = false
            if (logicView != null) {
                logicView.updateItem(selectedImage)
            }
        }
        if (item != selectedImage) {
            item.isSelected = !item.isSelected
            if (logicView != null) {
                logicView.updateItem(item)
            }
        }
        selectedImage = if (item.isSelected) {
            item
        } else {
            null
        }
        // confirm runs on every tap but returns without calling the listener when nothing is
        // selected.
        confirm()
    }

    override fun confirm() {
        if (selectedImage == null) {
            return
        }
        confirmListener?.onConfirm(selectedImage)
    }


    private fun selectByUrl(url: String?) {
        // A null or empty URL leaves nothing preselected.
        if (StringUtils.isEmpty(url)) {
            return
        }
        selectedImage = ShopImageEntity.ShopImage()
        selectedImage!!.downloadUrl = url
        selectedImage!!.isSelected = true
    }
}

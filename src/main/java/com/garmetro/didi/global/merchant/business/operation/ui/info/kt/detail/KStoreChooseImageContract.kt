/*
 * Declares the View and Presenter pair for the image chooser: the View lists
 * ShopImageEntity.ShopImage items and takes a title, per-item updates, whole-list data and refresh
 * errors, while the Presenter handles clicks, loading and confirming a choice.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.info.kt.detail

import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2
import com.didi.global.merchant.foundation.skeleton.page2.ListPage
import com.garmetro.didi.global.merchant.business.account.shop.common.model.ShopImageEntity

interface KStoreChooseImageContract {
    abstract class View :
            ListPage<ShopImageEntity.ShopImage, Presenter>() {
        /**
         * 设置标题
         *
         * @param title
         */
        abstract fun showTitle(title: String?)

        abstract fun showRefreshError(code: Int, msg: String?)

        /**
         * 更新某一个图片的状态
         *
         * @param image
         */
        abstract fun updateItem(image: ShopImageEntity.ShopImage?)

        /**
         * Replaces the full list; null is accepted.
         */
        abstract fun setAllData(data: List<ShopImageEntity.ShopImage>?)
    }

    abstract class Presenter : DialogPage2<View>() {
        /**
         * 某一项被点击了
         *
         * @param image
         */
        abstract fun itemClick(image: ShopImageEntity.ShopImage)

        /**
         * 初始化数据
         */
        abstract fun initData()
        abstract fun confirm()
        /**
         * The argument may be null.
         */
        abstract fun loadImages(selectImage: ShopImageEntity.ShopImage?)
    }
}

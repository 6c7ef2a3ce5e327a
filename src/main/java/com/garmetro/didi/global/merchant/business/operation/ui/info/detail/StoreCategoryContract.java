/*
 * Contract between the store category list page and its presenter. The view renders
 * StoreCategoryEntity items, loading and error states, and a choice dialog of SelectableItemEntity
 * options. The presenter loads data, requests a category's options when one is clicked, exposes
 * the clicked category and the current selection, and applies the chosen name.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.info.detail;

import android.util.SparseArray;

import com.didi.global.merchant.foundation.skeleton.page2.ListPage;
import com.didi.global.merchant.foundation.skeleton.page2.DialogPage2;
import com.garmetro.didi.global.merchant.business.operation.entity.SelectableItemEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.StoreCategoryEntity;

import java.util.List;

/**
 * 门店分类设置相关
 *
 */
public interface StoreCategoryContract {

    /**
     * A list page of categories whose presenter is the contract's Presenter.
     */
    abstract class View extends ListPage<StoreCategoryEntity, StoreCategoryContract.Presenter> {

        abstract void showLoading();
        abstract void hideLoading();

        abstract void updateItem(StoreCategoryEntity item);
        abstract void showData(List<StoreCategoryEntity> list);
        abstract void showLoadError(int errorCode, String errorInfo);

        abstract void showCategoryChooseDialog(List<SelectableItemEntity> list);
    }

    abstract class Presenter extends DialogPage2<StoreCategoryContract.View> {
        abstract void loadData();

        /**
         * 根据修改的分类名称请求对应的二级分类数据
         *
         * @param categoryItem 修改的的分类名称项
         */
        abstract void requestCategoryList(StoreCategoryEntity categoryItem);


        /**
         * 获取点击的分类
         */
        abstract StoreCategoryEntity getClickCategory();

        /**
         * 获取当前选中的分类名称
         */
        abstract SparseArray<String> getCurSelect();

        /**
         * Receives the option the user confirmed in the choice dialog; the view never passes null.
         */
        abstract void updateCategoryName(SelectableItemEntity item);
    }
}

/*
 * Loads the shop's three category levels into rows and lets the user pick and save a new value for
 * one level. loadData records each level's current id in selectedCategories. requestCategoryList
 * remembers the clicked row and fetches options, stamping each option's id with that row's level.
 * updateCategoryName saves the choice, stores its label under that level and rewrites the
 * remembered row. requestCategoryList must run first, or the save is recorded but no row is
 * refreshed.
 */
package com.garmetro.didi.global.merchant.business.operation.ui.info.detail;

import android.text.TextUtils;
import android.util.SparseArray;

import com.didi.foundation.sdk.net.SFRpcException;
import com.didi.global.merchant.foundation.ability.net.BaseRpcCallback;
import com.garmetro.didi.global.merchant.R;
import com.garmetro.didi.global.merchant.business.operation.domain.ShopOperationFacade;
import com.garmetro.didi.global.merchant.business.operation.entity.SelectableItemEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.StoreCategoryChooseEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.StoreCategoryEntity;
import com.garmetro.didi.global.merchant.business.operation.entity.StoreCategoryRealEntity;
import com.garmetro.didi.global.merchant.common.repo.RepoLocator;

import java.util.ArrayList;
import java.util.List;

public class StoreCategoryPresenter extends StoreCategoryContract.Presenter {

    // last time select category entity
    private StoreCategoryEntity selectedCategory;

    //1一级，2二级，3三级
    private SparseArray<String> selectedCategories = new SparseArray<>();

    @Override
    void loadData() {

        ShopOperationFacade.loadStoreCategoryReal(getScopeContext(), new BaseRpcCallback<StoreCategoryRealEntity>() {

            @Override
            public void onRpcSuccess(StoreCategoryRealEntity result) {

                // A null result still clears the list by showing an empty one.
                if (result == null) {
                    getLogicView().showData(new ArrayList<>());
                    return;
                }

                List<StoreCategoryEntity> data = new ArrayList<>();
                // Only non-empty ids become keys, so a level with no value has no entry in the
                // map, yet its row is still added below.
                if (!TextUtils.isEmpty(result.mainCategory.id)) {
                    selectedCategories.put(1, result.mainCategory.id);
                }
                // The keys 1, 2 and 3 are the same level numbers passed to each row, and
                // requestCategoryList later copies them onto the options.
                data.add(new StoreCategoryEntity(1,
                        getContext().getString(R.string.merchant_store_info_category_1), result.mainCategory.name, result.mainCategory.id));


                if (!TextUtils.isEmpty(result.secondCategory.id)) {
                    selectedCategories.put(2, result.secondCategory.id);
                }
                data.add(new StoreCategoryEntity(2,
                        getContext().getString(R.string.merchant_store_info_category_2), result.secondCategory.name, result.secondCategory.id));

                if (!TextUtils.isEmpty(result.thirdCategory.id)) {
                    selectedCategories.put(3, result.thirdCategory.id);
                }
                data.add(new StoreCategoryEntity(3,
                        getContext().getString(R.string.merchant_store_info_category_2), result.thirdCategory.name, result.thirdCategory.id));

                getLogicView().showData(data);
            }

            @Override
            public void onRpcFailure(SFRpcException e) {
                super.onRpcFailure(e);
                if (isDestroyed()) {
                    return;
                }

                getLogicView().showLoadError(e.getCode(), e.getMessage());
            }
        });
    }

    @Override
    void requestCategoryList(final StoreCategoryEntity entity) {
        // Kept before the request so a later save can update this row; each click replaces it.
        selectedCategory = entity;
        getLogicView().showLoading();
        ShopOperationFacade.loadStoreCategoryChoose(getScopeContext(), new BaseRpcCallback<StoreCategoryChooseEntity>() {
            @Override
            public void onRpcSuccess(StoreCategoryChooseEntity result) {

                getLogicView().hideLoading();

                // A null response or a null list only hides the loading indicator, and no dialog
                // opens.
                if(result != null && result.categories != null){

                    List<SelectableItemEntity> items = result.categories;
                    for (int i = 0; i < items.size(); i++) {
                        // Every option's id is overwritten with the row's level, so a later save
                        // sends the level and is keyed by it: options opened from the level-2 row
                        // all get id 2.
                        items.get(i).id = entity.level;
                    }
                    getLogicView().showCategoryChooseDialog(result.categories);

                }

            }

            @Override
            public void onRpcFailure(SFRpcException e) {
                super.onRpcFailure(e);
                getLogicView().hideLoading();
            }
        });
    }

    @Override
    void updateCategoryName(SelectableItemEntity entity) {
        getLogicView().showLoading();
        // entity.id here is the level stamped in requestCategoryList, and label is the value sent
        // for that level.
        ShopOperationFacade.saveCategoryName(getScopeContext(), entity.id, entity.label, new BaseRpcCallback<Object>() {
            @Override
            public void onRpcSuccess(Object result) {

                getLogicView().hideLoading();

                // Replaces the earlier value for this level, e.g. key 2 now holds the new label;
                // binders sharing this map see it on their next bind.
                selectedCategories.put(entity.id, entity.label);

                if(selectedCategory != null) {
                    // The row shows remark, while label is what the map stores and compares.
                    selectedCategory.name = entity.remark;
                    getLogicView().updateItem(selectedCategory);

                    // The remark is pushed into the operation repo's text processor.
                    if (entity.id == 1) { //if main category, notify
                        RepoLocator.getOperationRepo().getTextProcessor().onNext(entity.remark);
                    }
                }

            }

            @Override
            public void onRpcFailure(SFRpcException e) {
                super.onRpcFailure(e);
                getLogicView().hideLoading();
            }
        });
    }

    @Override
    StoreCategoryEntity getClickCategory() {
        return selectedCategory;
    }

    @Override
    SparseArray<String> getCurSelect() {
        // Returns the live map, not a copy, so callers see later saves.
        return selectedCategories;
    }
}

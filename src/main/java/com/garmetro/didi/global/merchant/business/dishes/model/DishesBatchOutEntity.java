/*
 * Holds one batch take-down of dishes: a list of tag entities, a count range, and an int flag
 * whose values are the constants in BatchOutType. DishesBatchOutEntity_TypeAdapter maps these to
 * JSON.
 */
package com.garmetro.didi.global.merchant.business.dishes.model;

import android.annotation.SuppressLint;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.List;

/**
 * <p>
 * 批量商品下架
 */
@SuppressLint("MemberName")
public class DishesBatchOutEntity {

    /**
     * itemList
     */
    public List<DishesTagEntity> items;

    /**
     * itemCount
     */
    public DishesRangeEntity itemCount;

    /**
     * isSoldSameItem，取值见 {@link BatchOutType}
     */
    public int soldSameItem;

    @SuppressLint("HideUtilityClassConstructor")
    public static class BatchOutType {
        public static final int TYPE_ENABLE = 1;
        public static final int TYPE_UNENABLE = 0;

        /**
         * Source-only retention, so this marker is gone after compilation and carries no
         * constraint at run time.
         */
        @Retention(RetentionPolicy.SOURCE)
        public @interface Type {}
    }
}

/*
 * Wraps a list of dish list items in a single object.
 */
package com.garmetro.didi.global.merchant.business.dishes.model;

import java.util.List;

public class DishesListEntity {
    public List<DishesListItemEntity> items;
}

/*
 * Wraps a list of dish menus in a single object.
 */
package com.garmetro.didi.global.merchant.business.dishes.model;

import java.util.List;

public class DishesMenuListEntity {
    public List<DishesMenuEntity> menus;
}

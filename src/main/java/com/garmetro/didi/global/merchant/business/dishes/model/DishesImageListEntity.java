/*
 * Wraps a list of dish images in a single object.
 */
package com.garmetro.didi.global.merchant.business.dishes.model;

import java.util.List;

public class DishesImageListEntity {
    public List<DishesImageEntity> images;
}

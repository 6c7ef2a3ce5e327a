/*
 * Plain fields only: a menu's id, its name, the name's audit state and its list of
 * DishesCategoryEntity, which stays null unless set.
 */
package com.garmetro.didi.global.merchant.business.dishes.model;

import java.util.List;

/**
 * One menu of the shop with its categories.
 */
public class DishesMenuEntity {
    public String menuId;
    public String menuName;
    public int nameAuditStatus;
    public String nameAuditComment;
    public List<DishesCategoryEntity> cateList;
}

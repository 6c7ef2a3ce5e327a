/*
 * Plain fields only: a category's id and name, and the name's audit status and comment.
 */
package com.garmetro.didi.global.merchant.business.dishes.model;

/**
 * A dish category of a menu.
 */
public class DishesCategoryEntity {
    public String cateId;
    public String cateName;
    public int nameAuditStatus;
    public String nameAuditComment;
}

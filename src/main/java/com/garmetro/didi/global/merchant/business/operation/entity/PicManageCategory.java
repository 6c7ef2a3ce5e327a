/*
 * A list row built in one call: the constructor fills all three public fields, which stay writable
 * afterwards.
 */
package com.garmetro.didi.global.merchant.business.operation.entity;

/**
 * One row of the picture-management list: the picture type, its name and how many pictures the
 * shop has of it.
 */
public class PicManageCategory {
    public String name;
    public int picNum;
    public int type;

    public PicManageCategory(String name, int picNum, int type) {
        this.name = name;
        this.picNum = picNum;
        this.type = type;
    }
}

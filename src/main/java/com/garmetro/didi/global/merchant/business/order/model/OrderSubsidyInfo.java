/*
 * A price line that nests: detailList holds further lines of the same type, so lines can form a
 * tree of any depth.
 */
package com.garmetro.didi.global.merchant.business.order.model;

import java.util.List;

/**
 * A price line of an order, with its detail lines and tags.
 */
public class OrderSubsidyInfo {
    public String displayText;
    public int isHaveSubsidy;
    public List<OrderSubsidyInfo> detailList;
    public String title;
    public String tips;
    public List<String> tags;
}

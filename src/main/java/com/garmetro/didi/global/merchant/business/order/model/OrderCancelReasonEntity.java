/*
 * Holds a list of cancel reason items plus two remark strings; each Item carries an id, a message
 * and a tip as strings.
 */
package com.garmetro.didi.global.merchant.business.order.model;

import android.annotation.SuppressLint;

import java.util.List;

@SuppressLint("MemberName")
public class OrderCancelReasonEntity {

    public List<Item> list;
    public String     remark;
    public String     cancelRemark;

    public static class Item  {
        public String id;
        public String msg;
        public String tip;
    }
}

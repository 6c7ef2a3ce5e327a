/*
 * Collects everything about one ticket detail: scalar texts, status and count, nested header, tip,
 * footer, payment, price and total objects, and lists of tags, menu items and prices. It has no
 * logic of its own. A new instance holds Java defaults (null, 0, false) until something fills it.
 */
package com.garmetro.didi.global.merchant.business.settings.entity;

import android.annotation.SuppressLint;

import java.util.List;

@SuppressLint({"InnerClassCount", "MemberName"})
public class TicketDetailEntity {
    public int status;
    public String title;
    public int count;
    public String subtitle;
    public String url;
    public String logo;
    public TicketHeaderEntity header;
    public String notice;
    public String remark;
    public String footer;
    public TicketTipEntity tip;
    public String code;
    public String note;
    public TicketFooterEntity footerInfo;
    public TicketPayEntity payInfo;
    public List<String> tags;
    public List<TicketMenuEntity> items;
    public TicketPriceEntity price;
    public List<TicketPriceEntity> prices;
    public List<TicketPriceEntity> priceList;
    // priceInfo, discount and extra share the TicketNeedPayEntity shape.
    public TicketNeedPayEntity priceInfo;
    public TicketNeedPayEntity discount;
    public TicketNeedPayEntity extra;
    public TicketTotalEntity total;
    public boolean enabled;
    public String hint;
}

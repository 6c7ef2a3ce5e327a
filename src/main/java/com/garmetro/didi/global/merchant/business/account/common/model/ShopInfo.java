/*
 * Data holder with public fields only: lat and lng are doubles for the shop's position, and
 * shopPics is a list of picture strings. The two status fields are plain ints with no meaning set
 * here.
 */
package com.garmetro.didi.global.merchant.business.account.common.model;

import java.util.List;

/**
 * The current shop's base information, as /shop/query/base replies it.
 */
public class ShopInfo {
    public String shopId;
    public int bizStatus;
    public int shopStatus;
    public String mContractorId;
    public String docId;
    public double lat;
    public double lng;
    public String poi;
    public String shopName;
    public String desc;
    public String brand;
    public String logoImg;
    public String address;
    public String contact;
    public int avgProduceTime;
    public String bdName;
    public String bdPhone;
    public List<String> shopPics;
}

/*
 * Plain data for one user in a staff list: identity and contact fields, a status code, a
 * permission holder, and the shops, brands and cities linked to that user.
 */
package com.garmetro.didi.global.merchant.business.staff.entity;

import android.annotation.SuppressLint;

import java.util.List;

/**
 * staff list,user entity info,显示用用户信息
 */
@SuppressLint("MemberName")
public class ShopUserDetailEntity {
    public String userId;
    public String userName;
    public String avatarUrl;
    public String userPhone;
    public String userEmail;
    public String callingCode;
    public int status;
    public ShopUserStatusEntity permission;
    public List<ShopUserShopEntity> shops;
    public List<BrandEntity> brands;
    public List<CityEntity> cities;
}

/*
 * Bundles the option, section, button and header data that the add/edit page passes to its
 * presenter's setOptions.
 */
package com.garmetro.didi.global.merchant.business.staff.entity;

import android.annotation.SuppressLint;

import java.util.List;

@SuppressLint("MemberName")
public class StaffPageActions {

    public List<StaffOption> options;

    public List<CityEntity> sections;

    public List<BrandEntity> buttons;

    public ShopUserPageActionEntity header;

}

/*
 * Holds one shop group: its id, name, code, integer type, remark and the list of shops in it.
 */
package com.garmetro.didi.global.merchant.business.account.staffmanage.model;

import java.util.List;

public class ShopUserGroupEntity {

    public String shopGroupId;
    public String shopGroupName;
    public String shopGroupCode;
    public int type;
    public String remark;
    public List<ShopUserShopEntity> shops;

}

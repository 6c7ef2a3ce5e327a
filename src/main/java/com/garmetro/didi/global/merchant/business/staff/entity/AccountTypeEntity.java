/*
 * Holds one selectable account type for a DialogList: a numeric type and its title, which title()
 * returns, plus an account value, phone and email. The two-argument constructor sets only type and
 * title, and the five-argument one sets every field.
 */
package com.garmetro.didi.global.merchant.business.staff.entity;

import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.list.DialogList;

/**
 * 账户类型
 */
public class AccountTypeEntity implements DialogList.Item {

    public int accountType;
    public String accountTitle;
    /**
     * The short constructor leaves accountValue, phone and email as empty strings rather than
     * null.
     */
    public String accountValue = "";
    public String phone = "";
    public String email = "";

    public AccountTypeEntity(int accountType, String accountTitle) {
        this.accountType = accountType;
        this.accountTitle = accountTitle;
    }

    /**
     * Assigns each argument as given, so passing null here replaces the empty-string defaults with
     * null.
     */
    public AccountTypeEntity(int accountType, String accountTitle, String accountValue, String phone, String email) {
        this.accountType = accountType;
        this.accountTitle = accountTitle;
        this.accountValue = accountValue;
        this.phone = phone;
        this.email = email;
    }

    /**
     * Supplies accountTitle as this item's DialogList.Item title.
     */
    @Override
    public String title() {
        return accountTitle;
    }

    @Override
    public String toString() {
        return "AccountTypeEntity{" +
                "accountType=" + accountType +
                ", accountTitle='" + accountTitle + '\'' +
                ", accountValue='" + accountValue + '\'' +
                ", phone='" + phone + '\'' +
                ", email='" + email + '\'' +
                '}';
    }
}

package com.garmetro.didi.global.merchant.business.staff.entity;

import com.garmetro.didi.global.merchant.business.common.ui.dialog.type.list.DialogList;

/**
 * 账户类型
 */
public class AccountTypeEntity implements DialogList.Item {

    public int mAccountType;
    public String mAccountTitle;
    /**
     * The short constructor leaves mAccountValue, mPhone and mEmail as empty strings rather than
     * null.
     */
    public String mAccountValue = "";
    public String mPhone = "";
    public String mEmail = "";

    public AccountTypeEntity(int accountType, String accountTitle) {
        this.mAccountType = accountType;
        this.mAccountTitle = accountTitle;
    }

    public AccountTypeEntity(int accountType, String accountTitle, String accountValue, String phone, String email) {
        this.mAccountType = accountType;
        this.mAccountTitle = accountTitle;
        this.mAccountValue = accountValue;
        this.mPhone = phone;
        this.mEmail = email;
    }

    @Override
    public String title() {
        return mAccountTitle;
    }

    /**
     * The output includes phone and email, so this text carries contact details wherever it is
     * printed.
     */
    @Override
    public String toString() {
        return "AccountTypeEntity{" +
                "mAccountType=" + mAccountType +
                ", mAccountTitle='" + mAccountTitle + '\'' +
                ", mAccountValue='" + mAccountValue + '\'' +
                ", mPhone='" + mPhone + '\'' +
                ", mEmail='" + mEmail + '\'' +
                '}';
    }
}

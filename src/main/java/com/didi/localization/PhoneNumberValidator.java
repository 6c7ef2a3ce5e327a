/*
 * Checks phone numbers with the libphonenumber singleton, building a PhoneNumber from a country
 * calling code and a national number. A region code is first turned into its calling code.
 */
package com.didi.localization;

import android.text.TextUtils;

import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber;

class PhoneNumberValidator {

    static boolean isValidNumber2(int code, long number) {
        Phonenumber.PhoneNumber phoneNumber = buildPhoneNumber(code, number);
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        return phoneNumberUtil.isValidNumber(phoneNumber);
    }


    static boolean isValidRegionNumber(String region, long number) {
        Phonenumber.PhoneNumber phoneNumber = buildPhoneNumber(getCountryCode(region), number);
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        return phoneNumberUtil.isValidNumber(phoneNumber);
    }

    /**
     * Upper-cases the region so that lower-case codes resolve. A null or empty region is passed on
     * unchanged, and libphonenumber returns 0 for a region it does not know.
     */
    static int getCountryCode(String region) {
        if (!TextUtils.isEmpty(region)) {
            region = region.toUpperCase();
        }
        PhoneNumberUtil phoneNumberUtil = PhoneNumberUtil.getInstance();
        return phoneNumberUtil.getCountryCodeForRegion(region);
    }

    private static Phonenumber.PhoneNumber buildPhoneNumber(int code, long number) {
        Phonenumber.PhoneNumber phoneNumber = new Phonenumber.PhoneNumber();
        phoneNumber.setCountryCode(code);
        phoneNumber.setNationalNumber(number);
        return phoneNumber;
    }
}

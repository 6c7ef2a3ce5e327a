/*
 * Holds rider details: the shared user-info fields plus a status code and its display text, all of
 * which take part in equality, hashing and logging.
 */
package com.garmetro.didi.global.merchant.business.order.model;

import android.annotation.SuppressLint;

@SuppressLint("MemberName")
public class OrderRiderInfoEntity extends OrderUserInfoEntity {

    public String statusText;
    public int status;

    @SuppressLint("ReturnCount")
    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof OrderRiderInfoEntity)) {
            return false;
        }

        // The superclass compares the inherited state before the rider-specific fields are checked
        // here.
        if (!super.equals(obj)) {
            return false;
        }

        OrderRiderInfoEntity that = (OrderRiderInfoEntity) obj;

        if (status != that.status) {
            return false;
        }

        // Two null statusText values count as equal, so a null on both sides does not break
        // equality.
        return statusText != null ? statusText.equals(that.statusText) : that.statusText == null;
    }

    @Override
    public int hashCode() {
        // Starts from the superclass hash and folds in statusText and then status with the usual
        // multiplier 31. The same two rider fields that equals compares therefore also feed the
        // hash.
        int result = super.hashCode();
        result = 31 * result + (statusText != null ? statusText.hashCode() : 0);
        result = 31 * result + status;
        return result;
    }

    @Override
    public String toString() {
        return "OrderRiderInfoEntity{" +
                "statusText='" + statusText + '\'' +
                ", status=" + status +
                ", name='" + name + '\'' +
                ", phone='" + phone + '\'' +
                ", telephone='" + telephone + '\'' +
                ", tips='" + tips + '\'' +
                ", onCall=" + onCall +
                '}';
    }
}

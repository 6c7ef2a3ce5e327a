/*
 * Plain holder of two order id string lists, which OrderStorageModel2_TypeAdapter reads and writes
 * as JSON.
 */
package com.garmetro.didi.global.merchant.business.order.storage;

import android.annotation.SuppressLint;

import java.util.List;

@SuppressLint("MemberName")
public class OrderStorageRecords {
    public List<String> newOrderIdRecords;
    public List<String> noNeedPrintOrderIdRecords;
}

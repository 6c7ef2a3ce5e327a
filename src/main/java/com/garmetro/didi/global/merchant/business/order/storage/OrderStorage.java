/*
 * Persists two lists of order id strings under its own storage key through BaseStorage, with
 * OrderStorageModel as the Parcelable payload. The constructor loads the stored model once into
 * the model field. Unlike the refund storage there is no fallback, so the field is null when
 * getData returns null.
 */
package com.garmetro.didi.global.merchant.business.order.storage;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.didi.foundation.sdk.storage.BaseStorage;

import java.util.List;

@Deprecated
public class OrderStorage extends BaseStorage<OrderStorage.OrderStorageModel> {

    private OrderStorageModel model;

    public OrderStorage() {
        super("cache.order.record.v2", OrderStorageModel.class, false);
        model = getData();
    }

    @SuppressLint({"MemberName", "DeclarationOrder"})
    public static class OrderStorageModel implements Parcelable {

        private List<String> newOrderIdRecords;
        private List<String> noNeedPrintOrderIdRecords;


        // Leaves both lists null; only the Parcel constructor fills them.
        OrderStorageModel() {
        }

        // Fields must be read in the same order that writeToParcel writes them; swapping either
        // side would swap the two lists.
        OrderStorageModel(Parcel in) {
            this.newOrderIdRecords = in.createStringArrayList();
            this.noNeedPrintOrderIdRecords = in.createStringArrayList();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(this.newOrderIdRecords);
            dest.writeStringList(this.noNeedPrintOrderIdRecords);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<OrderStorageModel> CREATOR = new Creator<OrderStorageModel>() {
            @Override
            public OrderStorageModel createFromParcel(Parcel source) {
                return new OrderStorageModel(source);
            }

            @Override
            public OrderStorageModel[] newArray(int size) {
                return new OrderStorageModel[size];
            }
        };
    }

}

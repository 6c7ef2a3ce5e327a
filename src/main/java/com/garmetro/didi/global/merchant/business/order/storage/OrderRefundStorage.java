/*
 * Persists one list of order id strings under a fixed storage key through BaseStorage, with
 * OrderRefundModel as the Parcelable payload. The constructor loads any stored model once into the
 * model field. When getData returns null it creates an empty model instead, so the field is never
 * null after construction.
 */
package com.garmetro.didi.global.merchant.business.order.storage;

import android.annotation.SuppressLint;
import android.os.Parcel;
import android.os.Parcelable;

import com.didi.foundation.sdk.storage.BaseStorage;

import java.util.ArrayList;
import java.util.List;

@Deprecated
public class OrderRefundStorage extends BaseStorage<OrderRefundStorage.OrderRefundModel> {

    private OrderRefundModel model;

    public OrderRefundStorage() {
        super("cache.order_refund.record.v2", OrderRefundModel.class, false);
        model = getData();
        if(model == null) {
            model = new OrderRefundModel();
        }
    }

    @SuppressLint({"MemberName", "DeclarationOrder"})
    public static class OrderRefundModel implements Parcelable {

        private List<String> laterOrderIdRecords;

        OrderRefundModel() {
            laterOrderIdRecords = new ArrayList<>();
        }

        protected OrderRefundModel(Parcel in) {
            // Reads back the single list that writeToParcel wrote; a list that was null when
            // written comes back as null here, not as an empty list.
            this.laterOrderIdRecords = in.createStringArrayList();
        }

        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeStringList(this.laterOrderIdRecords);
        }

        @Override
        public int describeContents() {
            return 0;
        }

        public static final Creator<OrderRefundModel> CREATOR = new Creator<OrderRefundModel>() {
            @Override
            public OrderRefundModel createFromParcel(Parcel source) {
                return new OrderRefundModel(source);
            }

            @Override
            public OrderRefundModel[] newArray(int size) {
                return new OrderRefundModel[size];
            }
        };

    }
}

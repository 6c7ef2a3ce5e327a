/*
 * Flattens an OrderCustomerInfoEntity into display fields, renaming telephone, tips and onCall to
 * privacyPhone, privacyPhoneTip and callType.
 */
package com.garmetro.didi.global.merchant.business.order.model;

/**
 * The customer of an order as the order detail shows it.
 */
public class OrderCustomerModel {
    public String address;
    public String privacyPrompt;
    public String name;
    public String phone;
    public String privacyPhone;
    public String privacyPhoneTip;
    public int callType;

    /** The customer as the order's receiverInfo carries it. */
    public static OrderCustomerModel fromEntity(OrderCustomerInfoEntity entity) {
        OrderCustomerModel model = new OrderCustomerModel();
        // A null entity gives an empty model, never null, so callers read its fields without a
        // check; OrderContact.fromEntity returns null instead.
        if (entity == null) {
            return model;
        }
        model.address = entity.address;
        model.privacyPrompt = entity.privacyPrompt;
        model.name = entity.name;
        model.phone = entity.phone;
        model.privacyPhone = entity.telephone;
        model.privacyPhoneTip = entity.tips;
        model.callType = entity.onCall;
        return model;
    }
}

/*
 * Built by fromEntity from an OrderContactDraft and compared by value across all three fields.
 */
package com.garmetro.didi.global.merchant.business.order.model;

import java.util.Objects;

/**
 * The shop's side of a call on an order, built from the order's shopInfo (OrderContactDraft).
 */
public class OrderContact {
    /** The shop's phone, the number a privacy call starts from. */
    public String phone;
    /** The shop's country id. */
    public String desc;
    /** The shop's calling code. */
    public String name;

    public static OrderContact fromEntity(OrderContactDraft entity) {
        // A null draft gives null, not an empty contact.
        if (entity == null) {
            return null;
        }
        OrderContact contact = new OrderContact();
        // The fields cross over: phone takes the draft's name, name takes the draft's phone, and
        // desc takes its address. A draft with name "A" and phone "1" yields phone "A" and name
        // "1".
        contact.phone = entity.name;
        contact.name = entity.phone;
        contact.desc = entity.address;
        return contact;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        OrderContact that = (OrderContact) o;
        return Objects.equals(phone, that.phone) && Objects.equals(desc, that.desc) && Objects.equals(name, that.name);
    }

    @Override
    public int hashCode() {
        return Objects.hash(phone, desc, name);
    }
}

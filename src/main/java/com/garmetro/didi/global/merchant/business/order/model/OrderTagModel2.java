/*
 * A tag model filled from an OrderStatusEntity2 by fromEntity, with at most one attached action
 * snapshot. equals and hashCode use name, style, subtitle and detail but not selectState, so two
 * tags that differ only in selection are equal and hash alike.
 */
package com.garmetro.didi.global.merchant.business.order.model;

import android.annotation.SuppressLint;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.didi.sdk.util.collection.CollectionUtil;
import com.garmetro.didi.global.merchant.business.order.entity.OrderStatusEntity2;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@SuppressLint("MemberName")
public class OrderTagModel2 {

    public String name;
    public int    style;
    @Nullable
    public String   subtitle;

    public int  selectState; // 是否选中(1:选中,0:未选中,默认为0)
    @Nullable
    public OrderActionSnapshot detail;

    /**
     * Only 1 counts as selected. Any other value, including the default 0, does not.
     */
    public boolean isSelected() {
        return selectState == 1;
    }

    /**
     * Source-only annotation with no members, so it has no effect at runtime.
     */
    @Retention(RetentionPolicy.SOURCE)
    public @interface Style {}

    @Override
    @SuppressLint("ReturnCount")
    public boolean equals(Object o) {
        if (this == o) return true;
        // getClass is used, so a subclass instance never equals a base model.
        if (o == null || getClass() != o.getClass()) return false;
        OrderTagModel2 model2 = (OrderTagModel2) o;
        if (style != model2.style) return false;
        if (name != null ? !name.equals(model2.name) : model2.name != null) return false;
        if (subtitle != null ? !subtitle.equals(model2.subtitle) : model2.subtitle != null)
            return false;
        return detail != null ? detail.equals(model2.detail) : model2.detail == null;

    }

    @Override
    public int hashCode() {
        int result = name != null ? name.hashCode() : 0;
        result = 31 * result + (subtitle != null ? subtitle.hashCode() : 0);
        result = 31 * result + style;
        result = 31 * result + (detail != null ? detail.hashCode() : 0);
        return result;
    }

    /**
     * Maps title, hint, status and priority into name, subtitle, style and selectState. entity
     * must not be null.
     */
    public static OrderTagModel2 fromEntity(@NonNull OrderStatusEntity2 entity) {
        OrderTagModel2 model = new OrderTagModel2();
        model.name = entity.title;
        model.subtitle = entity.hint;
        model.style = entity.status;
        model.selectState = entity.priority;

        // When CollectionUtil.isEmpty reports the action list empty, detail is null. Otherwise
        // only the first action is converted, so a list of three gives a detail built from index 0
        // alone.
        if (CollectionUtil.isEmpty(entity.actions)) {
            model.detail = null;
        } else {
            model.detail = OrderActionSnapshot.fromEntity(entity.actions.get(0));
        }

        return model;
    }
}

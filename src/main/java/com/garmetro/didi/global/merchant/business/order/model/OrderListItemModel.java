/*
 * Turns a history row's entity into its status display: fromEntity copies the three display values
 * into a fresh model, crossing the display info's title and subtitle.
 */
package com.garmetro.didi.global.merchant.business.order.model;

import androidx.annotation.NonNull;

/**
 * What a history row says about an order's status: the status text in its colour, and the tip
 * behind the row's info icon.
 */
public class OrderListItemModel {
    public String title;
    public String subtitle;
    public int colorRes;

    public static OrderListItemModel fromEntity(@NonNull OrderListItemEntity entity) {
        OrderListItemModel model = new OrderListItemModel();
        // Without display info the model keeps null texts and a colour of 0.
        if (entity.displayInfo != null) {
            // The display info holds the status text as its subtitle and the tip as its title.
            model.title = entity.displayInfo.subtitle;
            model.subtitle = entity.displayInfo.title;
            model.colorRes = entity.displayInfo.colorRes;
        }
        return model;
    }
}

/*
 * Declares four order-card actions carried out by an implementation found through the SPI loader.
 * Each action receives the page, context, DialogController, the ActionCallback to report through,
 * and the non-null order. OrderActionHandler reaches them through OrderActionProviderService for
 * codes 101, 205, 206 and 102.
 */
package com.garmetro.didi.global.merchant.business.order.action;

import android.content.Context;

import androidx.annotation.NonNull;

import com.didi.app.nova.skeleton.NovaPage;
import com.didi.global.merchant.foundation.skeleton.dialog.DialogController;
import com.garmetro.didi.global.merchant.business.order.model.OrderModel2;

/**
 * 订单卡片操作的具体实现，通过SPI加载
 */
public interface OrderActionProvider {

    void startPrimaryAction(NovaPage mPage, Context context, DialogController dialogManager, ActionCallback listener, @NonNull
            OrderModel2 order);

    void startSecondaryAction(NovaPage mPage, Context context, DialogController dialogManager, ActionCallback listener, @NonNull
            OrderModel2 order);

    void startTertiaryAction(NovaPage mPage, Context context, DialogController dialogManager, ActionCallback listener, @NonNull
            OrderModel2 order);

    void startQuaternaryAction(NovaPage mPage, Context context, DialogController dialogManager, ActionCallback listener, @NonNull
            OrderModel2 order);
}
